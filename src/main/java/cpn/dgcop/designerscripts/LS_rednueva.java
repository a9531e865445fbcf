/*
 * Positions three views in one column spanning 0.1 to 0.9 of the width. label1rednueva runs from
 * the top down to 0.1 of the height, and edittext1rednueva sits directly beneath it down to 0.25.
 * button1rednueva runs from 0.7 to 0.85, leaving the band between 0.25 and 0.7 without explicitly
 * placed views.
 */
package cpn.dgcop.designerscripts;

public class LS_rednueva{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label1rednueva").vw.setLeft((int)(0.1*width));
views.get("label1rednueva").vw.setWidth((int)(0.9*width - 0.1*width));
views.get("label1rednueva").vw.setTop((int)(0.0*height));
views.get("label1rednueva").vw.setHeight((int)(0.1*height - 0.0*height));
views.get("edittext1rednueva").vw.setLeft((int)(0.1*width));
views.get("edittext1rednueva").vw.setWidth((int)(0.9*width - 0.1*width));
views.get("edittext1rednueva").vw.setTop((int)(0.1*height));
views.get("edittext1rednueva").vw.setHeight((int)(0.25*height - 0.1*height));
views.get("button1rednueva").vw.setLeft((int)(0.1*width));
views.get("button1rednueva").vw.setWidth((int)(0.9*width - 0.1*width));
// At height 480 the button's top is about 336 and its height about 72.
views.get("button1rednueva").vw.setTop((int)(0.7*height));
views.get("button1rednueva").vw.setHeight((int)(0.85*height - 0.7*height));

}
}
