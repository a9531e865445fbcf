// Stand-in for Google Play services' LocationRequest: the plain settings of a location request.
package com.google.android.gms.location;

public class LocationRequest {
    public long interval = 3600000;
    public float smallestDisplacement;
    public long expirationDuration; // 0: no expiration
}
