/*
 * Positions the second tab's views with the same percentages as the first tab, only under other
 * view keys. A label runs from 5% to 30% and a spinner from 30% to 95% across the top 12%, a list
 * takes 15% to 88% of the height, and a button fills the bottom tenth.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tab2 {

	public  static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int wi, int he, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// A key missing from views makes get return null, and the following .vw access then throws
		// a NullPointerException, so every name used here must exist in the loaded layout.
		views.get("spinredtab2").vw.setLeft((int)(30*wi/100d));
		views.get("spinredtab2").vw.setWidth((int)((95*wi/100d) - (30*wi/100d)));
		views.get("spinredtab2").vw.setTop((int)(0*he));
		views.get("spinredtab2").vw.setHeight((int)((12*he/100d) - (0*he/100d)));
		views.get("clv3tab2").vw.setLeft((int)(0*wi));
		views.get("clv3tab2").vw.setWidth((int)((100*wi/100d) - (0*wi/100d)));
		views.get("clv3tab2").vw.setTop((int)(15*he/100d));
		views.get("clv3tab2").vw.setHeight((int)((88*he/100d) - (15*he/100d)));
		views.get("label1tab2").vw.setLeft((int)(5*wi/100d));
		views.get("label1tab2").vw.setWidth((int)((30*wi/100d) - (5*wi/100d)));
		views.get("label1tab2").vw.setTop((int)(0*he));
		views.get("label1tab2").vw.setHeight((int)((12*he/100d) - (0*he/100d)));
		views.get("button1tab2salir").vw.setLeft((int)(30*wi/100d));
		views.get("button1tab2salir").vw.setWidth((int)((70*wi/100d) - (30*wi/100d)));
		views.get("button1tab2salir").vw.setTop((int)(90*he/100d));
		views.get("button1tab2salir").vw.setHeight((int)((100*he/100d) - (90*he/100d)));
	}
}
