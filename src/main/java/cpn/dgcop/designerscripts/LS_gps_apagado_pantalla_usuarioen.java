/*
 * Gives the same five views exactly the geometry that LS_gps_apagado_pantalla_usuario sets, after
 * the same scale rate and scaleAll call. Two images and a label fill the bands 0–18%, 18–52% and
 * 52–82% with no gaps. masinfo (83–90%) and botonexit (91–99%) follow, each after a 1% gap, and
 * each is narrower than the view above it.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_gps_apagado_pantalla_usuarioen {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
// The first image spans 15%–85% of the width; with width 1000 that is left 150 and width 700, and
// with height 1000 it is top 0 and height 180.
views.get("imageview1gps_apagado_layout").vw.setLeft((int)(0.15d * width));
views.get("imageview1gps_apagado_layout").vw.setWidth((int)((0.85d * width) - (0.15d * width)));
views.get("imageview1gps_apagado_layout").vw.setTop((int)(0 * height));
views.get("imageview1gps_apagado_layout").vw.setHeight((int)((0.18d * height) - (0 * height)));
views.get("imageview2gps_apagado_layout").vw.setLeft((int)(0.1d * width));
views.get("imageview2gps_apagado_layout").vw.setWidth((int)((0.9d * width) - (0.1d * width)));
views.get("imageview2gps_apagado_layout").vw.setTop((int)(0.18d * height));
views.get("imageview2gps_apagado_layout").vw.setHeight((int)((0.52d * height) - (0.18d * height)));
views.get("label1_gps_apagado_layaout").vw.setLeft((int)(0.1d * width));
views.get("label1_gps_apagado_layaout").vw.setWidth((int)((0.9d * width) - (0.1d * width)));
views.get("label1_gps_apagado_layaout").vw.setTop((int)(0.52d * height));
views.get("label1_gps_apagado_layaout").vw.setHeight((int)((0.82d * height) - (0.52d * height)));
// masinfo spans 20%–80% of the width; with width 1000 it gets left 200 and width 600.
views.get("masinfo").vw.setLeft((int)(0.2d * width));
views.get("masinfo").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
views.get("masinfo").vw.setTop((int)(0.83d * height));
views.get("masinfo").vw.setHeight((int)((0.9d * height) - (0.83d * height)));
// botonexit spans 30%–70% and ends 1% above the bottom; with height 1000 its top is 910 and its
// height 80.
views.get("botonexit").vw.setLeft((int)(0.3d * width));
views.get("botonexit").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
views.get("botonexit").vw.setTop((int)(0.91d * height));
views.get("botonexit").vw.setHeight((int)((0.99d * height) - (0.91d * height)));

    }
}
