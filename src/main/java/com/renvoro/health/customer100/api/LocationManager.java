/*
 * Holds the last known latitude, longitude and AMapLocation for the whole process, reached through
 * a lazily created singleton. Every accessor is synchronized on the instance, so a read on any
 * thread sees the latest write.
 */
package com.renvoro.health.customer100.api;

import com.amap.api.location.AMapLocation;

public class LocationManager {
    private static LocationManager INSTANCE;
    /**
     * Both coordinates read 0.0 until a setter is called.
     */
    private double latitude;//纬度
    private double longitude;//经度
    private AMapLocation mAMapLocation;

    private LocationManager() {
    }

    //线程安全
    public static synchronized LocationManager getInstance() {
        // The class-level lock makes the null check and the creation one step, so only one
        // instance is ever built.
        if (INSTANCE == null) {
            INSTANCE = new LocationManager();
        }
        return INSTANCE;
    }

    // 记得加上同步机制哦
    public synchronized double getLatitude() {
        return latitude;
    }

    public synchronized double getLongitude() {
        return longitude;
    }

    public synchronized void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public synchronized void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * With nothing stored, each call returns a fresh AMapLocation built from the string "null"; it
     * is not kept, so only setAMapLocation stores a location.
     */
    public synchronized AMapLocation getAMapLocation() {
        if (null == mAMapLocation) {
            return new AMapLocation("null");
        } else {
            return mAMapLocation;
        }
    }

    public synchronized void setAMapLocation(AMapLocation mAMapLocation) {
        this.mAMapLocation = mAMapLocation;
    }
}
