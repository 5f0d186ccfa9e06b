// Stand-in for the map vendor's search SDK (not rebuilt): a POI (place) search. There is no place database or search service here, so every search is answered, on the main thread, with the "service unreachable" code and an empty result.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;

public class PoiSearch {
    /** The search service could not be reached. */
    private static final int CODE_SERVICE_UNREACHABLE = 1804;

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
                    listener.onPoiSearched(new PoiResult(q, new ArrayList<PoiItem>(), new ArrayList<SuggestionCity>()),
                            CODE_SERVICE_UNREACHABLE);
                }
            }
        });
    }
}
