// Stand-in for the fused location library's LocationSettingsStates (only constructed by the app).
package uk.co.jalmevik.b4a.fusedlocationprovider;

public class LocationSettingsStates {
}
