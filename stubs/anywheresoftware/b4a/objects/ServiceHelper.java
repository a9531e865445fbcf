// Stand-in for B4A's ServiceHelper: foreground support and the starter-service ordering.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    /** Makes activities and services wait until the starter service has run. */
    public static class StarterHelper {
        public static Runnable waitForLayout;
        private static boolean starterRan;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean dontWait) {
            if (starterRan)
                return true;
            waiting.add(waitForLayout);
            startStarter(ba);
            return false;
        }

        public static boolean startFromServiceCreate(BA ba, boolean isStarter) {
            if (isStarter || starterRan)
                return true;
            startStarter(ba);
            return false;
        }

        /** False until the starter ran: the caller then sets waitForLayout, so an earlier one moves to the list. */
        public static boolean onStartCommand(BA ba) {
            if (starterRan)
                return true;
            if (waitForLayout != null)
                waiting.add(waitForLayout);
            waitForLayout = null;
            return false;
        }

        /** Called by the starter at the end of its first start: releases everything that waited. */
        public static void runWaitForLayouts() {
            starterRan = true;
            for (Runnable r : waiting)
                BA.handler.post(r);
            waiting.clear();
            if (waitForLayout != null)
                BA.handler.post(waitForLayout);
            waitForLayout = null;
        }

        private static void startStarter(BA ba) {
            ba.context.startService(new Intent().setClassName(ba.context, BA.packageName + ".starter"));
        }
    }
}
