/*
 * Drives the conversations screen end to end against the test server. Three messages from two
 * other users are posted, then messag1 is launched. Its first list row and its unread badge are
 * checked after opening a chat, after a pull to refresh and after deleting a conversation by long
 * press. State is shared through the server, the lastmaseg table in main.dbMain and the static
 * chat._receivername.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import host.Host;
import org.junit.Test;

/** Conversations: the list from the server, unread badges, open a chat, refresh, delete (and block). */
public class Messag1Test extends AppTest {
    /**
     * Returns the first row of the conversations list, or null when the list is empty.
     */
    static View row(messag1 m) {
        RecyclerView rv = (RecyclerView) m._recyclerview.getObject();
        // A RecyclerView creates no child views until it is measured and laid out, so the list is
        // forced to a fixed 1080 by 1800 size first; without this getChildAt(0) would find
        // nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1800);
        return rv.getChildCount() == 0 ? null : rv.getChildAt(0);
    }

    /**
     * Assumes each row wraps its texts in one ViewGroup at child 0, with index 2 holding the name
     * and 5 the unread count. A hidden TextView reads as "", which is how a missing badge is
     * asserted.
     */
    static String label(View row, int i) {
        TextView t = (TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(i);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    @Test
    public void listBadgesOpenRefreshAndDelete() throws Exception {
        String me = login("09120000001");
        String sara = otherUser("09120000002", "user=Sara&famil=Ahmadi&ostan=1&shahr=1");
        String reza = otherUser("09120000003", "user=Reza&famil=Karimi&ostan=1&shahr=1");
        post("send.php", "sender1=" + reza + "&reciver1=" + me + "&text1=dorood");
        post("send.php", "sender1=" + sara + "&reciver1=" + me + "&text1=salam");
        post("send.php", "sender1=" + sara + "&reciver1=" + me + "&text1=khobi");
        messag1 m = host.launch(messag1.class);
        host.settle();
        View row = row(m);
        // The user who wrote last sits in the first row, with both of her unread messages counted.
        assertEquals("Sara Ahmadi", label(row, 2));
        assertEquals("2", label(row, 5));
        // the badge counts the unread messages of both conversations
        assertEquals("3", m._messagebadge.getText());
        // the row opens the chat with Sara; back on the list her messages are read
        row.performClick();
        host.settle();
        assertTrue(host.current() instanceof chat);
        assertEquals(sara, chat._receivername);
        chat.mostCurrent.finish();
        host.settle();
        assertSame(m, host.current());
        assertEquals("", label(row(m), 5));
        // The badge falls from 3 to 1 because only the other conversation's single message is
        // still unread.
        assertEquals("1", m._messagebadge.getText());
        // pull to refresh brings her newest message
        post("send.php", "sender1=" + sara + "&reciver1=" + me + "&text1=kojayi");
        ((SwipeRefreshLayout) m._swiperefresh._getview().getObject()).performRefresh();
        host.settle();
        assertEquals("kojayi", value(main.dbMain, "SELECT text FROM lastmaseg WHERE ids=?", sara));
        // The one still unread in the other conversation plus the new message gives 2.
        assertEquals("2", m._messagebadge.getText());
        // long press, "yes": the conversation goes here and on the server, and Sara is blocked
        row(m).performLongClick();
        host.settle();
        ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // With the top conversation gone, the other one moves up to the first row.
        assertEquals("Reza Karimi", label(row(m), 2));
        assertNull(value(main.dbMain, "SELECT ids FROM lastmaseg WHERE ids=?", sara));
        assertEquals("1", m._messagebadge.getText());
        // The server side is checked too: the chat history comes back empty, and the blocked
        // user's next send is answered "no".
        assertEquals("[]", post("readchet.php", "me=" + me + "&user=" + sara));
        assertEquals("no", post("send.php", "sender1=" + sara + "&reciver1=" + me + "&text1=x"));
    }
}
