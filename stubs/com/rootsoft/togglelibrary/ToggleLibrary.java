package com.rootsoft.togglelibrary;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

// Stand-in for the Toggle library: switches WiFi, Bluetooth and mobile data as far as Android lets an app.
public class ToggleLibrary {
    public void Initialize(BA ba) {
    }

    public void TurnWiFiOn() {
        wifi(true);
    }

    public void TurnWiFiOff() {
        wifi(false);
    }

    private void wifi(boolean on) {
        ((WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
    }

    public void TurnBluetoothOn() {
        BA.applicationContext.getSystemService(BluetoothManager.class).getAdapter().enable();
    }

    public void TurnBluetoothOff() {
        BA.applicationContext.getSystemService(BluetoothManager.class).getAdapter().disable();
    }

    // Only a system app may switch mobile data: ordinary apps get a SecurityException, ignored.
    public void TurnDataConnectionOn() {
        try {
            ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
        } catch (SecurityException e) {
        }
    }
}
