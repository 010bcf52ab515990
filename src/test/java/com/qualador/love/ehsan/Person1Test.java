package com.qualador.love.ehsan;

import static org.junit.Assert.*;


import org.json.JSONObject;
import org.junit.Test;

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
        assertEquals("1", value(main.dbLogin, "SELECT show_login_panel FROM login"));
        // filled from mycode's lists: man, 1370, Tehran (province 8), its first city
        p._edtfamil.setText("Rezaei");
        p._edtbio.setText("hello bio");
        pick(p._lblmen, p._pick, 0);
        pick(p._lblold, p._pick, 15);
        pick(p._lblostan, p._pick, 7);
        assertEquals(mycode._getprovincenames(null).Get(7), p._lblostan.getText());
        pick(p._lblshahr, p._pick, 0);
        assertEquals(mycode._getcitiesbyprovince(null, 8).Get(0), p._lblshahr.getText());
        click(p._lblsave);
        assertTrue(host.current() instanceof users);
        assertTrue(Integer.parseInt(value(main.dbLogin, "SELECT show_login_panel FROM login")) > 1);
        JSONObject saved = new org.json.JSONArray(post("person2.php", "me=" + me + "&user=" + me)).getJSONObject(0);
        assertEquals("Ali", saved.getString("user"));
        assertEquals("Rezaei", saved.getString("famil"));
        assertEquals("hello bio", saved.getString("bio"));
        assertEquals("1", saved.getString("men"));
        assertEquals("1370", saved.getString("old"));
        assertEquals("8", saved.getString("ostan"));
        assertEquals("1", saved.getString("shahr"));
    }
}
