/*
 * Lays out a map screen in which the map panel takes the full width and the height minus a strip
 * of 50*scale. Four buttons are placed in that strip directly under the panel, and a target image
 * sits near the centre. No scaleAll call is made, so properties not set here keep their prior
 * values.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_trazarenmapa {

	public  static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int wi, int he, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("mappanel").vw.setWidth((int)(100*wi/100d));
		// With he 1280 and scale 2 the panel height is 1280 - 100 = 1180, leaving a 100-pixel
		// strip.
		views.get("mappanel").vw.setHeight((int)((100*he/100d) - (50*scale)));
		// Reads the panel's top and its new height, so the panel must be sized first. This method
		// sets no height for any of the buttons.
		views.get("locationbutton").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		views.get("locationbutton").vw.setLeft((int)(1*wi/100d));
		// 295/1000 is 29.5%, so this button ends half a percent before porfecha starts at 30%.
		views.get("locationbutton").vw.setWidth((int)((295*wi/1000d) - (1*wi/100d)));
		views.get("locationultimaubicacion").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		views.get("locationultimaubicacion").vw.setLeft((int)(70*wi/100d));
		views.get("locationultimaubicacion").vw.setWidth((int)((99*wi/100d) - (70*wi/100d)));
		views.get("porfecha").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		views.get("porfecha").vw.setLeft((int)(30*wi/100d));
		views.get("porfecha").vw.setWidth((int)((50*wi/100d) - (30*wi/100d)));
		views.get("salir").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		// Spans 50.5% to 69.5%, leaving half-percent gaps beside porfecha (ends at 50%) and
		// locationultimaubicacion (starts at 70%).
		views.get("salir").vw.setLeft((int)(505*wi/1000d));
		views.get("salir").vw.setWidth((int)((695*wi/1000d) - (505*wi/1000d)));
		views.get("imageview1diana").vw.setLeft((int)(45*wi/100d));
		views.get("imageview1diana").vw.setWidth((int)((55*wi/100d) - (45*wi/100d)));
		views.get("imageview1diana").vw.setTop((int)(40*he/100d));
		views.get("imageview1diana").vw.setHeight((int)((47*he/100d) - (40*he/100d)));
	}
}
