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
import java.util.function.Supplier;

// Stand-in for B4A's Phone library: device state, SMS, phone ids, calls and wake locks.
public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public boolean IsAirplaneModeOn() {
        return Settings.Global.getInt(BA.applicationContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    // Android refuses the phone's ids to ordinary apps on recent versions: then "" (also used by SimCard).
    public static String idOrEmpty(Supplier<String> id) {
        try {
            String s = id.get();
            return s == null ? "" : s;
        } catch (SecurityException e) {
            return "";
        }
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

        public static String GetDeviceId() {
            return idOrEmpty(() -> tm().getDeviceId());
        }

        public static String GetSimSerialNumber() {
            return idOrEmpty(() -> tm().getSimSerialNumber());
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
