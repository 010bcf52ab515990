package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import org.junit.Test;

/** The code's countdown on main: when it runs out the number can be edited and a code sent again. */
public class RegistrationCountdownTest extends AppTest {
    @Test
    public void countdownEndsTheWait() throws Exception {
        main m = host.launch(main.class);
        host.settle();
        m._edt_log_username.setText("09121234567");
        click(m._btn_reg_reg);
        host.run(121000);
        assertFalse(RegistrationTest.visible(m.timerLabel));
        assertTrue(m._edt_log_username.getEnabled() && m._btn_reg_reg.getEnabled());
        assertNotNull(host.screen(), host.dialog());
    }
}
