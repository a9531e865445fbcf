// Stand-in for Google Maps' CircleOptions: the settings of a circle to add.
package com.google.android.gms.maps.model;

/**
 * Google Maps' CircleOptions sets these through chained methods such as center and radius; here
 * they are plain fields.
 */
public class CircleOptions {
    public LatLng center = new LatLng(0, 0);
    public double radius;
    public int fillColor, strokeColor = 0xFF000000;
    public float strokeWidth = 10;
}
