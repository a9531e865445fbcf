// B4A GPS library stand-in: wraps an android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;
import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    public void Initialize() {
        setObject(new Location(""));
    }

    // Latitude and longitude in degrees, either decimal or "degrees:minutes".
    public void Initialize2(String latitude, String longitude) {
        Initialize();
        getObject().setLatitude(Location.convert(latitude));
        getObject().setLongitude(Location.convert(longitude));
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    public float getAccuracy() {
        return getObject().getAccuracy();
    }

    public boolean getAccuracyValid() {
        return getObject().hasAccuracy();
    }

    public float getSpeed() {
        return getObject().getSpeed();
    }

    public long getTime() {
        return getObject().getTime();
    }

    public float DistanceTo(Location other) {
        return getObject().distanceTo(other);
    }
}
