/*
 * After scaleAll, splits the screen vertically. imageview1 takes the full width and the top 90% of
 * the height, and l1 takes the full width and the remaining 10%.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_instructivo {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setLeft((int)(0d * width));
views.get("imageview1").vw.setWidth((int)((1d * width) - (0d * width)));
views.get("imageview1").vw.setTop((int)(0d * height));
views.get("imageview1").vw.setHeight((int)((0.9d * height) - (0d * height)));
views.get("l1").vw.setLeft((int)(0d * width));
views.get("l1").vw.setWidth((int)((1d * width) - (0d * width)));
// l1 starts exactly where imageview1 ends, so with height 1000 the image is 900 high and l1 sits
// at 900 with a height of 1000 − 900 = 100.
views.get("l1").vw.setTop((int)(0.9d * height));
views.get("l1").vw.setHeight((int)((1d * height) - (0.9d * height)));

    }
}
