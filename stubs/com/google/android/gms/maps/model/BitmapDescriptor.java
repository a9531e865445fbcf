// Stand-in for Google Maps' BitmapDescriptor: a marker image, or the default pin in a hue.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    public final Bitmap bitmap;
    public final float hue;

    /**
     * Google Maps makes these only through BitmapDescriptorFactory; this stub's constructor is
     * public.
     */
    public BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
