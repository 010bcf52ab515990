/*
 * Saves another user's profile on the server, then logs in and searches in serch1 by province and
 * gender through the _pick list. The single result opens in biopro with its name, place and bio. A
 * second search for men in the same province returns nothing and shows a toast.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.widget.ListView;

import org.junit.Test;

/** Search: another user saved through the server is found by province and gender and opens in biopro. */
public class Serch1Test extends AppTest {
    @Test
    public void findsBySavedProvinceAndGenderThenOpensProfile() throws Exception {
        // another phone: registered, logged in and its profile saved (a woman born 1375, province 8, city 2)
        otherUser("09120000002", "user=Sara&famil=Ahmadi&men=2&old=1375&ostan=8&shahr=2&bio=my+bio");
        login("09121234567");
        host.launch(serch1.class);
        host.settle();
        serch1 s = serch1.mostCurrent;
        pick(s._lblostan, s._pick, 8); // position 0 is "any"
        // Gender index 2 is the men=2 value saved for the other user.
        pick(s._lblmen, s._pick, 2);   // woman
        click(s._lblfind);
        ListView results = s._result.getObject();
        assertEquals(1, results.getCount());
        assertTrue(String.valueOf(results.getItemAtPosition(0)).startsWith("Sara Ahmadi"));
        results.performItemClick(null, 0, 0);
        host.settle();
        assertTrue(host.current() instanceof biopro);
        String screen = host.screen();
        assertTrue(screen, screen.contains("Sara Ahmadi"));
        // The place line uses mycode's lists: province index 7 is province 8, and city index 1 is
        // city 2 of that province.
        assertTrue(screen, screen.contains("28 ساله از " + mycode._getprovincenames(null).Get(7)
                + " - " + mycode._getcitiesbyprovince(null, 8).Get(1)));
        assertTrue(screen, screen.contains("my bio"));
        // men in that province: none
        host.launch(serch1.class);
        host.settle();
        s = serch1.mostCurrent;
        pick(s._lblostan, s._pick, 8);
        pick(s._lblmen, s._pick, 1);
        click(s._lblfind);
        assertEquals(0, s._result.getObject().getCount());
        assertEquals("کاربری پیدا نشد", toast());
    }
}
