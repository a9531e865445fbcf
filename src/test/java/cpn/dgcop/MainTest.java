/*
 * Checks main's screen. The alert views must be laid out and visible. The panic button must write
 * BOTON.CFG and open the alert screen. Each of the five menu items, in order, must open its
 * screen. AppDriver.nextScreen reads the class name of the next activity main started.
 */
package cpn.dgcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class MainTest {
    @Test
    public void mainScreenRaisesTheAlertAndItsMenuOpensTheScreens() throws Exception {
        main m = AppDriver.startMain();
        for (ViewWrapper<?> v : new ViewWrapper<?>[] {m._botonpanico, m._imagepolicia, m._imagebomberos, m._imageambulancia,
                m._imagegrua, m._unosieteuno, m._coordenadas, m._button1salir, m._tituloreddeproteccionlabel1})
            assertTrue(v.getObject().isShown() && v.getWidth() > 0);
        assertEquals("EMERGENCIA", m._botonpanico.getText());

        m._botonpanico.getObject().performClick();
        // After the click, BOTON.CFG must hold exactly the static _alertbutton1 value.
        assertEquals(botonesdeemergenciasactivados._alertbutton1, File.ReadString(File.getDirInternal(), "BOTON.CFG"));
        assertEquals(botonesdeemergenciasactivados.class.getName(), AppDriver.nextScreen(m));

        RoboMenu menu = new RoboMenu(m);
        // main's onCreateOptionsMenu fills the RoboMenu; item i is checked against screens[i], so
        // the menu order must match the array.
        m.onCreateOptionsMenu(menu);
        Class<?>[] screens = {administradorredes.class, compartirred.class, denunciasanonimas.class, itag.class, trazarenmapa.class};
        assertEquals(screens.length, menu.size());
        for (int i = 0; i < screens.length; i++) {
            ((RoboMenuItem) menu.getItem(i)).click();
            assertEquals(screens[i].getName(), AppDriver.nextScreen(m));
        }
    }
}
