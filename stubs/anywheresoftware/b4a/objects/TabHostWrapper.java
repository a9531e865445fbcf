package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

// Stand-in for B4A's TabHost: each tab is a panel with a loaded layout; raises <event>_tabchanged.
// Robolectric's TabHost shadow keeps tabs apart from the views, so the tabs are put in the TabWidget and
// the content frame here, and the current tab is kept here.
public class TabHostWrapper extends ViewWrapper<TabHost> {
    private int current = -1;

    @Override
    protected TabHost createView(Context c) {
        TabHost th = new TabHost(c);
        LinearLayout ll = new LinearLayout(c);
        ll.setOrientation(LinearLayout.VERTICAL);
        TabWidget tw = new TabWidget(c);
        tw.setId(android.R.id.tabs);
        FrameLayout fl = new FrameLayout(c);
        fl.setId(android.R.id.tabcontent);
        ll.addView(tw, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(50));
        ll.addView(fl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        th.addView(ll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        th.setup();
        return th;
    }

    // The tab's panel gets the TabHost's size less the tab strip (50dip).
    public void AddTab(BA ba, String title, String layoutFile) throws Exception {
        TabHost th = getObject();
        BALayout panel = new BALayout(ba.context);
        LayoutBuilder.loadLayout(layoutFile, ba, panel, getWidth(), getHeight() - Common.DipToCurrent(50));
        TextView tab = new TextView(ba.context);
        tab.setText(title);
        tab.setGravity(android.view.Gravity.CENTER);
        int index = getTabCount();
        tabs().addView(tab);
        tab.setOnClickListener(v -> setCurrentTab(index));
        panel.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        th.getTabContentView().addView(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (index == 0) {
            current = 0;
            tabs().setCurrentTab(0);
        }
    }

    private TabWidget tabs() {
        return getObject().findViewById(android.R.id.tabs);
    }

    public int getTabCount() {
        return tabs().getTabCount();
    }

    public int getCurrentTab() {
        return current;
    }

    public void setCurrentTab(int index) {
        if (index == current)
            return;
        ViewGroup content = getObject().getTabContentView();
        for (int i = 0; i < content.getChildCount(); i++)
            content.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        tabs().setCurrentTab(index);
        current = index;
        if (ba.subExists(eventName + "_tabchanged"))
            ba.raiseEvent(getObject(), eventName + "_tabchanged");
    }
}
