/*
 * Shows a live camera preview and saves one still photo. On resume the camera opens, and a
 * SurfaceView sized to panel1 starts the preview once its surface exists. The button takes a
 * picture, and its JPEG bytes come back as the camera1_picturetaken event, which stores them and
 * closes the screen. The static _camera and mostCurrent are shared by the static subs, so
 * activity_resume must have run before the button or pause subs use them.
 */
package cpn.dgcop;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Takes one photo for the anonymous report: the preview shows on panel1, btntakepicture saves it and names it in UNAFOTO.TXT. */
public class camara extends layoutscreen {
    public static camara mostCurrent;
    public static Camera _camera = null;
    public PanelWrapper _panel1 = null;

    public static Class<?> getObject() {
        return camara.class;
    }

    @Override
    protected String layoutName() {
        return "camara";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because the static subs reach panel1 and the activity through
        // mostCurrent.
        mostCurrent = this;
        super.onCreate(savedInstanceState);
    }

    public static String _activity_resume() throws Exception {
        // The camera is opened on every resume and released on every pause, so it is held only
        // while the screen is shown.
        _camera = Camera.open();
        SurfaceView _preview = new SurfaceView(mostCurrent);
        _preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // The preview can attach only once the surface exists; an IOException is
                    // logged and the panel then shows no picture.
                    _camera.setPreviewDisplay(holder);
                    _camera.startPreview();
                } catch (java.io.IOException e) {
                    Common.Log(e.toString());
                }
            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        mostCurrent._panel1.AddView(_preview, 0, 0, mostCurrent._panel1.getWidth(), mostCurrent._panel1.getHeight());
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Removing the preview first leaves panel1 empty, so the next resume can add a fresh
        // SurfaceView to it.
        mostCurrent._panel1.getObject().removeAllViews();
        _camera.release();
        return "";
    }

    public static String _btntakepicture_click() throws Exception {
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        _camera.takePicture(null, null, new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                // Raised by name through processBA, so it runs _camera1_picturetaken like any
                // other sub of this screen.
                mostCurrent.processBA.raiseEvent(null, "camera1_picturetaken", data);
            }
        });
        return "";
    }

    /** The JPEG the camera hands back goes to the cache; UNAFOTO.TXT names it for the report. */
    public static String _camera1_picturetaken(byte[] _data) throws Exception {
        // The file name is fixed, so each new photo overwrites the previous one.
        java.io.File _photo = new java.io.File(File.getDirInternalCache(), "UNAFOTO.jpg");
        java.io.FileOutputStream _out = new java.io.FileOutputStream(_photo);
        _out.write(_data);
        _out.close();
        File.WriteString(File.getDirInternalCache(), "UNAFOTO.TXT", _photo.getPath());
        // Finishing pauses the screen, and _activity_pause then releases the camera.
        mostCurrent._activity.Finish();
        return "";
    }
}
