// Stand-in for GoogleMapsExtras' BitmapDescriptorFactory (Google Maps stand-in): marker images from the assets.
package uk.co.jalmevik.b4a.com.google.android.gms.maps.model;

import android.graphics.BitmapFactory;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;

public class BitmapDescriptorFactory {
    public BitmapDescriptor FromAsset(String file) throws IOException {
        BitmapDescriptor w = new BitmapDescriptor();
        try (InputStream in = BA.applicationContext.getAssets().open(file)) {
            w.setObject(new com.google.android.gms.maps.model.BitmapDescriptor(BitmapFactory.decodeStream(in), 0));
        }
        return w;
    }
}
