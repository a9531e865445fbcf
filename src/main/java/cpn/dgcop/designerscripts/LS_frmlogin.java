/*
 * After scaleAll, places only the view keyed button1tab2salir, in the middle 60% of the width and
 * 88%–98% of the height. Every other view keeps whatever scaleAll leaves.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmlogin {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
views.get("button1tab2salir").vw.setLeft((int)(0.2d * width));
views.get("button1tab2salir").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
views.get("button1tab2salir").vw.setTop((int)(0.88d * height));
views.get("button1tab2salir").vw.setHeight((int)((0.98d * height) - (0.88d * height)));

    }
}
