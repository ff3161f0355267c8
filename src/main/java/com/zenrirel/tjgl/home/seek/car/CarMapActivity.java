/*
 * Runs a ride-booking flow on a map screen. The user sets a pickup point by dragging the map or
 * searching, picks a destination and gets a price. They then place a car order and follow it until
 * the trip ends or is cancelled and settled. CarMapView reports map events and CarMapControlView
 * reports button events through integer-coded callbacks, and both feed into setMapState, which
 * swaps the top and bottom panels and turns map gestures on or off. Server calls go through OkGo,
 * and tags cancel an older request of the same kind. After an order is created, a DelayedTask
 * calls onHandleMessage, which re-queries the order so the panels follow its status.
 */
package com.zenrirel.tjgl.home.seek.car;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.PoiItem;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.car.bean.CarOrderBean;
import com.zenrirel.tjgl.home.seek.car.bean.CityIdBean;
import com.zenrirel.tjgl.home.seek.car.bean.JiejiaTimeBean;
import com.zenrirel.tjgl.home.seek.car.bean.SearchCarOrderBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.net.ConnectException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import tang.com.maplibrary.bean.AddressBean;
import tang.com.maplibrary.bean.CancelOrderBean;
import tang.com.maplibrary.bean.CarTypeBean;
import tang.com.maplibrary.bean.CostBean;
import tang.com.maplibrary.tools.DelayedTask;
import tang.com.maplibrary.tools.MapUtils;
import tang.com.maplibrary.ui.activity.base.BaseLoadingActivity;
import tang.com.maplibrary.ui.view.map.BottomCallCarFinish;
import tang.com.maplibrary.ui.view.map.BottomCallCarView;
import tang.com.maplibrary.ui.view.map.BottomTripFinish;
import tang.com.maplibrary.ui.view.map.BottomTripIng;
import tang.com.maplibrary.ui.view.map.CarMapControlView;
import tang.com.maplibrary.ui.view.map.CarMapView;

/**
 * Keeps the current step of the flow in mapState, plus the data gathered across steps: order
 * number, car types and the last order snapshot. The three listener interfaces are how the map
 * view, the control view and the timer call back into this screen.
 */
public class CarMapActivity extends BaseLoadingActivity implements CarMapView.OnCarMapViewListener, CarMapControlView.OnCarMapControlViewListener, DelayedTask.OnDelayedTaskListener {
    /**
     * Steps of the flow, stored in mapState and switched on by setMapState, clickMyLoction and
     * onBackPressed. The field starts at 0, so a fresh screen counts as
     * STATE_SELECT_ARRIVAL_POSITION even though setMapState has not run for it.
     */
    public static final int STATE_SELECT_ARRIVAL_POSITION = 0;
    public static final int STATE_CALL_CAR = 1;
    public static final int STATE_CALL_CAR_START = 2;
    public static final int STATE_CALL_CAR_FINISH = 3;
    public static final int STATE_TRIP_ING = 4;
    public static final int STATE_TRIP_FINISH = 5;
    public static final int STATE_PAY = 6;
    public static final int STATE_PAY_FINISH = 7;
    /**
     * Request codes matched in onActivityResult. REQUEST_CODE_CANCELPAY comes back from the
     * settlement screen that posHttpCancelOrder opens, and it triggers a forced settlement.
     */
    public static final int REQUEST_CODE_GOSEARCH = 1;//搜索上车位置
    public static final int REQUEST_CODE_TOSEARCH = 2;//搜索终点位置
    public static final int REQUEST_CODE_CANCELPAY = 3;//取消支付
    /**
     * Both views are looked up in initMapView and initContorlView during onCreate, and every
     * handler below reaches the map and the panels through them.
     */
    CarMapView mCarMapView;
    CarMapControlView mCarMapControlView;
    /**
     * Timer started once an order is created; its callback onHandleMessage re-runs
     * posHttpSearchCarOrder. It is stopped when the trip ends, when a query fails, when a plain
     * cancel succeeds and in onDestroy.
     */
    DelayedTask mDelayedTask;
    /**
     * Set true right after the map is initialised and cleared on the first location fix.
     * MYLocationChange therefore recentres the camera once, and later fixes leave the camera where
     * the user put it.
     */
    private boolean isMoveToMyLocation;//是否移动地图  只移动一次
    /**
     * Order number returned by posHttpCreateCarOrder. It is null until an order exists and is sent
     * as-is by the order query and by both cancel paths.
     */
    private String OrderNumber;
    /**
     * Token and user id are read once, when the activity object is constructed, so a later change
     * held by the application is not seen by this screen.
     */
    private String token = MyApplication.getMyApplication().getToken();
    private String userId = MyApplication.getMyApplication().getUserId_2();
    /**
     * Car types from the last non-empty posHttpGetCarType reply. The destination handler refuses
     * to continue while this is null or empty, and prices the first trip with its first entry.
     */
    private List<CarTypeBean> carTypeBeans;//车型列表
    /**
     * Compared by city name in posHttpJiejiaTime to decide whether city data must be fetched
     * again. While it is null, that check passes on every call.
     */
    private CityIdBean cityIdBean;
    /**
     * Kept so the forced-settlement path can still show driver details after polling has stopped.
     */
    private SearchCarOrderBean searchCarOrderBean;//最近一次查询到的订单（司机信息）
    private int mapState;//地图的状态


    public int getMapState() {
        return mapState;
    }

    /**
     * Stores the new step first and then rebuilds the screen for it. The order matters because the
     * first case calls onCarMapControlViewCallback(1), and its clickMyLoction reads getMapState:
     * it must see the new value to take the recentre-and-reset branch. The integers passed to
     * replaceBottomView and replacTopView are panel indexes of CarMapControlView. getCacheView
     * later uses the same bottom indexes (2, 6, 8, 9) to fetch a panel and fill it with data.
     */
    public void setMapState(int mapState) {
        this.mapState = mapState;
        switch (mapState) {
            case STATE_SELECT_ARRIVAL_POSITION://选择起始点
                //底部控制view
                mCarMapControlView.getBottomLocationView().setToLocation(null);
                mCarMapControlView.getBottomLocationView().setGoLocation("正在获取位置信息请稍后...");
                mCarMapControlView.getBottomLocationView().setOrderTime(null);
                //开启地图操作
                mCarMapView.getAMap().setOnMapTouchListener(mCarMapView);
                mCarMapView.getAMap().setAMapGestureListener(mCarMapView.getAMapGestureListener());
                // Removes marker groups 1 and 2 of the car overlay, while STATE_CALL_CAR removes
                // group 0 instead. The overlay decides what each group holds.
                mCarMapView.getCarOverlay().removeAllMarker(1);
                mCarMapView.getCarOverlay().removeAllMarker(2);
                //显示中心
                mCarMapControlView.getCenterLayout().showGuidePinView();
                mCarMapControlView.replaceBottomView(0);
                mCarMapControlView.replacTopView(1);
                // Recentres on the user's position if a fix exists, which also restarts the pickup
                // lookup. With no fix nothing moves and the placeholder text stays.
                onCarMapControlViewCallback(1);
                break;
            case STATE_CALL_CAR://呼叫车辆
                // Drops any pending pickup-time request, since its reply would otherwise update
                // the centre bubble after the pin has been hidden.
                OkGo.getInstance().cancelTag("HttpJiejiaTime");
                mCarMapView.getAMap().setOnMapTouchListener(null);
                mCarMapView.getAMap().setAMapGestureListener(null);
                mCarMapView.getCarOverlay().removeAllMarker(0);
                mCarMapControlView.getCenterLayout().hideGuidePinView();
                // The price step shows bottom panel 2, the same cached view that
                // posHttpGetPriceCoupon fills and that case 4 of the control callback reads when
                // the order is placed.
                mCarMapControlView.replaceBottomView(2);
                mCarMapControlView.replacTopView(3);
                break;
            case STATE_CALL_CAR_START://呼叫车辆开始
                mCarMapView.getAMap().setOnMapTouchListener(null);
                mCarMapView.getAMap().setAMapGestureListener(null);
                mCarMapView.getCarOverlay().setCallCarStartMarker(null, null);
                mCarMapControlView.replaceBottomView(4);
                mCarMapControlView.replacTopView(5);
                break;
            case STATE_CALL_CAR_FINISH://叫车完成
                mCarMapView.getAMap().setOnMapTouchListener(null);
                mCarMapView.getAMap().setAMapGestureListener(null);
                mCarMapControlView.replaceBottomView(6);
                mCarMapControlView.replacTopView(7);
                break;
            case STATE_TRIP_ING://行程中
                mCarMapView.getAMap().setOnMapTouchListener(null);
                mCarMapView.getAMap().setAMapGestureListener(null);
                mCarMapControlView.replaceBottomView(8);
                mCarMapControlView.replacTopView(12);
                break;
            case STATE_TRIP_FINISH://行程结束
                mCarMapView.getAMap().setOnMapTouchListener(null);
                mCarMapView.getAMap().setAMapGestureListener(null);
                mCarMapControlView.replaceBottomView(9);
                mCarMapControlView.replacTopView(13);
                break;
            case STATE_PAY://支付
                mCarMapView.getAMap().setOnMapTouchListener(null);
                mCarMapView.getAMap().setAMapGestureListener(null);
                mCarMapControlView.replaceBottomView(10);
                mCarMapControlView.replacTopView(14);
                break;
            case STATE_PAY_FINISH://支付完成
                mCarMapView.getAMap().setOnMapTouchListener(null);
                mCarMapView.getAMap().setAMapGestureListener(null);
                mCarMapControlView.replaceBottomView(11);
                mCarMapControlView.replacTopView(15);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_map);
        initMapView(savedInstanceState);
        initContorlView();
        mDelayedTask = new DelayedTask(this);

    }

    private void initMapView(Bundle savedInstanceState) {
        mCarMapView = (CarMapView) findViewById(R.id.activity_CarMapView);
        // init receives the saved state so the map can restore itself. The recentre flag is set
        // only after this call.
        mCarMapView.init(savedInstanceState);
        //移动视图 放在init之后
        isMoveToMyLocation = true;
    }

    private void initContorlView() {
        mCarMapControlView = (CarMapControlView) findViewById(R.id.activity_CarMapControlView);

    }

    @Override
    public void onCarMapViewCallback(int action, Object... args) {
        switch (action) {
            case 0://移动地图完成
                mapMoveFinish(args);
                break;
            case 1://开始呼吸灯动画
                mCarMapControlView.getCenterLayout().startBreathingLamp();
                break;
            case 2://中心位置搜索完成
                CenterPoiFinish(args);
                break;
            case 3://停止呼吸灯动画
                mCarMapControlView.getCenterLayout().stopBreathingLamp();
                break;
            case 4://定位成功
                MYLocationChange(args);
                break;
            case 5://地图移动中
                TouchMoving(args);
                break;
            case 6://地图移动完成
                TouchMoveFinish(args);
                break;
            case 8://获取到地址描述
                // The reverse-geocoded address of the map centre becomes the pickup point and
                // starts a new pickup-time estimate.
                AddressBean addressBean = (AddressBean) args[0];
                mCarMapControlView.getBottomLocationView().setGoLocation(addressBean);
                posHttpJiejiaTime(addressBean);
                break;
            default:

                break;
        }
    }

    @Override
    public void onCarMapControlViewCallback(int action, Object... args) {
        switch (action) {
            case 0://初始化完成
                // Action 0 arrives when the control view has laid itself out. Its two ints become
                // the screen point the map treats as its centre, so the centre pin and the camera
                // target line up, and location tracking is enabled right after.
                int topMargin = (int) args[0];
                int LeftMargin = (int) args[1];
                mCarMapView.getAMap().setPointToCenter(topMargin, LeftMargin);
                mCarMapView.getAMap().setMyLocationEnabled(true);//启动定位
                break;
            case 1://点击我的位置
                clickMyLoction();
                break;
            case 2://点击起始地
                clickGoLoction();
                break;
            case 3://点击目的地
                clickToLoction();
                break;
            case 4://呼叫车辆
                BottomCallCarView bottomCallCarView = (BottomCallCarView) mCarMapControlView.getCacheView(2);
                // Builds the order body from the pickup and destination panel, the call-car panel
                // at cache index 2 and the current location fix, then posts it.
                CarOrderBean carOrderBean = HttpHelper.getPosHttpCreateCarOrder(mCarMapControlView.getBottomLocationView(), bottomCallCarView, mCarMapView.getAMap().getMyLocation());
                posHttpCreateCarOrder(carOrderBean);
                break;
            case 5://取消呼叫出车
                // Plain cancel ("0"); the reply decides between the settlement screen and the
                // cancel-reason screen.
                posHttpCancelOrder(OrderNumber, "0");
                break;
            case 6://选择车型
                CarTypeBean sCarTypeBean = (CarTypeBean) args[0];
                // An empty booking time means ride now. For example, no stored time gives
                // departure_time "" and type "0", while a stored time is sent with type "1".
                // SourceType is fixed at "1", and the city id comes from the destination's
                // getArea.
                String departure_time = mCarMapControlView.getBottomLocationView().getOrderTime() == null ? "" : mCarMapControlView.getBottomLocationView().getOrderTime();
                posHttpGetPriceCoupon(mCarMapControlView.getBottomLocationView().getGoLocation(),
                        mCarMapControlView.getBottomLocationView().getToLocation(), "1",
                        mCarMapControlView.getBottomLocationView().getToLocation().getArea(),
                        sCarTypeBean.getCarTypeCode(), departure_time == "" ? "0" : "1",
                        departure_time);
                break;
            default:

                break;
        }
    }

    @Override
    /**
     * 回调方法
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so backing out of a search or settlement screen
        // leaves the state as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GOSEARCH://选择起始位置
                    // The picked pickup address replaces the current one and gets its own
                    // pickup-time estimate. The camera then moves to it with tag 2, which
                    // mapMoveFinish handles in its default branch by showing the loading bubble.
                    AddressBean goAddressBean = data.getParcelableExtra("data");
                    mCarMapControlView.getBottomLocationView().setGoLocation(goAddressBean);
                    posHttpJiejiaTime(goAddressBean);
                    mCarMapView.moveToCenter(MapUtils.castlatLng(goAddressBean.getLatLonPoint()), true, 2, null);
                    break;
                case REQUEST_CODE_TOSEARCH://选择结束位置
                    AddressBean toAddressBean = data.getParcelableExtra("data");
                    mCarMapControlView.getBottomLocationView().setToLocation(toAddressBean);
                    // The flow moves on only when both ends are set. A destination picked before
                    // any pickup address is stored and waits.
                    if (mCarMapControlView.getBottomLocationView().getGoLocation() != null) {//如果起始位置不为空则显示起始和目的地位置
                        // Car types come from posHttpGetCarType, which starts when a pickup city
                        // is looked up. Until that list arrives the user is asked to wait and the
                        // state stays unchanged, though the destination is already stored.
                        if (carTypeBeans == null || carTypeBeans.isEmpty()) {
                            Toast.makeText(this, "正在获取车型 请稍后", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The state changes first, which detaches map gestures and hides the pin
                        // before the price, markers and camera are set.
                        setMapState(STATE_CALL_CAR);
                        String departure_time = mCarMapControlView.getBottomLocationView().getOrderTime() == null ? "" : mCarMapControlView.getBottomLocationView().getOrderTime();
                        posHttpGetPriceCoupon(mCarMapControlView.getBottomLocationView().getGoLocation(),
                                mCarMapControlView.getBottomLocationView().getToLocation(), "1",
                                mCarMapControlView.getBottomLocationView().getToLocation().getArea(),
                                carTypeBeans.get(0).getCarTypeCode(), departure_time == "" ? "0" : "1",
                                departure_time);
                        mCarMapView.getCarOverlay().setStartOrEndMarker(mCarMapControlView.getBottomLocationView().getGoLocation(),
                                mCarMapControlView.getBottomLocationView().getToLocation());
                        LatLng startL = MapUtils.castlatLng(mCarMapControlView.getBottomLocationView().getGoLocation().getLatLonPoint());
                        LatLng endL = MapUtils.castlatLng(mCarMapControlView.getBottomLocationView().getToLocation().getLatLonPoint());
                        LatLngBounds l = new LatLngBounds.Builder().include(startL).include(endL).build();
                        // Fits the camera so both points are visible. The padding is 50 dp left,
                        // 50 dp right, 100 dp top and 250 dp bottom, in the order
                        // newLatLngBoundsRect takes them, leaving room for the panels.
                        mCarMapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(l, mCarMapControlView.dip2px(50), mCarMapControlView.dip2px(50), mCarMapControlView.dip2px(100), mCarMapControlView.dip2px(250)));
                    }
                    break;
                case REQUEST_CODE_CANCELPAY://取消说明
                    // On a RESULT_OK return from the settlement screen, the same order is
                    // cancelled again with forced settlement ("1").
                    posHttpCancelOrder(OrderNumber, "1");
                    break;
            }
        }
    }

    /**
     * 点击目的地
     */
    private void clickToLoction() {
        // The search screen is seeded with the current fix, so it cannot open before the first
        // location arrives.
        if (mCarMapView.getAMap().getMyLocation() == null) {
            Toast.makeText(this, "正在获取当前位置 请稍后", Toast.LENGTH_SHORT).show();
        } else {
            Intent toPoiSearchActivity = ToSearchLocationActivity.getIntent(this, mCarMapView.getAMap().getMyLocation(), null);
            startActivityForResult(toPoiSearchActivity, REQUEST_CODE_TOSEARCH);
        }
    }

    /**
     * 点击起始点
     */
    private void clickGoLoction() {
        if (mCarMapView.getAMap().getMyLocation() == null) {
            Toast.makeText(this, "正在获取当前位置 请稍后", Toast.LENGTH_SHORT).show();
        } else {
            // Pickup search also receives the current pickup address, while destination search is
            // given null.
            Intent toPoiSearchActivity = GoSearchLocationActivity.getIntent(this, mCarMapView.getAMap().getMyLocation(), mCarMapControlView.getBottomLocationView().getGoLocation());
            startActivityForResult(toPoiSearchActivity, REQUEST_CODE_GOSEARCH);
        }
    }


    /**
     * 点击我的位置
     */
    private void clickMyLoction() {
        // With no fix yet, the tap does nothing.
        if (mCarMapView.getAMap().getMyLocation() == null) return;
        switch (getMapState()) {
            case STATE_SELECT_ARRIVAL_POSITION://选择起始点
                // In pickup selection the camera recentres at zoom 17 with tag 0. mapMoveFinish
                // then starts a centre POI search, and a fresh pickup address replaces the
                // placeholder. In the other states the camera only pans, keeping its zoom and
                // leaving the pickup as it is.
                mCarMapView.moveToCenter(MapUtils.castlatLng(mCarMapView.getAMap().getMyLocation()), 17, true, 0, null);
                mCarMapControlView.getBottomLocationView().setGoLocation("正在获取位置信息请稍后...");
                break;
            case STATE_CALL_CAR://呼叫车辆
                mCarMapView.getAMap().moveCamera(CameraUpdateFactory.changeLatLng(MapUtils.castlatLng(mCarMapView.getAMap().getMyLocation())));
                break;
            default:
                mCarMapView.getAMap().moveCamera(CameraUpdateFactory.changeLatLng(MapUtils.castlatLng(mCarMapView.getAMap().getMyLocation())));
                break;
        }

    }

    /**
     * 定位成功
     *
     * @param args
     */
    private void MYLocationChange(Object[] args) {
        // args[0] carries the new location fix.
        Location location = (Location) args[0];
        //移动到中心点
        if (isMoveToMyLocation) {
            isMoveToMyLocation = false;
            mCarMapView.moveToCenter(MapUtils.castlatLng(location), 17, true, 0, null);
        }
    }

    /**
     * 地图移动完成
     *
     * @param args
     */
    private void mapMoveFinish(Object[] args) {
        // args[2] carries the tag that was passed to moveToCenter: 0 from the location recentre, 1
        // from CenterPoiFinish, 2 from the pickup search result. args[3] is the POI passed along,
        // null when the centre was kept.
        int tag = (int) args[2];
        PoiItem poiItem = null;
        if (args[3] != null) {
            poiItem = (PoiItem) args[3];
        }
        switch (tag) {
            case 0://移动到我的位置完成
                // After recentring on the user, the POI at the centre is looked up; the result
                // comes back as map action 2.
                mCarMapView.centerPoiSearch();
                break;
            case 1://中心位置搜索后移动完成
                mCarMapControlView.getCenterLayout().setBubbleText("加载中...");
                // With no POI at the centre, the camera target is reverse-geocoded. The address
                // arrives as map action 8 and becomes the pickup.
                if (poiItem == null) {//直接缩放
                    mCarMapControlView.getCenterLayout().startAnim();
                    mCarMapView.geocodeSearch(MapUtils.castLatLonPoint(mCarMapView.getAMap().getCameraPosition().target));
                } else {
                    mCarMapControlView.getCenterLayout().startAnimRipple();
                    //获取最近一个点的地址为起点
                    AddressBean addressBean = new AddressBean(poiItem.getTitle(), poiItem.getLatLonPoint());
                    addressBean.setCityName(poiItem.getCityName());
                    mCarMapControlView.getBottomLocationView().setGoLocation(addressBean);
                    posHttpJiejiaTime(addressBean);
                }
                break;
            default:
                // Tag 2, like any unlisted tag, only shows the loading bubble, because
                // onActivityResult has already set the pickup.
                mCarMapControlView.getCenterLayout().setBubbleText("加载中...");
                mCarMapControlView.getCenterLayout().startAnim();
                break;
        }
    }

    /**
     * 中心位置搜索完成
     *
     * @param args
     */
    private void CenterPoiFinish(Object[] args) {
        //中心动画
        mCarMapControlView.getCenterLayout().stopBreathingLamp();

        PoiItem poiItem = (PoiItem) args[0];
        if (poiItem == null) {
            //直接缩放
            mCarMapView.moveToCenter(mCarMapView.getAMap().getCameraPosition().target, false, 1, null);
        } else {
            // The distance in metres from the camera target to the POI is cut to an int before the
            // test. For example, 30.7 m becomes 30 and snaps to the POI, while 31.2 m becomes 31
            // and keeps the centre. Snapping passes the POI on so mapMoveFinish can use its name;
            // otherwise null is passed and the address comes from geocoding.
            float distance = (int) AMapUtils.calculateLineDistance(mCarMapView.getAMap().getCameraPosition().target, MapUtils.castlatLng(poiItem.getLatLonPoint()));
            if (distance <= 30) {
                //移动中心点到poi
                mCarMapView.moveToCenter(MapUtils.castlatLng(poiItem.getLatLonPoint()), true, 1, poiItem);
            } else {
                //直接缩放
                mCarMapView.moveToCenter(mCarMapView.getAMap().getCameraPosition().target, false, 1, null);
            }
        }
    }

    /**
     * 地图移动中
     *
     * @param args
     */
    private void TouchMoving(Object[] args) {
        // The time bubble is hidden during a drag, because its estimate no longer matches the
        // moving centre.
        mCarMapControlView.getCenterLayout().hideBubbleView();
        mCarMapControlView.getBottomLocationView().setGoLocation("正在获取位置信息请稍后...");
    }

    /**
     * 地图移动完成
     *
     * @param args
     */
    private void TouchMoveFinish(Object[] args) {
        //查询中心点POI
        mCarMapView.centerPoiSearch();
    }

    /**
     * 网络请求获取车型
     *
     * @param cityID
     */
    private void posHttpGetCarType(String cityID) {
        // The loading overlay shown here is hidden in onAfter on success and on failure. A pending
        // car-type request with the same tag is cancelled first, so the newest lookup is the one
        // that lands.
        showLoading();
        OkGo.getInstance().cancelTag("posHttpGetCarType");
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("CityId", cityID);
        OkGo
                .post("http://203.0.113.10/Example.Enterprise.WebApi/api/Didi/GetCarType")
                .tag("posHttpGetCarType")
                .params(params)
                .execute(new StringCallback<AppResults<List<CarTypeBean>>>() {

                    @Override
                    public void onSuccess(AppResults<List<CarTypeBean>> listAppResults, Call call, Response response) {
                        // An empty or missing list keeps the previous carTypeBeans instead of
                        // clearing it.
                        if (listAppResults.getResult() == null || listAppResults.getResult().isEmpty())
                            return;
                        carTypeBeans = listAppResults.getResult();
                    }

                    @Override
                    public void onAfter(@Nullable AppResults<List<CarTypeBean>> listAppResults, @Nullable Exception e) {
                        hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Connection failures get popup 101 and every other error gets 100; the
                        // other request methods here use the same split.
                        if (e instanceof ConnectException) {
                            showPopupWindow(101);
                        } else {
                            showPopupWindow(100);
                        }
                    }
                });
    }

    /**
     * 查询城市的用车平台和车型
     *
     * @param addressBean
     */
    private void posHttpCityNameByCityId(AddressBean addressBean) {

            // Sends fixed city ids to both lookups. Car types land in carTypeBeans, and neither
            // callback assigns cityIdBean.
            posHttpGetUserCarPlat("17");
            posHttpGetCarType("2511");

    }


    /**
     * 根据经纬度获取接驾时间 城市变化时重新查询城市信息
     *
     * @param addressBean 地址信息
     */
    private void posHttpJiejiaTime(AddressBean addressBean) {
        // Cancels any pending estimate so that a reply for an older pickup cannot overwrite the
        // bubble for the newest one.
        OkGo.getInstance().cancelTag("HttpJiejiaTime");
        //cityIdBean=null 或者拾取的城市与之前的数据不同 重新查询
        if (cityIdBean == null || !cityIdBean.getCityName().equals(addressBean.getCityName())) {
            posHttpCityNameByCityId(addressBean);
        }
        HttpParams params = new HttpParams();
        params.put("cityName", addressBean.getCityName());
        params.put("longitude", addressBean.getLatLonPoint().getLongitude());
        params.put("latitude", addressBean.getLatLonPoint().getLatitude());
        params.put("rule", "301");
        params.put("Token", token);
        PostRequest request = OkGo.post("http://203.0.113.10/Example.Enterprise.WebApi/api/Didi/DidiGetMinduration").params(params).tag("HttpJiejiaTime");
        request.execute(new StringCallback<AppResults<JiejiaTimeBean>>() {
            @Override
            public void onSuccess(AppResults<JiejiaTimeBean> jiejiaTimeBeanAppResults, Call call, Response response) {
                // A missing result or minute value hides the bubble rather than leaving old text
                // on screen.
                if (jiejiaTimeBeanAppResults.getResult() == null || jiejiaTimeBeanAppResults.getResult().getMin_date() == null) {
                    mCarMapControlView.getCenterLayout().hideBubbleView();
                } else {
                    // Only the minutes part is coloured. With a min_date of "3", s1 is "3分钟  "
                    // (five characters), so the span covers indices 0 to 5 and the pickup prompt
                    // after it keeps the default colour.
                    String s1 = jiejiaTimeBeanAppResults.getResult().getMin_date() + "分钟  ";
                    String s = s1 + "在这里上车";
                    Spannable sp = new SpannableString(s);
                    sp.setSpan(new ForegroundColorSpan(0xFFFFC04E), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCarMapControlView.getCenterLayout().setBubbleText(sp);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mCarMapControlView.getCenterLayout().hideBubbleView();
            }
        });

    }

    /**
     * 呼叫车辆获取优惠后的车钱
     *
     * @param addressBean_go
     * @param addressBean_to
     */
    private void posHttpGetPriceCoupon(AddressBean addressBean_go, AddressBean addressBean_to, String SourceType, String cityid,
                                       String cartype, String type, String departure_time) {
        // The loading overlay shown here is hidden in onAfter. An older price request with the
        // same tag is cancelled, so switching car types quickly does not leave an outdated price.
        showLoading();
        OkGo.getInstance().cancelTag("posHttpGetPriceCoupon");
        // Coordinates are read from both addresses, so both pickup and destination must carry a
        // LatLonPoint before this is called.
        double strat_lat = addressBean_go.getLatLonPoint().getLatitude();
        double strat_lng = addressBean_go.getLatLonPoint().getLongitude();
        double arrival_lat = addressBean_to.getLatLonPoint().getLatitude();
        double arrival_lng = addressBean_to.getLatLonPoint().getLongitude();

        HttpParams params = new HttpParams();
        params.put("SourceType", SourceType);
        params.put("cityid", cityid);
        params.put("strat_lat", strat_lat);
        params.put("strat_lng", strat_lng);
        params.put("arrival_lat", arrival_lat);
        params.put("arrival_lng", arrival_lng);
        params.put("cartype", cartype);
        params.put("type", type);
        params.put("departure_time", departure_time);
        params.put("Token", token);
        PostRequest results = OkGo.post("http://203.0.113.10/Example.Enterprise.WebApi/api/Didi/DidiGetPriceCoupon").params(params).tag("posHttpGetPriceCoupon");

        results.execute(new StringCallback<AppResults<CostBean>>() {
            @Override
            public void onSuccess(AppResults<CostBean> costBeanAppResults, Call call, Response response) {
                // With no result, the call-car panel is left as it was. Otherwise the price and
                // the current car types fill the panel at cache index 2.
                if (costBeanAppResults.getResult() == null) return;
                BottomCallCarView bottomCallCarView = (BottomCallCarView) mCarMapControlView.getCacheView(2);
                bottomCallCarView.setData(costBeanAppResults.getResult(), carTypeBeans);

            }

            @Override
            public void onAfter(@Nullable AppResults<CostBean> costBeanAppResults, @Nullable Exception e) {
                hideLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (e instanceof ConnectException) {
                    showPopupWindow(101);
                } else {
                    showPopupWindow(100);
                }
            }
        });

    }

    /**
     * 查询城市的用车平台
     *
     * @param cityid
     */
    private void posHttpGetUserCarPlat(String cityid) {
        // Cancels an earlier platform lookup with the same tag before sending the city id and
        // token.
        OkGo.getInstance().cancelTag("posHttpGetUserCarPlat");
        HttpParams params = new HttpParams();
        params.put("cityid", cityid);
        params.put("Token", token);
        OkGo
                .post("http://203.0.113.10/Example.Enterprise.WebApi/api/Didi/CommGetUserCarPlat")
                .params(params)
                .tag("posHttpGetUserCarPlat")
                .execute(new StringCallback<AppResults<String>>() {
                    @Override
                    public void onSuccess(AppResults<String> listAppResults, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * 创建车辆订单
     *
     * @param carOrderBean 创建车辆订单参数bean
     */
    private void posHttpCreateCarOrder(CarOrderBean carOrderBean) {
        showLoading();
        // The order is posted as a Gson JSON body rather than form params, and without a tag, so
        // no cancelTag call in this class stops it.
        final PostRequest request = OkGo.post("http://203.0.113.10/Example.Enterprise.WebApi/api/Order/CreateCarOrder").upJson(new Gson().toJson(carOrderBean));
        request.execute(new StringCallback<AppResults<String>>() {
            @Override
            public void onSuccess(AppResults<String> stringAppResults, Call call, Response response) {//200成功标识
                // A reply without an order number is treated as a failure and shown as popup 100.
                if (stringAppResults.getResult() == null) {
                    showPopupWindow(100);
                    return;
                } else {
                    // The number is stored first because posHttpSearchCarOrder sends it. The
                    // screen then switches to the waiting panels, queries once at once, and starts
                    // the timer with (5000, 0) so its callback keeps querying.
                    CarMapActivity.this.OrderNumber = stringAppResults.getResult();
                    setMapState(STATE_CALL_CAR_START);
                    posHttpSearchCarOrder();
                    mDelayedTask.startForwardTimer(5000, 0);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (e instanceof ConnectException) {
                    showPopupWindow(101);
                } else {
                    showPopupWindow(100);
                }
            }

            @Override
            public void onAfter(@Nullable AppResults<String> stringAppResults, @Nullable Exception e) {
                hideLoading();
            }
        });

    }

    /**
     * 取消订单
     *
     * @param OrderNumber 订单号
     * @param IsForce     0=取消订单 1=强制结算
     */
    private void posHttpCancelOrder(String OrderNumber, final String IsForce) {
        // IsForce "0" asks for a plain cancel and "1" for forced settlement. The reason is sent
        // empty, and the OrderNumber parameter shadows the field of the same name.
        showLoading();
        HttpParams params = new HttpParams();
        params.put("OrderNumber", OrderNumber);
        params.put("CancelReason", "");
        params.put("IsForce", IsForce);
        params.put("OperateUserId", userId);
        final PostRequest request = OkGo.post("http://203.0.113.10/Example.Enterprise.WebApi/api/Didi/CancelOrder").params(params);
        request.execute(new StringCallback<AppResults<CancelOrderBean>>() {
            @Override
            public void onSuccess(AppResults<CancelOrderBean> cancelOrderBeanAppResults, Call call, Response response) {
                if (cancelOrderBeanAppResults.getResult() == null) {
                    showPopupWindow(100);
                    return;
                } else {
                    switch (IsForce) {
                        case "0"://普通取消
                            // Not cancelled but payment due: the settlement screen opens, and its
                            // RESULT_OK return comes back as REQUEST_CODE_CANCELPAY and forces
                            // settlement. Cancelled with nothing to pay: the reason screen opens,
                            // polling stops, and any in-flight order query is dropped so it cannot
                            // move the state back. The screen then returns to pickup selection.
                            // The other two flag combinations change nothing.
                            if (!cancelOrderBeanAppResults.getResult().isIsCanceled() && cancelOrderBeanAppResults.getResult().isIsNeedPay()) {//需要结算调入取消页面
                                startActivityForResult(CancelPayActivity.getIntent(getContext(), cancelOrderBeanAppResults.getResult()), REQUEST_CODE_CANCELPAY);
                            } else if (cancelOrderBeanAppResults.getResult().isIsCanceled() && !cancelOrderBeanAppResults.getResult().isIsNeedPay()) {//直接弹出取消原因
                                startActivity(CancelReasonActivity.getIntent(getContext(), OrderNumber));
                                mDelayedTask.stopForwardTimer();
                                OkGo.getInstance().cancelTag("posHttpSearchCarOrder");
                                setMapState(STATE_SELECT_ARRIVAL_POSITION);
                            }
                            break;
                        case "1"://强制结算
                            // Forced settlement shows the trip-finish panel with mode 1 and the
                            // cost, while a trip that ends normally uses mode 0 with the total
                            // price. Driver details come from the last order snapshot, if one was
                            // fetched.
                            if (cancelOrderBeanAppResults.getResult().isIsCanceled()) {//已经处于行程结束
                                setMapState(STATE_TRIP_FINISH);
                                BottomTripFinish bottomTripFinish = (BottomTripFinish) mCarMapControlView.getCacheView(9);
                                bottomTripFinish.setData(1, String.valueOf(cancelOrderBeanAppResults.getResult().getCost()));
                                if (searchCarOrderBean != null) {
                                    bottomTripFinish.setDriver(searchCarOrderBean.getDriverName(), searchCarOrderBean.getDriverLevel(), searchCarOrderBean.getDriverCard(),
                                            searchCarOrderBean.getDriverCarType(), searchCarOrderBean.getDriverCarColor(), searchCarOrderBean.getDriverPhone());
                                }
                            }
                            break;
                    }

                }
            }

            @Override
            public void onAfter(@Nullable AppResults<CancelOrderBean> stringAppResults, @Nullable Exception e) {
                hideLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (e instanceof ConnectException) {
                    showPopupWindow(101);
                } else {
                    showPopupWindow(100);
                }
            }
        });


    }

    /**
     * 根据订单号查询订单信息
     */
    public void posHttpSearchCarOrder() {
        // Cancelling the previous query first keeps at most one order query in flight when the
        // timer fires faster than replies arrive.
        OkGo.getInstance().cancelTag("posHttpSearchCarOrder");
        HttpParams params = new HttpParams();
        params.put("OrderNumber", OrderNumber);
        params.put("UserId", userId);
        params.put("Token", token);
        PostRequest results = OkGo.post("http://203.0.113.10/Example.Enterprise.WebApi/api/Order/SearchCarOrder").params(params).tag("posHttpSearchCarOrder");
        results.execute(new StringCallback<AppResults<SearchCarOrderBean>>() {
            @Override
            public void onSuccess(AppResults<SearchCarOrderBean> appResults, Call call, Response response) {
                if (appResults.getResult() == null) {
                    showPopupWindow(100);
                    return;
                } else {
                    SearchCarOrderBean bean = appResults.getResult();
                    // The snapshot is saved before the status checks so the forced-settlement path
                    // can reuse the driver details.
                    searchCarOrderBean = bean;
                    // The server's status text is matched literally against three values: waiting
                    // for pickup, in trip and trip ended. Any other status leaves the state alone
                    // until a later timer callback. Of the three, only the trip-ended branch stops
                    // the timer, so the first two keep polling and re-run setMapState each time
                    // the same status returns.
                    if (bean.getOrderStatusstr().equals("等待接驾")) {
                        setMapState(STATE_CALL_CAR_FINISH);
                        BottomCallCarFinish bottomCallCarFinish = (BottomCallCarFinish) mCarMapControlView.getCacheView(6);
                        bottomCallCarFinish.setDriver(bean.getDriverName(), bean.getDriverLevel(), bean.getDriverCard(), bean.getDriverCarType(), bean.getDriverCarColor(), bean.getDriverPhone());
                    } else if (bean.getOrderStatusstr().equals("行程中")) {
                        setMapState(STATE_TRIP_ING);
                        BottomTripIng bottomTripIng = (BottomTripIng) mCarMapControlView.getCacheView(8);
                        bottomTripIng.setDriver(bean.getDriverName(), bean.getDriverLevel(), bean.getDriverCard(), bean.getDriverCarType(), bean.getDriverCarColor(), bean.getDriverPhone());
                    } else if (bean.getOrderStatusstr().equals("行程结束")) {
                        mDelayedTask.stopForwardTimer();
                        setMapState(STATE_TRIP_FINISH);
                        BottomTripFinish bottomTripFinish = (BottomTripFinish) mCarMapControlView.getCacheView(9);
                        bottomTripFinish.setData(0, String.valueOf(bean.getTotalPrice()));
                        bottomTripFinish.setDriver(bean.getDriverName(), bean.getDriverLevel(), bean.getDriverCard(), bean.getDriverCarType(), bean.getDriverCarColor(), bean.getDriverPhone());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed query stops polling, so the panels stay on the last status shown.
                if (mDelayedTask != null) {
                    mDelayedTask.stopForwardTimer();
                }
                if (e instanceof ConnectException) {
                    showPopupWindow(101);
                } else {
                    showPopupWindow(100);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        switch (getMapState()) {
            case STATE_SELECT_ARRIVAL_POSITION:
                finish();
                break;
            case STATE_CALL_CAR:
                setMapState(STATE_SELECT_ARRIVAL_POSITION);
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onHandleMessage(int msg) {
        posHttpSearchCarOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle events are forwarded so the map view can resume, pause, save and release its
        // own state alongside the activity.
        mCarMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCarMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mCarMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCarMapView.onDestroy();
        // Stopping the timer here prevents order queries after the activity is gone.
        if (mDelayedTask != null) {
            mDelayedTask.stopForwardTimer();
        }
    }


}
