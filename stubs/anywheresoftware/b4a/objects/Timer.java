// Stand-in for B4A's Timer: raises <event>_tick every interval on the main thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled)
                return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, event);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean value) {
        BA.handler.removeCallbacks(tick);
        enabled = value;
        if (value)
            BA.handler.postDelayed(tick, interval);
    }
}
