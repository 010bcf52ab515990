// Stand-in for the B4A Phone library (written from this app's callers): system settings, SDK level, intents,
// the content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
    /** A value of the system's secure settings, e.g. "android_id"; "" when unset. */
    public static String GetSettings(String name) {
        String v = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        return v == null ? "" : v;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /** Android's picker (ACTION_GET_CONTENT) for a result; <event>_Result(success, "ContentDir", the Uri). */
    public static class ContentChooser implements BA.IOnActivityResult {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName;
        }

        public void Show(String mimeType, String title) {
            ba.startActivityForResult(this, new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).putExtra(Intent.EXTRA_TITLE, title));
        }

        @Override
        public void ResultArrived(int resultCode, Intent intent) {
            boolean ok = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null;
            ba.raiseEvent(this, eventName + "_result", ok, ok ? "ContentDir" : "", ok ? intent.getData().toString() : "");
        }
    }
}
