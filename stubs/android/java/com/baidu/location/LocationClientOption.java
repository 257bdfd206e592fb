package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's request options (a location device: none here). The
 * stand-in client keeps them but hands the same fix whatever they say.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private boolean openGps;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean isNeedAddress;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** 坐标类型：gcj02, bd09ll, bd09 */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** 定位间隔，毫秒；小于1000时只定位一次 */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
