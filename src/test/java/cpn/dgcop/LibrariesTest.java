/*
 * Calls the bundled libraries the way the app's modules call them: waitforinternet's connectivity
 * events and ping parsing, FirstLib, the Circle zone check and SwitchButton. Caller plays the part
 * of an app class module. Its ba method makes a BA on main's activityBA with Caller's subs loaded,
 * so a library raising Net or switch events reaches the matching method, which records into got.
 * receiverRuns fixes the order the events need: the receiver's own loopers first, then the main
 * looper.
 */
package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.example.FirstLib;

import de.torviro.SwitchButtonWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import uk.co.jalmevik.b4a.circleobject.Circle;

/** The libraries, called as the app's modules call them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class LibrariesTest {
    /** A class module of the app's kind with the event subs a caller writes. */
    public static class Caller {
        /**
         * Events are recorded in arrival order, and the tests compare exact lists, so a repeated
         * or extra event fails.
         */
        final List<Object> got = new ArrayList<>();

        public void _net_oninitialized() {
            got.add("init");
        }

        /**
         * The parameters must match what the library passes, even though only status is kept.
         */
        public void _net_onreceived(String action, boolean wifiAvailable, boolean wifiConnected, boolean wifiRoaming,
                boolean mobileAvailable, boolean mobileConnected, boolean mobileRoaming, String status, boolean ping) {
            got.add(status);
        }

        public void _switch_oncheckedchanged(boolean value) {
            got.add(value);
        }

        BA ba(main m) {
            // loadHtSubs collects Caller's methods so the BA can find event subs by name.
            BA b = new BA(m.activityBA, this, null, "caller");
            b.loadHtSubs(Caller.class);
            return b;
        }
    }

    @Test
    public void waitforinternetRaisesItsEventsOnConnectivityChanges() throws Exception {
        main m = AppDriver.startMain();
        Caller c = new Caller();
        com.velreria.waitforinternet w = new com.velreria.waitforinternet();
        // The event name Net makes the library raise _net_oninitialized and _net_onreceived on
        // Caller.
        w.Initialize(c.ba(m), "Net");
        // The shadow starts connected, so the library reports internet before any change.
        assertTrue(w.isConnectedToInternet());
        // The phone loses its network: Wi-Fi and mobile both disconnected.
        ShadowConnectivityManager cm = shadowOf(m.getSystemService(ConnectivityManager.class));
        // Clearing the active network and disconnecting both Wi-Fi and mobile leaves nothing
        // connected.
        cm.setActiveNetworkInfo(null);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE})
            cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                    NetworkInfo.State.DISCONNECTED));
        m.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        receiverRuns();
        // Exactly one init event and then the no-connectivity status must arrive.
        assertEquals(List.of("init", "There's no network connectivity"), c.got);
        assertFalse(w.isConnectedToInternet());
    }

    @Test
    public void pingStatsGiveTheAverage() {
        com.velreria.waitforinternet w = new com.velreria.waitforinternet();
        // The average is the second field of the min/avg/max/mdev line: from 10.1/12.3/14.5/0.8
        // that is 12.3.
        assertEquals("12.3", w.getPingStats("1 packets transmitted, 1 received, 0% packet loss, time 0ms\n"
                + "rtt min/avg/max/mdev = 10.1/12.3/14.5/0.8 ms\n"));
        // With no rtt line the result is null, and the packet-loss text is kept in the static
        // pingError.
        assertNull(w.getPingStats("1 packets transmitted, 0 received, 100% packet loss, time 0ms\n"));
        assertEquals("100% packet loss", com.velreria.waitforinternet.pingError);
    }

    @Test
    public void firstLibAdds() {
        assertEquals(5, new FirstLib().add(2, 3));
    }

    @Test
    public void circleTellsWhetherAPositionIsInsideTheZone() {
        LocationWrapper centre = new LocationWrapper(), near = new LocationWrapper(), far = new LocationWrapper();
        // Initialize2 takes latitude and longitude as decimal-degree strings.
        centre.Initialize2("10.5", "-71.6");
        // 0.0027 degrees of latitude is about 300 m north of the centre, and 0.0063 degrees is
        // about 700 m, so one point lies on each side of the 500 radius.
        near.Initialize2("10.5027", "-71.6");
        far.Initialize2("10.5063", "-71.6");
        Circle zone = new Circle();
        zone.Initialize(centre.getObject(), 500.0);
        assertTrue(zone.Contains(near.getObject()));
        assertFalse(zone.Contains(far.getObject()));
    }

    @Test
    public void switchButtonRaisesItsChangeAsItagUsesIt() throws Exception {
        main m = AppDriver.startMain();
        Caller c = new Caller();
        BA ba = c.ba(m);
        // As a layout loads it: the view over the designer's base panel, with the designer's properties.
        SwitchButtonWrapper s = new SwitchButtonWrapper();
        s._initialize(ba, c, "switch");
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        // The base panel is put on main's activity first; DesignerCreateView then builds the
        // switch over it.
        m._activity.AddView(base.getObject(), 10, 10, 200, 60);
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        Map props = new Map();
        props.Initialize();
        // Value types count: Process, BackRadius and BackMeasureRatio are floats, and
        // AnimationDuration is an int.
        Object[] kv = {"TintColor", Color.BLUE, "Process", 0f, "Checked", false, "DrawDebugRect", false,
                "AnimationDuration", 250, "BackRadius", 12f, "BackMeasureRatio", 1.8f};
        for (int i = 0; i < kv.length; i += 2)
            props.Put(kv[i], kv[i + 1]);
        s.DesignerCreateView(base, lbl, props);
        // One click turns the unchecked switch on. After idle, the change event has carried true
        // and the process has reached 1.
        s.getObject().performClick();
        AppDriver.idle();
        assertEquals(List.of(true), c.got);
        assertEquals(1f, s.getProcess(), 0);
    }

    @Test
    public void waitforinternetOnAWifiOnlyTabletRaisesItsEvent() throws Exception {
        main m = AppDriver.startMain();
        Caller c = new Caller();
        // No reference to the library is kept, because its events reach the test through Caller.
        new com.velreria.waitforinternet().Initialize(c.ba(m), "Net");
        // A tablet with no mobile radio (Android has no mobile network info) loses its Wi-Fi.
        ShadowConnectivityManager cm = shadowOf(m.getSystemService(ConnectivityManager.class));
        cm.setActiveNetworkInfo(null);
        // A null mobile info is what Android gives on a device with no mobile radio, and the event
        // must still be raised.
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        m.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        receiverRuns();
        assertEquals(List.of("init", "There's no network connectivity"), c.got);
    }

    /** A caller's ping host, maybe slow: the ping (played here, no network) runs off the main thread. */
    @Test
    public void waitforinternetPingsOffTheMainThread() throws Exception {
        main m = AppDriver.startMain();
        Caller c = new Caller();
        List<Thread> pingedOn = new ArrayList<>();
        // ping is overridden to record its thread and return 0, so no network is used.
        com.velreria.waitforinternet w = new com.velreria.waitforinternet() {
            @Override
            public int ping(String host) {
                pingedOn.add(Thread.currentThread());
                return 0;
            }
        };
        // PingHost is set before Initialize, so a connectivity change leads to a ping.
        w.PingHost = "localhost";
        w.Initialize(c.ba(m), "Net");
        ShadowConnectivityManager cm = shadowOf(m.getSystemService(ConnectivityManager.class));
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi is connected and the broadcast reports connectivity, which is the case where a
        // ping is made.
        m.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        receiverRuns();
        assertEquals(1, pingedOn.size());
        assertNotEquals(Looper.getMainLooper().getThread(), pingedOn.get(0));
        // When connected, with a ping result of 0, the status is the empty string.
        assertEquals(List.of("init", ""), c.got);
    }

    /** The connectivity receiver runs on its own thread, then raises its event on the main one. */
    private static void receiverRuns() {
        // Every looper except the main one is idled first, because the receiver runs there; only
        // then is main idled to deliver the event it posted.
        for (Looper l : ShadowLooper.getAllLoopers())
            if (l != Looper.getMainLooper())
                shadowOf(l).idle();
        AppDriver.idle();
    }
}
