/*
 * Lays out the first tab's views as fractions of the parent size wi by he, after the library's
 * uniform scaling pass. A top strip holds a label and a spinner, a list fills the middle and a
 * button sits in the bottom tenth.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tab1 {

	public  static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int wi, int he, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Runs before the explicit settings below, so the percentages set afterwards replace any
		// left, top, width or height the scaling pass produced for these four views.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// Each width is the right-edge percentage minus the left one. With wi 720 the spinner
		// spans 216 to 684, so its width is 468 after the int cast truncates.
		views.get("spinred").vw.setLeft((int)(30*wi/100d));
		views.get("spinred").vw.setWidth((int)((95*wi/100d) - (30*wi/100d)));
		views.get("spinred").vw.setTop((int)(0*he));
		views.get("spinred").vw.setHeight((int)((12*he/100d) - (0*he/100d)));
		views.get("clv3").vw.setLeft((int)(0*wi));
		views.get("clv3").vw.setWidth((int)((100*wi/100d) - (0*wi/100d)));
		views.get("clv3").vw.setTop((int)(15*he/100d));
		views.get("clv3").vw.setHeight((int)((88*he/100d) - (15*he/100d)));
		views.get("label1tab1").vw.setLeft((int)(5*wi/100d));
		views.get("label1tab1").vw.setWidth((int)((30*wi/100d) - (5*wi/100d)));
		views.get("label1tab1").vw.setTop((int)(0*he));
		views.get("label1tab1").vw.setHeight((int)((12*he/100d) - (0*he/100d)));
		views.get("button1salir").vw.setLeft((int)(30*wi/100d));
		views.get("button1salir").vw.setWidth((int)((70*wi/100d) - (30*wi/100d)));
		views.get("button1salir").vw.setTop((int)(90*he/100d));
		views.get("button1salir").vw.setHeight((int)((100*he/100d) - (90*he/100d)));
	}
}
