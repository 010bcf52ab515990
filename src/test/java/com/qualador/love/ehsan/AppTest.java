/*
 * A base for Robolectric tests that drive the app's own screens through their wrapper fields.
 * Before each test the app server is started and reset and a new Host is made. Every user action
 * is followed by host.settle, so checks see its effects. Helpers cover login through main, posting
 * to the server as another phone, finding list rows and navigation children, and reading the app's
 * SQLite tables. Dialog answers are queued in Msgbox.answers before the action that asks for them.
 */
package com.qualador.love.ehsan;

import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;
import host.Host;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Each test class runs in a JVM of its own and has one test: the app keeps its process in statics. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Host host;

    @Before
    public void startServer() {
        AppServer.start();
        // reset clears server data, so each test starts with no users, messages or likes.
        AppServer.reset();
        host = new Host();
    }

    /** A tap: a disabled view takes none. */
    protected void click(ViewWrapper<?> v) {
        // performClick on its own would fire even a disabled view's listener, so the check is made
        // here.
        org.junit.Assert.assertTrue("enabled", v.getEnabled());
        ((View) v.getObject()).performClick();
        host.settle();
    }

    protected static String toast() {
        // valueOf turns a missing toast into the text "null" instead of failing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Registers the phone through main and logs in with the code the server "sent"; ends in person1. */
    protected String login(String phone) throws Exception {
        return login(host.launch(main.class), phone);
    }

    protected String login(main m, String phone) throws Exception {
        host.settle();
        m._edt_log_username.setText(phone);
        // The same button is pressed twice: first to ask for a code, then to send the code that
        // the server holds for this phone.
        click(m._btn_reg_reg);
        m._edt_log_code.setText(AppServer.code(phone));
        click(m._btn_reg_reg);
        return myId();
    }

    /** A form POST to the server stand-in, as another phone sends it. */
    protected static String post(String path, String body) throws Exception {
        // setDoOutput turns the request into a POST. getInputStream throws on an error status, so
        // a failing server call fails the test.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppServer.BASE + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Another phone: registered and logged in through the server, then its profile saved; gives its id. */
    protected static String otherUser(String phone, String profile) throws Exception {
        // The first post registers the phone. The second logs in with the phone followed by its
        // code; its reply has 10 characters before the id, which substring drops.
        post("", "mobile=" + phone + "&market=1");
        String id = post("", "mobile=" + phone + AppServer.code(phone) + "&codz=x&poshid=y").substring(10);
        post("person1.php", "me=" + id + "&" + profile);
        return id;
    }

    /** The card panel of the home list's row whose name label holds the text. */
    protected static android.view.ViewGroup card(users u, String name) {
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) u._recyclerview.getObject();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row's first child is its card, and the card's third child is the name label.
            // Only rows laid out on screen are searched; if none matches, the result is null.
            android.view.ViewGroup c = (android.view.ViewGroup) ((android.view.ViewGroup) rv.getChildAt(i)).getChildAt(0);
            if (((android.widget.TextView) c.getChildAt(2)).getText().toString().contains(name))
                return c;
        }
        return null;
    }

    /** Picks an item of the choice list (person1's or serch1's) that the label opens. */
    protected void pick(ViewWrapper<?> label, anywheresoftware.b4a.objects.ListViewWrapper choices, int position) {
        click(label);
        android.widget.ListView list = choices.getObject();
        // The list must be shown by the label tap before an item is picked; the view passed to
        // performItemClick is null.
        org.junit.Assert.assertEquals(View.VISIBLE, list.getVisibility());
        list.performItemClick(null, position, position);
        host.settle();
    }

    /** seting1 from users' nav bar, then its logout row, answered "yes"; back in main. */
    protected void logout(users u) {
        // The sixth child of the nav bar opens seting1.
        nav(u).getChildAt(5).performClick();
        host.settle();
        // Queued before the press that asks; in this dialog the negative button confirms the
        // logout.
        anywheresoftware.b4a.Msgbox.answers.add(anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE);
        ((android.widget.ListView) seting1.mostCurrent._listview1.getObject()).performItemClick(null, 9, 9);
        host.settle();
        org.junit.Assert.assertTrue(host.current() instanceof main);
    }

    protected static android.view.ViewGroup nav(users u) {
        return (android.view.ViewGroup) ((View) u._messagebadge.getObject()).getParent();
    }

    /** An 8x8 picture of one colour on the phone, outside the app's files, for the host's picker. */
    protected static java.io.File picture(String name, int color) throws Exception {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        // An opaque colour such as 0xff0000ff fills all 64 pixels before it is saved as PNG.
        b.eraseColor(color);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    protected static String myId() {
        // The id of the logged-in user, read from the first row of login_user.
        return value(main.dbLogin, "SELECT user FROM login_user");
    }

    protected static String value(anywheresoftware.b4a.sql.SQL db, String query, String... args) {
        android.database.Cursor c = db.ExecQuery2(query, args);
        // Returns the first column of the first row, or null when the query matches nothing.
        return c.moveToFirst() ? c.getString(0) : null;
    }
}
