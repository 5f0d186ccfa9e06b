// Stand-in for the map vendor's search SDK (not rebuilt): reverse geocoding without the vendor's service. It looks the point up in the vendor's district data that the backend stand-in serves (standin/home.json: provinces, cities, districts, streets with their centres): the nearest street centre within 30 km gives the address and city; farther away, or for no point, they are "". Answers on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class GeocodeSearch {
    /** The vendor's (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";
    /** GPS (WGS-84) coordinates. */
    public static final String GPS = "gps";

    private static final int CODE_SUCCESS = 1000;
    private static final double MAX_DISTANCE_M = 30000;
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
     * Looks the point up and answers the listener on the main looper: code 1000 with the address
     * (its fields "" when no street centre is near), or 1901 and an empty address for no point.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint point = query == null ? null : query.getPoint();
                RegeocodeAddress address = point == null ? new RegeocodeAddress("", "", "")
                        : addressAt(point.getLatitude(), point.getLongitude());
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address), point == null ? CODE_INVALID_PARAMS : CODE_SUCCESS);
                }
            }
        });
    }

    /** The address of the street centre nearest to the point within 30 km; its fields "" farther away. */
    public static RegeocodeAddress addressAt(double latitude, double longitude) {
        return nearest(districts(), new LatLonPoint(latitude, longitude), "", "", new RegeocodeAddress("", "", ""), new double[]{MAX_DISTANCE_M});
    }

    private static JsonArray districts() {
        return new JsonParser().parse(new InputStreamReader(GeocodeSearch.class.getResourceAsStream("/standin/home.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("districts");
    }

    /** The street nearest to the point among nodes (their names before them in path), if nearer than best[0] metres. */
    private static RegeocodeAddress nearest(JsonArray nodes, LatLonPoint point, String path, String city,
                                            RegeocodeAddress found, double[] best) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            String name = node.get("name").getAsString();
            String level = node.get("level").getAsString();
            String nodeCity = level.equals("city") ? name : city;
            if (level.equals("street")) {
                String[] center = node.get("center").getAsString().split(",");
                double d = distance(point.getLatitude(), point.getLongitude(), Double.parseDouble(center[1]), Double.parseDouble(center[0]));
                if (d < best[0]) {
                    best[0] = d;
                    found = new RegeocodeAddress(path + name, nodeCity, node.get("citycode").getAsString());
                }
            }
            found = nearest(node.getAsJsonArray("districts"), point, path + name, nodeCity, found, best);
        }
        return found;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
