// Stand-in for the B4A Firebase Analytics wrapper (written from this app's callers). A plain
// stand-in: no real Firebase, nothing is sent anywhere.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
    public void Initialize() {
    }
}
