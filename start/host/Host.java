// The phone's part for the app under Robolectric: it launches the activities that the app asks for,
// pauses and finishes them as Android would, answers the picker with the file the user picks, runs
// the main looper while the app's HTTP requests are out, and tells what the screen shows.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class Host {
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents that leave the app (a browser page, say). */
    public final ArrayList<Intent> outside = new ArrayList<>();
    /** The picker's open request (ACTION_GET_CONTENT for a result); it covers the app until answered. */
    private Intent picker;

    /** Launches the activity and runs its first layout; its requests may still be out. */
    public <T extends Activity> T launch(Class<T> cls) {
        start(new Intent(RuntimeEnvironment.getApplication(), cls));
        T launched = cls.cast(stack.get(stack.size() - 1).get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return launched;
    }

    private void start(Intent intent) {
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            picker = intent;
            controllerOf(current()).pause().stop();
            return;
        }
        if (intent.getComponent() == null) {
            outside.add(intent);
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity top = current();
            if (top != null)
                controllerOf(top).pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
            if (top != null && !top.isFinishing())
                controllerOf(top).stop();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : stack)
            if (c.get() == a)
                return c;
        return null;
    }

    /** The user picks the file in the open picker (null: backs out); the activity that asked gets it. */
    public void pick(java.io.File file) {
        settle();
        ActivityController<? extends Activity> c = controllerOf(current());
        c.start();
        shadowOf(c.get()).receiveResult(picker, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file == null ? null : new Intent().setData(Uri.fromFile(file)));
        picker = null;
        c.resume();
        settle();
    }

    /** The foreground activity, or null when the app has closed. */
    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--)
            if (!stack.get(i).get().isFinishing())
                return stack.get(i).get();
        return null;
    }

    /** Follows the activities the app starts or finishes. */
    private boolean follow() {
        boolean moved = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next);
            moved = true;
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
            if (c.get().isFinishing()) {
                stack.remove(c);
                c.pause().stop().destroy();
                Activity top = current();
                if (top != null && stack.indexOf(controllerOf(top)) == stack.size() - 1)
                    controllerOf(top).start().resume();
                moved = true;
            }
        return moved;
    }

    /** True while the app's requests or image loads are out. */
    private static boolean httpOut() {
        okhttp3.OkHttpClient c = com.qualador.love.ehsan.httputils2service._client;
        return c != null && c.dispatcher().runningCallsCount() + c.dispatcher().queuedCallsCount() > 0
                || uk.co.martinpearman.b4a.squareup.picasso.Picasso.getPendingLoads() > 0;
    }

    /** Runs what is due now, waiting for the app's requests to come back. */
    public void settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (follow() || httpOut())
                quiet = 0;
            else
                quiet++;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the given time pass on the app's clock, in small steps. */
    public void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts and kinds of the visible views, then any dialog and the last toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("[").append(a == null ? "closed" : a.getClass().getSimpleName()).append("]\n");
        if (a != null)
            describe(a.getWindow().getDecorView(), sb, "");
        Dialog d = dialog();
        if (d != null) {
            sb.append("dialog:\n");
            describe(d.getWindow().getDecorView(), sb, "  ");
        }
        if (ShadowToast.getLatestToast() != null)
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return sb.toString();
    }

    private static void describe(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            sb.append(indent).append("EditText: ").append(e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")")
                    .append('\n');
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0)
                sb.append(indent).append(v instanceof Button ? "Button: " : "Label: ").append(t).append('\n');
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null || v.getBackground() != null
                && v instanceof ImageView)
            sb.append(indent).append("Image\n");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                describe(((ViewGroup) v).getChildAt(i), sb, indent);
    }
}
