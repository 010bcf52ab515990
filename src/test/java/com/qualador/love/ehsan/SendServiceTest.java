/*
 * Covers how the chat's outgoing queue fails: a queued picture whose file vanished, a text the
 * server refuses with "no", and a request to a stopped server. Each failure must remove the row
 * from the mess table. The chat's polling must still show incoming messages afterwards. host.run
 * advances the clock for the queue's timed sends.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import anywheresoftware.b4a.objects.streams.File;
import org.junit.Test;
import server.AppServer;

/** The outgoing queue's failures: each drops its row, and the queue and the chat's polling go on. */
public class SendServiceTest extends AppTest {
    /**
     * Returns the red column of the first mess row whose text matches the LIKE pattern, or null
     * when no row matches.
     */
    static String row(String text) {
        return value(main.dbMain, "SELECT red FROM mess WHERE text LIKE ?", text);
    }

    @Test
    public void missingPictureRefusedTextAndServerDownDropTheRow() throws Exception {
        String me = login("09120000001");
        String sara = otherUser("09120000002", "user=Sara&famil=Ahmadi&ostan=1&shahr=1");
        chat._receivername = sara;
        host.launch(chat.class);
        host.settle();
        chat c = chat.mostCurrent;
        // a queued picture whose file is gone before the upload is dropped; the chat still polls
        click(c._picbutton);
        host.pick(picture("photo.png", 0));
        // Deleting every chat_ file in internal storage removes the queued copy of the picture
        // before the upload starts.
        for (java.io.File f : new java.io.File(File.getDirInternal()).listFiles())
            if (f.getName().startsWith("chat_"))
                f.delete();
        host.run(1500);
        assertNull(row("%chat_img/%"));
        post("send.php", "sender1=" + sara + "&reciver1=" + me + "&text1=hello");
        host.run(3500);
        // The poll must still bring in the new message after the dropped upload, so the failure
        // did not stop the chat.
        assertEquals(java.util.List.of("hello"), ChatTest.shown());
        // Sara blocks me: send.php answers "no" and my text is dropped
        post("black.php", "delchat=" + sara + "&delreciver1=" + me);
        c._edittext.setText("are you there");
        click(c._sendbutton);
        // Right after the click the row exists with red 3, before the queue's 1500 ms run sends
        // it.
        assertEquals("3", row("are you there"));
        host.run(1500);
        assertNull(row("are you there"));
        // the server is down: the failed request drops the row too
        AppServer.stop();
        c._edittext.setText("offline");
        click(c._sendbutton);
        host.run(1500);
        assertNull(row("offline"));
    }
}
