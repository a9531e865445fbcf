// Stand-in for the GoogleMapsExtras library over the plain Google Maps stand-in.
package uk.co.jalmevik.b4a.googlemapsextras;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import uk.co.jalmevik.b4a.com.google.android.gms.maps.model.Circle;

public class GoogleMapsExtras {
    public static MapFragmentWrapper.MarkerWrapper AddMarker(GoogleMap map, MarkerOptions options) {
        return AbsObjectWrapper.ConvertToWrapper(new MapFragmentWrapper.MarkerWrapper(), map.addMarker(options));
    }

    public Circle AddCircle(GoogleMap map, CircleOptions options) {
        return AbsObjectWrapper.ConvertToWrapper(new Circle(), map.addCircle(options));
    }
}
