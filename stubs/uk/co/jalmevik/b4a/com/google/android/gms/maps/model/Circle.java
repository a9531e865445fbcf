// Stand-in for GoogleMapsExtras' Circle wrapper (Google Maps stand-in).
package uk.co.jalmevik.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Circle extends AbsObjectWrapper<com.google.android.gms.maps.model.Circle> {
}
