/*
 * Auto-scales every view at rate 0.3, then places a label, an image and a button as fractions of
 * width and height. The label spans 5%–95% of width at 10%–20% of height, and the button 20%–80%
 * of width at 60%–80%.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_nosenviaronubicacion{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1ubicaciondada").vw.setLeft((int)(0.05*width));
views.get("label1ubicaciondada").vw.setWidth((int)((0.95*width)-(0.05*width)));
views.get("label1ubicaciondada").vw.setTop((int)(0.1*height));
views.get("label1ubicaciondada").vw.setHeight((int)((0.2*height)-(0.1*height)));
// At height 1280 verelmapa's top is 768 and its height 256, leaving the bottom fifth empty.
views.get("verelmapa").vw.setLeft((int)((0.2*width)));
views.get("verelmapa").vw.setWidth((int)((0.8*width)-(0.2*width)));
views.get("verelmapa").vw.setTop((int)((0.6*height)));
views.get("verelmapa").vw.setHeight((int)((0.8*height)-(0.6*height)));
// The image fills the 30%–50% band between the label ending at 20% and the button starting at 60%,
// centred horizontally: at width 720, left 251 and width 216.
views.get("imageview1ubicaciondada").vw.setLeft((int)(0.35*width));
views.get("imageview1ubicaciondada").vw.setWidth((int)((0.65*width)-(0.35*width)));
views.get("imageview1ubicaciondada").vw.setTop((int)((0.3*height)));
views.get("imageview1ubicaciondada").vw.setHeight((int)((0.5*height)-(0.3*height)));
return ;
}
}
