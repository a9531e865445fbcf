// Stand-in for Google Maps' Marker: a marker on a GoogleMap, drawn by it.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
    public final GoogleMap map;
    public LatLng position;
    public String title, snippet;
    public BitmapDescriptor icon;
    /**
     * Both start false and are set only by writing the fields, unlike Google Maps' Marker, which
     * has showInfoWindow and setDraggable.
     */
    public boolean draggable, infoWindowShown;

    public Marker(GoogleMap map, MarkerOptions o) {
        this.map = map;
        position = o.position;
        title = o.title;
        snippet = o.snippet;
        icon = o.icon;
    }
}
