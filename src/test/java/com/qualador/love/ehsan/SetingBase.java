/*
 * Holds what the settings tests share. openSettings logs in, saves a profile on the server and
 * reaches seting1 through users' nav bar, as a user would. row, press and plan then drive
 * seting1's list and its AlertDialogs, and each waits with host.settle so the next step sees the
 * resulting screen. account reads the server's account record for the checks.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/** What the settings tests share: opening seting1 as the app does, its rows, dialogs and plans. */
public abstract class SetingBase extends AppTest {
    /**
     * tarakonz.php answers with an array whose first object is the account; codz=x is sent with
     * every such call.
     */
    static JSONObject account(String id) throws Exception {
        return new JSONArray(post("tarakonz.php", "user_id=" + id + "&codz=x")).getJSONObject(0);
    }

    /**
     * Depth-first search in pre-order that returns the first view of the class. A null text
     * accepts any such view; otherwise the view must be a TextView containing that text. Returns
     * null when nothing matches.
     */
    static <T extends View> T find(View v, Class<T> cls, String text) {
        if (cls.isInstance(v) && (text == null || v instanceof TextView && ((TextView) v).getText().toString().contains(text)))
            return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (t != null)
                    return t;
            }
        return null;
    }

    /** Logs in, saves the profile on the server, then opens seting1 from users' nav bar (its 5th button). */
    String openSettings(String phone) throws Exception {
        String me = login(phone);
        assertEquals("ok", post("person1.php", "me=" + me + "&user=Ali&famil=R&men=1&old=1370&ostan=8&shahr=1"));
        // A show_login_panel of 2 makes the launched main open users directly instead of the login
        // panel.
        main.dbLogin.ExecNonQuery("UPDATE login SET show_login_panel = 2");
        host.launch(main.class);
        host.settle();
        assertTrue(host.current() instanceof users);
        View root = host.current().getWindow().getDecorView();
        // The first Button found in the window is taken to sit in the nav bar, so its parent is
        // the bar.
        ViewGroup nav = (ViewGroup) find(root, Button.class, null).getParent();
        int n = 0;
        // Only Buttons are counted, so other children of the bar don't shift the count, and the
        // fifth Button is clicked.
        for (int i = 0; i < nav.getChildCount(); i++)
            if (nav.getChildAt(i) instanceof Button && ++n == 5)
                nav.getChildAt(i).performClick();
        host.settle();
        assertTrue(host.current() instanceof seting1);
        return me;
    }

    void row(int position) {
        ListView l = seting1.mostCurrent._listview1.getObject();
        // The item click is sent with a null view, so seting1's handler sees only the position.
        l.performItemClick(null, position, position);
        host.settle();
    }

    /**
     * Scans from the newest dialog back and returns the first one still showing that is an
     * AlertDialog, or null when none is open.
     */
    static android.app.Dialog shown() {
        java.util.List<android.app.Dialog> all = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).isShowing() && all.get(i) instanceof AlertDialog)
                return all.get(i);
        return null;
    }

    void press(int which) {
        ((AlertDialog) shown()).getButton(which).performClick();
        host.settle();
    }

    void plan(String days) {
        // Clicks the TextView whose label contains the plan's day count inside the open dialog,
        // then waits for the purchase flow.
        find(shown().getWindow().getDecorView(), TextView.class, "افزایش " + days + " روز").performClick();
        host.settle();
    }
}
