// Stand-in for the B4A runtime's Typeface object (written from this app's callers).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    /** A font from the app's assets; the host's answer for a name the assets don't hold. */
    public static Typeface LoadFromAssets(String fileName) {
        try {
            return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
        } catch (RuntimeException e) {
            BA.LogInfo("font not loaded: '" + fileName + "' (" + e + ")");
            return Typeface.DEFAULT;
        }
    }

    /** The icon font: the app ships none, so the default font stands in. */
    public static Typeface getMATERIALICONS() {
        return Typeface.DEFAULT;
    }
}
