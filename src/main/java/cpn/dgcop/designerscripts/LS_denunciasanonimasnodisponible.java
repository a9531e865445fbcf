/*
 * After scaleAll, stacks three views down the screen as fractions of width and height. A text box
 * spans 5%–95% of the width over 5%–50% of the height, the view keyed bandera sits centered in the
 * 40%–60% column at 60%–70%, and a button takes the middle 40% of the width along the bottom 10%.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_denunciasanonimasnodisponible {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
views.get("edittext1").vw.setLeft((int)(0.05d * width));
views.get("edittext1").vw.setWidth((int)((0.95d * width) - (0.05d * width)));
views.get("edittext1").vw.setTop((int)(0.05d * height));
views.get("edittext1").vw.setHeight((int)((0.5d * height) - (0.05d * height)));
views.get("bandera").vw.setLeft((int)(0.4d * width));
views.get("bandera").vw.setWidth((int)((0.6d * width) - (0.4d * width)));
views.get("bandera").vw.setTop((int)(0.6d * height));
views.get("bandera").vw.setHeight((int)((0.7d * height) - (0.6d * height)));
// The button reaches the bottom edge: with height 1000 its top is 900 and its height 1000 − 900 =
// 100.
views.get("button1salirdenunciasnodisponible").vw.setLeft((int)(0.3d * width));
views.get("button1salirdenunciasnodisponible").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
views.get("button1salirdenunciasnodisponible").vw.setTop((int)(0.9d * height));
views.get("button1salirdenunciasnodisponible").vw.setHeight((int)((1d * height) - (0.9d * height)));

    }
}
