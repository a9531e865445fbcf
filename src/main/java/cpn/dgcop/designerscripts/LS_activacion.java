/*
 * Lays out the activation screen by first scaling every view at rate 0.3 and then overriding the
 * bounds of six named views with fractions of the screen width and height. The order matters: the
 * explicit bounds must come after scaleAll, or scaling would overwrite them. Views not named below
 * keep their scaled bounds.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_activacion {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
	LayoutBuilder.ViewWrapperAndAnchor view;
	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
		
// Each width or height is the right or bottom fraction minus the left or top one, so the view
// spans exactly that band. For example, with width 1000 and height 2000 this view gets left 100,
// width 150, top 100 and height 300. A key missing from the map makes view null and throws on
// access.
view=views.get("imageview1");
view.vw.setLeft((int)(0.1*width));
view.vw.setWidth((int)((0.25*width)-(0.1*width)));
view.vw.setTop((int)(0.05*height));
view.vw.setHeight((int)((0.2*height)-(0.05*height)));

view=views.get("label1activacion");
view.vw.setLeft((int)(0.25*width));
view.vw.setWidth((int)((0.75*width)-(0.25*width)));
view.vw.setTop((int)(0.05*height));
view.vw.setHeight((int)((0.12*height)-(0.05*height)));

view=views.get("label1alertaapp");
view.vw.setLeft((int)(0.25*width));
view.vw.setWidth((int)((0.75*width)-(0.25*width)));
view.vw.setTop((int)(0.14*height));
view.vw.setHeight((int)((0.2*height)-(0.14*height)));

view=views.get("edittext1nombreyapellido");
view.vw.setLeft((int)(0.05*width));
view.vw.setWidth((int)((0.95*width)-(0.05*width)));
view.vw.setTop((int)(0.25*height));
view.vw.setHeight((int)((0.45*height)-(0.25*height)));

view=views.get("button1solicitaractivacion");
view.vw.setLeft((int)(0.1*width));
view.vw.setWidth((int)((0.9*width)-(0.1*width)));
view.vw.setTop((int)(0.5*height));
view.vw.setHeight((int)((0.7*height)-(0.5*height)));

view=views.get("button1activacionsalir");
view.vw.setLeft((int)(0.2*width));
view.vw.setWidth((int)((0.8*width)-(0.2*width)));
view.vw.setTop((int)(0.88*height));
view.vw.setHeight((int)((0.98*height)-(0.88*height)));
	}
}
