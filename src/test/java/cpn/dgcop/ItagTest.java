/*
 * Runs the iTAG path that starts from main's menu. The shadow Bluetooth adapter is switched on
 * with one scan result, and the itag screen is opened at menu index 3. Because itag stops at its
 * first line, the test starts the nucleo5 service itself. The service picks up the scan result,
 * stores the tag's address in starter and its RSSI in itag, and calls back into itag's progress
 * dialog. A GATT connection is then played with a battery service, so the read and the connected
 * flag can be checked. All state is static in starter, itag and nucleo5, or held by the shadows.
 */
package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import anywheresoftware.b4a.objects.streams.File;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class ItagTest {
    @Test
    public void itagFromTheMenuAndNucleo5FindConnectAndReadTheTag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        main m = AppDriver.startMain();
        // The device: Bluetooth on, an iTAG in range (its name padded as nucleo5 matches it).
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BluetoothDevice tag = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
        shadowOf(tag).setName("iTAG            ");
        // The RSSI of -60 given here is the value itag later holds as the string "-60".
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(tag, null, -60, 0));

        itag screen = AppDriver.openFromMenu(m, 3, itag.class);
        // itag stops on its first line (itag.java:422): the armed-state file's name is hidden ("").
        assertEquals(0, screen.layout.getChildCount());
        // itag stopped before starting anything, so no service is queued.
        assertNull(shadowOf(app).peekNextStartedService());

        // nucleo5, started as itag's next line would start it.
        app.startService(new Intent(app, nucleo5.class));
        // runStartedServices runs the queued service, and idle then delivers the work it posted to
        // the main looper.
        AppDriver.runStartedServices();
        AppDriver.idle();
        assertEquals("POWERED ON", nucleo5._statetext);
        Notification n = shadowOf(nucleo5.mostCurrent).getLastForegroundNotification();
        // The foreground notification's small icon must be the app's drawable named icon.
        assertEquals(app.getResources().getIdentifier("icon", "drawable", app.getPackageName()), n.getSmallIcon().getResId());
        assertEquals(tag.getAddress(), starter._id_ram);
        assertEquals("-60", itag._rssivalue);
        // The call back into itag: its progress dialog while the tag's data is read.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());

        // The service's first GATT to the tag; the battery service is added before the connection
        // is notified, so discovery finds it.
        BluetoothGatt gatt = shadowOf(tag).getBluetoothGatts().get(0);
        // These are the standard Bluetooth battery service and battery level UUIDs.
        BluetoothGattService battery = new BluetoothGattService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), 0);
        BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        level.setValue(new byte[] {80});
        battery.addCharacteristic(level);
        shadowOf(gatt).addDiscoverableService(battery);
        shadowOf(gatt).notifyConnection(tag.getAddress());
        AppDriver.idle();
        assertTrue(nucleo5._connected);
        // The service read back the 80 set above, which shows it read the battery level
        // characteristic.
        assertEquals(80, shadowOf(gatt).getLatestReadBytes()[0]);
        // DataAvailable stops reading the armed-state file (nucleo5.java:239): no alert, no RSSI poll.
        assertFalse(File.Exists(File.getDirInternal(), "BOTON.CFG"));
        // No alarm is scheduled, so no RSSI polling was set up.
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }
}
