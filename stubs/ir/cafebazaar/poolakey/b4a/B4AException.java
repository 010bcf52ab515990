// Stand-in for the Bazaar (Poolakey) error wrapper (written from this app's callers).
package ir.cafebazaar.poolakey.b4a;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    static B4AException of(Exception e) {
        B4AException w = new B4AException();
        w.setObject(e);
        return w;
    }

    /** The store stand-in is always there. */
    public boolean getIsBazaarNotFoundException() {
        return false;
    }
}
