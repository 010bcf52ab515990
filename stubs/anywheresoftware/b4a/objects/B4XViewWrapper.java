// Stand-in for the B4A runtime's B4XView (written from this app's callers): the modules only make
// an XUI object, so only that is here.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<View> {
    public static class XUI {
    }
}
