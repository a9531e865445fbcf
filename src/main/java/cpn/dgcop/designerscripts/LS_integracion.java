/*
 * Positions a title, three labels each with a switch beside it, and two buttons, as fractions of
 * width and height. After scaleAll, the title and the switches are centered on given points using
 * the size they have at that moment, while the labels and buttons get all four edges set. Each
 * switch is centered horizontally on the labels' right edge at 80% of the width, so it straddles
 * that edge. If a view's size changes after this method runs, its centering is not recomputed.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_integracion {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3); 
LayoutBuilder.scaleAll(views);
// Centers the title horizontally: left is half the screen width minus half the title's current
// width, using int division. With width 1000 and a title 301 wide, left is 500 − 150 = 350. The
// title's top and height are not changed here.
views.get("label1titulo").vw.setLeft((int)((0.5d * width) - (views.get("label1titulo").vw.getWidth() / 2 )));
views.get("label1").vw.setLeft((int)(0.05d * width));
views.get("label1").vw.setWidth((int)((0.8d * width) - (0.05d * width)));
views.get("label2").vw.setLeft((int)(0.05d * width));
views.get("label2").vw.setWidth((int)((0.8d * width) - (0.05d * width)));
views.get("label3").vw.setLeft((int)(0.05d * width));
views.get("label3").vw.setWidth((int)((0.8d * width) - (0.05d * width)));
// The labels sit in 10% bands at 25–35%, 40–50% and 55–65% of the height, with 5% gaps between
// them.
views.get("label1").vw.setTop((int)(0.25d * height));
views.get("label1").vw.setHeight((int)((0.35d * height) - (0.25d * height)));
views.get("label2").vw.setTop((int)(0.4d * height));
views.get("label2").vw.setHeight((int)((0.5d * height) - (0.4d * height)));
views.get("label3").vw.setTop((int)(0.55d * height));
views.get("label3").vw.setHeight((int)((0.65d * height) - (0.55d * height)));
// getWidth is read after scaleAll, so each switch is centered using the width it has at this
// point. No switch width or height is set in this method.
views.get("switchbutton911").vw.setLeft((int)((0.8d * width) - (views.get("switchbutton911").vw.getWidth() / 2 )));
views.get("switchbuttonvigilanciaprivada").vw.setLeft((int)((0.8d * width) - (views.get("switchbuttonvigilanciaprivada").vw.getWidth() / 2 )));
views.get("switchbuttonseguridadempresa").vw.setLeft((int)((0.8d * width) - (views.get("switchbuttonseguridadempresa").vw.getWidth() / 2 )));
// The vertical centers at 31%, 46% and 61% of the height are each 1% below the middle of the
// matching label band. With height 1000 and a switch 60 high, the first top is 310 − 30 = 280.
views.get("switchbutton911").vw.setTop((int)((0.31d * height) - (views.get("switchbutton911").vw.getHeight() / 2 )));
views.get("switchbuttonvigilanciaprivada").vw.setTop((int)((0.46d * height) - (views.get("switchbuttonvigilanciaprivada").vw.getHeight() / 2 )));
views.get("switchbuttonseguridadempresa").vw.setTop((int)((0.61d * height) - (views.get("switchbuttonseguridadempresa").vw.getHeight() / 2 )));
// The configure button spans 20%–80% of the width over 70%–80% of the height. The button below it
// spans 30%–70% over 85%–95%, leaving a 5% gap between them.
views.get("button1configurar").vw.setLeft((int)(0.2d * width));
views.get("button1configurar").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
views.get("button1configurar").vw.setTop((int)(0.7d * height));
views.get("button1configurar").vw.setHeight((int)((0.8d * height) - (0.7d * height)));
views.get("button1salir").vw.setLeft((int)(0.3d * width));
views.get("button1salir").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
views.get("button1salir").vw.setTop((int)(0.85d * height));
views.get("button1salir").vw.setHeight((int)((0.95d * height) - (0.85d * height)));

    }
}
