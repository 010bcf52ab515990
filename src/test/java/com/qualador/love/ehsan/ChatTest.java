/*
 * Drives one conversation as the logged-in user while the other side posts straight to the server.
 * It checks that sent texts are queued locally and then sent by a background timer, and that
 * pictures are uploaded before their URL is sent. It also checks that incoming messages arrive by
 * polling. Finally, deleting one's own message removes it from the screen, the server and the
 * local mess table, even against a poll reply that was fetched earlier.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.util.ArrayList;
import org.junit.Test;

/** Chat: history, text and pictures both ways, polling, deleting one's own message. */
public class ChatTest extends AppTest {
    /** The bubbles on the screen: a label's text, or "img" for a picture. */
    static ArrayList<String> shown() {
        // The children of the chat's scroll panel, in screen order.
        ViewGroup p = (ViewGroup) chat.mostCurrent._scroll.getPanel().getObject();
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < p.getChildCount(); i++)
            out.add(p.getChildAt(i) instanceof ImageView ? "img" : ((TextView) p.getChildAt(i)).getText().toString());
        return out;
    }

    static void send(String from, String to, String text) throws Exception {
        // The text goes into the body as given, so a caller must encode any text that holds
        // reserved characters.
        post("send.php", "sender1=" + from + "&reciver1=" + to + "&text1=" + text);
    }

    @Test
    public void textAndPicturesBothWaysPollingAndDelete() throws Exception {
        String me = login("09120000001");
        String sara = otherUser("09120000002", "user=Sara&famil=Ahmadi&ostan=1&shahr=1");
        send(sara, me, "salam");
        // open the conversation as messag1 does
        chat._receivername = sara; chat._firstname = "Sara"; chat._lastname = "Ahmadi"; chat._picpro = "00";
        host.launch(chat.class);
        host.settle();
        chat c = chat.mostCurrent;
        assertEquals("Sara Ahmadi", c._namelabel.getText());
        assertEquals(java.util.List.of("salam"), shown());
        // my text is queued (red 3), then send_service sends it and the row takes the server's id
        c._edittext.setText("khobi?");
        click(c._sendbutton);
        // red 3 marks a queued text. After 1500 ms of Host time it is 0, and ids holds 2, the
        // server's id after the earlier incoming message.
        assertEquals("3", value(main.dbMain, "SELECT red FROM mess WHERE text='khobi?'"));
        host.run(1500);
        assertEquals("0", value(main.dbMain, "SELECT red FROM mess WHERE text='khobi?'"));
        assertEquals("2", value(main.dbMain, "SELECT ids FROM mess WHERE text='khobi?'"));
        assertTrue(post("readchet.php", "me=" + sara + "&user=" + me).contains("khobi?"));
        // my picture, picked in Android's picker, is uploaded, then sent as its URL
        java.io.File photo = picture("photo.png", 0xff0000ff);
        click(c._picbutton);
        host.pick(photo);
        // red 4 marks a picture still to be uploaded; 3000 ms allow both the upload and the send.
        assertEquals("4", value(main.dbMain, "SELECT red FROM mess WHERE text LIKE '%chat_img/%'"));
        host.run(3000);
        String url = value(main.dbMain, "SELECT text FROM mess WHERE red=0 AND text LIKE '%chat_img/%'");
        assertNotNull(url);
        assertTrue(post("readchet.php", "me=" + sara + "&user=" + me).contains(url.substring(url.lastIndexOf('/'))));
        // The bytes served at the URL match the picked file exactly.
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), new java.net.URL(url).openStream().readAllBytes());
        // Sara's text and picture arrive through the fast timer
        String hers = post("uploadimgchat.php?FileName=s.png", "abc");
        send(sara, me, java.net.URLEncoder.encode(hers, "UTF-8"));
        send(sara, me, "merci");
        host.run(3500);
        // Both sides are shown in the order sent, with a picture shown as "img".
        assertEquals(java.util.List.of("salam", "khobi?", "img", "img", "merci"), shown());
        // deleting my own text: gone here at once and, after deletchat2.php, on Sara's side
        ViewGroup p = (ViewGroup) c._scroll.getPanel().getObject();
        // A poll reply is fetched before the delete, while it still holds the text.
        String inFlight = post("fastchat.php", "me=" + me + "&user=" + sara + "&id=0");
        Msgbox.answers.add(DialogResponse.POSITIVE);
        // Child 1 is the user's own text; the queued POSITIVE answer confirms the delete.
        p.getChildAt(1).performLongClick();
        host.settle();
        assertFalse(shown().contains("khobi?"));
        host.run(1500);
        assertFalse(post("readchet.php", "me=" + sara + "&user=" + me).contains("khobi?"));
        assertNull(value(main.dbMain, "SELECT id FROM mess WHERE text='khobi?'"));
        // a poll's reply, out before the delete, still holds it: polling keeps none of my rows
        message_recieved._fastchatdata = inFlight;
        // Replaying that old reply must not bring the deleted text back.
        chat._loadfast();
        assertFalse(shown().contains("khobi?"));
        // Sara's message can't be deleted: it answers no long press
        assertFalse(p.getChildAt(3).isLongClickable());
        host.run(3500);
        assertEquals(java.util.List.of("salam", "img", "img", "merci"), shown());
    }
}
