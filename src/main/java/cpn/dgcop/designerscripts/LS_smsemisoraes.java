/*
 * Only sets the scale rate to 0.3 and runs scaleAll over the views; no view gets explicit bounds
 * from this class.
 */
package cpn.dgcop.designerscripts;

public class LS_smsemisoraes{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
