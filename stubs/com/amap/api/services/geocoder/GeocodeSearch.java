// Stand-in for the map vendor's search SDK (not rebuilt): reverse geocoding without the vendor's service. It asks the platform geocoder (android.location.Geocoder) for the point and answers on the main thread with what that knows: the address and city, or "" for what is not known.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    /** The vendor's (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";
    /** GPS (WGS-84) coordinates. */
    public static final String GPS = "gps";

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_SERVICE_UNREACHABLE = 1804;
    private static final int CODE_INVALID_PARAMS = 1901;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks the point up and answers the listener on the main looper. The result always carries an
     * address; its fields are "" when nothing is known. The code is 1000 when the platform geocoder
     * answered (even with no address), 1804 when there is none or it failed, 1901 for a bad point.
     * The lookup itself runs in the posted task (the platform geocoder answers at once here).
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int code;
                RegeocodeAddress address;
                LatLonPoint point = query == null ? null : query.getPoint();
                if (point == null) {
                    code = CODE_INVALID_PARAMS;
                    address = new RegeocodeAddress("", "");
                } else if (!Geocoder.isPresent()) {
                    code = CODE_SERVICE_UNREACHABLE;
                    address = new RegeocodeAddress("", "");
                } else {
                    try {
                        // The platform geocoder takes WGS-84; a GCJ-02 (AMAP) point is looked up as
                        // it is, without correcting the offset of up to several hundred metres.
                        List<Address> found = new Geocoder(context, Locale.getDefault())
                                .getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                        code = CODE_SUCCESS;
                        address = found == null || found.isEmpty()
                                ? new RegeocodeAddress("", "") : toAddress(found.get(0));
                    } catch (IOException e) {
                        code = CODE_SERVICE_UNREACHABLE;
                        address = new RegeocodeAddress("", "");
                    } catch (IllegalArgumentException e) {
                        code = CODE_INVALID_PARAMS;
                        address = new RegeocodeAddress("", "");
                    }
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address), code);
                }
            }
        });
    }

    private static RegeocodeAddress toAddress(Address a) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            String line = a.getAddressLine(i);
            if (line != null && !line.isEmpty()) {
                if (lines.length() > 0) {
                    lines.append(' ');
                }
                lines.append(line);
            }
        }
        return new RegeocodeAddress(lines.toString(), a.getLocality());
    }
}
