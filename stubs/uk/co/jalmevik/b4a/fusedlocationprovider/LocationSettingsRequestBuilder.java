// Stand-in for the fused location library's LocationSettingsRequest builder.
package uk.co.jalmevik.b4a.fusedlocationprovider;

import com.google.android.gms.location.LocationSettingsRequest;

public class LocationSettingsRequestBuilder {
    private LocationSettingsRequest request;

    public void Initialize() {
        request = new LocationSettingsRequest();
    }

    /**
     * The request is ignored here; Play services' builder adds it to the settings check.
     */
    public LocationSettingsRequestBuilder AddLocationRequest(com.google.android.gms.location.LocationRequest r) {
        return this;
    }

    // The stand-in's resolution opens the system settings, so there is no dialog to configure.
    public LocationSettingsRequestBuilder SetAlwaysShow(boolean always) {
        return this;
    }

    public LocationSettingsRequest Build() {
        return request;
    }
}
