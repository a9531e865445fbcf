/*
 * Fills the width with a map panel that stops 50*scale short of the bottom and puts three buttons
 * side by side in that strip under it. A centred target image and a small image at 87–96% across
 * and 65–72% down are overlaid on the map. No scaleAll call is made here.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ubicaremergencia {

	public  static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int wi, int he, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("mappanel").vw.setWidth((int)(100*wi/100d));
		// Must run before the three setTop calls below, which read this height.
		views.get("mappanel").vw.setHeight((int)((100*he/100d) - (50*scale)));
		views.get("pedirnuevamenteubicacion").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		// The buttons split the width as 1–35%, 36–64% and 65–99%, with one-percent gaps between
		// them. With wi 1000 their widths are 340, 280 and 340.
		views.get("pedirnuevamenteubicacion").vw.setLeft((int)(1*wi/100d));
		views.get("pedirnuevamenteubicacion").vw.setWidth((int)((35*wi/100d) - (1*wi/100d)));
		views.get("locationbuttonllamarloportelefono").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		views.get("locationbuttonllamarloportelefono").vw.setLeft((int)(65*wi/100d));
		views.get("locationbuttonllamarloportelefono").vw.setWidth((int)((99*wi/100d) - (65*wi/100d)));
		views.get("locationbuttonsalir").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		views.get("locationbuttonsalir").vw.setLeft((int)(36*wi/100d));
		views.get("locationbuttonsalir").vw.setWidth((int)((64*wi/100d) - (36*wi/100d)));
		// The target image spans 45–55% across, centred horizontally, and 40–47% down.
		views.get("imageview1diana").vw.setLeft((int)(45*wi/100d));
		views.get("imageview1diana").vw.setWidth((int)((55*wi/100d) - (45*wi/100d)));
		views.get("imageview1diana").vw.setTop((int)(40*he/100d));
		views.get("imageview1diana").vw.setHeight((int)((47*he/100d) - (40*he/100d)));
		views.get("imageviewmaptype").vw.setLeft((int)(87*wi/100d));
		views.get("imageviewmaptype").vw.setWidth((int)((96*wi/100d) - (87*wi/100d)));
		views.get("imageviewmaptype").vw.setTop((int)(65*he/100d));
		views.get("imageviewmaptype").vw.setHeight((int)((72*he/100d) - (65*he/100d)));
	}
}
