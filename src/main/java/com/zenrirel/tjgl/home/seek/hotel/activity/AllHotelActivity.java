/*
 * Lists hotels for a city and date range, and lets the user narrow the list with sort, price/star,
 * location and brand/facility filters that are shown as removable chips. The launching Intent
 * supplies the search criteria, which are gathered into one jump bean. Every request, popup
 * callback and chip deletion reads and rewrites that bean. Start-up fetches the filter options
 * first, and only when they arrive are the four tabs enabled and a refresh started. Each refresh
 * or load-more posts to the public or private search depending on the bean's type, and every
 * filter change rebuilds the chips and restarts at page one.
 */
package com.zenrirel.tjgl.home.seek.hotel.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.search.SearchCriteriaBean;
import com.zenrirel.tjgl.home.seek.hotel.adapter.AllHotelAdapter;
import com.zenrirel.tjgl.home.seek.hotel.adapter.HotelLabelAdapter;
import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelJumpBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelFliterPopuBean;
import com.zenrirel.tjgl.home.seek.hotel.popu.HotelFilterPopuFour;
import com.zenrirel.tjgl.home.seek.hotel.popu.HotelLocationPopu;
import com.zenrirel.tjgl.home.seek.hotel.popu.HotelPopupOne;
import com.zenrirel.tjgl.home.seek.hotel.popu.HotelPopupTwo;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.zenrirel.tjgl.views.SimpleFooterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AllHotelActivity extends BaseActivity {


    /**
     * Every request carries this tag, so onDestroy and chip deletion can cancel all of this
     * screen's in-flight calls at once.
     */
    public String TAG=getClass().getName();
    /**
     * These session values are read once, when the activity object is constructed, and the same
     * values are reused for every request this screen sends.
     */
    private boolean bookPermission = MyApplication.getMyApplication().isBookPermission();
    private String enterpriseID = MyApplication.getMyApplication().getEnterpriseUserId();
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private String empId = MyApplication.getMyApplication().getEmpId();
    TwinklingRefreshLayout refreshLayout;
    RecyclerView listRecyclerView;
    RecyclerView bottomRecyclerView;
    AutoLinearLayout tabLayout;
    TextView tab1;
    TextView tab2;
    TextView tab3;
    TextView tab4;
    /**
     * Holds every search criterion and is the single source for request parameters, chip contents
     * and the result handed back on back-press.
     */
    private AllHotelJumpBean jumpBean;

    /**
     * Page number starting at 1. Refresh resets it to 1 and load-more increments it before
     * posting. A failed load-more steps it back, so the next pull asks for the same page again.
     */
    public int index = 1;
    public int pageCount = 10;
    /**
     * Chip texts for the active filters. The label adapter is given this same list object, so it
     * must be changed in place and followed by notifyDataSetChanged.
     */
    private List<String> bottomDatas;
    AllHotelAdapter listRecyclerAdapter;
    HotelLabelAdapter bottomRecyclerAdapter;
    /**
     * The location and combined-filter popups are built lazily on first open and then reused for
     * later opens.
     */
    HotelLocationPopu posWindow;
    HotelFilterPopuFour zongheWindow;
    /**
     * Filter options from the filter endpoint. It stays null until that call succeeds, which is
     * why the tabs start disabled and the retry button re-fetches it while it is still null.
     */
    private HotelFliterPopuBean screenData;

    @Override
    public void beforeInitView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_hotel;
    }

    @Override
    public void initView() {

        setToolBarTitle("酒店");
        refreshLayout=findViewByIdNoCast(R.id.grog_refreshLayout);
        listRecyclerView=findViewByIdNoCast(R.id.grog_recyclerview);
        bottomRecyclerView=findViewByIdNoCast(R.id.recy_sort);
        tabLayout=findViewByIdNoCast(R.id.grog_dibusaxuanlan);
        tab1=findViewByIdNoCast(R.id.tv_hotel_sort);
        tab2=findViewByIdNoCast(R.id.tv_star_price);
        tab3=findViewByIdNoCast(R.id.tv_hotel_location);
        tab4=findViewByIdNoCast(R.id.tv_zonghe);

        refreshLayout.setHeaderView(new SinaRefreshView(this));
        refreshLayout.setBottomView(new SimpleFooterView(this));
        // More pages load only when the user pulls up at the end of the list, never automatically.
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setEnableOverScroll(false);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first refresh fills it through setNewData.
        listRecyclerAdapter = new AllHotelAdapter(R.layout.item_grog, null);
        listRecyclerView.setAdapter(listRecyclerAdapter);
        // With isFirstOnly false the scale-in animation replays every time an item scrolls into
        // view, not only on its first appearance.
        listRecyclerAdapter.isFirstOnly(false);
        listRecyclerAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        //标签
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // bottomDatas is created only here, so initBottomDatas, which clears it, depends on
        // initView having run first.
        bottomRecyclerAdapter = new HotelLabelAdapter(R.layout.item_label, bottomDatas=new ArrayList<>());
        bottomRecyclerView.setAdapter(bottomRecyclerAdapter);
        initClick();
    }

    private void initClick() {
        bottomRecyclerView.addOnItemTouchListener(new BottmoRecyclerListener());
        listRecyclerView.addOnItemTouchListener(new ListRecyclerListener());
        refreshLayout.setOnRefreshListener(new RefreshLayoutListener());
        setOnClick(tab1,tab2,tab3,tab4);
        // The tabs stay unclickable until the filter options load, because the location and
        // combined popups read screenData when they are built.
        tabsClickOFF(false);
    }

    private void tabsClickOFF(boolean isOff) {
        tab1.setClickable(isOff);
        tab2.setClickable(isOff);
        tab3.setClickable(isOff);
        tab4.setClickable(isOff);
    }

    @Override
    public void initData() {
        // The order matters. The bean must be filled before chips are built from it, and the
        // filter request, once it succeeds, starts the first hotel search.
        initIntentData();
        initBottomDatas();
        postScreenList();
        bottomRecyclerAdapter.notifyDataSetChanged();
        // The chips stay hidden until a hotel search response makes them visible.
        bottomRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void initIntentData() {
        jumpBean = new AllHotelJumpBean();
        jumpBean.setDepartCity(getIntent().getStringExtra("departCity"));
        jumpBean.setArriveDate(getIntent().getStringExtra("arriveTime"));
        jumpBean.setDepartDate(getIntent().getStringExtra("departTime"));
        jumpBean.setThreeCode(getIntent().getStringExtra("threeCode"));
        // Price bounds arrive in slider steps of 50 (multiplied out in initBottomDatas and
        // getHttpParams), and default to 0 when the extra is absent.
        jumpBean.setOneMoney(getIntent().getIntExtra("OneMoney",0));
        jumpBean.setTwoMoney(getIntent().getIntExtra("TwoMoney",0));
        jumpBean.setAreId(getIntent().getStringExtra("areId"));
        jumpBean.setArrive_week(getIntent().getStringExtra("tv_arrive_week"));
        jumpBean.setLeave_week(getIntent().getStringExtra("tv_leave_week"));
        jumpBean.setStarLevelStr(getIntent().getStringExtra("StarLevelStr"));
        jumpBean.setKeyWord(getIntent().getStringExtra("tv_key"));
        jumpBean.setScb((SearchCriteriaBean) getIntent().getSerializableExtra("SearchCriteriaBean"));

        jumpBean.setPinPai(getIntent().getStringExtra("pinPai"));
        jumpBean.setSheShi(getIntent().getStringExtra("sheShi"));
        jumpBean.setSortType("1");//1表示推荐排序
        jumpBean.setWeiZhi(getIntent().getStringExtra("weiZhi"));
        jumpBean.setLongitude(getIntent().getDoubleExtra("longitude",0.0));
        jumpBean.setLatitude(getIntent().getDoubleExtra("latitude",0.0));
        // Both coordinates must be nonzero to form the search point; for example 121.5 and 31.2
        // give "121.5|31.2". Otherwise the string is left unset.
        if (jumpBean.getLongitude() !=0.0 && jumpBean.getLatitude() !=0.0){
            jumpBean.setLatitudeAndlongitudeStr(jumpBean.getLongitude()+"|"+jumpBean.getLatitude());
        }

        jumpBean.setCityId(getIntent().getStringExtra("cityId"));
        jumpBean.setType(getIntent().getIntExtra("type",0));
        jumpBean.setHotelSortBeanList((List) getIntent().getSerializableExtra("hotelSortBeanList"));
        Log.i("tang", "jumpBean : " + jumpBean.toString());
    }

    /**
     * Rebuilds the chips from the bean in a fixed order: sort, price, stars, keyword, brand,
     * facility, location. Marker prefixes let the chip deletion handler tell the kinds apart
     * later; price and star chips carry none.
     */
    private void initBottomDatas() {
        bottomDatas.clear();
        // Only a non-default sort gets a chip, marked with &&.
        if(!jumpBean.getSortType().equals("1")) bottomDatas.add("&&" + jumpBean.getSortName());
        // A TwoMoney of 0 means no price range and gives no chip. The values are steps of 50.
        // OneMoney 0 with TwoMoney 24 (1200) is the full range and shows 不限. TwoMoney 24 with
        // OneMoney 4 gives "200-不限". OneMoney 4 with TwoMoney 10 gives "200-500".
        if(jumpBean.getTwoMoney()!=0){
            if(jumpBean.getOneMoney()*50==0 && jumpBean.getTwoMoney()*50 == 1200){
                bottomDatas.add("不限");
            }else if(jumpBean.getTwoMoney()*50 == 1200){
                bottomDatas.add(jumpBean.getOneMoney()*50 + "-" + "不限");
            }else{
                bottomDatas.add(jumpBean.getOneMoney()* 50 + "-" + jumpBean.getTwoMoney()*50);
            }
        }
        if(!TextUtils.isEmpty(jumpBean.getStarLevelStr())){
            String[] arr = jumpBean.getStarLevelStr().split(",");
            for (int i = 0; i < arr.length; i++) {
                // Star labels go in without a marker, and the 0-0 entry is skipped.
                if(!arr[i].equals("0-0")) bottomDatas.add(arr[i]);
            }
        }
        // Each list-type field gets its own marker: ## keyword, ** brand, %% facility, @@
        // location.
        switchString(jumpBean.getKeyWord(), "##");
        switchString(jumpBean.getPinPai(), "**");
        switchString(jumpBean.getSheShi(), "%%");
        switchString(jumpBean.getWeiZhi(), "@@");
    }
    /**
     * Splits a comma list into one chip per non-empty item, each prefixed with the marker. For
     * example, "a,,b" with ## gives "##a" and "##b". Null or empty data adds nothing.
     */
    private void switchString(String data,String separator){
        if(!TextUtils.isEmpty(data)){
            if(data.contains(",")){
                String[] arr = data.split(",");
                for(String s : arr){
                    if (!TextUtils.isEmpty(s)) bottomDatas.add(separator + s);
                }
            }else{
                bottomDatas.add(separator + data);
            }
        }
    }


    /**
     * params,筛选信息列表
     */
    private void postScreenList() {
        // Fetches the filter options for the city and area. On success it stores them, enables the
        // tabs and starts the first refresh. A null result is routed into onError, which shows the
        // failure view; that view's retry button is handled in onClick.
        HttpParams params=new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("CityId", jumpBean.getCityId());
        params.put("AredID", jumpBean.getAreId());

        PostRequest postRequest = OkGo.post("http://203.0.113.10:8090/api/HotelFilter/GetHotleInfoFilter");
        postRequest.params(params).tag(TAG);
        postRequest.execute(new DialogCallback<AppResults<HotelFliterPopuBean>>(this) {
            @Override
            public void onSuccess(AppResults<HotelFliterPopuBean> hotelFliterPopuBean, Call call, Response response) {
                if (hotelFliterPopuBean.getResult() != null) {
                    screenData=hotelFliterPopuBean.getResult();
                    tabsClickOFF(true);
                    refreshLayout.startRefresh();
                } else {
                    onError(call,response,new Exception("服务器数据为空"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                getFailView(refreshLayout).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * params,酒店信息列表
     */
    private void postPublicList() {
        // Public search, used when the type is 0. Success ends both pull animations. Page 1
        // replaces the list and toggles the empty view, while later pages append; an empty later
        // page tells the user there is no more. The chips become visible only when a hotel list
        // came back.
        HttpParams params = getHttpParams();
        PostRequest postRequest = OkGo.post("http://203.0.113.10:8090/api/HotleInfo/PublicHotleInfoSearch");
        postRequest.params(params).tag(TAG);
        postRequest.execute(new StringCallback<AppResults<AllHotelBean>>() {
            @Override
            public void onSuccess(AppResults<AllHotelBean> allhotelList, Call call, Response response) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
                if (allhotelList.getResult() != null && allhotelList.getResult().getHotelList()!=null) {
                    if(index == 1){
                        listRecyclerAdapter.setNewData(allhotelList.getResult().getHotelList());
                        if(listRecyclerAdapter.getData().size() == 0){
                            getEmptyView("暂无酒店数据",refreshLayout);
                        }else{
                            hideEmpty();
                        }
                    }else{
                        listRecyclerAdapter.addData(allhotelList.getResult().getHotelList());
                        if(allhotelList.getResult().getHotelList().size() == 0){
                            ToastUtils.showToast("没有更多数据咯");
                        }
                    }
                    bottomRecyclerView.setVisibility(View.VISIBLE);
                }else{
                    getEmptyView("暂无酒店数据",refreshLayout);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
                // A failed later page rolls index back and keeps the rows already shown. A failed
                // first page clears the list and swaps the empty view for the failure view.
                if (index > 1) {
                    index--;
                    return;
                }
                listRecyclerAdapter.setNewData(new ArrayList<AllHotelBean.HotelListBean>());
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                getFailView2(refreshLayout);
            }
        });
    }

    private void hideEmpty() {
        if (failViewOne != null) {
            failViewOne.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }



    /**
     * params,酒店信息列表
     */
    private void postPrivateList() {
        // Private search, used for any nonzero type. It pages and handles results the same way as
        // the public search but omits BookPermission, EnterpriseID and EmpId, and it shows the
        // chips after any successful response.
        HttpParams params = new HttpParams();

        params.put("UserId", userId);
        params.put("Token", token);
        params.put("CheckInDate", jumpBean.getArriveDate());// 入住日期
        params.put("CheckOutDate", jumpBean.getDepartDate());// 离店日期
        params.put("Pageindex", index);
        params.put("Pagecount", pageCount);
        params.put("AreaID", jumpBean.getAreId());
        params.put("SortType", jumpBean.getSortType());



        // Both ThreeCode and City are filled with the city id.
        params.put("ThreeCode", jumpBean.getCityId());
        params.put("City", jumpBean.getCityId());
        params.put("Keyword", jumpBean.getKeyWord());

        //设施/酒店品牌/查询经纬度
        params.put("ChildFacilityCodeStr",  jumpBean.getSheShiID());
        params.put("HotelBrandIdStr",  jumpBean.getPinPaiID());
        params.put("LatitudeAndlongitudeStr", jumpBean.getLatitudeAndlongitudeStr());

        // Star labels are sent as numeric codes built by handleStar.
        params.put("StarLevelStr", handleStar(params).toString());
        // Price bounds go out in currency units, steps times 50: 4 and 10 give 200 and 500. A
        // TwoMoney of 22 or more is sent as 100000 instead.
        params.put("TwoMoney", jumpBean.getTwoMoney()<22?jumpBean.getTwoMoney()*50:100000);
        params.put("OneMoney", jumpBean.getOneMoney()*50);

        PostRequest postRequest = OkGo.post("http://203.0.113.10:8090/api/HotleInfo/HotleInfoSearch");
        postRequest.params(params).tag(TAG);
        postRequest.execute(new StringCallback<AppResults<AllHotelBean>>() {
            @Override
            public void onSuccess(AppResults<AllHotelBean> allhotelList, Call call, Response response) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
                if (allhotelList.getResult() != null && allhotelList.getResult().getHotelList()!=null) {
                    if(index == 1){
                        listRecyclerAdapter.setNewData(allhotelList.getResult().getHotelList());
                        if(listRecyclerAdapter.getData().size() == 0){
                            getEmptyView("暂无酒店数据",refreshLayout);
                        }else{
                            hideEmpty();
                        }
                    }else{
                        listRecyclerAdapter.addData(allhotelList.getResult().getHotelList());
                        if(allhotelList.getResult().getHotelList().size() == 0){
                            ToastUtils.showToast("没有更多数据咯");
                        }
                    }
                }else{
                    getEmptyView("暂无酒店数据",refreshLayout);
                }
                bottomRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (index > 1) {
                    index--;
                    return;
                }
                listRecyclerAdapter.setNewData(new ArrayList<AllHotelBean.HotelListBean>());
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                getFailView2(refreshLayout);
            }
        });
    }

    /**
     * Builds the public search parameters from the bean, the session fields and the current page.
     * The values are read at call time, so the caller must set index first.
     */
    @NonNull
    private HttpParams getHttpParams() {
        HttpParams params = new HttpParams();
        Log.e("nanke","bookPermission = "+bookPermission);
        params.put("UserId",  userId);
        params.put("Token", token);
        params.put("CheckInDate", jumpBean.getArriveDate());// 入住日期
        params.put("CheckOutDate", jumpBean.getDepartDate());// 离店日期
        params.put("BookPermission", bookPermission);
        params.put("EnterpriseID", enterpriseID);
        params.put("Pageindex", index);
        params.put("Pagecount", pageCount);
        params.put("EmpId", empId);
        params.put("AreaID", jumpBean.getAreId());
        params.put("ThreeCode", jumpBean.getCityId());
        params.put("SortType", jumpBean.getSortType());
        params.put("City", jumpBean.getCityId());
        params.put("StarLevelStr", handleStar(params).toString());//酒店星级 星级，用,隔开 例如  1,2,5
        params.put("Keyword", jumpBean.getKeyWord());//手动填写的关键字

        //设施/酒店品牌/查询经纬度
        params.put("ChildFacilityCodeStr",  jumpBean.getSheShiID());
        params.put("HotelBrandIdStr",  jumpBean.getPinPaiID());
        params.put("LatitudeAndlongitudeStr", jumpBean.getLatitudeAndlongitudeStr());
        params.put("TwoMoney", jumpBean.getTwoMoney()<22?jumpBean.getTwoMoney()*50:100000);
        params.put("OneMoney", jumpBean.getOneMoney()*50);
        return params;
    }

    /**
     * Turns the stored star labels into numeric codes, each followed by a comma: "三星/舒适,五星/豪华"
     * becomes "3,5,". 不限 and unrecognised labels add nothing, so a string made only of those gives
     * an empty result. The params argument is not read.
     */
    @NonNull
    private StringBuffer handleStar(HttpParams params) {
        StringBuffer buf = new StringBuffer();
        String[] arr = jumpBean.getStarLevelStr().split(",");
        for (String s : arr) {
            switch (s) {
                case "不限":
                    buf.append("");
                    break;
                case "二星/经济":
                    buf.append("2,");
                    break;
                case "三星/舒适":
                    buf.append("3,");
                    break;
                case "四星/高档":
                    buf.append("4,");
                    break;
                case "五星/豪华":
                    buf.append("5,");
                    break;
                case "客栈/公寓":
                    buf.append("1,");
                    break;
                default:
                    break;
            }
        }
        return buf;
    }

    @Override
    public void onClick(View v) {
        // Each popup writes its choice into the bean, rebuilds the chips and restarts the refresh,
        // so the list and the chips always reflect the same filters.
        switch (v.getId()){
            case R.id.tv_hotel_sort:
                // The sort popup opens with the current sort type preselected.
                HotelPopupOne hotelPopupOne=new HotelPopupOne(this,jumpBean.getSortType());
                hotelPopupOne.setOnCllBackListener(new HotelPopupOne.OnCllBackListener() {
                    @Override
                    public void onBack(String sortType) {
                        jumpBean.setSortType(sortType);
                        initBottomDatas();
                        bottomRecyclerAdapter.notifyDataSetChanged();
                        refreshLayout.startRefresh();
                    }
                });
                hotelPopupOne.showPopupWindow(tabLayout);
                break;
            case R.id.tv_star_price:
                // The price/star popup is given the bean's type, and its callback replaces both
                // price bounds and the star string together.
                HotelPopupTwo hotelPopupTwo=new HotelPopupTwo(this,jumpBean.getType());
                hotelPopupTwo.setOnCllBackListener(new HotelPopupTwo.OnCllBackListener() {
                    @Override
                    public void onCllBack(int OneMoney, int TwoMoney, String StarLevelStr) {
                        jumpBean.setOneMoney(OneMoney);
                        jumpBean.setTwoMoney(TwoMoney);
                        jumpBean.setStarLevelStr(StarLevelStr);
                        initBottomDatas();
                        bottomRecyclerAdapter.notifyDataSetChanged();
                        refreshLayout.startRefresh();
                    }
                });
                hotelPopupTwo.showPopupWindow(tabLayout);
                break;
            case R.id.tv_hotel_location:
                showPosWindow();
                break;
            case R.id.tv_zonghe:
                showZongheWindow();
                break;
            case R.id.again_post_anniu:
                //点击图片服务器异常重新加载
                failViewOne.setVisibility(View.GONE);
                if(screenData==null){
                    postScreenList();
                }else{
                    refreshLayout.startRefresh();
                }
                break;
        }
    }

    /**
     * The popup is created on first use with brand and facility options from screenData. Each time
     * it is shown, the current facility and brand selections are reapplied. A tap while it is
     * already showing does nothing.
     */
    private void showZongheWindow() {
        if(zongheWindow == null){
            zongheWindow = new HotelFilterPopuFour(this);
            zongheWindow.setData(screenData.getHotelBrandNew(),screenData.getHotelFacility());
            zongheWindow.setOnCallBackListener(new HotelFilterPopuFour.OnCallBackListener() {
                @Override
                public void onCallBack(String sheShi, String pinPai) {
                    jumpBean.setSheShi(sheShi);
                    jumpBean.setPinPai(pinPai);
                    initBottomDatas();
                    bottomRecyclerAdapter.notifyDataSetChanged();
                    refreshLayout.startRefresh();
                }
            });
        }
        if(!zongheWindow.isShowing()){
            zongheWindow.setDefSel(jumpBean.getSheShi(),jumpBean.getPinPai());
            zongheWindow.showPopupWindow(tabLayout);
        }
    }

    /**
     * The popup is built once from the zone list in screenData. The stored location is reapplied
     * before each show, so it opens on the bean's current choice.
     */
    private void showPosWindow() {
        if(posWindow == null){

            posWindow=new HotelLocationPopu(this,screenData.getZoneInfo());
            posWindow.setOnCallBackListener(new HotelLocationPopu.OnCallBackListener() {
                @Override
                public void onCallBack(String weizhi) {
                    jumpBean.setWeiZhi(weizhi);
                    initBottomDatas();
                    bottomRecyclerAdapter.notifyDataSetChanged();
                    refreshLayout.startRefresh();
                }
            });
        }
        if(!posWindow.isShowing()){
            posWindow.setWeizhi(jumpBean.getWeiZhi());
            posWindow.showPopupWindow(tabLayout);
        }
    }

    /**
     * Connects the pull gestures to the search. Refresh hides the empty and failure views and goes
     * back to page 1; load-more advances the page. Both choose the endpoint from the bean's type,
     * where 0 means public.
     */
    class RefreshLayoutListener extends RefreshListenerAdapter {

        @Override
        public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            index++;

            if (jumpBean.getType() == 0) {
                postPublicList();
            } else {
                postPrivateList();
            }
        }

        @Override
        public void onFinishLoadMore() {
            super.onFinishLoadMore();
        }

        @Override
        public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            hideEmpty();
            index = 1;
            if (jumpBean.getType() == 0) {
                postPublicList();
            } else {
                postPrivateList();
            }
        }

    }

    /**
     * 列表
     */
    class ListRecyclerListener extends OnItemClickListener {

        /**
         * Opens the detail screen for the tapped hotel, passing the hotel item, the stay dates,
         * the weekday labels, the type and the hotel's city code.
         */
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                listRecyclerAdapter.getData().get(position).getSourceHotelCode();
                Intent in = new Intent(AllHotelActivity.this, HotelDetailActivity.class);
                // The cast makes putExtra take its Serializable overload for the hotel item.
                in.putExtra("hotelBeanList", (Serializable)listRecyclerAdapter.getData().get(position));
                in.putExtra("CheckInDate", jumpBean.getArriveDate());
                in.putExtra("CheckOutDate", jumpBean.getDepartDate());
                in.putExtra("tv_leave_week", jumpBean.getLeave_week());
                in.putExtra("tv_arrive_week", jumpBean.getArrive_week());
                in.putExtra("type",jumpBean.getType());
                in.putExtra("CityCode", listRecyclerAdapter.getData().get(position).getCityCode());
                startActivity(in);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops this screen's requests, so their callbacks no longer update its
        // views after destroy. The Glide pause is guarded by Util.isOnMainThread and runs only on
        // the main thread.
        OkGo.getInstance().cancelTag(TAG);
        if (Util.isOnMainThread()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
    }
    @Override
    public void onBackPressed() {
        // Back-press always returns the current filters through backToHotelSeek instead of only
        // closing the screen.
        backToHotelSeek();
    }


    private void backToHotelSeek() {
        // hands the filters chosen here back to the search screen (its request 300)
        setResult(RESULT_OK, new Intent().putExtra("keyWord", jumpBean.getKeyWord()).putExtra("pinPai", jumpBean.getPinPai())
                .putExtra("sheShi", jumpBean.getSheShi()).putExtra("starLevel", jumpBean.getStarLevelStr())
                .putExtra("weiZhi", jumpBean.getWeiZhi()).putExtra("oneMoney", jumpBean.getOneMoney())
                .putExtra("twoMoney", jumpBean.getTwoMoney()));
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Removing a chip rebuilds all of the bean's filters from the remaining chips, recognising
     * each kind by its marker.
     */
    class BottmoRecyclerListener extends OnItemChildClickListener {
        @Override
        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()){
                case R.id.delet_choose:
                    // The chip is removed first, so the loop below sees only the chips that
                    // remain.
                    bottomDatas.remove(position);
                    bottomRecyclerAdapter.notifyDataSetChanged();
                    String sortName = "推荐排序";
                    String starLevelStr = "";
                    String KeyWord = "";
                    String PinPai="";
                    String SheShi="";
                    String WeiZhi="";
                    int OneMoney = 0;
                    int TwoMoney = 0;
                    // The checks run in this order, so each chip is classed by the first marker it
                    // contains. Unmarked chips with a dash are the price range, and anything else
                    // is a star label. List kinds collect a trailing comma, which is trimmed
                    // below.
                    for (String data:bottomDatas){
                        if(data.contains("&&")){
                            sortName = data.replaceAll("&&","");
                        }else if(data.contains("##")){// 关键词搜索
                            KeyWord = KeyWord+ data.replaceAll("##","")+",";
                        }else if(data.contains("**")){//品牌
                            // The regex matches runs of literal asterisks, so every * is removed
                            // from the chip.
                            PinPai = PinPai + data.replaceAll("\\**","")+",";
                        }else if(data.contains("%%")){//设施
                            SheShi = SheShi + data.replaceAll("%%","")+",";
                        }else if(data.contains("@@")){//位置
                            WeiZhi = WeiZhi + data.replaceAll("@@","")+",";
                        }else if(data.contains("-")){//金额
                            String[] datas = data.split("-");
                            // Chip amounts are turned back into steps of 50: "200-500" gives 4 and
                            // 10, and "200-不限" gives 4 and 24.
                            OneMoney = Integer.valueOf(datas[0]);
                            // "不限" as upper bound stands for 1200
                            TwoMoney = datas[1].equals("不限") ? 1200 : Integer.valueOf(datas[1]);
                            //处理价格
                            if(TwoMoney != 0){
                                TwoMoney = TwoMoney/50;
                            }
                            if(OneMoney != 0){
                                OneMoney = OneMoney/50;
                            }
                        } else if (data.contains("不限")) {
                            OneMoney = 0;
                            TwoMoney = 1200 / 50;// the slider's steps of 50, as above: no upper limit
                        }else{//星级
                            starLevelStr = starLevelStr +data+",";
                        }
                    }
                    // If no sort chip remains, the name falls back to 推荐排序.
                    jumpBean.setSortName(sortName);
                    // Trailing commas are stripped so each field is a plain comma list again, for
                    // example "a,b," becomes "a,b". A kind with no chips left is stored as an
                    // empty string.
                    if (KeyWord != null && KeyWord.length() > 0) {
                        jumpBean.setKeyWord(KeyWord.substring(0, KeyWord.length() - 1));
                    } else {
                        jumpBean.setKeyWord(KeyWord);
                    }

                    if (PinPai != null && PinPai.length() > 0) {
                        jumpBean.setPinPai(PinPai.substring(0, PinPai.length() - 1));
                    } else {
                        jumpBean.setPinPai(PinPai);
                    }

                    if (SheShi != null && SheShi.length() > 0) {
                        jumpBean.setSheShi(SheShi.substring(0, SheShi.length() - 1));
                    } else {
                        jumpBean.setSheShi(SheShi);
                    }

                    if (WeiZhi != null && WeiZhi.length() > 0) {
                        jumpBean.setWeiZhi(WeiZhi.substring(0, WeiZhi.length() - 1));
                    } else {
                        jumpBean.setWeiZhi(WeiZhi);
                    }

                    if(starLevelStr != null && starLevelStr.length()>0){
                        jumpBean.setStarLevelStr(starLevelStr.substring(0, starLevelStr.length() - 1));
                    }else{
                        jumpBean.setStarLevelStr(starLevelStr);
                    }

                    // If no price chip remains, both bounds are stored as 0, which initBottomDatas
                    // treats as no price range.
                    jumpBean.setOneMoney(OneMoney);
                    jumpBean.setTwoMoney(TwoMoney);
                    // Pending requests are cancelled and the current refresh is closed, so
                    // startRefresh can begin a fresh page-1 search with the new filters.
                    OkGo.getInstance().cancelTag(TAG);
                    refreshLayout.finishRefreshing();
                    refreshLayout.startRefresh();
                    break;
            }
        }
    }

}
