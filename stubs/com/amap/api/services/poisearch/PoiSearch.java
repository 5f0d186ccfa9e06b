// Stand-in for the map vendor's search SDK (not rebuilt): a POI (place) search over a small place file beside it (hospitals.json: medical places of a few cities), answered on the main thread. A search by keyword and category code in a city (code or name) gives that city's matching places, a page at a time; a nationwide search (city "") gives the first page of all matches and, as suggested cities, every city that has matches, most matches first.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    /** The search succeeded (with or without matches). */
    private static final int CODE_SUCCESS = 1000;

    /** One place of hospitals.json. */
    private static class Place {
        String id;
        String name;
        String type;
        String city;
        String cityCode;
        double lat;
        double lon;
        String address;
    }

    private static Place[] places;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /** A keyword, a category code (e.g. "090000") and a city code or name ("" for the whole country). */
        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(search(q), CODE_SUCCESS);
                }
            }
        });
    }

    private static synchronized Place[] places() {
        if (places == null) {
            places = new Gson().fromJson(new InputStreamReader(PoiSearch.class.getResourceAsStream("hospitals.json"),
                    StandardCharsets.UTF_8), Place[].class);
        }
        return places;
    }

    private static PoiResult search(Query q) {
        String keyword = q.getQueryString() == null ? "" : q.getQueryString().trim();
        String category = q.getCategory() == null ? "" : q.getCategory().trim();
        while (category.endsWith("00")) {
            category = category.substring(0, category.length() - 2);
        }
        String city = q.getCity() == null ? "" : q.getCity().trim();
        List<Place> found = new ArrayList<>();
        Map<String, Integer> perCity = new LinkedHashMap<>();
        for (Place p : places()) {
            if (p.type.startsWith(category) && (p.name.contains(keyword) || p.address.contains(keyword))
                    && (city.isEmpty() || city.equals(p.cityCode) || city.equals(p.city))) {
                found.add(p);
                perCity.merge(p.city + "\n" + p.cityCode, 1, Integer::sum);
            }
        }
        List<SuggestionCity> cities = new ArrayList<>();
        if (city.isEmpty()) {
            List<Map.Entry<String, Integer>> counts = new ArrayList<>(perCity.entrySet());
            counts.sort((a, b) -> b.getValue() - a.getValue());
            for (Map.Entry<String, Integer> e : counts) {
                String[] nameCode = e.getKey().split("\n");
                cities.add(new SuggestionCity(nameCode[0], nameCode[1]));
            }
        }
        int size = Math.max(1, q.getPageSize());
        int from = Math.min(found.size(), Math.max(0, q.getPageNum() - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>();
        for (Place p : found.subList(from, Math.min(found.size(), from + size))) {
            page.add(new PoiItem(p.id, new LatLonPoint(p.lat, p.lon), p.name, p.address));
        }
        return new PoiResult(q, page, cities);
    }
}
