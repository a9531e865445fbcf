/*
 * Gives lbl and the four buttons the same horizontal span, 5% to 95% of the width. Only lbl also
 * gets a vertical band, from 2% to 8% of the height; this code leaves the buttons' top and height
 * as they were after scaleAll.
 */
package cpn.dgcop.designerscripts;

public class LS_rol{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbl").vw.setLeft((int)(width*(5/100.0)));
views.get("lbl").vw.setWidth((int)(width*(95/100.0)-width*(5/100.0)));
views.get("lbl").vw.setTop((int)(height*(2/100.0)));
views.get("lbl").vw.setHeight((int)((8/100.0)*height-height*(2/100.0)));
// At width 320, each button gets a left of about 16 and a width of about 288.
views.get("button1").vw.setLeft((int)(width*(5/100.0)));
views.get("button1").vw.setWidth((int)(width*(95/100.0)-width*(5/100.0)));
views.get("button2").vw.setLeft((int)(width*(5/100.0)));
views.get("button2").vw.setWidth((int)(width*(95/100.0)-width*(5/100.0)));
views.get("button3").vw.setLeft((int)(width*(5/100.0)));
views.get("button3").vw.setWidth((int)(width*(95/100.0)-width*(5/100.0)));
views.get("button4").vw.setLeft((int)(width*(5/100.0)));
views.get("button4").vw.setWidth((int)(width*(95/100.0)-width*(5/100.0)));
}
}
