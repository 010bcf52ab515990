// Stand-in for the SMS verification (SMS retriever) library (written from this app's callers). A
// device stand-in: no real SMS arrives; the host or a test hands one over with deliver(message).
package de.donmanfred;

import anywheresoftware.b4a.BA;

public class SMSVerificationwrapper {
    private static final String NONE = "---";
    private static volatile String message = NONE;

    /** Delivers an SMS to the listening app (call it after the app has asked for the code). */
    public static void deliver(String sms) {
        message = sms;
    }

    /** Starts listening: a message delivered before this is forgotten. */
    public void Initialize(BA ba, String eventName) {
        message = NONE;
    }

    /** The SMS delivered since Initialize, or "---" while none has arrived. */
    public String getSMSMessage(BA ba) {
        return message;
    }
}
