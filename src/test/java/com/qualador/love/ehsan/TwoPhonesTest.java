/*
 * Registers two phones in turn through main's code login and person1, on one host with logouts in
 * between. Each then finds the other's card in users. The second phone sends a message from the
 * first phone's card, and the first phone, logged in again, has it in its conversations table.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import org.junit.Test;

/** Two phones registered through the app, one after the other here: each lists the other, and a message reaches. */
public class TwoPhonesTest extends AppTest {
    /** Code login through main, then person1's profile (filled the first time) saved; ends in users. */
    users phone(String number, String name) throws Exception {
        // On a repeat login person1 already holds the saved profile, so the fields are filled only
        // when the name is empty. The indexes pick men, year 1370, province 8 and its first city,
        // as in Person1Test.
        login(number);
        person1 p = person1.mostCurrent;
        if (p._edtuser.getText().isEmpty()) {
            p._edtuser.setText(name);
            pick(p._lblmen, p._pick, 0);
            pick(p._lblold, p._pick, 15);
            pick(p._lblostan, p._pick, 7);
            pick(p._lblshahr, p._pick, 0);
        }
        click(p._lblsave);
        return (users) host.current();
    }

    @Test
    public void eachSeesTheOtherAndAMessageArrives() throws Exception {
        users u = phone("09120000001", "Ali");
        String ali = myId();
        logout(u);
        u = phone("09120000002", "Sara");
        String sara = myId();
        assertNotNull(card(u, "Ali"));
        // Sara writes to Ali from his row
        card(u, "Ali").getChildAt(4).performClick();
        host.settle();
        chat c = chat.mostCurrent;
        assertEquals(ali, chat._receivername);
        c._edittext.setText("salam Ali");
        click(c._sendbutton);
        // 1500 ms of host time lets the outgoing queue send the message before the chat closes.
        host.run(1500);
        c.finish();
        host.settle();
        logout(u);
        // Ali again: Sara is in his list, and her message in his conversations
        u = phone("09120000001", "Ali");
        assertEquals(ali, myId());
        assertNotNull(card(u, "Sara"));
        // Child 3 of the nav bar opens messag1.
        nav(u).getChildAt(3).performClick();
        host.settle();
        assertTrue(host.current() instanceof messag1);
        assertEquals("salam Ali", value(main.dbMain, "SELECT text FROM lastmaseg WHERE ids=?", sara));
    }
}
