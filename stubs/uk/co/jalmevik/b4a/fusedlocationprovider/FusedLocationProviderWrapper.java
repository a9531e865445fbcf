// Stand-in for Google Play services' fused location provider, over android.location.LocationManager.
package uk.co.jalmevik.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import com.google.android.gms.location.LocationSettingsRequest;

public class FusedLocationProviderWrapper {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private BA ba;
    private String event;
    private LocationManager lm;
    private final LocationListener listener = l -> ba.raiseEvent(this, event + "_locationchanged", AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), l));
    private final Runnable expire = () -> lm.removeUpdates(listener);

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        event = eventName.toLowerCase();
        lm = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    /**
     * Always raises ConnectionSuccess on the next handler pass; Play services connects
     * asynchronously and can report a failed connection instead.
     */
    public void Connect() {
        BA.handler.post(() -> ba.raiseEvent(this, event + "_connectionsuccess"));
    }

    public void Disconnect() {
        BA.handler.removeCallbacks(expire);
        lm.removeUpdates(listener);
    }

    /**
     * No priority is read here; each provider enabled at call time gets the interval and
     * displacement, and expiry is a timer that removes updates.
     */
    public void RequestLocationUpdates(com.google.android.gms.location.LocationRequest r) {
        Disconnect();
        for (String p : PROVIDERS)
            if (lm.isProviderEnabled(p))
                lm.requestLocationUpdates(p, r.interval, r.smallestDisplacement, listener, Looper.getMainLooper());
        if (r.expirationDuration > 0) BA.handler.postDelayed(expire, r.expirationDuration);
    }

    // The newer of the GPS and network providers' last fixes (an uninitialized wrapper when none).
    public LocationWrapper GetLastKnownLocation() {
        Location best = null;
        for (String p : PROVIDERS) {
            Location l = lm.getLastKnownLocation(p);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), best);
    }

    // SUCCESS (0) when the GPS provider is on, else RESOLUTION_REQUIRED (6).
    public void CheckLocationSettings(LocationSettingsRequest request) {
        LocationSettingsResult result = new LocationSettingsResult();
        result.status.code = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 0 : 6;
        BA.handler.post(() -> ba.raiseEvent(this, event + "_locationsettingschecked", result));
    }
}
