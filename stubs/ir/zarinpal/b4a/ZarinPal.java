// Stand-in for the Zarinpal payment gateway (written from this app's caller, zarrin). A plain stand-in,
// no real gateway: every payment ends unpaid; only a test's own call to setPaidForTest(true) makes
// payments answer paid, each with a new authority code.
package ir.zarinpal.b4a;

import java.util.UUID;

public class ZarinPal {
    private static boolean paid;

    /** For tests only: whether the user pays for the next payments. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /** Pays price (toman) to the merchant from the mobile number's owner: the authority code, or "" when unpaid. */
    public static String Pay(String merchant, int price, String mobile) {
        return paid ? UUID.randomUUID().toString() : "";
    }
}
