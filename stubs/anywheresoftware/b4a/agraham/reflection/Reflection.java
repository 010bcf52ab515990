// Stand-in for the Reflection library (written from this app's callers): plain Java reflection on
// Target. Type names are class names, "java.lang.int"/"java.lang.float"... naming the primitives.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            case "java.lang.boolean": return boolean.class;
            default: return Class.forName(name);
        }
    }

    /** The argument as the parameter type wants it (numbers and text are converted). */
    private static Object value(Object o, Class<?> t) {
        if (!t.isPrimitive())
            return o;
        if (t == boolean.class)
            return BA.ObjectToBoolean(o);
        double d = BA.ObjectToNumber(o);
        if (t == int.class) return (int) d;
        if (t == long.class) return (long) d;
        if (t == float.class) return (float) d;
        return d;
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return RunMethod4(method, new Object[] {arg1, arg2}, new String[] {type1, type2});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] t = new Class<?>[types.length];
        Object[] a = new Object[types.length];
        for (int i = 0; i < t.length; i++) {
            t[i] = type(types[i]);
            a[i] = value(args[i], t[i]);
        }
        Method m = Target.getClass().getMethod(method, t);
        m.setAccessible(true);
        return m.invoke(Target, a);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    /** The activity of a module's context (an activity's own, or the one its process BA shows). */
    public Object GetActivity(BA ba) {
        BA a = ba.activity != null ? ba : ba.getActivityBA();
        return a == null ? null : a.activity;
    }
}
