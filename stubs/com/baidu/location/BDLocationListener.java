// Stand-in for com.baidu.location.BDLocationListener of the Baidu location SDK, which no registry
// serves. Written for this build.
package com.baidu.location;

/**
 * Receives location fixes.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int code);
}
