/*
 * Scales all views at rate 0.3, stretches panel1 over the whole screen, and places btntakepicture
 * in the top-left corner over the panel.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_camara {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
	LayoutBuilder.ViewWrapperAndAnchor view;
	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
		
view=views.get("panel1");
view.vw.setLeft(0);
view.vw.setWidth((int)((1.0*width)-(0)));
view.vw.setTop(0);
view.vw.setHeight((int)((1.0*height)-(0)));

// The terms multiplied by width are 0, so the button's top is 0 and its height is
// (int)(0.2*height).
view=views.get("btntakepicture");
view.vw.setLeft((int)(0*width));
view.vw.setWidth((int)((0.2*width)-(0*width)));
view.vw.setTop((int)(0*width));
view.vw.setHeight((int)((0.2*height)-(0*width)));
	}
}
