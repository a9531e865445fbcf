/*
 * Robolectric tests for the botoncoordenadas screen, which main opens from its coordenadas button.
 * Each test writes a FAMILIA.db network file, starts the app through AppDriver and opens the
 * screen with open, which also checks where activity_resume stopped. The first test uses Spanish
 * qualifiers: it sends the position by SMS to the single member after three GPS fixes, then
 * reopens the screen and sends a single request. The second test, in English, shows that an empty
 * network leads to the network manager.
 */
package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class BotoncoordenadasTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The Family network as the network manager keeps it, with the given members (name, phone). */
    private void familyNetwork(String... members) {
        // FAMILIA.db goes in the files folder, in the same DBredes layout AppDriver.dbredes
        // writes, with no rows deleted.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), "FAMILIA.db"), null)) {
            db.execSQL("CREATE TABLE DBredes (ID INTEGER PRIMARY KEY, Contacto TEXT, Telefono TEXT)");
            // Members come as name and phone pairs and get IDs 1, 2 and so on, in order.
            for (int i = 0; i < members.length; i += 2)
                db.execSQL("INSERT INTO DBredes VALUES (NULL, ?, ?)", new Object[] {members[i], members[i + 1]});
        }
    }

    /** Main's "coordenadas" opens the screen; on resume it opens the database the hidden _dbname names. */
    private static ActivityController<botoncoordenadas> open(main m) {
        m._coordenadas.getObject().performClick();
        // setup creates, starts and resumes the screen with the intent main just started.
        ActivityController<botoncoordenadas> c = Robolectric.buildActivity(botoncoordenadas.class, shadowOf(m).getNextStartedActivity()).setup();
        AppDriver.idle();
        // Fails the test at once if activity_resume ran through or stopped somewhere else.
        assertEquals("SQLiteCantOpenDatabaseException in _activity_resume", AppDriver.stopIn("botoncoordenadas", "activity_resume"));
        return c;
    }

    private static void clickFirstContact(botoncoordenadas a) throws Exception {
        // The rows sit two first-children below the custom list's view; exactly one row is
        // expected, since the network has a single member.
        ViewGroup list = (ViewGroup) ((ViewGroup) a._clv3tab2._asview().getObject().getChildAt(0)).getChildAt(0);
        assertEquals(1, list.getChildCount());
        // Clicking the row picks that member as the recipient for the action button pressed
        // before.
        list.getChildAt(0).performClick();
        AppDriver.idle();
    }

    @Test
    public void findMeSendsThePositionAndLocateSendsARequest() throws Exception {
        // GPS is on and Wi-Fi off, so the later check shows that the search turned Wi-Fi on.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        familyNetwork("Ana", "5551234567");
        main m = AppDriver.startMain();
        ActivityController<botoncoordenadas> c = open(m);
        botoncoordenadas a = c.get();
        assertEquals("Envío y Pedido de Coordenadas", a.getTitle());
        assertTrue(a._button2coordenadasdondeestoy.getObject().getVisibility() == View.VISIBLE && a._button3coordenadassoloauno.getObject().getVisibility() == View.VISIBLE);

        a._button2coordenadasdondeestoy.getObject().performClick();
        clickFirstContact(a);
        // While it waits for fixes, the screen shows the searching label.
        assertTrue(a._labelbuscandocoordenadas.getObject().isShown());
        assertTrue(app.getSystemService(WifiManager.class).isWifiEnabled());
        // Three fixes a second apart; after them the SMS, the alert and the finish are checked.
        AppDriver.gpsFixes(3, 19.4326, -99.1332);
        // No stored SIM serial (its settings file is hidden), so no key: the text is "false".
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        assertEquals("5551234567", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("alerta-app @false", sms.getLastSentTextMessageParams().getText());
        // After sending, the GEO LOCALIZAR alert is shown and the screen finishes; the controller
        // is then taken through pause, stop and destroy before the screen is opened again.
        assertEquals("GEO LOCALIZAR", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();

        // Cleared so the next check sees only what the second screen sends.
        sms.clearLastSentTextMessageParams();
        a = open(m).get();
        a._button3coordenadassoloauno.getObject().performClick();
        clickFirstContact(a);
        assertEquals("5551234567", sms.getLastSentTextMessageParams().getDestinationAddress());
        // Sending a single request leaves the tab's exit button hidden.
        assertFalse(a._button1tab2salir.getObject().getVisibility() == View.VISIBLE);
    }

    @Test
    @Config(qualifiers = "en-w360dp-h640dp")
    public void anEmptyFamilyNetworkOffersTheNetworkManager() throws Exception {
        familyNetwork();
        main m = AppDriver.startMain();
        botoncoordenadas a = open(m).get();
        assertEquals("Find Me", a._button2coordenadasdondeestoy.getText());
        // Posted before the click: when the looper runs this task, it presses the positive button
        // of the dialog the click shows.
        BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        a._button2coordenadasdondeestoy.getObject().performClick();
        assertEquals("FAMILY NETWORK EMPTY", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The positive answer starts administradorredes and finishes this screen.
        assertEquals(administradorredes.class.getName(), AppDriver.nextScreen(a));
        assertTrue(a.isFinishing());
    }
}
