/*
 * Exercises the anonymous-report screen denunciasanonimas. open sets the SIM's network country
 * iso, starts main once per test and opens the screen from menu index 2. form then presses
 * continue to reach the report fields, and type fills them in the order street, parish, city,
 * report. The tests cover the instructions and state list, the country that is not available, the
 * camera and the file picker, the send checks and the saved draft. After each test the files made
 * in the host's camera folder are removed, along with any parent folders the test created.
 */
package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class DenunciasanonimasTest {
    // The code's literal path: Robolectric maps no such folder, so the test makes it on the host.
    private static final java.io.File CAMERA = new java.io.File("/storage/emulated/0/DCIM/Camera");
    /**
     * Kept across calls to open, so a second open in the same test reuses the same main.
     */
    private main m;
    /**
     * The controller is kept so a test can drive the screen's lifecycle after it finishes, as the
     * back-key test does.
     */
    private ActivityController<denunciasanonimas> screen;

    /** Opens the screen from main's menu with the SIM's network country iso. */
    private denunciasanonimas open(String iso) throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkCountryIso(iso);
        if (m == null)
            m = AppDriver.startMain();
        // fromMenu gives a controller rather than the activity, so setup and later pause, stop and
        // destroy can be called on it.
        screen = AppDriver.fromMenu(m, 2, denunciasanonimas.class).setup();
        AppDriver.idle();
        return screen.get();
    }

    private denunciasanonimas form() throws Exception {
        // With an empty country iso the screen takes its normal path and shows the form.
        denunciasanonimas d = open("");
        d._botoncontinuar.getObject().performClick();
        return d;
    }

    /**
     * Fields are taken by position, so callers pass at least four strings in this order; fewer
     * throws ArrayIndexOutOfBoundsException.
     */
    private static void type(denunciasanonimas d, String... s) {
        d._calleavsector.setText(s[0]);
        d._parroquiaurbanizacion.setText(s[1]);
        d._ciudadmunicipio.setText(s[2]);
        d._denuncia.setText(s[3]);
    }

    private java.io.File made; // the topmost camera folder this test made

    @After
    public void removeCameraFiles() {
        // Only the three names the tests create are removed, which leaves the folder empty for the
        // deletes below.
        for (String n : new String[] {"a.jpg", "b.mp4", "notas.txt"})
            new java.io.File(CAMERA, n).delete();
        // Deletes CAMERA, then walks up through its parents and stops after deleting made or at
        // the first delete that fails. When made is null nothing is removed. For example, if
        // /storage/emulated was the topmost missing folder, Camera, DCIM, 0 and emulated are
        // deleted and /storage is kept.
        for (java.io.File f = CAMERA; made != null && f.delete() && !f.equals(made); f = f.getParentFile())
            ;
    }

    @Test
    public void instructionsThenStateListAndContinueToTheForm() throws Exception {
        denunciasanonimas d = open("");
        assertTrue(AppDriver.dialog().isShowing() && AppDriver.message().startsWith("La información suministrada"));
        assertEquals(24, d._spinner1edo.getSize());
        // Idling after the selection lets the spinner's event run before continue reads the chosen
        // state.
        d._spinner1edo.getObject().setSelection(5);
        AppDriver.idle();
        d._botoncontinuar.getObject().performClick();
        // _selectedstate is static, so it is read from the class and keeps its value after the
        // screen is gone.
        assertEquals("BOLIVAR", denunciasanonimas._selectedstate);
        assertTrue(d._calleavsector.getObject().isShown() && d._enviar.getObject().isShown());
        assertEquals("ENVIAR", d._enviar.getText());
    }

    // Any network country is unsupported: the screen shows its flag, then line 467 empties the
    // screen (the exit button goes with it) and the wrong prompt tells why.
    @Test
    public void countryOfTheSimIsNotAvailable() throws Exception {
        denunciasanonimas d = open("ve");
        assertNotNull(d._bandera.getObject().getDrawable());
        assertTrue(d._edittext1.getText().startsWith("Reportar un crimen"));
        assertEquals(0, d.layout.getChildCount());
        // A hidden view would also fail isShown; a false isAttachedToWindow shows the button was
        // taken out of the layout.
        assertFalse(d._button1salirdenunciasnodisponible.getObject().isAttachedToWindow());
        assertTrue(AppDriver.dialog().isShowing() && AppDriver.message().startsWith("Reportar un crimen"));
    }

    // The shadow camera hands back no bytes: the photo file is empty, but it is saved, named and sent as attached.
    @Test
    public void takePhotoOpensCamaraWhichAttachesOnePhoto() throws Exception {
        denunciasanonimas d = form();
        d._tomarfoto.getObject().performClick();
        // While the photo is being taken, the photo and video picker button is hidden.
        assertFalse(d._fotosvideos.getObject().isShown());
        assertEquals("Tome una sola foto, está se anexara automaticamente", AppDriver.message());
        AppDriver.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The camera screen is built from the intent that the OK answer started on the report
        // screen.
        camara c = Robolectric.buildActivity(camara.class, shadowOf(d).getNextStartedActivity()).setup().get();
        AppDriver.idle();
        SurfaceView preview = (SurfaceView) c._panel1.getObject().getChildAt(0);
        // The test calls surfaceCreated on each callback the preview registered, and that call is
        // what starts the preview asserted next.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
            cb.surfaceCreated(preview.getHolder());
        assertTrue(shadowOf(camara._camera).isPreviewing());
        // The child at index 1 of the camera's layout is the take-picture button.
        c.layout.getChildAt(1).performClick(); // btntakepicture
        // UNAFOTO.TXT in the internal cache holds the saved photo's path, and that path must name
        // an existing file.
        assertTrue(new java.io.File(File.ReadString(File.getDirInternalCache(), "UNAFOTO.TXT")).isFile());
        assertTrue(c.isFinishing());
        type(d, "Av. Bolívar", "Catedral", "Caracas", "Robo");
        d._enviar.getObject().performClick();
        assertTrue(denunciasanonimas._hasphoto);
    }

    // The chosen list goes to the photo list file whose name is hidden (line 583): it is not written.
    @Test
    public void photosVideosChooseFromTheCameraFolder() throws Exception {
        // Walks up from CAMERA while folders are missing, so made ends at the topmost folder this
        // test will create.
        for (java.io.File f = CAMERA; !f.exists(); f = f.getParentFile())
            made = f;
        assertTrue(CAMERA.isDirectory() || CAMERA.mkdirs());
        // The files are created out of order and include a text file. The picker lists a.jpg then
        // b.mp4 and counts 2, so it sorts the names and skips the text file.
        for (String n : new String[] {"b.mp4", "notas.txt", "a.jpg"})
            new java.io.File(CAMERA, n).createNewFile();
        denunciasanonimas d = form();
        String[] seen = new String[1];
        // Posted before the click because the picker blocks until it is answered; this runnable
        // runs inside that wait, picks both items and presses OK.
        new Handler(Looper.getMainLooper()).post(() -> {
            ListView list = AppDriver.dialog().getListView();
            seen[0] = list.getAdapter().getItem(0) + "," + list.getAdapter().getItem(1) + "," + list.getCount();
            list.performItemClick(null, 0, 0);
            list.performItemClick(null, 1, 1);
            AppDriver.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        d._fotosvideos.getObject().performClick();
        assertEquals("a.jpg,b.mp4,2", seen[0]);
        // The selection is the full paths of the picked files, joined by a semicolon.
        String chosen = CAMERA + "/a.jpg;" + CAMERA + "/b.mp4";
        assertEquals(chosen, d._explorer._selection.ChosenFile);
        assertEquals("Foto(s) o Video(s)=" + chosen, AppDriver.message()); // the modal Msgbox, closed as by Back
        assertFalse(d._tomarfoto.getObject().isShown());
        assertFalse(denunciasanonimas._photolistsaved);
    }

    // A full form reaches the record file whose name is hidden (line 538): nothing is written or sent.
    @Test
    public void sendWarnsOfAnEmptyFieldThenStopsAtTheRecord() throws Exception {
        denunciasanonimas d = form();
        // The report field is left empty, so the first send must only warn.
        type(d, "Av. Bolívar", "Catedral", "Caracas", "");
        d._enviar.getObject().performClick();
        assertTrue(AppDriver.dialog().isShowing() && AppDriver.message().equals("The information is incompleted"));
        d._denuncia.setText("Robo en la esquina");
        d._enviar.getObject().performClick();
        // After a send with every field filled, the screen stays open, the text is kept and no
        // report upload is recorded.
        assertFalse(d.isFinishing());
        assertEquals("Robo en la esquina", d._denuncia.getText());
        assertTrue(firebase.ReportUploadTarget.sent.isEmpty());
    }

    @Test
    public void backKeyLeavesAndTheDraftComesBack() throws Exception {
        denunciasanonimas d = form();
        type(d, "Av. Bolívar", "Catedral", "Caracas", "Robo");
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDriver.idle();
        assertTrue(d.isFinishing());
        // The activity is finishing, but pause, stop and destroy must still run through the
        // controller before the draft file is checked.
        screen.pause().stop().destroy();
        assertTrue(File.Exists(File.getDirInternal(), "llenacampo.txt"));
        // Reopening on the same main must put all four fields back from llenacampo.txt.
        d = open("");
        assertEquals("Av. Bolívar|Catedral|Caracas|Robo", String.join("|", d._calleavsector.getText(),
                d._parroquiaurbanizacion.getText(), d._ciudadmunicipio.getText(), d._denuncia.getText()));
    }
}
