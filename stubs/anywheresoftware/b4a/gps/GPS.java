// B4A GPS library stand-in: GPS fixes and satellite status from android.location.LocationManager.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

public class GPS {
    private BA ba;
    private String event;
    private LocationManager lm;
    private final LocationListener listener = l -> ba.raiseEvent(this, event + "_locationchanged", AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), l));
    private final GnssStatus.Callback status = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus s) {
            ArrayList<Object> sats = new ArrayList<>();
            for (GpsSatellite g : GpsStatus.create(s, 0).getSatellites()) sats.add(g);
            ba.raiseEvent(GPS.this, event + "_gpsstatus", AbsObjectWrapper.ConvertToWrapper(new List(), sats));
        }
    };

    public void Initialize(String eventName) {
        event = eventName.toLowerCase();
        lm = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the _locationchanged and _gpsstatus events are raised here; B4A's GPS also raises
     * UserEnabled when the GPS provider is switched on or off.
     */
    public void Start(BA ba, long minTime, float minDistance) {
        this.ba = ba;
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, listener, Looper.getMainLooper());
        lm.registerGnssStatusCallback(status, BA.handler);
    }

    public void Stop() {
        lm.removeUpdates(listener);
        lm.unregisterGnssStatusCallback(status);
    }
}
