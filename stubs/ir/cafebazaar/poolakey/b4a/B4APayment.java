// Stand-in for the Bazaar (Poolakey) billing library (written from this app's callers). A plain
// stand-in, no real store: the connection succeeds and every purchase ends unpaid (the app's
// "<event>_purchasecanceled"); only a test's own call to setPaidForTest(true) makes purchases succeed.
package ir.cafebazaar.poolakey.b4a;

import java.util.HashSet;
import java.util.UUID;

import anywheresoftware.b4a.BA;

public class B4APayment {
    private static boolean paid;
    /** Tokens of paid purchases not yet consumed. */
    private static final HashSet<String> tokens = new HashSet<>();

    /** For tests only: whether the user pays for the next purchases. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    public B4APayment Initialize() {
        return this;
    }

    public B4APayment EnableSecurityCheck(String publicKey) {
        return this;
    }

    public void Build(BA ba) {
    }

    /** Raises <event>_connectionsucceed. */
    public void Connect(BA ba, String eventName) {
        ba.raiseEventFromUI(this, eventName + "_connectionsucceed");
    }

    /** Raises <event>_purchasecanceled, or <event>_purchasesucceed(info) when the test set it paid. */
    public void PurchaseProduct(BA ba, String eventName, B4APurchaseRequest request) {
        if (!paid) {
            ba.raiseEventFromUI(this, eventName + "_purchasecanceled");
            return;
        }
        B4APurchaseInfo info = new B4APurchaseInfo();
        info.setObject(UUID.randomUUID().toString());
        tokens.add(info.getPurchaseToken());
        ba.raiseEventFromUI(this, eventName + "_purchasesucceed", info);
    }

    /** Raises <event>_consumesucceed for a paid purchase's token, else <event>_consumefailed(exception). */
    public void ConsumeProduct(BA ba, String eventName, String purchaseToken) {
        if (tokens.remove(purchaseToken))
            ba.raiseEventFromUI(this, eventName + "_consumesucceed");
        else
            ba.raiseEventFromUI(this, eventName + "_consumefailed", B4AException.of(new Exception("Purchase not found")));
    }
}
