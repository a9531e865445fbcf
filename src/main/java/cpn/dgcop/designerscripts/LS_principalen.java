/*
 * Places each named view of one screen by setting its left, top, width and height from fractions
 * of the passed width and height. Each method sets the library scale rate to 0.3, runs scaleAll
 * over the map, and then overwrites the bounds of each view by key. The four image tiles form a
 * two-by-two grid. Its column and row edges are kept in local strings, which are filled for the
 * left column and then reassigned for the right one. The two methods differ only in the tiles'
 * rows and spacing and in button1salir's band.
 */
package cpn.dgcop.designerscripts;

public class LS_principalen{

/**
 * Every key read below must be in views. LinkedHashMap.get returns null for a missing key, and the
 * .vw access after it then throws NullPointerException. Each bound is a fraction of width or
 * height cast to int, which truncates toward zero. Each size is written as far edge minus near
 * edge. With width 320, the title gets left 32 and a width of about 192.
 */
public static void LS_320x480_1 (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Runs before every explicit bound below, so for each view set afterwards the values written here
// replace whatever scaling produced.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("tituloreddeproteccionlabel1").vw.setLeft((int)(0.1*width));
views.get("tituloreddeproteccionlabel1").vw.setWidth((int)(0.7*width - 0.1*width));
views.get("tituloreddeproteccionlabel1").vw.setTop((int)(0.0*height));
views.get("tituloreddeproteccionlabel1").vw.setHeight((int)(0.05*height - 0.0*height));
views.get("pais").vw.setLeft((int)(0.65*width));
views.get("pais").vw.setWidth((int)(0.73*width - 0.65*width));
views.get("pais").vw.setTop((int)(0.01*height));
views.get("pais").vw.setHeight((int)(0.04*height - 0.01*height));
// Three full-width rules sit at 0.05, 0.47 and 0.9 of the height, each 0.005 of the height thick.
// With height 480, this one starts at 24 and is about 2 pixels tall after truncation.
views.get("imageview1lineahorizontal").vw.setLeft((int)(0.0*width));
views.get("imageview1lineahorizontal").vw.setWidth((int)(1.0*width - 0.0*width));
views.get("imageview1lineahorizontal").vw.setTop((int)(0.05*height));
views.get("imageview1lineahorizontal").vw.setHeight((int)(0.055*height - 0.05*height));
// The vertical rules span 0.492 to 0.502 of the width, about 3 pixels at width 320. This upper one
// runs from 0.05 to 0.51 of the height, past the middle rule at 0.47, and the lower one starts at
// 0.48.
views.get("imageview1lineaverticalsuperior").vw.setLeft((int)(0.49200000000000005*width));
views.get("imageview1lineaverticalsuperior").vw.setWidth((int)(0.502*width - 0.49200000000000005*width));
views.get("imageview1lineaverticalsuperior").vw.setTop((int)(0.05*height));
views.get("imageview1lineaverticalsuperior").vw.setHeight((int)(0.51*height - 0.05*height));
views.get("imageview1lineahorizontalmedio").vw.setLeft((int)(0.0*width));
views.get("imageview1lineahorizontalmedio").vw.setWidth((int)(1.0*width - 0.0*width));
views.get("imageview1lineahorizontalmedio").vw.setTop((int)(0.47*height));
views.get("imageview1lineahorizontalmedio").vw.setHeight((int)(0.475*height - 0.47*height));
views.get("imageview1lineaverticalinferior").vw.setLeft((int)(0.49200000000000005*width));
views.get("imageview1lineaverticalinferior").vw.setWidth((int)(0.502*width - 0.49200000000000005*width));
views.get("imageview1lineaverticalinferior").vw.setTop((int)(0.48*height));
views.get("imageview1lineaverticalinferior").vw.setHeight((int)(0.9*height - 0.48*height));
views.get("imageview1lineahorizontalinferior").vw.setLeft((int)(0.0*width));
views.get("imageview1lineahorizontalinferior").vw.setWidth((int)(1.0*width - 0.0*width));
views.get("imageview1lineahorizontalinferior").vw.setTop((int)(0.9*height));
views.get("imageview1lineahorizontalinferior").vw.setHeight((int)(0.905*height - 0.9*height));
// Grid edges are stored as text with BA.NumberToString and read back with Double.parseDouble at
// each use, so parseDouble must accept that text or it throws NumberFormatException. Both left
// tiles use the column from 0 to 0.49 of the width, and both upper tiles use the row from 0.05 to
// 0.48 of the height.
String _leftupperc = anywheresoftware.b4a.BA.NumberToString(0.0*width);
String _leftbottomperc = anywheresoftware.b4a.BA.NumberToString(0.49*width);
String _topupperc = anywheresoftware.b4a.BA.NumberToString(0.05*height);
String _topbottomperc = anywheresoftware.b4a.BA.NumberToString(0.48*height);
views.get("imagepolicia").vw.setLeft((int)(Double.parseDouble(_leftupperc)));
views.get("imagepolicia").vw.setWidth((int)(Double.parseDouble(_leftbottomperc)-Double.parseDouble(_leftupperc)));
views.get("imagebomberos").vw.setLeft((int)(Double.parseDouble(_leftupperc)));
views.get("imagebomberos").vw.setWidth((int)(Double.parseDouble(_leftbottomperc)-Double.parseDouble(_leftupperc)));
// With height 480 the upper row runs from about 24 to 230.4, so this tile's top is 24 and its
// height about 206.
views.get("imagepolicia").vw.setTop((int)(Double.parseDouble(_topupperc)));
views.get("imagepolicia").vw.setHeight((int)(Double.parseDouble(_topbottomperc)-Double.parseDouble(_topupperc)));
// gap is 0, so in this method the lower tiles start exactly at the upper row's bottom edge.
double gap = 0*100;
views.get("imagebomberos").vw.setTop((int)(Double.parseDouble(_topbottomperc)+gap));
// This height reduces to the row's bottom minus its top: tb + tb + gap - tu - (tb + gap) = tb -
// tu. Each lower tile is therefore as tall as the upper one, about 206 at height 480, starting at
// about 230.
views.get("imagebomberos").vw.setHeight((int)(Double.parseDouble(_topbottomperc)+Double.parseDouble(_topbottomperc)+gap-Double.parseDouble(_topupperc)-(Double.parseDouble(_topbottomperc)+gap)));
// Only the column edges are reassigned, to 0.51 and 1.0 of the width; the row strings keep their
// values, so the right tiles share the left tiles' rows. Every use of the left column must stay
// above this line. At width 320 the right tiles get a left of about 163 and a width of about 156.
_leftupperc = anywheresoftware.b4a.BA.NumberToString(0.51*width);
_leftbottomperc = anywheresoftware.b4a.BA.NumberToString(1.0*width);
views.get("imageambulancia").vw.setLeft((int)(Double.parseDouble(_leftupperc)));
views.get("imageambulancia").vw.setWidth((int)(Double.parseDouble(_leftbottomperc)-Double.parseDouble(_leftupperc)));
views.get("imageambulancia").vw.setTop((int)(Double.parseDouble(_topupperc)));
views.get("imageambulancia").vw.setHeight((int)(Double.parseDouble(_topbottomperc)-Double.parseDouble(_topupperc)));
views.get("imagegrua").vw.setLeft((int)(Double.parseDouble(_leftupperc)));
views.get("imagegrua").vw.setWidth((int)(Double.parseDouble(_leftbottomperc)-Double.parseDouble(_leftupperc)));
views.get("imagegrua").vw.setTop((int)(Double.parseDouble(_topbottomperc)+gap));
views.get("imagegrua").vw.setHeight((int)(Double.parseDouble(_topbottomperc)+Double.parseDouble(_topbottomperc)+gap-Double.parseDouble(_topupperc)-(Double.parseDouble(_topbottomperc)+gap)));
// The bottom button spans 0.3 to 0.7 of the width and 0.88 to 0.97 of the height, which at height
// 480 is about top 422 and height 43.
views.get("button1salir").vw.setLeft((int)(0.3*width));
views.get("button1salir").vw.setWidth((int)(0.7*width - 0.3*width));
views.get("button1salir").vw.setTop((int)(0.88*height));
views.get("button1salir").vw.setHeight((int)(0.97*height - 0.88*height));
views.get("label4").vw.setLeft((int)(0.0*width));
views.get("label4").vw.setWidth((int)(1.0*width - 0.0*width));
views.get("label4").vw.setTop((int)(0.1*height));
views.get("label4").vw.setHeight((int)(0.3*height - 0.1*height));
views.get("imageview1modo").vw.setLeft((int)(0.0*width));
views.get("imageview1modo").vw.setWidth((int)(0.1*width - 0.0*width));
views.get("imageview1modo").vw.setTop((int)(0.0*height));
views.get("imageview1modo").vw.setHeight((int)(0.05*height - 0.0*height));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setLeft((int)(0.3*width));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setWidth((int)(0.305*width - 0.3*width));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setTop((int)(0.93*height));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setHeight((int)(0.97*height - 0.93*height));
// The footer views here and below share the rows from 0.92 to 0.98 of the height, about top 441
// and height 28 at height 480. They sit side by side at 0.05 to 0.25, 0.35 to 0.65 and 0.75 to
// 0.95 of the width.
views.get("coordenadas").vw.setLeft((int)(0.35*width));
views.get("coordenadas").vw.setWidth((int)(0.65*width - 0.35*width));
views.get("coordenadas").vw.setTop((int)(0.92*height));
views.get("coordenadas").vw.setHeight((int)(0.98*height - 0.92*height));
views.get("imageview1lineamenuinferiorderfamilia").vw.setLeft((int)(0.675*width));
views.get("imageview1lineamenuinferiorderfamilia").vw.setWidth((int)(0.655*width - 0.675*width));
views.get("imageview1lineamenuinferiorderfamilia").vw.setTop((int)(0.93*height));
views.get("imageview1lineamenuinferiorderfamilia").vw.setHeight((int)(0.97*height - 0.93*height));
views.get("unosieteuno").vw.setLeft((int)(0.75*width));
views.get("unosieteuno").vw.setWidth((int)(0.95*width - 0.75*width));
views.get("unosieteuno").vw.setTop((int)(0.92*height));
views.get("unosieteuno").vw.setHeight((int)(0.98*height - 0.92*height));
views.get("imagechatred").vw.setLeft((int)(0.05*width));
views.get("imagechatred").vw.setWidth((int)(0.25*width - 0.05*width));
views.get("imagechatred").vw.setTop((int)(0.92*height));
views.get("imagechatred").vw.setHeight((int)(0.98*height - 0.92*height));

}
/**
 * Sets the same views in the same order as LS_320x480_1 and takes the same inputs. Apart from the
 * tile rows, the gap between them and button1salir's band, every value matches, so an edit to any
 * other view must be made in both methods to keep them alike.
 */
public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("tituloreddeproteccionlabel1").vw.setLeft((int)(0.1*width));
views.get("tituloreddeproteccionlabel1").vw.setWidth((int)(0.7*width - 0.1*width));
views.get("tituloreddeproteccionlabel1").vw.setTop((int)(0.0*height));
views.get("tituloreddeproteccionlabel1").vw.setHeight((int)(0.05*height - 0.0*height));
views.get("pais").vw.setLeft((int)(0.65*width));
views.get("pais").vw.setWidth((int)(0.73*width - 0.65*width));
views.get("pais").vw.setTop((int)(0.01*height));
views.get("pais").vw.setHeight((int)(0.04*height - 0.01*height));
views.get("imageview1lineahorizontal").vw.setLeft((int)(0.0*width));
views.get("imageview1lineahorizontal").vw.setWidth((int)(1.0*width - 0.0*width));
views.get("imageview1lineahorizontal").vw.setTop((int)(0.05*height));
views.get("imageview1lineahorizontal").vw.setHeight((int)(0.055*height - 0.05*height));
views.get("imageview1lineaverticalsuperior").vw.setLeft((int)(0.49200000000000005*width));
views.get("imageview1lineaverticalsuperior").vw.setWidth((int)(0.502*width - 0.49200000000000005*width));
views.get("imageview1lineaverticalsuperior").vw.setTop((int)(0.05*height));
views.get("imageview1lineaverticalsuperior").vw.setHeight((int)(0.51*height - 0.05*height));
views.get("imageview1lineahorizontalmedio").vw.setLeft((int)(0.0*width));
views.get("imageview1lineahorizontalmedio").vw.setWidth((int)(1.0*width - 0.0*width));
views.get("imageview1lineahorizontalmedio").vw.setTop((int)(0.47*height));
views.get("imageview1lineahorizontalmedio").vw.setHeight((int)(0.475*height - 0.47*height));
views.get("imageview1lineaverticalinferior").vw.setLeft((int)(0.49200000000000005*width));
views.get("imageview1lineaverticalinferior").vw.setWidth((int)(0.502*width - 0.49200000000000005*width));
views.get("imageview1lineaverticalinferior").vw.setTop((int)(0.48*height));
views.get("imageview1lineaverticalinferior").vw.setHeight((int)(0.9*height - 0.48*height));
views.get("imageview1lineahorizontalinferior").vw.setLeft((int)(0.0*width));
views.get("imageview1lineahorizontalinferior").vw.setWidth((int)(1.0*width - 0.0*width));
views.get("imageview1lineahorizontalinferior").vw.setTop((int)(0.9*height));
views.get("imageview1lineahorizontalinferior").vw.setHeight((int)(0.905*height - 0.9*height));
String _leftupperc = anywheresoftware.b4a.BA.NumberToString(0.0*width);
String _leftbottomperc = anywheresoftware.b4a.BA.NumberToString(0.49*width);
// Here the rows run from 0.1 to 0.44 of the height, and the gap between upper and lower tiles is
// 0.08 of the height, also held as text. With height 480 these come to about 48, 211.2 and 38.4,
// so the upper tiles are about 163 tall.
String _topupperc = anywheresoftware.b4a.BA.NumberToString(0.1*height);
String _topbottomperc = anywheresoftware.b4a.BA.NumberToString(0.44*height);
String _gap = anywheresoftware.b4a.BA.NumberToString(0.08*height);
views.get("imagepolicia").vw.setLeft((int)(Double.parseDouble(_leftupperc)));
views.get("imagepolicia").vw.setWidth((int)(Double.parseDouble(_leftbottomperc)-Double.parseDouble(_leftupperc)));
views.get("imagebomberos").vw.setLeft((int)(Double.parseDouble(_leftupperc)));
views.get("imagebomberos").vw.setWidth((int)(Double.parseDouble(_leftbottomperc)-Double.parseDouble(_leftupperc)));
views.get("imagepolicia").vw.setTop((int)(Double.parseDouble(_topupperc)));
views.get("imagepolicia").vw.setHeight((int)(Double.parseDouble(_topbottomperc)-Double.parseDouble(_topupperc)));
// Lower tiles start one gap below the upper row's bottom, about 249.6 truncated to 249. Their
// height again reduces to tb - tu, so they are also about 163 tall and end near 412, above the
// rule at 0.9 of the height (432).
views.get("imagebomberos").vw.setTop((int)(Double.parseDouble(_topbottomperc)+Double.parseDouble(_gap)));
views.get("imagebomberos").vw.setHeight((int)(Double.parseDouble(_topbottomperc)+Double.parseDouble(_topbottomperc)+Double.parseDouble(_gap)-Double.parseDouble(_topupperc)-(Double.parseDouble(_topbottomperc)+Double.parseDouble(_gap))));
// As in LS_320x480_1, only the columns move to the right half; the row and gap strings are reused
// unchanged.
_leftupperc = anywheresoftware.b4a.BA.NumberToString(0.51*width);
_leftbottomperc = anywheresoftware.b4a.BA.NumberToString(1.0*width);
views.get("imageambulancia").vw.setLeft((int)(Double.parseDouble(_leftupperc)));
views.get("imageambulancia").vw.setWidth((int)(Double.parseDouble(_leftbottomperc)-Double.parseDouble(_leftupperc)));
views.get("imageambulancia").vw.setTop((int)(Double.parseDouble(_topupperc)));
views.get("imageambulancia").vw.setHeight((int)(Double.parseDouble(_topbottomperc)-Double.parseDouble(_topupperc)));
views.get("imagegrua").vw.setLeft((int)(Double.parseDouble(_leftupperc)));
views.get("imagegrua").vw.setWidth((int)(Double.parseDouble(_leftbottomperc)-Double.parseDouble(_leftupperc)));
views.get("imagegrua").vw.setTop((int)(Double.parseDouble(_topbottomperc)+Double.parseDouble(_gap)));
views.get("imagegrua").vw.setHeight((int)(Double.parseDouble(_topbottomperc)+Double.parseDouble(_topbottomperc)+Double.parseDouble(_gap)-Double.parseDouble(_topupperc)-(Double.parseDouble(_topbottomperc)+Double.parseDouble(_gap))));
// In this method the button runs from 0.9 of the height to the bottom edge, about top 432 and
// height 48 at height 480.
views.get("button1salir").vw.setLeft((int)(0.3*width));
views.get("button1salir").vw.setWidth((int)(0.7*width - 0.3*width));
views.get("button1salir").vw.setTop((int)(0.9*height));
views.get("button1salir").vw.setHeight((int)(1.0*height - 0.9*height));
views.get("label4").vw.setLeft((int)(0.0*width));
views.get("label4").vw.setWidth((int)(1.0*width - 0.0*width));
views.get("label4").vw.setTop((int)(0.1*height));
views.get("label4").vw.setHeight((int)(0.3*height - 0.1*height));
views.get("imageview1modo").vw.setLeft((int)(0.0*width));
views.get("imageview1modo").vw.setWidth((int)(0.1*width - 0.0*width));
views.get("imageview1modo").vw.setTop((int)(0.0*height));
views.get("imageview1modo").vw.setHeight((int)(0.05*height - 0.0*height));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setLeft((int)(0.3*width));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setWidth((int)(0.305*width - 0.3*width));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setTop((int)(0.93*height));
views.get("imageview1lineamenuinferiorizqfamilia").vw.setHeight((int)(0.97*height - 0.93*height));
views.get("coordenadas").vw.setLeft((int)(0.35*width));
views.get("coordenadas").vw.setWidth((int)(0.65*width - 0.35*width));
views.get("coordenadas").vw.setTop((int)(0.92*height));
views.get("coordenadas").vw.setHeight((int)(0.98*height - 0.92*height));
views.get("imageview1lineamenuinferiorderfamilia").vw.setLeft((int)(0.675*width));
views.get("imageview1lineamenuinferiorderfamilia").vw.setWidth((int)(0.655*width - 0.675*width));
views.get("imageview1lineamenuinferiorderfamilia").vw.setTop((int)(0.93*height));
views.get("imageview1lineamenuinferiorderfamilia").vw.setHeight((int)(0.97*height - 0.93*height));
views.get("unosieteuno").vw.setLeft((int)(0.75*width));
views.get("unosieteuno").vw.setWidth((int)(0.95*width - 0.75*width));
views.get("unosieteuno").vw.setTop((int)(0.92*height));
views.get("unosieteuno").vw.setHeight((int)(0.98*height - 0.92*height));
views.get("imagechatred").vw.setLeft((int)(0.05*width));
views.get("imagechatred").vw.setWidth((int)(0.25*width - 0.05*width));
views.get("imagechatred").vw.setTop((int)(0.92*height));
views.get("imagechatred").vw.setHeight((int)(0.98*height - 0.92*height));

}
}
