/*
 * Turns an incoming push broadcast into a system notification. It reads the JSON string under the
 * Data extra, parses it into a PushObject with Gson and passes it to NotificationHelper. A null
 * intent or missing extras return early, an empty payload shows nothing, and any exception thrown
 * while parsing or showing is caught and only logged, so it does not escape onReceive.
 */
package com.dorvanex.app.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.manager.NotificationHelper;
import com.dorvanex.app.model.PushObject;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.utils.util.log.Logger;

public class PushReceiver extends BroadcastReceiver {

    public PushReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            if (intent == null)
                return;

            if (intent.getExtras() == null)
                return;

            final String action = intent.getAction();


            final String channel = intent.getExtras().getString("com.avos.avoscloud.Channel");

            String data = intent.getExtras().getString("com.avos.avoscloud.Data");

            if (Strings.isNotEmpty(data)) {
                final PushObject pushObject = Gsons.fromJson(data, PushObject.class);

                NotificationHelper.showPushNotification(context, pushObject);
            }
        } catch (Exception e) {
            Logger.d("JSONException: " + e.getMessage());
        }
    }
}
