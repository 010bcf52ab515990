// Stand-in for the B4A runtime's RuntimePermissions (written from this app's callers): the system's
// permission check and request; a granted permission is answered at once with
// activity_permissionresult(permission, true), others are asked of the activity, whose
// onRequestPermissionsResult raises the answer.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        BA activityBA = ba.activity != null ? ba : ba.getActivityBA();
        if (Check(permission) || activityBA == null) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, Check(permission));
            return;
        }
        Activity a = activityBA.activity;
        a.requestPermissions(new String[] {permission}, 1);
    }
}
