/*
 * Places three image views after the scaling step. One is a full-width band across the top 0.15 of
 * the height. Another is a large image centred from 0.2 to 0.8 of the width and 0.35 to 0.8 of the
 * height, and the third is a thin strip of the same width directly beneath it, from 0.8 to 0.85.
 */
package cpn.dgcop.designerscripts;

public class LS_startbootlayout{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview1startbootlayout").vw.setLeft((int)(0.2*width));
views.get("imageview1startbootlayout").vw.setWidth((int)(0.8*width - 0.2*width));
// At height 480 this image starts at about 168 and is about 216 tall, so its bottom at about 384
// is where the strip below begins.
views.get("imageview1startbootlayout").vw.setTop((int)(0.35*height));
views.get("imageview1startbootlayout").vw.setHeight((int)(0.8*height - 0.35*height));
views.get("imageview2startbootlayout").vw.setLeft((int)(0.0*width));
views.get("imageview2startbootlayout").vw.setWidth((int)(1.0*width - 0.0*width));
views.get("imageview2startbootlayout").vw.setTop((int)(0.0*height));
views.get("imageview2startbootlayout").vw.setHeight((int)(0.15*height - 0.0*height));
views.get("imageview3startbootlayout").vw.setLeft((int)(0.2*width));
views.get("imageview3startbootlayout").vw.setWidth((int)(0.8*width - 0.2*width));
views.get("imageview3startbootlayout").vw.setTop((int)(0.8*height));
views.get("imageview3startbootlayout").vw.setHeight((int)(0.85*height - 0.8*height));

}
}
