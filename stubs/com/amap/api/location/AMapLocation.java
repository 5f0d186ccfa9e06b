// Stand-in for the map vendor's location SDK (not rebuilt): a location fix with its city code, or an error code when there is no fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** A fix was found. */
    public static final int LOCATION_SUCCESS = 0;
    /** No fix could be had (no provider has one). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    /** The app may not read the device's location. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private String cityCode = "";
    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A copy of a platform fix. */
    public AMapLocation(Location fix) {
        super(fix);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
