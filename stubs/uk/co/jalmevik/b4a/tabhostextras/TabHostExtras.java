// Stand-in for the TabHostExtras library: works on the TabHost's TabWidget.
package uk.co.jalmevik.b4a.tabhostextras;

import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class TabHostExtras {
    public static void setTabTextColor(TabHost tabHost, int color) {
        for (int i = 0; i < tabs(tabHost).getTabCount(); i++)
            ((TextView) tabs(tabHost).getChildTabViewAt(i)).setTextColor(color);
    }

    // Robolectric's TabHost shadow answers getTabWidget from the activity: the host's own strip is found by id.
    private static TabWidget tabs(TabHost tabHost) {
        return tabHost.findViewById(android.R.id.tabs);
    }

    public static void setTabVisibility2(TabHost tabHost, boolean visible, int index) {
        tabs(tabHost).getChildTabViewAt(index).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
