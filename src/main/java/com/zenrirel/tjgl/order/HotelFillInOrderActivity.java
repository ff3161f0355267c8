/*
 * Drives the hotel order form: it reads the chosen hotel, room and dates from the launching
 * Intent, checks the room's bookable price and count, loads travellers with their policy-violation
 * status, and submits a business (type 0) or private (type 1) order before opening the payment or
 * approval screen. illeglPasgerBeanList is the central state: both traveller adapters display it,
 * the price label is computed from its size and bookNumber, and on the business path
 * passengerModelList is kept index-aligned with it for the order request. Popups and other screens
 * feed choices back through EventBus messages and onActivityResult, and each handler updates that
 * shared state. initView needs getData to have filled hotelList and roomDetailBean first, and
 * initData uses views that initView looks up.
 */
package com.zenrirel.tjgl.order;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.been.PermissionBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelDetailItemTwo;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelOrderBusinessModel;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelRoomBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelRoomDetailBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.PopuRoomEvent;
import com.zenrirel.tjgl.home.seek.hotel.popu.HotelRoomPopup;
import com.zenrirel.tjgl.mine.approvel.activity.IApprovelActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.AddressActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.ExpenseAccountActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.AddressListBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.ExpenseBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.TraDeleteEvent;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.adapter.BreakRuleAdapter;
import com.zenrirel.tjgl.order.adapter.ExpenseAssigmentAdapter;
import com.zenrirel.tjgl.order.adapter.IlleglPasgerAdapter;
import com.zenrirel.tjgl.order.bean.AddOrderBean;
import com.zenrirel.tjgl.order.bean.AffiliationBean;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.zenrirel.tjgl.order.bean.CheckHotelRoomBean;
import com.zenrirel.tjgl.order.bean.DefalutInsuranceBean;
import com.zenrirel.tjgl.order.bean.HotelIlleglCheckModel;
import com.zenrirel.tjgl.order.bean.HotelPriceDetail;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.bean.PassengerModel;
import com.zenrirel.tjgl.order.bean.PublicPriceBean;
import com.zenrirel.tjgl.order.expanseDetailPopu.HotelExpanseDetailPopup;
import com.zenrirel.tjgl.order.hotelBean.HotelInfoPublicRequestModel;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopu;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuFive;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuFour;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuOne;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuThree;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuTwo;
import com.zenrirel.tjgl.order.popu.AirChooseDepartmentOnePopu;
import com.zenrirel.tjgl.order.popu.AirChooseDepartmentTwoPopu;
import com.zenrirel.tjgl.order.popu.AirMoneyLackPopu;
import com.zenrirel.tjgl.order.popu.AirWeiGuiPersonPopu;
import com.zenrirel.tjgl.order.popu.HotelRoomPricePopu;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.TimeFormatUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

/**
 * EventBus picks among the onMessage overloads below by the posted event's class, so each overload
 * receives one kind of popup result.
 */
public class HotelFillInOrderActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_fillin;
    }

    @Override
    public void beforeInitView()
    {
        // Resets the application-wide selection lists. getIlleglPasgerPost and the delete handler
        // read and edit these lists, so travellers picked on an earlier booking would otherwise
        // carry into this order.
        MyApplication.getMyApplication().setEmployeesBeanList(new ArrayList<>());
        MyApplication.getMyApplication().employeesAllBeanList.clear();
        //注册广播后根据选择的员工查询是否违规
        EventBus.getDefault().register(this);
    }

    public TextView tv_all_gong;
    /**
     * True while the invoice switch is on. It adds serviceCharge to the shown total, makes
     * addOrderPost send deliveryAddressId, and makes checking require both an address and an
     * invoice title.
     */
    private boolean isOpen;
    private Intent intent;
    private DefalutInsuranceBean defalutBean;
    /**
     * Set by checkPermissionPost for a business booking without booking permission;
     * getIlleglPasgerPost then shows only the user's own row layout.
     */
    private boolean isMy;//是否是自己
    private ExpenseAssigmentAdapter airPersonAdapter;
    private LinearLayout ll_fapiao;
    /**
     * Zero means no invoice title has been chosen; checking rejects that while the invoice switch
     * is on.
     */
    private int billInfoId;
    /**
     * Zero means no delivery address; it is filled from the default-address lookup or from the
     * address screen (request 250).
     */
    private int deliveryAddressId;
    private TextView tv_fapiao_name;
    private TextView tv_fapiao_phone;
    private PassengerModel passengerModel, passengerPublicModel;
    private SwitchView reservation_switch;
    private IlleglPasgerAdapter illeglPasgerAdapter;
    public TextView tv_depart;//部门
    private LinearLayout ll_weigui;
    public TextView tv_approvel_person;//审批人
    private RecyclerView rl_weigui_reason;
    private RecyclerView rl_weigui_p;
    private BreakRuleAdapter breakAdapter;
    public TextView reservation_price;
    public TextView tv_order_price;
    private TextView tvAddPerson;
    private AllHotelBean.HotelListBean hotelList;
    private HotelDetailItemTwo hotelDetailItemTwo;
    private String checkInTime;
    private String checkOutTime;
    /**
     * Nights between check-in and check-out. It is sent as Days to the price check and shown in
     * the cost detail popup.
     */
    int night;
    public TextView tv_choose_address;
    private String hotelName;
    private String productId;
    private String hotelCityId;
    private String passengerUserId;
    public TextView tv_hotel;
    private TextView tv_product_name;
    private LinearLayout ll_approvel;
    private String cityId;
    private String cityName;
    private String hotelId;
    /**
     * Room price cut to an int by a cast, so 399.9 becomes 399; both order models and the price
     * check send this value.
     */
    private int unitPrice;
    /**
     * Top-up amount from the HotelCalcPrice response. createOrder resets it to zero for violation
     * type 1 with audit 1 or 2 and check 0.
     */
    private int makeUpPrice;
    private String CancelNotice = "";
    private String ratePlanCategory;
    private HotelRoomDetailBean roomDetailBean;
    private String hotelRoomId;
    /**
     * One entry per bookable room count. getHotelRoom builds it from the available quantity, and
     * it supplies the options in HotelRoomPopup.
     */
    private List<HotelRoomBean> hotelRoomBeanList = new ArrayList<>();
    private String hotelRoomName;
    private String address;
    private String bedType;
    private String breakFast;
    String SupplierId;
    /**
     * Booking kind from the Intent: 0 takes the business path through hotelCalcPricePost, and 1
     * takes the private path through addOrderPost.
     */
    private int type;
    public TextView tv_choose_room;//房间数
    private String bookNumberS;
    public TextView tv_choose_taitou;
    private RecyclerView recycler;
    private LinearLayoutManager linearLayoutManager;
    private EditText ed_orderLink;
    private EditText ed_phone;
    private EditText ed_tripPurpose;
    /**
     * Starts from the cached application value and is overwritten when checkPermissionPost
     * returns.
     */
    private boolean isBookPermission = MyApplication.getMyApplication().isBookPermission();
    /**
     * Traveller names, each followed by a comma, for example "Li,Wang,"; the delete handler
     * removes one name by replacing "name,".
     */
    private String privatePasgerName = "";
    private String billList = "酒店";
    private String detail = "酒店";
    private String orderLink;
    private String phone;
    private String productName;
    private String CityName;
    private LinearLayout ll_hotel_fapiao;
    public TextView tv_1;
    private String cdNum;
    private String departMentName;
    private HotelIlleglCheckModel hotelIlleglCheckModel;
    private HotelInfoPublicRequestModel hotelPublicMode;
    private int CenterType;
    private long CostCenterId;
    private String userName = MyApplication.getMyApplication().getUserName();
    private String reasonDetail = "";
    String reasons = "";
    private String empId = MyApplication.getMyApplication().getEmpId();
    private List<IlleglPasgerBean> illeglPasgerBeanList = new ArrayList<>();
    private String payInfo;
    DialogUtils dialogU = new DialogUtils();
    /**
     * Fixed invoice amount sent in the private order model.
     */
    private int billPrice = 10;
    private List<AffiliationBean> affList = new ArrayList<>();
    private int gender;
    private int cardType;
    private int reasonPos;
    private int departmentPos;
    private String myPassgerUserId;
    private boolean isNeedShenpi;
    private List<PassengerModel> passengerModelList = new ArrayList<>();
    List<EmployeesBean> selectEBList = new ArrayList<>();
    /**
     * Number of rooms. checking requires it to equal the traveller count, and getIlleglPasgerPost
     * uses it to size each new selection.
     */
    int bookNumber = 1;
    /**
     * Added to the shown total only on the private path while the invoice switch is on.
     */
    private int serviceCharge = 10;
    private String token = MyApplication.getMyApplication().getToken();
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String bookinguserId = MyApplication.getMyApplication().getUserId_2();
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
    String agentId = MyApplication.getMyApplication().getAgentId();
    private HotelOrderBusinessModel hotelOrderModel;
    boolean Illegal;
    boolean isFirstHttp=true;
    private List<BreakRuleBean> breakRuleList = new ArrayList<>();
    private List<ApprovelBean> airApprovelList = new ArrayList<>();
    /**
     * Overwritten for each traveller in addPublicPersonModelForRequest, so after a lookup it holds
     * the last returned traveller's value.
     */
    private int violationType=0;
    /**
     * Per-room price confirmed by the availability check; every total shown on screen is
     * checkPrice times bookNumber, plus serviceCharge when the invoice is on.
     */
    private int checkPrice;
    private String orderNumber;
    /**
     * Set to true when any traveller returned by a violation lookup is flagged. getBrokeRulePost
     * shows the violation block only while this is true on a business order.
     */
    boolean isIllegalNew=false;
    private int psgerType;
    /**
     * examinatinName, examineUserId and examineDepartment hold the chosen approver. createOrder
     * sends them, and the approval lookups and the department or approver picks overwrite them.
     */
    private String examinatinName;
    private String examineUserId;
    private int examineDepartment;

    @Override
    public void initView() {
        // Runs first because the setText calls below read hotelList, hotelDetailItemTwo and
        // roomDetailBean, which getData loads from the Intent.
        getData();
        setToolBarTitle("酒店订单填写");
        recycler = (RecyclerView) findViewByIdNoCast(R.id.rl_hotel_person);
        ed_orderLink = (EditText) findViewByIdNoCast(R.id.ed_cantact);
        ed_tripPurpose = (EditText) findViewByIdNoCast(R.id.ed_tripPurpose);
        ed_phone = (EditText) findViewByIdNoCast(R.id.ed_phone);
        tv_choose_room = (TextView) findViewByIdNoCast(R.id.tv_choose_room);
        tv_hotel = (TextView) findViewByIdNoCast(R.id.tv_hotel_order_name);
        tv_product_name = (TextView) findViewByIdNoCast(R.id.tv_product_name);
        tv_depart = (TextView) findViewByIdNoCast(R.id.tv_depart);
        ll_hotel_fapiao = (LinearLayout) findViewByIdNoCast(R.id.ll_hotel_fapiao);
        tv_approvel_person = (TextView) findViewByIdNoCast(R.id.tv_approvel_person);
        tv_date = (TextView) findViewByIdNoCast(R.id.tv_date_date);
        tv_explain = (TextView) findViewByIdNoCast(R.id.tv_explain);
        rl_weigui_p = (RecyclerView) findViewByIdNoCast(R.id.rl_hotel_weigui_person);
        reservation_price = (TextView) findViewByIdNoCast(R.id.reservation_price);
        tv_all_gong = (TextView) findViewByIdNoCast(R.id.tv_all_gong);
        tv_1 = (TextView) findViewByIdNoCast(R.id.tv_1);
        tv_fapiao_name = (TextView) findViewByIdNoCast(R.id.tv_fapiao_name);
        tv_fapiao_phone = (TextView) findViewByIdNoCast(R.id.tv_fapiao_phone);
        tvAddPerson = (TextView) findViewByIdNoCast(R.id.tv_add_p);
        tv_choose_address = (TextView) findViewByIdNoCast(R.id.tv_choose_address_hotel);
        rl_weigui_reason = (RecyclerView) findViewByIdNoCast(R.id.rl_weigui_reason);
        tv_order_price = (TextView) findViewByIdNoCast(R.id.tv_order_price);
        reservation_switch = (SwitchView) findViewByIdNoCast(R.id.reservation_title_switch_two);
        ll_fapiao = (LinearLayout) findViewByIdNoCast(R.id.reservation_title_switch_child);
        ll_weigui = (LinearLayout) findViewByIdNoCast(R.id.ll_weigui);
        tv_choose_taitou = (TextView) findViewByIdNoCast(R.id.tv_fapiao_taitou);
        tv_hotel.setText(hotelList.getHotelName());
        tv_product_name.setText(hotelDetailItemTwo.getRoomTitle());
        ll_approvel = (LinearLayout) findViewByIdNoCast(R.id.ll_approvel);
        // getIlleglPasgerPost replaces this non-scrolling manager with a plain one when only the
        // user's own row is shown.
        linearLayoutManager = new LinearLayoutManager(HotelFillInOrderActivity.this) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法拒绝在竖方向滑动
                return false;
            }
        };
        recycler.setLayoutManager(linearLayoutManager);
        tv_date.setText("入住：" +checkInTime + "离店：" + checkOutTime);
        tv_explain.setText("入住说明：" + roomDetailBean.getIsConfirm());
        // The price is cut to an int the same way as unitPrice, so the first label matches the
        // per-room price sent with the order.
        int hotelUnitPrice = (int) roomDetailBean.getPrice();
        tv_order_price.setText(hotelUnitPrice + "");
        // The helper returns the night count as text. parseInt throws if that text is not a whole
        // number, and then the screen fails to start.
        int intNightDate = Integer.parseInt(TimeFormatUtils.getTotalNightDate(checkOutTime, checkInTime));
        night = intNightDate;
        LogUtils.e("nanke=====入住晚数"+night);
        // Each listed view id is sent to onClick, where the switch on the view id picks the
        // action.
        setOnClick(R.id.reservation_next, R.id.tv_add_p, R.id.reservation_particulars, R.id.rl_hotel_room_num,
                R.id.tv_depart, R.id.tv_approvel_person,R.id.tv_fapiao_taitou,R.id.ll_hotel_address);
    }

    /**
     * Sets up list-item taps and the invoice switch. initData calls it last because these
     * listeners use the lists and adapters that initData has just built.
     */
    private void initClick()
    {
        rl_weigui_p.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Shows the violation details of the traveller at the tapped grid position.
                AirWeiGuiPersonPopu person = new AirWeiGuiPersonPopu(HotelFillInOrderActivity.this, illeglPasgerBeanList.get(position));
                LogUtils.e("nanke---------"+illeglPasgerBeanList.get(position));
                person.showPopupWindow();
            }
        });
        recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onMessage(AffiliationBean) can refresh this row after a department
                // is picked.
                departmentPos = position;
                switch (view.getId()) {
                    case R.id.bumen:
                        AirChooseDepartmentOnePopu departMentPopu = new AirChooseDepartmentOnePopu(HotelFillInOrderActivity.this,   illeglPasgerBeanList.get(position),1);
                        departMentPopu.showPopupWindow();
                        break;
                }
            }
        });
        rl_weigui_reason.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onMessage(String) can write the typed reason into this rule.
                reasonPos = position;
                AirBreakRulePopu popu = new AirBreakRulePopu(HotelFillInOrderActivity.this, breakRuleList.get(position).getBreakRuleReason());
                popu.showPopupWindow();
            }
        });
        // Switching on shows the invoice block, fetches the default address and shows total plus
        // serviceCharge; switching off hides the block and drops the charge. For example,
        // checkPrice 300 and two rooms show 610 with the switch on and 600 with it off. With no
        // travellers the label shows only the charge (10) or 0.
        reservation_switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                ll_hotel_fapiao.setVisibility(View.VISIBLE);
                view.setOpened(true);
                isOpen = true;
                getDefaultAddressPost();
                if (illeglPasgerBeanList.size() == 0) {
                    reservation_price.setText("10");
                } else {
                    reservation_price.setText((checkPrice*bookNumber+serviceCharge) + "");
                }
            }

            @Override
            public void toggleToOff(SwitchView view) {
                ll_hotel_fapiao.setVisibility(View.GONE);
                if (illeglPasgerBeanList.size() == 0) {
                    reservation_price.setText("0");
                } else {
                    reservation_price.setText((checkPrice*bookNumber) + "");
                }
                view.setOpened(false);
                isOpen = false;
            }
        });
    }

    /**
     * hotelList and roomDetailBean must be in the Intent, because their getters run right away;
     * the other fields are copies of their values.
     */
    private void getData() {
        checkInTime = getIntent().getStringExtra("checkInDate");
        checkOutTime = getIntent().getStringExtra("checkOutDate");
        hotelList = (AllHotelBean.HotelListBean) getIntent().getSerializableExtra("hotelBeanList");
        hotelDetailItemTwo = (HotelDetailItemTwo) getIntent().getSerializableExtra("hotelDetailItemTwo");
        type = getIntent().getIntExtra("type", 0);
        roomDetailBean = (HotelRoomDetailBean) getIntent().getSerializableExtra("hotelRoomDetailBean");
        hotelCityId = getIntent().getStringExtra("cityCode");
        cityId = hotelList.getCityCode();
        cityName = hotelList.getCityCode();
        productId = hotelList.getHotelInfoID();
        hotelName = hotelList.getHotelName();
        hotelRoomId = roomDetailBean.getRoomId();
        hotelRoomName = roomDetailBean.getRoomName();
        hotelId = hotelList.getSourceHotelCode();
        unitPrice = (int) roomDetailBean.getPrice();
        CancelNotice = roomDetailBean.getPolicyTypeString();
        productName = roomDetailBean.getRoomName();
        ratePlanCategory = roomDetailBean.getRatePlanCategory();
        address = hotelList.getAddressLine();
        bedType = roomDetailBean.getBedString();
        breakFast = roomDetailBean.getBreakfast();
        SupplierId = roomDetailBean.getSupplierId();
       // Starts the availability check while the traveller list is still empty, so GuestCount goes
       // out as 0 and Quantity as the default of one room.
       getHotelRoom();
    }

    public TextView tv_date;
    public TextView tv_explain;

    @Override
    public void initData() {
        // Starts at one room; the room popup later changes it through onMessage(PopuRoomEvent).
        bookNumber = 1;
        // Asynchronous. Its result decides whether the add-traveller button shows, and on a
        // restricted business booking it loads the user as the only traveller.
        checkPermissionPost();
        ed_orderLink.setText(userName);
        ed_phone.setText(MyApplication.getMyApplication().getTelPhone());
        // A business booking hides the invoice area. A private one shows the switch turned off
        // with its details hidden, and it loads the default invoice title in advance.
        if (type == 0) {
            tv_all_gong.setText("因公");
            ll_fapiao.setVisibility(View.GONE);
        } else {
            tv_all_gong.setText("因私");
            ll_fapiao.setVisibility(View.VISIBLE);
            reservation_switch.setOpened(false);
            ll_hotel_fapiao.setVisibility(View.GONE);
            getDefaultPost();
        }
        // The violation and approval blocks stay hidden until a traveller lookup shows they are
        // needed.
        ll_weigui.setVisibility(View.GONE);
        ll_approvel.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HotelFillInOrderActivity.this) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法拒绝在竖方向滑动
                return false;
            }
        };
        rl_weigui_reason.setLayoutManager(linearLayoutManager);
        breakAdapter = new BreakRuleAdapter(R.layout.item_air_break_rule, breakRuleList);
        rl_weigui_reason.setAdapter(breakAdapter);
        // Both adapters share illeglPasgerBeanList, so every add or remove must notify both of
        // them.
        airPersonAdapter = new ExpenseAssigmentAdapter(R.layout.item_travel_info, illeglPasgerBeanList, type,1,isMy);
        recycler.setAdapter(airPersonAdapter);
        illeglPasgerAdapter = new IlleglPasgerAdapter(R.layout.item_weigui_person_1, illeglPasgerBeanList, 0, 1);
        // The violation grid shows four travellers per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rl_weigui_p.setLayoutManager(manager);
        rl_weigui_p.setAdapter(illeglPasgerAdapter);
        initClick();
    }

    /**
     * Loads the user's default delivery address. When the result is null the fields are unchanged
     * and deliveryAddressId stays 0, so checking asks for an address while the invoice is on.
     */
    private void getDefaultAddressPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/Address/GetDefault")
                .params(params)
                .execute(new StringCallback<AppResults<AddressListBean>>() {
                    @Override
                    public void onSuccess(AppResults<AddressListBean> addressListBeanAppResults, Call call, Response response) {
                        AddressListBean addressBean = addressListBeanAppResults.getResult();
                        if (addressBean != null) {
                            deliveryAddressId = addressBean.getAddressId();
                            tv_fapiao_name.setVisibility(View.VISIBLE);
                            tv_fapiao_name.setText(addressBean.getAddressee());
                            // The parts are joined with no separators. getDefaultPost also writes
                            // this label, so whichever response arrives last is shown.
                            tv_choose_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getAddress());
                            tv_fapiao_phone.setVisibility(View.VISIBLE);
                            tv_fapiao_phone.setText(addressBean.getMobile());
                        }
                    }
                });
    }

    /**
     * Checks the room's bookable price and count. On success it stores checkPrice and adds one
     * option per available room, so a count of 3 gives "1间", "2间" and "3间". Otherwise it shows
     * HotelRoomPricePopu.
     */
    private void getHotelRoom() {
        HttpParams param = new HttpParams();
        param.put("CheckInTime", checkInTime, new boolean[0]);
        param.put("CheckOutTime", checkOutTime, new boolean[0]);
        param.put("Quantity", bookNumber, new boolean[0]);
        // The late-arrival time is the fixed value 23:00.
        param.put("LateArrivalTime", "23:00", new boolean[0]);
        param.put("RatePlanCategory", ratePlanCategory, new boolean[0]);
        param.put("HotelId", hotelId, new boolean[0]);
        param.put("SupplierId", SupplierId, new boolean[0]);
        param.put("RatePlanCode", hotelRoomId, new boolean[0]);
        param.put("GuestCount", illeglPasgerBeanList.size(), new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/Verification/CheckHotlePrice")
                .params(param)
                .execute(new StringCallback<AppResults<CheckHotelRoomBean>>() {
                    @Override
                    public void onSuccess(AppResults<CheckHotelRoomBean> appResults, Call call, Response response) {
                        if (appResults.getResult().isCanBook()) {
                            checkPrice = appResults.getResult().getCheckPrice();
                            for (int i = 0; i < appResults.getResult().getAvailableQuantity(); i++) {
                                hotelRoomBeanList.add(new HotelRoomBean((i + 1) + "间"));
                            }
                        } else {
                            HotelRoomPricePopu pricePopu = new HotelRoomPricePopu(HotelFillInOrderActivity.this, 1);
                            pricePopu.showPopupWindow();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * When the result is null, billInfoId stays 0 and checking then asks for a title while the
     * invoice is on.
     */
    private void getDefaultPost() {
        //获取默认发票联系人
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/BillInfo/GetDefault")
                .params(params)
                .execute(new StringCallback<AppResults<DefalutInsuranceBean>>() {
                    @Override
                    public void onSuccess(AppResults<DefalutInsuranceBean> defalutResults, Call call, Response response) {
                        defalutBean = defalutResults.getResult();
                        if (defalutBean != null) {
                            tv_choose_taitou.setText(defalutBean.getTitle());
                            tv_choose_address.setText(defalutBean.getRegistAddress());
                            billInfoId = defalutBean.getBillId();
                        }
                    }
                });
    }

    /**
     * Asks whether this employee may book for others. A business booking without that right hides
     * the add button, sets isMy and loads the user as the only traveller. Any other case shows the
     * button.
     */
    private void checkPermissionPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("EnterpriseUserId", enterpriseUserId, new boolean[0]);
        params.put("EmpId", empId, new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/Verification/CheckBookPermission")
                .params(params)
                .execute(new StringCallback<AppResults<PermissionBean>>() {
                    @Override
                    public void onSuccess(AppResults<PermissionBean> responseStatusAppResults, Call call, Response response) {
                        isBookPermission = responseStatusAppResults.getResult().isBookPermission();
                        if (type == 0 && isBookPermission == false) {
                            tvAddPerson.setVisibility(View.INVISIBLE);
                            isMy = true;
                            getMyselfPost();
                        } else {
                            tvAddPerson.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //获取自己
    private List<EmployeesBean> mySeleBeanList = new ArrayList<>();

    /**
     * Fetches the user's own employee record (DepartmentId -1 and an empty key). It makes that
     * record the whole application selection, copies it into selectEBList, and then runs the
     * violation lookup as if it had been picked by hand.
     */
    private void getMyselfPost() {
        HttpParams params = new HttpParams();
        params.put("EnterpriseUserId", enterpriseUserId, new boolean[0]);
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("EmpId", empId, new boolean[0]);
        params.put("DepartmentId", -1, new boolean[0]);
        params.put("KeyValue", "", new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/MyFrequentPassenger/GetDepartmentOneEmp")
                .params(params)
                .execute(new StringCallback<AppResults<EmployeesBean>>() {
                    @Override
                    public void onSuccess(AppResults<EmployeesBean> mySelfResults, Call call, Response response) {
                        LogUtils.e(mySelfResults);
                        mySeleBeanList.add(mySelfResults.getResult());
                        myPassgerUserId = mySelfResults.getResult().getPassgerUserId();
                        // The current shared list is cleared before it is replaced, so the lookup
                        // sees only the user.
                        MyApplication.getMyApplication().getEmployeesBeanList().clear();
                        MyApplication.getMyApplication().setEmployeesBeanList(mySeleBeanList);
                        selectEBList.clear();
                        selectEBList.addAll(MyApplication.getMyApplication().getEmployeesBeanList());
                        getIlleglPasgerPost();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                    }
                });
    }

    /**
     * Submits a private order. The positional arguments must match the HotelOrderBusinessModel
     * constructor order. The delivery address is sent only when the invoice switch is on, and a
     * non-null result is taken as the order number for the payment screen.
     */
    private void addOrderPost() {
        orderLink = ed_orderLink.getText().toString();
        phone = ed_phone.getText().toString();
        String email = MyApplication.getMyApplication().getEmail();
        hotelOrderModel = new HotelOrderBusinessModel(productId, checkInTime, checkOutTime, 1, cdNum, orderLink, phone, email, bookNumber, unitPrice,
                0, "", "china", SupplierId, 0, 0, bedType, hotelRoomId, hotelId, privatePasgerName, "",
                0, "", cityId, breakFast, bookinguserId, "", ratePlanCategory, 0, "", "成都",
                hotelRoomName, "sichuan", "0", token, productName, address, hotelName, CancelNotice, billInfoId, isOpen ? deliveryAddressId : 0, billPrice, billList, detail,
                "TMC Android", empId, agentId,CostCenterId,CenterType,roomDetailBean.getLastCancelTime());
        String hotelModel = new Gson().toJson(hotelOrderModel);
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/OrderHotel/AddHotelOrderDetail")
                .upJson(hotelModel)
                .execute(new StringCallback<AppResults<String>>() {
                    @Override
                    public void onSuccess(AppResults<String> responseStatusAppResults, Call call, Response response) {
                        dialogU.dismissDialog();
                        payInfo = responseStatusAppResults.getResult();
                        // A null result only closes the progress dialog, and the user stays on the
                        // form.
                        if (payInfo != null) {
                            intent = new Intent(HotelFillInOrderActivity.this, PaymentActivity.class);
                            intent.putExtra("orderNumber", payInfo);
                            intent.putExtra("where", 1);
                            intent.putExtra("type",type);
                            intent.putExtra("payFlag", true);
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reservation_particulars:
                // The cost popup gets the confirmed per-room price, the room count, the nights and
                // the traveller count, plus isOpen for the invoice charge.
                HotelPriceDetail hotelPriceDetail = new HotelPriceDetail(hotelName, checkPrice, bookNumber, night, illeglPasgerBeanList.size(), hotelRoomName);
                HotelExpanseDetailPopup hotelpop = new HotelExpanseDetailPopup(this,hotelPriceDetail,isOpen);
                hotelpop.showPopupWindow();
                break;
            case R.id.reservation_next:
                orderLink = ed_orderLink.getText().toString();
                // The form is submitted only after checking passes. A business order first goes
                // through the policy price check, and a private order is created directly. Any
                // other type value does nothing.
                if (checking()) {
                    if (type == 0) {
                        hotelCalcPricePost();//计算差标
                    } else if (type == 1) {
                        addOrderPost();
                    }
                }
                break;
            case R.id.rl_hotel_room_num:
                // A business booking without permission stays at one room. This break leaves the
                // whole switch, so the room popup is not shown.
                if (type == 0) {
                    if (!isBookPermission) {
                       tv_choose_room.setText("1间");
                        bookNumber = 1;
                        break;
                    }
                }
                HotelRoomPopup notePopup = new HotelRoomPopup(HotelFillInOrderActivity.this, hotelRoomBeanList);
                notePopup.showPopupWindow();
                break;
            case R.id.tv_add_p:
                // The shared selection is cleared so that CommonInfoActivity returns only the new
                // picks. onActivityResult (request 100) then checks them against the rooms still
                // free.
                MyApplication.getMyApplication().getEmployeesBeanList().clear();
                Intent intent = new Intent(this, CommonInfoActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("where", 1);
                intent.putExtra("isHotel", true);
                intent.putExtra("bookNumber", bookNumber);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_depart:
                // Tells onMessage(ListExaminatinPassgerBean) that the next pick is a department.
                departOrPerson=0;
                List<ApprovelBean> list=new ArrayList<>();
                // Collects the approval entries whose name matches the cost center each traveller
                // chose, or their first one. The m loop repeats the same match once for each cost
                // center the traveller has, so the list can hold repeats. A traveller with no cost
                // centers adds nothing and never reaches get(0).
                for (int i=0;i<illeglPasgerBeanList.size();i++)
                {
                    for (int m= 0;m<illeglPasgerBeanList.get(i).getOrderCostCenter().size();m++)
                    {
                        IlleglPasgerBean.OrderCostCenterBean selectOrderCostCenter = illeglPasgerBeanList.get(i).getSelectOrderCostCenter();

                        if(selectOrderCostCenter==null){
                            selectOrderCostCenter= illeglPasgerBeanList.get(i).getOrderCostCenter().get(0);
                        }

                        for (int a=0;a<airApprovelList.size();a++)
                        {
                            if (selectOrderCostCenter.getName().equals(airApprovelList.get(a).getName()))
                            {
                                list.add(airApprovelList.get(a));
                            }
                        }
                    }

                }

                // Removes repeats by name and keeps the first one. Walking back from the end, an
                // entry is dropped when an earlier entry has the same name, so [A, B, A] becomes
                // [A, B].
                for (int a=list.size()-1;a>0;a--)
                {
                    for (int b=0;b<a;b++)
                    {
                        if (list.get(a).getName().equals(list.get(b).getName()))
                        {
                            list.remove(a);
                            break;
                        }
                    }
                }
                AirChooseDepartmentTwoPopu departMentPopu1 = new AirChooseDepartmentTwoPopu(this,list ,departOrPerson,tv_depart.getText().toString());
                departMentPopu1.showPopupWindow();
                break;
            case R.id.tv_approvel_person:
                // In approver mode the popup lists every approval entry, not only the travellers'
                // departments.
                departOrPerson=1;
                AirChooseDepartmentTwoPopu departMentPopu = new AirChooseDepartmentTwoPopu(this, airApprovelList,departOrPerson,tv_depart.getText().toString());
                departMentPopu.showPopupWindow();
                break;
                //发票抬头
            case R.id.tv_fapiao_taitou:
                // The invoice title comes back through onActivityResult (request 150), and the
                // address through request 250.
                Intent intent2 = new Intent(this, ExpenseAccountActivity.class);
                intent2.putExtra("type", type);
                intent2.putExtra("where", 1);
                intent2.putExtra("which", 2);
                startActivityForResult(intent2, 150);
                break;
            case  R.id.ll_hotel_address:
                Intent intent3 = new Intent(this, AddressActivity.class);
                intent3.putExtra("type", type);
                intent3.putExtra("where", 1);
                intent3.putExtra("which", 1);
                startActivityForResult(intent3, 250);
                break;
        }
    }

    /**
     * Builds the traveller ids for the policy price check and then picks one result popup or
     * submits directly. With permission, a traveller with roseType 2 is sent as 0, so ids 11 and a
     * roseType-2 guest give "11,0" once the trailing comma is cut. Without permission only the
     * user's own id is sent.
     */
    private void hotelCalcPricePost() {
        passengerUserId="";
        if (isBookPermission) {
            for (IlleglPasgerBean b :illeglPasgerBeanList)
            {
               if (b.getRoseType()==2)
               {
                   passengerUserId=passengerUserId+"0,";
               }else
               {
                   passengerUserId=passengerUserId+b.getPassgerUserId()+",";
                   LogUtils.e(passengerUserId + "hhhhhhhhhh");
               }
            }
            passengerUserId = passengerUserId.substring(0, passengerUserId.length() - 1);
        } else {
            passengerUserId = myPassgerUserId;
        }
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("EnterpriseUserID", enterpriseUserID, new boolean[0]);
        params.put("HotelCityId", hotelCityId, new boolean[0]);
        if(passengerUserId!=null)
        {
            params.put("PassgerIds", passengerUserId.toString(), new boolean[0]);
        }
        params.put("Price", unitPrice, new boolean[0]);
        params.put("Days", night, new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/Verification/HotelCalcPrice")
                .params(params)
                .execute(new StringCallback<AppResults<PublicPriceBean>>() {
                    @Override
                    public void onSuccess(AppResults<PublicPriceBean> results, Call call, Response response) {
                        if (results.getResult() == null) {
                            ToastUtils.showToast("获取价格数据为空");
                            return;
                        }
                        boolean isllegal = results.getResult().isIsIllegal();
                        boolean isapproval = results.getResult().isIsapproval();
                        boolean isCompensation = results.getResult().isIsCompensation();
                        boolean canAudit = results.getResult().isCanAudit();
                        boolean canOrder = results.getResult().isCanOrder();
                        String message = results.getResult().getMessage();
                         // Cut to an int and kept in the field, because createOrder reads it later
                         // as the top-up amount.
                         makeUpPrice = (int) results.getResult().getPrice();
                        // Decision table: if canOrder is false, popup Four. If approval is needed,
                        // popup One (params 1,3) with compensation, else popup Three, whether or
                        // not the stay breaks policy. Without approval, a violation that can be
                        // audited shows Five (2,0) or Two. A violation that cannot be audited
                        // shows One (2,0), or creates the order at once when there is no
                        // compensation. With no violation, canAudit shows Three, and otherwise the
                        // order is created at once.
                        if (canOrder) {
                            if (isapproval) {
                                if (!isllegal) {
                                    if (isCompensation){
                                        AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(HotelFillInOrderActivity.this, 1, message,makeUpPrice);
                                        popuOne.showPopupWindow();
                                        popuOne.setFirstParam(1);
                                        popuOne.setSecondParam(3);
                                    }else {
                                        AirBreakRulePopuThree popuThree = new AirBreakRulePopuThree(HotelFillInOrderActivity.this, 1, message);
                                        popuThree.showPopupWindow();
                                    }
                                } else {
                                    if (isCompensation) {
                                        AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(HotelFillInOrderActivity.this, 1, message,makeUpPrice);
                                        popuOne.showPopupWindow();
                                        popuOne.setFirstParam(1);
                                        popuOne.setSecondParam(3);
                                    } else {
                                        AirBreakRulePopuThree popuThree = new AirBreakRulePopuThree(HotelFillInOrderActivity.this, 1, message);
                                        popuThree.showPopupWindow();
                                    }
                                }
                            } else {
                                if (isllegal) {
                                    if (canAudit) {
                                        if (isCompensation) {
                                            AirBreakRulePopuFive popuFive = new AirBreakRulePopuFive(HotelFillInOrderActivity.this, 1, message,makeUpPrice);
                                            popuFive.showPopupWindow();
                                            popuFive.setFirstParam(2);
                                            popuFive.setSecondParam(0);
                                        } else {
                                            AirBreakRulePopuTwo popuTwo = new AirBreakRulePopuTwo(HotelFillInOrderActivity.this, 1, message);
                                            popuTwo.showPopupWindow();
                                        }
                                    } else {
                                        if (isCompensation) {
                                            AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(HotelFillInOrderActivity.this, 1, message,makeUpPrice);
                                            popuOne.showPopupWindow();
                                            popuOne.setFirstParam(2);
                                            popuOne.setSecondParam(0);
                                        } else {
                                            // Creates the order directly as violation type 1 with
                                            // audit 2, which createOrder sends on the payment
                                            // path.
                                            createOrder(1, 2,0);
                                        }
                                    }
                                } else {
                                    if (canAudit) {
                                        AirBreakRulePopuThree popuThree = new AirBreakRulePopuThree(HotelFillInOrderActivity.this, 1, message);
                                        popuThree.showPopupWindow();
                                    } else {
                                        createOrder(1, 2,0);
                                    }
                                }
                            }
                        } else {
                            AirBreakRulePopuFour four = new AirBreakRulePopuFour(HotelFillInOrderActivity.this, message, 1);
                            four.showPopupWindow();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Creates a business order that goes straight to payment. The reply is parsed by hand into
     * AddOrderBean. Ack 1 with an order number other than "0" opens payment. Ack 1 with "0" shows
     * the server message. A failed ack with number "1" opens AirMoneyLackPopu. Every other case
     * shows the message.
     */
    private void addPublicOrderPost(String param, int violationType, int violationAudit) {
        // This local dialog hides the field of the same name, so this request's spinner is
        // separate from the shared one.
        DialogUtils dialogU = new DialogUtils();
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/OrderHotel/AddPublicHotelOrderDetail")
                .upJson(param)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        dialogU.dismissDialog();
                        Gson gson = new Gson();
                        AddOrderBean addOrderBean = gson.fromJson(s, AddOrderBean.class);
                        String msg = addOrderBean.getResponseStatus().getMessage();
                        int code = addOrderBean.getResponseStatus().getAck();//1 success
                        if (addOrderBean.getResult() != null) {//为空是没有订单号
                            orderNumber = addOrderBean.getResult().getOrderNumber();
                            if (code == 1) {
                                if (!orderNumber.equals("0")) {
                                    successAndStart(orderNumber);
                                } else {
                                    ToastUtils.showToast(addOrderBean.getResponseStatus().getMessage());
                                }
                            } else if (orderNumber.equals("1")) {
                                AirMoneyLackPopu airLackPopu = new AirMoneyLackPopu(HotelFillInOrderActivity.this, violationType, violationAudit, 1, msg);
                                airLackPopu.showPopupWindow();
                            } else {
                                ToastUtils.showToast(addOrderBean.getResponseStatus().getMessage());
                            }
                        } else {
                            ToastUtils.showToast(addOrderBean.getResponseStatus().getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        ToastUtils.showToast("创单失败");
                    }
                });
    }

    /**
     * Builds and sends the business order model. The violation arguments decide which endpoint
     * handler gets it, and makeUpPrice is reset to 0 for type 1 with audit 1 or 2 and check 0.
     */
    public void createOrder(int violationType, int violationAudit, int ViolationCheck) {
        if (violationType == 1 && violationAudit == 1 && ViolationCheck == 0) {
            makeUpPrice = 0;
        }
        if (violationType == 1 && violationAudit == 2 && ViolationCheck == 0) {
            makeUpPrice = 0;
        }

        orderLink = ed_orderLink.getText().toString();
        phone = ed_phone.getText().toString();
        String tripPurpose = ed_tripPurpose.getText().toString();
        String email = MyApplication.getMyApplication().getEmail();
        // Recomputed from scratch: the order counts as breaking policy if at least one traveller
        // is flagged.
        Illegal = false;
        for (IlleglPasgerBean b : illeglPasgerBeanList) {
            if (b.isIsIllegal()) {
                Illegal = true;
            }
        }
        // The total is parsed back from the price label, so the label must hold a plain integer,
        // as changePrice and the switch handlers write it. The constructor is positional, so the
        // argument order must not change.
        hotelPublicMode = new HotelInfoPublicRequestModel(examineUserId,examineDepartment,examinatinName,tripPurpose,Illegal, reasons, enterpriseUserId, productId, checkInTime, checkOutTime, passengerModelList, 1,
                orderLink, phone, email, bookinguserId, bookNumber, Integer.parseInt(reservation_price.getText().toString()), token, hotelId, hotelName, hotelRoomId, hotelRoomName, breakFast,
                0, cityId, "成都", "china", "sichuan", 0, 0, SupplierId, bedType,"", productName, ratePlanCategory, userName, address, violationType, violationAudit,
                ViolationCheck, unitPrice, makeUpPrice, reasonDetail, "TMC Android", empId, agentId,CostCenterId,CenterType,CancelNotice,roomDetailBean.getLastCancelTime());
        LogUtils.e("hhhhhhhhhhhhh" + passengerModelList.size());
        Gson gson = new Gson();
        String param = gson.toJson(hotelPublicMode);
        // Type 1 with audit 2, and types 2, 3 and 4, go to the payment path. Type 1 with any other
        // audit goes to the approval path. Any other type sends nothing.
        if (violationType == 1) {
            if (violationAudit == 2) {
                addPublicOrderPost(param, violationType, violationAudit);
            } else {
                goToApprovelOrderPost(param,violationType,violationAudit);
            }
        } else if (violationType == 2 || violationType == 3 || violationType == 4) {
            addPublicOrderPost(param, violationType, violationAudit);
        }
    }

    /**
     * Posts to the same endpoint as addPublicOrderPost. A successful order opens the approval list
     * (where 2) instead of payment, and failures show a fixed failure toast in place of the server
     * text.
     */
    private void goToApprovelOrderPost(String param, int violationType, int violationAudit) {
        DialogUtils dialogU = new DialogUtils();
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/OrderHotel/AddPublicHotelOrderDetail")
                .upJson(param)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        dialogU.dismissDialog();
                        Gson gson = new Gson();
                        AddOrderBean orderBean = gson.fromJson(s, AddOrderBean.class);
                        int code = orderBean.getResponseStatus().getAck();
                        // A null result means no order number, so only the server message is
                        // shown.
                        if (orderBean.getResult() == null) {
                            ToastUtils.showToast(orderBean.getResponseStatus().getMessage());
                            return;
                        }
                        orderNumber = orderBean.getResult().getOrderNumber();
                        String msg = orderBean.getResponseStatus().getMessage();
                        if (code == 1) {
                            if (!orderNumber.equals("0")) {
                                intent = new Intent(HotelFillInOrderActivity.this, IApprovelActivity.class);
                                intent.putExtra("where", 2);
                                intent.putExtra("payFlag", true);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("创单失败");
                            }
                        } else if (orderNumber.equals("1")) {
                            //余额不足
                            AirMoneyLackPopu airLackPopu = new AirMoneyLackPopu(HotelFillInOrderActivity.this, violationType, violationAudit, 1, msg);
                            airLackPopu.showPopupWindow();
                        } else {
                            ToastUtils.showToast("创单失败");
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast("创单失败");
                        dialogU.dismissDialog();
                    }
                });
    }

    /**
     * Uses the same extras as the private-order launch in addOrderPost, so the payment screen
     * treats both paths the same.
     */
    private void successAndStart(String orderNumber) {
        intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("where", 1);
        intent.putExtra("payFlag", true);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * Checks the rules in order and shows a toast only for the first one that fails: travellers,
     * contact name, phone, rooms equal to travellers, phone length, then invoice address and title
     * while the switch is on. For example, two rooms with one traveller stop at the room-count
     * rule.
     */
    private boolean checking() {
        boolean isPass = true;
        if(selectEBList==null)
        {
            ToastUtils.showToast("您还没有添加乘客");
            isPass=false;
        }
        else if (TextUtils.isEmpty(ed_orderLink.getText())) {
            ToastUtils.showToast("您还未填写联系人");
            isPass = false;
        } else if (TextUtils.isEmpty(ed_phone.getText())) {
            ToastUtils.showToast("您还未输入手机号码");
            isPass = false;
        } else if (illeglPasgerBeanList.size() != bookNumber) {
            ToastUtils.showToast("房间数必须和人数对应");
            isPass = false;
        } else if (ed_phone.getText().length() < 11) {
            ToastUtils.showToast("请输入正确的手机号码");
            isPass = false;
        } else if (deliveryAddressId == 0 && isOpen == true) {
            ToastUtils.showToast("请选择发票地址");
            isPass = false;
        } else if (billInfoId == 0 && isOpen == true) {
            ToastUtils.showToast("请选择发票抬头");
            isPass = false;
        }
        return isPass;
    }

    /**
     * Results other than RESULT_OK are ignored. The title and address screens pass their choice
     * through the application object, not the Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //添加乘客
                    selectEBList.clear();
                    getIlleglPasgerPost();
                    break;
                case 150:
                    ExpenseBean expenseBean = MyApplication.getMyApplication().getExpenseBean();
                    if (expenseBean != null) {
                        tv_choose_taitou.setText(expenseBean.getTitle());
                        billInfoId = expenseBean.getBillId();
                    }
                    break;
                case 250:
                    AddressListBean addressListBean = MyApplication.getMyApplication().getAddressBean();
                    if (addressListBean != null) {
                        tv_fapiao_name.setVisibility(View.VISIBLE);
                        tv_fapiao_name.setText(addressListBean.getAddressee());
                        deliveryAddressId = addressListBean.getAddressId();
                        tv_choose_address.setText(addressListBean.getProvince()+addressListBean.getCity()+addressListBean.getDistrict()+addressListBean.getAddress());
                        tv_fapiao_phone.setVisibility(View.VISIBLE);
                        tv_fapiao_phone.setText(addressListBean.getMobile());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Takes the newly picked employees from the application, and the count must equal the rooms
     * still free. With bookNumber 3 and one traveller already listed, exactly 2 must be picked.
     * Otherwise the picks are dropped. A matching set is sent for a violation check, and the
     * result is appended to the existing travellers.
     */
    private void getIlleglPasgerPost() {
        List<EmployeesBean> allBeanList = MyApplication.getMyApplication().employeesAllBeanList;
        List<EmployeesBean> currentBeanList = MyApplication.getMyApplication().getEmployeesBeanList();
        Log.e("nanke", "all:" + allBeanList);
        Log.e("nanke", "curr:" + currentBeanList);
        Log.e("nanke", "sel:" + selectEBList);
        selectEBList.clear();
        selectEBList.addAll(currentBeanList);
        if (selectEBList.size() !=  (bookNumber-illeglPasgerBeanList.size())) {
            ToastUtils.showToast("入住人数与房间数不一致");
            // Takes the rejected picks out of the all-selected list so they are not treated as
            // already chosen the next time.
            MyApplication.getMyApplication().employeesAllBeanList.removeAll(selectEBList);
            selectEBList.clear();
        }
        else {
            // Price is sent as the room's raw price text, not the truncated unitPrice.
            hotelIlleglCheckModel = new HotelIlleglCheckModel(enterpriseUserID, productId, String.valueOf(roomDetailBean.getPrice()),checkInTime,cityId, bookinguserId, token, selectEBList);
            LogUtils.e("nan", "1:" + selectEBList.toString());
            String params = new Gson().toJson(hotelIlleglCheckModel);
            dialogU.showDialog(this);
            OkGo.post("http://203.0.113.10:8090/api/MyFrequentPassenger/GetIlleglFrequentPsgerForHotel")
                    .upJson(params)
                    .execute(new StringCallback<AppResults<List<IlleglPasgerBean>>>() {
                        @Override
                        public void onSuccess(AppResults<List<IlleglPasgerBean>> results, Call call, Response response) {
                            dialogU.dismissDialog();
                            if (results.getResult() != null) {
                                // Appends, so earlier travellers stay. Only the new results go on
                                // to addPublicPersonModelForRequest.
                                illeglPasgerBeanList.addAll(results.getResult());
                                isFirstHttp = false;

                                // In self-only mode the adapter is rebuilt with its own row layout
                                // and a normal layout manager.
                                if (isMy) {
                                    airPersonAdapter = new ExpenseAssigmentAdapter(R.layout.item_travel_info_myself, illeglPasgerBeanList, type, 1, isMy);
                                    recycler.setAdapter(airPersonAdapter);
                                    recycler.setLayoutManager(new LinearLayoutManager(HotelFillInOrderActivity.this));
                                    recycler.setNestedScrollingEnabled(false);
                                }
                                illeglPasgerAdapter.notifyDataSetChanged();
                                airPersonAdapter.notifyDataSetChanged();
                                // Runs after the list grows so that the total shown matches the
                                // new traveller count.
                                changePrice();
                                addPublicPersonModelForRequest(results.getResult());
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            dialogU.dismissDialog();
                            ToastUtils.showToast("抱歉，网络或服务器异常");
                        }
                    });
        }
    }

    List<IlleglPasgerBean.OrderCostCenterBean> allOederCostBeanList = new ArrayList<>();
    private String enterpriseUserID = MyApplication.getMyApplication().getEnterpriseUserId();

    /**
     * For each returned traveller this adds the cost centers, sets isIllegalNew if needed, and
     * works out cost center, document type and id. On the business path it also refreshes the
     * approval block and appends a PassengerModel, keeping passengerModelList in the same order as
     * illeglPasgerBeanList. Afterwards it fetches the violation reasons for the flagged
     * travellers.
     */
    private void addPublicPersonModelForRequest(List<IlleglPasgerBean> results) {
        for (int i = 0; i < results.size(); i++) {
            IlleglPasgerBean illeglPasgerBean = results.get(i);
            allOederCostBeanList.addAll(illeglPasgerBean.getOrderCostCenter());
            Illegal = illeglPasgerBean.isIsIllegal();
            if (Illegal == true)
            {
                isIllegalNew=true;
            }
            String costCenterId = "";
            String costCenterName = "";
          IlleglPasgerBean.OrderCostCenterBean selCostBean =  illeglPasgerBean.getSelectOrderCostCenter();
            if (selCostBean != null) {
                // The += turns the numeric id into text, so a cost center of 57 becomes "57". With
                // no cost center at all, both values stay empty strings.
                costCenterId += selCostBean.getCostCenterId();
                costCenterName = selCostBean.getName();
            } else {
                if (illeglPasgerBean.getOrderCostCenter().size() > 0) {
                    costCenterId += illeglPasgerBean.getOrderCostCenter().get(0).getCostCenterId();
                    costCenterName = illeglPasgerBean.getOrderCostCenter().get(0).getName();
                }
            }
            String psgerName = illeglPasgerBean.getPsgerName();
            privatePasgerName = privatePasgerName + illeglPasgerBean.getPsgerName() + ",";
            int psgerType = illeglPasgerBean.getPsgerType();
            String number = illeglPasgerBean.getCardID();
            String mobile = illeglPasgerBean.getPhone();
            String cardNameList = illeglPasgerBean.getCardType();
            // The card type text must be a whole number, or parseInt throws while the travellers
            // are being added.
            int doumentType = Integer.parseInt(illeglPasgerBean.getCardType());
            String PassgerBreakRuleReason = illeglPasgerBean.getMessage();
            String passgerId ;
            // Only roseType 1 travellers carry their real id and set isNeedShenpi; all others are
            // sent with id "0".
            if(illeglPasgerBean.getRoseType()==1)
            {
                passgerId = illeglPasgerBean.getPassgerUserId();
                isNeedShenpi = true;
            }
            else
            {
                passgerId = "0";
            }
            violationType=illeglPasgerBean.getViolationType();
            String typeString = illeglPasgerBean.getTypeString();
            if (type == 0) {
                // isApprovel scans the whole list, so this check, and possibly the approval
                // request, runs once for each newly added traveller.
                if (isApprovel(illeglPasgerBeanList)) {
                    ll_approvel.setVisibility(View.VISIBLE);
                    expenseAssigmentPost(allOederCostBeanList);
                }
                else
                {
                    ll_approvel.setVisibility(View.GONE);
                    examinatinName="";
                    examineUserId = "";
                    examineDepartment = 0;
                    CostCenterId =0;
                    CenterType =0;
                }
                passengerPublicModel = new PassengerModel(psgerName, doumentType, number, mobile, psgerType, costCenterId, cardNameList, passgerId, number, Illegal, costCenterName, PassgerBreakRuleReason);
                passengerModelList.add(passengerPublicModel);
                Log.e("nanke添加人数", "3:"+passengerModelList.size());
            }
            else
            {
                ll_approvel.setVisibility(View.GONE);
            }
        }
        if (type == 0) {
            getBrokeRulePost(getTypeString());
        }
    }

    //判断是否需审批
    private boolean isApprovel(List<IlleglPasgerBean> illegalBeanList) {
       // Scans in list order and stops at the first entry with ViolationType 1, or with type 2 and
       // IsIllegal set. Type 0 and other values do not end the scan. So [0, 2 not illegal] gives
       // false, [0, 1] gives true, and an empty list gives false.
       boolean isApprovel=false;
        for (IlleglPasgerBean item:illegalBeanList) {
            if (item.ViolationType==0)
            {
               isApprovel = false;
            } else if (item.ViolationType==1) {
               isApprovel = true;
               break;
            } else if (item.ViolationType==2&&item.IsIllegal==true) {
               isApprovel = true;
               break;
            }
        }
        return isApprovel;
    }

    /**
     * For example, checkPrice 280 and two rooms show 560. A private booking with the invoice on
     * shows 570.
     */
    private void changePrice() {
        if (type == 0) {
            reservation_price.setText((checkPrice*bookNumber) + "");
        } else {
            if (isOpen) {
                reservation_price.setText((checkPrice*bookNumber +serviceCharge) + "");
            } else {
                reservation_price.setText((checkPrice*bookNumber) + "");
            }
        }
    }

    //违规原因
    private void getBrokeRulePost(String typeString) {
        // Kind 1 and the joined violation type strings of the flagged travellers pick the reasons
        // to show.
        HttpParams param = new HttpParams();
        param.put("UserId", userId, new boolean[0]);
        param.put("Token", token, new boolean[0]);
        param.put("Kind", 1, new boolean[0]);
        param.put("TypeString", typeString, new boolean[0]);
        param.put("EnterpriseUserId", enterpriseUserId, new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/BreakRuleReason/SerachReasonByCommpanyId")
                .params(param)
                .execute(new StringCallback<AppResults<List<BreakRuleBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<BreakRuleBean>> results, Call call, Response response) {
                        // The block shows only on a business booking where a flagged traveller has
                        // been seen.
                        if(isIllegalNew&&type!=1)
                        {
                            ll_weigui.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ll_weigui.setVisibility(View.GONE);
                        }
                        // The list is replaced, so any reasons typed earlier are dropped and must
                        // be entered again.
                        breakRuleList.clear();
                        breakRuleList.addAll(results.getResult());
                        breakAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                    }
                });
    }

    /**
     * Sends the travellers' cost centers to get approval entries. A non-empty reply replaces
     * airApprovelList and sets the first entry as the department and its first examiner as the
     * approver. A null or empty reply leaves the earlier choice in place.
     */
    public void expenseAssigmentPost(List<IlleglPasgerBean.OrderCostCenterBean> allOederCostBeanList) {
        String param = new Gson().toJson(allOederCostBeanList);
        OkGo.post("http://203.0.113.10:8090/api/Examine/ApprovalAssignment")
                .upJson(param)
                .execute(new StringCallback<AppResults<List<ApprovelBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<ApprovelBean>> appResults, Call call, Response response) {
                        if (appResults.getResult() != null&&appResults.getResult().size()>0) {
                            airApprovelList.clear();
                            airApprovelList.addAll(appResults.getResult());
                            tv_depart.setText(airApprovelList.get(0).getName());
                            // If the first entry has no examiners, only the department label
                            // changes and the stored approver fields stay as they were.
                            if ( airApprovelList.get(0).getListExaminatinPassger().size()>0)
                                {
                                    examineDepartment = airApprovelList.get(0).getListExaminatinPassger().get(0).getCostCenterId();
                                    examineUserId = airApprovelList.get(0).getListExaminatinPassger().get(0).getExaminatinUserID();
                                    examinatinName = airApprovelList.get(0).getListExaminatinPassger().get(0).getExaminatinName();
                                    tv_approvel_person.setText(airApprovelList.get(0).getListExaminatinPassger().get(0).getExaminatinName());
                                    CostCenterId = airApprovelList.get(0).getListExaminatinPassger().get(0).getCostCenterId();
                                    CenterType = airApprovelList.get(0).getCenterType();
                             }
                        }
                    }
                });
    }
    /**
     * 0 means the shared picker is choosing a department, and 1 means an approver; onClick sets it
     * just before the popup opens.
     */
    private int departOrPerson;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ApprovelBean.ListExaminatinPassgerBean passgerBean) {
        examineDepartment = passgerBean.getCostCenterId();
        departMentName = passgerBean.getName();
        examinatinName = passgerBean.getExaminatinName();
        examineUserId = passgerBean.getExaminatinUserID();
        CostCenterId = passgerBean.getCostCenterId();
        CenterType = passgerBean.getCenterType();
        if(departOrPerson==0)
        {
            if(!departMentName.equals(tv_depart.getText().toString()))
            {
                for (int a=0;a<airApprovelList.size();a++)
                {
                    if (departMentName.equals(airApprovelList.get(a).getName())) {
                        tv_approvel_person.setText(airApprovelList.get(a).getListExaminatinPassger().get(0).getExaminatinName());
                        break;
                    }
                }
            }
            tv_depart.setText(departMentName);
            }
            else {
        tv_approvel_person.setText(examinatinName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PopuRoomEvent event) {
        bookNumber = event.getRoomNum();
        bookNumberS = event.getRoomNumber();
        tv_choose_room.setText(bookNumberS);

        if (isOpen) {
            reservation_price.setText((checkPrice*bookNumber +serviceCharge) + "");
        } else {
            reservation_price.setText((checkPrice*bookNumber) + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String Reason2) {
            breakRuleList.get(reasonPos).setReason2(Reason2);
            breakAdapter.notifyDataSetChanged();
            setIllegalReason();
    }

    /**
     * Only rules that have a reason are included. For rules A = "late" and B = none, reasons
     * becomes "late@" and reasonDetail becomes "A@", then the fixed label, then "late@";
     * createOrder sends both.
     */
    private void setIllegalReason() {
        StringBuffer stringBuffer = new StringBuffer("");
        StringBuffer stringBuffer2 = new StringBuffer("");
        for (BreakRuleBean bean : breakRuleList) {
            String s = bean.getReason2();
            if (s != null) {
                stringBuffer.append(s).append("@");
                stringBuffer2.append(bean.getName()).append("@违规原因：").append(s).append("@");
            }
        }
        reasonDetail = stringBuffer2.toString();
        reasons = stringBuffer.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(IlleglPasgerBean bean) {
        // 下单用的乘客成本中心随选择更新
        PassengerModel model = passengerModelList.get(illeglPasgerBeanList.indexOf(bean));
        model.setCostCenterId(bean.getSelectOrderCostCenter().getCostCenterId() + "");
        model.setCostCenterName(bean.getSelectOrderCostCenter().getName());
        airPersonAdapter.notifyDataSetChanged();
        // The cost-center change can leave the current department with no traveller using it, so
        // the approver is checked again.
        changShenPi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AffiliationBean bean) {
        LogUtils.e(bean);
        boolean isNew = true;
        for (int i = 0; i < affList.size(); i++) {
            if (bean.i == affList.get(i).i) {
                affList.get(i).item = bean.item;
                isNew = false;
            }
        }
        if (isNew) {
            affList.add(new AffiliationBean(bean.i, bean.item));
        }
        LogUtils.e(affList);
        illeglPasgerBeanList.get(bean.i).setDepartMent(bean.item);
        // The row refreshed is the one last tapped for a department (departmentPos).
        airPersonAdapter.notifyItemChanged(departmentPos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(TraDeleteEvent sb) {
        LogUtils.e(sb.getPosition() + " getPositiongetPosition");

        for (int i=0;i<selectEBList.size();i++)
        {
            if (illeglPasgerBeanList.get(sb.getPosition()).getPassgerUserId().equals(selectEBList.get(i).getPassgerUserId())) {
                selectEBList.remove(i);
            }
        }
        for (int i=0;i<MyApplication.getMyApplication().employeesAllBeanList.size();i++)
        {
            if (illeglPasgerBeanList.get(sb.getPosition()).getPassgerUserId().equals(MyApplication.getMyApplication().employeesAllBeanList.get(i).getPassgerUserId())) {
                MyApplication.getMyApplication().employeesAllBeanList.remove(i);
            }
        }
        // The removal happens after the id matches above, because those comparisons read this
        // entry.
        IlleglPasgerBean illeglPasgerBean=illeglPasgerBeanList.remove(sb.getPosition());
        if(type == 0&&sb.getPosition()<passengerModelList.size())
        {
            passengerModelList.remove(sb.getPosition());
            allOederCostBeanList.clear();
        }
        else {

            String delName=illeglPasgerBean.getPsgerName();
            // For example, removing Wang from "Li,Wang," leaves "Li,".
            privatePasgerName =privatePasgerName.replace(delName+",","");
        }

        airPersonAdapter.notifyDataSetChanged();
        illeglPasgerAdapter.notifyDataSetChanged();
        if (type == 0) {
            String typeString = getTypeString();
            // With no flagged traveller left, the block is hidden and no reasons are fetched.
            if (typeString.equals("")) {
                ll_weigui.setVisibility(View.GONE);
            } else {
                ll_weigui.setVisibility(View.VISIBLE);
                getBrokeRulePost(typeString);
            }
            refreshDepartmentData();
           // Rebuilt from the remaining travellers so that the approval request sends only their
           // cost centers.
           allOederCostBeanList.clear();
            for (int i=0;i<illeglPasgerBeanList.size();i++)
            {
                allOederCostBeanList.addAll(illeglPasgerBeanList.get(i).getOrderCostCenter());
            }
            if (isApprovel(illeglPasgerBeanList)) {
                expenseAssigmentPost( allOederCostBeanList);
            }
        }
        changePrice();
    }

    /**
     * Joins, without separators, the type strings of the flagged travellers only; it returns an
     * empty string when none is flagged.
     */
    private String getTypeString() {
        StringBuffer typeString = new StringBuffer("");
        for (IlleglPasgerBean bean : illeglPasgerBeanList) {
            if (bean.isIsIllegal()) {
                typeString.append(bean.getTypeString());
            }
        }
        return typeString.toString();
    }

    /**
     * While travellers remain and approval applies, the first traveller's cost center becomes the
     * department and is kept in the view tag for refreshApproverData. Otherwise the approval block
     * is hidden and the approver fields are reset.
     */
    private void refreshDepartmentData() {
        if (illeglPasgerBeanList.size() > 0 && isApprovel(illeglPasgerBeanList)) {
            List<IlleglPasgerBean.OrderCostCenterBean> selList = getSelDepartmentList();
            tv_depart.setText(selList.get(0).getName());
            tv_depart.setTag(selList.get(0));
            refreshApproverData();
        } else {
            ll_approvel.setVisibility(View.GONE);
            tv_depart.setText("");
            tv_depart.setTag(null);
            tv_approvel_person.setText("");
            tv_approvel_person.setTag(null);
            examinatinName = "";
            examineUserId = "";
            CostCenterId =0;
            CenterType = 0;
        }
    }

    /**
     * Gives one cost center per traveller, in list order: the selected one, or else the first.
     * Each traveller therefore needs at least one cost center, or get(0) throws.
     */
    private List<IlleglPasgerBean.OrderCostCenterBean> getSelDepartmentList() {
        List<IlleglPasgerBean.OrderCostCenterBean> selBeans = new ArrayList<>();
        for (IlleglPasgerBean bean : illeglPasgerBeanList) {
            if (bean.getSelectOrderCostCenter() != null) {
                selBeans.add(bean.getSelectOrderCostCenter());
            } else {
                selBeans.add(bean.getOrderCostCenter().get(0));
            }
        }
        return selBeans;
    }

    /**
     * Matches by cost center id, not name. There is no break, so if several entries match, the
     * last one sets the approver label and tag.
     */
    private void refreshApproverData() {
        if (tv_depart.getTag() != null) {
            IlleglPasgerBean.OrderCostCenterBean bean = (IlleglPasgerBean.OrderCostCenterBean)tv_depart.getTag();
            for (ApprovelBean approvelBean : airApprovelList) {
                if (approvelBean.getCostCenterId() == bean.getCostCenterId()) {
                    tv_approvel_person.setTag(approvelBean.getListExaminatinPassger().get(0));
                    tv_approvel_person.setText(approvelBean.getListExaminatinPassger().get(0).getExaminatinName());
                }
            }
        }
    }

    //判断是否更换审批
    private void changShenPi() {
        // Keeps the current department if any traveller's cost center still has that name.
        // Otherwise it switches to the first traveller's cost center and its first examiner, and
        // updates the stored approver. For example, department "Sales" with travellers now on
        // "R&D" and "Ops" moves to "R&D".
        boolean isChangShenPi = false;
        List<IlleglPasgerBean.OrderCostCenterBean> selList = getSelDepartmentList();
        for (int i = 0; i < illeglPasgerBeanList.size(); i++) {
            if (selList.get(i).getName().equals(tv_depart.getText().toString())) {
                isChangShenPi = true;
                break;
            }
        }
        if (isChangShenPi == false&&illeglPasgerBeanList.size()>0) {
            tv_depart.setText(selList.get(0).getName());
            for (int a=0;a<airApprovelList.size();a++)
            {
                if (selList.get(0).getName().equals(airApprovelList.get(a).getName())) {
                    tv_approvel_person.setText(airApprovelList.get(a).getListExaminatinPassger().get(0).getExaminatinName());
                    examinatinName = airApprovelList.get(a).getListExaminatinPassger().get(0).getExaminatinName();
                    examineUserId = airApprovelList.get(a).getListExaminatinPassger().get(0).getExaminatinUserID();
                    CostCenterId =airApprovelList.get(a).getListExaminatinPassger().get(0).getCostCenterId() ;
                    CenterType = airApprovelList.get(a).getListExaminatinPassger().get(0).getCenterType();
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the application-wide lists leaves no selection from this order for the next
        // screen that reads them.
        EventBus.getDefault().unregister(this);
        MyApplication.getMyApplication().employeesAllBeanList.clear();
        MyApplication.getMyApplication().getEmployeesBeanList().clear();
        selectEBList.clear();
    }
}
