package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class CompartirredTest {
    @Test
    public void shareScreenLoadsItsLayoutThenStopsAtItsHiddenListDatabase() throws Exception {
        main m = AppDriver.startMain();
        compartirred a = AppDriver.openFromMenu(m, 1, compartirred.class);

        assertEquals("LISTA DE MIEMBROS DE LA RED", a._compartirlabel1.getText());
        assertTrue(a._prb1.getObject().isShown() && a._spinredadmin.getObject().isShown());
        // The list of networks opens under its hidden name "": the files folder, no database,
        // and on resume the hidden file of the entered code is "" too.
        assertEquals("SQLiteCantOpenDatabaseException in _opencustomdatabase", AppDriver.stopIn("compartirred", "activity_create"));
        assertEquals("FileNotFoundException in _readsavedpassword", AppDriver.stopIn("compartirred", "activity_resume"));

        a._button1salir.getObject().performClick();
        assertTrue(a.isFinishing());
    }
}
