// Stand-in for the map vendor's location SDK (not rebuilt): a location fix with its city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String cityCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
