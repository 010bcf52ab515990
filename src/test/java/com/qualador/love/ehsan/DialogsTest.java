/*
 * Sets the rules and privacy texts in the server config, launches main and taps each label. It
 * checks that the dialog's screen text shows the matching config text.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import host.Host;
import org.junit.Test;
import server.AppServer;

/** Rules and privacy: main's labels open the dialog with the config's texts. */
public class DialogsTest extends AppTest {
    @Test
    public void rulesAndPrivacyShowConfigTexts() throws Exception {
        // ghanon supplies the rules text and harim the privacy text.
        AppServer.config.put("ghanon", "rule one: be kind");
        AppServer.config.put("harim", "we keep your data private");
        main m = host.launch(main.class);
        host.settle();
        click(m.rulesLabel);
        assertNotNull(Host.dialog());
        String screen = host.screen();
        assertTrue(screen, screen.contains("قوانین و مقررات") && screen.contains("rule one: be kind"));
        Host.dialog().dismiss();
        host.settle();
        click(m.privacyLabel);
        screen = host.screen();
        // The first dialog was dismissed, so the rules text must no longer be on screen.
        assertTrue(screen, screen.contains("we keep your data private") && !screen.contains("rule one"));
    }
}
