package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class TrazarenmapaTest {
    /** The database's name is hidden (""): "Revisar" opens a folder as the routes database, and the screen stops there. */
    @Test
    public void routesScreenStopsAtItsHiddenDatabase() throws Exception {
        main m = AppDriver.startMain();
        ActivityController<trazarenmapa> c = AppDriver.fromMenu(m, 4, trazarenmapa.class).create();
        String[] asked = new String[1];
        // The question comes up once the screen has its layout: answer "Revisar" then.
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                if (d == null)
                    BA.handler.postDelayed(this, 5);
                else {
                    asked[0] = shadowOf(d).getMessage().toString();
                    d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                }
            }
        }, 5);
        trazarenmapa t = c.start().postCreate(null).resume().visible().get();
        AppDriver.idle();
        assertTrue(asked[0].startsWith("Se tiene datos de unas rutas descargadas"));
        assertFalse(trazarenmapa._sqlite.IsInitialized());
        assertEquals("SQLiteCantOpenDatabaseException in _checkexistingroutes", AppDriver.stopIn("trazarenmapa", "activity_create"));

        // The date wheels work without the database: they show today's day and year.
        click(t, "Por Fecha");
        long now = DateTime.getNow();
        String date = t._lblwheelselection.getText();
        assertTrue(date, date.startsWith(String.format("%02d-", DateTime.GetDayOfMonth(now))));
        assertTrue(date, date.endsWith("-" + DateTime.GetYear(now)));

        // The day wheel rolled to a day above 28 shows it (the month names are hidden: January) and returns.
        NumberPicker day = (NumberPicker) ((ViewGroup) t._wc1._getview().getObject()).getChildAt(0);
        int from = day.getValue();
        day.setValue(30);
        shadowOf(day).getOnValueChangeListener().onValueChange(day, from, 30);
        assertEquals("30-01-" + DateTime.GetYear(now), t._lblwheelselection.getText());
    }

    private static void click(trazarenmapa t, String text) {
        ArrayList<View> found = new ArrayList<>();
        t.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AppDriver.idle();
    }
}
