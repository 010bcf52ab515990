/*
 * Exercises registration on main: the number check, the code request that locks the number and
 * starts a countdown, and the five-digit rule on the code field. It then covers editing the number
 * and an incoming SMS that fills the code, then wrong and right codes. Codes are read back through
 * AppServer.code, so the test always knows the right one.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.view.View;

import de.donmanfred.SMSVerificationwrapper;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Registration and code login on main. */
public class RegistrationTest extends AppTest {
    /**
     * Tests the wrapped Android view's own visibility flag only, not whether its parents are
     * shown.
     */
    static boolean visible(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
        return ((View) v.getObject()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void phoneCheckCodeRulesEditCountdownAndLogin() throws Exception {
        main m = host.launch(main.class);
        host.settle();
        // a number that isn't 09 and 11 digits is refused
        m._edt_log_username.setText("0812345678");
        click(m._btn_reg_reg);
        assertEquals("لطفا شماره موبایل را صحیح وارد کنید", toast());
        // A refused number must not reach the server, so no code exists for it.
        assertNull(AppServer.code("0812345678"));
        // the code is sent; the number locks and the countdown runs
        m._edt_log_username.setText("09121234567");
        click(m._btn_reg_reg);
        assertNotNull(AppServer.code("09121234567"));
        assertFalse(m._edt_log_username.getEnabled());
        assertTrue(visible(m._edt_log_code) && visible(m.timerLabel) && visible(m.editButton));
        host.run(3000);
        // Three seconds into the two-minute countdown the label reads 01:57.
        assertEquals("01:57", m.timerLabel.getText());
        // the login button waits for five digits
        m._edt_log_code.setText("123");
        assertFalse(m._btn_reg_reg.getEnabled());
        // editing the number stops the countdown and unlocks it
        click(m.editButton);
        assertTrue(m._edt_log_username.getEnabled());
        assertFalse(visible(m.timerLabel));
        assertEquals("ثبت نام", m._btn_reg_reg.getText());
        assertTrue(m._btn_reg_reg.getEnabled());
        // send again; an SMS that arrives fills the code (its pattern is hidden) and logs in once: refused
        host.run(1000);
        click(m._btn_reg_reg);
        // The toast count is taken before the SMS, so the check below proves the SMS led to
        // exactly one login attempt.
        int toasts = ShadowToast.shownToastCount();
        SMSVerificationwrapper.deliver("code " + AppServer.code("09121234567"));
        host.run(500);
        assertEquals("کد تایید نادرست هست", toast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // a wrong code is refused, the right one logs in and goes on to person1
        m._edt_log_code.setText("00000");
        click(m._btn_reg_reg);
        assertEquals("کد تایید نادرست هست", toast());
        m._edt_log_code.setText(AppServer.code("09121234567"));
        click(m._btn_reg_reg);
        assertTrue(host.current() instanceof person1);
        // myId() reads "0" when logged out, so any other value means the login stored a user id.
        assertNotEquals("0", myId());
        // A show_login_panel of 1 marks a logged-in user whose profile is not saved yet.
        assertEquals("1", value(main.dbLogin, "SELECT show_login_panel FROM login"));
    }
}
