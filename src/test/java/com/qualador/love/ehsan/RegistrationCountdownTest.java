/*
 * Checks that the code-entry countdown on main runs out. A user logs in and saves a profile, then
 * logs out. The new main then requests a code, and host.run advances the clock past the two-minute
 * wait.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import org.junit.Test;

/** The code's countdown on main: when it runs out the number can be edited and a code sent again. */
public class RegistrationCountdownTest extends AppTest {
    @Test
    public void countdownEndsTheWait() throws Exception {
        // after a login and a logout, the new main's countdown takes its full two minutes
        String me = login("09120000001");
        assertEquals("ok", post("person1.php", "me=" + me + "&user=Ali&famil=R&men=1&old=1370&ostan=8&shahr=1"));
        // Setting show_login_panel to 2 lets the relaunched main go straight to users, so logout
        // can be reached.
        main.dbLogin.ExecNonQuery("UPDATE login SET show_login_panel = 2");
        host.launch(main.class);
        host.settle();
        logout((users) host.current());
        main m = (main) host.current();
        m._edt_log_username.setText("09121234567");
        click(m._btn_reg_reg);
        // At 70 seconds the timer is still shown. After another 51 seconds, 121 in all, it has
        // passed two minutes and must be hidden with the number field and button enabled again.
        host.run(70000);
        assertTrue(RegistrationTest.visible(m.timerLabel));
        host.run(51000);
        assertFalse(RegistrationTest.visible(m.timerLabel));
        assertTrue(m._edt_log_username.getEnabled() && m._btn_reg_reg.getEnabled());
        // host.screen() is the failure message, so a dialog that should be there but isn't is
        // reported with the screen's text.
        assertNotNull(host.screen(), host.dialog());
    }
}
