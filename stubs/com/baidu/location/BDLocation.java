// Stand-in for com.baidu.location.BDLocation of the Baidu location SDK, which no registry serves.
// Written for this build.
package com.baidu.location;

/**
 * A location fix.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String locationDescribe;

    /**
     * Package-private and without setters here, unlike the Baidu SDK's BDLocation, which has a
     * public constructor and setters.
     */
    BDLocation(int locType, double latitude, double longitude, String locationDescribe) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationDescribe = locationDescribe;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locType == TypeNetWorkLocation ? "NetWork location successful!" : "location failed";
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
