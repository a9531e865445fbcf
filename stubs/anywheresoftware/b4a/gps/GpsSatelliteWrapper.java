// B4A GPS library stand-in: one satellite of a GpsStatus event.
package anywheresoftware.b4a.gps;

import android.location.GpsSatellite;
import anywheresoftware.b4a.AbsObjectWrapper;

public class GpsSatelliteWrapper extends AbsObjectWrapper<GpsSatellite> {
    public boolean getUsedInFix() {
        return getObject().usedInFix();
    }
}
