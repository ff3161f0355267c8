// Stand-in for the map vendor's search SDK (com.amap.api.services): place search by keyword, type
// and city, within a circle, answered from the stand-in's place list (core.Places).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The listener set when the answer arrives gets it, with code 1000 (success).
     */
    public void searchPOIAsyn() {
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Every answer carries code 1000, while the vendor's SDK sends the search to
                    // its service and can answer with an error code instead.
                    listener.onPoiSearched(new PoiResult(search()), 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<String[]> found = new ArrayList<>();
        for (String[] place : Places.ALL) {
            if (query.matches(place) && (bound == null
                    || Places.distance(bound.center, Places.point(place)) <= bound.radius)) {
                found.add(place);
            }
        }
        if (bound != null && bound.distanceSort && query.distanceSort) {
            Collections.sort(found, new Comparator<String[]>() {
                @Override
                public int compare(String[] a, String[] b) {
                    return Double.compare(Places.distance(bound.center, Places.point(a)),
                            Places.distance(bound.center, Places.point(b)));
                }
            });
        }
        // Pages count from 1; page 0 is the first page too.
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(Places.poiItem(found.get(i)));
        }
        return page;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean distanceSort = true;

        /**
         * An empty keyword, type or city leaves that part open; type may join several with '|';
         * city is a city name or city code.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        /**
         * Keyword, city and type are checked with plain substring and prefix tests on the listed
         * rows, not by the vendor's service-side search over its own data.
         */
        boolean matches(String[] place) {
            if (!TextUtils.isEmpty(keyword) && !place[Places.NAME].contains(keyword)
                    && !place[Places.ADDRESS].contains(keyword) && !place[Places.TYPE].contains(keyword)) {
                return false;
            }
            if (!TextUtils.isEmpty(city) && !place[Places.CITY].startsWith(city) && !city.equals(place[Places.CITY_CODE])) {
                return false;
            }
            if (TextUtils.isEmpty(type)) {
                return true;
            }
            for (String one : type.split("\\|")) {
                if (place[Places.TYPE].contains(one)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius) {
            this(center, radius, true);
        }

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }
}
