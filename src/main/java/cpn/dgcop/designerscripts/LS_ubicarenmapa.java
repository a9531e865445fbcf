/*
 * Lays out a map screen in which the map panel takes the full width and the height minus a
 * 50*scale strip, and three buttons fill that strip under it. Three more views sit 15% of he above
 * the panel's bottom edge, over the map, and a target image is placed near the centre. No scaleAll
 * call is made here.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ubicarenmapa {

	public  static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int wi, int he, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("mappanel").vw.setWidth((int)(100*wi/100d));
		views.get("mappanel").vw.setHeight((int)((100*he/100d) - (50*scale)));
		// These tops read the panel's top and height, so the panel's setHeight above must run
		// first.
		views.get("locationbutton").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		views.get("locationbutton").vw.setLeft((int)(1*wi/100d));
		// The bottom strip is split as 1–40%, 41–59% and 60–99% of wi.
		views.get("locationbutton").vw.setWidth((int)((40*wi/100d) - (1*wi/100d)));
		views.get("locationbuttonmanual").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		views.get("locationbuttonmanual").vw.setLeft((int)(60*wi/100d));
		views.get("locationbuttonmanual").vw.setWidth((int)((99*wi/100d) - (60*wi/100d)));
		views.get("locationbuttonsalir").vw.setTop(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight());
		views.get("locationbuttonsalir").vw.setLeft((int)(41*wi/100d));
		views.get("locationbuttonsalir").vw.setWidth((int)((59*wi/100d) - (41*wi/100d)));
		// The top is the panel bottom minus 15% of he, cast to int after the subtraction. With he
		// 1280, scale 2 and the panel top at 0, that gives 1180 - 192 = 988.
		views.get("locationcorrecto").vw.setTop((int)(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight() - (15 * he/100d)));
		views.get("locationcorrecto").vw.setLeft((int)(5*wi/100d));
		views.get("locationcorrecto").vw.setWidth((int)((45*wi/100d) - (5*wi/100d)));
		views.get("locationincorrecto").vw.setTop((int)(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight() - (15 * he/100d)));
		views.get("locationincorrecto").vw.setLeft((int)(55*wi/100d));
		views.get("locationincorrecto").vw.setWidth((int)((95*wi/100d) - (55*wi/100d)));
		// Spans 20–80% at the same top as locationcorrecto (5–45%) and locationincorrecto
		// (55–95%), so it overlaps both.
		views.get("locationfinalizodeubicarmanualmente").vw.setTop((int)(views.get("mappanel").vw.getTop() + views.get("mappanel").vw.getHeight() - (15 * he/100d)));
		views.get("locationfinalizodeubicarmanualmente").vw.setLeft((int)(20*wi/100d));
		views.get("locationfinalizodeubicarmanualmente").vw.setWidth((int)((80*wi/100d) - (20*wi/100d)));
		views.get("imageview1diana").vw.setLeft((int)(45*wi/100d));
		views.get("imageview1diana").vw.setWidth((int)((55*wi/100d) - (45*wi/100d)));
		views.get("imageview1diana").vw.setTop((int)(40*he/100d));
		views.get("imageview1diana").vw.setHeight((int)((47*he/100d) - (40*he/100d)));
	}
}
