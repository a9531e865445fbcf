// Stand-in for the NotificationBuilder library's big picture style: Notification.BigPictureStyle.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationBigPictureStyle extends AbsObjectWrapper<Object> {
    public void Initialize(BA ba) { setObject(new Notification.BigPictureStyle()); }
    public void setBigContentTitle(String s) { style().setBigContentTitle(s); }
    public void setSummaryText(String s) { style().setSummaryText(s); }
    public void setBigPicture(Bitmap b) { style().bigPicture(b); }
    private Notification.BigPictureStyle style() { return (Notification.BigPictureStyle) getObject(); }
}
