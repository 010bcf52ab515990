// Stand-in for the B4A runtime's GradientDrawable (written from this app's callers): an Android
// GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    /** orientation: a GradientDrawable.Orientation (callers pass the enum found by name). */
    public void Initialize(Object orientation, int[] colors) {
        // B4A takes the orientation's name as a String; here a String fails this cast.
        setObject(new android.graphics.drawable.GradientDrawable(
                (android.graphics.drawable.GradientDrawable.Orientation) orientation, colors));
    }

    public void setCornerRadius(float radius) {
        getObject().setCornerRadius(radius);
    }
}
