/*
 * Positions a wheel-selection label and two buttons by percentages of wi and he after the uniform
 * scaling pass.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_trazarporfecha {

	public  static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int wi, int he, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("lblwheelselection").vw.setLeft((int)(30*wi/100d));
		views.get("lblwheelselection").vw.setWidth((int)((70*wi/100d) - (30*wi/100d)));
		// With he 1280 the label spans 384 to 512 down, giving a height of 128.
		views.get("lblwheelselection").vw.setTop((int)(30*he/100d));
		views.get("lblwheelselection").vw.setHeight((int)((40*he/100d) - (30*he/100d)));
		views.get("porfecha_buscar").vw.setLeft((int)(30*wi/100d));
		views.get("porfecha_buscar").vw.setWidth((int)((70*wi/100d) - (30*wi/100d)));
		// This button's box (30–70% across, 75–85% down) lies inside the box given to
		// button1clavexpersonal (25–75% across, 75–90% down), so the two overlap.
		views.get("porfecha_buscar").vw.setTop((int)(75*he/100d));
		views.get("porfecha_buscar").vw.setHeight((int)((85*he/100d) - (75*he/100d)));
		views.get("button1clavexpersonal").vw.setLeft((int)(25*wi/100d));
		views.get("button1clavexpersonal").vw.setWidth((int)((75*wi/100d) - (25*wi/100d)));
		views.get("button1clavexpersonal").vw.setTop((int)(75*he/100d));
		views.get("button1clavexpersonal").vw.setHeight((int)((90*he/100d) - (75*he/100d)));
	}
}
