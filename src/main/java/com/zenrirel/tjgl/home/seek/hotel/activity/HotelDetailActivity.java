/*
 * Shows one hotel's detail page and its bookable rooms, using the hotel summary, city and stay
 * dates passed in the launching intent. initData first requests the hotel detail. When that
 * succeeds it fills the header labels and then requests the image count. initData also requests
 * room prices from one of two endpoints chosen by type. Room types and their rooms are kept in
 * hotelFetailItems and rebuilt into multiItemEntities, the list behind the room adapter, either
 * all at once by setData or through the free-cancel, breakfast and bed filters in fillter. New
 * dates arrive through onMessage over EventBus, which is registered in beforeInitView and
 * unregistered in onDestroy.
 */
package com.zenrirel.tjgl.home.seek.hotel.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.hotel.adapter.HDetailAdapter;
import com.zenrirel.tjgl.home.seek.hotel.adapter.HotelDetailsFacilityAdapter;
import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelDetailFacility;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelDetailItemOne;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelDetailItemTwo;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelImageBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelRoomDetailBean;
import com.zenrirel.tjgl.home.seek.map.HotelMapActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.HotelFillInOrderActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.HotelCalendarActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.caendarevent.CaendarEventS;
import com.zenrirel.tjgl.tools.listener.ListenedScrollViewTwo;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.PreferenceTools;
import com.zenrirel.tjgl.utils.TimeFormatUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotelDetailActivity extends BaseActivity {
    /**
     * Filter state read by fillter. Each string is empty while its filter is off. When on,
     * UnsubscribeRule holds "免费取消", bed holds one of the two bed labels, and IsFood holds "12".
     */
    String UnsubscribeRule = "";
    String bed = "";
    String IsFood = "";
    private RecyclerView recyclerView;
    private CheckBox cb_droub_room;
    private TextView tv_hotel_type;
    private TextView tv_image;
    private TextView tv_kaiye;
    private CheckBox cb_big_room;
    private ListenedScrollViewTwo scrollViewTwo;
    private FrameLayout frameLayout;
    private LinearLayout linearLayout;
    private RecyclerView hotel_detail_RecyclerView;
    private HotelDetailsFacilityAdapter facilityAdapter;
    private List<HotelDetailFacility> facilityList;
    private ImageView hotel_image;
    /**
     * Shared by the detail request and both price requests; putParams and putPublicParams write
     * the current city, dates and hotel code into it just before each send.
     */
    HttpParams params = new HttpParams();
    /**
     * Read once when the activity is constructed, so later changes in MyApplication do not reach
     * requests sent from this screen.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    private AllHotelBean.HotelListBean hotelList;
    private TextView tv_hotel_name;
    private TextView tv_hotel_address;
    private TextView tv_leave;
    private TextView tv_dianpin_count;
    private TextView tv_arrive;
    private TextView tv_leave_weekday;
    private TextView grog_details_toupingfenshu;
    private CheckBox grog_details_freecancel;
    private CheckBox grog_details_breakfast;
    private TextView tv_hotel_all_night;
    private String imageUrl;
    private Intent intent;
    private TextView tv_arrive_weekday;
    /**
     * Set from the detail response, so it stays null until hotelDetailPost succeeds. The image
     * request and the image and introduction screens use this one.
     */
    private String sourceHotelCode;
    private String checkInTime;
    private String cityCode;
    private String checkOutTime;
    private String arrive_week;
    private String leave_week;
    /**
     * Taken from the intent's hotel bean in initView and sent as HotelInfoID in every detail and
     * price request; it differs from sourceHotelCode only in case.
     */
    private String SourceHotelCode;
    /**
     * 0  代表公有云  1 代表专有预订
     */
    private int type;
    /**
     * Last room-price result; fillter rebuilds the visible list from it each time a filter
     * changes.
     */
    private List<HotelDetailItemTwo> hotelFetailItems;
    /**
     * Backing list of the room adapter. It is cleared and refilled in place, followed by
     * notifyDataSetChanged, and never replaced.
     */
    private List<MultiItemEntity> multiItemEntities = new ArrayList<>();
    private List<HotelRoomDetailBean> hotelRoomDetailBean = new ArrayList<>();
    private HotelRoomDetailBean roomInfoBean;
    /**
     * Current room type, set by the row clicks and sent to the order page.
     */
    private HotelDetailItemTwo hotelDetailItemTwo;
    private HDetailAdapter adapter;
    String empId = MyApplication.getMyApplication().getEmpId();
    private String enterpriseID = MyApplication.getMyApplication().getEnterpriseUserId();
    private boolean bookPermission = MyApplication.getMyApplication().isBookPermission();
    private String hotelInfoId;
    private String hotelName;
    private double latitude;
    private double longitude;
    /**
     * Shown before each price request and dismissed in both its success and error callbacks.
     */
    DialogUtils dialogU = new DialogUtils();
    private HotelDetailItemOne hotelItemOne;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_detail;
    }

    @Override
    public void beforeInitView() {
        // Registration lasts until onDestroy, so CaendarEventS messages reach onMessage for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // The hotel bean must be in the intent: its star rate, first image, source hotel code and
        // name are read below without any fallback.
        hotelList = (AllHotelBean.HotelListBean) getIntent().getSerializableExtra("hotelBeanList");
        checkInTime = getIntent().getStringExtra("CheckInDate");
        cityCode = getIntent().getStringExtra("CityCode");
        checkOutTime = getIntent().getStringExtra("CheckOutDate");
        arrive_week = getIntent().getStringExtra("tv_arrive_week");
        leave_week = getIntent().getStringExtra("tv_leave_week");
        type = getIntent().getIntExtra("type", 0);
        scrollViewTwo = (ListenedScrollViewTwo) findViewByIdNoCast(R.id.grog_details_scroll);
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_hotel_choose);

        tv_hotel_type = (TextView) findViewByIdNoCast(R.id.tv_hotel_type);
        tv_image = (TextView) findViewByIdNoCast(R.id.tv_image);
        tv_kaiye = (TextView) findViewByIdNoCast(R.id.tv_kaiye);
        cb_droub_room = (CheckBox) findViewByIdNoCast(R.id.cb_droub_room);
        frameLayout = (FrameLayout) findViewById(R.id.grog_details_framelayout);
        hotel_detail_RecyclerView = (RecyclerView) findViewByIdNoCast(R.id.hotel_detail_RecyclerView);
        hotel_image = (ImageView) findViewByIdNoCast(R.id.grog_details_touimageurl);
        tv_hotel_name = (TextView) findViewByIdNoCast(R.id.grog_details_hotelname);
        tv_hotel_address = (TextView) findViewByIdNoCast(R.id.grog_address);
        tv_leave = (TextView) findViewByIdNoCast(R.id.tv_hotel_leave);
        tv_dianpin_count = (TextView) findViewByIdNoCast(R.id.tv_dianpin_count);
        tv_arrive = (TextView) findViewByIdNoCast(R.id.tv_hotel_ruzhu);
        linearLayout = (LinearLayout) findViewById(R.id.grog_details_layout);
        tv_leave_weekday = (TextView) findViewByIdNoCast(R.id.tv_leave_weekday);
        grog_details_freecancel = (CheckBox) findViewByIdNoCast(R.id.grog_details_freecancel);
        grog_details_breakfast = (CheckBox) findViewByIdNoCast(R.id.grog_details_breakfast);

        tv_arrive_weekday = (TextView) findViewByIdNoCast(R.id.tv_h_weekday);
        grog_details_toupingfenshu = (TextView) findViewByIdNoCast(R.id.grog_details_toupingfenshu);
        tv_hotel_all_night = (TextView) findViewByIdNoCast(R.id.tv_hotel_all_night);
        cb_big_room = (CheckBox) findViewByIdNoCast(R.id.cb_big_room);

        // The cast drops any fraction, so a rate of 4.5 shows 高档型; any value other than 2 to 5
        // falls through to 简约型.
        int hotelStar = (int) hotelList.getHotelStarRate();
        if (hotelStar == 5) {
            tv_hotel_type.setText("豪华型");
        } else if (hotelStar == 4) {
            tv_hotel_type.setText("高档型");
        } else if (hotelStar == 3) {
            tv_hotel_type.setText("舒适型");
        } else if (hotelStar == 2) {
            tv_hotel_type.setText("经济型");
        } else {
            tv_hotel_type.setText("简约型");
        }
        tv_arrive_weekday.setText(arrive_week);
        tv_leave_weekday.setText(leave_week);
        imageUrl = hotelList.getFirstImg();
        SourceHotelCode = hotelList.getSourceHotelCode();
        // The title keeps only the text before the first full-width bracket "（"; a name without
        // one is shown whole.
        setToolBarTitle(hotelList.getHotelName().split("（")[0]);
        tv_arrive.setText(checkInTime);
        tv_leave.setText(checkOutTime);
        // The night count comes from TimeFormatUtils with check-out first and check-in second, the
        // same order onMessage uses.
        tv_hotel_all_night.setText("共" + TimeFormatUtils.getTotalNightDate(checkOutTime, checkInTime) + "晚");
        Uri uri = Uri.parse(imageUrl);
        Glide.with(this).load(uri).into(hotel_image);
        // These are the ids onClick handles, apart from the retry button, which getErrorView wires
        // up.
        setOnClick(new int[]{R.id.tv_hotel_intro, R.id.tv_hotel_map, R.id.grog_details_touimageurl, R.id.tv_hotel_leave, R.id.tv_hotel_ruzhu, R.id.grog_details_jiwan, R.id.grog_details_freecancel, R.id.grog_details_breakfast, R.id.cb_big_room, R.id.cb_droub_room});
        // Vertical scrolling is off for the room list, so the page scrolls in
        // ListenedScrollViewTwo instead; initClick uses that scroll offset to pin linearLayout.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter also receives type, and is built on multiItemEntities, which later code
        // mutates in place.
        adapter = new HDetailAdapter(multiItemEntities, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Horizontal facility strip, empty until the detail response appends to it.
        facilityList = new ArrayList<>();
        facilityAdapter = new HotelDetailsFacilityAdapter(R.layout.item_hotel_details_facility, facilityList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotel_detail_RecyclerView.setLayoutManager(manager);
        hotel_detail_RecyclerView.setAdapter(facilityAdapter);
    }

    /**
     * Most recently inflated error view; onClick hides it before retrying a price request.
     */
    View ErrorView;

    @Override
    public void initData() {
        // The detail and price requests are sent back to back and may finish in either order. The
        // price path does not wait for the detail, because both send SourceHotelCode from the
        // intent.
        putParams();
        hotelDetailPost();
        // Type 0 uses the public price endpoint, whose result passes through the current filters.
        // Any other type uses the second endpoint and setData, which lists every room.
        if (type == 0) {
            publicHotelPricePost();
        } else {
            hotelPricePost();
        }
        initClick();
    }

    private void publicHotelPricePost() {
        // Adds the booking-permission, enterprise and employee keys to the shared params before
        // sending.
        putPublicParams();
        dialogU.showDialog(HotelDetailActivity.this);
        OkGo
                .<AppResults<List<HotelDetailItemTwo>>>post("http://203.0.113.1:8090/api/HotleInfo/GetPbulicHotelRoomPrice")
                .params(params)
                .execute(new StringCallback<AppResults<List<HotelDetailItemTwo>>>() {

                    @Override
                    public void onSuccess(AppResults<List<HotelDetailItemTwo>> results, Call call, Response response) {
                        HotelDetailActivity.this.dialogU.dismissDialog();
                        hotelFetailItems = results.getResult();
                        // A null result leaves the current list and empty view as they were; only
                        // an empty list switches to the 暂无房型数据 view.
                        if (hotelFetailItems != null) {
                            if (hotelFetailItems.size() == 0) {

                                multiItemEntities.clear();
                                adapter.setEmptyView(getEmptyViewTwo("暂无房型数据", null));
                                adapter.notifyDataSetChanged();
                            } else {
                                // A non-empty result goes through fillter, so checked filters
                                // still apply after a reload or a date change.
                                fillter();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        // On failure the list is emptied and the retry view is shown; its button
                        // repeats the request through onClick.
                        multiItemEntities.clear();
                        adapter.setEmptyView(getErrorView());
                        adapter.notifyDataSetChanged();

                    }
                });

    }

    /**
     * Inflates a fresh view on each call, wires its retry button to this activity's onClick, and
     * keeps the newest one in ErrorView.
     */
    private View getErrorView() {
        ErrorView = View.inflate(this, R.layout.view_fail_two2, null);
        ErrorView.findViewById(R.id.again_post_anniu).setOnClickListener(this);
        return ErrorView;
    }

    /**
     * On success, fills the facility strip, score, review count, opening year, name and address.
     * It also stores the coordinates and codes that the map, introduction and image screens read.
     */
    private void hotelDetailPost() {
        putParams();
        OkGo
                .<AppResults<HotelDetailItemOne>>post("http://203.0.113.1:8090/api/HotleInfo/HotleInfoDetialSearch")
                .params(params)
                .execute(new StringCallback<AppResults<HotelDetailItemOne>>() {
                    @Override
                    public void onSuccess(AppResults<HotelDetailItemOne> hotelDetailItemList, Call call, Response response) {
                        if (hotelDetailItemList.getResult() != null) {
                            hotelItemOne = hotelDetailItemList.getResult();
                            // Facilities are appended rather than replaced; the list starts empty
                            // from initView and is only added to here.
                            facilityList.addAll(hotelDetailItemList.getResult().getHotelAllFacility());
                            facilityAdapter.notifyDataSetChanged();
                            hotelName = hotelItemOne.getHotelName();
                            latitude = hotelItemOne.getLatitude();
                            grog_details_toupingfenshu.setText(hotelItemOne.getHotelStarRate() + "分");
                            longitude = hotelItemOne.getLongitude();
                            tv_dianpin_count.setText(hotelItemOne.getUserCommentCount() + "点评");
                            // Only the text before the first hyphen of the built time is shown,
                            // followed by 年开业.
                            tv_kaiye.setText(hotelItemOne.getBulitTime().split("-")[0] + "年开业");
                            sourceHotelCode = hotelItemOne.getSourceHotelCode();
                            hotelInfoId = hotelItemOne.getHotelInfoID();
                            //酒店名
                            tv_hotel_name.setText(hotelItemOne.getHotelName());
                            //酒店地址
                            tv_hotel_address.setText(hotelItemOne.getAddressLine());
                            // Called last because the image request sends sourceHotelCode, which
                            // is assigned just above.
                            getHotelImagePost();

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed detail request only shows a toast. hotelItemOne stays null, and
                        // onClick checks for that before opening the introduction.
                        ToastUtils.showToast("请求房型失败");
                    }
                });
    }

    /**
     * Writes the current field values, so after onMessage changes the dates the next request
     * carries them. AgentId is read from MyApplication on each call.
     */
    private void putParams() {
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("CityCode", cityCode);
        params.put("CheckInTime", checkInTime);
        params.put("CheckOutTime", checkOutTime);
        params.put("HotelInfoID", SourceHotelCode);
        params.put("AgentId", MyApplication.getMyApplication().getAgentId());
    }

    /**
     * Same keys as putParams, plus BookPermission, EnterpriseID and EmpId, which were read from
     * MyApplication when the activity was constructed.
     */
    private void putPublicParams() {
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("CityCode", cityCode);
        params.put("CheckInTime", checkInTime);
        params.put("CheckOutTime", checkOutTime);
        params.put("HotelInfoID", SourceHotelCode);
        params.put("BookPermission", bookPermission);
        params.put("EnterpriseID", enterpriseID);
        params.put("EmpId", empId);
        params.put("AgentId", MyApplication.getMyApplication().getAgentId());

    }

    /**
     * Non-public price request. Its result goes to setData, so checked filters do not narrow it
     * until a filter click runs fillter.
     */
    private void hotelPricePost() {
        putParams();
        dialogU.showDialog(this);
        OkGo
                .<AppResults<List<HotelDetailItemTwo>>>post("http://203.0.113.1:8090/api/HotleInfo/GetHotelRoomPrice")
                .params(params)
                .execute(new StringCallback<AppResults<List<HotelDetailItemTwo>>>() {
                    @Override
                    public void onSuccess(AppResults<List<HotelDetailItemTwo>> hotelDetailList, Call call, Response response) {
                        dialogU.dismissDialog();
                        hotelFetailItems = hotelDetailList.getResult();
                        if (hotelFetailItems != null) {
                            if (hotelFetailItems.size() == 0) {
                                multiItemEntities.clear();
                                adapter.setEmptyView(getEmptyViewTwo("暂无房型数据", null));
                                adapter.notifyDataSetChanged();
                            } else {
                                setData(hotelDetailList.getResult());
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        multiItemEntities.clear();
                        adapter.setEmptyView(getErrorView());
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Adds each room type with all of its rooms attached as sub-items, including types with no
     * rooms; fillter instead drops types with no matching room. Two types with 3 and 1 rooms give
     * two entries holding 3 and 1 sub-items.
     */
    private void setData(List<HotelDetailItemTwo> hotelDetailList) {
        // 重新请求时先清掉旧的房型
        multiItemEntities.clear();
        for (int i = 0; i < hotelDetailList.size(); i++) {
            hotelDetailItemTwo = new HotelDetailItemTwo();
            hotelDetailItemTwo = hotelDetailList.get(i);
            hotelRoomDetailBean = hotelDetailList.get(i).getHotelRoomDetail();
            for (int j = 0; j < hotelRoomDetailBean.size(); j++) {
                roomInfoBean = new HotelRoomDetailBean();
                roomInfoBean = hotelRoomDetailBean.get(j);
                hotelDetailItemTwo.addSubItem(roomInfoBean);
            }
            multiItemEntities.add(hotelDetailItemTwo);
        }
        adapter.notifyDataSetChanged();
    }

    /*获取酒店图片*/
    private void getHotelImagePost() {
        // This local params shadows the shared field, so the image request carries only these
        // three keys and leaves the shared one untouched.
        HttpParams params = new HttpParams();
        params.put("HotelId", sourceHotelCode);
        params.put("UserId", userId);
        params.put("Token", token);
        OkGo
                .<AppResults<List<HotelImageBean>>>post("http://203.0.113.1:8090/api/HotleInfo/GetHotelImgByHotelId")
                .params(params)
                .execute(new StringCallback<AppResults<List<HotelImageBean>>>() {

                    /**
                     * 请求成功调用
                     */
                    @Override
                    public void onSuccess(AppResults<List<HotelImageBean>> responseStatusAppResults, Call call, Response response) {
                        int count = 0;
                        List<HotelImageBean> hotelImageList = responseStatusAppResults.getResult();
                        if (hotelImageList != null && hotelImageList.size() > 0) {
                            for (int i = 0; i < hotelImageList.size(); i++) {
                                // The entry titled 全部 carries the total. If several entries match,
                                // the last one wins; if none matches, the count stays 0.
                                if (hotelImageList.get(i).getTitleName().equals("全部")) {
                                    count = hotelImageList.get(i).getImgCount();
                                }
                            }
                            // A count of zero hides the label; otherwise it reads, for example,
                            // 12张. A null or empty result leaves the label as it was.
                            if (count == 0) {
                                tv_image.setVisibility(View.GONE);
                            } else {
                                tv_image.setVisibility(View.VISIBLE);
                                tv_image.setText(count + "张");
                            }
                        }

                    }


                });

    }

    private void initClick() {
        scrollViewTwo.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {

            @Override
            public void onScrollStateChanged(com.zenrirel.tjgl.tools.listener.ListenedScrollViewTwo view, int scrollState) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Pins linearLayout once the page has scrolled past frameLayout's top. With that
                // top at 600 and an offset of 750 it is moved down 150, keeping it at the top of
                // the visible area; above that point it sits at 0.
                if (t >= frameLayout.getTop()) {
                    linearLayout.setY(t - frameLayout.getTop());
                } else {
                    linearLayout.setY(0);
                }
            }

            @Override
            public void onBottomArrived() {
            }

        });

        //通过item子控件的id来获取item
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("nanke------------" + position);
                switch (view.getId()) {
                    case R.id.asdasdasdasd: {
                        // 获取坐标
                        int[] location = new int[2];
                        // 获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
                        frameLayout.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        // Scrolls the page to frameLayout's top only while frameLayout's on-screen
                        // y is not negative.
                        if (y < 0) {
                        } else {
                            scrollViewTwo.smoothScrollToSlow(0, frameLayout.getTop(), 1000);
                        }
                        // The cast assumes this child sits in a room-type row; the clicked entry
                        // becomes the current room type.
                        hotelDetailItemTwo = (HotelDetailItemTwo) multiItemEntities.get(position);
                    }
                    break;
                    case R.id.item_buy:
                        //跳转到填写订单页面.
                        HotelRoomDetailBean roombean = (HotelRoomDetailBean) HotelDetailActivity.this.multiItemEntities.get(position);
                        // the room's own room type: the nearest header above it
                        int header = position;
                        while (!(multiItemEntities.get(header) instanceof HotelDetailItemTwo)) {
                            header--;
                        }
                        hotelDetailItemTwo = (HotelDetailItemTwo) multiItemEntities.get(header);
                        // The order page gets the stay dates, the city, type, the hotel bean from
                        // the intent, the chosen room and its room type.
                        intent = new Intent(HotelDetailActivity.this, HotelFillInOrderActivity.class);
                        intent.putExtra("checkInDate", checkInTime);
                        intent.putExtra("checkOutDate", checkOutTime);
                        intent.putExtra("hotelRoomDetailBean", roombean);
                        intent.putExtra("cityCode", cityCode);
                        intent.putExtra("type", type);
                        intent.putExtra("hotelBeanList", hotelList);
                        intent.putExtra("hotelDetailItemTwo", hotelDetailItemTwo);
                        LogUtils.e("nanke" + hotelDetailItemTwo);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grog_details_touimageurl:
                intent = new Intent(this, HotelImageActivity.class);
                // sourceHotelCode is null until the detail request succeeds.
                intent.putExtra("hotelId", sourceHotelCode);
                startActivity(intent);
                break;
            case R.id.tv_hotel_intro:
                if (hotelItemOne == null) {//酒店详情未加载
                    break;
                }
                intent = new Intent(this, HotelIntroduceActivity.class);
                intent.putExtra("hotelItemOne", hotelItemOne);
                intent.putExtra("sourceHotelCode", sourceHotelCode);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivity(intent);
                break;
            case R.id.tv_hotel_map:
                intent = new Intent(this, HotelMapActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("hotelName", hotelName);
                startActivity(intent);
                break;
            //点击修改时间
            case R.id.grog_details_jiwan:
                // Request code 200 is shared with the check-out label; 100 is used only for
                // check-in.
                intent = new Intent(this, HotelCalendarActivity.class);
                startActivityForResult(intent, 200);
                break;
            //入住
            case R.id.tv_hotel_ruzhu:
                intent = new Intent(this, HotelCalendarActivity.class);
                startActivityForResult(intent, 100);
                break;
            //离店
            case R.id.tv_hotel_leave:
                intent = new Intent(this, HotelCalendarActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.grog_details_freecancel:
                // Toggles UnsubscribeRule between 免费取消 and empty, sets the checkbox state and
                // colour from that value, then refilters the current price data.
                if (!UnsubscribeRule.equals("免费取消")) {
                    UnsubscribeRule = "免费取消";
                    grog_details_freecancel.setChecked(true);
                    grog_details_freecancel.setTextColor(getResources().getColor(R.color.C7));
                } else {
                    UnsubscribeRule = "";
                    grog_details_freecancel.setChecked(false);
                    grog_details_freecancel.setTextColor(getResources().getColor(R.color.C2));
                }
                fillter();
                break;
            case R.id.grog_details_breakfast:
                // When on, IsFood is "12", and fillter keeps a room whose breakfast value is a
                // substring of "12": "1", "2" and "12" pass, "0" does not.
                if (!TextUtils.isEmpty(IsFood)) {
                    IsFood = "";
                    grog_details_breakfast.setChecked(false);
                    grog_details_breakfast.setTextColor(getResources().getColor(R.color.C2));
                } else {
                    IsFood = "12";
                    grog_details_breakfast.setChecked(true);
                    grog_details_breakfast.setTextColor(getResources().getColor(R.color.C7));
                }
                fillter();
                break;
            case R.id.cb_big_room:
                // The two bed filters act as a radio pair: choosing 大床 unchecks 双床 and resets its
                // colour, and tapping the active one turns the bed filter off.
                if (!bed.equals("大床")) {
                    bed = "大床";
                    cb_big_room.setChecked(true);
                    cb_big_room.setTextColor(getResources().getColor(R.color.C7));
                    cb_droub_room.setChecked(false);
                    cb_droub_room.setTextColor(getResources().getColor(R.color.C2));
                } else {
                    bed = "";
                    cb_big_room.setChecked(false);
                    cb_big_room.setTextColor(getResources().getColor(R.color.C2));
                }
                fillter();
                break;
            case R.id.cb_droub_room:
                if (!bed.equals("双床")) {
                    bed = "双床";
                    cb_droub_room.setChecked(true);
                    cb_droub_room.setTextColor(getResources().getColor(R.color.C7));
                    cb_big_room.setChecked(false);
                    cb_big_room.setTextColor(getResources().getColor(R.color.C2));
                } else {
                    bed = "";
                    cb_droub_room.setChecked(false);
                    cb_droub_room.setTextColor(getResources().getColor(R.color.C2));
                }
                fillter();
                break;
            case R.id.again_post_anniu:
                // Retry from the error view: hides it, then repeats whichever price request
                // matches type.
                if (ErrorView != null) {
                    ErrorView.setVisibility(View.GONE);
                }
                if (type == 0) {
                    publicHotelPricePost();
                } else {
                    hotelPricePost();
                }
                break;
        }
    }

    /**
     * Scratch fields reused on every fillter pass.
     */
    boolean isJiaRu;
    HotelDetailItemTwo hotelDetailItemTwo2;
    HotelRoomDetailBean hotelRoomDetailBean2;

    //过滤房型
    public void fillter() {
        // Rebuilds the visible list from hotelFetailItems. Only rooms passing all three filters
        // are re-attached to their type, and an empty filter string lets every room pass.
        multiItemEntities.clear();
        if (hotelFetailItems != null) {
            for (int j = 0; j < hotelFetailItems.size(); j++) {
                isJiaRu = false;
                hotelDetailItemTwo2 = hotelFetailItems.get(j);
                // The same room-type objects are reused on every pass, so their sub-items are
                // reset first; without this, each filter click would append the matching rooms
                // again.
                hotelDetailItemTwo2.setSubItems(null);
                for (int k = 0; k < hotelFetailItems.get(j).getHotelRoomDetail().size(); k++) {
                    hotelRoomDetailBean2 = hotelFetailItems.get(j).getHotelRoomDetail().get(k);
                    // bed.contains(bedType) keeps a room whose bed type is part of the chosen
                    // label, so 大床 keeps 大床 rooms and drops 双床 ones.
                    if (
                            (TextUtils.isEmpty(UnsubscribeRule) || hotelRoomDetailBean2.getPolicyTypeString().contains(UnsubscribeRule))
                                    &&
                                    (TextUtils.isEmpty(bed) || bed.contains(hotelRoomDetailBean2.getBedType()))
                                    &&
                                    (TextUtils.isEmpty(IsFood) || IsFood.contains(hotelRoomDetailBean2.getBreakfast()))) {
                        isJiaRu = true;
                        hotelDetailItemTwo2.addSubItem(hotelRoomDetailBean2);
                    }
                }
                // Room types left with no matching room are not shown.
                if (isJiaRu) {
                    LogUtils.e(hotelDetailItemTwo2);
                    multiItemEntities.add(hotelDetailItemTwo2);
                }
            }

            // When nothing matches, the adapter shows the 暂无房型数据 view.
            if (multiItemEntities.size() == 0) {
                adapter.setEmptyView(getEmptyViewTwo("暂无房型数据", null));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in beforeInitView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread with new check-in and check-out dates. It updates the date,
     * weekday and night labels and saves arriveTime, departTime and howNight to preferences. It
     * then repeats the price request, which picks up the new dates through the params builders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CaendarEventS caendarEventS) {
        checkInTime = caendarEventS.timeOne;
        tv_arrive.setText(checkInTime);
        tv_arrive_weekday.setText("星期" + TimeFormatUtils.getWeekByDateStr(checkInTime));
        checkOutTime = caendarEventS.timeTwo;
        tv_leave.setText(checkOutTime);
        tv_leave_weekday.setText("星期" + TimeFormatUtils.getWeekByDateStr(checkOutTime));
        String howNight = TimeFormatUtils.getTotalNightDate(checkOutTime, checkInTime);
        tv_hotel_all_night.setText("共" + howNight + "晚");
        //保存数据
        PreferenceTools.getInstance().writePreferences("arriveTime", checkInTime);
        PreferenceTools.getInstance().writePreferences("departTime", checkOutTime);
        PreferenceTools.getInstance().writePreferences("howNight", howNight);
        if (type == 0) {
            publicHotelPricePost();
        } else {
            hotelPricePost();
        }
    }
}
