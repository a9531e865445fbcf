/*
 * Lays out three views after the scaling step, each spanning from 0.05 to 0.95 of the width except
 * botonsalir. label1 takes a header band from 0.05 to 0.15 of the height, and mensaje fills 0.2 to
 * 0.8. botonsalir is centred between 0.3 and 0.7 of the width, at 0.85 to 0.95 of the height.
 */
package cpn.dgcop.designerscripts;

public class LS_pushnotificationrecibida{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)(0.05*width));
views.get("label1").vw.setWidth((int)(0.95*width - 0.05*width));
views.get("label1").vw.setTop((int)(0.05*height));
views.get("label1").vw.setHeight((int)(0.15*height - 0.05*height));
views.get("mensaje").vw.setLeft((int)(0.05*width));
views.get("mensaje").vw.setWidth((int)(0.95*width - 0.05*width));
// With height 480, mensaje starts at about 96 and is about 288 tall.
views.get("mensaje").vw.setTop((int)(0.2*height));
views.get("mensaje").vw.setHeight((int)(0.8*height - 0.2*height));
views.get("botonsalir").vw.setLeft((int)(0.3*width));
views.get("botonsalir").vw.setWidth((int)(0.7*width - 0.3*width));
views.get("botonsalir").vw.setTop((int)(0.85*height));
views.get("botonsalir").vw.setHeight((int)(0.95*height - 0.85*height));

}
}
