/*
 * Turns a push payload into a system notification; tapping it sends the broadcast built by
 * NotificationReceiver.newIntent. showPushNotification returns early for a null payload or an
 * empty notify action. Otherwise it fills a NotificationCompat builder with the payload's title
 * and alert, lights, vibration and the default notification sound, then posts the notification
 * tagged with the current epoch second. createContentIntent builds the tap intent and uses a
 * seconds value as its request code.
 */
package com.dorvanex.app.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.model.PushObject;
import com.dorvanex.app.view.receiver.NotificationReceiver;

import io.galvafen.utils.util.Strings;

/**
 * 通知管理
 */
public class NotificationHelper {

    /**
     * get notification icon
     */
    private static int getAppIcon() {
        int smallIcon;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = R.drawable.ic_launcher;
        } else {
            smallIcon = R.drawable.ic_launcher;
        }
        return smallIcon;
    }

    /**
     * 显示通知栏消息
     * @param context  使用的上下文
     * @param object  推送消息实体类
     */
    public static void showPushNotification(Context context, PushObject object) {
        if (object == null || Strings.isEmpty(object.getNotifyAction()))
            return;

        // The notification service and the builder come from the application instance; the passed
        // context is used only to build the tap intent.
        NotificationManager notificationManager = (NotificationManager) AppContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getInstance());
        builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setContentTitle(object.getTitle())
                .setContentText(object.getAlert())
                .setWhen(System.currentTimeMillis())
                .setLights(Color.RED, 300, 1000)
                .setAutoCancel(true)
                .setContentIntent(createContentIntent(context, object))
                .setSmallIcon(getAppIcon())
                .setColor(AppContext.getInstance().getResources().getColor(R.color.colorPrimary))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Notification notification = builder.build();
        // The tag is the epoch second as text and the id is the app-name string resource. Two
        // pushes at 5.2 s and 5.9 s both get tag 5, so the later one replaces the earlier, while
        // pushes in different seconds stack.
        notificationManager.notify("" + System.currentTimeMillis() / 1000L, R.string.m_app_name, notification);
    }

    private static PendingIntent createContentIntent(Context context, PushObject object) {
        // The request code is whole seconds since the epoch, matching the notification tag, so
        // pushes in different seconds keep separate PendingIntents with their own extras.
        return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() / 1000L), NotificationReceiver.newIntent(context, object), PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
