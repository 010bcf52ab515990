/*
 * Sets a required version in the config above the app's own; main then opens the store link
 * outside the app and closes.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;

import org.junit.Test;
import server.AppServer;

/** Start-up with a newer version required: the update prompt opens the store and closes the app. */
public class MainVersionTest extends AppTest {
    @Test
    public void oldVersionOpensTheStoreAndCloses() throws Exception {
        AppServer.config.put("vergen", 2);
        host.launch(main.class);
        host.settle();
        // The first intent sent outside the app carries the config's link as its data.
        assertEquals(AppServer.config.get("link"), host.outside.get(0).getDataString());
        assertNull(host.current());
    }
}
