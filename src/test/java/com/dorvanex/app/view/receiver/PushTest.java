/*
 * Sends push broadcasts to the app and checks the notifications and taps that follow. push
 * broadcasts a JSON payload and returns every notification posted so far. tap replays the saved
 * intent of a notification's PendingIntent through a new NotificationReceiver. Where the tap leads
 * depends on whether an activity is running.
 */
package com.dorvanex.app.view.receiver;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.MsgCenterActivity;
import com.dorvanex.app.view.activity.MsgListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    static List<Notification> push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's own receivers. The JSON travels in the extra
        // that the app's receiver reads.
        app.sendBroadcast(new Intent("com.dorvanex.app.action.PUSH").setPackage(app.getPackageName())
                .putExtra("com.avos.avoscloud.Data", json));
        settle(300);
        // Returns every notification posted so far, not only those from this push.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The notification's tap, as the system delivers its broadcast. */
    static void tap(Notification n) {
        // Takes the intent saved in the notification's PendingIntent and delivers it as the system
        // would on a tap.
        Intent sent = shadowOf(n.contentIntent).getSavedIntent();
        new NotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), sent);
        settle(300);
    }

    /** A push with a notify action shows a notification; a tap opens the main screen or, app running, the list. */
    @Test
    public void notificationOpensMainOrList() {
        Application app = RuntimeEnvironment.getApplication();
        // A payload without notify_action posts nothing.
        assertTrue(push("{\"title\":\"上新\",\"alert\":\"无动作\"}").isEmpty());
        List<Notification> shown = push("{\"title\":\"上新\",\"alert\":\"新品到店\",\"notify_action\":\"msg\"}");
        // Because push returns all notifications, exactly one here also shows that the first push
        // added none.
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("上新", shadowOf(n).getContentTitle());
        assertEquals("新品到店", shadowOf(n).getContentText());

        tap(n);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The start comes from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With a screen running, the same tap now opens the message list from that screen.
        Activity running = start(MsgCenterActivity.class);
        tap(n);
        assertEquals(MsgListActivity.class.getName(),
                shadowOf(running).getNextStartedActivity().getComponent().getClassName());
    }
}
