/*
 * Helpers around the AMap search SDK: a fluent builder that collects a context, query, bound and
 * listener and assembles a PoiSearch from them, factory methods for paged queries sorted by
 * distance, a fixed POI type filter string, and conversions between the SDK's LatLng and
 * LatLonPoint and Android's Location.
 */
package tang.com.maplibrary.tools;

import android.content.Context;
import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;

public class MapUtils {

    /**
     * Setters can be called in any order; create() reads whatever was set, so fields never set are
     * passed on as null.
     */
    public static class BuilderPoiSearch {
        private PoiSearch.Query query;
        private Context context;
        private PoiSearch.OnPoiSearchListener l;
        private PoiSearch.SearchBound searchBound;

        public BuilderPoiSearch setContext(Context context) {
            this.context = context;
            return this;
        }

        public BuilderPoiSearch setQuery(PoiSearch.Query query) {
            this.query = query;
            return this;
        }

        public BuilderPoiSearch setListener(PoiSearch.OnPoiSearchListener l) {
            this.l = l;
            return this;
        }

        public BuilderPoiSearch setSearchBound(PoiSearch.SearchBound searchBound) {
            this.searchBound = searchBound;
            return this;
        }

        public PoiSearch create() {
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setBound(searchBound);
            poiSearch.setOnPoiSearchListener(l);
            return poiSearch;
        }
    }

    /*查询周边Query*/
    public static PoiSearch.Query buildPoiSearchQuery(String keyWord, String cityCode, int currentPage) {
        // Shortcut with an empty type filter and a page size of 3.
        return buildPoiSearchQuery(keyWord, "", cityCode, 3, currentPage);
    }

    /*查询周边Query*/
    public static PoiSearch.Query buildPoiSearchQuery(String keyWord, String type, String cityCode, int pageSize, int currentPage) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, type, cityCode);
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        // Asks the SDK to order results by distance instead of its default order.
        query.setDistanceSort(true);
        return query;
    }

    public static String getCarPoiType() {
        StringBuffer sb = new StringBuffer();
        // Five categories joined by "|" into one string for the query's type argument.
        sb.append("交通地名|").append("地铁站|").append("轻轨站|").append("公交车站|").append("通行设施");
        return sb.toString();
    }

    public static LatLonPoint castLatLonPoint(LatLng l) {
        // Copies latitude and longitude as they are, with no coordinate conversion.
        return new LatLonPoint(l.latitude, l.longitude);
    }

    public static LatLng castlatLng(LatLonPoint l) {
        return new LatLng(l.getLatitude(), l.getLongitude());
    }


    public static LatLng castlatLng(Location l) {
        return new LatLng(l.getLatitude(), l.getLongitude());
    }
}
