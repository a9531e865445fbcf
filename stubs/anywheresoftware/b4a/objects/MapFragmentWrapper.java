// Stand-in for Google Maps' map fragment: a plain GoogleMap view put into the given panel.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapFragmentWrapper {
    private GoogleMap map;

    // Reuses the map already in the panel (keeping its state), else adds one filling the panel; raises <event>_Ready.
    public void Initialize(BA ba, String eventName, ViewGroup panel) {
        map = null;
        for (int i = 0; i < panel.getChildCount(); i++)
            if (panel.getChildAt(i) instanceof GoogleMap g) map = g;
        if (map == null) {
            map = new GoogleMap(ba.context);
            panel.addView(map, 0, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        String event = eventName.toLowerCase() + "_ready";
        BA.handler.post(() -> ba.raiseEvent(this, event));
    }

    /**
     * Always true in this stub, whereas B4A checks whether Google Play Services is present on the
     * device.
     */
    public boolean IsGooglePlayServicesAvailable(BA ba) {
        return true;
    }

    public GoogleMapWrapper GetMap() {
        return AbsObjectWrapper.ConvertToWrapper(new GoogleMapWrapper(), map);
    }

    public static class GoogleMapWrapper extends AbsObjectWrapper<GoogleMap> {
        public static final int MAP_TYPE_NORMAL = GoogleMap.MAP_TYPE_NORMAL;

        /**
         * The empty body ignores the type, so the map always looks the same; in B4A, setting
         * MapType changes the kind of map shown.
         */
        public void setMapType(int type) {
        }

        // Default pin in the given hue (degrees).
        public MarkerWrapper AddMarker2(double lat, double lon, String title, float hue) {
            return add(lat, lon, title, new BitmapDescriptor(null, hue));
        }

        public MarkerWrapper AddMarker3(double lat, double lon, String title, Bitmap icon) {
            return add(lat, lon, title, new BitmapDescriptor(icon, 0));
        }

        private MarkerWrapper add(double lat, double lon, String title, BitmapDescriptor icon) {
            MarkerOptions o = new MarkerOptions();
            o.position = new LatLng(lat, lon);
            o.title = title;
            o.icon = icon;
            return AbsObjectWrapper.ConvertToWrapper(new MarkerWrapper(), getObject().addMarker(o));
        }

        // Moves at once: the stand-in does not animate.
        public void AnimateCamera(CameraPosition position) {
            getObject().moveCamera(position);
        }

        public CameraPositionWrapper getCameraPosition() {
            return AbsObjectWrapper.ConvertToWrapper(new CameraPositionWrapper(), getObject().getCameraPosition());
        }

        public void Clear() {
            getObject().clear();
        }
    }

    public static class MarkerWrapper extends AbsObjectWrapper<Marker> {
        public void setDraggable(boolean draggable) {
            getObject().draggable = draggable;
        }

        public void setSnippet(String snippet) {
            getObject().snippet = snippet;
            getObject().map.invalidate();
        }

        public void setInfoWindowShown(boolean shown) {
            getObject().infoWindowShown = shown;
            getObject().map.invalidate();
        }
    }

    public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
        public void Initialize(double lat, double lon, float zoom) {
            setObject(new CameraPosition(new LatLng(lat, lon), zoom));
        }

        public LatLngWrapper getTarget() {
            return AbsObjectWrapper.ConvertToWrapper(new LatLngWrapper(), getObject().target);
        }
    }

    public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
        public double getLatitude() {
            return getObject().latitude;
        }

        public double getLongitude() {
            return getObject().longitude;
        }
    }
}
