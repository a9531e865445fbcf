/*
 * Checks the network-sharing screen compartirred, opened from main's options menu at index 1
 * through AppDriver.openFromMenu. The first test reads its layout, the exceptions that stop create
 * and resume, and checks that the exit button finishes it. The other tests set the screen's static
 * fields directly, such as the connection, a flag, the ID list and the database name. Being
 * static, those fields outlive the activity, so they must be set before the sub that reads them
 * runs.
 */
package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class CompartirredTest {
    @Test
    public void shareScreenLoadsItsLayoutThenStopsAtItsHiddenListDatabase() throws Exception {
        main m = AppDriver.startMain();
        compartirred a = AppDriver.openFromMenu(m, 1, compartirred.class);

        assertEquals("LISTA DE MIEMBROS DE LA RED", a._compartirlabel1.getText());
        // Both views are shown, so the layout loaded fully before create stopped.
        assertTrue(a._prb1.getObject().isShown() && a._spinredadmin.getObject().isShown());
        // The list of networks opens under its hidden name "": the files folder, no database,
        // and on resume the hidden file of the entered code is "" too.
        assertEquals("SQLiteCantOpenDatabaseException in _opencustomdatabase", AppDriver.stopIn("compartirred", "activity_create"));
        assertEquals("FileNotFoundException in _readsavedpassword", AppDriver.stopIn("compartirred", "activity_resume"));

        a._button1salir.getObject().performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void anAdministeredNetworkIsListedWhateverItsId() throws Exception {
        main m = AppDriver.startMain();
        compartirred a = AppDriver.openFromMenu(m, 1, compartirred.class);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The list of networks (a test file in place of the hidden one): three created, the first two
        // deleted, so the one left, administered here, has ID 3.
        AppDriver.dbredes("redes.db", 3, "Vecinos", "Nada", "Trabajo", "Nada", "Club", "Nada");
        assertTrue(new File(dir, "Club.admin").createNewFile());
        // The static connection is opened on redes.db in the files folder; the two subs below read
        // the networks through it.
        compartirred._dbconn.Initialize(dir.getPath(), "redes.db", true, "", "");
        // Order matters: first the connection, the flag and an empty ID list, then _loadidlist,
        // then _showentrycustom, which adds the networks to the spinner.
        compartirred._ejecuto_el_sub_showentrydbredescustom = true;
        compartirred._idlist.Initialize();
        compartirred._loadidlist();
        compartirred._showentrycustom();
        // Club is the only network with a .admin file, and it must be the spinner's last item.
        assertEquals("Club", a._spinredadmin.GetItem(a._spinredadmin.getSize() - 1));
    }

    @Test
    public void firstRunOffersToCreateANetworkOnce() throws Exception {
        main m = AppDriver.startMain();
        // No list of networks yet (a test name in place of the hidden one).
        compartirred._nombrebasedatosdb = "redes.db";
        AppDriver.openFromMenu(m, 1, compartirred.class);
        int offers = 0;
        // Every dialog shown is counted, not just the latest, so an offer shown twice would fail
        // the test.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (shadowOf((AlertDialog) d).getMessage().toString().startsWith("Si Ud. No es administrador"))
                offers++;
        assertEquals(1, offers);
    }
}
