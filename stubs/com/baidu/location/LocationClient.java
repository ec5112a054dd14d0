// Stand-in for com.baidu.location.LocationClient of the Baidu location SDK, which no registry
// serves. Written for this build: it reports a network fix at a configured position.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device. start() posts one network fix to every listener, at the position in the
 * system property {@code dorvanex.location} ("lat,lng"), by default the centre of Beijing.
 */
public class LocationClient {

    /** System property holding the reported position as "latitude,longitude". */
    static final String POSITION_PROPERTY = "dorvanex.location";
    static final String DEFAULT_POSITION = "39.9087,116.3975";

    final List<BDLocationListener> listeners = new ArrayList<>();
    boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** The fix is the same whatever the options ask, so they are not kept. */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        String[] position = System.getProperty(POSITION_PROPERTY, DEFAULT_POSITION).split(",");
        double latitude = Double.parseDouble(position[0].trim());
        double longitude = Double.parseDouble(position[1].trim());
        started = true;
        new Handler(Looper.getMainLooper()).post(new LocationReport(this, new BDLocation(
                BDLocation.TypeNetWorkLocation, latitude, longitude, "near " + latitude + "," + longitude)));
    }

    /** Stops delivery; a fix not yet delivered is dropped. */
    public void stop() {
        started = false;
    }
}
