// Stand-in for the NotificationBuilder library: Android's Notification.Builder on a notification channel.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import java.io.File;

@SuppressWarnings("deprecation")
public class NotificationBuilder {
    private Context context;
    private Notification.Builder builder;
    private Uri sound;
    private boolean light, vibrate;

    public void Initialize(BA ba) {
        context = ba.context;
        builder = new Notification.Builder(context);
        sound = null;
        light = vibrate = false;
    }

    public void setSmallIcon(String name) {
        builder.setSmallIcon(NotificationWrapper.drawable(name));
    }

    /**
     * The flag is ignored in this stub, unlike the library, where true asks for the device's
     * default notification sound; here a channel without a custom sound plays none.
     */
    public void setDefaultSound(boolean v) { }
    public void setCustomSound(String path) { sound = Uri.fromFile(new File(path)); }
    public void setDefaultLight(boolean v) { light = v; }
    public void setDefaultVibrate(boolean v) { vibrate = v; }
    public void setTicker(String s) { builder.setTicker(s); }
    public void setContentTitle(String s) { builder.setContentTitle(s); }
    public void setContentText(String s) { builder.setContentText(s); }
    public void setContentInfo(String s) { builder.setContentInfo(s); }
    public void setSubText(String s) { builder.setSubText(s); }
    public void setAutoCancel(boolean v) { builder.setAutoCancel(v); }
    public void SetStyle(Object style) { builder.setStyle((Notification.Style) style); }

    public void setActivity(BA ba, Object activity) {
        builder.setContentIntent(NotificationWrapper.activityIntent(activity));
    }

    public void Notify(BA ba, int id) {
        // a channel's sound, light and vibration are fixed once made, so each mix gets its own channel
        String channel = "nb " + sound + " " + light + " " + vibrate;
        NotificationChannel ch = new NotificationChannel(channel, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
        ch.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        ch.enableLights(light);
        ch.enableVibration(vibrate);
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(ch);
        nm.notify(id, builder.setChannelId(channel).build());
    }
}
