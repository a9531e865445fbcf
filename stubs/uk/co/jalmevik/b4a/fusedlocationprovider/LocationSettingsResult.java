// Stand-in for the fused location library's result of a location settings check.
package uk.co.jalmevik.b4a.fusedlocationprovider;

public class LocationSettingsResult {
    final LocationSettingsStatus status = new LocationSettingsStatus();

    public LocationSettingsStatus GetLocationSettingsStatus() {
        return status;
    }
}
