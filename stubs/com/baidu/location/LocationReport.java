// Part of the com.baidu.location stand-in (Baidu location SDK, not served by any registry).
// Written for this build.
package com.baidu.location;

import java.util.ArrayList;

/**
 * Delivers one fix to the client's listeners while the client is started.
 */
class LocationReport implements Runnable {

    final LocationClient client;
    final BDLocation location;

    LocationReport(LocationClient client, BDLocation location) {
        this.client = client;
        this.location = location;
    }

    @Override
    public void run() {
        for (BDLocationListener listener : new ArrayList<>(client.listeners)) {
            if (client.started) {
                listener.onReceiveLocation(location);
            }
        }
    }
}
