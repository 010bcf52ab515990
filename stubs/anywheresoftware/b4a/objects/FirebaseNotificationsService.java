// Stand-in for the B4A Firebase push-messaging wrappers (written from this app's callers). A plain
// stand-in: no real Firebase. A push message is an Intent handed to the app's receiver whose extras
// are the message data; an Intent with action TOKEN_ACTION and extra "token" is a token refresh.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashSet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
    public static final String TOKEN_ACTION = "com.google.firebase.messaging.NEW_TOKEN";
    /** The topics the app subscribed to. */
    public static final LinkedHashSet<String> topics = new LinkedHashSet<>();

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String event;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.event = eventName.toLowerCase(BA.cul);
        }

        /** Raises <event>_tokenrefresh(token) or <event>_messagearrived(message); true when the intent was one. */
        public boolean HandleIntent(Intent intent) {
            if (intent == null)
                return false;
            if (TOKEN_ACTION.equals(intent.getAction())) {
                ba.raiseEvent(this, event + "_tokenrefresh", intent.getStringExtra("token"));
                return true;
            }
            Bundle extras = intent.getExtras();
            if (extras == null || extras.isEmpty())
                return false;
            RemoteMessageWrapper rm = new RemoteMessageWrapper();
            rm.setObject(extras);
            ba.raiseEvent(this, event + "_messagearrived", rm);
            return true;
        }

        public void SubscribeToTopic(String topic) {
            // Only records the topic in the shared set; the B4A wrapper subscribes with Firebase
            // Cloud Messaging.
            topics.add(topic);
        }
    }

    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
        /** The message's data: every extra of the intent, as text. */
        public Map GetData() {
            Map m = new Map();
            m.Initialize();
            for (String k : getObject().keySet())
                m.Put(k, String.valueOf(getObject().get(k)));
            return m;
        }
    }
}
