package com.rootsoft.togglelibrary;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

// Stand-in for the Toggle library: switches WiFi, Bluetooth and mobile data as far as Android lets an app.
public class ToggleLibrary {
    private Context context;

    public void Initialize(BA ba) {
        context = ba.context;
    }

    private Context ctx() {
        return context != null ? context : BA.applicationContext;
    }

    public void TurnWiFiOn() {
        wifi(true);
    }

    public void TurnWiFiOff() {
        wifi(false);
    }

    private void wifi(boolean on) {
        ((WifiManager) ctx().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
    }

    public void TurnBluetoothOn() {
        ctx().getSystemService(BluetoothManager.class).getAdapter().enable();
    }

    public void TurnBluetoothOff() {
        ctx().getSystemService(BluetoothManager.class).getAdapter().disable();
    }

    // Only a system app may switch mobile data: ordinary apps get a SecurityException, ignored.
    public void TurnDataConnectionOn() {
        try {
            ((TelephonyManager) ctx().getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
        } catch (SecurityException e) {
        }
    }
}
