/*
 * Scales all views at rate 0.3, then positions two views by screen fractions. The label takes the
 * top band, 5–18% of height. The image fills 20–95% of height. Both span 5–95% of width.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_buscandocoordenadas {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
	LayoutBuilder.ViewWrapperAndAnchor view;
	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.scaleAll(views);
		
view=views.get("imageview1");
view.vw.setLeft((int)(0.05*width));
view.vw.setWidth((int)((0.95*width)-(0.05*width)));
view.vw.setTop((int)(0.2*height));
view.vw.setHeight((int)((0.95*height)-(0.2*height)));

view=views.get("labelbuscandocoordenadas");
view.vw.setLeft((int)(0.05*width));
view.vw.setWidth((int)((0.95*width)-(0.05*width)));
view.vw.setTop((int)(0.05*height));
view.vw.setHeight((int)((0.18*height)-(0.05*height)));
	}
}
