// Stand-in for the B4A runtime's service helper (written from this app's callers). The host
// (Robolectric) records started services without creating them, so services start here, in
// process, on the main looper: create once, then a start command per start.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.reflect.Method;
import java.util.HashMap;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private static final HashMap<Class<?>, Service> running = new HashMap<>();
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    /** Creates the service if it is not running, then hands it the intent. */
    public static Service start(Intent intent) {
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            Service s = running.get(cls);
            if (s == null) {
                s = (Service) cls.getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(s, BA.applicationContext);
                running.put(cls, s);
                s.onCreate();
            }
            s.onStartCommand(intent, 0, 0);
            return s;
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    public static boolean isRunning(Class<?> cls) {
        return running.containsKey(cls);
    }

    public static void stopAll() {
        for (Class<?> cls : new java.util.ArrayList<>(running.keySet()))
            running.remove(cls).onDestroy();
    }

    /** Delivers the intent to a new instance of the receiver class, as a broadcast would. */
    public static void deliver(Class<?> cls, Intent intent) {
        try {
            ((BroadcastReceiver) cls.getDeclaredConstructor().newInstance()).onReceive(BA.applicationContext, intent);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    public static class StarterHelper {
        private static void startStarter() {
            if (BA.applicationContext == null)
                return;
            try {
                Class<?> starter = Class.forName(BA.packageName + ".starter");
                if (!running.containsKey(starter))
                    start(new Intent(BA.applicationContext, starter));
            } catch (ClassNotFoundException e) {
                // no starter service in this app
            }
        }

        /** The starter service runs before the first activity's layout. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
            startStarter();
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean b) {
            if (!processBA.className.endsWith(".starter"))
                startStarter();
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            start(intent);
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }
    }
}
