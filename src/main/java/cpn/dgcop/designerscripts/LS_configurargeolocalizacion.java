/*
 * Lays out a screen of two full-width caption labels, two rows that each pair a checkbox in the
 * 10%–20% column with an image in the 30%–100% column, and a button near the bottom, all as
 * fractions of width and height. The scale rate is set and scaleAll runs first, and the explicit
 * setters come after it, so their left, width, top and height values are the ones that remain.
 * Every key must be present in the map, because LinkedHashMap.get returns null for a missing key
 * and the .vw access would then throw.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_configurargeolocalizacion {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
// Each width is the right edge minus the left edge, both as fractions of the width, and the int
// cast truncates. With width 1000, left is 100 and width is 900 − 100 = 800.
views.get("label1").vw.setLeft((int)(0.1d * width));
views.get("label1").vw.setWidth((int)((0.9d * width) - (0.1d * width)));
views.get("label2").vw.setLeft((int)(0.1d * width));
views.get("label2").vw.setWidth((int)((0.9d * width) - (0.1d * width)));
// Vertical bands are label1 at 0–5%, the first checkbox/image row at 5–35%, label2 at 35–40% and
// the second row at 40–70%, with no gaps between them.
views.get("label1").vw.setTop((int)(0 * height));
views.get("label1").vw.setHeight((int)((0.05d * height) - (0 * height)));
views.get("label2").vw.setTop((int)(0.35d * height));
views.get("label2").vw.setHeight((int)((0.4d * height) - (0.35d * height)));
views.get("checkbox1geoahorrodeenergia").vw.setLeft((int)(0.1d * width));
views.get("checkbox1geoahorrodeenergia").vw.setWidth((int)((0.2d * width) - (0.1d * width)));
views.get("checkbox2geosuperpreciso").vw.setLeft((int)(0.1d * width));
views.get("checkbox2geosuperpreciso").vw.setWidth((int)((0.2d * width) - (0.1d * width)));
views.get("checkbox1geoahorrodeenergia").vw.setTop((int)(0.05d * height));
views.get("checkbox1geoahorrodeenergia").vw.setHeight((int)((0.35d * height) - (0.05d * height)));
views.get("checkbox2geosuperpreciso").vw.setTop((int)(0.4d * height));
views.get("checkbox2geosuperpreciso").vw.setHeight((int)((0.7d * height) - (0.4d * height)));
views.get("imagenview1geoahorrodeenergia").vw.setLeft((int)(0.3d * width));
views.get("imagenview1geoahorrodeenergia").vw.setWidth((int)((1d * width) - (0.3d * width)));
views.get("imagenview2geosuperpreciso").vw.setLeft((int)(0.3d * width));
views.get("imagenview2geosuperpreciso").vw.setWidth((int)((1d * width) - (0.3d * width)));
views.get("imagenview1geoahorrodeenergia").vw.setTop((int)(0.05d * height));
views.get("imagenview1geoahorrodeenergia").vw.setHeight((int)((0.35d * height) - (0.05d * height)));
views.get("imagenview2geosuperpreciso").vw.setTop((int)(0.4d * height));
views.get("imagenview2geosuperpreciso").vw.setHeight((int)((0.7d * height) - (0.4d * height)));
// The button spans the middle 40% of the width and 88%–97% of the height. With height 2000 its top
// is 1760 and its height 1940 − 1760 = 180.
views.get("button1salir").vw.setLeft((int)(0.3d * width));
views.get("button1salir").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
views.get("button1salir").vw.setTop((int)(0.88d * height));
views.get("button1salir").vw.setHeight((int)((0.97d * height) - (0.88d * height)));

    }
}
