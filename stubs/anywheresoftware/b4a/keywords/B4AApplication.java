// Stand-in for the B4A runtime's Application keyword (written from this app's callers), from the
// package manager. Members are static (Common.Application is null).
package anywheresoftware.b4a.keywords;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4AApplication {
    private static PackageInfo info() throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0);
    }

    public static int getVersionCode() throws PackageManager.NameNotFoundException {
        return info().versionCode;
    }

    public static String getLabelName() throws PackageManager.NameNotFoundException {
        ApplicationInfo ai = info().applicationInfo;
        return String.valueOf(ai.loadLabel(BA.applicationContext.getPackageManager()));
    }

    /** The app's icon (the manifest's android:icon) as a bitmap. */
    public static CanvasWrapper.BitmapWrapper getIcon() throws PackageManager.NameNotFoundException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(BitmapFactory.decodeResource(BA.applicationContext.getResources(), info().applicationInfo.icon));
        return b;
    }
}
