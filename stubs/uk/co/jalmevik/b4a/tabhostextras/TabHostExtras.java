// Stand-in for the TabHostExtras library: works on the TabHost's TabWidget.
package uk.co.jalmevik.b4a.tabhostextras;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

public class TabHostExtras {
    public static void setTabTextColor(TabHost tabHost, int color) {
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++)
            setColor(tabHost.getTabWidget().getChildTabViewAt(i), color);
    }

    private static void setColor(View v, int color) {
        if (v instanceof TextView t)
            t.setTextColor(color);
        else if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++)
                setColor(g.getChildAt(i), color);
    }

    public static void setTabVisibility2(TabHost tabHost, boolean visible, int index) {
        tabHost.getTabWidget().getChildTabViewAt(index).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
