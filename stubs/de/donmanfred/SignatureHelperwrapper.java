// Stand-in for the app signature helper library (written from this app's callers). A device
// stand-in: it computes nothing; the app only initializes it.
package de.donmanfred;

import anywheresoftware.b4a.BA;

public class SignatureHelperwrapper {
    public void Initialize(BA ba, String eventName) {
    }
}
