/*
 * With the server stopped, main's config fetch fails and asks to retry or exit. Two queued answers
 * drive one retry and then an exit.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import org.junit.Test;
import server.AppServer;

/** Start-up without the server: the retry/exit dialog. */
public class MainFailureTest extends AppTest {
    @Test
    public void failedConfigOffersRetryThenExit() throws Exception {
        AppServer.stop();
        // retry (which fails again and asks again), then close
        Msgbox.answers.add(DialogResponse.POSITIVE);
        Msgbox.answers.add(DialogResponse.NEGATIVE);
        host.launch(main.class);
        host.settle();
        // An empty queue proves the dialog was shown twice.
        assertTrue("both presses were asked for", Msgbox.answers.isEmpty());
        assertNull("closed", host.current());
    }
}
