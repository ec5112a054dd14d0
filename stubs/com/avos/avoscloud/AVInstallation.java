// Stand-in for com.avos.avoscloud.AVInstallation of the LeanCloud push SDK, which no registry
// serves. Written for this build: nothing reaches a push server.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * This device's push installation: a random id for the process and its subscribed channels.
 */
public class AVInstallation {

    private static AVInstallation current;

    private final String installationId = UUID.randomUUID().toString();
    final List<String> channels = new ArrayList<>();

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) {
            current = new AVInstallation();
        }
        return current;
    }

    public String getInstallationId() {
        return installationId;
    }

    /** "channels" gives a copy of the subscribed channels; other keys have no value. */
    public Object get(String key) {
        return "channels".equals(key) ? new ArrayList<>(channels) : null;
    }

    /** Nothing to upload; the callback hears success. */
    public void saveInBackground(SaveCallback callback) {
        new Handler(Looper.getMainLooper()).post(new SaveDoneTask(callback));
    }
}
