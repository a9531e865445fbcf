/*
 * Auto-scales every view at rate 0.3, then stacks an image, three labels, label1 and a button down
 * the screen as fractions of width and height. Positions are absolute, so views whose bands cross
 * simply overlap.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_luzstrobo{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imageview1tipodeemergencia").vw.setLeft((int)(0.1*width));
views.get("imageview1tipodeemergencia").vw.setWidth((int)((0.9*width)-(0.1*width)));
views.get("imageview1tipodeemergencia").vw.setTop((int)(0));
views.get("imageview1tipodeemergencia").vw.setHeight((int)((0.5*height)-(0)));
// label3tipodeemergencia (35%–45%) lies inside the image's 0–50% band. label4generadopor (42%–52%)
// overlaps both by 3% of height, about 38 pixels at height 1280.
views.get("label3tipodeemergencia").vw.setLeft((int)(0.2*width));
views.get("label3tipodeemergencia").vw.setWidth((int)((0.8*width)-(0.2*width)));
views.get("label3tipodeemergencia").vw.setTop((int)((0.35*height)));
views.get("label3tipodeemergencia").vw.setHeight((int)((0.45*height)-(0.35*height)));
views.get("label4generadopor").vw.setLeft((int)(0.2*width));
views.get("label4generadopor").vw.setWidth((int)((0.8*width)-(0.2*width)));
views.get("label4generadopor").vw.setTop((int)(0.42*height));
views.get("label4generadopor").vw.setHeight((int)((0.52*height)-(0.42*height)));
views.get("label4red").vw.setLeft((int)(0.2*width));
views.get("label4red").vw.setWidth((int)((0.8*width)-(0.2*width)));
views.get("label4red").vw.setTop((int)(0.52*height));
views.get("label4red").vw.setHeight((int)((0.6*height)-(0.52*height)));
views.get("label1").vw.setLeft((int)(0.15*width));
views.get("label1").vw.setWidth((int)((0.85*width)-(0.15*width)));
views.get("label1").vw.setTop((int)(0.6*height));
views.get("label1").vw.setHeight((int)((0.8*height)-(0.6*height)));
// button1 sits at 85%–95%, leaving a 5% gap below label1 and 5% empty at the bottom.
views.get("button1").vw.setLeft((int)((0.3*width)));
views.get("button1").vw.setWidth((int)((0.7*width)-(0.3*width)));
views.get("button1").vw.setTop((int)((0.85*height)));
views.get("button1").vw.setHeight((int)((0.95*height)-(0.85*height)));
return ;
}
}
