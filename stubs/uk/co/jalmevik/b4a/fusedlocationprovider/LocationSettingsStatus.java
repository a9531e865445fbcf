// Stand-in for the fused location library's settings status; its resolution opens the location settings screen.
package uk.co.jalmevik.b4a.fusedlocationprovider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import anywheresoftware.b4a.BA;

public class LocationSettingsStatus {
    int code;

    public int GetStatusCode() {
        return code;
    }

    // Raises <eventName>_ResolutionDialogDismissed(gpsEnabledNow) when the calling activity resumes.
    public void StartResolutionDialog(BA ba, String eventName) {
        Activity a = ba.activity;
        String event = eventName.toLowerCase() + "_resolutiondialogdismissed";
        a.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity r) {
                if (r != a) return;
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
                // The flag only says whether GPS is on at resume, not whether a user accepted a
                // dialog.
                ba.raiseEvent(LocationSettingsStatus.this, event, lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
            }
            @Override public void onActivityCreated(Activity r, Bundle b) {}
            @Override public void onActivityStarted(Activity r) {}
            @Override public void onActivityPaused(Activity r) {}
            @Override public void onActivityStopped(Activity r) {}
            @Override public void onActivitySaveInstanceState(Activity r, Bundle b) {}
            @Override public void onActivityDestroyed(Activity r) {}
        });
        a.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
