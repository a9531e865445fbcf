// Stand-in for Google Play services' LocationSettingsRequest: the location requests to check.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class LocationSettingsRequest {
    public final List<LocationRequest> requests = new ArrayList<>();
}
