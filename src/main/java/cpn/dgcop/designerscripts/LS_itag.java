/*
 * Places the views of one layout at fixed fractions of the given width and height, after first
 * auto-scaling every view in the map at a rate of 0.3. Each placed view gets its left and top from
 * one fraction and its width and height from the difference of two products, cast to int. Each key
 * looked up must be in the map, or get returns null and the call throws NullPointerException.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_itag{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs first so that the sets below win for each property they touch. It also means
// switchpruebas, whose size is never set here, is centred using the size scaleAll left it.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// label1 and lblstate share the top 7% row. At width 720, label1 spans 180 to 324 and lblstate
// starts at 396.
views.get("label1").vw.setLeft((int)(0.25*width));
views.get("label1").vw.setWidth((int)((0.45*width)-(0.25*width)));
views.get("label1").vw.setTop((int)(0));
views.get("label1").vw.setHeight((int)((0.07*height)-(0)));
views.get("lblstate").vw.setLeft((int)(0.55*width));
views.get("lblstate").vw.setWidth((int)((0.9*width)-(0.55*width)));
views.get("lblstate").vw.setTop((int)(0));
views.get("lblstate").vw.setHeight((int)((0.07*height)-(0)));
// The three buttons tile the 7%–20% row: at width 720 they span 0–251, 251–467 and 468–720.
views.get("btnscan").vw.setLeft((int)(0*width));
views.get("btnscan").vw.setWidth((int)((0.35*width)-(0*width)));
views.get("btnscan").vw.setTop((int)(0.07*height));
views.get("btnscan").vw.setHeight((int)((0.2*height)-(0.07*height)));
views.get("btndisconnect").vw.setLeft((int)(0.35*width));
views.get("btndisconnect").vw.setWidth((int)((0.65*width)-(0.35*width)));
views.get("btndisconnect").vw.setTop((int)(0.07*height));
views.get("btndisconnect").vw.setHeight((int)((0.2*height)-(0.07*height)));
views.get("btnreadytouse").vw.setLeft((int)(0.65*width));
views.get("btnreadytouse").vw.setWidth((int)((1*width)-(0.65*width)));
views.get("btnreadytouse").vw.setTop((int)(0.07*height));
views.get("btnreadytouse").vw.setHeight((int)((0.2*height)-(0.07*height)));
// pbscan lies inside btnreadytouse's 65%–100% span on the same 7%–20% row, so the two overlap; at
// width 720 it starts at 576.
views.get("pbscan").vw.setLeft((int)(0.8*width));
views.get("pbscan").vw.setWidth((int)((0.95*width)-(0.8*width)));
views.get("pbscan").vw.setTop((int)(0.07*height));
views.get("pbscan").vw.setHeight((int)((0.2*height)-(0.07*height)));
views.get("label2").vw.setLeft((int)(0.25*width));
views.get("label2").vw.setWidth((int)((0.39*width)-(0.25*width)));
views.get("label2").vw.setTop((int)(0.22*height));
views.get("label2").vw.setHeight((int)((0.27*height)-(0.22*height)));
views.get("lbldevicestatus").vw.setLeft((int)(0.4*width));
views.get("lbldevicestatus").vw.setWidth((int)((0.75*width)-(0.4*width)));
views.get("lbldevicestatus").vw.setTop((int)(0.22*height));
views.get("lbldevicestatus").vw.setHeight((int)((0.27*height)-(0.22*height)));
views.get("imageitagvivo").vw.setLeft((int)(0.75*width));
views.get("imageitagvivo").vw.setWidth((int)((0.9*width)-(0.75*width)));
views.get("imageitagvivo").vw.setTop((int)(0.22*height));
views.get("imageitagvivo").vw.setHeight((int)((0.27*height)-(0.22*height)));
views.get("labelprueba").vw.setLeft((int)((0.3*width)));
views.get("labelprueba").vw.setWidth((int)((0.6*width)-(0.3*width)));
views.get("labelprueba").vw.setTop((int)(0.25*height));
views.get("labelprueba").vw.setHeight((int)((0.35*height)-(0.25*height)));
// switchpruebas is centred on the point at 65% of width and 31% of height by subtracting half its
// current size. For example, at 720×1280 with a 100×50 switch, left is 418 and top is 371.
views.get("switchpruebas").vw.setLeft((int)(0.65*width-views.get("switchpruebas").vw.getWidth()/2));
views.get("switchpruebas").vw.setTop((int)(0.31*height-views.get("switchpruebas").vw.getHeight()/2));
// The lower block repeats one pattern per row: a view from 15%, a label at 40%–60% and an image at
// 60%–85%. Each label sits vertically inside its row's image band.
views.get("labelnivelrssi").vw.setLeft((int)((0.15*width)));
views.get("labelnivelrssi").vw.setWidth((int)((0.45*width)-(0.15*width)));
views.get("labelnivelrssi").vw.setTop((int)(0.65*height));
views.get("labelnivelrssi").vw.setHeight((int)((0.72*height)-(0.65*height)));
views.get("label4").vw.setLeft((int)((0.4*width)));
views.get("label4").vw.setWidth((int)((0.6*width)-(0.4*width)));
views.get("label4").vw.setTop((int)(0.66*height));
views.get("label4").vw.setHeight((int)((0.71*height)-(0.66*height)));
views.get("imageviewrssilevel").vw.setLeft((int)(0.6*width));
views.get("imageviewrssilevel").vw.setWidth((int)((0.85*width)-(0.6*width)));
views.get("imageviewrssilevel").vw.setTop((int)(0.61*height));
views.get("imageviewrssilevel").vw.setHeight((int)((0.75*height)-(0.61*height)));
views.get("imageview1").vw.setLeft((int)(0.15*width));
views.get("imageview1").vw.setWidth((int)((0.4*width)-(0.15*width)));
views.get("imageview1").vw.setTop((int)(0.75*height));
views.get("imageview1").vw.setHeight((int)((0.91*height)-(0.75*height)));
views.get("label3").vw.setLeft((int)((0.4*width)));
views.get("label3").vw.setWidth((int)((0.6*width)-(0.4*width)));
views.get("label3").vw.setTop((int)(0.8*height));
views.get("label3").vw.setHeight((int)((0.85*height)-(0.8*height)));
views.get("itagbaterianivel").vw.setLeft((int)(0.6*width));
views.get("itagbaterianivel").vw.setWidth((int)((0.85*width)-(0.6*width)));
views.get("itagbaterianivel").vw.setTop((int)(0.75*height));
views.get("itagbaterianivel").vw.setHeight((int)((0.9*height)-(0.75*height)));
// imagenmanoboton spans 15%–80% of width and 33%–60% of height, ending just above the 61% top of
// imageviewrssilevel. At height 1280 its top is 422 and its height 345.
views.get("imagenmanoboton").vw.setLeft((int)((0.15*width)));
views.get("imagenmanoboton").vw.setWidth((int)((0.8*width)-(0.15*width)));
views.get("imagenmanoboton").vw.setTop((int)((0.33*height)));
views.get("imagenmanoboton").vw.setHeight((int)((0.6*height)-(0.33*height)));
// button1salir takes the 92%–99% band, leaving the bottom 1% of height empty. At height 1280 it is
// 89 tall from 1177.
views.get("button1salir").vw.setLeft((int)((0.3*width)));
views.get("button1salir").vw.setWidth((int)((0.7*width)-(0.3*width)));
views.get("button1salir").vw.setTop((int)((0.92*height)));
views.get("button1salir").vw.setHeight((int)((0.99*height)-(0.92*height)));
return;
}
}
