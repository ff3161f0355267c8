/*
 * Shows a driving route between a start place and an end place taken from the intent, prices the
 * trip, and places and cancels a car order. onCreate parses both places' coordinates, frames the
 * map on them and starts an asynchronous drive route search; its callback draws the route and the
 * start and end markers. initData loads the car types. The first type becomes carType and triggers
 * a price estimate, and a type chosen later arrives through EventBus and prices the trip again.
 * The use-car button builds an order from these fields and keeps the returned orderNumber, which
 * cancelOrderPost sends.
 */
package com.zenrirel.tjgl.home.seek.useCar.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.useCar.bean.CarOrderBean;
import com.zenrirel.tjgl.home.seek.useCar.bean.CardTypeBean;
import com.zenrirel.tjgl.home.seek.useCar.bean.PlaceDataBean;
import com.zenrirel.tjgl.home.seek.useCar.popu.CancelCarPopu;
import com.zenrirel.tjgl.home.seek.useCar.popu.CarTypePopu;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tang.com.maplibrary.bean.CancelOrderBean;
import tang.com.maplibrary.bean.CostBean;
import tang.com.maplibrary.tools.DateUtils;
import tang.com.maplibrary.ui.view.map.CarMapControlView;

/**
 * Implements AMapLocationListener so that onLocationChanged can take location fixes and move the
 * map camera to the first good fix.
 */
public class CallCarActivity extends BaseActivity implements AMapLocationListener {

    MapView mMapView;
    private RelativeLayout rl_call_car;
    private RelativeLayout rl_cancel_car;
    CarMapControlView mCarMapControlView;
    private TextView tvUseCar;
    private LatLng myLatLng;
    private CheckBox cb_didi;
    private CheckBox cb_shenzhou;
    private PlaceDataBean sPlaceDataBean;
    private PlaceDataBean ePlaceDataBean;
    private List<CardTypeBean> cardTypeBeanList = new ArrayList<>();
    /**
     * Read once, when the activity object is built. geTestimatePrice and privateCarOrder send this
     * copy, while getCarType reads the token from MyApplication at call time.
     */
    private String token = MyApplication.getMyApplication().getToken();
    /**
     * Taken from the "type" extra in initView. 0, which is also the default when the extra is
     * absent, selects the first button label, and any other value selects the second.
     */
    private int callCarType;
    private int type;
    String carType;
    /**
     * Stays null until an estimate response with a non-null result arrives. privateCarOrder sends
     * whatever value it holds at that moment.
     */
    private String estimatedPrice;//预估费用
    /**
     * Set by the response to privateCarOrder and read by cancelOrderPost.
     */
    private String orderNumber;//订单号
    /**
     * 路线规划所需的 parm
     */
    private LatLonPoint latLonPoint1;
    private LatLonPoint latLonPoint2;
    private RouteSearch routeSearch;
    private TextView tv_car_type;
    private TextView tv_title;
    /**
     * Cleared by the first successful fix, so the camera jumps to the user's position only once.
     */
    private boolean isFirst = true;
    /**
     * s* hold the start coordinates and a* hold the arrival coordinates. onCreate parses them
     * before initMap uses them.
     */
    private double sLatitude;
    private double sLongitude;
    private double aLatitude;
    private double aLongitude;
    private AMap aMap;//地图控制类.
    Marker marker;
    private double[] coords;
    private LocationSource.OnLocationChangedListener mListener;

    public AMapLocationClient mLocationClient;   //定位控制类

    private AMapLocationClientOption mLocationOption;//定位类 参数设置信息类
    AMapLocation aMapLocation = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are required, because the log lines and the parsing below call methods on
        // them directly.
        sPlaceDataBean = (PlaceDataBean) getIntent().getSerializableExtra("sPlaceDataBean");
        ePlaceDataBean = (PlaceDataBean) getIntent().getSerializableExtra("ePlaceDataBean");
        LogUtils.e("dev出发地点........" + sPlaceDataBean.toString());
        LogUtils.e("dev到达地点........" + ePlaceDataBean.toString());

        // The places carry coordinates as strings. Double.parseDouble throws NumberFormatException
        // on a non-numeric value. This parsing must come before initMap, which builds the route
        // points and the camera bounds from these doubles.
        sLatitude = Double.parseDouble(sPlaceDataBean.getLat());
        sLongitude = Double.parseDouble(sPlaceDataBean.getLng());
        aLatitude = Double.parseDouble(ePlaceDataBean.getLat());
        aLongitude = Double.parseDouble(ePlaceDataBean.getLng());

        initMap(savedInstanceState);//地图获取

        initContorlView();


        // cb_didi and cb_shenzhou are bound in initView, so they must be set before this runs.
        initClick();

    }

    private void initClick() {
        cb_didi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Makes the two boxes act like radio buttons, with exactly one checked. Tapping an
                // unchecked cb_didi gives b=true: it stays checked, and unchecking cb_shenzhou
                // fires that box's listener with b=false while cb_didi is checked, so that
                // listener returns. Tapping the already-checked cb_didi gives b=false with
                // cb_shenzhou unchecked, so it is checked again.
                if (!b && cb_shenzhou.isChecked()) return;
                cb_didi.setChecked(true);
                cb_shenzhou.setChecked(false);
            }
        });

        cb_shenzhou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Mirror of the cb_didi listener, with the roles of the two boxes swapped.
                if (!b && cb_didi.isChecked()) return;
                cb_didi.setChecked(false);
                cb_shenzhou.setChecked(true);
            }
        });
    }

    /**
     * 底部图层控制
     */
    private void initContorlView() {
        mCarMapControlView = (CarMapControlView) findViewById(R.id.activity_CarMapControlView);
    }

    private void initMap(Bundle savedInstanceState) {
        latLonPoint1 = new LatLonPoint(sLatitude, sLongitude);
        latLonPoint2 = new LatLonPoint(aLatitude, aLongitude);

        mMapView = findViewByIdNoCast(R.id.call_car_map);
        // The MapView must get each activity lifecycle call. onResume, onPause,
        // onSaveInstanceState and onDestroy below forward theirs the same way.
        mMapView.onCreate(savedInstanceState);//此方法必须重写

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // The bounds hold only the two endpoints, and the second argument is a 17-pixel padding
        // around them.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(new LatLng(sLatitude, sLongitude))
                .include(new LatLng(aLatitude, aLongitude)).build(), 17));


        //根据起终点经纬度规划驾车路线
        routeSearch = new RouteSearch(this);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                latLonPoint1, latLonPoint2);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // The search runs in the background, and its result is delivered later to
        // onRouteSearchListener.onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        routeSearch.setRouteSearchListener(onRouteSearchListener);

    }

    //标记出点
    private void drawMarker(double lat, double lng, int type) {
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        // Type 0 gets the start icon, and any other value gets the end icon.
        if (type == 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.start)));
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.end)));
        }
        markerOptions.setFlat(true);
        // Overwritten on every call, so after the route callback it refers to the end marker.
        marker = aMap.addMarker(markerOptions);
    }

    RouteSearch.OnRouteSearchListener onRouteSearchListener = new RouteSearch.OnRouteSearchListener() {
        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            // Only errorCode 1000 is handled. For any other code nothing is drawn, and the map
            // keeps just the framed camera.
            if (errorCode == 1000) {
                double startLat = 0;
                double startLng = 0;
                double endLat = 0;
                double endLng = 0;
                result.getPaths();
                // Only the first proposed path is drawn.
                DrivePath drivePath = result.getPaths().get(0);
                List<DriveStep> steps = drivePath.getSteps();
                List<LatLng> mPolylines = new ArrayList<>();
                // Joins every step's polyline into one point list in travel order. For example,
                // with two steps of 3 and 4 points, the start comes from i=0, m=0 and the end
                // comes from i=1, m=3.
                for (int i = 0; i < steps.size(); i++) {
                    DriveStep step = steps.get(i);
                    List<LatLonPoint> points = step.getPolyline();
                    for (int m = 0; m < points.size(); m++) {
                        LatLonPoint point = points.get(m);
                        mPolylines.add(new LatLng(point.getLatitude(), point.getLongitude()));
                        if (i == 0 && m == 0) {
                            startLat = point.getLatitude();
                            startLng = point.getLongitude();
                        } else if (i == steps.size() - 1 && m == points.size() - 1) {
                            endLat = point.getLatitude();
                            endLng = point.getLongitude();
                        }
                    }

                }
                //画线
                aMap.addPolyline(
                        new PolylineOptions()
                                .addAll(mPolylines)
                                .width(18)
                                .color(Color.parseColor("#ff8801")));

                // The markers sit on the route's own first and last points, not on the requested
                // coordinates.
                drawMarker(startLat, startLng, 0);
                drawMarker(endLat, endLng, 1);
            }
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }
    };

    @Override
    public void beforeInitView() {
        // Paired with the unregister in onDestroy. onMessage only receives CardTypeBean events
        // while this activity is registered.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initView() {

        rl_call_car = findViewByIdNoCast(R.id.rl_call_car);
        tv_title = findViewByIdNoCast(R.id.tv_car_sure);
        rl_cancel_car = findViewByIdNoCast(R.id.rl_cancel_car);

        tvUseCar = (TextView) findViewById(R.id.tv_use_car_now);
        cb_didi = findViewByIdNoCast(R.id.cb_didi);
        cb_shenzhou = findViewByIdNoCast(R.id.cb_shenzhou);
        tv_car_type = findViewByIdNoCast(R.id.tv_car_type_1);

        // Chooses one of two fixed labels for the use-car button from the launch extra.
        callCarType = getIntent().getIntExtra("type", 0);
        if (callCarType == 0) {
            tvUseCar.setText("立即用车（因公）");
        } else {
            tvUseCar.setText("立即用车（因私）");
        }


        // The IDs listed here are the cases that onClick's switch handles.
        setOnClick(R.id.ll_change_person, R.id.tv_use_car_now, R.id.iv_come_back_2, R.id.rl_cancel_car, R.id.ll_car_type);
    }

    @Override
    public void initData() {
        //获取车辆类型
        getCarType();
    }

    private void getCarType() {
        String url =  "https://backend.example/api/Didi/GetCarType";
        HttpParams params = new HttpParams();
        // The CityId is a fixed value, not one taken from either place.
        params.put("UserId", MyApplication.getMyApplication().getUserId_2());
        params.put("Token", MyApplication.getMyApplication().getToken());
        params.put("CityId", "2511");

        OkGo.<AppResults<List<CardTypeBean>>>post(url).params(params).execute(new StringCallback<AppResults<List<CardTypeBean>>>() {

            @Override
            public void onSuccess(AppResults<List<CardTypeBean>> responseAppResults, Call call, Response response) {
                // A null or empty result leaves carType null. The use-car button then does nothing
                // and no estimate is requested.
                if (responseAppResults != null && responseAppResults.getResult() != null
                        && responseAppResults.getResult().size() > 0) {
                    cardTypeBeanList = responseAppResults.getResult();
                    // The first type returned becomes the default until the user picks another
                    // through onMessage.
                    carType = cardTypeBeanList.get(0).getCarTypeCode();
                    //获取预估费用
                    geTestimatePrice(sPlaceDataBean, ePlaceDataBean);

                }

            }
        });
    }


    private void geTestimatePrice(final PlaceDataBean startPlace, final PlaceDataBean endPlace) {
        HttpParams params = new HttpParams();
        params.put("SourceType", "1");
        // The city comes from the end place's area. The parameter keys are sent exactly as the
        // server expects them, and departure_time is left empty.
        params.put("cityid", endPlace.getArea());
        params.put("strat_lat", startPlace.getLat());
        params.put("strat_lng", startPlace.getLng());
        params.put("arrival_lat", endPlace.getLat());
        params.put("arrival_lng", endPlace.getLng());
        params.put("cartype", carType);
        params.put("type", "0");
        params.put("departure_time", "");
        params.put("Token", token);
        // Each call overwrites estimatedPrice when its response has a result. If calls from
        // getCarType and onMessage overlap, the last response to arrive wins.
        OkGo.<AppResults<CostBean>>post("https://backend.example/api/Didi/DidiGetPriceCoupon").params(params).execute(new StringCallback<AppResults<CostBean>>() {

            @Override
            public void onSuccess(AppResults<CostBean> costBeanAppResults, Call call, Response response) {
                // A null result keeps the previous estimate.
                if (costBeanAppResults.getResult() != null) {
                    estimatedPrice = costBeanAppResults.getResult().getPrice();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_come_back_2:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_change_person:
                startActivity(new Intent(CallCarActivity.this, ChangeCarPersonActivity.class));
                break;
            case R.id.ll_car_type:
                // The popup gets the list as it is now. Before getCarType returns, this is the
                // initial empty list.
                CarTypePopu carTypePopu = new CarTypePopu(this, cardTypeBeanList);
                carTypePopu.showPopupWindow();
                break;
            case R.id.tv_use_car_now:
                // With no car type loaded yet, the tap is ignored, and neither the panel change
                // nor the order happens.
                if (carType == null) break;
                tv_title.setText("等待接驾");
                rl_call_car.setVisibility(View.GONE);

                TranslateAnimation mShowAction;
                // The Y translation goes from -1.0 to 0 of the view's own height. The cancel panel
                // therefore slides down from one height above its resting place, over 500 ms.
                mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                mShowAction.setDuration(500);
                rl_cancel_car.startAnimation(mShowAction);
                rl_cancel_car.setVisibility(View.VISIBLE);

                // The order request goes out after the panels switch. The UI shows the waiting
                // state whatever the server answers.
                privateCarOrder();

                break;
            case R.id.rl_cancel_car:
                CancelCarPopu cancelCarPopu = new CancelCarPopu(this);
                cancelCarPopu.showPopupWindow();
                break;
        }
    }

    private void privateCarOrder() {
        // The order body is the JSON form of a CarOrderBean filled from the two places, the car type and the
        // estimate; the bean has no Token field, so the token goes in a header. The answer is the order number.
        String userPhone = MyApplication.getMyApplication().getTelPhone();
        String userName = MyApplication.getMyApplication().getUserName();
        String userId = MyApplication.getMyApplication().getUserId_2();
        // The same timestamp fills both time fields of the order.
        String currentTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // Integer.parseInt needs the end place's area and carType to be decimal integer strings.
        // Otherwise it throws NumberFormatException before any request is sent.
        CarOrderBean carOrderBean = new CarOrderBean(userId, currentTime, userId, userPhone, 1,
                Integer.parseInt(ePlaceDataBean.getArea()), sPlaceDataBean.getLat(), sPlaceDataBean.getLng(), currentTime, "user@mail.example", ePlaceDataBean.getAddress(),
                ePlaceDataBean.getDisplayname(), estimatedPrice, "备注", sPlaceDataBean.getLat(), sPlaceDataBean.getLng(),
                userPhone, userName, userName, userPhone, userPhone,
                1, Integer.parseInt(carType), 301, 0, 1, null,
                sPlaceDataBean.getAddress(), sPlaceDataBean.getDisplayname(), ePlaceDataBean.getLat(), ePlaceDataBean.getLng(), 0,
                0, "", "", "", userId);
        Gson gson = new Gson();
        // Gson serializes the bean's fields into the JSON request body.
        String param = gson.toJson(carOrderBean);
        String url =  "https://backend.example/api/Order/CreateCarOrder";
        OkGo.<AppResults<String>>post(url).headers("Token", token).upJson(param).execute(new StringCallback<AppResults<String>>() {

            @Override
            public void onSuccess(AppResults<String> stringAppResults, Call call, Response response) {
                // Stored so that cancelOrderPost can name this order.
                orderNumber = stringAppResults.getResult();
            }
        });

    }

    //取消订单
    public void cancelOrderPost() {
        HttpParams params = new HttpParams();
        // Sends the order number from the latest order response, with an empty reason and IsForce
        // "0".
        params.put("OrderNumber", orderNumber);
        params.put("CancelReason", "");
        params.put("IsForce", "0");
        params.put("OperateUserId", MyApplication.getMyApplication().getUserId_2());
        OkGo.<AppResults<CancelOrderBean>>post("https://backend.example/api/Didi/CancelOrder").params(params).execute(new StringCallback<AppResults<CancelOrderBean>>() {

            @Override
            public void onSuccess(AppResults<CancelOrderBean> cancelOrderBeanAppResults, Call call, Response response) {
                // The panels switch back only when the server reports isIsCanceled as true.
                // Otherwise the waiting panel stays.
                if (cancelOrderBeanAppResults.getResult() != null && cancelOrderBeanAppResults.getResult().isIsCanceled()) {
                    // Swaps the cancel panel back for the call panel.
                    tv_title.setText("确认用车");
                    rl_cancel_car.setVisibility(View.GONE);
                    rl_call_car.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Delivered on the main thread. The chosen type overrides the default taken from getCarType,
     * and the estimate follows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CardTypeBean cardTypeBean) {
        tv_car_type.setText(cardTypeBean.getCarTypeName());
        carType = cardTypeBean.getCarTypeCode();
        // The new estimate replaces estimatedPrice only when its response arrives. An order placed
        // before then sends the previous estimate.
        geTestimatePrice(sPlaceDataBean, ePlaceDataBean);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super.onBackPressed, so the caller gets the same result as from
        // the iv_come_back_2 button in onClick.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map resumes rendering together with the activity.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The EventBus unregistration matches the registration in beforeInitView. The location
        // client is destroyed only if one was created.
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Every non-null fix is kept, failed ones included. An error code of 0 marks success.
            this.aMapLocation = aMapLocation;
            if (aMapLocation.getErrorCode() == 0) {

                // Only the first successful fix centers the camera, at zoom 20. Later fixes just
                // replace aMapLocation.
                if (isFirst) {
                    myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 20));
                    isFirst = false;
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }



}
