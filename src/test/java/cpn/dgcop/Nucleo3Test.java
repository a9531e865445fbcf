package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class Nucleo3Test {
    @Test
    public void atBootTheRunCounterIsRaisedAndStopsAtItsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.startMain();
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setDeviceId("356938035643809");
        shadowOf(tm).setSubscriberId("722310123456789");

        new nucleo3.nucleo3_BR().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppDriver.runStartedServices();
        AppDriver.idle();
        assertEquals("356938035643809", nucleo3._st_id_dispositivo);
        assertEquals(1, nucleo3._executioncount);
        // Writing the counter opens a file whose name is hidden (nucleo3.java:221): the SIM check and its SMS are not reached.
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    @Test
    public void simChangeAlertReachesTheContactsAfterAShortNumber() throws Exception {
        AppDriver.startMain();
        // The network's contacts as the SIM check finds them (its database name is hidden): an empty and a
        // short number before a full one.
        AppDriver.dbredes("red.db", 0, "Ana", "", "Luis", "112", "Eva", "5550103");
        nucleo3._sql_cipher.Initialize(File.getDirInternal(), "red.db", true, "", File.getDirAssets());
        nucleo3._readdatabase_buscar();
        nucleo3._sendpending = true;
        nucleo3._showentry_buscar();
        assertEquals("5550103", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
    }
}
