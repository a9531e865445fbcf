// Stand-in for GoogleMapsExtras' BitmapDescriptorFactory (Google Maps stand-in): marker images from the assets.
package uk.co.jalmevik.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;

public class BitmapDescriptorFactory {
    public BitmapDescriptor FromAsset(String file) throws IOException {
        return AbsObjectWrapper.ConvertToWrapper(new BitmapDescriptor(),
                new com.google.android.gms.maps.model.BitmapDescriptor(Common.LoadBitmap(File.getDirAssets(), file).getObject(), 0));
    }
}
