/*
 * Sets absolute bounds for the named views of one screen layout, computing each edge as a fraction
 * of the width and height passed in. Both methods first pass the whole map to LayoutBuilder's
 * scaling at rate 0.3. They then overwrite left, width, top and height for a fixed list of keys: a
 * header strip, thin divider lines, a two-by-two grid of four images and a bottom row. The grid
 * edges are held in local strings that are parsed back to doubles wherever they are used. The
 * 320x480 method places its grid rows edge to edge, while the general method leaves a gap between
 * rows and also places botonpanico.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_principal{

/**
 * Lays out the 320x480 variant. The map is only read, never added to. Every key looked up below
 * must be present, because a missing key makes get return null and the following .vw access throws
 * NullPointerException. With width 0, each positioned view gets left 0 and width 0; with height 0,
 * the same happens to top and height.
 */
public static void LS_320x480_1 (java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {


// The rate is set before scaleAll so that scaling uses 0.3. The explicit bounds below run
// afterwards, so for these keys they replace whatever bounds scaleAll leaves.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Each width is the right fraction times width minus the left fraction times width, then cast, and
// the cast truncates toward zero. At width 320 the title runs from 0.1*320 = 32 to 0.7*320 = 224,
// giving left 32 and width 192.
views.get("tituloreddeproteccionlabel1").vw.setLeft((int)((0.1d * width)));
views.get("tituloreddeproteccionlabel1").vw.setWidth((int)((0.7d * width) - (0.1d * width)));
views.get("tituloreddeproteccionlabel1").vw.setTop((int)((0d * height)));
views.get("tituloreddeproteccionlabel1").vw.setHeight((int)((0.05d * height) - (0d * height)));
// pais spans 0.65 to 0.73 of the width and 0.01 to 0.04 of the height, so it falls inside the
// title's box.
views.get("pais").vw.setLeft((int)((0.65d * width)));
views.get("pais").vw.setWidth((int)((0.73d * width) - (0.65d * width)));
views.get("pais").vw.setTop((int)((0.01d * height)));
views.get("pais").vw.setHeight((int)((0.04d * height) - (0.01d * height)));
// The line is 0.5 percent of the height thick: at height 480 it starts at 24 and is 0.005*480 =
// 2.4, truncated to 2 pixels.
views.get("imageview1lineahorizontal").vw.setLeft((int)((0d * width)));
views.get("imageview1lineahorizontal").vw.setWidth((int)((1d * width) - (0d * width)));
views.get("imageview1lineahorizontal").vw.setTop((int)((0.05d * height)));
views.get("imageview1lineahorizontal").vw.setHeight((int)((0.055d * height) - (0.05d * height)));
// Both vertical dividers are a hundredth of the width wide, from 0.492 to 0.502. At width 320 that
// gives left 157.44, truncated to 157, and width 3.2, truncated to 3. This upper one runs from
// 0.05 to 0.51 of the height, crossing the middle line at 0.47.
views.get("imageview1lineaverticalsuperior").vw.setLeft((int)((0.49200000000000005d * width)));
views.get("imageview1lineaverticalsuperior").vw.setWidth((int)((0.502d * width) - (0.49200000000000005d * width)));
views.get("imageview1lineaverticalsuperior").vw.setTop((int)((0.05d * height)));
views.get("imageview1lineaverticalsuperior").vw.setHeight((int)((0.51d * height) - (0.05d * height)));
views.get("imageview1lineahorizontalmedio").vw.setLeft((int)((0d * width)));
views.get("imageview1lineahorizontalmedio").vw.setWidth((int)((1d * width) - (0d * width)));
views.get("imageview1lineahorizontalmedio").vw.setTop((int)((0.47d * height)));
views.get("imageview1lineahorizontalmedio").vw.setHeight((int)((0.475d * height) - (0.47d * height)));
// The lower divider starts at 0.48, the same fraction used below as the bottom of the upper grid
// row. It ends at 0.9, where the bottom horizontal line begins.
views.get("imageview1lineaverticalinferior").vw.setLeft((int)((0.49200000000000005d * width)));
views.get("imageview1lineaverticalinferior").vw.setWidth((int)((0.502d * width) - (0.49200000000000005d * width)));
views.get("imageview1lineaverticalinferior").vw.setTop((int)((0.48d * height)));
views.get("imageview1lineaverticalinferior").vw.setHeight((int)((0.9d * height) - (0.48d * height)));
views.get("imageview1lineahorizontalinferior").vw.setLeft((int)((0d * width)));
views.get("imageview1lineahorizontalinferior").vw.setWidth((int)((1d * width) - (0d * width)));
views.get("imageview1lineahorizontalinferior").vw.setTop((int)((0.9d * height)));
views.get("imageview1lineahorizontalinferior").vw.setHeight((int)((0.905d * height) - (0.9d * height)));
// Cell bounds of the 2x2 image grid, kept as strings like the designer script does
String _viewleft = "";
String _viewright = "";
String _viewtop = "";
String _viewbottom = "";
// Each bound goes through BA.NumberToString and back through Double.parseDouble before use, so the
// pixel value comes from that round trip rather than straight from the product.
_viewleft = BA.NumberToString((0d * width));
_viewright = BA.NumberToString((0.49d * width));
_viewtop = BA.NumberToString((0.05d * height));
_viewbottom = BA.NumberToString((0.48d * height));
// Left column
views.get("imagepolicia").vw.setLeft((int)(Double.parseDouble(_viewleft)));
// Both images in a column share one left and one width, taken from the current _viewleft and
// _viewright.
views.get("imagepolicia").vw.setWidth((int)((Double.parseDouble(_viewright) - Double.parseDouble(_viewleft))));
views.get("imagebomberos").vw.setLeft((int)(Double.parseDouble(_viewleft)));
views.get("imagebomberos").vw.setWidth((int)((Double.parseDouble(_viewright) - Double.parseDouble(_viewleft))));
views.get("imagepolicia").vw.setTop((int)(Double.parseDouble(_viewtop)));
views.get("imagepolicia").vw.setHeight((int)((Double.parseDouble(_viewbottom) - Double.parseDouble(_viewtop))));
// The lower row begins where the upper row ends, plus a gap of 0 in this variant. At height 480,
// _viewbottom is 0.48*480 = 230.4, so the top is 230.
views.get("imagebomberos").vw.setTop((int)((Double.parseDouble(_viewbottom) + 0)));
// (bottom + bottom + 0) - top - (bottom + 0) reduces to bottom - top, so the lower image is as
// tall as the upper one. At height 480 that is (0.48 - 0.05)*480 = 206.4, cast to 206, ending near
// 436.8, about 0.91 of the height.
views.get("imagebomberos").vw.setHeight((int)(((Double.parseDouble(_viewbottom) + Double.parseDouble(_viewbottom) + 0) - Double.parseDouble(_viewtop) - (Double.parseDouble(_viewbottom) + 0))));
// Right column
_viewleft = BA.NumberToString((0.51d * width));
_viewright = BA.NumberToString((1d * width));
views.get("imageambulancia").vw.setLeft((int)(Double.parseDouble(_viewleft)));
views.get("imageambulancia").vw.setWidth((int)((Double.parseDouble(_viewright) - Double.parseDouble(_viewleft))));
views.get("imageambulancia").vw.setTop((int)(Double.parseDouble(_viewtop)));
views.get("imageambulancia").vw.setHeight((int)((Double.parseDouble(_viewbottom) - Double.parseDouble(_viewtop))));
views.get("imagegrua").vw.setLeft((int)(Double.parseDouble(_viewleft)));
views.get("imagegrua").vw.setWidth((int)((Double.parseDouble(_viewright) - Double.parseDouble(_viewleft))));
views.get("imagegrua").vw.setTop((int)((Double.parseDouble(_viewbottom) + 0)));
views.get("imagegrua").vw.setHeight((int)(((Double.parseDouble(_viewbottom) + Double.parseDouble(_viewbottom) + 0) - Double.parseDouble(_viewtop) - (Double.parseDouble(_viewbottom) + 0))));
// In this variant the exit button spans 0.3 to 0.7 of the width and 0.88 to 0.97 of the height.
views.get("button1salir").vw.setLeft((int)((0.3d * width)));
views.get("button1salir").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
views.get("button1salir").vw.setTop((int)((0.88d * height)));
views.get("button1salir").vw.setHeight((int)((0.97d * height) - (0.88d * height)));
// label4 spans the full width from 0.1 to 0.3 of the height, inside the vertical range of the
// upper grid row.
views.get("label4").vw.setLeft((int)((0d * width)));
views.get("label4").vw.setWidth((int)((1d * width) - (0d * width)));
views.get("label4").vw.setTop((int)((0.1d * height)));
views.get("label4").vw.setHeight((int)((0.3d * height) - (0.1d * height)));
// imageview1modo takes the header's first tenth of the width and ends at 0.1, where the title
// begins.
views.get("imageview1modo").vw.setLeft((int)((0d * width)));
views.get("imageview1modo").vw.setWidth((int)((0.1d * width) - (0d * width)));
views.get("imageview1modo").vw.setTop((int)((0d * height)));
views.get("imageview1modo").vw.setHeight((int)((0.05d * height) - (0d * height)));
// This separator is half a percent of the width wide at 0.3. It runs from 0.93 to 0.97 of the
// height, slightly shorter than the 0.92 to 0.98 band used by the bottom-row items.
views.get("imageview1lineamenuinferiorizqfamilia").vw.setLeft((int)((0.3d * width)));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setWidth((int)((0.305d * width) - (0.3d * width)));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setTop((int)((0.93d * height)));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setHeight((int)((0.97d * height) - (0.93d * height)));
views.get("coordenadas").vw.setLeft((int)((0.35d * width)));
views.get("coordenadas").vw.setWidth((int)((0.65d * width) - (0.35d * width)));
views.get("coordenadas").vw.setTop((int)((0.92d * height)));
views.get("coordenadas").vw.setHeight((int)((0.98d * height) - (0.92d * height)));
views.get("imageview1lineamenuinferiorderfamilia").vw.setLeft((int)((0.675d * width)));
views.get("imageview1lineamenuinferiorderfamilia").vw.setWidth((int)((0.655d * width) - (0.675d * width)));
views.get("imageview1lineamenuinferiorderfamilia").vw.setTop((int)((0.93d * height)));
views.get("imageview1lineamenuinferiorderfamilia").vw.setHeight((int)((0.97d * height) - (0.93d * height)));
// unosieteuno occupies 0.75 to 0.95 of the width; at width 320 that is left 240 and width 64.
views.get("unosieteuno").vw.setLeft((int)((0.75d * width)));
views.get("unosieteuno").vw.setWidth((int)((0.95d * width) - (0.75d * width)));
views.get("unosieteuno").vw.setTop((int)((0.92d * height)));
views.get("unosieteuno").vw.setHeight((int)((0.98d * height) - (0.92d * height)));
// imagechatred occupies 0.05 to 0.25 of the width. At height 480 its top is 0.92*480 = 441.6,
// truncated to 441, and its height is about 28.8, truncated to 28.
views.get("imagechatred").vw.setLeft((int)((0.05d * width)));
views.get("imagechatred").vw.setWidth((int)((0.25d * width) - (0.05d * width)));
views.get("imagechatred").vw.setTop((int)((0.92d * height)));
views.get("imagechatred").vw.setHeight((int)((0.98d * height) - (0.92d * height)));
};

/**
 * General script: runs on every load, before the 320x480 variant, which then sets these views again
 * except botonpanico, so that key must also exist in views.
 */
public static void LS_general (java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {


// Scaling and all header, divider, label4 and bottom-row bounds match the 320x480 method. Only the
// grid, the exit button and botonpanico differ.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("tituloreddeproteccionlabel1").vw.setLeft((int)((0.1d * width)));
views.get("tituloreddeproteccionlabel1").vw.setWidth((int)((0.7d * width) - (0.1d * width)));
views.get("tituloreddeproteccionlabel1").vw.setTop((int)((0d * height)));
views.get("tituloreddeproteccionlabel1").vw.setHeight((int)((0.05d * height) - (0d * height)));
views.get("pais").vw.setLeft((int)((0.65d * width)));
views.get("pais").vw.setWidth((int)((0.73d * width) - (0.65d * width)));
views.get("pais").vw.setTop((int)((0.01d * height)));
views.get("pais").vw.setHeight((int)((0.04d * height) - (0.01d * height)));
views.get("imageview1lineahorizontal").vw.setLeft((int)((0d * width)));
views.get("imageview1lineahorizontal").vw.setWidth((int)((1d * width) - (0d * width)));
views.get("imageview1lineahorizontal").vw.setTop((int)((0.05d * height)));
views.get("imageview1lineahorizontal").vw.setHeight((int)((0.055d * height) - (0.05d * height)));
views.get("imageview1lineaverticalsuperior").vw.setLeft((int)((0.49200000000000005d * width)));
views.get("imageview1lineaverticalsuperior").vw.setWidth((int)((0.502d * width) - (0.49200000000000005d * width)));
views.get("imageview1lineaverticalsuperior").vw.setTop((int)((0.05d * height)));
views.get("imageview1lineaverticalsuperior").vw.setHeight((int)((0.51d * height) - (0.05d * height)));
views.get("imageview1lineahorizontalmedio").vw.setLeft((int)((0d * width)));
views.get("imageview1lineahorizontalmedio").vw.setWidth((int)((1d * width) - (0d * width)));
views.get("imageview1lineahorizontalmedio").vw.setTop((int)((0.47d * height)));
views.get("imageview1lineahorizontalmedio").vw.setHeight((int)((0.475d * height) - (0.47d * height)));
views.get("imageview1lineaverticalinferior").vw.setLeft((int)((0.49200000000000005d * width)));
views.get("imageview1lineaverticalinferior").vw.setWidth((int)((0.502d * width) - (0.49200000000000005d * width)));
views.get("imageview1lineaverticalinferior").vw.setTop((int)((0.48d * height)));
views.get("imageview1lineaverticalinferior").vw.setHeight((int)((0.9d * height) - (0.48d * height)));
views.get("imageview1lineahorizontalinferior").vw.setLeft((int)((0d * width)));
views.get("imageview1lineahorizontalinferior").vw.setWidth((int)((1d * width) - (0d * width)));
views.get("imageview1lineahorizontalinferior").vw.setTop((int)((0.9d * height)));
views.get("imageview1lineahorizontalinferior").vw.setHeight((int)((0.905d * height) - (0.9d * height)));
// Cell bounds of the 2x2 image grid and the vertical gap between rows
String _viewleft = "";
String _viewright = "";
String _viewtop = "";
String _viewbottom = "";
String _space = "";
_viewleft = BA.NumberToString((0d * width));
_viewright = BA.NumberToString((0.49d * width));
// The upper row here runs from 0.1 to 0.44 of the height instead of 0.05 to 0.48; at height 480
// that is 48 to 211.2.
_viewtop = BA.NumberToString((0.1d * height));
_viewbottom = BA.NumberToString((0.44d * height));
// _space is the vertical gap between the two grid rows; at height 480 it is 38.4.
_space = BA.NumberToString((0.08d * height));
// Left column
views.get("imagepolicia").vw.setLeft((int)(Double.parseDouble(_viewleft)));
views.get("imagepolicia").vw.setWidth((int)((Double.parseDouble(_viewright) - Double.parseDouble(_viewleft))));
views.get("imagebomberos").vw.setLeft((int)(Double.parseDouble(_viewleft)));
views.get("imagebomberos").vw.setWidth((int)((Double.parseDouble(_viewright) - Double.parseDouble(_viewleft))));
views.get("imagepolicia").vw.setTop((int)(Double.parseDouble(_viewtop)));
views.get("imagepolicia").vw.setHeight((int)((Double.parseDouble(_viewbottom) - Double.parseDouble(_viewtop))));
// The lower row starts at bottom plus space: 211.2 + 38.4 = 249.6, cast to 249.
views.get("imagebomberos").vw.setTop((int)((Double.parseDouble(_viewbottom) + Double.parseDouble(_space))));
// The added bottom and space cancel, so this again reduces to bottom - top. The lower image is
// 163.2 tall, cast to 163, and ends near 412.8, about 0.86 of the height, above the bottom line at
// 0.9.
views.get("imagebomberos").vw.setHeight((int)(((Double.parseDouble(_viewbottom) + Double.parseDouble(_viewbottom) + Double.parseDouble(_space)) - Double.parseDouble(_viewtop) - (Double.parseDouble(_viewbottom) + Double.parseDouble(_space)))));
// Right column
_viewleft = BA.NumberToString((0.51d * width));
_viewright = BA.NumberToString((1d * width));
views.get("imageambulancia").vw.setLeft((int)(Double.parseDouble(_viewleft)));
views.get("imageambulancia").vw.setWidth((int)((Double.parseDouble(_viewright) - Double.parseDouble(_viewleft))));
views.get("imageambulancia").vw.setTop((int)(Double.parseDouble(_viewtop)));
views.get("imageambulancia").vw.setHeight((int)((Double.parseDouble(_viewbottom) - Double.parseDouble(_viewtop))));
views.get("imagegrua").vw.setLeft((int)(Double.parseDouble(_viewleft)));
views.get("imagegrua").vw.setWidth((int)((Double.parseDouble(_viewright) - Double.parseDouble(_viewleft))));
// Same top and height formulas as imagebomberos, so both lower images line up.
views.get("imagegrua").vw.setTop((int)((Double.parseDouble(_viewbottom) + Double.parseDouble(_space))));
views.get("imagegrua").vw.setHeight((int)(((Double.parseDouble(_viewbottom) + Double.parseDouble(_viewbottom) + Double.parseDouble(_space)) - Double.parseDouble(_viewtop) - (Double.parseDouble(_viewbottom) + Double.parseDouble(_space)))));
// In this layout the exit button reaches the bottom edge, from 0.9 to 1.0 of the height; at height
// 480 that is top 432 and height 48.
views.get("button1salir").vw.setLeft((int)((0.3d * width)));
views.get("button1salir").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
views.get("button1salir").vw.setTop((int)((0.9d * height)));
views.get("button1salir").vw.setHeight((int)((1d * height) - (0.9d * height)));
views.get("label4").vw.setLeft((int)((0d * width)));
views.get("label4").vw.setWidth((int)((1d * width) - (0d * width)));
views.get("label4").vw.setTop((int)((0.1d * height)));
views.get("label4").vw.setHeight((int)((0.3d * height) - (0.1d * height)));
views.get("imageview1modo").vw.setLeft((int)((0d * width)));
views.get("imageview1modo").vw.setWidth((int)((0.1d * width) - (0d * width)));
views.get("imageview1modo").vw.setTop((int)((0d * height)));
views.get("imageview1modo").vw.setHeight((int)((0.05d * height) - (0d * height)));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setLeft((int)((0.3d * width)));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setWidth((int)((0.305d * width) - (0.3d * width)));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setTop((int)((0.93d * height)));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setHeight((int)((0.97d * height) - (0.93d * height)));
views.get("coordenadas").vw.setLeft((int)((0.35d * width)));
views.get("coordenadas").vw.setWidth((int)((0.65d * width) - (0.35d * width)));
views.get("coordenadas").vw.setTop((int)((0.92d * height)));
views.get("coordenadas").vw.setHeight((int)((0.98d * height) - (0.92d * height)));
views.get("imageview1lineamenuinferiorderfamilia").vw.setLeft((int)((0.675d * width)));
views.get("imageview1lineamenuinferiorderfamilia").vw.setWidth((int)((0.655d * width) - (0.675d * width)));
views.get("imageview1lineamenuinferiorderfamilia").vw.setTop((int)((0.93d * height)));
views.get("imageview1lineamenuinferiorderfamilia").vw.setHeight((int)((0.97d * height) - (0.93d * height)));
views.get("unosieteuno").vw.setLeft((int)((0.75d * width)));
views.get("unosieteuno").vw.setWidth((int)((0.95d * width) - (0.75d * width)));
views.get("unosieteuno").vw.setTop((int)((0.92d * height)));
views.get("unosieteuno").vw.setHeight((int)((0.98d * height) - (0.92d * height)));
views.get("imagechatred").vw.setLeft((int)((0.05d * width)));
views.get("imagechatred").vw.setWidth((int)((0.25d * width) - (0.05d * width)));
views.get("imagechatred").vw.setTop((int)((0.92d * height)));
views.get("imagechatred").vw.setHeight((int)((0.98d * height) - (0.92d * height)));
// botonpanico spans 0.15 to 0.85 of the width and 0.25 to 0.75 of the height, covering the middle
// of the grid. At 320 by 480 that is left 48, width 224, top 120 and height 240.
views.get("botonpanico").vw.setLeft((int)((0.15d * width)));
views.get("botonpanico").vw.setWidth((int)((0.85d * width) - (0.15d * width)));
views.get("botonpanico").vw.setTop((int)((0.25d * height)));
views.get("botonpanico").vw.setHeight((int)((0.75d * height) - (0.25d * height)));
};
}
