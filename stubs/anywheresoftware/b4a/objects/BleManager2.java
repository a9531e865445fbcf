// Stand-in for B4A's BLE library, the app's link to the iTAG keyfob: android.bluetooth LE does the work.
package anywheresoftware.b4a.objects;

import android.bluetooth.*;
import android.bluetooth.le.*;
import android.content.*;
import android.os.ParcelUuid;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.UUID;
import java.util.function.BooleanSupplier;

public class BleManager2 {
    public static final int STATE_UNSUPPORTED = 0, STATE_POWERED_OFF = 1, STATE_POWERED_ON = 2;
    private BA ba;
    private String ev;
    private BluetoothAdapter adapter;
    private BluetoothLeScanner scanner;
    private BluetoothGatt gatt;
    // GATT runs one operation at a time: an op returns true when it started and its callback will call done()
    private final ArrayDeque<BooleanSupplier> ops = new ArrayDeque<>();
    private boolean busy;
    private Map data = newMap();
    private BroadcastReceiver stateReceiver;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        ev = eventName.toLowerCase(BA.cul);
        adapter = ((BluetoothManager) ba.context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter != null && stateReceiver == null) {
            stateReceiver = new BroadcastReceiver() {
                public void onReceive(Context c, Intent i) {
                    raise("_statechanged", state(i.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)));
                }
            };
            ba.context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), Context.RECEIVER_EXPORTED);
        }
        raise("_statechanged", adapter == null ? STATE_UNSUPPORTED : state(adapter.getState()));
    }

    private static int state(int s) {
        return s == BluetoothAdapter.STATE_ON ? STATE_POWERED_ON : STATE_POWERED_OFF;
    }

    private void raise(String event, Object... args) {
        ba.raiseEventFromDifferentThread(this, null, 0, ev + event, false, args);
    }

    private static Map newMap() {
        Map m = new Map();
        m.Initialize();
        return m;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        public void onScanResult(int type, ScanResult r) {
            ScanRecord rec = r.getScanRecord();
            String name = rec != null && rec.getDeviceName() != null ? rec.getDeviceName() : r.getDevice().getName();
            Map adv = newMap();
            byte[] b = rec == null ? null : rec.getBytes();
            // advertising data: [length][type][data...] structures, keyed by type
            for (int i = 0; b != null && i + 1 < b.length && b[i] > 0; i += b[i] + 1) {
                byte[] v = new byte[Math.min(b[i] - 1, b.length - i - 2)];
                System.arraycopy(b, i + 2, v, 0, v.length);
                adv.Put(b[i + 1] & 0xff, v);
            }
            raise("_devicefound", name == null ? "" : name, r.getDevice().getAddress(), adv, (double) r.getRssi());
        }
    };

    public void Scan(List serviceUuids) {
        ArrayList<ScanFilter> filters = null; // null: every device
        if (serviceUuids.getObject() != null && !serviceUuids.getObject().isEmpty()) {
            filters = new ArrayList<>();
            for (Object u : serviceUuids.getObject())
                filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString((String) u)).build());
        }
        scanner = adapter.getBluetoothLeScanner();
        scanner.startScan(filters, new ScanSettings.Builder().build(), scanCallback);
    }

    public void StopScan() {
        if (scanner != null)
            scanner.stopScan(scanCallback);
    }

    public void Connect(String id) {
        ops.clear();
        busy = false;
        gatt = adapter.getRemoteDevice(id).connectGatt(ba.context, false, new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED)
                    g.discoverServices();
                else if (newState == BluetoothProfile.STATE_DISCONNECTED && g == gatt) {
                    g.close();
                    gatt = null;
                    raise("_disconnected");
                }
            }

            public void onServicesDiscovered(BluetoothGatt g, int status) {
                List l = new List();
                l.Initialize();
                for (BluetoothGattService s : g.getServices())
                    l.Add(s.getUuid().toString());
                raise("_connected", l);
            }

            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS)
                    data.Put(c.getUuid().toString(), value);
                done();
            }

            public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
                raise("_rssiavailable", status == BluetoothGatt.GATT_SUCCESS, (double) rssi);
                done();
            }
        });
    }

    // ReadData: the service's readable characteristics, then DataAvailable with what came back
    public synchronized void ReadData(String serviceUuid) {
        BluetoothGattService s = gatt.getService(UUID.fromString(serviceUuid));
        if (s != null)
            for (BluetoothGattCharacteristic c : s.getCharacteristics())
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0)
                    ops.add(() -> gatt.readCharacteristic(c));
        ops.add(() -> {
            raise("_dataavailable", serviceUuid, data);
            data = newMap();
            return false;
        });
        next();
    }

    public synchronized void ReadRemoteRssi() {
        ops.add(() -> gatt.readRemoteRssi());
        next();
    }

    public void Disconnect() {
        if (gatt == null)
            return;
        BluetoothGatt g = gatt;
        gatt = null;
        g.disconnect();
        g.close();
        raise("_disconnected");
    }

    private synchronized void done() {
        busy = false;
        next();
    }

    private synchronized void next() {
        // busy first: a callback may come before the op returns
        while (!busy && !ops.isEmpty() && gatt != null) {
            busy = true;
            if (!ops.poll().getAsBoolean())
                busy = false;
        }
    }
}
