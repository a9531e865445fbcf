package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.util.ArrayList;

// Stands in for Google Analytics, which cannot be had here: it only keeps the screen views sent.
public class AnalyticsTracker {
    public static final java.util.List<String> ScreenViews = new ArrayList<>();
    private boolean initialized;

    public void Initialize(BA ba) {
        initialized = true;
    }

    public boolean IsInitialized() {
        return initialized;
    }

    public void SendScreenView(String screen) {
        ScreenViews.add(screen);
    }
}
