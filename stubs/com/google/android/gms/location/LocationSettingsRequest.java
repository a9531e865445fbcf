// Stand-in for Google Play services' LocationSettingsRequest: keeps nothing, as the check looks only at the device's settings.
package com.google.android.gms.location;

public class LocationSettingsRequest {
}
