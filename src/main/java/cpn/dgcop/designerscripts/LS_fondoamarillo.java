/*
 * Sets the scale rate and runs scaleAll over every view in the map; no view is given an explicit
 * position or size.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_fondoamarillo {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);

    }
}
