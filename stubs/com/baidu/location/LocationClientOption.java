// Stand-in for com.baidu.location.LocationClientOption of the Baidu location SDK, which no registry
// serves. Written for this build.
package com.baidu.location;

/**
 * Settings of a location request. The stand-in reports one fix whatever they say.
 */
public class LocationClientOption {

    /** Positioning modes (spelled as in the SDK). */
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public void setTimeOut(int timeOut) {
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
