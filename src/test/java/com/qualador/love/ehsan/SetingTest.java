/*
 * Walks through seting1 for a new user with no VIP days. It covers the four-plan dialog and a
 * gated list, and the notification toggles saved on close and shown after a reload. It then covers
 * a like counted in the list's row, a paid purchase through B4APayment and the logout answers. The
 * last part switches to ZarinPal through AppServer.config's bazarpay and ends with account
 * deletion. The setPaidForTest switches and the Msgbox.answers queue decide what the payment
 * libraries and confirmation dialogs return, so their order matters.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import ir.cafebazaar.poolakey.b4a.B4APayment;
import ir.zarinpal.b4a.ZarinPal;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import server.AppServer;

/** Settings: account/VIP, the plans and both payment paths (unpaid, then paid by the test's own call), notification toggles, logout, delete account. */
public class SetingTest extends SetingBase {
    @Test
    public void accountPlansPaymentsNotificationsLogoutAndDelete() throws Exception {
        String me = openSettings("09121234567");
        // tarakonz.php: no VIP yet, so the days read 0 and the VIP dialog with its four plans opens
        assertEquals("0 روز از اشتراک شما مانده", seting1.mostCurrent._loadinglabel.getText());
        assertEquals(0, chat._vip);
        assertTrue(host.screen().contains("افزایش 200 روز اشتراک : 499 هزار تومان"));
        for (String d : new String[] {"100", "60", "30"})
            assertNotNull(find(shown().getWindow().getDecorView(), TextView.class, "افزایش " + d + " روز"));
        // Bazaar (market 0): the purchase is recorded, the store answers unpaid, no VIP
        plan("30");
        assertEquals("اشتراک نمیخای؟", toast());
        JSONObject buy = new JSONArray(post("showtarakonesh.php", "user_id=" + me)).getJSONObject(0);
        assertEquals("1mahe", buy.getString("item"));
        assertEquals("150000", buy.getString("price"));
        assertEquals("bazar", buy.getString("market"));
        assertEquals("0", buy.getString("paid"));
        assertEquals("0", account(me).getString("vip"));
        // The positive button closes the VIP dialog that is still open after the failed purchase.
        press(DialogInterface.BUTTON_POSITIVE);
        // a list gated on VIP days opens the VIP dialog instead
        row(1);
        assertTrue(host.current() instanceof seting1);
        assertEquals("برای مشاهده این لیست باید اشتراک داشته باشید", toast());
        press(DialogInterface.BUTTON_POSITIVE);
        // notification toggles: saved to notification.php on close, shown back after a reload
        row(5);
        boolean[] was = new boolean[3];
        // Each toggle's starting state is recorded; the first and third are flipped and the second
        // is left as it was.
        for (int i = 0; i < 3; i++) {
            CompoundButton t = i == 0 ? seting1.mostCurrent._notifychk.getObject()
                    : i == 1 ? seting1.mostCurrent._mynotifychk.getObject() : seting1.mostCurrent._viwenotifychk.getObject();
            was[i] = t.isChecked();
            if (i != 1)
                t.performClick();
        }
        // The neutral button closes the dialog, and closing is what sends the toggles to
        // notification.php.
        press(DialogInterface.BUTTON_NEUTRAL);
        JSONObject acc = account(me);
        // In all three fields "1" stands for a checked box. For example, a first box that started
        // checked is cleared by the click, so seda must read "0".
        assertEquals(was[0] ? "0" : "1", acc.getString("seda"));
        assertEquals(was[1] ? "1" : "0", acc.getString("notif"));
        assertEquals(was[2] ? "0" : "1", acc.getString("notviwe"));
        // Sara likes me: the "liked me" row counts the server's like once, also after a reload
        String sara = otherUser("09120000002", "user=Sara&famil=Ahmadi&ostan=1&shahr=1");
        post("person2.php", "me=" + sara + "&like=" + me);
        host.launch(seting1.class);
        host.settle();
        // With still zero VIP days, the relaunch opens the VIP dialog again, which is dismissed
        // first.
        press(DialogInterface.BUTTON_POSITIVE);
        row(5);
        assertEquals(!was[0], seting1.mostCurrent._notifychk.getObject().isChecked());
        assertEquals(was[1], seting1.mostCurrent._mynotifychk.getObject().isChecked());
        assertEquals(!was[2], seting1.mostCurrent._viwenotifychk.getObject().isChecked());
        press(DialogInterface.BUTTON_POSITIVE);
        // Bazaar paid (the test's own call): the server credits the plan's days, seting1 opened again shows them
        B4APayment.setPaidForTest(true);
        click(seting1.mostCurrent._actionbutton);
        plan("30");
        // One second of host time lets the paid purchase reach the server before the toast and the
        // days are read.
        host.run(1000);
        assertEquals("پرداخت انجام شد", toast());
        assertEquals("30", account(me).getString("vip"));
        // Row 1's label ends with the like count in brackets, and the single like must be counted
        // once.
        assertTrue(String.valueOf(seting1.mostCurrent._listview1.getObject().getItemAtPosition(1)).endsWith("(1)"));
        press(DialogInterface.BUTTON_POSITIVE);
        host.launch(seting1.class);
        host.settle();
        assertEquals("30 روز از اشتراک شما مانده", seting1.mostCurrent._loadinglabel.getText());
        // logout: "no" or Back keeps the session; "yes" wipes it and returns to main
        Msgbox.answers.add(DialogResponse.POSITIVE);
        row(9);
        assertEquals(me, myId());
        Msgbox.answers.add(DialogResponse.CANCEL);
        row(9);
        assertEquals(me, myId());
        Msgbox.answers.add(DialogResponse.NEGATIVE);
        row(9);
        assertEquals("0", myId());
        // Logout resets show_login_panel to 0 as well as clearing the user id.
        assertEquals("0", value(main.dbLogin, "SELECT show_login_panel FROM login"));
        assertTrue(host.current() instanceof main);
        // Zarinpal (market 1): tarakon2z.php records the purchase, zarrin shows its price and answers unpaid
        AppServer.config.put("bazarpay", 1);
        String other = openSettings("09127654321");
        plan("60");
        assertTrue(host.current() instanceof zarrin);
        buy = new JSONArray(post("showtarakonesh.php", "user_id=" + other)).getJSONObject(0);
        assertEquals("zarrinpal", buy.getString("market"));
        // The 60-day plan is priced 230000, and zarrin's amount label must show that same price.
        assertEquals("230000", buy.getString("price"));
        assertTrue(zarrin.mostCurrent._amountlabel.getText().contains(buy.getString("price")));
        click(zarrin.mostCurrent._pay);
        assertEquals("پرداخت انجام نشد", zarrin.mostCurrent._resultlabel.getText());
        assertEquals("0", account(other).getString("vip"));
        // the test's own call sets the gateway paid: zarrin pays on the server, seting1 back in front reloads the days
        ZarinPal.setPaidForTest(true);
        click(zarrin.mostCurrent._pay);
        assertEquals("پرداخت انجام شد", zarrin.mostCurrent._resultlabel.getText());
        click(zarrin.mostCurrent._cancel);
        // Cancel closes zarrin, and seting1, back in front, reloads the 60 credited days.
        assertTrue(host.current() instanceof seting1);
        assertEquals("60", account(other).getString("vip"));
        assertEquals("60 روز از اشتراک شما مانده", seting1.mostCurrent._loadinglabel.getText());
        // delete account: "yes" is the dialog's cancel button; vorodxz.php deletes it, the app wipes and exits
        row(10);
        press(DialogInterface.BUTTON_NEUTRAL);
        // After the deletion tarakonz.php no longer answers with an account array.
        assertEquals("uyuyuyuy", post("tarakonz.php", "user_id=" + other + "&codz=x"));
        assertEquals("0", myId());
        // No activity is left, so the app has exited.
        assertNull(host.current());
    }
}
