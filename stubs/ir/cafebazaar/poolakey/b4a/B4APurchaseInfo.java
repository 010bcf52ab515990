// Stand-in for the Bazaar (Poolakey) purchase record (written from this app's callers): holds the purchase token.
package ir.cafebazaar.poolakey.b4a;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4APurchaseInfo extends AbsObjectWrapper<String> {
    public String getPurchaseToken() {
        return getObject();
    }
}
