// Stand-in for the B4A runtime's wrapper interface (written from this app's callers).
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
