/*
 * Stretches the web view over the whole wi by he area after the scaling pass, then places exitinfo
 * from 40% to 60% across at the bottom edge.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_webviewlayout {

	public  static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int wi, int he, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("webview1").vw.setLeft((int)(0*wi));
		views.get("webview1").vw.setWidth((int)((100*wi/100d) - (0*wi)));
		views.get("webview1").vw.setTop((int)(0*he));
		views.get("webview1").vw.setHeight((int)((100*he/100d) - (0*he)));
		views.get("exitinfo").vw.setLeft((int)((0.5 * (wi)) - (views.get("exitinfo").vw.getWidth()/2)));
		views.get("exitinfo").vw.setLeft((int)(40*wi/100d));
		views.get("exitinfo").vw.setWidth((int)((60*wi/100d) - (40*wi/100d)));
		// The top is he minus the view's current height, read after scaleAll, so its bottom edge
		// meets the bottom of the area. For example, he 1280 and height 96 give a top of 1184.
		views.get("exitinfo").vw.setTop((int)((100*he/100d) - (views.get("exitinfo").vw.getHeight())));
	}
}
