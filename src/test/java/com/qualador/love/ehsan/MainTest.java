/*
 * Launches main and checks that the splash lasts until the server config arrives, and that the
 * config fills the note and server URL. With show_login_panel set, it checks that main then routes
 * to users or person1.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import server.AppServer;

/** Start-up: the config from the server, then the route by the login state. */
public class MainTest extends AppTest {
    @Test
    public void configArrivesThenRoutesByLoginState() throws Exception {
        AppServer.config.put("nokte", "note from the server");
        main m = host.launch(main.class);
        // The splash shows before settle and is hidden once the config has been handled.
        assertEquals(View.VISIBLE, ((View) m.splashView.getObject()).getVisibility());
        host.settle();
        assertEquals(View.GONE, ((View) m.splashView.getObject()).getVisibility());
        assertEquals(View.VISIBLE, ((View) m._btn_reg_reg.getObject()).getVisibility());
        assertEquals("note from the server", m.noteLabel.getText());
        assertEquals("http://app-server.example/chaat/", main.serverUrl);
        // The error timer stays off after a successful fetch.
        assertFalse(m.errorTimer.getEnabled());
        // a logged-in user with a finished profile goes straight to users, one without to person1
        main.dbLogin.ExecNonQuery("UPDATE login SET show_login_panel = 2");
        host.launch(main.class);
        host.settle();
        assertTrue(host.current() instanceof users);
        main.dbLogin.ExecNonQuery("UPDATE login SET show_login_panel = 1");
        host.launch(main.class);
        host.settle();
        assertTrue(host.current() instanceof person1);
    }
}
