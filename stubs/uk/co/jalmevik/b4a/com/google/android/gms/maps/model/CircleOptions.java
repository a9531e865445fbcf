// Stand-in for GoogleMapsExtras' CircleOptions wrapper (Google Maps stand-in).
package uk.co.jalmevik.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public class CircleOptions extends AbsObjectWrapper<com.google.android.gms.maps.model.CircleOptions> {
    public void Initialize() {
        setObject(new com.google.android.gms.maps.model.CircleOptions());
    }

    public CircleOptions Center2(double lat, double lon) {
        getObject().center = new LatLng(lat, lon);
        return this;
    }

    public CircleOptions Radius(double meters) {
        getObject().radius = meters;
        return this;
    }

    public CircleOptions FillColor(int color) {
        getObject().fillColor = color;
        return this;
    }

    public CircleOptions StrokeColor(int color) {
        getObject().strokeColor = color;
        return this;
    }

    public CircleOptions StrokeWidth(float width) {
        getObject().strokeWidth = width;
        return this;
    }
}
