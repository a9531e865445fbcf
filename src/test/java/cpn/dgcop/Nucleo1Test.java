package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.SmsManager;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class Nucleo1Test {
    @Test
    public void atBootLocationSettingsOpenTheGpsOffScreenAndAFixIsTaken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.startMain();
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        new nucleo1.nucleo1_BR().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppDriver.runStartedServices();
        AppDriver.idle();
        // Service_Start stops reading its flag file (nucleo1.java:555, name hidden): no reschedule.
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
        // The fused provider's settings check (GPS off) opens the GPS-off screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(gps_apagado_pantalla_usuario.class.getName(), next.getComponent().getClassName());
        gps_apagado_pantalla_usuario screen = Robolectric.buildActivity(gps_apagado_pantalla_usuario.class, next).setup().get();
        AppDriver.idle();
        assertTrue(((TextView) screen.layout.getChildAt(2)).getText().toString().startsWith("La ubicación (GPS)"));
        screen.layout.getChildAt(4).performClick(); // botonexit, "Salir"
        assertTrue(screen.isFinishing());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(-34.6);
        fix.setLongitude(-58.4);
        fix.setAccuracy(20);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        AppDriver.idle();
        assertEquals(-34.6, nucleo1._ultimalatitud, 0);
        // The privacy mode then stores the coordinates in a file whose name is hidden (nucleo1.java:429): no SMS.
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    @Test
    public void maximumPrivacyKeepsThePlaceholdersInTheCoordinatesFile() throws Exception {
        AppDriver.startMain();
        // A fix taken in maximum privacy mode; the coordinates file's name is hidden (nucleo1.java:429).
        nucleo1._coordinatesfilename = "coordenadas.cfg";
        nucleo1._serviceflagfilename = "bandera.cfg";
        nucleo1._codigoximei = Phone.PhoneId.GetDeviceId();
        nucleo1._modogeocalizacion_privacidad = "PRIVACIDADMAXIMA";
        nucleo1._ultimalatitud = -34.6;
        nucleo1._applyprivacitymode();
        RandomAccessFile f = AppDriver.file("coordenadas.cfg");
        assertEquals("0", f.ReadEncryptedObject(nucleo1._codigoximei, 0));
        f.Close();
    }

    @Test
    public void familyAlertReachesTheContactsAfterAShortNumber() throws Exception {
        AppDriver.startMain();
        // The Family network as the emergency step reads it: an empty and a short number before a full one.
        AppDriver.dbredes("FAMILIA.db", 0, "Ana", "", "Luis", "112", "Eva", "5550103");
        nucleo1._sql1.Initialize(File.getDirInternal(), "FAMILIA.db", true, "", File.getDirAssets());
        nucleo1._loadnetworkids();
        nucleo1._sendemergencysms();
        assertEquals("5550103", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
    }
}
