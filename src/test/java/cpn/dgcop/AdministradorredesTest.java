/*
 * Robolectric tests for the administradorredes screen, opened from main's first menu item through
 * AppDriver under Spanish 360x640dp qualifiers. The first test serves two contacts from a fake
 * contacts provider. It checks the tab titles, the hidden fourth tab, the name-sorted contact
 * list, where activity_create stopped, and that the exit button returns to main. The second test
 * builds a networks database where only ID 3 remains, then calls the load and show subs directly
 * to check that this network reaches both spinners.
 */
package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class AdministradorredesTest {
    /** The phone's contacts. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores selection and sort and returns Luis before Ana, so the sorted list the test sees
         * shows that the screen sorts. Each row gives an id and a name for the requested columns.
         */
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(cols);
            c.addRow(new Object[] {2L, "Luis"});
            c.addRow(new Object[] {1L, "Ana"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String text(View v) {
        // Follows first children down until it reaches a TextView, because a tab indicator or list
        // row wraps its label in view groups; any other kind of view throws ClassCastException.
        return v instanceof TextView t ? t.getText().toString() : text(((ViewGroup) v).getChildAt(0));
    }

    @Test
    public void managerShowsItsTabsAndTheContactsThenStopsAtItsHiddenListDatabase() throws Exception {
        // Registered before main starts, so the screen's contact query reaches this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        main m = AppDriver.startMain();
        administradorredes a = AppDriver.openFromMenu(m, 0, administradorredes.class);

        TabWidget tabs = a._tabhost1.getObject().findViewById(android.R.id.tabs);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++)
            titles[i] = text(tabs.getChildTabViewAt(i));
        assertEquals(Arrays.asList("INGRESAR CONTACTOS", "LISTADO DE CONTACTOS", "BORRAR REDES", "CREAR RED"), Arrays.asList(titles));
        assertEquals(View.GONE, tabs.getChildTabViewAt(3).getVisibility());
        assertEquals("LISTO", a._button1rednueva.getText());
        // The contact list, sorted by name, on the first tab.
        ViewGroup list = (ViewGroup) a._clv3._getpanel(0).getObject().getParent();
        assertEquals(2, list.getChildCount());
        assertEquals("Ana", text(list.getChildAt(0)));
        assertEquals("Luis", text(list.getChildAt(1)));
        assertTrue(list.isShown());
        // Then the list of networks opens under its hidden name "": the files folder, no database.
        assertEquals("SQLiteCantOpenDatabaseException in _refreshnetworkselection", AppDriver.stopIn("administradorredes", "activity_create"));

        // The exit button finishes the screen and starts main.
        a._button1salir.getObject().performClick();
        assertTrue(a.isFinishing());
        assertEquals(main.class.getName(), AppDriver.nextScreen(a));
    }

    @Test
    public void aNetworkIsListedWhateverItsId() throws Exception {
        main m = AppDriver.startMain();
        administradorredes a = AppDriver.openFromMenu(m, 0, administradorredes.class);
        // The list of networks (a test file in place of the hidden one): three created, the first two
        // deleted, so the one left has ID 3.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        AppDriver.dbredes("redes.db", 3, "Vecinos", "Nada", "Trabajo", "Nada", "Club", "Nada");
        // The screen's static database, flag and idList are set up the way its subs expect before
        // _loadidlist and _showentriescustom run.
        administradorredes.database.Initialize(dir.getPath(), "redes.db", true, "", "");
        administradorredes._ejecuto_el_sub_showentrydbredescustom = true;
        administradorredes.idList.Initialize();
        administradorredes._loadidlist();
        administradorredes._showentriescustom();
        // Club, the only row left, must be the last item in both the first and the second tab's
        // spinners.
        assertEquals("Club", a._spinred.GetItem(a._spinred.getSize() - 1));
        assertEquals("Club", a._spinredtab2.GetItem(a._spinredtab2.getSize() - 1));
    }
}
