package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

// Stand-in for B4A's TabHost: each tab is a panel with a loaded layout; raises <event>_tabchanged.
public class TabHostWrapper extends ViewWrapper<TabHost> {
    private boolean adding;

    @Override
    protected TabHost createView(Context c) {
        TabHost th = new TabHost(c);
        LinearLayout ll = new LinearLayout(c);
        ll.setOrientation(LinearLayout.VERTICAL);
        TabWidget tw = new TabWidget(c);
        tw.setId(android.R.id.tabs);
        FrameLayout fl = new FrameLayout(c);
        fl.setId(android.R.id.tabcontent);
        ll.addView(tw, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.addView(fl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        th.addView(ll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        th.setup();
        return th;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_tabchanged"))
            getObject().setOnTabChangedListener(id -> {
                if (!adding)
                    ba.raiseEvent(getObject(), eventName + "_tabchanged");
            });
    }

    // The tab's panel gets the TabHost's size less the tab strip (50dip).
    public void AddTab(BA ba, String title, String layoutFile) throws Exception {
        TabHost th = getObject();
        BALayout panel = new BALayout(ba.context);
        LayoutBuilder.loadLayout(layoutFile, ba, panel, getWidth(), getHeight() - Common.DipToCurrent(50));
        adding = true;
        th.addTab(th.newTabSpec(String.valueOf(getTabCount())).setIndicator(title).setContent(tag -> panel));
        adding = false;
    }

    public int getTabCount() {
        return getObject().getTabWidget().getTabCount();
    }

    public int getCurrentTab() {
        return getObject().getCurrentTab();
    }

    public void setCurrentTab(int index) {
        getObject().setCurrentTab(index);
    }
}
