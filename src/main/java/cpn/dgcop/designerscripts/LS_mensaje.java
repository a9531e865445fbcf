/*
 * Auto-scales every view at rate 0.3, then stacks a title at 2%–9% of height, a text view at
 * 10%–88% and a button at 90%–100%.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mensaje{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1titulo").vw.setLeft((int)(0.2*width));
views.get("label1titulo").vw.setWidth((int)((0.8*width)-(0.2*width)));
views.get("label1titulo").vw.setTop((int)(0.02*height));
views.get("label1titulo").vw.setHeight((int)((0.09*height)-(0.02*height)));
views.get("justifytextview1mensajemoyejuo").vw.setLeft((int)(0.05*width));
views.get("justifytextview1mensajemoyejuo").vw.setWidth((int)((0.95*width)-(0.05*width)));
views.get("justifytextview1mensajemoyejuo").vw.setTop((int)(0.1*height));
views.get("justifytextview1mensajemoyejuo").vw.setHeight((int)((0.88*height)-(0.1*height)));
// button1salir reaches the bottom edge: at height 1280 its top is 1152 and its height 128.
views.get("button1salir").vw.setLeft((int)((0.3*width)));
views.get("button1salir").vw.setWidth((int)((0.7*width)-(0.3*width)));
views.get("button1salir").vw.setTop((int)((0.9*height)));
views.get("button1salir").vw.setHeight((int)((1*height)-(0.9*height)));
return ;
}
}
