/*
 * Lays out the network-sharing screen. It first scales all views at rate 0.3, then places five
 * views in horizontal bands given as fractions of width and height. The progress view prb1 is
 * instead sized first and then centred on a point. The exit button sits in the bottom band, 88–97%
 * of height.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_compartirred {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
	LayoutBuilder.ViewWrapperAndAnchor view;
	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
		
view=views.get("compartirlabel1");
view.vw.setLeft((int)(0.1*width));
view.vw.setWidth((int)((0.9*width)-(0.1*width)));
view.vw.setTop((int)(0.1*height));
view.vw.setHeight((int)((0.2*height)-(0.1*height)));

// prb1's height is tied to the screen width, not the height. Its size is set before its position
// because left and top read the new size back to centre it at 50% width and 60% height. For
// example, with width 1000: width 950, left = 500 − 475 = 25.
view=views.get("prb1");
view.vw.setWidth((int)(0.95*width));
view.vw.setHeight((int)(0.2*width));
view.vw.setLeft((int)((0.5*width)-view.vw.getWidth()/2d));
view.vw.setTop((int)((0.6*height)-view.vw.getHeight()/2d));

view=views.get("imageview1");
view.vw.setLeft((int)(0.1*width));
view.vw.setWidth((int)((0.25*width)-(0.1*width)));
view.vw.setTop((int)(0.25*height));
view.vw.setHeight((int)((0.39*height)-(0.25*height)));

view=views.get("spinredadmin");
view.vw.setLeft((int)(0.3*width));
view.vw.setWidth((int)((0.9*width)-(0.3*width)));
view.vw.setTop((int)(0.25*height));
view.vw.setHeight((int)((0.39*height)-(0.25*height)));

view=views.get("compartirlabel2");
view.vw.setLeft((int)(0.1*width));
view.vw.setWidth((int)((0.9*width)-(0.1*width)));
view.vw.setTop((int)(0.4*height));
view.vw.setHeight((int)((0.5*height)-(0.4*height)));

view=views.get("button1salir");
view.vw.setLeft((int)(0.3*width));
view.vw.setWidth((int)((0.7*width)-(0.3*width)));
view.vw.setTop((int)(0.88*height));
view.vw.setHeight((int)((0.97*height)-(0.88*height)));
	}
}
