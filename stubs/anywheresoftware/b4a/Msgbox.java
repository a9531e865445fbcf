// Stand-in for B4A's modal dialog support: shows a dialog and runs the main message queue until it is answered.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog current;

    /** Closes the open modal dialog (as Back would). */
    public static void dismiss(boolean closing) {
        if (current != null)
            current.dismiss();
    }

    /** The activity on which the BA's dialogs are shown, or null. */
    public static Activity activityOf(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.sharedActivityBA();
        return a == null ? null : a.activity;
    }

    /**
     * Shows the dialog and waits until it is dismissed. The dialog's buttons store their answer in
     * result[0]; when the queue runs idle first, the dialog is closed and result[0] is kept as is.
     */
    public static int showModal(Dialog dialog, int[] result) {
        boolean[] done = {false};
        dialog.setOnDismissListener(d -> done[0] = true);
        Dialog previous = current;
        current = dialog;
        dialog.show();
        waitFor(() -> done[0]);
        if (!done[0])
            dialog.dismiss();
        current = previous;
        return result[0];
    }

    /** Dispatches the main looper's messages until done says so or nothing more is due. */
    public static void waitFor(BooleanSupplier done) {
        try {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            // Stops as soon as the main queue is idle, so a dialog still waiting for the user is
            // closed and showModal returns the preset result; B4A's modal dialogs wait until the
            // user answers.
            while (!done.getAsBoolean() && !queue.isIdle()) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    return;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
