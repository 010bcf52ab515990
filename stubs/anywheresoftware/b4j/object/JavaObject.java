// Stand-in for the JavaObject library (written from this app's callers): plain reflection by class
// name. Classes may be named with dots for nested classes; numbers and booleans fit primitive parameters.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Finds "a.b.Outer.Inner" as a.b.Outer$Inner. */
    private static Class<?> find(String name) throws ClassNotFoundException {
        for (String n = name;;) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static Class<?> boxed(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == char.class) return Character.class;
        if (t == short.class) return Short.class;
        return Byte.class;
    }

    /** 0: every argument fits as it is, 1: numbers need converting, -1: no fit. */
    private static int fit(Class<?>[] params, Object[] args) {
        if (params.length != args.length)
            return -1;
        int score = 0;
        for (int i = 0; i < params.length; i++) {
            Class<?> t = boxed(params[i]);
            Object a = args[i];
            if (a == null ? params[i].isPrimitive() : !t.isInstance(a)) {
                if (a instanceof Number && Number.class.isAssignableFrom(t))
                    score = 1;
                else
                    return -1;
            }
        }
        return score;
    }

    private static Object[] convert(Class<?>[] params, Object[] args) {
        Object[] r = args.clone();
        for (int i = 0; i < r.length; i++) {
            Class<?> t = boxed(params[i]);
            if (r[i] instanceof Number && !t.isInstance(r[i])) {
                Number n = (Number) r[i];
                r[i] = t == Integer.class ? (Object) n.intValue() : t == Long.class ? (Object) n.longValue()
                        : t == Float.class ? (Object) n.floatValue() : t == Double.class ? (Object) n.doubleValue()
                        : t == Short.class ? (Object) n.shortValue() : (Object) n.byteValue();
            }
        }
        return r;
    }

    /** The best fitting constructor or method of those given. */
    private static <E extends Executable> E best(E[] candidates, String name, Object[] args) {
        E found = null;
        int foundScore = 2;
        for (E e : candidates) {
            if (name != null && !e.getName().equals(name))
                continue;
            int s = fit(e.getParameterTypes(), args);
            if (s >= 0 && s < foundScore) {
                found = e;
                foundScore = s;
            }
        }
        if (found == null)
            throw new RuntimeException("No " + (name == null ? "constructor" : "method " + name) + " fits " + args.length + " arguments.");
        found.setAccessible(true);
        return found;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Constructor<?> c = best(find(className).getConstructors(), null, args);
        setObject(c.newInstance(convert(c.getParameterTypes(), args)));
        return this;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Method m = best(getObject().getClass().getMethods(), method, args);
        return m.invoke(getObject(), convert(m.getParameterTypes(), args));
    }

    /**
     * An object of the interface whose calls raise "<prefix>_event"(method name, arguments) through ba;
     * a call returns what the sub returns, or defaultValue when that is null.
     */
    public Object CreateEvent(final BA ba, String interfaceName, String prefix, final Object defaultValue) throws Exception {
        final String event = prefix.toLowerCase(BA.cul) + "_event";
        Class<?> iface = find(interfaceName);
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return interfaceName + "(" + prefix + ")";
                }
            }
            Object r = ba.raiseEvent2(proxy, false, event, false, new Object[] {m.getName(), args});
            return m.getReturnType() == void.class ? null : r != null ? r : defaultValue;
        });
    }
}
