package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class UbicarenmapaTest {
    private static final String SIM = "8934071100287654321";

    private ActivityController<ubicarenmapa> screen;

    /** administradorredes' new network: the name in REDUBICARENMAPA.CFG, then the map screen; a GPS fix comes in. */
    private ubicarenmapa open() throws Exception {
        ubicarenmapa u = start();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.4489);
        here.setLongitude(-70.6693);
        here.setTime(System.currentTimeMillis());
        shadowOf(u.getSystemService(LocationManager.class)).simulateLocation(here);
        AppDriver.idle();
        return u;
    }

    /** The map screen opened as open() does, before any location update has come. */
    private ubicarenmapa start() throws Exception {
        main m = AppDriver.startMain();
        TelephonyManager tm = m.getSystemService(TelephonyManager.class);
        shadowOf(tm).setDeviceId("356938035643809");
        shadowOf(tm).setSimSerialNumber(SIM);
        LocationManager lm = m.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppDriver.file("REDUBICARENMAPA.CFG", "Vecinos").Close();
        screen = Robolectric.buildActivity(ubicarenmapa.class, new Intent(m, ubicarenmapa.class)).setup();
        for (int i = 0; i < 5; i++)
            AppDriver.idle();
        return screen.get();
    }

    private static void click(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
        v.getObject().performClick();
        AppDriver.idle();
    }

    @Test
    public void automaticAreaIsConfirmedAndSaved() throws Exception {
        ubicarenmapa u = open();
        assertEquals("Vecinos", ubicarenmapa._networkname);
        assertFalse(File.Exists(File.getDirInternal(), "REDUBICARENMAPA.CFG"));

        click(u._locationbutton);
        Marker pin = u._marker.getObject();
        assertAt(-33.4489, -70.6693, pin.position);
        assertTrue(pin.draggable && u._locationcorrecto.getObject().getVisibility() == View.VISIBLE && u._imageview1diana.getObject().getVisibility() == View.VISIBLE);
        click(u._locationincorrecto);
        assertTrue(AppDriver.message().startsWith("Vuelva a intentarlo"));

        click(u._locationcorrecto);
        List<Circle> circles = field(u._googlemap.getObject(), "circles");
        assertEquals(2, circles.size());
        assertEquals(250, circles.get(0).radius, 0);
        assertEquals(500, circles.get(1).radius, 0);
        assertAt(-33.4489, -70.6693, circles.get(1).center);
        assertEquals("RED Vecinos", ((Marker) ubicarenmapa._markers.Get(0)).snippet);
        assertTrue(AppDriver.message().startsWith("El color naranja"));

        BA.handler.post(() -> AppDriver.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        u._locationbuttonsalir.getObject().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDriver.message().startsWith("Estamos listos") && u.isFinishing());
        RandomAccessFile f = new RandomAccessFile();
        f.Initialize(File.getDirInternal(), "Vecinos.radius", true);
        assertEquals(-33.4489, (Double) f.ReadEncryptedObject(SIM, f.CurrentPosition), 1e-9);
        assertEquals(-70.6693, (Double) f.ReadEncryptedObject(SIM, f.CurrentPosition), 1e-9);
        f.Close();
        assertTrue(File.Exists(File.getDirInternal(), "Vecinos.admin"));
    }

    @Test
    public void manualPointIsDraggedAndFinished() throws Exception {
        ubicarenmapa u = open();
        click(u._imageview1diana);
        assertTrue(AppDriver.message().startsWith("Ej.: RED Mis Vecinos"));
        click(u._locationbuttonsalir);
        assertTrue(AppDriver.message().startsWith("Disculpe pero no ha indicado") && !u.isFinishing());
        u.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDriver.idle();
        assertTrue(u._toastmessage._lbl.getText().contains("Debe Ubicar en el MAPA") && !u.isFinishing());

        click(u._locationbuttonmanual);
        assertTrue(u._locationfinalizodeubicarmanualmente.getObject().getVisibility() == View.VISIBLE);
        GoogleMap map = u._googlemap.getObject();
        LatLng start = map.getCameraPosition().target;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 160, 0));
        LatLng point = map.getCameraPosition().target;
        assertNotEquals(start.latitude, point.latitude, 0.1);

        click(u._locationfinalizodeubicarmanualmente);
        List<Circle> circles = field(map, "circles");
        assertEquals(2, circles.size());
        assertAt(point.latitude, point.longitude, circles.get(1).center);
        assertTrue(ubicarenmapa._locationconfirmed);
    }

    @Test
    public void automaticUsesTheLastKnownLocationBeforeAnyUpdate() throws Exception {
        ubicarenmapa u = start();
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(10.4806);
        last.setLongitude(-66.9036);
        shadowOf(u.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        click(u._locationbutton);
        assertAt(10.4806, -66.9036, u._marker.getObject().position);
    }

    @Test
    public void manualKeepsOneLayoutAndPutsThePointOnTheShownMap() throws Exception {
        ubicarenmapa u = open();
        GoogleMap map = u._googlemap.getObject();
        int views = ((ViewGroup) u._activity.getObject()).getChildCount();
        click(u._locationbuttonmanual);
        assertEquals(views, ((ViewGroup) u._activity.getObject()).getChildCount());
        assertTrue(map == u._googlemap.getObject() && map == u._marker.getObject().map);
        assertAt(54.0357693, -1.1446308, map.getCameraPosition().target);
    }

    @Test
    public void resumeKeepsTheMapWhereTheUserLeftIt() throws Exception {
        ubicarenmapa u = open();
        click(u._locationbuttonmanual);
        GoogleMap map = u._googlemap.getObject();
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 160, 0));
        click(u._locationfinalizodeubicarmanualmente);
        LatLng point = map.getCameraPosition().target;
        screen.pause().resume();
        AppDriver.idle();
        assertAt(point.latitude, point.longitude, map.getCameraPosition().target);
    }

    private static void assertAt(double lat, double lon, LatLng p) {
        assertEquals(lat, p.latitude, 1e-9);
        assertEquals(lon, p.longitude, 1e-9);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
