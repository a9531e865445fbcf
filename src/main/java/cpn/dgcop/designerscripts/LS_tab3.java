/*
 * Places the third tab's label, list and button by percentage of wi and he after the uniform
 * scaling pass. Unlike the other tabs it has no spinner, and its label band ends at 10% of the
 * height rather than 12%.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tab3 {

	public  static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int wi, int he, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("label1tab3").vw.setLeft((int)(5*wi/100d));
		views.get("label1tab3").vw.setWidth((int)((30*wi/100d) - (5*wi/100d)));
		views.get("label1tab3").vw.setTop((int)(0*he));
		// With he 1280 the label height is 128, because the top edge is at 0.
		views.get("label1tab3").vw.setHeight((int)((10*he/100d) - (0*he/100d)));
		views.get("clv3tab3").vw.setLeft((int)(0*wi));
		views.get("clv3tab3").vw.setWidth((int)((100*wi/100d) - (0*wi/100d)));
		views.get("clv3tab3").vw.setTop((int)(15*he/100d));
		views.get("clv3tab3").vw.setHeight((int)((88*he/100d) - (15*he/100d)));
		views.get("button1borrarredes").vw.setLeft((int)(30*wi/100d));
		views.get("button1borrarredes").vw.setWidth((int)((70*wi/100d) - (30*wi/100d)));
		views.get("button1borrarredes").vw.setTop((int)(90*he/100d));
		views.get("button1borrarredes").vw.setHeight((int)((100*he/100d) - (90*he/100d)));
	}
}
