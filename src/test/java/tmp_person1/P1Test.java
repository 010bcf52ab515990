package tmp_person1;

import static org.junit.Assert.*;

import android.widget.ListView;
import com.qualador.love.ehsan.*;
import host.Host;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class P1Test {
    static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://app-server.example/chaat/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
    static String newUser(String mobile) throws Exception {
        post("", "mobile=" + mobile + "&market=1");
        String r = post("", "mobile=" + mobile + server.AppServer.code(mobile) + "&codz=x&poshid=y");
        return r.replace("successful", "");
    }
    static void loginAs(String id) throws Exception {
        main.dbLogin.ExecNonQuery2("UPDATE login_user SET user = ?", Common.ArrayToList(new Object[]{id}));
        main.dbLogin.ExecNonQuery2("UPDATE login SET show_login_panel = ?", Common.ArrayToList(new Object[]{1}));
    }
    static void pick(Host h, ListView lv, int pos) { lv.performItemClick(null, pos, pos); h.settle(); }
    static String panel() throws Exception {
        android.database.Cursor c = main.dbLogin.ExecQuery("SELECT show_login_panel FROM login");
        c.moveToFirst(); return c.getString(0);
    }

    @Test
    public void flow() throws Exception {
        server.AppServer.start();
        server.AppServer.reset();
        Host h = new Host();
        h.launch(main.class);
        h.run(2000);
        System.out.println("serverUrl=" + main.serverUrl + "\n" + h.screen());
        if (main.serverUrl.isEmpty()) main.serverUrl = server.AppServer.BASE;
        String a = newUser("09120000001"), b = newUser("09120000002");
        System.out.println("ids " + a + " " + b);
        // --- person1 for A
        loginAs(a);
        h.launch(person1.class);
        System.out.println(h.screen());
        person1 p = person1.mostCurrent;
        // save with nothing chosen -> toast
        p._edtuser.setText("Ali");
        ((android.view.View) p._lblsave.getObject()).performClick(); h.settle();
        System.out.println("toast1: " + ShadowToast.getTextOfLatestToast());
        assertSame(person1.class, h.current().getClass());
        ((android.view.View) p._lblshahr.getObject()).performClick(); h.settle();
        System.out.println("toast2: " + ShadowToast.getTextOfLatestToast());
        p._edtfamil.setText("Rezaei");
        p._edtbio.setText("hello bio");
        ((android.view.View) p._lblmen.getObject()).performClick(); h.settle();
        assertTrue(p._pick.getVisible());
        pick(h, p._pick.getObject(), 0); // man
        ((android.view.View) p._lblold.getObject()).performClick(); h.settle();
        pick(h, p._pick.getObject(), 15); // 1370
        ((android.view.View) p._lblostan.getObject()).performClick(); h.settle();
        pick(h, p._pick.getObject(), 7); // Tehran, ostan 8
        ((android.view.View) p._lblshahr.getObject()).performClick(); h.settle();
        System.out.println("cities shown: " + p._pick.getSize());
        pick(h, p._pick.getObject(), 0);
        System.out.println(h.screen());
        // picture upload
        File f = new File(Common.File.getDirInternal(), "me.jpg");
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[]{1, 2, 3}); }
        person1._selectedimagepath = "me.jpg";
        ((android.view.View) p._lblsave.getObject()).performClick(); h.settle();
        System.out.println("after save: " + h.screen());
        assertEquals("users", h.current().getClass().getSimpleName());
        assertEquals("2", panel());
        System.out.println("A profile: " + post("person2.php", "me=" + a + "&user=" + a));
        // --- reopen person1: values come back, gender locked
        h.launch(person1.class);
        p = person1.mostCurrent;
        System.out.println("reopen: " + h.screen());
        ((android.view.View) p._lblmen.getObject()).performClick(); h.settle();
        System.out.println("toast3: " + ShadowToast.getTextOfLatestToast() + " pick visible " + p._pick.getVisible());
        // --- B: woman
        loginAs(b);
        h.launch(person1.class);
        p = person1.mostCurrent;
        p._edtuser.setText("Sara");
        ((android.view.View) p._lblmen.getObject()).performClick(); h.settle(); pick(h, p._pick.getObject(), 1);
        ((android.view.View) p._lblold.getObject()).performClick(); h.settle(); pick(h, p._pick.getObject(), 10);
        ((android.view.View) p._lblostan.getObject()).performClick(); h.settle(); pick(h, p._pick.getObject(), 7);
        ((android.view.View) p._lblshahr.getObject()).performClick(); h.settle(); pick(h, p._pick.getObject(), 1);
        ((android.view.View) p._lblsave.getObject()).performClick(); h.settle();
        assertEquals("users", h.current().getClass().getSimpleName());
        // --- B searches men in Tehran
        h.launch(serch1.class);
        serch1 s = serch1.mostCurrent;
        System.out.println(h.screen());
        ((android.view.View) s._lblostan.getObject()).performClick(); h.settle(); pick(h, s._pick.getObject(), 8);
        ((android.view.View) s._lblmen.getObject()).performClick(); h.settle(); pick(h, s._pick.getObject(), 1);
        ((android.view.View) s._lblold1.getObject()).performClick(); h.settle(); pick(h, s._pick.getObject(), 5);  // 1381
        ((android.view.View) s._lblold2.getObject()).performClick(); h.settle(); pick(h, s._pick.getObject(), 30); // 1356
        ((android.view.View) s._lblfind.getObject()).performClick(); h.settle();
        System.out.println("search1=" + serch1._search1 + "\n" + h.screen());
        assertEquals(1, s._result.getSize());
        pick(h, s._result.getObject(), 0);
        System.out.println("chat statics " + chat._receivername + " " + chat._firstname + " " + chat._avatar + " " + chat._lasttime);
        System.out.println(h.screen());
        assertEquals("biopro", h.current().getClass().getSimpleName());
        // women filter: no result
        h.launch(serch1.class);
        s = serch1.mostCurrent;
        ((android.view.View) s._lblmen.getObject()).performClick(); h.settle(); pick(h, s._pick.getObject(), 2);
        ((android.view.View) s._lblfind.getObject()).performClick(); h.settle();
        System.out.println("women: " + s._result.getSize() + " toast " + ShadowToast.getTextOfLatestToast());
        // unknown me
        serch1._myid = "999";
        ((android.view.View) s._lblfind.getObject()).performClick(); h.settle();
        System.out.println("unknown: toast " + ShadowToast.getTextOfLatestToast());
    }
}
