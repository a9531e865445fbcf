/*
 * Sets the layout scale rate to 0.3 and scales every view, without giving any view explicit
 * bounds.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1 {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
		
	}
}
