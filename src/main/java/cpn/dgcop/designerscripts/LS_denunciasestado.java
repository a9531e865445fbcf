/*
 * Lays out a caption, a spinner and a continue button as fractions of width and height. Their
 * positions are set after the scale rate is set and scaleAll runs, so these setters give the final
 * left, width, top and height.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_denunciasestado {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)(0.1d * width));
views.get("label1").vw.setWidth((int)((0.9d * width) - (0.1d * width)));
views.get("label1").vw.setTop((int)(0.1d * height));
views.get("label1").vw.setHeight((int)((0.2d * height) - (0.1d * height)));
// The spinner is wider than the caption above it, at 5%–95% against 10%–90%. With width 1000 it
// gets left 50 and width 950 − 50 = 900.
views.get("spinner1edo").vw.setLeft((int)(0.05d * width));
views.get("spinner1edo").vw.setWidth((int)((0.95d * width) - (0.05d * width)));
views.get("spinner1edo").vw.setTop((int)(0.3d * height));
views.get("spinner1edo").vw.setHeight((int)((0.4d * height) - (0.3d * height)));
views.get("botoncontinuar").vw.setLeft((int)(0.3d * width));
views.get("botoncontinuar").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
views.get("botoncontinuar").vw.setTop((int)(0.9d * height));
views.get("botoncontinuar").vw.setHeight((int)((1d * height) - (0.9d * height)));

    }
}
