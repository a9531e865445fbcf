/*
 * Applies only the designer's general scaling, rate 0.3, to all views of this layout, with no
 * further per-view positioning.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_aceptarinvitacionred {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
		
	}
}
