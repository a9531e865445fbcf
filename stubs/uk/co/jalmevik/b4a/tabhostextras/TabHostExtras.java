// Stand-in for the TabHostExtras library: works on the TabHost's TabWidget.
package uk.co.jalmevik.b4a.tabhostextras;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class TabHostExtras {
    public static void setTabTextColor(TabHost tabHost, int color) {
        for (int i = 0; i < tabs(tabHost).getTabCount(); i++)
            setColor(tabs(tabHost).getChildTabViewAt(i), color);
    }

    // Robolectric's TabHost shadow answers getTabWidget from the activity: the host's own strip is found by id.
    private static TabWidget tabs(TabHost tabHost) {
        return tabHost.findViewById(android.R.id.tabs);
    }

    private static void setColor(View v, int color) {
        if (v instanceof TextView t)
            t.setTextColor(color);
        else if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++)
                setColor(g.getChildAt(i), color);
    }

    public static void setTabVisibility2(TabHost tabHost, boolean visible, int index) {
        tabs(tabHost).getChildTabViewAt(index).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
