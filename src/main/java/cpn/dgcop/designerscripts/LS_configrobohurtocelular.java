/*
 * Lays out the anti-theft configuration screen by scaling every view at rate 0.3 and then placing
 * views in horizontal bands. The two edit texts get their horizontal bounds in one pass and their
 * vertical bounds in a second pass. Each pass looks the view up again, so the end result is the
 * same as one block per view.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_configrobohurtocelular {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
	LayoutBuilder.ViewWrapperAndAnchor view;
	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
		
view=views.get("label1");
view.vw.setLeft((int)(0.05*width));
view.vw.setWidth((int)((0.95*width)-(0.05*width)));
view.vw.setTop((int)(0.03*height));
view.vw.setHeight((int)((0.15*height)-(0.03*height)));

// Both edit texts span 20–80% of width; vertically they take 18–30% and 33–45% of height.
view=views.get("edittext1activacion");
view.vw.setLeft((int)(0.2*width));
view.vw.setWidth((int)((0.8*width)-(0.2*width)));

view=views.get("edittext1desactivacion");
view.vw.setLeft((int)(0.2*width));
view.vw.setWidth((int)((0.8*width)-(0.2*width)));

view=views.get("edittext1activacion");
view.vw.setTop((int)(0.18*height));
view.vw.setHeight((int)((0.3*height)-(0.18*height)));

view=views.get("edittext1desactivacion");
view.vw.setTop((int)(0.33*height));
view.vw.setHeight((int)((0.45*height)-(0.33*height)));

// The switch keeps the width it got from scaling and is centred on 46% of the width. getWidth()/2
// is integer division here. For example, with width 1000 and a switch 101 px wide, left =
// (int)(460 − 50) = 410.
view=views.get("switchbutton1");
view.vw.setLeft((int)(0.46*width-view.vw.getWidth()/2));
view.vw.setTop((int)(0.5*height));
view.vw.setHeight((int)((0.6*height)-(0.5*height)));

view=views.get("button1info");
view.vw.setLeft((int)(0.2*width));
view.vw.setWidth((int)((0.8*width)-(0.2*width)));
view.vw.setTop((int)(0.65*height));
view.vw.setHeight((int)((0.75*height)-(0.65*height)));

view=views.get("button1salir");
view.vw.setLeft((int)(0.3*width));
view.vw.setWidth((int)((0.7*width)-(0.3*width)));
view.vw.setTop((int)(0.9*height));
view.vw.setHeight((int)((1.0*height)-(0.9*height)));
	}
}
