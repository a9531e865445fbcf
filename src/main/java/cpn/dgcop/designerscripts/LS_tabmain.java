/*
 * Sizes the main screen's tab host to the full wi by he, then places eight buttons, a chat bubble,
 * an edit text, a received-message view and a contact label at fixed percentages. Several of these
 * share rectangles or overlapping bands of height. This method sets only geometry, not which of
 * the views is shown.
 */
package cpn.dgcop.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tabmain {

	public  static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int wi, int he, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// Only width and height are set for the tab host, so its left and top stay as the scaling
		// pass left them.
		views.get("tabhost1").vw.setHeight((int)(100*he/100d));
		views.get("tabhost1").vw.setWidth((int)(100*wi/100d));
		// Most buttons span 10% to 90% of wi. With wi 1080 that gives left 108 and width 972 - 108
		// = 864.
		views.get("button2coordenadasdondeestoy").vw.setLeft((int)(10*wi/100d));
		views.get("button2coordenadasdondeestoy").vw.setWidth((int)((90*wi/100d) - (10*wi/100d)));
		views.get("button2coordenadasdondeestoy").vw.setTop((int)(20*he/100d));
		views.get("button2coordenadasdondeestoy").vw.setHeight((int)((40*he/100d) - (20*he/100d)));
		views.get("button3coordenadassoloauno").vw.setLeft((int)(10*wi/100d));
		views.get("button3coordenadassoloauno").vw.setWidth((int)((90*wi/100d) - (10*wi/100d)));
		views.get("button3coordenadassoloauno").vw.setTop((int)(50*he/100d));
		views.get("button3coordenadassoloauno").vw.setHeight((int)((70*he/100d) - (50*he/100d)));
		views.get("button4coordenadastodalafamilia").vw.setLeft((int)(10*wi/100d));
		views.get("button4coordenadastodalafamilia").vw.setWidth((int)((90*wi/100d) - (10*wi/100d)));
		views.get("button4coordenadastodalafamilia").vw.setTop((int)(70*he/100d));
		views.get("button4coordenadastodalafamilia").vw.setHeight((int)((80*he/100d) - (70*he/100d)));
		// Takes 65% to 75% of he, which overlaps button3coordenadassoloauno (50–70%) and
		// button4coordenadastodalafamilia (70–80%) in the same horizontal span.
		views.get("button1chatboxsoloauno").vw.setLeft((int)(10*wi/100d));
		views.get("button1chatboxsoloauno").vw.setWidth((int)((90*wi/100d) - (10*wi/100d)));
		views.get("button1chatboxsoloauno").vw.setTop((int)(65*he/100d));
		views.get("button1chatboxsoloauno").vw.setHeight((int)((75*he/100d) - (65*he/100d)));
		// Same rectangle as button4coordenadastodalafamilia: 10–90% across and 70–80% down.
		views.get("button2chatboxaunared").vw.setLeft((int)(10*wi/100d));
		views.get("button2chatboxaunared").vw.setWidth((int)((90*wi/100d) - (10*wi/100d)));
		views.get("button2chatboxaunared").vw.setTop((int)(70*he/100d));
		views.get("button2chatboxaunared").vw.setHeight((int)((80*he/100d) - (70*he/100d)));
		views.get("chatboxbubble1").vw.setLeft((int)(0*wi));
		// The subtracted term 0*wi is integer zero, so the width is simply all of wi.
		views.get("chatboxbubble1").vw.setWidth((int)((100*wi/100d) - (0*wi)));
		views.get("chatboxbubble1").vw.setTop((int)(10*he/100d));
		views.get("chatboxbubble1").vw.setHeight((int)((60*he/100d) - (10*he/100d)));
		// Shares its top at 10% with chatboxbubble1 and chatboxsmsrecibido1, so the three
		// rectangles overlap.
		views.get("chatboxedittext1").vw.setLeft((int)(10*wi/100d));
		views.get("chatboxedittext1").vw.setWidth((int)((90*wi/100d) - (10*wi/100d)));
		views.get("chatboxedittext1").vw.setTop((int)(10*he/100d));
		views.get("chatboxedittext1").vw.setHeight((int)((65*he/100d) - (10*he/100d)));
		// With he 1920 the received-message view runs from top 192 to 576, a height of 384.
		views.get("chatboxsmsrecibido1").vw.setLeft((int)(30*wi/100d));
		views.get("chatboxsmsrecibido1").vw.setWidth((int)((90*wi/100d) - (30*wi/100d)));
		views.get("chatboxsmsrecibido1").vw.setTop((int)(10*he/100d));
		views.get("chatboxsmsrecibido1").vw.setHeight((int)((30*he/100d) - (10*he/100d)));
		// Sits 8–30% across, directly left of chatboxsmsrecibido1, which starts at 30%.
		views.get("chatboxcontacto").vw.setLeft((int)(8*wi/100d));
		views.get("chatboxcontacto").vw.setWidth((int)((30*wi/100d) - (8*wi/100d)));
		views.get("chatboxcontacto").vw.setTop((int)(15*he/100d));
		views.get("chatboxcontacto").vw.setHeight((int)((25*he/100d) - (15*he/100d)));
		// Same rectangle as button1chatboxsoloauno: 10–90% across and 65–75% down.
		views.get("button3chatboxcontestar").vw.setLeft((int)(10*wi/100d));
		views.get("button3chatboxcontestar").vw.setWidth((int)((90*wi/100d) - (10*wi/100d)));
		views.get("button3chatboxcontestar").vw.setTop((int)(65*he/100d));
		views.get("button3chatboxcontestar").vw.setHeight((int)((75*he/100d) - (65*he/100d)));
		views.get("button1salir").vw.setLeft((int)(30*wi/100d));
		views.get("button1salir").vw.setWidth((int)((70*wi/100d) - (30*wi/100d)));
		views.get("button1salir").vw.setTop((int)(90*he/100d));
		views.get("button1salir").vw.setHeight((int)((100*he/100d) - (90*he/100d)));
	}
}
