/*
 * Shows a hotel on an AMap map with nearby places, and hands navigation off to an installed map
 * app. The hotel's coordinates, name and return mode come from the launching intent. onCreate
 * places the hotel marker, starts a one-shot location fix that later sets my and the user marker,
 * and runs a keyword search around the hotel whose results fill beansList for the sliding list.
 * Tab changes clear the list and search again, and list taps add a highlight marker and reframe
 * the camera. Every framing goes through newLatLngBoundsRect, with a bottom padding chosen from
 * the scroll panel's open state.
 */
package com.zenrirel.tjgl.home.seek.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.home.seek.map.adapter.MapListAdapter;
import com.zenrirel.tjgl.home.seek.map.bean.beans;
import com.zenrirel.tjgl.tool.ScreenUtil;
import com.zenrirel.tjgl.tools.AppManager;
import com.yinglan.scrolllayout.content.ContentListView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class HotelMapActivity extends AppCompatActivity {

    private MapView mapView;
    private BitmapDescriptor bitmap;
    private AMap aMap;
    private LinearLayout map_my, map_hotel, map_go_hotel;
    private ContentListView map_recycler;
    private Intent intent;
    /**
     * Longitude and latitude from the intent; a missing extra gives 0, so the hotel would sit at
     * 0,0.
     */
    private double lo, la;
    private String hotelarrs;
    private String hotelName;
    /**
     * Hotel position: the centre of every POI search and part of every camera bound built here.
     */
    LatLng hotel;
    private BitmapDescriptor bitmap2;
    /**
     * User position; it stays null until the first successful location callback sets it.
     */
    LatLng my;
    /**
     * Taken from the where extra: 0 makes the info-window button only finish, any other value sets
     * RESULT_OK before finishing.
     */
    private int type;
    private TextView titleTextView;
    private TabLayout map_handle_tab;
    /**
     * Rows shown by adapter. Tab changes clear it and search results append to it, so list
     * positions index straight into it.
     */
    private List<beans> beansList = new ArrayList<>();
    private MapListAdapter adapter;
    private SmoothScrollLayout mScrollLayout;
    /**
     * marker1 is the hotel, marker2 the single highlighted list entry, marker3 the user's fixes.
     */
    private Marker marker1;
    private Marker marker2;
    private MarkerOptions markerOne;
    private MarkerOptions markerTwo;
    private MarkerOptions markerThree;
    private Marker marker3;
    /**
     * Passed to dip2px for the bottom camera padding in one panel state; the other state uses 60.
     */
    private int gaodu = 300;

    /**
     * Adapter callback: the tapped row's position is looked up in beansList and its point and name
     * go to navigation.
     */
    private MapListAdapter.MapBack mapBack = new MapListAdapter.MapBack() {
        @Override
        public void back(int position) {
            diaoYongDiT(beansList.get(position).getLatLng(),beansList.get(position).getName());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_map);
        iniView();
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Zoom is set first; iniCreate then recentres on the hotel and keeps this level.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));//控制缩放级别
        aMap.getUiSettings().setZoomControlsEnabled(false);//是否显示
        // A negative bottom margin for the map logo.
        aMap.getUiSettings().setLogoBottomMargin(-50);
        iniCreate();
        iniDate();
        iniClick();
        marker1.showInfoWindow();
    }

    private void iniCreate() {
        AppManager.getAppManager().addActivity(this);
        intent = getIntent();
        titleTextView.setText("周边设施");
        intent = getIntent();
        lo = intent.getDoubleExtra("longitude",0);//经纬度解析
        la = intent.getDoubleExtra("latitude",0);
        hotelName = getIntent().getStringExtra("hotelName");
        type = getIntent().getIntExtra("where", 0);
        // LatLng takes latitude first, so la comes before lo here.
        hotel = new LatLng(la,lo);
        // Marker icons are made from inflated layouts: bitmap for the hotel, bitmap2 for list
        // entries and the user.
        bitmap = BitmapDescriptorFactory.fromView(View.inflate(this, R.layout.map_image_view, null));
        bitmap2 = BitmapDescriptorFactory.fromView(View.inflate(this, R.layout.map_image_view2, null));
        MakerOne(hotelName,hotelarrs,hotel);//创建大头针
        // An instant move, not an animation, so the map opens on the hotel.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(hotel));//地图定位
        // Both calls are asynchronous. The search keyword matches tab 0, which gives the first
        // list before any tab event can fire.
        gaoDeDingWei();
        gaoDePoi("交通");
    }


    private void iniView() {
        titleTextView = (TextView) findViewById(R.id.center_textView);
        mapView = (MapView) findViewById(R.id.bmapView);
        mScrollLayout = (SmoothScrollLayout) findViewById(R.id.scroll_down_layout);
        map_my = (LinearLayout) findViewById(R.id.map_my);
        map_hotel = (LinearLayout) findViewById(R.id.map_hotel);
        map_go_hotel =(LinearLayout) findViewById(R.id.map_go_hotel);
        map_recycler = (ContentListView) findViewById(R.id.map_list);//显示列表
        map_handle_tab = (TabLayout) findViewById(R.id.map_handle_tab);
        // beansList is handed to the adapter, and every change to it below is followed by
        // notifyDataSetChanged.
        adapter  = new MapListAdapter(this,beansList, mapBack);
        map_recycler.setAdapter(adapter);
        // The tab strip acts as the panel's title and the list as its scrollable content.
        mScrollLayout.setTitleView(map_handle_tab);
        mScrollLayout.setContentView(map_recycler);

    }

    private void iniClick() {
        mScrollLayout.setOnOpenListener(new SmoothScrollLayout.OnOpenListener() {
            @Override
            public void onOpen(boolean isOpen) {
                // Frames both the user and the hotel each time the panel opens or closes.
                LatLngBounds bound = new LatLngBounds.Builder().include(my).include(hotel).build();
                if(isOpen){
                    // Padding is left 100, right 100, top dip2px(55), bottom dip2px(60)+100. The
                    // closed branch differs only in a bottom of dip2px(gaodu)+100, e.g.
                    // dip2px(300)+100. Both animate for 500 ms.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bound,100,100,ScreenUtil.dip2px(HotelMapActivity.this,55),ScreenUtil.dip2px(HotelMapActivity.this,60)+100),500,null);
                }else {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bound,100,100,ScreenUtil.dip2px(HotelMapActivity.this,55),ScreenUtil.dip2px(HotelMapActivity.this,gaodu)+100),500,null);
                }
            }
        });
        //我的位置
        map_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Centres on the user in 300 ms, then reframes user and hotel together once that
                // animation finishes.
                aMap.animateCamera(CameraUpdateFactory.newLatLng(my), 300, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        LatLngBounds bound = new LatLngBounds.Builder().include(my).include(hotel).build();
                        isOpen(bound);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                marker1.hideInfoWindow();
            }
        });
        //酒店位置
        map_hotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Centres on the hotel, then reopens its popup and frames the hotel point alone.
                aMap.animateCamera(CameraUpdateFactory.newLatLng(hotel), 300, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        marker1.showInfoWindow();
                        LatLngBounds bound = new LatLngBounds.Builder().include(hotel).build();
                        isOpen(bound);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        //去这里
        map_go_hotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates to the hotel using the same app-selection path as the list rows.
                diaoYongDiT(hotel,hotelName);
            }
        });

        map_recycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Replaces the previous highlight marker, shows this entry and frames it together
                // with the hotel.
                MakerTwo(beansList.get(i).getName(), beansList.get(i).getText(), beansList.get(i).getLatLng());
                marker1.hideInfoWindow();
                LatLngBounds bound = new LatLngBounds.Builder().include(hotel).include(beansList.get(i).getLatLng()).build();
                isOpen(bound);

            }
        });

        //分类切换
        map_handle_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order of the tabs added in iniDate: 0 交通, 1 景点, 2 餐饮, 3 购物.
                switch (tab.getPosition()){
                    case 0:
                        //交通
                        if(beansList!=null){
                            // Results are appended, never replaced, so the old entries must be
                            // cleared before a new search.
                            beansList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        gaoDePoi("交通");
                        break;
                    case 1:
                        // 景点
                        if(beansList!=null){
                            beansList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        gaoDePoi("景点");
                        break;
                    case 2:
                        //餐饮
                        if(beansList!=null){
                            beansList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        gaoDePoi("餐饮");
                        break;
                    case 3:
                        //购物
                        if(beansList!=null){
                            beansList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        gaoDePoi("购物");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only logs; an unselect does nothing to the list or the map.
                LogUtils.e("苏打水大大的");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.e("苏打水大大的");

            }
        });




        // The same cached popup serves every marker; its button finishes the activity according to
        // type.
        aMap.setInfoWindowAdapter(new MapHotelMaker(hotelName,hotelarrs, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (type==0){
                    finish();
                }else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }));


        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The hotel is recognised by title alone, so any marker sharing the hotel's name
                // is treated as the hotel.
                if(marker.getTitle().equals(marker1.getTitle())){
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(hotel), 300, new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            marker1.showInfoWindow();
                            LatLngBounds bound = new LatLngBounds.Builder().include(hotel).build();
                            isOpen(bound);
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
                }else {
                    // Tapping any other marker only hides the hotel popup.
                    marker1.hideInfoWindow();
                }
                // Returning true consumes the click, so AMap does not run its default centring and
                // popup for the tapped marker.
                return true;
            }
        });
        findViewById(R.id.titleBar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Adds the four tabs before iniClick registers the selection listener, so the automatic
     * selection of the first tab triggers no search.
     */
    private void iniDate() {
        map_handle_tab.addTab(map_handle_tab.newTab().setText("交通"));
        map_handle_tab.addTab(map_handle_tab.newTab().setText("景点"));
        map_handle_tab.addTab(map_handle_tab.newTab().setText("餐饮"));
        map_handle_tab.addTab(map_handle_tab.newTab().setText("购物"));
    }

    //创建大头针
    private void MakerOne(String Title,String Snippet,LatLng latLng){
        // Adds the hotel marker. Its title is what onMarkerClick later compares against.
        markerOne = new MarkerOptions();//创建一个marker
        markerOne.position(latLng);//地图位置
        markerOne.title(Title).snippet(Snippet);//标题和内容
        markerOne.icon(bitmap);
        marker1 = aMap.addMarker(markerOne);
    }

    private void MakerTwo(String Title,String Snippet,LatLng latLng){
        // At most one highlight marker exists: the previous one is removed before the new one is
        // added.
        if(marker2!=null){
            marker2.remove();
        }
        markerTwo = new MarkerOptions();//创建一个marker
        markerTwo.position(latLng);//地图位置
        markerTwo.title(Title).snippet(Snippet);//标题和内容
        markerTwo.icon(bitmap2);
        marker2 = aMap.addMarker(markerTwo);
    }

    private void MakerThree(String Title,String Snippet,LatLng latLng){
        // Unlike MakerTwo, nothing is removed here, so each successful fix adds another marker.
        markerThree = new MarkerOptions();//创建一个marker
        markerThree.position(latLng);//地图位置
        markerThree.title(Title).snippet(Snippet);//标题和内容
        markerThree.icon(bitmap2);
        marker3 = aMap.addMarker(markerThree);
    }

    private void gaoDeDingWei() {
        //声明AMapLocationClient类对象
        AMapLocationClient mLocationClient;
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption;
        // A local client set to high accuracy and a single fix, so the listener should report
        // once.
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {


                if (aMapLocation != null) {
                    // An error code of 0 means success. Only then are my and the user marker set;
                    // failures are logged and my keeps its value.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        LogUtils.e(aMapLocation);

                        my = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        MakerThree(aMapLocation.getPoiName(),aMapLocation.getAddress(),my);//创建大头针

                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        LogUtils.e(aMapLocation);

                        // The message joins the error code and info, e.g. "定位失败,12: ..." for code
                        // 12.
                        String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                        LogUtils.e(errText);
                    }
                } else {
                    LogUtils.e(aMapLocation);
                }
            }
        });
        //启动定位
        mLocationClient.startLocation();

    }

    private void gaoDePoi(String Poi){
        // Searches for the tab keyword as a text query, with empty type and city strings; the area
        // is limited by the bound below.
        PoiSearch.Query query = new PoiSearch.Query(Poi, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Only the first page of up to 40 results is requested, so at most 40 rows per keyword.
        query.setPageSize(40);// 设置每页最多返回多少条poiItem
        query.setPageNum(1);// 设置查第一页

        PoiSearch poiSearch = new PoiSearch(this, query);
        LatLonPoint point = new  LatLonPoint(hotel.latitude,hotel.longitude);

        // A circle of 15000 metres around the hotel, with results sorted by distance from it.
        poiSearch.setBound(new PoiSearch.SearchBound(point,15000,true));
        poiSearch.searchPOIAsyn();
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A null result or list returns early and leaves the current rows untouched.
                if (poiResult == null || poiResult.getPois() == null) {
                    return;
                }
                ArrayList<PoiItem> pois = poiResult.getPois();
                LogUtils.e(pois);
                // Each POI becomes a row holding its title, its snippet as the text, and its point
                // converted to a map LatLng.
                for (int j = 0; j <pois.size(); j++) {
                    beans beans = new beans();
                    beans.setName(pois.get(j).getTitle());
                    beans.setText(pois.get(j).getSnippet());
                    LatLng latLng = new LatLng(pois.get(j).getLatLonPoint().getLatitude(),pois.get(j).getLatLonPoint().getLongitude());
                    beans.setLatLng(latLng);
                    beansList.add(beans);
                }
                LogUtils.e(beansList);
                adapter.notifyDataSetChanged();
           }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                LogUtils.e(poiItem);
            }
        });

    }


        /**
         * Checks for an app by comparing packageName with the names of all installed packages. It
         * returns false when the list is null or has no exact match.
         */
        public boolean isAvilible(Context context,String packageName){
            //获取所有packagNamePackManager
            PackageManager packageManager = context.getPackageManager();
            //获取所有的包信息
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            //用字符串的集合存放所要判断的包名
            List<String> packageNames = new ArrayList<String>();
            if(packageInfos != null) {
                //获取packageName
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packName = packageInfos.get(i).packageName;
                    packageNames.add(packName);
                }
            }
            //判断packageNamesList中是否有目标程序的包名，有true，没有false
            return packageNames.contains(packageName);
        }
    /**
     * Tries Baidu Maps first, then AMap, and otherwise offers a market link to Baidu Maps. Both
     * receive the coordinates unchanged; AMap is told they are already in its own system (dev=0).
     */
    private void diaoYongDiT(LatLng end,String Ename) {
        // Baidu Maps takes priority; AMap is tried only when Baidu Maps is absent.
        if(isAvilible(this, "com.baidu.BaiduMap")){//传入指定应用包名
            try {
                // Intent.getIntent parses the intent: URI, so a driving route to the given point
                // and name opens in the Baidu package. A malformed URI is only logged.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:"+end.latitude+","+end.longitude+"|name:"+Ename+     //终点
                        "&mode=driving&&" +
                        "src=神兽出行#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                LogUtils.e("intent", e.getMessage());
            }
        }else if (isAvilible(this, "com.autonavi.minimap")){//传入指定应用包名
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Opens AMap navigation with the destination name and coordinates, using route style
            // 2.
            Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname="+Ename+"&lat="+ end.latitude+"&lon="+end.longitude+"&dev=0&style=2");
            intent.setData(uri);
            startActivity(intent); //启动调用
        }else {//未安装
            //市场上没有安装百度地图客户端 引导用户下载
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // With neither app found, the user is asked to install Baidu Maps from a market.
            builder.setMessage("您尚未安装百度或者高德app或app版本过低，点击确认安装？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The market intent starts only if some installed app can resolve it, so a
                    // device without a store just closes the dialog.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
    /**
     * Frames the bound after a 500 ms delay with a 500 ms animation. Open uses a bottom padding of
     * dip2px(gaodu)+100 and closed uses dip2px(60)+100, with the same left, right and top as the
     * open listener.
     */
    private void isOpen(LatLngBounds bound){
        if(mScrollLayout.isOppen()){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bound,100,100,ScreenUtil.dip2px(HotelMapActivity.this,55),ScreenUtil.dip2px(HotelMapActivity.this,gaodu)+100),500,null);
                }
            }, 500);
        }else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bound,100,100,ScreenUtil.dip2px(HotelMapActivity.this,55),ScreenUtil.dip2px(HotelMapActivity.this,60)+100),500,null);
                }
            }, 500);
        }
    }


    /**
     * MapView needs each lifecycle call passed on; onDestroy frees the map after the activity's
     * own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state in the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }
}
