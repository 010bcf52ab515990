package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ViewWrapper;
import org.junit.Test;

/** Two phones registered through the app, one after the other here: each lists the other, and a message reaches. */
public class TwoPhonesTest extends AppTest {
    void pick(ViewWrapper<?> label, int position) {
        click(label);
        ListView list = person1.mostCurrent._pick.getObject();
        list.performItemClick(null, position, position);
        host.settle();
    }

    /** Code login through main, then person1's profile (filled the first time) saved; ends in users. */
    users phone(String number, String name) throws Exception {
        login(number);
        person1 p = person1.mostCurrent;
        if (p._edtuser.getText().isEmpty()) {
            p._edtuser.setText(name);
            pick(p._lblmen, 0);
            pick(p._lblold, 15);
            pick(p._lblostan, 7);
            pick(p._lblshahr, 0);
        }
        click(p._lblsave);
        return (users) host.current();
    }

    ViewGroup nav(users u) {
        return (ViewGroup) ((View) u._messagebadge.getObject()).getParent();
    }

    /** seting1 from the nav bar, then its logout row, answered "yes". */
    void logout(users u) {
        nav(u).getChildAt(5).performClick();
        host.settle();
        Msgbox.answers.add(DialogResponse.NEGATIVE);
        ((ListView) seting1.mostCurrent._listview1.getObject()).performItemClick(null, 9, 9);
        host.settle();
        assertTrue(host.current() instanceof main);
    }

    ViewGroup row(users u, String name) {
        RecyclerView rv = (RecyclerView) u._recyclerview.getObject();
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) ((ViewGroup) rv.getChildAt(i)).getChildAt(0);
            if (((TextView) card.getChildAt(2)).getText().toString().contains(name))
                return card;
        }
        return null;
    }

    @Test
    public void eachSeesTheOtherAndAMessageArrives() throws Exception {
        users u = phone("09120000001", "Ali");
        String ali = myId();
        logout(u);
        u = phone("09120000002", "Sara");
        String sara = myId();
        assertNotNull(row(u, "Ali"));
        // Sara writes to Ali from his row
        row(u, "Ali").getChildAt(4).performClick();
        host.settle();
        chat c = chat.mostCurrent;
        assertEquals(ali, chat._receivername);
        c._edittext.setText("salam Ali");
        click(c._sendbutton);
        host.run(1500);
        c.finish();
        host.settle();
        logout(u);
        // Ali again: Sara is in his list, and her message in his conversations
        u = phone("09120000001", "Ali");
        assertEquals(ali, myId());
        assertNotNull(row(u, "Sara"));
        nav(u).getChildAt(3).performClick();
        host.settle();
        assertTrue(host.current() instanceof messag1);
        assertEquals("salam Ali", value(main.dbMain, "SELECT text FROM lastmaseg WHERE ids=?", sara));
    }
}
