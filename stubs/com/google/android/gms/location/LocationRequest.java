// Stand-in for Google Play services' LocationRequest: the plain settings of a location request.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public long interval = 3600000;
    public int priority = 102;
    public float smallestDisplacement;
    public long expirationDuration; // 0: no expiration
}
