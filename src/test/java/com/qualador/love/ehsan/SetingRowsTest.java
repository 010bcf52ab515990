package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import server.AppServer;

/** seting1's rows with VIP days: transactions, viewed me, I liked and blocked show what the other jobs made. */
public class SetingRowsTest extends SetingBase {
    void back() {
        host.current().finish();
        host.settle();
    }

    @Test
    public void rowsShowPurchasesViewsLikesAndBlocks() throws Exception {
        String sara = otherUser("09120000002", "user=Sara&famil=Ahmadi&men=2&old=1375&ostan=8&shahr=3");
        String nima = otherUser("09120000003", "user=Nima&famil=Karimi&men=1&old=1370&ostan=8&shahr=3");
        String me = login("09120000001");
        // 30 VIP days paid on the server (a test's own payment); Sara views my profile and writes to Nima's and my chat
        String price = post("tarakon2z.php", "user_id=" + me + "&item=1mahe&market=bazar&vip=30");
        assertEquals("ok", post("tarakon2z.php", "user_id=" + me + "&token=t1&id=" + price + "&codz=x"));
        post("person2.php", "me=" + sara + "&user=" + me);
        post("send.php", "sender1=" + nima + "&reciver1=" + me + "&text1=hi&time1=1&r=1&re=0&ids=0&notif=1&codz=x&user_picpro=&names=Nima");
        // I like Sara in biopro; I delete Nima's conversation in messag1, which blocks him
        chat._receivername = sara;
        biopro b = host.launch(biopro.class);
        host.settle();
        click(b._likebutton);
        back();
        messag1 m = host.launch(messag1.class);
        host.settle();
        ((RecyclerView) m._recyclerview.getObject()).getChildAt(0).performLongClick();
        host.settle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(post("showblack.php", "me=" + me).contains(nima));
        back();
        openSettings("09120000001");
        assertEquals("30 روز از اشتراک شما مانده", seting1.mostCurrent._loadinglabel.getText());
        // With VIP days left, seting1 opens no VIP dialog, unlike the zero-day case in SetingTest.
        assertNull(shown());
        // a Bazaar purchase from the VIP button ends unpaid; the transactions row shows both purchases
        click(seting1.mostCurrent._actionbutton);
        plan("100");
        // Without setPaidForTest, B4APayment answers unpaid, so the 100-day purchase stays unpaid.
        press(DialogInterface.BUTTON_POSITIVE);
        row(0);
        assertTrue(host.current() instanceof tarakonesh);
        assertTrue(host.screen().contains("100 روز - 300000 تومان - پرداخت نشده"));
        assertTrue(host.screen().contains("30 روز - 150000 تومان - پرداخت شده"));
        back();
        row(2);
        assertTrue(host.current() instanceof viweprofile);
        assertTrue(host.screen().contains("Sara"));
        back();
        row(3);
        assertTrue(host.current() instanceof meliked);
        assertTrue(host.screen().contains("Sara"));
        // Clearing the static first proves that the click in meliked is what sets it.
        chat._receivername = "";
        ((RecyclerView) meliked.mostCurrent._likerecycler.getObject()).getChildAt(0).performClick();
        host.settle();
        assertTrue(host.current() instanceof biopro);
        assertEquals(sara, chat._receivername);
        back();
        // Two backs are needed: one closes biopro, the next closes meliked.
        back();
        row(4);
        assertTrue(host.current() instanceof contacts1);
        assertTrue(host.screen().contains("Nima Karimi"));
        back();
        // rules and privacy show the config's texts; support opens the config's link outside the app
        row(6);
        assertTrue(host.screen().contains(String.valueOf(AppServer.config.get("ghanon"))));
        press(DialogInterface.BUTTON_POSITIVE);
        row(7);
        assertTrue(host.screen().contains(String.valueOf(AppServer.config.get("harim"))));
        press(DialogInterface.BUTTON_POSITIVE);
        row(8);
        // host.outside records intents sent outside the app; the last one must carry the
        // configured support link.
        assertEquals(host.outside.toString(), AppServer.config.get("posh"), host.outside.get(host.outside.size() - 1).getDataString());
        // the account deleted from another phone: seting1 opens main and asks the paused users to close, which it does on resuming
        back();
        assertEquals("ok", post("vorodxz.php", "delacc=" + me));
        nav((users) host.current()).getChildAt(5).performClick();
        host.settle();
        assertTrue(host.current() instanceof main);
        back();
        // After the back from main, the paused users activity must have closed itself on resuming.
        assertFalse(host.current() instanceof users);
    }
}
