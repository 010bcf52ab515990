/*
 * Checks the push path: main subscribes to the "general" topic on launch. Messages delivered to
 * the firebasemessaging service post notification 1, with fixed texts replacing a missing title. A
 * token-refresh intent stores the new token so the server holds it once the user logs in.
 */
package com.qualador.love.ehsan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ServiceHelper;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import server.AppServer;

/** Push: main subscribes "general"; a message posts notification 1; a refreshed token reaches the server. */
public class PushTest extends AppTest {
    /**
     * Delivers the intent to the service through ServiceHelper, then reads notification id 1 from
     * Robolectric's shadow NotificationManager. Every push reuses that id, so each call returns
     * the newest notification.
     */
    static Notification push(Intent intent) {
        ServiceHelper.deliver(firebasemessaging.class, intent);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(1);
    }

    @Test
    public void subscribesThenNotifiesAndKeepsToken() throws Exception {
        main m = host.launch(main.class);
        host.settle();
        assertTrue(FirebaseNotificationsService.topics.contains("general"));
        Notification n = push(new Intent().putExtra("title", "Sara").putExtra("body", "salam"));
        assertEquals("Sara", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("salam", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // untitled: the default texts replace it in the same slot
        n = push(new Intent().putExtra("body", "x"));
        assertEquals("چت نمونه", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("شما یک پیام جدید دارید", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ServiceHelper.deliver(firebasemessaging.class,
                new Intent(FirebaseNotificationsService.TOKEN_ACTION).putExtra("token", "tok-2"));
        // login(m, …) logs in from the launched main and returns the user id; the server must hold
        // the token delivered before the login.
        assertEquals("tok-2", AppServer.poshid(login(m, "09120000001")));
    }
}
