// Stand-in for Google Maps' Circle: a circle on a GoogleMap (radius in metres), drawn by it.
package com.google.android.gms.maps.model;

public class Circle {
    /**
     * The fields are final here, unlike Google Maps' Circle, whose setters change a circle already
     * on the map.
     */
    public final LatLng center;
    public final double radius;
    public final int fillColor, strokeColor;
    public final float strokeWidth;

    public Circle(CircleOptions o) {
        center = o.center;
        radius = o.radius;
        fillColor = o.fillColor;
        strokeColor = o.strokeColor;
        strokeWidth = o.strokeWidth;
    }
}
