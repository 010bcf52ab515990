/*
 * Two users like the logged-in user through person2.php, and liked lists them from showlike.php.
 * The test checks the order and labels, that a tap opens biopro for the right id, and that a pull
 * to refresh shows a newer like on top.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.junit.Test;

/** Who liked me: the list from showlike.php, newest first; an item opens its profile; refresh. */
public class LikedTest extends AppTest {
    static String label(RecyclerView rv, int row, int child) {
        // A row's first child is the item; child 2 is the name and child 3 the place.
        ViewGroup item = (ViewGroup) ((ViewGroup) rv.getChildAt(row)).getChildAt(0);
        return ((TextView) item.getChildAt(child)).getText().toString();
    }

    @Test
    public void listOpenProfileAndRefresh() throws Exception {
        String sara = otherUser("09120000002", "user=Sara&famil=Ahmadi&men=2&old=1375&ostan=8&shahr=3");
        String reza = otherUser("09120000003", "user=Reza&famil=Karimi&men=1&old=1372&ostan=1&shahr=6");
        String me = login("09120000001");
        post("person2.php", "me=" + sara + "&like=" + me);
        // The pause keeps the two likes at distinct times, so the newest-first order is fixed.
        Thread.sleep(5);
        post("person2.php", "me=" + reza + "&like=" + me);
        liked l = host.launch(liked.class);
        host.settle();
        RecyclerView rv = (RecyclerView) l._likerecycler.getObject();
        assertEquals(2, rv.getChildCount());
        // The later like comes first.
        assertEquals("Reza Karimi", label(rv, 0, 2));
        assertEquals("آذربایجان شرقی - تبریز", label(rv, 0, 3));
        assertEquals("Sara Ahmadi", label(rv, 1, 2));
        // an item opens that user's profile
        rv.getChildAt(1).performClick();
        host.settle();
        assertTrue(host.current() instanceof biopro);
        // The tap passes the profile id to biopro through chat._receivername.
        assertEquals(sara, chat._receivername);
        assertEquals("Sara Ahmadi", ((biopro) host.current())._namelabel.getText());
        host.current().finish();
        host.settle();
        // a new like shows after a pull to refresh, on top
        String mina = otherUser("09120000004", "user=Mina&famil=Noori&men=2&old=1378&ostan=8&shahr=3");
        post("person2.php", "me=" + mina + "&like=" + me);
        // The RecyclerView sits directly inside the SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((View) rv).getParent();
        swipe.performRefresh();
        host.settle();
        assertEquals(3, rv.getChildCount());
        assertEquals("Mina Noori", label(rv, 0, 2));
        // The refresh indicator is turned off once the new list is loaded.
        assertFalse(swipe.isRefreshing());
    }
}
