/*
 * Auto-scales every view at rate 0.3, then places label1 and materiallockview1 across 1%–99% of
 * width. label1 runs from 1% to 10% of height, where materiallockview1 begins and runs to 99%.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_locked{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)(0.01*width));
views.get("label1").vw.setWidth((int)((0.99*width)-(0.01*width)));
views.get("label1").vw.setTop((int)(0.01*height));
views.get("label1").vw.setHeight((int)((0.1*height)-(0.01*height)));
views.get("materiallockview1").vw.setLeft((int)(0.01*width));
views.get("materiallockview1").vw.setWidth((int)((0.99*width)-(0.01*width)));
views.get("materiallockview1").vw.setTop((int)(0.1*height));
views.get("materiallockview1").vw.setHeight((int)((0.99*height)-(0.1*height)));
return;
}
}
