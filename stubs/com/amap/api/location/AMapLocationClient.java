// Stand-in for the map vendor's location SDK (not rebuilt): hands the platform's last known fix (GPS or network provider) to the listener on the main thread, or an error code when there is none. The fix carries the city code of the address that the geocoding stand-in finds for it (GeocodeSearch.addressAt), "" where it finds none.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.GeocodeSearch;

public class AMapLocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean destroyed;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) locating: the first answer comes on the main looper, later ones every interval unless once. */
    public void startLocation() {
        if (destroyed) {
            return;
        }
        mainHandler.removeCallbacks(locateTask);
        started = true;
        mainHandler.post(locateTask);
    }

    /** Stops locating; a fix not yet handed on is dropped. */
    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        destroyed = true;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location service on this device");
        }
        Location gps = null;
        Location network = null;
        try {
            AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
            if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
                gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no permission to read the location");
        }
        Location fix;
        if (gps == null) {
            fix = network;
        } else if (network == null || option.isGpsFirst()) {
            fix = gps;
        } else {
            fix = network.getTime() > gps.getTime() ? network : gps;
        }
        if (fix == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix available");
        }
        AMapLocation location = new AMapLocation(fix);
        location.setCityCode(GeocodeSearch.addressAt(fix.getLatitude(), fix.getLongitude()).getCityCode());
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
