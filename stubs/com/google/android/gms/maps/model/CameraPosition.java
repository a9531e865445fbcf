// Stand-in for Google Maps' CameraPosition: the target and zoom of the map's view.
package com.google.android.gms.maps.model;

/**
 * Unlike Google Maps' CameraPosition, there is no tilt or bearing, so every view is flat and
 * north-up.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
