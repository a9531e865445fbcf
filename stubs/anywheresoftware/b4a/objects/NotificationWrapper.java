// Stand-in for B4A's Notification object: a Notification built with Notification.Builder on a channel.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private int icon;
    private boolean autoCancel, onGoing, vibrate = true;

    public void Initialize() {
        setObject(new Notification());
    }

    public void setIcon(String name) {
        icon = drawable(name);
    }

    public void setAutoCancel(boolean v) { autoCancel = v; }
    public void setOnGoingEvent(boolean v) { onGoing = v; }
    /**
     * The argument is ignored and no sound is ever set on the notification; in B4A, Sound set to
     * True makes the notification play the default sound.
     */
    public void setSound(boolean v) { }
    public void setVibrate(boolean v) { vibrate = v; }

    public void SetInfo(BA ba, String title, String body, Object activity) {
        Context c = BA.applicationContext;
        String channel = "b4a_silent";
        NotificationChannel ch = new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_LOW);
        ch.enableVibration(vibrate);
        manager().createNotificationChannel(ch);
        setObject(new Notification.Builder(c, channel).setSmallIcon(icon).setContentTitle(title)
                .setContentText(body).setContentIntent(activityIntent(activity)).setAutoCancel(autoCancel).setOngoing(onGoing).build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private static NotificationManager manager() {
        return BA.applicationContext.getSystemService(NotificationManager.class);
    }

    // Also used by the NotificationBuilder stand-in: the app's drawable of that name, and the intent opening an activity module.
    public static int drawable(String name) {
        Context c = BA.applicationContext;
        return c.getResources().getIdentifier(name, "drawable", c.getPackageName());
    }

    public static PendingIntent activityIntent(Object activity) {
        Context c = BA.applicationContext;
        return PendingIntent.getActivity(c, 0, new Intent(c, (Class<?>) activity),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
