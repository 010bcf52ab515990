// The start: the server stand-in, then the app's launcher activity as Android would launch it.
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        server.AppServer.start();
        Host host = new Host();
        host.launch(com.qualador.love.ehsan.main.class);
        System.out.println(host.screen());
        host.settle();
        host.run(Long.getLong("run.millis", 1000));
        System.out.println(host.screen());
    }
}
