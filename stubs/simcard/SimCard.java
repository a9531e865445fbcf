package simcard;

import android.content.Context;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.phone.Phone;

// Stand-in for the SimCard library: SIM and network facts from TelephonyManager.
public class SimCard {
    private TelephonyManager tm;

    public void Initialize(BA ba) {
        tm = (TelephonyManager) ba.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String GetNetworkCountryIso() {
        return tm.getNetworkCountryIso();
    }

    public String GetSubscriberId() {
        return Phone.idOrEmpty(tm::getSubscriberId);
    }
}
