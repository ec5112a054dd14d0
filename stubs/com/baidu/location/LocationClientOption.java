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

    private int timeOut;
    private LocationMode locationMode;
    private String coorType;
    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean ignoreKillProcess;
    private int scanSpan;

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
