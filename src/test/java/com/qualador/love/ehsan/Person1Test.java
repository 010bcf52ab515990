/*
 * Walks a first login through person1: the screen refuses a city before a province and a save with
 * fields missing, is then filled through the shared _pick list, and saves. The profile and gallery
 * pictures are chosen through host.pick, with null standing for a cancelled picker. The saved
 * fields and pictures are then read back from person2.php. Finally another user opens biopro to
 * see the same pictures.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.net.URL;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import server.AppServer;

/** My profile: after the code login the user fills person1 from mycode's lists and saves; then users. */
public class Person1Test extends AppTest {
    @Test
    public void profileIsRequiredThenSavedToServerAndGoesOnToUsers() throws Exception {
        String me = login("09121234567");
        assertTrue(host.current() instanceof person1);
        person1 p = person1.mostCurrent;
        // a city needs a province first; a save without gender, year and place is refused
        click(p._lblshahr);
        assertEquals("ابتدا استان را انتخاب کنید", toast());
        p._edtuser.setText("Ali");
        click(p._lblsave);
        assertEquals("جنسیت، سال تولد، استان و شهر را انتخاب کنید", toast());
        assertTrue(host.current() instanceof person1);
        // While the profile is unsaved, show_login_panel stays 1, so the app would return to
        // person1.
        assertEquals("1", value(main.dbLogin, "SELECT show_login_panel FROM login"));
        // filled from mycode's lists: man, 1370, Tehran (province 8), its first city
        p._edtfamil.setText("Rezaei");
        p._edtbio.setText("hello bio");
        // The picker is zero-based. Index 0 is stored as men "1", index 15 as year 1370, and index
        // 7 as province 8, as the server asserts below confirm.
        pick(p._lblmen, p._pick, 0);
        pick(p._lblold, p._pick, 15);
        pick(p._lblostan, p._pick, 7);
        assertEquals(mycode._getprovincenames(null).Get(7), p._lblostan.getText());
        pick(p._lblshahr, p._pick, 0);
        assertEquals(mycode._getcitiesbyprovince(null, 8).Get(0), p._lblshahr.getText());
        // a profile picture, picked in Android's picker, shows at once
        assertNull(p._img.getBitmap());
        click(p._img);
        host.pick(picture("me.png", Color.RED));
        assertNotNull(p._img.getBitmap());
        // the gallery: the add-image entry alone; a cancelled pick adds nothing, a picked picture goes before it
        ViewGroup gallery = (ViewGroup) p._gallery.getPanel().getObject();
        assertEquals(1, gallery.getChildCount());
        gallery.getChildAt(0).performClick();
        // A null pick is a cancelled picker and must leave the gallery at its single add-image
        // entry.
        host.pick(null);
        assertEquals(1, gallery.getChildCount());
        gallery.getChildAt(0).performClick();
        host.pick(picture("g.png", Color.BLUE));
        assertEquals(2, gallery.getChildCount());
        // The new picture goes in front, so the add-image entry, now second, must still answer
        // clicks.
        assertTrue(gallery.getChildAt(1).hasOnClickListeners());
        click(p._lblsave);
        assertTrue(host.current() instanceof users);
        // Saving raises show_login_panel above 1, which is the state in which main opens users
        // directly.
        assertTrue(Integer.parseInt(value(main.dbLogin, "SELECT show_login_panel FROM login")) > 1);
        JSONObject saved = new org.json.JSONArray(post("person2.php", "me=" + me + "&user=" + me)).getJSONObject(0);
        assertEquals("Ali", saved.getString("user"));
        assertEquals("Rezaei", saved.getString("famil"));
        assertEquals("hello bio", saved.getString("bio"));
        assertEquals("1", saved.getString("men"));
        assertEquals("1370", saved.getString("old"));
        assertEquals("8", saved.getString("ostan"));
        assertEquals("1", saved.getString("shahr"));
        // the server has both pictures, and another user sees them in biopro
        String pic = saved.getString("picpro"), pics1 = saved.getString("pics1");
        assertArrayEquals(Files.readAllBytes(picture("me.png", Color.RED).toPath()), new URL(pic).openStream().readAllBytes());
        // pics1 holds entries separated by ';', each prefixed "1,": the uploaded picture's URL
        // first, then AppServer.ADDIMG last.
        assertTrue(pics1.matches("1,http\\S+;1," + AppServer.ADDIMG));
        // substring(2, …) drops the "1," prefix of the first entry to get the URL, whose bytes
        // must equal the uploaded file's.
        assertArrayEquals(Files.readAllBytes(picture("g.png", Color.BLUE).toPath()), new URL(pics1.substring(2, pics1.indexOf(';'))).openStream().readAllBytes());
        logout((users) host.current());
        login("09120000002");
        // biopro shows the profile named by the static chat._receivername, so it is set before the
        // launch.
        chat._receivername = me;
        biopro b = host.launch(biopro.class);
        host.settle();
        assertEquals(Color.RED, b._img.getBitmap().getPixel(1, 1));
        ViewGroup page = (ViewGroup) b._mainscroll.getPanel().getObject();
        // The gallery images are appended after the page's other views, so the last child of the
        // scroll panel is the uploaded picture.
        ImageView g = (ImageView) page.getChildAt(page.getChildCount() - 1);
        assertEquals(Color.BLUE, ((BitmapDrawable) g.getDrawable()).getBitmap().getPixel(1, 1));
    }
}
