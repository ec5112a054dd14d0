// Stand-in for com.baidu.mapapi.model.LatLng of the Baidu map SDK, which no registry serves.
// Written for this build.
package com.baidu.mapapi.model;

/**
 * A position in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
