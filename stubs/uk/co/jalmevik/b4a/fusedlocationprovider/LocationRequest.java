// Stand-in for the fused location library's LocationRequest wrapper.
package uk.co.jalmevik.b4a.fusedlocationprovider;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationRequest extends AbsObjectWrapper<com.google.android.gms.location.LocationRequest> {
    public void Initialize() {
        setObject(new com.google.android.gms.location.LocationRequest());
    }

    public LocationRequest SetInterval(long ms) {
        getObject().interval = ms;
        return this;
    }

    /**
     * Priority is ignored here; Play services' LocationRequest stores it to choose accuracy.
     */
    public LocationRequest SetPriority(int priority) {
        return this;
    }

    public LocationRequest SetSmallestDisplacement(float meters) {
        getObject().smallestDisplacement = meters;
        return this;
    }

    public LocationRequest SetExpirationDuration(long ms) {
        getObject().expirationDuration = ms;
        return this;
    }
}
