// Stand-in for the B4A runtime's Notification object (written from this app's callers): a real
// Android notification, posted through NotificationManager on its own channel.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    static final String CHANNEL = "default";
    private Notification.Builder builder;

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A new notification on the app's channel, created with this importance (NotificationManager.IMPORTANCE_*). */
    public void Initialize2(int importance) {
        manager().createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", importance));
        builder = new Notification.Builder(BA.applicationContext, CHANNEL).setAutoCancel(true);
    }

    /** The small icon: the name of a drawable resource of the app. */
    public void setIcon(String drawableName) {
        builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable", BA.packageName));
    }

    /** Title and text; a tap opens the activity (its class or module name). */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
        Class<?> cls = activity instanceof Class ? (Class<?>) activity
                : Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul));
        Intent i = new Intent(BA.applicationContext, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(
                BA.applicationContext, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void Notify(int id) {
        manager().notify(id, builder.build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }
}
