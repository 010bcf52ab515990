// Stand-in for the B4A runtime's activity interface (written from this app's callers).
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
