// Stand-in for Google Maps' MarkerOptions: the settings of a marker to add.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position = new LatLng(0, 0);
    /**
     * Title and snippet start empty here; in Google Maps they start null.
     */
    public String title = "", snippet = "";
    public BitmapDescriptor icon;
}
