/*
 * Reacts to a broadcast built by newIntent, which packs a PushObject under the key "data". On
 * receipt it opens the message list from the current foreground activity when AppManager reports
 * one, and otherwise launches the main screen.
 */
package com.dorvanex.app.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.model.PushObject;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.MsgListActivity;

import io.galvafen.library.AppManager;

public class NotificationReceiver extends BroadcastReceiver {


    public static Intent newIntent(Context context, PushObject object) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("data", object);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushObject object = intent.getParcelableExtra("data");

        if (AppManager.currentActivity() == null) {
            Intent launchIntent = MainActivity.newIntent(context);
            // A receiver's context is not an activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(launchIntent);
        } else {
            Intent launchIntent = MsgListActivity.newIntent(context);
            // Starting from the current activity puts the message list on that activity's task, so
            // no new-task flag is needed here.
            AppManager.currentActivity().startActivity(launchIntent);
        }
    }
}
