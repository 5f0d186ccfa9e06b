// Stand-in for the map vendor's map SDK (not rebuilt): the map's state (camera, markers, traffic, my-location layer). Nothing is drawn; the my-location layer reads the platform's last known fix and reports it on the main thread.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {
    /** Locate once and move the camera to the position. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private boolean trafficEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener myLocationChangeListener;
    private Location myLocation;
    private boolean active = true;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!myLocationEnabled || !active) {
                return;
            }
            Location fix = lastKnownFix();
            if (fix == null) {
                return; // no fix, so the position has not changed
            }
            myLocation = fix;
            // Types 1 to 4 (locate, follow, rotate map, rotate icon) centre the map on the
            // position; 0 (show only) and 5 to 7 (the "no center" ones) leave the camera.
            int type = myLocationStyle != null ? myLocationStyle.getMyLocationType() : myLocationType;
            if (type >= 1 && type <= 4) {
                CameraPosition c = cameraPosition;
                cameraPosition = new CameraPosition(new LatLng(fix.getLatitude(), fix.getLongitude()),
                        c.zoom, c.tilt, c.bearing);
            }
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(fix);
            }
        }
    };

    AMap(Context context) {
        this.context = context;
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null && update.position != null) {
            cameraPosition = update.position;
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Keeps the marker; {@link #getMarkers()} lists them in the order added. */
    public void addMarker(MarkerOptions options) {
        if (options != null) {
            markers.add(options);
        }
    }

    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMyLocationType(int type) {
        this.myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    /** Turning the layer on locates (on the main looper); it locates again each time the map view resumes. */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        mainHandler.removeCallbacks(locateTask);
        if (enabled) {
            mainHandler.post(locateTask);
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last position the my-location layer found, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    void resume() {
        active = true;
        mainHandler.removeCallbacks(locateTask);
        if (myLocationEnabled) {
            mainHandler.post(locateTask);
        }
    }

    void pause() {
        active = false;
        mainHandler.removeCallbacks(locateTask);
    }

    void destroy() {
        pause();
        myLocationChangeListener = null;
    }

    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (gps == null) {
                return network;
            }
            if (network == null) {
                return gps;
            }
            return network.getTime() > gps.getTime() ? network : gps;
        } catch (SecurityException e) {
            return null;
        }
    }
}
