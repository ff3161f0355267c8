/*
 * Drives the train order form: it takes the chosen train and seat class from the launching intent,
 * lets the user pick seat class, travellers, insurance, invoice and mailing address, keeps a
 * running total, and submits either a private or a public (business) order. The type extra picks
 * the path. For 0 it runs a permission check, a per-traveller violation and cost-center lookup, an
 * approver lookup and a price verification before creating the public order; for 1 it loads a
 * default address and posts the private order at once. Traveller picks are shared with the
 * traveller picker through MyApplication.travellerClick and kept in step with travellerItemList,
 * and row removal arrives as a RemoveTraveller EventBus event. The chosen department and approver
 * live as view tags on two TextViews and are read back when the public order body is built.
 */
package com.zenrirel.tjgl.order.train_order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.home.seek.air.been.PermissionBean;
import com.zenrirel.tjgl.home.seek.train.bean.SeatInfos;
import com.zenrirel.tjgl.home.seek.train.bean.TrainInfo;
import com.zenrirel.tjgl.mine.approvel.activity.IApprovelActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.AddressActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.TravellerActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.AddressListBean;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.adapter.BreakRuleAdapter;
import com.zenrirel.tjgl.order.bean.AddOrderBean;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.bean.PassengerModel;
import com.zenrirel.tjgl.order.bean.PublicPriceBean;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuFive;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuFour;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuOne;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuThree;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuTwo;
import com.zenrirel.tjgl.order.popu.AirMoneyLackPopu;
import com.zenrirel.tjgl.order.train_order.adapter.TrainBreakAdapter;
import com.zenrirel.tjgl.order.train_order.adapter.TrainTicketAdapter;
import com.zenrirel.tjgl.order.train_order.adapter.TrainTravellerAdapter;
import com.zenrirel.tjgl.order.train_order.bean.TrainBaoxianItem;
import com.zenrirel.tjgl.order.train_order.bean.TrainTicketItem;
import com.zenrirel.tjgl.order.train_order.bean.TrainTravellerItem;
import com.zenrirel.tjgl.order.train_order.bean.post.AccountsBean;
import com.zenrirel.tjgl.order.train_order.bean.post.InsuranceProduct;
import com.zenrirel.tjgl.order.train_order.bean.post.RemoveTraveller;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.tool.FullyGridLayoutManager;
import com.zenrirel.tjgl.tool.FullyLinearLayoutManager;
import com.zenrirel.tjgl.tools.Site;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initView reads trainInfo, positionS and type, which beforeInitView takes from the intent, so it
 * has to run after beforeInitView; initData also branches on type.
 */
public class TrainOrderActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: 101 is the insurance
     * picker, 100 the traveller picker and 102 the address picker.
     */
    private static final int BAOXIAN = 101;
    private static final int TIANJIALVKE = 100;
    private static final int DIZHI = 102;
    private ApproverPopup mApproverPopup;
    private DepartmentPopup mDepartmentPopup;
    private RecyclerView item_train_order_ticket_re;
    private RecyclerView item_train_order_traveller_re;
    private RecyclerView item_train_order_break_re;
    private RecyclerView item_train_order_explanation_re;
    private Intent intent;
    private LinearLayout train_order_particulars;
    private LinearLayout train_order_next;
    private LinearLayout train_baoxian_intent;
    private LinearLayout train_order_dizyhi;
    private TextView train_order_addperson;
    private LinearLayout train_order_fapiao;
    private SwitchView switchView;
    private TextView activity_train_department;
    private TextView title_approver_people;
    private LinearLayout train_order_fapiao_nei;
    private LinearLayout train_all_lyout;
    private ScrollView train_scrollview;
    private LinearLayout train_order_shenpi;
    private LinearLayout train_order_weigui;
    private TextView train_baoxian_text;
    private TextView train_ed_name;
    private TextView train_ed_phone;
    private TextView train_order_address;
    private RelativeLayout rl_need_fapiao;
    private TextView tv_reason;
    private TextView tv_train_type;
    private TextView tv_wupu;

    private TextView train_order_title;
    private TextView train_order_scity;
    private TextView train_order_ecity;
    private TextView train_order_stime;
    private TextView train_order_etime;
    private TextView train_order_number;
    private TextView train_order_timelong;
    private TextView train_order_price;
    private TextView train_price;

    /**
     * Approver groups returned per cost center by expenseAssigmentPost; searched by cost-center id
     * whenever a department is chosen or the approver list is opened.
     */
    List<ApprovelBean> trainApprovelList = new ArrayList<>();

    /**
     * Index of the seat class picked on the previous screen; it preselects the ticket cell and
     * gives the first ticket price and seat type.
     */
    private int positionS;

    private TrainInfo trainInfo;
    private int type;//0公  1私
    /**
     * Set when a public-order user may book only for themselves; the add button is then hidden and
     * the traveller list is rebound with the self-only row layout after verification.
     */
    private boolean isMy;
    /**
     * Session values are read once when the activity object is built; isBookPermission is later
     * overwritten by the result of checkPermissionPost.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private boolean isBookPermission = MyApplication.getMyApplication().isBookPermission();
    private String agentId = MyApplication.getMyApplication().getAgentId();
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();

    private EditText ed_tripPurpose;

    private String billList = "";//发票状态
    private String detail = "";//发票详情
    private String billInfoId;
    /**
     * Seats left in the selected class; it caps how many travellers the picker result may add and
     * is checked again in checking() before submitting.
     */
    private int seatNum;//剩余票数
    private List<TrainTicketItem> ticketItemList = new ArrayList<>();
    private TrainTicketAdapter ticketAdapter = new TrainTicketAdapter(R.layout.item_train_ticket, ticketItemList);

    private List<TrainTravellerItem> travellerItemList = new ArrayList<>();
    /**
     * isMy is still false when this field initializer runs, so this adapter starts with the
     * regular row layout; the self layout comes from a new adapter set in
     * getIlleglFrequentPsgerForTrain.
     */
    private TrainTravellerAdapter travellerAdapter = new TrainTravellerAdapter(R.layout.item_travel_info2, travellerItemList, isMy);

    /**
     * Shares travellerItemList with travellerAdapter, so the violation grid shows the same
     * traveller objects, including the IsIllegal flags written by verification.
     */
    private TrainBreakAdapter breakPassengerAdapter = new TrainBreakAdapter(R.layout.item_weigui_person_2, travellerItemList);
    List<BreakRuleBean> breakRuleList = new ArrayList<>();
    /**
     * Bound to breakRuleList, which getTrainIlleglReason refills in place so this adapter only
     * needs a notify.
     */
    private BreakRuleAdapter breakUpReasonAdapter = new BreakRuleAdapter(R.layout.item_air_break_rule2, breakRuleList);

    /**
     * baoxianItemList holds every insurance product offered, baoxianList only those whose
     * IsDefault flag marks them as chosen; the price, the summary popup and the order bodies use
     * baoxianList.
     */
    private ArrayList<TrainBaoxianItem> baoxianItemList = new ArrayList<>();
    private ArrayList<TrainBaoxianItem> baoxianList = new ArrayList<>();


    /**
     * Grid managers give five ticket columns and four violation-person columns; all four lists sit
     * inside the ScrollView with nested scrolling switched off.
     */
    private FullyGridLayoutManager gridLayoutManager5 = new FullyGridLayoutManager(this, 5);
    private FullyGridLayoutManager gridLayoutManager4 = new FullyGridLayoutManager(this, 4);
    private FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(this);
    private FullyLinearLayoutManager linearLayoutManager3 = new FullyLinearLayoutManager(this);

    private List<InsuranceProduct> insuranceProductList = new ArrayList<>();
    private List<PassengerModel> passengerModelList = new ArrayList<>();

    private AccountsBean accountsBean;

    /**
     * Mailing address for the invoice; 0 means none chosen and makes checking() refuse to submit
     * while the invoice switch is on.
     */
    private int deliveryAddressId;
    private String addressee = "";
    private String phone = "";
    /**
     * Invoice switch state; it makes an address required and decides whether deliveryAddressId or
     * 0 is sent with a private order.
     */
    private boolean isSwitch;

    /**
     * Price parts combined by allPrice(): ticket and insurance are per traveller, the invoice fee
     * is charged once per order.
     */
    private String seatType = "";
    private double TicketPrice = 0;
    private double BaoXianPrice = 0;
    private double BillPrice = 0;
    /**
     * Built from the rule name and the chosen reason in showIllegalReasonPopup; only the latest
     * choice is kept and it is sent with the public order.
     */
    private String reasonDetail = "";
    private String breakRuleReason = "";
    private String expenseAscription = "";

    /**
     * PassgerUserId of the current user, sent as PassengerIds in price verification when the user
     * lacks booking permission.
     */
    private String myPassgerUserId = "";

    /**
     * Latest per-traveller verification result; its size feeds the order summary popup and its
     * RoseType and PassgerUserId build PassengerIds.
     */
    private List<IlleglPasgerBean> illeglPasgerBeanList = new ArrayList<>();
    DialogUtils dialogU = new DialogUtils();

    /**
     * Popups are created on first use and reused afterwards.
     */
    private CostListPopup costListPopup;
    private String arriveStation;
    private String fromStation;
    private String trainType;
    private String departDate;
    private SeatInfos ticketSeat;
    private IllegalPopup mIllegalPopup;
    private IllegalReasonPopup mIllegalReasonPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_order;
    }


    @Override
    public void beforeInitView() {
        // Resets the app-wide employee and traveller selection lists so picks from an earlier
        // order do not carry into this form.
        MyApplication.getMyApplication().setEmployeesBeanList(new ArrayList<EmployeesBean>());
        MyApplication.getMyApplication().employeesAllBeanList.clear();
        MyApplication.getMyApplication().travellerClick.clear();
        getToolbarTitle().setText("订单填写");
        // Registered here and unregistered in onDestroy; needed for onMessage(RemoveTraveller) to
        // be delivered.
        EventBus.getDefault().register(this);
        intent = getIntent();
        positionS = intent.getIntExtra("position", 0);
        trainInfo = (TrainInfo) intent.getSerializableExtra("TrainInfo");
        type = getIntent().getIntExtra("type", 0);


        // Copies the seat classes into the ticket grid and marks the preselected one; the elements
        // come from getSeatInfos(), which is why the cast to SeatInfos below holds.
        ticketItemList.addAll(trainInfo.getSeatInfos());

        ticketItemList.get(positionS).setClick(true);
        SeatInfos si = (SeatInfos) ticketItemList.get(positionS);
        seatNum = si.getSeatNum();

        MyApplication.getMyApplication().travellerClick.clear();

        // Loads insurance products at once so default insurance is already named and priced when
        // the form appears.
        bxmrxx();

    }

    @Override
    public void initView() {
        switchView = (SwitchView) findViewByIdNoCast(R.id.train_switch);
        train_scrollview = (ScrollView) findViewByIdNoCast(R.id.train_scrollview);
        //发票内容
        train_order_fapiao_nei = (LinearLayout) findViewByIdNoCast(R.id.train_order_fapiao_nei);
        train_all_lyout = (LinearLayout) findViewByIdNoCast(R.id.train_all_lyout);
        //发票和 审批人 违规 布局
        train_order_fapiao = (LinearLayout) findViewByIdNoCast(R.id.train_order_fapiao);
        train_order_shenpi = (LinearLayout) findViewByIdNoCast(R.id.train_order_shenpi);
        train_order_weigui = (LinearLayout) findViewByIdNoCast(R.id.train_order_weigui);
        activity_train_department = (TextView) findViewByIdNoCast(R.id.activity_train_department);
        title_approver_people = (TextView) findViewByIdNoCast(R.id.title_approver_people);

        //保险 意图
        train_baoxian_intent = (LinearLayout) findViewByIdNoCast(R.id.train_baoxian_intent);
        //收件地址
        train_order_dizyhi = (LinearLayout) findViewByIdNoCast(R.id.train_order_dizyhi);
        //订单详情
        train_order_particulars = (LinearLayout) findViewByIdNoCast(R.id.train_order_particulars);
        //添加乘客
        train_order_addperson = (TextView) findViewByIdNoCast(R.id.train_order_addperson);

        train_baoxian_text = (TextView) findViewByIdNoCast(R.id.train_baoxian_text);
        train_ed_name = (TextView) findViewByIdNoCast(R.id.train_ed_name);
        rl_need_fapiao = (RelativeLayout) findViewByIdNoCast(R.id.rl_need_fapiao);
        train_price = (TextView) findViewByIdNoCast(R.id.train_price);
        tv_reason = (TextView) findViewByIdNoCast(R.id.tv_wg_reason);
        tv_train_type = (TextView) findViewByIdNoCast(R.id.tv_train_type);
        tv_wupu = (TextView) findViewByIdNoCast(R.id.tv_wupu);


        train_ed_phone = (TextView) findViewByIdNoCast(R.id.train_ed_phone);
        train_order_address = (TextView) findViewByIdNoCast(R.id.train_order_address);
        //下一页
        train_order_next = (LinearLayout) findViewByIdNoCast(R.id.train_order_next);


        item_train_order_break_re = (RecyclerView) findViewByIdNoCast(R.id.item_train_order_break_re);
        //违规举证
        item_train_order_explanation_re = (RecyclerView) findViewByIdNoCast(R.id.item_train_order_explanation_re);
        //所选车票
        item_train_order_ticket_re = (RecyclerView) findViewByIdNoCast(R.id.item_train_order_ticket_re);
        //添加乘车人
        item_train_order_traveller_re = (RecyclerView) findViewByIdNoCast(R.id.item_train_order_traveller_re);
        //title
        train_order_title = (TextView) findViewByIdNoCast(R.id.train_order_title);
        //出发站
        train_order_scity = (TextView) findViewByIdNoCast(R.id.train_order_scity);
        //到达站
        train_order_ecity = (TextView) findViewByIdNoCast(R.id.train_order_ecity);
        //出发时间
        train_order_stime = (TextView) findViewByIdNoCast(R.id.train_order_stime);
        //到达时间
        train_order_etime = (TextView) findViewByIdNoCast(R.id.train_order_etime);
        //车次
        train_order_number = (TextView) findViewByIdNoCast(R.id.train_order_number);
        //历时
        train_order_timelong = (TextView) findViewByIdNoCast(R.id.train_order_timelong);
        //票价
        train_order_price = (TextView) findViewByIdNoCast(R.id.train_order_price);

        ed_tripPurpose = (EditText) findViewByIdNoCast(R.id.ed_tripPurpose);


        // Fills the trip header; the ticket price shown and used for the total comes from the seat
        // at positionS.
        train_order_scity.setText(trainInfo.getFromStation());
        train_order_ecity.setText(trainInfo.getArriveStation());
        train_order_stime.setText(trainInfo.getStartTime());
        train_order_etime.setText(trainInfo.getEndTime());
        train_order_number.setText(trainInfo.getTrainCode() + "");
        train_order_timelong.setText(trainInfo.getCostTimeFormat() + "");
        train_order_price.setText(trainInfo.getSeatInfos().get(positionS).getSettleFee() + "");
        train_order_title.setText(trainInfo.getFromTime());
        TicketPrice = trainInfo.getSeatInfos().get(positionS).getSettleFee();

        // Station, train type, seat type and date are kept in fields because PublicFlightCalcPrice
        // sends them; seatType also changes when another seat class is tapped.
        arriveStation = trainInfo.getArriveStation();
        fromStation = trainInfo.getFromStation();
        trainType = trainInfo.getTrainTypeStr();
        seatType = trainInfo.getSeatInfos().get(positionS).getSeatTypeStr();
        // Keeps the text of fromTime before the first space, so a value shaped like "day time"
        // gives just the day part.
        departDate = trainInfo.getFromTime().split(" ")[0];
        // First total: with no travellers yet it equals the invoice fee, 0.0 at this point.
        allPrice();


        item_train_order_ticket_re.setAdapter(ticketAdapter);
        item_train_order_ticket_re.setLayoutManager(gridLayoutManager5);
        item_train_order_ticket_re.setNestedScrollingEnabled(false);
        //添加乘车人列表
        item_train_order_traveller_re.setAdapter(travellerAdapter);
        item_train_order_traveller_re.setLayoutManager(linearLayoutManager1);
        item_train_order_traveller_re.setNestedScrollingEnabled(false);
        //违规人员
        item_train_order_break_re.setAdapter(breakPassengerAdapter);
        item_train_order_break_re.setLayoutManager(gridLayoutManager4);
        item_train_order_break_re.setNestedScrollingEnabled(false);
        //违规原因列表
        item_train_order_explanation_re.setAdapter(breakUpReasonAdapter);
        item_train_order_explanation_re.setLayoutManager(linearLayoutManager3);
        item_train_order_explanation_re.setNestedScrollingEnabled(false);

        // Public orders hide the invoice block; private orders show it but hide the approval and
        // violation sections.
        if (type == 0) {
            train_order_fapiao.setVisibility(View.GONE);
        } else {
            train_order_fapiao.setVisibility(View.VISIBLE);
            //私
            train_order_shenpi.setVisibility(View.GONE);
            train_order_weigui.setVisibility(View.GONE);
        }
        train_ed_name.setText(MyApplication.getMyApplication().getUserName());
        train_ed_phone.setText(MyApplication.getMyApplication().getTelPhone());
        if (type == 0) {
            tv_train_type.setText("因公");
        } else {
            tv_train_type.setText("因私");
        }

        // Shows the berth note for the three sleeper seat classes; the seat click handler repeats
        // this test and also hides the note for other classes.
        if (seatType.equals("硬卧") || seatType.equals("软卧") || seatType.equals("高级软卧")) {
            tv_wupu.setVisibility(View.VISIBLE);
        }
        iniClick();
        // Called after iniClick, which matters for train_order_next because iniClick also gives
        // that view a listener with an empty body.
        setOnClick(new int[]{R.id.train_order_next, R.id.title_approver, R.id.train_order_shenpiren});
    }


    private void iniClick() {
        //添加乘车人
        train_order_addperson.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the traveller picker; the result is read under TIANJIALVKE from
                // travellerClick, not from the returned intent.
                intent = new Intent(TrainOrderActivity.this, TravellerActivity.class);
                intent.putExtra("where", 1);
                intent.putExtra("type", type);
                intent.putExtra("isTrain", true);

                startActivityForResult(intent, TIANJIALVKE);
            }
        });

        //发票开关
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            // Turning the invoice on adds a fixed fee of 10 to the total and sets both invoice
            // fields to the same label; turning it off clears them and the fee. Both cases scroll
            // to the bottom so the changed block is visible.
            @Override
            public void toggleToOn(SwitchView view) {
                switchView.setOpened(true);
                isSwitch = true;

                billList = "保险发票";
                detail = "保险发票";

                train_order_fapiao_nei.setVisibility(View.VISIBLE);
                Site.scrollToBottom(train_scrollview, train_all_lyout);
                BillPrice = 10;
                allPrice();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switchView.setOpened(false);
                isSwitch = false;

                billList = "";
                detail = "";

                train_order_fapiao_nei.setVisibility(View.GONE);
                Site.scrollToBottom(train_scrollview, train_all_lyout);
                BillPrice = 0;
                allPrice();
            }


        });

        item_train_order_ticket_re.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A seat class with 0 seats left cannot be picked; a toast names it and the
                // current selection, price and seatNum stay unchanged.
                SeatInfos seatInfos = (SeatInfos) ticketItemList.get(position);
                if (seatInfos.getSeatNum() == 0) {
                    ToastUtils.toasShort("您选择的" + seatInfos.getSeatTypeStr() + "已售完");
                } else {
                    seatNum = seatInfos.getSeatNum();

                    train_order_price.setText(seatInfos.getSettleFee() + "");
                    TicketPrice = seatInfos.getSettleFee();
                    // Clears every selection flag before setting the new one so exactly one seat
                    // class is marked.
                    for (int i1 = 0; i1 < ticketItemList.size(); i1++) {
                        ticketItemList.get(i1).setClick(false);
                    }
                    ticketItemList.get(position).setClick(true);
                    seatType = seatInfos.getSeatTypeStr();
                    ticketAdapter.notifyDataSetChanged();
                    allPrice();
                    // For public orders a seat change can change violation results, so existing
                    // travellers are verified again; private orders only reprice.
                    if (travellerItemList.size() > 0) {
                        //换座位后重新调用火车接口
                        if (type == 0) {
                            if (travellerItemList.size() > 0) {
                                getIlleglFrequentPsgerForTrain();
                            }
                        }
                    }
                    if (seatType.equals("硬卧") || seatType.equals("软卧") || seatType.equals("高级软卧")) {
                        tv_wupu.setVisibility(View.VISIBLE);
                    } else {
                        tv_wupu.setVisibility(View.GONE);
                    }
                }
            }
        });


        train_baoxian_intent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(TrainOrderActivity.this, TrainBaoXianActivity.class);
                // Passes the full product list with its current IsDefault flags so the picker
                // opens with the present choice.
                intent.putExtra("baoxianItemList", baoxianItemList);
                startActivityForResult(intent, BAOXIAN);

            }
        });


        train_order_dizyhi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(TrainOrderActivity.this, AddressActivity.class);
                // The chosen address is read back from MyApplication.getAddressBean() under DIZHI
                // rather than from the result intent.
                intent.putExtra("which", 1);
                intent.putExtra("where", 1);
                intent.putExtra("type", type);
                startActivityForResult(intent, DIZHI);
            }
        });


        train_order_particulars.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Builds the order summary popup from the current seat, insurance, travellers,
                // invoice state, count of verified travellers and order type.
                TrainOrderPopup trainOrderPopup = new TrainOrderPopup(TrainOrderActivity.this, TrainOrderClass.showPopup(ticketItemList, baoxianList, travellerItemList, trainInfo, isSwitch,illeglPasgerBeanList.size(),type));
                trainOrderPopup.showPopupWindow();
            }
        });

        //下一步由 onClick 处理
        train_order_next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });

        // Tapping the department cell of a traveller row opens the cost-center chooser for that
        // traveller.
        item_train_order_traveller_re.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bumen://选择部门
                        TrainTravellerItem trainTravellerItem = (TrainTravellerItem) adapter.getData().get(position);
                        showCostListPopup(trainTravellerItem);
                        break;
                }
            }
        });

        item_train_order_break_re.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_wei:
                        TrainTravellerItem trainTravellerItem = (TrainTravellerItem) breakPassengerAdapter.getData().get(position);
                        // Only travellers marked illegal by the last verification open the
                        // violation detail popup.
                        if (trainTravellerItem.IsIllegal) {
                            showIllegalPopup(trainTravellerItem);

                        }
                        break;
                }
            }
        });

        item_train_order_explanation_re.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_reason_1:
                        BreakRuleBean breakRuleBean = (BreakRuleBean) breakUpReasonAdapter.getData().get(position);
                        // Passes the row position so the chosen reason can be written back to that
                        // reason row.
                        showIllegalReasonPopup(breakRuleBean, position);
                        break;

                }
            }
        });

    }


    /**
     * The popup is created once and reused; setData swaps in the tapped traveller each time.
     */
    private void showIllegalPopup(TrainTravellerItem trainTravellerItem) {
        if (mIllegalPopup == null) {
            mIllegalPopup = new IllegalPopup(this);
        }
        mIllegalPopup.setData(trainTravellerItem);
        mIllegalPopup.showPopupWindow();
    }

    private void showIllegalReasonPopup(BreakRuleBean breakRulebean, final int position) {
        if (mIllegalReasonPopup == null) {
            mIllegalReasonPopup = new IllegalReasonPopup(this);
        }
        // The listener is set on every call so the callback captures this call's rule and row
        // position, not those of an earlier tap.
        mIllegalReasonPopup.setOnCllBackListener(new IllegalReasonPopup.OnCllBackListener() {
            @Override
            public void onBack(BreakRuleBean.BreakRuleReasonBean reasonBean) {
                LogUtils.e("选中的违规原因 ： " + reasonBean.getContent());
                // For a rule named R and a chosen reason C this gives R, then "@", then the fixed
                // label, then C; each new choice overwrites the previous text.
                reasonDetail = breakRulebean.getName() + "@" + "违规原因：" + reasonBean.getContent();
                breakUpReasonAdapter.notifyItemChanged(position);
                breakUpReasonAdapter.getData().get(position).setReason2(reasonBean.getContent());

            }
        });
        mIllegalReasonPopup.setData(breakRulebean);
        mIllegalReasonPopup.showPopupWindow();
    }

    private void showCostListPopup(TrainTravellerItem trainTravellerItem) {
        // Does nothing for a traveller without cost centers; the popup and its callback are
        // created once and reused for every traveller.
        if (trainTravellerItem.orderCostCenter != null && trainTravellerItem.orderCostCenter.size() > 0) {
            if (costListPopup == null) {
                costListPopup = new CostListPopup(TrainOrderActivity.this);
                costListPopup.setOnCllBackListener(new CostListPopup.OnCllBackListener() {
                    @Override
                    public void onBack(TrainTravellerItem bean) {
                        //人员中添加部门选择的部门
                        for (TrainTravellerItem item : travellerItemList) {
                            if (item.PsgerName.equals(bean.PsgerName) && item.CardID.equals(bean.CardID)) {
                                item.orderCostCenter = bean.orderCostCenter;
                            }
                        }
                        refreshDepartmentData();
                        travellerAdapter.notifyDataSetChanged();
                    }
                });
            }
            costListPopup.setData(trainTravellerItem);
            costListPopup.showPopupWindow();
        }

    }

    /**
     * Filters breakRuleList against each traveller's type string, then rebinds both violation
     * lists to the current traveller and reason data.
     */
    private void refreshIllegalData() {
        for (TrainTravellerItem trainTravellerItem : travellerItemList) {
            for (int i = breakRuleList.size() - 1; i >= 0; i--) {
                if (breakRuleList.get(i).getType() != trainTravellerItem.getTypeString()) {
                    breakRuleList.remove(i);
                }
            }
        }
        breakPassengerAdapter.setNewData(travellerItemList);
        breakUpReasonAdapter.setNewData(breakRuleList);


    }


    /**
     * The department shown is the first checked cost center after de-duplication, but only while
     * some traveller needs approval; otherwise the approval block is hidden and both tags cleared,
     * so the tag getters fall back to "" and 0.
     */
    private void refreshDepartmentData() {
        List<IlleglPasgerBean.OrderCostCenterBean> selBean = getSelDepartmentList();
        if (selBean.size() > 0 && isApprover(travellerItemList)) {
            activity_train_department.setTag(selBean.get(0));
            activity_train_department.setText(selBean.get(0).getName());
            refreshApproverData();
        } else {
            train_order_shenpi.setVisibility(View.GONE);
            activity_train_department.setTag(null);
            activity_train_department.setText("");

            title_approver_people.setTag(null);
            title_approver_people.setText("");
        }
    }

    /**
     * Picks the first approver of the group whose cost-center id matches the selected department;
     * the loop does not break, so if several groups share the id the last one wins.
     */
    private void refreshApproverData() {
        if (activity_train_department.getTag() != null) {
            IlleglPasgerBean.OrderCostCenterBean selDepartmentBean = (IlleglPasgerBean.OrderCostCenterBean) activity_train_department.getTag();
            for (ApprovelBean trainApprovelBean : trainApprovelList) {
                if (trainApprovelBean.getCostCenterId() == selDepartmentBean.getCostCenterId()) {
                    title_approver_people.setTag(trainApprovelBean.getListExaminatinPassger().get(0));
                    title_approver_people.setText(trainApprovelBean.getListExaminatinPassger().get(0).getExaminatinName());
                }
            }
        }
    }

    @Override
    public void initData() {


        // Private orders preload the default mailing address; public orders start with the
        // permission check, which may go on to load and verify the user themself.
        if (type == 1) {
            getDefaultAddressPost();
        } else {
            //公
            checkPermissionPost();

        }
    }

    /**
     * The result decides whether the user may book for others; without it, a public order hides
     * the add button (INVISIBLE keeps its space) and locks the form to the user via getMyselfPost.
     */
    private void checkPermissionPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("EmpId", MyApplication.getMyApplication().getEmpId());
        params.put("EnterpriseUserId", enterpriseUserId);
        OkGo.post("http://203.0.113.1:8090/api/Verification/CheckBookPermission").params(params)
                .execute(new StringCallback<AppResults<PermissionBean>>() {
            @Override
            public void onSuccess(AppResults<PermissionBean> responseStatusAppResults, Call call, Response response) {
                if (responseStatusAppResults.getResult() != null) {
                    isBookPermission = responseStatusAppResults.getResult().isBookPermission();
                    if (type == 0 && !isBookPermission) {
                        train_order_addperson.setVisibility(View.INVISIBLE);
                        isMy = true;
                        getMyselfPost();
                    } else {
                        train_order_addperson.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
    }

    /**
     * Fetches the current employee's own passenger record; DepartmentId -1 and an empty KeyValue
     * are sent as fixed values.
     */
    private void getMyselfPost() {

        HttpParams params = new HttpParams();
        params.put("EnterpriseUserId", enterpriseUserId);
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("EmpId", MyApplication.getMyApplication().getEmpId());
        params.put("DepartmentId", -1);
        params.put("KeyValue", "");
        OkGo.post("http://203.0.113.1:8090/api/MyFrequentPassenger/GetDepartmentOneEmp").params(params)
                .execute(new StringCallback<AppResults<EmployeesBean>>() {
            @Override
            public void onSuccess(AppResults<EmployeesBean> mySelfResults, Call call, Response response) {
                LogUtils.e(mySelfResults);
                if (mySelfResults.getResult() != null) {
                    List<EmployeesBean> mySeleBeanList = new ArrayList<>();
                    mySeleBeanList.add(mySelfResults.getResult());

                    myPassgerUserId = mySelfResults.getResult().getPassgerUserId();

                    // Replaces the shared selection with a one-element list holding this user and
                    // rebuilds travellerItemList from it so both stay in step, then verifies that
                    // traveller.
                    MyApplication.getMyApplication().travellerClick.clear();
                    MyApplication.getMyApplication().travellerClick = mySeleBeanList;
                    travellerItemList.clear();
                    TrainTravellerItem trainTravellerItem = new TrainTravellerItem();

                    trainTravellerItem.CardID = MyApplication.getMyApplication().travellerClick.get(0).getCardID();
                    trainTravellerItem.CardType = MyApplication.getMyApplication().travellerClick.get(0).getCardType();
                    trainTravellerItem.Gender = MyApplication.getMyApplication().travellerClick.get(0).getGender();
                    trainTravellerItem.PassgerUserId = MyApplication.getMyApplication().travellerClick.get(0).getPassgerUserId();
                    trainTravellerItem.Phone = MyApplication.getMyApplication().travellerClick.get(0).getPhone();
                    trainTravellerItem.PsgerName = MyApplication.getMyApplication().travellerClick.get(0).getPsgerName();
                    trainTravellerItem.PsgerType = MyApplication.getMyApplication().travellerClick.get(0).getPsgerType();
                    trainTravellerItem.RoseType = MyApplication.getMyApplication().travellerClick.get(0).getRoseType();
                    trainTravellerItem.type = type;
                    travellerItemList.add(trainTravellerItem);
                    getIlleglFrequentPsgerForTrain();
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Next validates the form first; public orders go to price verification, which may end in
        // addPublicOrderPost, while private orders are created at once.
        switch (v.getId()) {
            case R.id.title_approver:
                showDepartmentPopup();
                break;
            case R.id.train_order_shenpiren:
                showApproverPopup();
                break;
            case R.id.train_order_next:
                if (checking()) {
                    if (type == 0) {
                        //因公
                        //点下一步  走公开火车订单接口
                        PublicFlightCalcPrice();
                    } else {
                        //因私
                        //点下一步  走私火车订单接口
                        addTrainOrderPost();

                    }
                }
                break;
        }
    }

    private void showApproverPopup() {
        // The popup and its callback are built once; the chosen approver bean is stored as a tag
        // and later read by getApproverPeople and getApproverPeopleID.
        if (mApproverPopup == null) {
            mApproverPopup = new ApproverPopup(this);
            mApproverPopup.setOnCllBackListener(new ApproverPopup.OnCllBackListener() {
                @Override
                public void onBack(ApprovelBean.ListExaminatinPassgerBean bean) {
                    //记录选择的审批人
                    title_approver_people.setTag(bean);
                    title_approver_people.setText(bean.getExaminatinName());
                }
            });
        }
        // Opens only when the selected department has at least one approver.
        if (getApproverList().size() > 0) {
            mApproverPopup.setData(getApproverList());
            mApproverPopup.showPopupWindow();
        }

    }

    private List<ApprovelBean.ListExaminatinPassgerBean> getApproverList() {
        List<ApprovelBean.ListExaminatinPassgerBean> approverList = new ArrayList<>();
        // Gathers every approver from groups whose cost-center id equals the selected
        // department's; the list is empty when no department tag is set.
        if (activity_train_department.getTag() != null) {
            IlleglPasgerBean.OrderCostCenterBean selDepartmentBean = (IlleglPasgerBean.OrderCostCenterBean) activity_train_department.getTag();
            for (ApprovelBean trainApprovelBean : trainApprovelList) {
                if (trainApprovelBean.getCostCenterId() == selDepartmentBean.getCostCenterId()) {
                    approverList.addAll(trainApprovelBean.getListExaminatinPassger());
                }
            }
        }
        return approverList;
    }

    private void showDepartmentPopup() {
        if (mDepartmentPopup == null) {
            mDepartmentPopup = new DepartmentPopup(this);
            mDepartmentPopup.setOnCllBackListener(new DepartmentPopup.OnCllBackListener() {
                @Override
                public void onBack(IlleglPasgerBean.OrderCostCenterBean bean) {
                    //记录选择的部门
                    activity_train_department.setTag(bean);
                    activity_train_department.setText(bean.getName());
                    refreshApproverData();
                }
            });
        }
        if (getSelDepartmentList().size() > 0) {
            mDepartmentPopup.setData(getSelDepartmentList());
            mDepartmentPopup.showPopupWindow();
        }

    }

    /**
     * Collects checked cost centers across all travellers, then removes repeats by cost-center id.
     */
    private List<IlleglPasgerBean.OrderCostCenterBean> getSelDepartmentList() {
        List<IlleglPasgerBean.OrderCostCenterBean> selBeans = new ArrayList<>();
        for (TrainTravellerItem item : travellerItemList) {
            if (item.orderCostCenter != null && item.orderCostCenter.size() > 0) {
                for (IlleglPasgerBean.OrderCostCenterBean bean : item.orderCostCenter) {
                    if (bean.isChecked()) {
                        selBeans.add(bean);
                    }
                }
            }
        }
        return getList(selBeans);
    }

    /**
     * De-duplicates in place by cost-center id, keeping the first occurrence; later items are
     * scanned from the end so removing index j leaves smaller indexes valid. Example ids
     * 5,7,5,9,7: i=0 removes index 2, giving 5,7,9,7; i=1 removes index 3, giving 5,7,9. The list
     * passed in is the list returned.
     */
    private List getList(List<IlleglPasgerBean.OrderCostCenterBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getCostCenterId() == list.get(i).getCostCenterId()) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast: address when the
     * invoice is on, at least one traveller, contact name, phone present, phone exactly 11
     * characters, enough seats. The seat check also empties travellerClick.
     */
    private boolean checking() {
        boolean pass = true;
        if (isSwitch && deliveryAddressId == 0) {
            //邮寄地址
            ToastUtils.showToast("您还没有选择地址");
            pass = false;
        } else if (travellerItemList.size() == 0) {
            //添加旅客
            ToastUtils.showCenterMessage(this, "您还没有添加乘客", 2000);
            pass = false;
        } else if (TextUtils.isEmpty(train_ed_name.getText())) {
            //联系人
            ToastUtils.showToast("您还未填写联系人");
            pass = false;
        } else if (TextUtils.isEmpty(train_ed_phone.getText())) {
            //联系电话
            ToastUtils.showToast("您还未输入手机号码");
            pass = false;
        } else if (train_ed_phone.getText().length() != 11) {
            //联系电话
            ToastUtils.showToast("请输入正确的手机号码");
            pass = false;
        } else if (seatNum < travellerItemList.size()) {
            ToastUtils.showToast("抱歉，你最多只能添加" + seatNum + "张");
            MyApplication.getMyApplication().travellerClick.clear();
            pass = false;
        }
        return pass;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so backing out of a picker leaves the form as
        // it was.
        super.onActivityResult(requestCode, resultCode, data);
        //添加乘车人

        if (resultCode == RESULT_OK) {
            if (requestCode == TIANJIALVKE) {
                // Remembers the count before merging so an over-limit result can be cut back to
                // it.
                int personNumber = travellerItemList.size();
                // The shared picks are de-duplicated and written back into travellerClick before
                // being compared with the rows shown.
                List<EmployeesBean> employeesBeans = Site.removeDuplicateWithOrder(MyApplication.getMyApplication().travellerClick);
                MyApplication.getMyApplication().travellerClick.clear();
                MyApplication.getMyApplication().travellerClick.addAll(employeesBeans);

                //去掉已取消选择的乘客
                for (int i = 0; i < travellerItemList.size(); i++) {
                    boolean is = true;
                    for (int j = 0; j < employeesBeans.size(); j++) {
                        if (travellerItemList.get(i).PsgerName.equals(employeesBeans.get(j).getPsgerName()) &&
                                travellerItemList.get(i).CardID.equals(employeesBeans.get(j).getCardID())) {
                            is = false;
                        }
                    }
                    if (is) {
                        travellerItemList.remove(i);
                        i--;
                    }
                }
                // Removes from the picks the people already shown, so only new people are appended
                // and existing rows keep their cost centers and violation data.
                for (int i = 0; i < travellerItemList.size(); i++) {
                    for (int j = 0; j < employeesBeans.size(); j++) {
                        if (travellerItemList.get(i).PsgerName.equals(employeesBeans.get(j).getPsgerName()) &&
                                travellerItemList.get(i).CardID.equals(employeesBeans.get(j).getCardID())) {
                            employeesBeans.remove(j);
                        }
                    }
                }

                // Appends a row for each new pick, copying its identity fields and the order type.
                for (int i = 0; i < employeesBeans.size(); i++) {
                    TrainTravellerItem trainTravellerItem = new TrainTravellerItem();

                    trainTravellerItem.CardID = employeesBeans.get(i).getCardID();
                    trainTravellerItem.CardType = employeesBeans.get(i).getCardType();
                    trainTravellerItem.Gender = employeesBeans.get(i).getGender();
                    trainTravellerItem.PassgerUserId = employeesBeans.get(i).getPassgerUserId();
                    trainTravellerItem.Phone = employeesBeans.get(i).getPhone();
                    trainTravellerItem.PsgerName = employeesBeans.get(i).getPsgerName();
                    trainTravellerItem.PsgerType = employeesBeans.get(i).getPsgerType();
                    trainTravellerItem.RoseType = employeesBeans.get(i).getRoseType();
                    trainTravellerItem.type = type;

                    travellerItemList.add(trainTravellerItem);
                }


                LogUtils.e("因gong调用");
                // Over the seat count, both lists are cut back to their earlier length, or emptied
                // if there was none. Example: 3 seats left, 1 traveller before and 4 after picking
                // gives a toast and a list of 1. Within the seat count, more than 5 travellers are
                // cut to 5.
                if (seatNum < travellerItemList.size()) {
                    ToastUtils.showToast("抱歉，你最多只能添加" + seatNum + "张");
                    if (personNumber == 0) {
                        travellerItemList.clear();
                        MyApplication.getMyApplication().travellerClick.clear();
                    } else {
                        travellerItemList.subList(personNumber, travellerItemList.size()).clear();
                        MyApplication.getMyApplication().travellerClick.subList(personNumber, MyApplication.getMyApplication().travellerClick.size()).clear();
                        LogUtils.e("debug截取后-------" + travellerItemList);
                    }
                    // Public orders with travellers left go through verification, which reprices
                    // and rebinds; otherwise the total and list are refreshed here.
                    if (type == 0 && travellerItemList.size() > 0) {
                        getIlleglFrequentPsgerForTrain();
                    } else {
                        allPrice();
                        travellerAdapter.setNewData(travellerItemList);
                    }
                } else if (travellerItemList.size() > 5) {
                    ToastUtils.showToast("抱歉，一次最多只能添加5人");
                    travellerItemList.subList(5, travellerItemList.size()).clear();
                    MyApplication.getMyApplication().travellerClick.subList(5, MyApplication.getMyApplication().travellerClick.size()).clear();
                    if (type == 0) {
                        getIlleglFrequentPsgerForTrain();
                    } else {
                        allPrice();
                        travellerAdapter.setNewData(travellerItemList);
                    }
                } else {
                    if (type == 0) {
                        //公
                        getIlleglFrequentPsgerForTrain();
                    } else {
                        //私
                        allPrice();
                        travellerAdapter.setNewData(travellerItemList);
                    }
                }


                return;

            } else if (requestCode == BAOXIAN) {

                // Reads the full product list back and rebuilds the chosen set from the IsDefault
                // flags.
                baoxianItemList.clear();
                baoxianList.clear();

                baoxianItemList.addAll((List<TrainBaoxianItem>) data.getSerializableExtra("ProductCode"));
                for (int j = 0; j < baoxianItemList.size(); j++) {
                    if (baoxianItemList.get(j).IsDefault) {
                        baoxianList.add(baoxianItemList.get(j));
                    }
                }
                // With no insurance chosen the invoice row and its content are hidden and the
                // insurance cost drops to 0; isSwitch itself is not changed here.
                if (baoxianList.isEmpty()) {
                    train_baoxian_text.setText("点击购买保险");
                    rl_need_fapiao.setVisibility(View.GONE);
                    train_order_fapiao_nei.setVisibility(View.GONE);
                    BaoXianPrice = 0;
                    allPrice();
                } else {

                    // Sums the per-person prices of the chosen products and joins their names;
                    // substring drops the trailing comma. Example: products priced 20 and 10 give
                    // BaoXianPrice 30 per traveller.
                    String bxmc = "";

                    rl_need_fapiao.setVisibility(View.VISIBLE);
                    BaoXianPrice = 0;
                    for (int i = 0; i < baoxianList.size(); i++) {
                        bxmc += baoxianList.get(i).InsuranceName + ",";
                        BaoXianPrice += baoxianList.get(i).Price;
                    }
                    allPrice();
                    train_baoxian_text.setText("已选" + bxmc.substring(0, bxmc.length() - 1) + "。");
                }
                return;
            } else if (requestCode == DIZHI) {
                // The picked address is read from MyApplication, and its id, addressee and phone
                // are kept for the order body.
                AddressListBean addressListBean = MyApplication.getMyApplication().getAddressBean();
                LogUtils.e(MyApplication.getMyApplication().getAddressBean());
                LogUtils.e(addressListBean);
                train_order_address.setText(addressListBean.getProvince() + " " + addressListBean.getCity() + " " + addressListBean.getDistrict() + " " + addressListBean.getAddress());
                deliveryAddressId = addressListBean.getAddressId();
                addressee = addressListBean.getAddressee();
                phone = addressListBean.getMobile();
                return;
            }
        }

    }


    /**
     * Public-order verification: posts the trip and travellers, merges each traveller's result
     * back into travellerItemList, then redraws the violation, department and approval sections
     * and the total. Seat changes, picker results and removals on a public order all end up here.
     */
    private void getIlleglFrequentPsgerForTrain() {

        OkGo.post("http://203.0.113.1:8090/api/MyFrequentPassenger/GetIlleglFrequentPsgerForTrain").tag(this)
                .upJson(TrainOrderClass.getTrainPeopleGson(trainInfo, travellerItemList))
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<AppResults<List<IlleglPasgerBean>>>(this) {
                    @Override
                    public void onSuccess(AppResults<List<IlleglPasgerBean>> results, Call call, Response response) {
                        if (results.getResult() != null) {
                            illeglPasgerBeanList = results.getResult();
                            List<IlleglPasgerBean.OrderCostCenterBean> allOederCostBeanList = new ArrayList<>();
                            // illegal becomes true if any traveller's result is illegal and stays
                            // true once set; it is sent with the public order.
                            illegal = false;
                            for (int i = 0; i < results.getResult().size(); i++) {
                                if (!illegal)
                                    illegal = results.getResult().get(i).isIsIllegal();
                                // Cost centers of all travellers, passed to expenseAssigmentPost
                                // for the approver lookup.
                                allOederCostBeanList.addAll(illeglPasgerBeanList.get(i).getOrderCostCenter());
                            }

                            for (TrainTravellerItem trainTravellerItem : travellerItemList) {
                                for (IlleglPasgerBean illeglPasgerBean : illeglPasgerBeanList) {
                                    if (trainTravellerItem.PsgerName.equals(illeglPasgerBean.getPsgerName()) && trainTravellerItem.CardID.equals(illeglPasgerBean.getCardID())) {
                                        // Keeps a traveller's existing cost-center choice; only a
                                        // traveller without one takes the returned list with its
                                        // first entry checked by default.
                                        if (trainTravellerItem.orderCostCenter == null || trainTravellerItem.orderCostCenter.size() <= 0) {
                                            if (illeglPasgerBean.getOrderCostCenter() != null && illeglPasgerBean.getOrderCostCenter().size() > 0) {
                                                illeglPasgerBean.getOrderCostCenter().get(0).setChecked(true);
                                                trainTravellerItem.orderCostCenter = illeglPasgerBean.getOrderCostCenter();
                                            }
                                        }

                                        trainTravellerItem.IsIllegal = illeglPasgerBean.isIsIllegal();
                                        trainTravellerItem.Message = illeglPasgerBean.getMessage();
                                        trainTravellerItem.TypeString = illeglPasgerBean.getTypeString();
                                        trainTravellerItem.ViolationType = illeglPasgerBean.getViolationType();
                                    }
                                }
                            }

                            refreshDepartmentData();

                            refreshIllegalData();

                            //只能给自己订票时换用本人布局
                            if (isMy) {
                                TrainTravellerAdapter adapter = new TrainTravellerAdapter(R.layout.item_travel_info_myself, travellerItemList, isMy);
                                item_train_order_traveller_re.setAdapter(adapter);
                                item_train_order_traveller_re.setLayoutManager(new LinearLayoutManager(TrainOrderActivity.this));
                                item_train_order_traveller_re.setNestedScrollingEnabled(false);
                            }

                            //判断是否显示违规选项
                            if (getTypeString(travellerItemList).equals("")) {
                                train_order_weigui.setVisibility(View.GONE);
                                tv_reason.setVisibility(View.GONE);
                                item_train_order_break_re.setVisibility(View.GONE);
                            } else {
                                train_order_weigui.setVisibility(View.VISIBLE);
                                tv_reason.setVisibility(View.VISIBLE);
                                item_train_order_break_re.setVisibility(View.VISIBLE);
                                //获取违规原因
                                getTrainIlleglReason(getTypeString(travellerItemList));
                            }
                            //判断是否显示审批列表
                            if (isApprover(travellerItemList)) {
                                train_order_shenpi.setVisibility(View.VISIBLE);
                                expenseAssigmentPost(allOederCostBeanList);
                            } else {
                                train_order_shenpi.setVisibility(View.GONE);
                            }
                            //点击下一步时,人员接口
                            passengerModelList = TrainOrderClass.getPublicPersonalModel(travellerItemList);
                            travellerAdapter.setNewData(travellerItemList);
                            allPrice();
                        } else {
                            ToastUtils.showToast("获取乘客及归属部门数据为空");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows the exception message as a toast after the base callback has run.
                        ToastUtils.showToast(e.getMessage());
                    }
                });

    }


    //按费用中心获取审批人
    public void expenseAssigmentPost(List<IlleglPasgerBean.OrderCostCenterBean> allOederCostBeanList) {
        // Clears old approvers before posting; the list stays empty if the request fails or
        // returns nothing, so the approver popup will not open.
        trainApprovelList.clear();
        String params = new Gson().toJson(allOederCostBeanList);

        OkGo.post("http://203.0.113.1:8090/api/Examine/ApprovalAssignment")
                .upJson(params)
                .execute(new StringCallback<AppResults<List<ApprovelBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<ApprovelBean>> appResults, Call call, Response response) {
                        if (appResults.getResult() != null && appResults.getResult().size() > 0) {
                            trainApprovelList.addAll(appResults.getResult());
                            // The department is derived again from the checked cost centers so it
                            // matches the approver set below.
                            List<IlleglPasgerBean.OrderCostCenterBean> selBean = getSelDepartmentList();
                            if (selBean.size() > 0) {
                                activity_train_department.setTag(selBean.get(0));
                                activity_train_department.setText(selBean.get(0).getName());
                            }
                            // Defaults the approver to the first person of the first group
                            // returned, which need not be the group of the selected department.
                            title_approver_people.setTag(trainApprovelList.get(0).getListExaminatinPassger().get(0));
                            title_approver_people.setText(trainApprovelList.get(0).getListExaminatinPassger().get(0).getExaminatinName());
                            breakPassengerAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast("获取审批人数据为空");
                        }

                    }
                });
    }

    //判断是否显示审批列表
    private boolean isApprover(List<TrainTravellerItem> travellerItemList) {
        // True as soon as any traveller has ViolationType 1, or ViolationType 2 while marked
        // illegal; ViolationType 0 and other values do not make it true.
        boolean isApprover = false;
        for (TrainTravellerItem item : travellerItemList) {
            if (item.ViolationType == 0) {
                isApprover = false;
            } else if (item.ViolationType == 1) {
                isApprover = true;
                break;
            }  else if (item.ViolationType == 2 && item.IsIllegal) {
                isApprover = true;
                break;
            }
        }
        return isApprover;
    }

    /**
     * Joins the type strings of illegal travellers, each followed by a comma: two illegal
     * travellers with types A and B give "A,B,", none gives "".
     */
    private String getTypeString(List<TrainTravellerItem> travellerItemList) {
        StringBuffer typeString = new StringBuffer("");
        for (TrainTravellerItem bean : travellerItemList) {
            if (bean.IsIllegal) {
                typeString.append(bean.getTypeString()).append(",");
            }
        }
        return typeString.toString();
    }


    private void getTrainIlleglReason(String typeString) {
        HttpParams param = new HttpParams();
        param.put("UserId", MyApplication.getMyApplication().getUserId_2());
        param.put("Token", MyApplication.getMyApplication().getToken());
        // Kind 2 and the type string select the reasons; results replace breakRuleList in place so
        // breakUpReasonAdapter sees them.
        param.put("Kind", 2);
        param.put("TypeString", typeString);
        param.put("EnterpriseUserId", MyApplication.getMyApplication().getEnterpriseUserId());

        OkGo.post("http://203.0.113.1:8090/api/BreakRuleReason/SerachReasonByCommpanyId").params(param)
                .execute(new StringCallback<AppResults<List<BreakRuleBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<BreakRuleBean>> results, Call call, Response response) {
                        if (results.getResult() != null) {
                            breakRuleList.clear();
                            breakRuleList.addAll(results.getResult());
                            breakUpReasonAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Total = (ticket + per-person insurance) × travellers + invoice fee. Example: ticket 553.5,
     * insurance 30, two travellers, invoice on: 583.5 × 2 + 10 = 1177.0. Written to train_price
     * and returned for the order bodies.
     */
    private double allPrice() {
        double allTrainPrice = (TicketPrice + BaoXianPrice) * travellerItemList.size() + BillPrice;
        train_price.setText(allTrainPrice + "");
        return allTrainPrice;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RemoveTraveller removeTraveller) {

        // Removes the matching pick from travellerClick first, because the row is deleted just
        // after and its name and card ID would no longer be available.
        for (int i = 0; i < MyApplication.getMyApplication().travellerClick.size(); i++) {
            if (travellerItemList.get(removeTraveller.Position).PsgerName.equals(MyApplication.getMyApplication().travellerClick.get(i).getPsgerName()) &&
                    travellerItemList.get(removeTraveller.Position).CardID.equals(MyApplication.getMyApplication().travellerClick.get(i).getCardID())) {
                MyApplication.getMyApplication().travellerClick.remove(i);
            }
        }
        travellerItemList.remove(removeTraveller.Position);
        travellerAdapter.setNewData(travellerItemList);
        //公
        if (type == 0) {
            if (travellerItemList.size() != 0) {
                getIlleglFrequentPsgerForTrain();
            } else {
                //隐藏违规选项
                train_order_weigui.setVisibility(View.GONE);
                illeglPasgerBeanList.clear();
                //隐藏审批列表
                train_order_shenpi.setVisibility(View.GONE);
                activity_train_department.setTag(null);
                activity_train_department.setText("");
                title_approver_people.setTag(null);
                title_approver_people.setText("");

            }
        }//私
        else {
            allPrice();
        }
    }


    private void addTrainOrderPost() {
        // Private order: the dialog shown here is dismissed in both callbacks, and the address id
        // is sent as 0 when the invoice is off.
        passengerModelList = TrainOrderClass.getPrivatePersonalModel(travellerItemList);
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.1:8090/api/Order/CreateTrainOrder").tag(this)
                .upJson(TrainOrderClass.getAccountsGson(accountsBean, insuranceProductList
                        , passengerModelList, baoxianList, travellerItemList, ticketItemList, trainInfo, ticketSeat, train_ed_phone.getText().toString(),
                        train_ed_name.getText().toString(), allPrice(), type, isSwitch ? deliveryAddressId : 0, billInfoId, agentId, billList, detail, BillPrice + "", addressee, phone))
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<AppResults<String>>(this) {
                    @Override
                    public void onSuccess(AppResults<String> results, Call call, Response response) {
                        dialogU.dismissDialog();
                        if (results.getResult() != null) {
                            // A non-null result is the order number and opens payment; a null
                            // result leaves the user on the form without a message.
                            intent = new Intent(TrainOrderActivity.this, PaymentActivity.class);
                            intent.putExtra("orderNumber", results.getResult());
                            intent.putExtra("where", 3);
                            intent.putExtra("payFlag", true);
                            intent.putExtra("type", type);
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


    //获取保险列表
    private void bxmrxx() {
        //显示包含默认保险
        HttpParams params = new HttpParams();
        // Type 2 and the departure time select the products; defaults are appended to baoxianList,
        // which is not cleared here, while baoxianItemList is.
        params.put("UserId", MyApplication.getMyApplication().getUserId_2());
        params.put("Token", MyApplication.getMyApplication().getToken());
        params.put("TrainTime", trainInfo.getFromTime());
        params.put("Type", 2);


        OkGo.post("http://203.0.113.1:8090/api/InsuranceInfo/GetInsurance")
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<AppResults<List<TrainBaoxianItem>>>() {
                    @Override
                    public void onSuccess(AppResults<List<TrainBaoxianItem>> oderDetail, Call call, Response response) {
                        baoxianItemList.clear();
                        if (oderDetail.getResult() != null && oderDetail.getResult().size() > 0) {

                            baoxianItemList.addAll(oderDetail.getResult());
                            for (int j = 0; j < baoxianItemList.size(); j++) {
                                if (baoxianItemList.get(j).IsDefault) {
                                    baoxianList.add(baoxianItemList.get(j));
                                }
                            }
                            String bxmc = "";
                            BaoXianPrice = 0;
                            for (int i = 0; i < baoxianList.size(); i++) {
                                bxmc += baoxianList.get(i).InsuranceName + ",";
                                BaoXianPrice += baoxianList.get(i).Price;
                            }

                            if (!baoxianList.isEmpty()) {
                                train_baoxian_text.setText("已选" + bxmc.substring(0, bxmc.length() - 1) + "。");
                            }
                            allPrice();
                        }

                    }
                });
    }


    /**
     * Prefills the mailing address; a null result leaves deliveryAddressId at 0, so the address
     * must be picked before submitting with the invoice on.
     */
    private void getDefaultAddressPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        OkGo.post("http://203.0.113.1:8090/api/Address/GetDefault")
                .params(params)
                .execute(new StringCallback<AppResults<AddressListBean>>() {
                    @Override
                    public void onSuccess(AppResults<AddressListBean> addressListBeanAppResults, Call call, Response response) {
                        AddressListBean addressBean = addressListBeanAppResults.getResult();
                        if (addressBean == null) {
                            return;
                        }
                        deliveryAddressId = addressBean.getAddressId();
                        addressee = addressBean.getAddressee();
                        phone = addressBean.getMobile();
                        train_order_address.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getDistrict() + " " + addressBean.getAddress());
                    }
                });
    }

    private void PublicFlightCalcPrice() {
        // With booking permission PassengerIds comes from the verified travellers, RoseType 2
        // contributing 0: RoseType 2 followed by ids 15 and 22 gives "0,15,22". Without permission
        // it is the user's own id.
        String pasaengerUserId = "";
        if (isBookPermission) {
            for (IlleglPasgerBean b : illeglPasgerBeanList) {
                if (b.getRoseType() == 2) {
                    pasaengerUserId = pasaengerUserId + "0,";
                } else {
                    pasaengerUserId = pasaengerUserId + b.getPassgerUserId() + ",";
                }
            }
            if (pasaengerUserId.length() > 0) {
                pasaengerUserId = pasaengerUserId.substring(0, pasaengerUserId.length() - 1);
            }
        } else {
            pasaengerUserId = myPassgerUserId;
        }

        HttpParams params = new HttpParams();
        params.put("EnterpriseUserID", enterpriseUserId);
        params.put("PassengerIds", pasaengerUserId.toString());
        params.put("ArriveStation", arriveStation);
        params.put("FromStation", fromStation);
        params.put("TrainType", trainType);
        params.put("SeatType", seatType);
        params.put("BookingAmount", 1);
        params.put("SettleFee", trainInfo.getSettleFee());
        params.put("TrainCode", trainInfo.getTrainCode());
        // Price is the displayed total text produced by allPrice; InsurancePrice is per-person
        // insurance times the traveller count.
        params.put("Price", train_price.getText().toString());
        params.put("InsurancePrice", (BaoXianPrice) * travellerItemList.size());
        params.put("DepartureDate", departDate);

        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.1:8090/api/Verification/PublicTrainCalcPrice").params(params)
                .execute(new StringCallback<AppResults<PublicPriceBean>>() {

                             @Override
                             public void onSuccess(AppResults<PublicPriceBean> results, Call call, Response response) {
                                 dialogU.dismissDialog();
                                 if (results.getResult() == null) {
                                     ToastUtils.showToast("获取价格数据为空");
                                     return;
                                 }
                                 boolean isllegal = results.getResult().isIsIllegal();//是否违规
                                 boolean isapproval = results.getResult().isIsapproval();//是否显示审批信息
                                 boolean isCompensation = results.getResult().isIsCompensation();//是否需要支付补偿款
                                 boolean canAudit = results.getResult().isCanAudit();//是否可以送审
                                 boolean canOrder = results.getResult().isCanOrder();
                                 String msg = results.getResult().getMessage();
                                 // Stored in the field so the popups and a later
                                 // addPublicOrderPost call can use it.
                                 makeUpPrice = results.getResult().getPrice();
                                 // canOrder false shows AirBreakRulePopuFour. With isapproval, the
                                 // compensation flag picks popup One; otherwise Two for a
                                 // compliant and Three for an illegal order. Without isapproval an
                                 // illegal order picks Five or Two when canAudit, else One or
                                 // direct creation; a compliant order picks Three when canAudit,
                                 // else direct creation with addPublicOrderPost(1, 2, 0).
                                 if (canOrder) {
                                     if (isapproval) {
                                         if (!isllegal) {
                                             if (isCompensation) {

                                                 AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(TrainOrderActivity.this, 2, msg, makeUpPrice);
                                                 popuOne.showPopupWindow();
                                                 popuOne.setFirstParam(1);
                                                 popuOne.setSecondParam(3);
                                             } else {
                                                 AirBreakRulePopuTwo popuTwo = new AirBreakRulePopuTwo(TrainOrderActivity.this, 2, msg);
                                                 popuTwo.showPopupWindow();
                                             }
                                         } else {
                                             if (isCompensation) {
                                                 AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(TrainOrderActivity.this, 2, msg, makeUpPrice);
                                                 popuOne.showPopupWindow();
                                                 popuOne.setFirstParam(1);
                                                 popuOne.setSecondParam(3);
                                             } else {
                                                 AirBreakRulePopuThree popuThree = new AirBreakRulePopuThree(TrainOrderActivity.this, 2, msg);
                                                 popuThree.showPopupWindow();
                                             }
                                         }
                                     } else {
                                         if (isllegal) {
                                             if (canAudit) {

                                                 if (isCompensation) {

                                                     AirBreakRulePopuFive popuFive = new AirBreakRulePopuFive(TrainOrderActivity.this, 2, msg, makeUpPrice);
                                                     popuFive.showPopupWindow();
                                                     popuFive.setFirstParam(2);
                                                     popuFive.setSecondParam(0);
                                                 } else {
                                                     AirBreakRulePopuTwo popuTwo = new AirBreakRulePopuTwo(TrainOrderActivity.this, 2, msg);
                                                     popuTwo.showPopupWindow();
                                                 }

                                             } else {
                                                 if (isCompensation) {

                                                     AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(TrainOrderActivity.this, 2, msg, makeUpPrice);
                                                     popuOne.showPopupWindow();
                                                     popuOne.setFirstParam(1);
                                                     popuOne.setSecondParam(3);
                                                 } else {
                                                     addPublicOrderPost(1,2,0);
                                                 }
                                             }
                                         } else {
                                             if (canAudit) {
                                                 AirBreakRulePopuThree popuTwo = new AirBreakRulePopuThree(TrainOrderActivity.this, 2, msg);
                                                 popuTwo.showPopupWindow();
                                             } else {
                                                 addPublicOrderPost(1,2,0);
                                             }
                                         }
                                     }
                                 } else {
                                     AirBreakRulePopuFour popuFour = new AirBreakRulePopuFour(TrainOrderActivity.this, msg, 2);
                                     popuFour.showPopupWindow();
                                     //失败  弹无法下单原因
                                 }
                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 // Logs the failure and closes the dialog; no toast is shown on
                                 // this path.
                                 LogUtils.e("debug------",e);
                                 dialogU.dismissDialog();
                             }
                         }

                );
    }


    private String getApproverPeople() {
        // Tag readers: "" or 0 when no approver or department tag is set; the approver user ID is
        // held as text and parsed to long here.
        return title_approver_people.getTag() == null ? "" : ((ApprovelBean.ListExaminatinPassgerBean) title_approver_people.getTag()).getExaminatinName();
    }

    private long getApproverPeopleID() {
        return title_approver_people.getTag() == null ? 0 : Long.parseLong(((ApprovelBean.ListExaminatinPassgerBean) title_approver_people.getTag()).getExaminatinUserID());
    }

    private String getTrainDepartment() {
        return activity_train_department.getTag() == null ? "" : ((IlleglPasgerBean.OrderCostCenterBean) activity_train_department.getTag()).getName();
    }

    /**
     * Cost-center id and center type of the selected department go into the public order; 0 when
     * none is selected.
     */
    private long getTrainCostCenterId() {
        return activity_train_department.getTag() == null ? 0 : ((IlleglPasgerBean.OrderCostCenterBean) activity_train_department.getTag()).getCostCenterId();
    }

    private int getTrainCenterType() {
        return activity_train_department.getTag() == null ? 0 : ((IlleglPasgerBean.OrderCostCenterBean) activity_train_department.getTag()).getCenterType();
    }

    /**
     * illegal is set by getIlleglFrequentPsgerForTrain, makeUpPrice by PublicFlightCalcPrice and
     * possibly reset in addPublicOrderPost.
     */
    boolean illegal;
    double makeUpPrice;

    //因公火车创单接口
    public void addPublicOrderPost(final int violationType, int violationAudit, final int ViolationCheck) {

        // For violationType 1 with violationAudit 1 or 2 and ViolationCheck 0, makeUpPrice is
        // zeroed, so 0 is sent as that price.
        if (violationType == 1 && violationAudit == 1 && ViolationCheck == 0) {
            makeUpPrice = 0;
        }
        if (violationType == 1 && violationAudit == 2 && ViolationCheck == 0) {
            makeUpPrice = 0;
        }

        // Travellers and trip purpose are read at call time, so edits made after verification are
        // included.
        passengerModelList = TrainOrderClass.getPublicPersonalModel(travellerItemList);
        String tripPurpose = ed_tripPurpose.getText().toString();

        dialogU.showDialog(this);

        OkGo.post("http://203.0.113.1:8090/api/Order/CreatePublicTrainOrder")
                .upJson(TrainOrderClass.getPublicOrderParams(accountsBean, insuranceProductList
                        , passengerModelList, baoxianList, travellerItemList, ticketItemList, trainInfo, ticketSeat, train_ed_phone.getText().toString(),
                        train_ed_name.getText().toString(), allPrice(), type, deliveryAddressId, billInfoId,
                        agentId, billList, detail, BillPrice + "", addressee, phone, reasonDetail, violationType, violationAudit, ViolationCheck, getTrainDepartment(), getApproverPeople(), tripPurpose, illegal, breakRuleReason, getApproverPeopleID(), makeUpPrice, expenseAscription, getTrainCostCenterId(), getTrainCenterType()))
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw body is parsed here with Gson into AddOrderBean instead of
                        // through a typed callback.
                        AddOrderBean orderBean = new Gson().fromJson(s, AddOrderBean.class);
                        dialogU.dismissDialog();
                        if (orderBean.getResult() != null) {

                            int ack = orderBean.getResponseStatus().getAck();
                            String orderNumber = orderBean.getResult().getOrderNumber();
                            String msg = orderBean.getResponseStatus().getMessage();
                            // With ack 1 the branches are tested in order: non-"0" number with
                            // type 1 and audit 2 opens payment; "0" shows failure; non-"0" with
                            // type 1 and another audit opens the approval list; "1" shows
                            // AirMoneyLackPopu, reachable only when violationType is not 1; types
                            // 2 to 4 with a non-"0" number open payment.
                            if (ack == 1) {
                                if (!orderNumber.equals("0") && violationType == 1 && violationAudit == 2) {
                                    successAndStart(orderNumber);
                                } else if (orderNumber.equals("0")) {
                                    ToastUtils.showToast("创单失败");
                                } else if (!orderNumber.equals("0") && violationType == 1 && violationAudit != 2) {
                                    //去待审跳转
                                    intent = new Intent(TrainOrderActivity.this, IApprovelActivity.class);
                                    intent.putExtra("where", 3);
                                    intent.putExtra("payFlag", true);
                                    startActivity(intent);
                                } else if (orderNumber.equals("1")) {
                                    AirMoneyLackPopu airLackPopu = new AirMoneyLackPopu(TrainOrderActivity.this, violationType, violationAudit, 2, msg);
                                    airLackPopu.showPopupWindow();
                                } else if (violationType == 2 && !orderNumber.equals("0")) {
                                    successAndStart(orderNumber);
                                } else if (violationType == 3 && !orderNumber.equals("0")) {
                                    successAndStart(orderNumber);
                                } else if (violationType == 4 && !orderNumber.equals("0")) {
                                    successAndStart(orderNumber);
                                }
                            } else {
                                // With any other ack, "1" still shows AirMoneyLackPopu; otherwise
                                // the server message is shown when it is non-empty.
                                if (orderNumber.equals("1")) {
                                    AirMoneyLackPopu airLackPopu = new AirMoneyLackPopu(TrainOrderActivity.this, violationType, violationAudit, 2, msg);
                                    airLackPopu.showPopupWindow();
                                } else if (orderBean.getResponseStatus().getMessage() != null && orderBean.getResponseStatus().getMessage().length() > 0) {
                                    ToastUtils.showToast(orderBean.getResponseStatus().getMessage());
                                }

                            }

                        } else {
                            // A null result shows the server message from the response status.
                            ToastUtils.showToast(orderBean.getResponseStatus().getMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        // Only non-empty exception messages are shown.
                        if (e.getMessage() != null && e.getMessage().length() > 0) {
                            ToastUtils.showToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Opens payment with the same extras as the private-order success path.
     */
    private void successAndStart(String orderNumber) {
        Intent intent = new Intent(TrainOrderActivity.this, PaymentActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("payFlag", true);
        intent.putExtra("where", 3);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes any dialog still open, empties the shared traveller picks and unregisters from
        // EventBus, pairing the register in beforeInitView.
        dialogU.dismissDialog();
        MyApplication.getMyApplication().travellerClick.clear();
        EventBus.getDefault().unregister(this);
    }
}
