/*
 * Logs in, registers another user with a full profile, and picks that profile for biopro through
 * chat._receivername before launching it. It checks the page text and the gallery images, then the
 * like toggle on both the server and the local like table. It also checks that the message button
 * carries the profile into chat, and that a deleted account closes the page.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import server.AppServer;

/** Profile view: the page from person2.php, like toggle, message button, deleted account. */
public class BioproTest extends AppTest {
    @Test
    public void pageLikeMessageAndDeletedAccount() throws Exception {
        String pic = AppServer.BASE + "user_prof/";
        String sara = otherUser("09120000002", "user=Sara&famil=Ahmadi&men=2&old=1375&ostan=25&shahr=2&bio=Hello there&picpro="
                + pic + "woman.jpg&pics1=1," + pic + "man.jpg;1," + pic + "woman.jpg;1," + AppServer.ADDIMG);
        String me = login("09120000001");
        // biopro reads the profile id from this static and not from an intent.
        chat._receivername = sara;
        biopro b = host.launch(biopro.class);
        host.settle();
        // name, age (1403 - birth year) and place for province 25 (Gilan), bio, and the two gallery pictures
        assertEquals("Sara Ahmadi", b._namelabel.getText());
        assertEquals("28 ساله از گیلان - آستانه اشرفیه", b._locationlabel.getText());
        assertEquals("Hello there", b._biotextlabel.getText());
        assertEquals("تصاویر Sara", b._gallerylabel.getText());
        ViewGroup page = (ViewGroup) b._mainscroll.getPanel().getObject();
        int pictures = 0;
        // Counts every ImageView on the scroll panel; exactly two are expected from the gallery
        // entries.
        for (int i = 0; i < page.getChildCount(); i++)
            pictures += page.getChildAt(i) instanceof ImageView ? 1 : 0;
        assertEquals(2, pictures);
        assertFalse(b._statuslabel.getVisible());
        // the like toggle: stored as "I liked" and sent; a second press takes it back
        click(b._likebutton);
        // The like reaches the server: the liked user's showlike.php list is no longer empty.
        assertNotEquals("[]", post("showlike.php", "me=" + sara));
        // Locally, the like is a row with old=1 for that user's id; the second press removes it.
        assertEquals("1", value(main.dbMain, "SELECT count(*) FROM like WHERE old=1 AND ids=?", sara));
        click(b._likebutton);
        assertEquals("[]", post("showlike.php", "me=" + sara));
        assertEquals("0", value(main.dbMain, "SELECT count(*) FROM like WHERE old=1 AND ids=?", sara));
        // the message button opens the chat with this profile
        click(b._messagebutton);
        assertTrue(host.current() instanceof chat);
        assertEquals("Sara", chat._firstname);
        assertEquals(pic + "woman.jpg", chat._picpro);
        // a deleted account: the notice shows and the page closes
        post("vorodxz.php", "delacc=" + sara + "&cod=0&codz=x");
        b = host.launch(biopro.class);
        host.settle();
        assertEquals("این حساب کاربری حذف شده است", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(b.isFinishing());
    }
}
