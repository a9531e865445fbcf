// Stand-in for the NotificationBuilder library's inbox style: Notification.InboxStyle.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationInboxStyle extends AbsObjectWrapper<Object> {
    public void Initialize(BA ba) { setObject(new Notification.InboxStyle()); }
    public void setBigContentTitle(String s) { ((Notification.InboxStyle) getObject()).setBigContentTitle(s); }
}
