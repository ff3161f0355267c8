/*
 * Provides a map view that sets up the AMap camera, gestures and my-location style, then reports
 * map events to one listener as an int action code followed by varargs data. init must run before
 * any other method, because it assigns mAMap, the UI settings and the CarOverlay that the other
 * methods use. Camera moves, a POI search around the current map center and a reverse geocode of a
 * given point each run asynchronously and report a START, FINISH or FAIL code. A drag sets isMove
 * and detaches any pending POI search, and the gesture listener later reports one move-finish when
 * the map becomes stable.
 */
package tang.com.maplibrary.ui.view.map;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

import tang.com.maplibrary.bean.AddressBean;
import tang.com.maplibrary.listener.MyAMapGestureListener;
import tang.com.maplibrary.overlay.CarOverlay;
import tang.com.maplibrary.tools.Logger;
import tang.com.maplibrary.tools.MapUtils;

public class CarMapView extends MapView implements AMap.OnMyLocationChangeListener, AMap.OnMapTouchListener {

    /**
     * Action codes passed as the first argument of onCarMapViewCallback: MOVE_FINISH carries
     * latLng, anim, tag and data; CENTER_POI_FINISH carries the first PoiItem when results exist;
     * MYLOCATIONCHANGE carries the Location; GEOCODE_SEARCH_FINISH carries an AddressBean; the
     * START, FAIL and touch codes carry nothing.
     */
    public static final int ACTION_MAP_MOVE_FINISH = 0;

    public static final int ACTION_MAP_CENTER_POI_START = 1;
    public static final int ACTION_MAP_CENTER_POI_FINISH = 2;
    public static final int ACTION_MAP_CENTER_POI_FAIL = 3;

    public static final int ACTION_MAP_MYLOCATIONCHANGE = 4;

    public static final int ACTION_MAP_TOUCH_MOVING = 5;

    public static final int ACTION_MAP_TOUCH_MOVE_FINISH = 6;

    public static final int ACTION_MAP_GEOCODE_SEARCH_START = 7;
    public static final int ACTION_MAP_GEOCODE_SEARCH_FINISH = 8;
    public static final int ACTION_MAP_GEOCODE_SEARCH_FAIL = 9;

    public interface OnCarMapViewListener {
        void onCarMapViewCallback(int action, Object... args);
    }

    /**
     * Assigned only in the constructors, and only when the context implements
     * OnCarMapViewListener; every callback in this class goes through getListener().
     */
    OnCarMapViewListener listener;

    public OnCarMapViewListener getListener() {
        return listener;
    }

    public MyAMapGestureListener getAMapGestureListener() {
        return mAMapGestureListener;
    }

    public CarOverlay getCarOverlay() {
        return mCarOverlay;
    }

    public AMap getAMap() {
        return mAMap;
    }

    /**
     * Assigned in init; every map, search and overlay method below dereferences it or the objects
     * built from it.
     */
    AMap mAMap;
    UiSettings mUiSettings;
    MyLocationStyle mMyLocationStyle;
    CarOverlay mCarOverlay;
    PoiSearch mPoiSearch;
    GeocodeSearch mGeocodeSearch;

    /**
     * Rounds to the nearest pixel for positive input, e.g. 10dp at density 2.75 gives 27.5 + 0.5 =
     * 28.
     */
    public int dip2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public CarMapView(Context context) {
        super(context);
        if(context instanceof OnCarMapViewListener){
            listener = (OnCarMapViewListener) context;
        }
    }

    public CarMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(context instanceof OnCarMapViewListener){
            listener = (OnCarMapViewListener) context;
        }
    }

    public CarMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(context instanceof OnCarMapViewListener){
            listener = (OnCarMapViewListener) context;
        }
    }

    public CarMapView(Context context, AMapOptions aMapOptions) {
        super(context, aMapOptions);
        if(context instanceof OnCarMapViewListener){
            listener = (OnCarMapViewListener) context;
        }
    }

    /**
     * Forwards savedInstanceState to the MapView lifecycle through onCreate, so it belongs in the
     * host's onCreate; mAMapGestureListener is a field initializer and is already set by the time
     * it is registered here.
     */
    public void init(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = getMap();
        }
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setTiltGesturesEnabled(true);//设置倾斜手势
        mUiSettings.setRotateGesturesEnabled(true);//设置旋转手势
        mUiSettings.setLogoBottomMargin(-50);//设置logo位置
        mUiSettings.setZoomControlsEnabled(false);//设置是否显示缩放控件
        mUiSettings.setGestureScaleByMapCenter(true);//设置缩放手势
        mMyLocationStyle = new MyLocationStyle();
        // Location updates are requested every 5000 ms; the stroke and radius fill are
        // transparent, so no accuracy circle is drawn.
        mMyLocationStyle.interval(5000L);
        mMyLocationStyle.myLocationType(5);
        mMyLocationStyle.strokeColor(Color.TRANSPARENT);
        mMyLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(mMyLocationStyle);
        // Starts at zoom level 17 before any location arrives.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mAMap.setOnMyLocationChangeListener(this);
        mAMap.setOnMapTouchListener(this);
        mAMap.setAMapGestureListener(mAMapGestureListener);
        // Created last, once mAMap exists; POI results are drawn through it as recommend markers.
        mCarOverlay = new CarOverlay(mAMap, getContext());
    }

    /**
     * Moves the camera to latLng at the given zoom, then reports ACTION_MAP_MOVE_FINISH with
     * latLng, anim, tag and data so the caller can tell which move finished.
     */
    public void moveToCenter(final LatLng latLng, final float zoom, final boolean anim, final int tag, final Object data) {
        if (anim) {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // Re-applies the same target without animation before reporting, so the camera
                    // ends exactly on latLng and zoom.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
                    getListener().onCarMapViewCallback(ACTION_MAP_MOVE_FINISH, latLng, anim, tag, data);
                }

                // A cancelled animation reports nothing, so the caller gets no
                // ACTION_MAP_MOVE_FINISH for that tag.
                @Override
                public void onCancel() {
                }
            });
        } else {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            getListener().onCarMapViewCallback(ACTION_MAP_MOVE_FINISH, latLng, anim, tag, data);
        }
    }

    /**
     * Same as the zoom variant, but changeLatLng keeps the current zoom level.
     */
    public void moveToCenter(final LatLng latLng, final boolean anim, final int tag, final Object data) {
        if (anim) {
            mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    getListener().onCarMapViewCallback(ACTION_MAP_MOVE_FINISH, latLng, anim, tag, data);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            getListener().onCarMapViewCallback(ACTION_MAP_MOVE_FINISH, latLng, anim, tag, data);
        }
    }

    /**
     * Searches car-type POIs within 500 m of the current camera target and reports START right
     * away, then FINISH or FAIL from MyCenterPoiSearchListener.
     */
    public void centerPoiSearch() {
        if (mPoiSearch != null) {
            // Detaching the old listener before replacing it means a result from an earlier search
            // that arrives late is dropped.
            mPoiSearch.setOnPoiSearchListener(null);
            mPoiSearch = null;
        }
        Logger.i("poi搜索开始  centerPoiSearch()");
        getListener().onCarMapViewCallback(ACTION_MAP_CENTER_POI_START);
        mPoiSearch = new MapUtils.BuilderPoiSearch().setContext(getContext())
                .setSearchBound(new PoiSearch.SearchBound(MapUtils.castLatLonPoint(mAMap.getCameraPosition().target),
                        500)).setQuery(MapUtils.buildPoiSearchQuery("", MapUtils.getCarPoiType(), "", 3, 0))
                .setListener(new MyCenterPoiSearchListener()).create();
        mPoiSearch.searchPOIAsyn();
    }

    public void geocodeSearch(LatLonPoint point) {
        if (mGeocodeSearch != null) {
            mGeocodeSearch.setOnGeocodeSearchListener(null);
            mGeocodeSearch = null;
        }
        // START is reported before the query is sent; the result comes back in
        // MyGeocodeSearchListener.
        getListener().onCarMapViewCallback(ACTION_MAP_GEOCODE_SEARCH_START);
        mGeocodeSearch = new GeocodeSearch(getContext());
        mGeocodeSearch.setOnGeocodeSearchListener(new MyGeocodeSearchListener());
        // Looks up the address within a 500 m radius of point.
        RegeocodeQuery query = new RegeocodeQuery(point, 500f, "autonavi");
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A null location is only logged and produces no callback.
        if (location == null) {
            Logger.i("定位失败 : location == null");
        } else {
            getListener().onCarMapViewCallback(ACTION_MAP_MYLOCATIONCHANGE, location);
        }
    }

    class MyCenterPoiSearchListener implements PoiSearch.OnPoiSearchListener {

        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            Logger.i("poi搜索完成  poiResult: " + (poiResult == null ? null : poiResult.getPois()) + " , i : " + i);
            // Any code other than 1000 is reported as ACTION_MAP_CENTER_POI_FAIL with no data.
            if (i != 1000) {
                getListener().onCarMapViewCallback(ACTION_MAP_CENTER_POI_FAIL);
            } else {
                // Old markers are cleared before the empty check, so an empty result also leaves
                // the map without recommend markers.
                mCarOverlay.removeAllMarker(0);
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                if (poiItems == null || poiItems.size() <= 0) {
                    getListener().onCarMapViewCallback(ACTION_MAP_CENTER_POI_FINISH);
                } else {
                    mCarOverlay.setRecommendMarkers(poiItems);
                    // All items go to the overlay, but only the first is passed to the listener.
                    getListener().onCarMapViewCallback(ACTION_MAP_CENTER_POI_FINISH, poiItems.get(0));
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    class MyGeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            // On code 1000 the formatted address is shortened, the query point is truncated to
            // five decimals, and both are reported in an AddressBean with the city name; any other
            // code reports ACTION_MAP_GEOCODE_SEARCH_FAIL.
            if (i == 1000) {
                String title = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // Prefix lengths for province, city, district, township and neighborhood, in that
                // order, which substring strips one after another from the front.
                int[] startIndexs = {
                        regeocodeResult.getRegeocodeAddress().getProvince().length(),
                        regeocodeResult.getRegeocodeAddress().getCity().length(),
                        regeocodeResult.getRegeocodeAddress().getDistrict().length(),
                        regeocodeResult.getRegeocodeAddress().getTownship().length(),
                        regeocodeResult.getRegeocodeAddress().getNeighborhood().length()
                };
                title = substring(title, startIndexs);
                LatLonPoint latLonPoint = regeocodeResult.getRegeocodeQuery().getPoint();
                String Latitude = String.valueOf(latLonPoint.getLatitude());
                String Longitude = String.valueOf(latLonPoint.getLongitude());
                // Cuts the decimal string at five digits after the point, truncating rather than
                // rounding: for 39.9087654321 the '.' is at index 2, so substring(0, 8) gives
                // 39.90876.
                double lat = Double.parseDouble(Latitude.substring(0,
                        Math.min(Latitude.length(), Latitude.indexOf(".") + 6)));

                double lon = Double.parseDouble(Longitude.substring(0,
                        Math.min(Longitude.length(), Longitude.indexOf(".") + 6)));
                // The truncated values are written back into the point returned by the query, and
                // that point goes into the AddressBean.
                latLonPoint.setLongitude(lon);
                latLonPoint.setLatitude(lat);
                AddressBean bean = new AddressBean(title, latLonPoint);
                bean.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                getListener().onCarMapViewCallback(ACTION_MAP_GEOCODE_SEARCH_FINISH, bean);
            } else {
                getListener().onCarMapViewCallback(ACTION_MAP_GEOCODE_SEARCH_FAIL);
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }

        /**
         * Strips each length in turn from the front of the already-shortened title, stopping once
         * it is 16 characters or fewer: a 20-character title with province length 3 drops to 17,
         * then a city length of 3 brings it to 14 and the loop ends.
         */
        private String substring(String title, int[] startIndexs) {
            for (int i = 0; i < startIndexs.length && title.length() > 16; i++) {
                title = title.substring(startIndexs[i], title.length());
            }
            return title;
        }
    }

    /**
     * Set on a drag move and cleared by onMapStable, so a drag reports
     * ACTION_MAP_TOUCH_MOVE_FINISH once and a stable map without a drag reports nothing.
     */
    private boolean isMove;

    public MyAMapGestureListener mAMapGestureListener = new MyAMapGestureListener() {
        @Override
        public void onMapStable() {
            if (isMove) {
                isMove = false;
                Logger.i("onMapStable 抬起");
                getListener().onCarMapViewCallback(ACTION_MAP_TOUCH_MOVE_FINISH);
            }
        }
    };

    /**
     * Only ACTION_MOVE does work; down and up are ignored, and the end of a drag is reported by
     * onMapStable instead.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                // Dragging detaches any POI search in flight, so its result never reaches the
                // listener and only a later centerPoiSearch reports again.
                if (mPoiSearch != null) {
                    mPoiSearch.setOnPoiSearchListener(null);
                    mPoiSearch = null;
                }
                Logger.i("onTouch 移动");
                getListener().onCarMapViewCallback(ACTION_MAP_TOUCH_MOVING);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

    }
}
