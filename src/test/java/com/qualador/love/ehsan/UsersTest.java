package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.junit.Test;

/** Home list: rows from allzxx.php, refresh, like/unlike, chat and profile from a row, badge, nav bar, deleted account. */
public class UsersTest extends AppTest {
    users u;

    ViewGroup row(String name) {
        return card(u, name);
    }

    void press(ViewGroup card, int child) {
        card.getChildAt(child).performClick();
        host.settle();
    }

    void refresh() {
        ((SwipeRefreshLayout) ((View) u._recyclerview.getObject()).getParent()).performRefresh();
        host.settle();
    }

    void back() {
        host.current().finish();
        host.settle();
    }

    @Test
    public void listRefreshLikeOpenBadgeNavAndClose() throws Exception {
        String sara = otherUser("09120000002", "user=Sara&famil=Ahmadi&men=2&old=1375&ostan=8&shahr=3");
        String me = login("09120000001");
        post("person1.php", "me=" + me + "&user=Ali&famil=Rezaei&men=1&old=1370&ostan=30&shahr=1");
        u = host.launch(users.class);
        host.settle();
        // both listed phones show, with name, birth year, province and city
        assertEquals(2, ((RecyclerView) u._recyclerview.getObject()).getChildCount());
        // no VIP days: the settings badge shows; no unread messages: the message badge doesn't
        assertTrue(u._settingsbadge.getVisible() && !u._messagebadge.getVisible());
        assertEquals("Sara Ahmadi 1375\r\nتهران - تهران", ((TextView) row("Sara").getChildAt(2)).getText().toString());
        assertTrue(((TextView) row("Ali").getChildAt(2)).getText().toString().endsWith("همدان - اسدآباد"));
        // like and unlike reach the server
        press(row("Sara"), 6);
        assertTrue(post("showlike.php", "me=" + sara).contains("\"Ali\""));
        press(row("Sara"), 6);
        assertEquals("[]", post("showlike.php", "me=" + sara));
        // pull to refresh shows the server's new data
        post("person1.php", "me=" + sara + "&user=Sarah");
        refresh();
        assertNotNull(row("Sarah Ahmadi"));
        // the profile opens from the row; a like set there shows in the list after a refresh
        press(row("Sarah"), 5);
        biopro b = (biopro) host.current();
        click(b._likebutton);
        back();
        refresh();
        assertEquals(String.valueOf((char) 59517), ((TextView) row("Sarah").getChildAt(6)).getText().toString());
        // the chat opens from the row with that user
        press(row("Sarah"), 4);
        assertTrue(host.current() instanceof chat);
        assertEquals(sara, chat._receivername);
        assertEquals("Sarah", chat._firstname);
        back();
        // two messages from Sara: after a refresh the badge shows the server's unread count
        post("send.php", "sender1=" + sara + "&reciver1=" + me + "&text1=hi");
        post("send.php", "sender1=" + sara + "&reciver1=" + me + "&text1=salam");
        refresh();
        assertEquals("2", u._messagebadge.getText());
        assertTrue(u._messagebadge.getVisible());
        ViewGroup nav = nav(u);
        Class<?>[] targets = {person1.class, serch1.class, messag1.class, seting1.class};
        int[] buttons = {0, 1, 3, 5};
        for (int i = 0; i < 4; i++) {
            nav.getChildAt(buttons[i]).performClick();
            host.settle();
            assertTrue(targets[i].isInstance(host.current()));
            back();
        }
        // a list in no layout yet is wrapped too: the refresh layout becomes its parent
        com.aghajari.rv.Amir_RecyclerView loose = new com.aghajari.rv.Amir_RecyclerView();
        loose.Initializer(u.activityBA, "Amir").ListView().Build();
        ax_rvswiperefreshlayout wrap = new ax_rvswiperefreshlayout();
        wrap._initialize(users.processBA, users.getObject(), "Amir", loose);
        assertSame(wrap._getview().getObject(), ((View) loose.getObject()).getParent());
        // the account deleted on the server: the list closes, main opens with the login state cleared
        post("vorodxz.php", "delacc=" + me + "&cod=0&codz=x");
        refresh();
        assertTrue(u.isFinishing());
        assertTrue(host.current() instanceof main);
        assertEquals("0", value(main.dbLogin, "SELECT show_login_panel FROM login"));
    }
}
