package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

// Stand-in for B4A's Phone library: device state, SMS, phone ids, calls and wake locks.
public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public boolean IsAirplaneModeOn() {
        return Settings.Global.getInt(BA.applicationContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static class PhoneSms {
        public static void Send(String number, String text) {
            SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
        }
    }

    public static class PhoneId {
        private static TelephonyManager tm() {
            return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        }

        // Android refuses these ids to ordinary apps on recent versions: then "".
        public static String GetDeviceId() {
            try {
                String id = tm().getDeviceId();
                return id == null ? "" : id;
            } catch (SecurityException e) {
                return "";
            }
        }

        public static String GetSimSerialNumber() {
            try {
                String id = tm().getSimSerialNumber();
                return id == null ? "" : id;
            } catch (SecurityException e) {
                return "";
            }
        }
    }

    public static class PhoneCalls {
        public static Intent Call(String number) {
            return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        }
    }

    public static class PhoneWakeState {
        private PowerManager.WakeLock lock;

        public void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
            int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
            lock = pm.newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "B4A:KeepAlive");
            lock.acquire();
        }

        public void ReleaseKeepAlive() {
            if (lock != null && lock.isHeld()) lock.release();
            lock = null;
        }
    }
}
