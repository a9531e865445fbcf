package simcard;

import android.content.Context;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

// Stand-in for the SimCard library: SIM and network facts from TelephonyManager.
public class SimCard {
    private TelephonyManager tm;

    public void Initialize(BA ba) {
        tm = (TelephonyManager) ba.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String GetNetworkCountryIso() {
        return tm.getNetworkCountryIso();
    }

    // Android refuses the subscriber id to ordinary apps on recent versions: then "".
    public String GetSubscriberId() {
        try {
            String id = tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}
