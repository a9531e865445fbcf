/*
 * Lays out a form as fractions of width and height: three caption/field rows, a tall text area,
 * two full-width buttons and a send button. Horizontally it uses three edges at 2%, 30% and 98% of
 * the width. These are kept as strings and parsed back with Double.parseDouble wherever a view's
 * left or width is set. Captions run from 2% to 30%, fields from 30% to 98%, and every other view
 * from 2% to 98%. Vertically the views are stacked in bands from the top down to 98% of the
 * height.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_denunciasanonimas {

    /**
     * As in the map layouts, scaleAll is not called. Each view named below gets its left,
     * width, top and height set in this method.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3); 
  // positions pass through BA.NumberToString, as the designer script stores them as strings
  String iwidth = BA.NumberToString(0.98d * width);
  // This is the 30% edge where captions end and fields begin; with width 1000 it stands for 300.
  String iwidth70 = BA.NumberToString(0.3d * width);
  // This is the 2% left margin shared by the captions and the full-width views; with width 1000 it
  // stands for 20.
  String iwidth12 = BA.NumberToString(0.02d * width);
// label4 spans the same 2%–98% as the string-based edges, but it takes the products directly
// without the string round trip.
views.get("label4").vw.setLeft((int)(0.02d * width));
views.get("label4").vw.setWidth((int)((0.98d * width) - (0.02d * width)));
views.get("label1").vw.setLeft((int)Double.parseDouble(iwidth12));
views.get("label1").vw.setWidth((int)(Double.parseDouble(iwidth70) - Double.parseDouble(iwidth12)));
views.get("label2").vw.setLeft((int)Double.parseDouble(iwidth12));
views.get("label2").vw.setWidth((int)(Double.parseDouble(iwidth70) - Double.parseDouble(iwidth12)));
views.get("label3").vw.setLeft((int)Double.parseDouble(iwidth12));
views.get("label3").vw.setWidth((int)(Double.parseDouble(iwidth70) - Double.parseDouble(iwidth12)));
// Fields start where captions end, so with width 1000 each field gets left 300 and width 980 − 300
// = 680.
views.get("calleavsector").vw.setLeft((int)Double.parseDouble(iwidth70));
views.get("calleavsector").vw.setWidth((int)(Double.parseDouble(iwidth) - Double.parseDouble(iwidth70)));
views.get("parroquiaurbanizacion").vw.setLeft((int)Double.parseDouble(iwidth70));
views.get("parroquiaurbanizacion").vw.setWidth((int)(Double.parseDouble(iwidth) - Double.parseDouble(iwidth70)));
views.get("ciudadmunicipio").vw.setLeft((int)Double.parseDouble(iwidth70));
views.get("ciudadmunicipio").vw.setWidth((int)(Double.parseDouble(iwidth) - Double.parseDouble(iwidth70)));
views.get("denuncia").vw.setLeft((int)Double.parseDouble(iwidth12));
views.get("denuncia").vw.setWidth((int)(Double.parseDouble(iwidth) - Double.parseDouble(iwidth12)));
views.get("tomarfoto").vw.setLeft((int)Double.parseDouble(iwidth12));
views.get("tomarfoto").vw.setWidth((int)(Double.parseDouble(iwidth) - Double.parseDouble(iwidth12)));
views.get("fotosvideos").vw.setLeft((int)Double.parseDouble(iwidth12));
views.get("fotosvideos").vw.setWidth((int)(Double.parseDouble(iwidth) - Double.parseDouble(iwidth12)));
// label4 fills the top 10% of the height. Each caption and its field then share an 8% band:
// 10–18%, 18–26% and 26–34%.
views.get("label4").vw.setTop((int)(0 * height));
views.get("label4").vw.setHeight((int)((0.1d * height) - (0 * height)));
views.get("label1").vw.setTop((int)(0.1d * height));
views.get("label1").vw.setHeight((int)((0.18d * height) - (0.1d * height)));
views.get("calleavsector").vw.setTop((int)(0.1d * height));
views.get("calleavsector").vw.setHeight((int)((0.18d * height) - (0.1d * height)));
views.get("label2").vw.setTop((int)(0.18d * height));
views.get("label2").vw.setHeight((int)((0.26d * height) - (0.18d * height)));
views.get("parroquiaurbanizacion").vw.setTop((int)(0.18d * height));
views.get("parroquiaurbanizacion").vw.setHeight((int)((0.26d * height) - (0.18d * height)));
views.get("label3").vw.setTop((int)(0.26d * height));
views.get("label3").vw.setHeight((int)((0.34d * height) - (0.26d * height)));
views.get("ciudadmunicipio").vw.setTop((int)(0.26d * height));
views.get("ciudadmunicipio").vw.setHeight((int)((0.34d * height) - (0.26d * height)));
// The text area runs from 34% to 65%. The next two buttons leave 1% gaps at 65–66% and 76–77%,
// which gives them the bands 66–76% and 77–87%.
views.get("denuncia").vw.setTop((int)(0.34d * height));
views.get("denuncia").vw.setHeight((int)((0.65d * height) - (0.34d * height)));
views.get("tomarfoto").vw.setTop((int)(0.66d * height));
views.get("tomarfoto").vw.setHeight((int)((0.76d * height) - (0.66d * height)));
views.get("fotosvideos").vw.setTop((int)(0.77d * height));
views.get("fotosvideos").vw.setHeight((int)((0.87d * height) - (0.77d * height)));
// The send button uses the same 2%–98% span and the band from 88% to 98%; with height 1000 that is
// top 880 and height 100.
views.get("enviar").vw.setLeft((int)Double.parseDouble(iwidth12));
views.get("enviar").vw.setWidth((int)(Double.parseDouble(iwidth) - Double.parseDouble(iwidth12)));
views.get("enviar").vw.setTop((int)(0.88d * height));
views.get("enviar").vw.setHeight((int)((0.98d * height) - (0.88d * height)));

    }
}
