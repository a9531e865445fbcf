/*
 * Calls the app's class modules on a started main, each initialized with main's activityBA as its
 * callers do. posted reads notification 1 from the shadow NotificationManager, so each new post
 * replaces the one before, and opens gives the activity class its content intent targets.
 * storedOnline reads back the flag waitforinternet writes, decrypted with the device id. ok
 * presses the latest dialog's positive button and idles so the dialog's action runs before the
 * test goes on.
 */
package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import b4a.example.osver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** The class modules, called on a started main as their callers call them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class ModulesTest {
    private static Notification posted() {
        // Every notification these modules post uses id 1, so this is always the latest one.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(1);
    }

    private static String opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void notificadorPostsTheNetworkAndPushNotifications() throws Exception {
        main m = AppDriver.startMain();
        notificador n = new notificador();
        n._initialize(m.activityBA);
        // Initializing alone leaves reportepolicial.mp3 in the default external folder.
        assertTrue(File.Exists(File.getDirDefaultExternal(), "reportepolicial.mp3"));

        n._shownetworknotification("Red Familia", "t", "Mensaje", "Texto", "info", "sub");
        Notification a = posted();
        assertEquals("Notificación de RED DE PROTECCIÓN CIUDADANA", a.tickerText);
        assertTrue(a.extras.containsKey(Notification.EXTRA_PICTURE) && a.getSmallIcon() != null);
        // With no stored invitation, a network notification opens chatbox.
        assertEquals(chatbox.class.getName(), opens(a));

        // A stored invitation leads to the invitation screen.
        AppDriver.file(".invitacionREDrecibida.cfg", "Vecinos", "b", "c", "d").Close();
        n._shownetworknotification("Red Vecinos", "t", "Invitación", "Texto", "info", "sub");
        assertEquals(aceptarinvitacionred.class.getName(), opens(posted()));
        // With a network of the user's own whose contact is not the invitation's, the network is fetched.
        AppDriver.dbredes("DBredesCustom.db", 0, "Familia", "5550101");
        n._shownetworknotification("Red Vecinos", "t", "Invitación", "Texto", "info", "sub");
        // In this case no notification opens the fetch screen: main starts it directly.
        assertEquals(descargarred.class.getName(), AppDriver.nextScreen(m));
        // The module's database connection is closed again after the check.
        assertFalse(n._database.IsInitialized());

        n._showpushnotification("Reporte", "t", "Policía", "Texto", "info", "sub");
        assertEquals(pushnotificacionrecibida.class.getName(), opens(posted()));
        // The title reaches the push screen through its static field.
        assertEquals("Reporte", pushnotificacionrecibida._notificationtitle);
    }

    @Test
    public void ciudadSaysWhetherTheStoredPointIsInsideTheZone() throws Exception {
        main m = AppDriver.startMain();
        ciudadcondgcop911 c = new ciudadcondgcop911();
        // The latitude and longitude come first and the other four fields are empty. The point is
        // read again on each _getview call, so rewriting the file changes the answer without
        // reinitializing.
        AppDriver.file(".Donde_Estas.sms", "10.2", "-72.1", "", "", "", "").Close();
        c._initialize(m.activityBA);
        assertTrue(c._getview());
        AppDriver.file(".Donde_Estas.sms", "4.6", "-74.1", "", "", "", "").Close();
        assertFalse(c._getview());
    }

    private static boolean storedOnline() throws Exception {
        RandomAccessFile f = AppDriver.file("HayInternetArchivo.cfg");
        // The flag is the encrypted object at position 0, keyed by the device id.
        boolean online = (Boolean) f.ReadEncryptedObject(Phone.PhoneId.GetDeviceId(), 0);
        f.Close();
        return online;
    }

    @Test
    public void waitforinternetStoresWhetherThePhoneIsOnline() throws Exception {
        main m = AppDriver.startMain();
        waitforinternet w = new waitforinternet();
        w._initialize(m.activityBA);
        // The shadow starts online, and the field and the stored flag must agree.
        assertTrue(w._hayinternet && storedOnline());
        shadowOf(m.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network, _updatestatus must clear the field and rewrite the stored flag
        // as false.
        w._updatestatus();
        assertFalse(w._hayinternet || storedOnline());
    }

    @Test
    public void osverNamesTheSdk() throws Exception {
        main m = AppDriver.startMain();
        osver o = new osver();
        o._initialize(m.activityBA);
        assertEquals(35, o._whatsdknr());
        assertEquals("Android 6.0.1 Marshmallow", o._sdkname());
    }

    private static AlertDialog ok() {
        AlertDialog d = AppDriver.dialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the action queued by the OK button run before the caller checks it.
        AppDriver.idle();
        return d;
    }

    @Test
    public void msgboxdwkDialogsAndTheirOkActions() throws Exception {
        main m = AppDriver.startMain();
        msgboxdwk d = new msgboxdwk();
        d._initialize(m.activityBA);
        d._showwarningprompt("Datos Incompletos", "Falta un campo");
        assertEquals("Falta un campo", AppDriver.message());
        assertFalse(ok().isShowing());
        // The warning's OK only closes the dialog and starts no screen.
        assertNull(shadowOf(m).getNextStartedActivity());

        d._showphotodialog("TOMAR FOTO", "Tome una sola foto");
        ok();
        assertEquals(camara.class.getName(), AppDriver.nextScreen(m));
        d._showgpsmessagedialog("GPS", "Encienda el GPS");
        ok();
        assertEquals(mensajemoyejuo.class.getName(), AppDriver.nextScreen(m));
        d._showreddialog("ERROR", "La aplicación se cerrará");
        ok();
        // The red dialog's OK kills the process; ShadowProcess records the kill instead of ending
        // the test run.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void mytoastmessageshowSlidesItsBannerInAndOut() throws Exception {
        main m = AppDriver.startMain();
        mytoastmessageshow t = new mytoastmessageshow();
        // main's activity root is wrapped as a PanelWrapper, so the banner is added to main's
        // screen.
        t._initialize(m.activityBA, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) m._activity.getObject()));
        t._show("Red guardada", 3, true);
        // The banner's text is prefixed with two spaces.
        assertEquals("  Red guardada", t._lbl.getText());
        // With true as the third argument, the background is a ColorDrawable of exactly this
        // color.
        assertEquals(0xff49b125, ((ColorDrawable) t._pnl.getObject().getBackground()).getColor());
        assertEquals(0, t._pnl.getTop());
        // Advancing 4 seconds, past the 3 given to _show, lets the slide-out run; a negative top
        // means the banner moved above the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(t._pnl.getTop() < 0);
    }

    // A ray through the tip (4,2) of the triangle meets two edges there; the tip is counted once.
    @Test
    public void graphicsPointLevelWithAVertexIsInside() throws Exception {
        main m = AppDriver.startMain();
        // The vertex x and y arrays give the triangle (0,0), (4,2), (0,4), and the point tested is
        // x 1, y 2.
        assertTrue(graphics._ispointinpolygon(m.activityBA, new double[] {0, 4, 0}, new double[] {0, 2, 4}, 1, 2));
    }
}
