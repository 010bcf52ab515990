// Stand-in for the B4A runtime's keywords (written from this app's callers).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final File File = null;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final DateTime DateTime = null;
    public static final DialogResponse DialogResponse = null;
    public static final B4AApplication Application = null;
    private static ProgressDialog progress;

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (Density * dip);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<>(Arrays.asList(array)));
        return l;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored here and the value is only turned into text, unlike B4A, whose
        // smart string formatter applies the number, date, time and xml formats named in the
        // format string.
        return String.valueOf(value);
    }

    public static void LogImpl(String code, String message, int color) {
        Log.i("B4A", message);
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    /**
     * Empty in this stub, so nothing waiting in the message queue runs before it returns, unlike
     * B4A's DoEvents, which processes the waiting messages first.
     */
    public static void DoEvents() {
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    private static Activity activity(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.getActivityBA();
        return a == null ? null : a.activity;
    }

    private static Intent intentOf(Object o) throws ClassNotFoundException {
        if (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObject();
        if (o instanceof Intent)
            return (Intent) o;
        if (o instanceof String)
            o = Class.forName(BA.packageName + "." + ((String) o).toLowerCase(BA.cul));
        return new Intent(BA.applicationContext, (Class<?>) o);
    }

    /** Asks the system to start the activity; the host brings it to the front. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent i = intentOf(activity);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BA.applicationContext.startActivity(i);
    }

    public static void StartService(BA ba, Object service) throws ClassNotFoundException {
        ServiceHelper.start(intentOf(service));
    }

    /** Finishes every activity and stops the services, as closing the process would. */
    public static void ExitApplication() {
        for (WeakReference<Activity> w : BA.activities)
            if (w.get() != null && !w.get().isFinishing())
                w.get().finish();
        BA.handler.post(ServiceHelper::stopAll);
        BA.LogInfo("** ExitApplication **");
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progress = new ProgressDialog(activity(ba));
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
        Msgbox.track(progress);
    }

    public static void ProgressDialogHide() {
        if (progress != null && progress.isShowing())
            progress.dismiss();
        progress = null;
    }

    private static AlertDialog dialog(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, android.content.DialogInterface.OnClickListener click) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity(ba)).setMessage(message).setTitle(title);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(activity(ba).getResources(), icon));
        AlertDialog d = b.show();
        Msgbox.track(d);
        return d;
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /**
     * Modal: returns the button the user pressed. Here the user's press comes from Msgbox.answers
     * (the host's queue of presses); with none queued the dialog stays open and the call returns
     * CANCEL, as a press of Back would.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        AlertDialog d = dialog(ba, message, title, positive, cancel, negative, icon, null);
        Integer answer = Msgbox.answers.poll();
        if (answer == null)
            return anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
        d.dismiss();
        return answer;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
        final Object[] sender = new Object[1];
        sender[0] = dialog(ba, message, title, "OK", "", "",
                null, (d, which) -> ba.raiseEventFromUI(sender[0], "msgbox_result", which));
        return sender[0];
    }

    /** A sub of an activity that sleeps waits while the activity is paused and is dropped when it closes. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (ba.activity != null && (ba.activity.isFinishing() || ba.activity.isDestroyed()))
                    return;
                if (ba.activity != null && ba.isActivityPaused())
                    BA.handler.postDelayed(this, 100);
                else
                    resume(rs, ba, null);
            }
        }, milliseconds);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.waitFor(event, ba, rs, sender);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        // Only the completed flag is set here: the value is dropped and no Complete event is
        // raised, unlike B4A, where the value goes to the sub waiting on this resumable sub with
        // Wait For.
        rs.completed = true;
    }

    static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** The context of a module (its Class) or of a class instance; null when it is not running. */
    private static BA targetBA(Object component) {
        return targetBA(component, false);
    }

    /** With orPaused, a paused activity (not finishing) counts as running. */
    private static BA targetBA(Object component, boolean orPaused) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        try {
            Class<?> cls = (Class<?>) component;
            if (Activity.class.isAssignableFrom(cls) && cls.getDeclaredField("mostCurrent").get(null) == null) {
                WeakReference<?> p = (WeakReference<?>) cls.getDeclaredField("previousOne").get(null);
                if (!orPaused || p == null || p.get() == null || ((Activity) p.get()).isFinishing())
                    return null;
            }
            java.lang.reflect.Field f = cls.getDeclaredField("processBA");
            f.setAccessible(true);
            return (BA) f.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA t = targetBA(component);
        return t != null && t.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    private static Object callSub(Object component, String sub, Object... args) {
        BA t = targetBA(component);
        if (t == null)
            return "";
        boolean activity = t.getActivityBA() != null || t.activity != null;
        return t.raiseEvent2(null, !activity, sub, false, args);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        delayed(component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
        delayed(component, sub, argument);
    }

    /**
     * Through the main looper; a service or receiver that isn't running is started first, and a
     * paused activity gets the call when it resumes.
     */
    private static void delayed(final Object component, final String sub, final Object... args) {
        BA.handler.post(() -> {
            BA t = targetBA(component, true);
            if (t != null && t.activity == null && t.getActivityBA() != null && t.isActivityPaused()) {
                t.sharedProcessBA.held.add(() -> callSub(component, sub, args));
                return;
            }
            // Only a service or a receiver is started here, so an activity that isn't running
            // finds no target and the call is dropped, unlike B4A's CallSubDelayed, which starts
            // the activity first.
            if (component instanceof Class && t == null) {
                Class<?> cls = (Class<?>) component;
                Intent i = new Intent(BA.applicationContext, cls);
                if (android.app.Service.class.isAssignableFrom(cls))
                    ServiceHelper.start(i);
                else if (BroadcastReceiver.class.isAssignableFrom(cls))
                    ServiceHelper.deliver(cls, i);
            }
            callSub(component, sub, args);
        });
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
        public boolean getCompleted() {
            return getObject().completed;
        }
    }
}
