// Stand-in for com.avos.avoscloud.PushService of the LeanCloud push SDK, which no registry serves.
// Written for this build: channels are kept on the installation, no push ever arrives.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Channel subscriptions of the current installation.
 */
public final class PushService {

    private PushService() {
    }

    public static void subscribe(Context context, String channel, Class<? extends Activity> activity) {
        List<String> channels = AVInstallation.getCurrentInstallation().channels;
        if (!channels.contains(channel)) {
            channels.add(channel);
        }
    }

    public static void unsubscribe(Context context, String channel) {
        AVInstallation.getCurrentInstallation().channels.remove(channel);
    }
}
