// Stand-in for GoogleMapsExtras' BitmapDescriptor wrapper (Google Maps stand-in).
package uk.co.jalmevik.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDescriptor extends AbsObjectWrapper<com.google.android.gms.maps.model.BitmapDescriptor> {
}
