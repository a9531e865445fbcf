// Stand-in for GoogleMapsExtras' MarkerOptions wrapper (Google Maps stand-in).
package uk.co.jalmevik.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public class MarkerOptions extends AbsObjectWrapper<com.google.android.gms.maps.model.MarkerOptions> {
    public void Initialize() {
        setObject(new com.google.android.gms.maps.model.MarkerOptions());
    }

    public MarkerOptions Position2(double lat, double lon) {
        getObject().position = new LatLng(lat, lon);
        return this;
    }

    public MarkerOptions Title(String title) {
        getObject().title = title;
        return this;
    }

    public MarkerOptions Snippet(String snippet) {
        getObject().snippet = snippet;
        return this;
    }

    public MarkerOptions Icon(com.google.android.gms.maps.model.BitmapDescriptor icon) {
        getObject().icon = icon;
        return this;
    }
}
