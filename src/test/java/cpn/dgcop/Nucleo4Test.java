package cpn.dgcop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp")
public class Nucleo4Test {
    @Test
    public void anOutgoingCallIsComparedWithTheHiddenNumbers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.startMain();
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "911");

        new nucleo4.nucleo4_BR().onReceive(app, call);
        AppDriver.runStartedServices();
        AppDriver.idle();
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("911")));
        // The number reaches Service_Start; its emergency numbers are hidden (""), so none matches (nucleo4.java:175).
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(File.Exists(File.getDirInternal(), "BOTON.CFG"));
    }
}
