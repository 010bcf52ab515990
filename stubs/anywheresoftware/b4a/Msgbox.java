// Stand-in for the B4A runtime's dialog bookkeeping (written from this app's callers).
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    /** Dialogs the app shows; dismissed when their activity pauses. */
    static final ArrayList<Dialog> open = new ArrayList<>();
    /** The buttons the user will press on the next modal dialogs (DialogResponse values). */
    public static final java.util.ArrayDeque<Integer> answers = new java.util.ArrayDeque<>();

    public static void dismiss(boolean onPause) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(open))
            if (d.isShowing())
                d.dismiss();
        open.clear();
        isDismissing = false;
    }

    public static void track(Dialog d) {
        open.add(d);
    }
}
