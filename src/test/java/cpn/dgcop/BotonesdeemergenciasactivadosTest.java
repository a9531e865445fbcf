/*
 * Drives the emergency-alert screen through Robolectric. Each test starts main with AppDriver,
 * clicks one of its buttons and builds botonesdeemergenciasactivados from the intent main started.
 * It then idles so the screen's create and resume code has run before anything is asserted. The
 * tests share state only through the app's files folder and the shadow LocationManager,
 * WifiManager and SmsManager. The first test follows the GPS path from three fixes to the read of
 * the networks. The others seed FAMILIA.db with AppDriver.dbredes and check the call and SMS
 * results of _showemergencydialog.
 */
package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.SmsManager;

import anywheresoftware.b4a.BA;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class BotonesdeemergenciasactivadosTest {
    @Test
    public void panicButtonTakesThreeFixesThenOpensTheHiddenNetworkDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = app.getSystemService(LocationManager.class);
        // The GPS provider is enabled before main starts, because the screen's first location
        // request is read at index 0 below and must exist by then.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // Wi-Fi starts off, so the assertTrue after setup shows that the screen itself turned it
        // on.
        wifi.setWifiEnabled(false);
        main m = AppDriver.startMain();
        // getObject gives the Android view under the wrapper, so performClick runs main's click
        // sub, which leaves the screen's intent on main's shadow.
        m._botonpanico.getObject().performClick();
        // The intent main started is handed to buildActivity, so the screen sees the same extras;
        // setup runs it through create, start and resume.
        botonesdeemergenciasactivados a = Robolectric.buildActivity(botonesdeemergenciasactivados.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        AppDriver.idle();
        // Wi-Fi on for the fix, a fix a second asked for, the Family network's database opened on resume.
        assertTrue(wifi.isWifiEnabled());
        assertEquals(1000, shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());
        assertTrue(new File(app.getFilesDir(), "FAMILIA.db").exists());

        // After two of the three fixes the screen is still collecting, so Wi-Fi must still be on;
        // only the number of fixes matters, not the position.
        AppDriver.gpsFixes(2, 19.4326, -99.1332);
        assertTrue(wifi.isWifiEnabled());
        AppDriver.gpsFixes(1, 19.4326, -99.1332);
        // The third fix ends the updates, turns Wi-Fi off and reads the networks from the database that
        // the hidden _dbfilepath names: "" is the app's folder, which SQLite cannot open.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        assertFalse(wifi.isWifiEnabled());
        // stopIn gives the exception that ended the named module's event, together with the sub it
        // was thrown in.
        assertEquals("SQLiteCantOpenDatabaseException in _initializedata",
                AppDriver.stopIn("botonesdeemergenciasactivados", "fusedlocationprovider1_locationchanged"));
        // The failed read leaves the shadow SmsManager with no sent message, and the screen is not
        // finishing.
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertFalse(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "en-w360dp-h640dp")
    public void noFamilyNetworkYesPlacesTheEmergencyCall() throws Exception {
        // No contact values are passed, so the Family database exists but holds no contacts.
        File family = AppDriver.dbredes("FAMILIA.db", 0);
        main m = AppDriver.startMain();
        m._imagepolicia.getObject().performClick();
        botonesdeemergenciasactivados a = Robolectric.buildActivity(botonesdeemergenciasactivados.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        AppDriver.idle();
        // The Family network's file is gone (the screen keeps it open); the user answers YES to "call".
        assertTrue(family.delete());
        // The dialog is modal: _showemergencydialog does not return until it is answered, so the
        // YES click is posted to BA.handler beforehand and runs while the dialog waits.
        BA.handler.post(() -> AppDriver.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        botonesdeemergenciasactivados._showemergencydialog();
        assertEquals("No data on the FAMILY Network, no contacts to send messages Alerts ", AppDriver.message());
        // The call intent is started by the alert screen, not by main, so it is read from the
        // screen's shadow.
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:999", call.getDataString());
    }

    /** The alert screen opened from the panic button, then its alerts sent to the Family network. */
    private static String alertTheFamily() throws Exception {
        main m = AppDriver.startMain();
        m._botonpanico.getObject().performClick();
        Robolectric.buildActivity(botonesdeemergenciasactivados.class, shadowOf(m).getNextStartedActivity()).setup();
        AppDriver.idle();
        botonesdeemergenciasactivados._showemergencydialog();
        // Only the last SMS destination is returned, so with several contacts this tells which
        // contact was messaged last.
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress();
    }

    @Test
    public void everyFamilyContactIsAlertedWhateverItsId() throws Exception {
        // Three contacts added, the first two removed: the one left has ID 3.
        AppDriver.dbredes("FAMILIA.db", 3, "Ana", "5551111111", "Luis", "5552222222", "Eva", "5553333333");
        // One contact remains, so the alert must reach it even though its ID is not 1.
        assertEquals("5553333333", alertTheFamily());
    }

    @Test
    public void familyAlertReachesTheContactsAfterAShortNumber() throws Exception {
        // An empty number and a three-digit one come first; the assertion passes only if sending
        // goes on past them to the last contact.
        AppDriver.dbredes("FAMILIA.db", 0, "Ana", "", "Luis", "112", "Eva", "5553333333");
        assertEquals("5553333333", alertTheFamily());
    }
}
