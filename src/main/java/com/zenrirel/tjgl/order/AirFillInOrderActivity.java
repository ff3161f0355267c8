/*
 * Runs the flight-ticket booking form. It reads the chosen flight and cabin from the launching
 * Intent, then fires several OkGo posts whose callbacks fill shared fields and lists: insurance,
 * default invoice, seat count, minimum price and booking permission. Passengers chosen in a picker
 * return through the application-wide employee lists and go to a violation check. Its result
 * drives the passenger, violation-reason, insurance and approval lists, and changePrice rewrites
 * the total text that the submit paths later parse as the order price. Business trips (type 0)
 * pass through a server policy check that either shows a popup or calls addPublicOrderPost, while
 * other types post straight from addOrderPost. EventBus messages from the popups bring back chosen
 * reasons, approvers, cost centers and passenger deletions.
 */
package com.zenrirel.tjgl.order;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.been.AirDetailsItem;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.home.seek.air.been.PermissionBean;
import com.zenrirel.tjgl.journey.bean.ResponseStatus;
import com.zenrirel.tjgl.mine.approvel.activity.IApprovelActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.AddressActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.AddressListBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.ExpenseBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.TraDeleteEvent;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.adapter.BreakRuleAdapter;
import com.zenrirel.tjgl.order.adapter.ExpenseAssigmentAdapter;
import com.zenrirel.tjgl.order.adapter.IlleglPasgerAdapter;
import com.zenrirel.tjgl.order.adapter.InsuranceAdapter;
import com.zenrirel.tjgl.order.bean.AddOrderBean;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.zenrirel.tjgl.order.bean.DefalutInsuranceBean;
import com.zenrirel.tjgl.order.bean.FlightOrderBusinessModel;
import com.zenrirel.tjgl.order.bean.FlightPriceDetail;
import com.zenrirel.tjgl.order.bean.HotelPriceDetail;
import com.zenrirel.tjgl.order.bean.IlleglCheckModel;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.bean.InsuranceBean;
import com.zenrirel.tjgl.order.bean.MinPriceBean;
import com.zenrirel.tjgl.order.bean.PassengerModel;
import com.zenrirel.tjgl.order.bean.PriceDetailModel;
import com.zenrirel.tjgl.order.bean.PublicPriceBean;
import com.zenrirel.tjgl.order.expanseDetailPopu.ExpanseDetailPopup;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopu;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuFive;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuFour;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuOne;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuThree;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuTwo;
import com.zenrirel.tjgl.order.popu.AirChooseDepartmentOnePopu;
import com.zenrirel.tjgl.order.popu.AirChooseDepartmentTwoPopu;
import com.zenrirel.tjgl.order.popu.AirMoneyLackPopu;
import com.zenrirel.tjgl.order.popu.AirOrderDetailPopu;
import com.zenrirel.tjgl.order.popu.AirWeiGuiPersonPopu;
import com.zenrirel.tjgl.order.popu.HotelRoomPricePopu;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机票订单填写
 */
public class AirFillInOrderActivity extends BaseActivity {
    private TextView tv_depart, tv_approvel_person, tv_choose_taitou, tv_jijian_ranyou, tvAddPerson, tv_choose_address, fapiao_name, tv_air_type, tv_price, tv_airport_time, tv_splice_a_lot, tv_vip_cabin;
    private EditText ed_orderLink, ed_phone, ed_tripPurpose;
    private LinearLayout ll_approvel, ll_fapiao, ll_air_weigui, ll_switch_child;
    private RecyclerView addTravelRecycle, rl_insurce, rl_weigui_p, rl_break_rule;
    private ExpenseAssigmentAdapter assigmentAdapter;
    private LinearLayoutManager linearLayoutManager;
    private InsuranceAdapter insuranceAdapter;
    private IlleglPasgerAdapter illeglPasgerAdapter;
    private TextView reservation_price;
    /**
     * type comes from the Intent extra "type": 0 takes the business path (policy check, approval,
     * violation reasons), and other values take the invoice and delivery path. departOrPerson is 0
     * while the department picker is open and 1 for the approver picker, and onMessage reads it.
     * ticketPrice is the cabin ticket price truncated to int.
     */
    private int type, departOrPerson, isChildren, ticketPrice;
    /**
     * Flight identity fields filled by setData and reused by putParams, FlightCalcPrice,
     * getIlleglPasgerPost and both order models.
     */
    private String departDate, departCityCode, arriveCityCode, flightNo, flightProductId2, productId, phone, breakReason1;
    String examinatinName, examinatinUserID;
    String departMentName;
    private BreakRuleAdapter breakAdapter;
    /**
     * Holds the same getUserId_2 value as userId below; it goes into the order models, the
     * insurance query and the violation check.
     */
    private String bookinguserId = MyApplication.getMyApplication().getUserId_2();
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
    private String airLineProductId;//航线Id
    private String cabinCode;//舱位编码
    private String cabinName;
    private String Edphone;
    /**
     * Becomes true once any loaded passenger reports a violation, and stays true because the loop
     * only reassigns it while it is still false.
     */
    boolean illegal;
    private int cabinPrice;
    private double MachineBuildExpenses;//机建
    private double FuelExpenses;//燃油
    /**
     * Seats left, as returned by getFlightCabinPost. It stays 0 until that reply arrives and is
     * never fetched for a VIP no-cabin booking. onActivityResult and getIlleglPasgerPost use it to
     * cap the passenger count.
     */
    private int canBookNumber;
    private String policyId;
    /**
     * Minimum-price data from getMinPricePost. minPrice is sent to the policy price check, and the
     * cabin code, flight number and policy id go into the business order model.
     */
    private String minPrice;
    private String minCabinCode;
    private String minPolicyId;
    private String minFlightNo;
    /**
     * Flight and cabin objects from the Intent. setData, changePrice and the order builders
     * dereference them without null checks, so both extras must be present.
     */
    private AllAirBean.FlightResponseBean flightBean;
    private IlleglCheckModel illeglCheckModel;
    private Intent intent;
    private String bookingUserName = MyApplication.getMyApplication().getUserName();
    private int IsIllegal = MyApplication.getMyApplication().getIsIllegal();
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private String empId = MyApplication.getMyApplication().getEmpId();
    private String agentId = MyApplication.getMyApplication().getAgentId();
    private SwitchView air_switch;
    /**
     * Rebuilt by getCheckedInsurance(0) as code-only InsuranceBean copies for the order request.
     */
    private List<InsuranceBean> checkedInsurancelist = new ArrayList<>();
    /**
     * Rebuilt by getCheckedInsurance(1) with the checked beans themselves, for the fee-detail
     * popup.
     */
    private List<InsuranceBean> checkedInsurancelistTwo = new ArrayList<>();
    /**
     * Request-side passenger models, cleared and rebuilt from illeglPasgerBeanList by
     * addPersonModelForResquest before each order post.
     */
    private ArrayList<PassengerModel> passengerModelList = new ArrayList<>();
    private List<InsuranceBean> insuranceBeanList = new ArrayList<>();
    /**
     * The central passenger list. The expense adapter, the violation-passenger grid, changePrice,
     * insurance person counts and the order models all read this one instance, so it must be
     * changed in place and followed by notifyDataSetChanged.
     */
    private List<IlleglPasgerBean> illeglPasgerBeanList = new ArrayList<>();

    private List<BreakRuleBean> breakRuleList = new ArrayList<>();
    /**
     * Scratch copies of the parsed total text, taken just before an insurance toggle or invoice
     * switch adjusts it.
     */
    private int oldPrice, nowPrice;

    /**
     * Built by the String onMessage and by expenseAssigmentPost. They start empty so the order
     * model never receives null for them.
     */
    private String reasonDetail = "", departmentId = "", dePartMentName = "";
    /**
     * Row index in breakRuleList whose reason popup was opened last. The String onMessage writes
     * the chosen reason into that row.
     */
    private int reasonPos;
    /**
     * Field-level params filled by putParams and sent by both getMinPricePost and
     * getFlightCabinPost with the same six keys.
     */
    HttpParams params = new HttpParams();
    /**
     * billPrice is the fixed fee added to the total while the invoice switch is on, and it is also
     * sent in the private order. baoxianP is the per-person sum of checked insurance prices.
     */
    private int billPrice = 10, baoxianP;
    /**
     * isOff is true while the invoice switch is on. isMy becomes true once getMyselfPost loads the
     * user's own record, and it selects the single-person row layout.
     */
    private boolean isOff, isMy;
    /**
     * Left empty and passed to the fee-detail model alongside the flight details.
     */
    private HotelPriceDetail hotelPriceDetail = new HotelPriceDetail();
    private DialogUtils dialogU = new DialogUtils();
    /**
     * Set only by getMyselfPost. PublicFlightCalcPrice uses it as the passenger id when the user
     * has no booking permission.
     */
    private String myPassgerUserId;
    /**
     * Comma-joined passenger ids built fresh on each PublicFlightCalcPrice call.
     */
    private String pasaengerUserId = "";
    /**
     * Approval entries (cost center plus approvers) returned by expenseAssigmentPost. The
     * department picker and refreshApproverData read them.
     */
    private List<ApprovelBean> airApprovelList = new ArrayList<>();
    /**
     * Employees picked in the latest picker round. Only these are sent to the violation check, and
     * existing passengers are kept in illeglPasgerBeanList.
     */
    private List<EmployeesBean> selectEBList = new ArrayList<>();
    /**
     * No-cabin request mode. It skips the seat checks, limits the order to one passenger and adds
     * the VIP price once to the total.
     */
    private boolean isVipNoCabin;
    /**
     * The chosen violation reasons, each followed by "@", rebuilt by the String onMessage.
     */
    private String reasons = "";

    /**
     * deliveryAddressId is 0 until an address is picked with request 200, and checking refuses
     * submission while the switch is on and it is still 0. billInfoId is set from request code
     * 150.
     */
    int deliveryAddressId,
            billInfoId;
    /**
     * Set by checkPermissionPost. Without it, a business booking uses only the user's own record.
     */
    private boolean isBookPermission;
    /**
     * Delivery address text, from the default invoice record or from a picked address.
     */
    String addressee;

    private AirDetailsItem airDetailsItem;

    /**
     * Cost center id and center type of the selected approver, sent with both order types and
     * reset to 0 when no approval is needed.
     */
    private long CostCenterId;
    private int CenterType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Clears the application-wide employee lists so selections from an earlier booking do not leak
     * into this one. It registers for EventBus before any popup can post, and onDestroy
     * unregisters.
     */
    @Override
    public void beforeInitView() {
        MyApplication.getMyApplication().setEmployeesBeanList(new ArrayList<EmployeesBean>());
        MyApplication.getMyApplication().employeesAllBeanList.clear();
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the Intent extras and binds views. setData runs before the click ids are registered
     * because it fills the fields their handlers read.
     */
    @Override
    public void initView() {
        setToolBarTitle("机票订单填写");
        type = getIntent().getIntExtra("type", 0);
        departCityCode = getIntent().getStringExtra("departCityCode");
        arriveCityCode = getIntent().getStringExtra("arriveCityCode");
        flightBean = (AllAirBean.FlightResponseBean) getIntent().getSerializableExtra("flightResponseBean");
        airDetailsItem = (AirDetailsItem) getIntent().getSerializableExtra("airDetailsItemList");
        air_switch = findViewByIdNoCast(R.id.air_switch);
        ll_switch_child = findViewByIdNoCast(R.id.reservation_title_switch_child);
        tv_air_type = findViewByIdNoCast(R.id.tv_air_type);
        tv_jijian_ranyou = findViewByIdNoCast(R.id.tv_jijian_ranyou);
        ed_orderLink = findViewByIdNoCast(R.id.ed_cantact);
        ed_phone = findViewByIdNoCast(R.id.ed_phone);
        ll_fapiao = findViewByIdNoCast(R.id.ll_fapiao);
        ed_tripPurpose = findViewByIdNoCast(R.id.ed_tripPurpose);
        ll_air_weigui = findViewByIdNoCast(R.id.ll_air_weigui);
        ll_approvel = findViewByIdNoCast(R.id.ll_approvel_air);
        tv_depart = findViewByIdNoCast(R.id.tv_depart);
        tv_vip_cabin = findViewByIdNoCast(R.id.tv_vip_cabin);
        tv_choose_taitou = findViewByIdNoCast(R.id.tv_choose_taitou);
        tvAddPerson = findViewByIdNoCast(R.id.tv_add_person);
        tv_choose_address = findViewByIdNoCast(R.id.tv_choose_address);
        tv_approvel_person = findViewByIdNoCast(R.id.tv_approvel_person);
        fapiao_name = findViewByIdNoCast(R.id.fapiao_name);
        tv_price = findViewByIdNoCast(R.id.tv_air_price);
        tv_airport_time = findViewByIdNoCast(R.id.tv_takeoff_takeon);
        tv_splice_a_lot = findViewByIdNoCast(R.id.tv_pinjiehaoduoa);
        reservation_price = findViewByIdNoCast(R.id.reservation_price);
        rl_insurce = findViewByIdNoCast(R.id.rl_insurce);
        rl_weigui_p = findViewByIdNoCast(R.id.rl_weigui_p);
        rl_break_rule = findViewByIdNoCast(R.id.rl_break_rule);
        addTravelRecycle = findViewByIdNoCast(R.id.add_travel_info);

        // The switch starts closed to match isOff being false, so the first toggle adds billPrice
        // and never subtracts it.
        air_switch.setOpened(false);
        ll_switch_child.setVisibility(View.GONE);
        if (type == 0) {
            tv_air_type.setText("因公");

        } else {
            tv_air_type.setText("因私");
        }
        // Vertical scrolling is turned off so the list does not scroll on its own inside the page.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        setData();

        setOnClick(new int[]{R.id.reservation_next, R.id.tv_add_person,
                R.id.reservation_particulars,
                R.id.tv_depart, R.id.tv_approvel_person, R.id.ll_choose_address, R.id.ll_head, R.id.tv_insurance_detail});
    }

    /**
     * Copies flight and cabin values into the fields used by the requests. The city codes read
     * from the Intent in initView are overwritten here by the flight's own codes.
     */
    private void setData() {
        departDate = flightBean.getDepartDate();
        departCityCode = flightBean.getDepartCityCode();
        arriveCityCode = flightBean.getArriveCityCode();
        flightNo = flightBean.getFlightNo();
        MachineBuildExpenses = flightBean.getMachineBuildExpenses();//机建费
        FuelExpenses = flightBean.getFuelExpenses();//燃油
        isChildren = airDetailsItem.getIsChildren();
        flightProductId2 = airDetailsItem.getFlightProductId();
        // productId comes from the flight and goes into the order models. flightProductId2 comes
        // from the cabin item and is used only in the violation check.
        productId = flightBean.getFlightProductId() + "";
        airLineProductId = airDetailsItem.getAirLineProductId() + "";
        cabinName = airDetailsItem.getCabinDescribe();//舱位
        cabinPrice = airDetailsItem.getCabinPrice();//价格
        policyId = airDetailsItem.getPolicyId() + "";
        cabinCode = airDetailsItem.getCabinCode();//舱位编码
//          飞机机建燃油费
        tv_jijian_ranyou.setText("机建燃油：¥" + flightBean.getMachineBuildExpenses() + "+¥" + flightBean.getFuelExpenses());
        isVipNoCabin = airDetailsItem.isVipNoCabin();
        tv_splice_a_lot.setText(flightBean.getDepartDate() + "  " + flightBean.getDepartTime() + "  " + airDetailsItem.getCabinDescribe());
        tv_airport_time.setText(flightBean.getDepartCityName() + "(" + flightBean.getDepartAirport() + flightBean.getDepartTerminal() + ")---" + flightBean.getArriveCityName() + "(" + flightBean.getArriveAirport() + flightBean.getArriveTerminal() + ")");
        // The cast truncates, so a ticket price of 850.6 becomes 850, and all later total
        // arithmetic works in whole units.
        ticketPrice = (int) airDetailsItem.getTicketPrice();
        tv_price.setText(ticketPrice + "");
        // The VIP marker only becomes visible; it is never hidden again, because the item does not
        // change during the screen's life.
        if (isVipNoCabin) {
            tv_vip_cabin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches row-level click handlers to the four lists and the invoice switch. initData calls
     * it last, after every adapter is set.
     */
    private void initClick() {
        // A tap on a violating passenger's cell opens a popup with that passenger's details, taken
        // from the same list the grid shows.
        rl_weigui_p.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AirWeiGuiPersonPopu person = new AirWeiGuiPersonPopu(AirFillInOrderActivity.this, illeglPasgerBeanList.get(position));
                LogUtils.e("nanke---------" + illeglPasgerBeanList.get(position));
                person.showPopupWindow();
            }
        });
        //选择部门
        addTravelRecycle.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the department child view react. The popup's choice comes back as
                // an IlleglPasgerBean event handled by onMessage.
                switch (view.getId()) {
                    case R.id.bumen:
                        AirChooseDepartmentOnePopu departMentPopu = new AirChooseDepartmentOnePopu(AirFillInOrderActivity.this, illeglPasgerBeanList.get(position), 0);
                        departMentPopu.showPopupWindow();
                        break;
                }
            }
        });

        rl_insurce.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InsuranceBean bean = insuranceBeanList.get(position);
                int p = (int) (bean.getPrice());
                // The insurance toggle edits the displayed total directly instead of calling
                // changePrice. For example, with a total of 1800, two passengers and a 30
                // insurance being unchecked, the total becomes 1800 - 2*30 = 1740.
                oldPrice = Integer.parseInt(reservation_price.getText().toString());
                if (insuranceBeanList.get(position).isChecked()) {
                    insuranceBeanList.get(position).setChecked(false);
                    reservation_price.setText((oldPrice - illeglPasgerBeanList.size() * p) + "");
                    baoxianP = getBaoxian(insuranceBeanList);
                } else {
                    insuranceBeanList.get(position).setChecked(true);
                    baoxianP = getBaoxian(insuranceBeanList);
                    reservation_price.setText((oldPrice + illeglPasgerBeanList.size() * p) + "");
                    fapiao_name.setText("机票行程单+保险发票");
                }
                // The invoice label depends on whether any insurance is still checked, so
                // unchecking the last one reverts it to the ticket-only label.
                boolean isBoth = false;
                for (int j = 0; j < insuranceBeanList.size(); j++) {
                    if (insuranceBeanList.get(j).isChecked()) {
                        isBoth = true;
                    }
                }
                if (isBoth) {
                    fapiao_name.setText("机票行程单+保险发票");
                } else {
                    fapiao_name.setText("机票行程单");
                }
                insuranceAdapter.notifyDataSetChanged();
            }
        });

        // Remembers which violation row was tapped before opening the reason popup, because the
        // chosen reason returns later as a bare String event.
        rl_break_rule.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                reasonPos = position;
                AirBreakRulePopu popu = new AirBreakRulePopu(AirFillInOrderActivity.this, breakRuleList.get(position).getBreakRuleReason());
                popu.showPopupWindow();
            }
        });

        // Turning the switch on shows the delivery fields and adds billPrice to the displayed
        // total, and turning it off removes it. Starting from 1740, on gives 1750 and off returns
        // to 1740. changePrice adds the same fee for non-business trips while isOff is true.
        air_switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                ll_switch_child.setVisibility(View.VISIBLE);
                nowPrice = Integer.parseInt(reservation_price.getText().toString());
                reservation_price.setText(nowPrice + billPrice + "");
                isOff = true;
                view.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                ll_switch_child.setVisibility(View.GONE);
                nowPrice = Integer.parseInt(reservation_price.getText().toString());
                reservation_price.setText(nowPrice - billPrice + "");
                isOff = false;
                view.setOpened(false);
            }
        });
    }

    /**
     * Sums the prices of the checked insurances, and a null list gives 0.
     */
    private int getBaoxian(List<InsuranceBean> insuranceBeanList) {
        int baoxian = 0;
        if (insuranceBeanList != null) {
            for (InsuranceBean bean : insuranceBeanList) {
                if (bean.isChecked()) {
                    // Compound assignment narrows to int after each addition, so 20.5 + 20.5 gives
                    // 40 instead of 41.
                    baoxian += bean.getPrice();
                }
            }
        }
        return baoxian;
    }

    /**
     * The OkGo callbacks started here run on the main thread after this method returns, so the
     * adapters built further down already exist when those callbacks notify them.
     */
    @Override
    public void initData() {
        // Only type 1 shows the invoice section and preloads the default invoice address.
        if (type == 1) {
            ll_fapiao.setVisibility(View.VISIBLE);
            getDefaultPost();
        }
        insurancePost();
        ed_orderLink.setText(bookingUserName);
        ed_phone.setText(MyApplication.getMyApplication().getTelPhone());
        //如果不是vip无舱就进行是否有余票的判断
        if (!isVipNoCabin) {
            // Seat availability and the price check run only for real cabins, so a VIP no-cabin
            // booking keeps canBookNumber at 0 and relies on its one-passenger rule.
            getFlightCabinPost();
            FlightCalcPrice();
        }
        // The minimum price and booking permission are always loaded. The permission reply may
        // trigger getMyselfPost and, from there, the violation check.
        getMinPricePost();
        checkPermissionPost();
        //finance 经费
        assigmentAdapter = new ExpenseAssigmentAdapter(R.layout.item_travel_info, illeglPasgerBeanList, type, 0, isMy);
        addTravelRecycle.setLayoutManager(linearLayoutManager);
        addTravelRecycle.setAdapter(assigmentAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rl_break_rule.setLayoutManager(manager);
        breakAdapter = new BreakRuleAdapter(R.layout.item_air_break_rule, breakRuleList);
        rl_break_rule.setAdapter(breakAdapter);

        illeglPasgerAdapter = new IlleglPasgerAdapter(R.layout.item_weigui_person_1, illeglPasgerBeanList, 0, 0);
        // Violating passengers are shown four per row.
        GridLayoutManager manager2 = new GridLayoutManager(this, 4);
        rl_weigui_p.setLayoutManager(manager2);
        rl_weigui_p.setAdapter(illeglPasgerAdapter);

        insuranceAdapter = new InsuranceAdapter(R.layout.item_insurce, insuranceBeanList);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        rl_insurce.setLayoutManager(manager3);
        rl_insurce.setAdapter(insuranceAdapter);
        initClick();
    }

    /**
     * Used on business trips when the user may not book for others. It fetches the user's own
     * employee record, makes it the only selection in the application list and in selectEBList,
     * sets isMy, and runs the violation check that fills the passenger list. A null result leaves
     * the passenger list empty.
     */
    private void getMyselfPost() {
        HttpParams params = new HttpParams();
        params.put("EnterpriseUserId", enterpriseUserId);
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("EmpId", empId);
        params.put("DepartmentId", -1);
        params.put("KeyValue", "");
        OkGo.post("http://203.0.113.10:8090/api/MyFrequentPassenger/GetDepartmentOneEmp").params(params).execute(new StringCallback<AppResults<EmployeesBean>>() {
            @Override
            public void onSuccess(AppResults<EmployeesBean> mySelfResults, Call call, Response response) {
                LogUtils.e(mySelfResults);
                if (mySelfResults.getResult() != null) {
                    List<EmployeesBean> mySeleBeanList = new ArrayList<>();
                    mySeleBeanList.add(mySelfResults.getResult());
                    myPassgerUserId = mySelfResults.getResult().getPassgerUserId();
                    // The application list is cleared before being replaced so the picker and the
                    // deletion handler see exactly one employee.
                    MyApplication.getMyApplication().getEmployeesBeanList().clear();
                    MyApplication.getMyApplication().setEmployeesBeanList(mySeleBeanList);
                    selectEBList.clear();
                    selectEBList.addAll(MyApplication.getMyApplication().getEmployeesBeanList());
                    isMy = true;
                    getIlleglPasgerPost();
                }
            }
        });
    }

    //获取默认发票信息
    private void getDefaultPost() {
        // Loads the default invoice record for type 1. Its address and phone fill addressee and
        // phone, but deliveryAddressId stays 0, so checking still requires picking an address
        // while the switch is on. A null record leaves the fields unchanged.
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        OkGo.post("http://203.0.113.10:8090/api/BillInfo/GetDefault").params(params).execute(new StringCallback<AppResults<DefalutInsuranceBean>>() {
            @Override
            public void onSuccess(AppResults<DefalutInsuranceBean> defalutResults, Call call, Response response) {
                DefalutInsuranceBean defalutBean = defalutResults.getResult();
                if (defalutBean != null) {
                    tv_choose_address.setText(defalutBean.getRegistAddress());
                    addressee = defalutBean.getRegistAddress();
                    phone = defalutBean.getMoble();
                }
            }
        });
    }

    //获取最低价
    private void getMinPricePost() {
        // Fills the shared params with the flight keys, then stores the minimum-price fare data.
        // The reply's result is dereferenced without a null check.
        putParams();
        OkGo.post("http://203.0.113.10:8090/api/Flight/GetMinPrice").params(params).execute(new com.zenrirel.tjgl.okgo.StringCallback<AppResults<MinPriceBean>>() {
            @Override
            public void onSuccess(AppResults<MinPriceBean> minPriceBean, Call call, Response response) {
                minPrice = minPriceBean.getResult().getMinprice() + "";
                minCabinCode = minPriceBean.getResult().getCabinCode();
                minPolicyId = minPriceBean.getResult().getMinPolicyId();
                minFlightNo = minPriceBean.getResult().getFlighNo();
            }
        });
    }

    /**
     * Writes the six flight keys into the shared params. Both getMinPricePost and
     * getFlightCabinPost call it first, so they send identical values.
     */
    private void putParams() {
        params.put("DepartDate", departDate);
        params.put("DepartCityCode", departCityCode);
        params.put("ArriveCityCode", arriveCityCode);
        params.put("FlightNo", flightNo);
        params.put("CabinCode", cabinCode);
        params.put("AgentId", agentId);
    }

    /**
     * Asks whether the user may book for other people.
     */
    private void checkPermissionPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("EmpId", empId);
        params.put("EnterpriseUserId", enterpriseUserId);
        OkGo.post("http://203.0.113.10:8090/api/Verification/CheckBookPermission").params(params).execute(new StringCallback<AppResults<PermissionBean>>() {
            @Override
            public void onSuccess(AppResults<PermissionBean> responseStatusAppResults, Call call, Response response) {
                isBookPermission = responseStatusAppResults.getResult().isBookPermission();
                // Without permission on a business trip, the add-passenger button is hidden but
                // keeps its space, and the user's own record becomes the only passenger. In every
                // other case the button stays visible.
                if (type == 0 && !isBookPermission) {
                    tvAddPerson.setVisibility(View.INVISIBLE);
                    getMyselfPost();
                } else {
                    tvAddPerson.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches the number of seats left while a blocking dialog is shown. The dialog is dismissed
     * on both success and error.
     */
    private void getFlightCabinPost() {
        putParams();
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/Verification/CheckFlightCabin").params(params).execute(new StringCallback<AppResults<Integer>>() {
            @Override
            public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                dialogU.dismissDialog();
                canBookNumber = responseStatusAppResults.getResult();
                // With no seats left a popup warns the user, and canBookNumber stays 0, so any
                // later passenger selection is rejected.
                if (canBookNumber == 0) {
                    HotelRoomPricePopu pricePopu = new HotelRoomPricePopu(AirFillInOrderActivity.this, 0);
                    pricePopu.showPopupWindow();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dialogU.dismissDialog();
            }
        });
    }

    //违规提交新增
    public void addPublicOrderPost(int violationType, int violationAudit, int ViolationCheck) {
        // Sends a business order with the violation codes chosen by the policy check or its
        // popups. The checked insurance codes and the passenger models are rebuilt first, so edits
        // made since the last rebuild are included.
        getCheckedInsurance(0);
        // For the violation-code pairs (1,1,0) and (1,2,0) the make-up price from the policy check
        // is replaced by 0 before it is sent.
        if (violationType == 1 && violationAudit == 1 && ViolationCheck == 0) {
            makeUpPrice = 0;
        }
        if (violationType == 1 && violationAudit == 2 && ViolationCheck == 0) {
            makeUpPrice = 0;
        }
        addPersonModelForResquest(illeglPasgerBeanList);
        // The expense string joins departure data, arrival data with flight and cabin, and the
        // discount with the current total, each group closed by "@".
        String expenseAscription = flightBean.getDepartDate() + flightBean.getDepartTime() + flightBean.getDepartAirport() + "@" + flightBean.getArriveDate() + flightBean.getArriveTime() + flightBean.getArriveAirport() + flightBean.getFlightNo() + airDetailsItem.getCabinDescribe() + flightBean.getDiscount() + "折扣@" + "单价" + reservation_price.getText().toString() + "@";
        String orderLink = ed_orderLink.getText().toString();//联系人
        Edphone = ed_phone.getText().toString();//联系手机
        String tripPurpose = ed_tripPurpose.getText().toString();//出差事由
        // The total is parsed from the displayed text as a double and truncated, so "1760" becomes
        // 1760.
        int totalPrice = (int) Double.parseDouble(reservation_price.getText().toString());
        FlightOrderBusinessModel flightModel = new FlightOrderBusinessModel(productId, departDate, departCityCode, arriveCityCode,
                flightNo, cabinCode, passengerModelList, bookinguserId, orderLink, Edphone, token, "1",
                airLineProductId, isChildren + "", "CozyTripEnterpriseAndroid", reasons, IsIllegal, tripPurpose, examinatinName,
                departMentName, examinatinUserID, enterpriseUserId,
                checkedInsurancelist, policyId, minCabinCode, "0", minFlightNo, violationType, violationAudit, expenseAscription,
                ViolationCheck, makeUpPrice, totalPrice, minPolicyId, reasonDetail, departmentId, dePartMentName, bookingUserName,
                "TMC Android", agentId, empId, CostCenterId, CenterType, flightBean.isVipNoCabin(), flightBean.getVipNoCabinPrice());
        Gson gson = new Gson();
        String param2 = gson.toJson(flightModel);
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/OrderFlight/AddPublicOrder").upJson(param2).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!TextUtils.isEmpty(s)) {
                    Gson gson = new Gson();
                    AddOrderBean orderBean = gson.fromJson(s, AddOrderBean.class);
                    dialogU.dismissDialog();
                    int ack = orderBean.getResponseStatus().getAck();
                    String msg = orderBean.getResponseStatus().getMessage();
                    // A null result only shows the status message. Otherwise the branch depends on
                    // ack, the order number and the violation codes.
                    if (orderBean.getResult() != null) {
                        String orderNumber = orderBean.getResult().getOrderNumber();
                        if (ack == 1) {
                            // Branches are tried in order. With ack 1, violationType 1 opens
                            // payment when audit is 2 and the approval list otherwise, types 2 to
                            // 4 open payment, and an order number of "0" shows a failure toast.
                            // For violationType 1, an order number of "1" is matched by the first
                            // or third branch before the money-lack popup branch.
                            if (!orderNumber.equals("0") && violationType == 1 && violationAudit == 2) {
                                successAndStart(orderNumber);
                            } else if (orderNumber.equals("0")) {
                                ToastUtils.showToast("创单失败");
                            } else if (!orderNumber.equals("0") && violationType == 1 && violationAudit != 2) {
                                intent = new Intent(AirFillInOrderActivity.this, IApprovelActivity.class);
                                intent.putExtra("where", 1);
                                intent.putExtra("payFlag", true);
                                startActivity(intent);
                            } else if (orderNumber.equals("1")) {
                                AirMoneyLackPopu airLackPopu = new AirMoneyLackPopu(AirFillInOrderActivity.this, violationType, violationAudit, 0, msg);
                                airLackPopu.showPopupWindow();
                            } else if (violationType == 2 && !orderNumber.equals("0")) {
                                successAndStart(orderNumber);
                            } else if (violationType == 3 && !orderNumber.equals("0")) {
                                successAndStart(orderNumber);
                            } else if (violationType == 4 && !orderNumber.equals("0")) {
                                successAndStart(orderNumber);
                            }
                        } else {
                            // When ack is not 1, an order number of "1" opens the money-lack
                            // popup, and any other reply shows the server message if it has one.
                            if (orderNumber.equals("1")) {
                                AirMoneyLackPopu airLackPopu = new AirMoneyLackPopu(AirFillInOrderActivity.this, violationType, violationAudit, 0, msg);
                                airLackPopu.showPopupWindow();
                            } else {
                                if (orderBean.getResponseStatus().getMessage() != null && orderBean.getResponseStatus().getMessage().length() > 0) {
                                    ToastUtils.showToast(orderBean.getResponseStatus().getMessage());
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (e.getMessage() != null && e.getMessage().length() > 0) {
                    ToastUtils.showToast(e.getMessage());
                }
                dialogU.dismissDialog();
            }
        });
    }

    /**
     * Opens the payment screen for the given order number with the same extras that addOrderPost
     * sends.
     */
    private void successAndStart(String orderNumber) {
        Intent intent = new Intent(AirFillInOrderActivity.this, PaymentActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("payFlag", true);
        intent.putExtra("where", 0);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    //0.下单用的保险编码 1.费用明细用的已选保险
    private void getCheckedInsurance(int where) {
        // Both lists are cleared on every call. where 0 fills only the code-only request list,
        // where 1 fills only the popup list, and any other value leaves both empty.
        checkedInsurancelist.clear();
        checkedInsurancelistTwo.clear();
        for (InsuranceBean bean : insuranceBeanList) {
            LogUtils.e("nanke-----" + bean.isChecked());
            if (where == 0) {
                if (bean.isChecked()) {
                    String productCode = bean.getInsuranceCode();
                    InsuranceBean bean1 = new InsuranceBean(productCode);
                    checkedInsurancelist.add(bean1);
                }
            } else if (where == 1) {
                if (bean.isChecked()) {
                    checkedInsurancelistTwo.add(bean);
                }
            }
        }
    }

    //普通提交
    private void addOrderPost() {
        // Non-business order. It rebuilds the insurance codes and passenger models, reads the
        // contact fields, and posts the order as JSON while a blocking dialog is shown.
        String billList = "机票";
        String detail = "机票";
        getCheckedInsurance(0);
        addPersonModelForResquest(illeglPasgerBeanList);
        String orderLink = ed_orderLink.getText().toString();//联系人
        Edphone = ed_phone.getText().toString();//联系手机
        // Integer.parseInt on the displayed total, which changePrice and the toggles always write
        // as a whole number.
        int allPrice = Integer.parseInt(reservation_price.getText().toString());
        // The delivery address id is sent only while the invoice switch is on, and 0 otherwise.
        FlightOrderBusinessModel flightOrderModel = new FlightOrderBusinessModel(productId,
                departDate, departCityCode, arriveCityCode, flightNo, cabinCode, bookinguserId, orderLink, passengerModelList, Edphone, checkedInsurancelist,
                airLineProductId, "1", "CozyTripEnterpriseAndroid", token, "1",
                policyId, allPrice, bookingUserName, billInfoId, isOff ? deliveryAddressId : 0, billPrice, billList, detail, "TMC Android",
                agentId, empId, addressee, phone, CostCenterId, CenterType, flightBean.isVipNoCabin(), flightBean.getVipNoCabinPrice());
        Gson gson = new Gson();
        String param = gson.toJson(flightOrderModel);
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/OrderFlight/AddOrder?flightOrder=").upJson(param).execute(new StringCallback<AppResults<String>>() {
            @Override
            public void onSuccess(AppResults<String> responseStatusAppResults, Call call, Response response) {
                dialogU.dismissDialog();
                // The result string is used as the order number for the payment screen.
                String payinfo = responseStatusAppResults.getResult();
                intent = new Intent(AirFillInOrderActivity.this, PaymentActivity.class);
                intent.putExtra("where", 0);
                intent.putExtra("type", type);
                intent.putExtra("payFlag", true);
                intent.putExtra("orderNumber", payinfo);
                startActivity(intent);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.i(e.toString());
                if (e.getMessage() != null && e.getMessage().length() > 0) {
                    ToastUtils.showToast(e.getMessage());
                } else {
                    ToastUtils.showToast("网络或服务器异常");
                }
                dialogU.dismissDialog();
            }
        });
    }

    /**
     * Loads the flight insurances and checks every one by default, so the initial total includes
     * them. changePrice then recomputes baoxianP and the total from scratch.
     */
    private void insurancePost() {
        HttpParams params = new HttpParams();
        params.put("UserId", bookinguserId);
        params.put("Token", token);
        params.put("Type", 1);
        OkGo.post("http://203.0.113.10:8090/api/InsuranceInfo/GetInsurance").params(params).execute(new StringCallback<AppResults<List<InsuranceBean>>>() {
            @Override
            public void onSuccess(AppResults<List<InsuranceBean>> responseResults, Call call, Response response) {
                if (responseResults.getResult() != null) {
                    insuranceBeanList.addAll(responseResults.getResult());
                    for (int i = 0; i < insuranceBeanList.size(); i++) {
                        insuranceBeanList.get(i).setChecked(true);
                        baoxianP = baoxianP + (int) (insuranceBeanList.get(i).getPrice());
                    }
                    // With no passengers yet the total is 0 for a normal cabin. For example, 2
                    // passengers, a 30 insurance and an 880 fare give 2*(880+30) = 1820.
                    changePrice();
                    fapiao_name.setText("机票行程单+保险发票");
                    insuranceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Dispatches the clicks registered in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reservation_particulars:
                // The fee-detail popup needs the checked insurance beans themselves, so where 1 is
                // used.
                getCheckedInsurance(1);
                final int airPrice = ticketPrice;
                // airNum counts only the latest picker round, while the last constructor argument
                // is the full passenger count.
                int airNum = selectEBList.size();
                double machineBuild = MachineBuildExpenses;//机建费
                double Fuel = FuelExpenses;//燃油
                double criticalRate = airDetailsItem.getVipNoCabinPrice();

                FlightPriceDetail flightPriceDetail = new FlightPriceDetail("1",airNum,cabinName,1,airPrice,machineBuild,Fuel,2,criticalRate,isVipNoCabin,airDetailsItem.getCabinDescribe(),illeglPasgerBeanList.size());

                PriceDetailModel priceModel = new PriceDetailModel(flightPriceDetail, hotelPriceDetail, checkedInsurancelistTwo, airDetailsItem.getReductionPrice());
                ExpanseDetailPopup popup = new ExpanseDetailPopup(this, flightPriceDetail, priceModel, isOff);
                popup.showPopupWindow();
                break;
            // Submission runs only after checking passes. Business trips go through the server
            // policy price check first, and other types post the order directly.
            case R.id.reservation_next:
                if (checking()) {
                    if (type == 0) {
                        PublicFlightCalcPrice();
                    } else {
                        addOrderPost();
                    }
                }
                break;
            case R.id.tv_depart:
                departOrPerson = 0;
                // Offers only the approval entries whose cost center matches some passenger's
                // selected cost center, or their first one. Each approval entry is added once
                // because the inner loop breaks on the first match.
                List<IlleglPasgerBean.OrderCostCenterBean>costCenterBeens = getSelDepartmentList();
                List<ApprovelBean> list = new ArrayList<>();
                for (ApprovelBean bean : airApprovelList) {
                    for (IlleglPasgerBean.OrderCostCenterBean costCenterBean : costCenterBeens) {
                        if (bean.getCostCenterId() == costCenterBean.getCostCenterId()) {
                            list.add(bean);
                            break;
                        }
                    }

                }

                AirChooseDepartmentTwoPopu popu2 = new AirChooseDepartmentTwoPopu(this, list, departOrPerson, tv_depart.getText().toString());
                popu2.showPopupWindow();
                break;
            case R.id.tv_approvel_person:
                departOrPerson = 1;
                AirChooseDepartmentTwoPopu popu3 = new AirChooseDepartmentTwoPopu(this, airApprovelList, departOrPerson, tv_depart.getText().toString());
                popu3.showPopupWindow();
                break;
            case R.id.ll_head:
                AirOrderDetailPopu airOrderDetailPopu = new AirOrderDetailPopu(this, flightBean);
                airOrderDetailPopu.showPopupWindow();
                break;
            case R.id.tv_add_person:
                // Both selection lists are cleared before the picker opens, so request 100 returns
                // only newly picked employees and existing passengers stay in
                // illeglPasgerBeanList.
                MyApplication.getMyApplication().getEmployeesBeanList().clear();
                selectEBList.clear();
                intent = new Intent(this, CommonInfoActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("where", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_insurance_detail:
                intent = new Intent(AirFillInOrderActivity.this, InsuranceDetailActivity.class);
                intent.putExtra("insuranceBeanList", (Serializable) insuranceBeanList);
                startActivity(intent);
                break;
            case R.id.ll_choose_address:
                intent = new Intent(this, AddressActivity.class);
                intent.putExtra("where", 1);
                intent.putExtra("which", 1);
                // Request 200 returns the chosen address through the application's address bean,
                // read in onActivityResult.
                startActivityForResult(intent, 200);
                break;
        }
    }

    //价格校验
    private void FlightCalcPrice() {
        // Posts a price check for the chosen cabin. The success callback ignores the reply.
        HttpParams params = new HttpParams();
        params.put("DepartDate", departDate);
        params.put("DepartCityCode", departCityCode);
        params.put("ArriveCityCode", arriveCityCode);
        params.put("FlightNo", flightNo);
        params.put("Type", 2);
        params.put("CabinCode", cabinCode);
        params.put("AgentId", agentId);
        params.put("EnterpriseUserID", enterpriseUserId);
        OkGo.post("http://203.0.113.10:8090/api/Verification/CheckFlightPrice").params(params).execute(new StringCallback<AppResults<ResponseStatus>>() {
            @Override
            public void onSuccess(AppResults<ResponseStatus> responseStatusAppResults, Call call, Response response) {
            }
        });
    }

    /**
     * Make-up price returned by PublicFlightCalcPrice and sent with the business order.
     * addPublicOrderPost zeroes it for some violation codes.
     */
    private double makeUpPrice;

    /**
     * Collects passenger ids and current prices, asks the server whether the booking breaks
     * policy, and picks the next step from its flags.
     */
    private void PublicFlightCalcPrice() {
        pasaengerUserId = "";
        // With permission, ids are joined by commas and passengers with roseType 2 send "0". For
        // example, ids A and B, where B has roseType 2, give "A,0". checking blocks an empty list
        // in this mode, so the trailing-comma cut always has a comma to remove.
        if (isBookPermission) {
            for (IlleglPasgerBean bean : illeglPasgerBeanList) {
                if (bean.getRoseType() == 2) {
                    pasaengerUserId = pasaengerUserId + "0" + ",";
                } else {
                    pasaengerUserId = pasaengerUserId + bean.getPassgerUserId() + ",";
                }
            }
            pasaengerUserId = pasaengerUserId.substring(0, pasaengerUserId.length() - 1);
        } else {
            // Without permission the only passenger is the user's own record, so a missing id
            // means getMyselfPost has not succeeded yet.
            if (myPassgerUserId == null) {
                ToastUtils.showToast("您还没有添加乘客");
                return;
            }
            pasaengerUserId = myPassgerUserId;
        }
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("Type", "0");
        params.put("EnterpriseUserID", enterpriseUserId);
        params.put("PassengerIds", pasaengerUserId.toString());
        params.put("MinPrice", minPrice);
        params.put("Price", reservation_price.getText().toString());
        params.put("Discount", airDetailsItem.getDiscount());
        // The insurance and extra fees are per-person figures, while Price is the whole displayed
        // total.
        params.put("InsurancePrice", baoxianP);
        params.put("VipNoCabinPrice", flightBean.getVipNoCabinPrice());
        params.put("Otherprice", (flightBean.getMachineBuildExpenses() + flightBean.getFuelExpenses()));
        params.put("Departdate", departDate);
        params.put("CabinPrice", cabinPrice);
        params.put("VipNoCabin", isVipNoCabin);
        OkGo.post("http://203.0.113.10:8090/api/Verification/PublicFlightCalcPrice").params(params).execute(new com.zenrirel.tjgl.okgo.StringCallback<AppResults<PublicPriceBean>>() {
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
                String msg = results.getResult().getMessage();
                makeUpPrice = results.getResult().getPrice();
                // canOrder false always shows the blocking popup. With approval required, a
                // compensation flag shows the compensation popup with params 1 and 3; otherwise a
                // policy-compliant booking shows the second popup and a violating one the third.
                if (canOrder) {
                    if (isapproval) {
                        if (!isllegal) {
                            if (isCompensation) {
                                AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(AirFillInOrderActivity.this, 0, msg, makeUpPrice);
                                popuOne.showPopupWindow();
                                popuOne.setFirstParam(1);
                                popuOne.setSecondParam(3);
                            } else {
                                AirBreakRulePopuTwo popuTwo = new AirBreakRulePopuTwo(AirFillInOrderActivity.this, 0, msg);
                                popuTwo.showPopupWindow();
                            }
                        } else {
                            if (isCompensation) {
                                AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(AirFillInOrderActivity.this, 0, msg, makeUpPrice);
                                popuOne.showPopupWindow();
                                popuOne.setFirstParam(1);
                                popuOne.setSecondParam(3);
                            } else {
                                AirBreakRulePopuThree popuThree = new AirBreakRulePopuThree(AirFillInOrderActivity.this, 0, msg);
                                popuThree.showPopupWindow();
                            }
                        }
                    } else {
                        // Without approval, a violating booking that can be audited shows the
                        // fifth popup (2, 0) when compensation applies and the second otherwise.
                        // One that cannot be audited shows the compensation popup or is submitted
                        // directly as (1, 2, 0).
                        if (isllegal) {
                            if (canAudit) {
                                if (isCompensation) {
                                    AirBreakRulePopuFive popuFive = new AirBreakRulePopuFive(AirFillInOrderActivity.this, 0, msg, makeUpPrice);
                                    popuFive.showPopupWindow();
                                    popuFive.setFirstParam(2);
                                    popuFive.setSecondParam(0);
                                } else {
                                    AirBreakRulePopuTwo popuTwo = new AirBreakRulePopuTwo(AirFillInOrderActivity.this, 0, msg);
                                    popuTwo.showPopupWindow();
                                }
                            } else {
                                if (isCompensation) {
                                    AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(AirFillInOrderActivity.this, 0, msg, makeUpPrice);
                                    popuOne.showPopupWindow();
                                    popuOne.setFirstParam(1);
                                    popuOne.setSecondParam(3);
                                } else {
                                    //自动提交下单
                                    addPublicOrderPost(1, 2, 0);
                                }
                            }
                        } else {
                            // A compliant booking without approval shows the third popup when it
                            // can be audited, and is otherwise submitted at once with codes (1, 2,
                            // 0).
                            if (canAudit) {
                                AirBreakRulePopuThree popuThree = new AirBreakRulePopuThree(AirFillInOrderActivity.this, 0, msg);
                                popuThree.showPopupWindow();
                            } else {
                                addPublicOrderPost(1, 2, 0);
                                //自动提交下单
                            }
                        }
                    }

                } else {
                    // The first argument order differs from the other popups: message, then 0.
                    AirBreakRulePopuFour popuFour = new AirBreakRulePopuFour(AirFillInOrderActivity.this, msg, 0);
                    popuFour.showPopupWindow();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * Stops at the first failing rule and shows its message. The rules in order are: address when
     * the switch is on, at least one passenger when the user has permission, a contact name, a
     * phone number, and a phone length of at least 11.
     */
    private boolean checking() {
        boolean pass = true;
        if (isOff && deliveryAddressId == 0) {
            ToastUtils.showToast("您还没有选择地址");
            pass = false;
        } else if (illeglPasgerBeanList.size() == 0 && isBookPermission) {
            ToastUtils.showCenterMessage(this, "您还没有添加乘客", 2000);
            pass = false;
        } else if (TextUtils.isEmpty(ed_orderLink.getText())) {
            ToastUtils.showToast("您还未填写联系人");
            pass = false;
        } else if (TextUtils.isEmpty(ed_phone.getText())) {
            ToastUtils.showToast("您还未输入手机号码");
            pass = false;
        } else if (ed_phone.getText().length() < 11) {
            ToastUtils.showToast("请输入正确的手机号码");
            pass = false;
        }
        return pass;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 100 copies the picker's result from the application list into
                // selectEBList before the checks.
                case 100:
                    selectEBList.clear();
                    selectEBList.addAll(MyApplication.getMyApplication().getEmployeesBeanList());

                    if (!isVipNoCabin) {
                        // For real cabins, picking more employees than seats left undoes the pick
                        // in both application lists and stops.
                        if (canBookNumber < selectEBList.size()) {
                            MyApplication.getMyApplication().employeesAllBeanList.removeAll(selectEBList);
                            MyApplication.getMyApplication().getEmployeesBeanList().clear();
                            ToastUtils.showToast("抱歉，目前仅剩" + canBookNumber + "张票，您最多只能添加" + canBookNumber + "人");
                            break;
                        }
                    } else {//无位申请
                        // A no-cabin request allows one passenger in total, counting existing
                        // ones, and the pick is undone otherwise.
                        if (selectEBList.size() + illeglPasgerBeanList.size() > 1) {
                            ToastUtils.showToast("无位申请最多只能选择一位乘客");
                            MyApplication.getMyApplication().employeesAllBeanList.removeAll(selectEBList);
                            MyApplication.getMyApplication().getEmployeesBeanList().clear();
                            break;
                        }
                    }
                    // At most nine passengers per order, existing plus new. For example, 7
                    // existing and 3 new stops here.
                    if (selectEBList.size() + illeglPasgerBeanList.size() > 9) {
                        ToastUtils.showToast("机票下单最多只能添加9个人");
                        break;
                    }
                    // Only a non-empty pick triggers the violation check, which appends the result
                    // to the passenger list.
                    if (selectEBList.size() > 0) {
                        getIlleglPasgerPost();
                    }
                    break;
                // Request 150 reads the bill id from the application's expense bean.
                case 150:
                    ExpenseBean expenseBean = MyApplication.getMyApplication().getExpenseBean();
                    billInfoId = expenseBean.getBillId();
                    break;
                // The picked address sets deliveryAddressId, which checking requires while the
                // switch is on, and the phone that is sent with the private order.
                case 200:
                    AddressListBean addressListBean = MyApplication.getMyApplication().getAddressBean();
                    deliveryAddressId = addressListBean.getAddressId();
                    phone = addressListBean.getMobile();
                    tv_choose_address.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getDistrict() + addressListBean.getAddress());
                    addressee = addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getDistrict() + addressListBean.getAddress();
                    tv_choose_taitou.setText(addressListBean.getAddressee() + "  " + addressListBean.getMobile());
                    break;
            }
        }
    }

    //获取违规乘客
    private void getIlleglPasgerPost() {
        // Sends the flight and the new selection to the violation check, then merges the returned
        // passengers and refreshes everything derived from them. An empty or null result changes
        // nothing.
        illeglCheckModel = new IlleglCheckModel(flightProductId2 + "", airLineProductId, departDate, departCityCode,
                arriveCityCode, flightNo, cabinCode, bookinguserId, token, selectEBList, enterpriseUserId, policyId);
        Gson gson = new Gson();
        String param = gson.toJson(illeglCheckModel);
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/MyFrequentPassenger/GetIlleglFrequentPsger").upJson(param).execute(new StringCallback<AppResults<List<IlleglPasgerBean>>>() {
            @Override
            public void onSuccess(AppResults<List<IlleglPasgerBean>> results, Call call, Response response) {
                dialogU.dismissDialog();
                if (results.getResult() != null && results.getResult().size() > 0) {
                    List<IlleglPasgerBean.OrderCostCenterBean> allOederCostBeanList = new ArrayList<>();
                    //如果不是无位申请，就需要进行余票校验
                    if (!isVipNoCabin) {
                        // The seat check counts existing and returned passengers together. For
                        // example, 3 seats with 2 existing and 2 returned gives 4 > 3, so the
                        // result is dropped and the pick is undone.
                        if (canBookNumber >= illeglPasgerBeanList.size() + results.getResult().size()) {
                            illeglPasgerBeanList.addAll(results.getResult());
                            // For a self-only booking a new adapter with the single-person layout
                            // is attached over the same list. The list then scrolls with the page.
                            if (isMy) {
                                ExpenseAssigmentAdapter airPersonAdapter = new ExpenseAssigmentAdapter(R.layout.item_travel_info_myself, illeglPasgerBeanList, type, 1, isMy);
                                addTravelRecycle.setAdapter(airPersonAdapter);
                                addTravelRecycle.setLayoutManager(new LinearLayoutManager(AirFillInOrderActivity.this));
                                addTravelRecycle.setNestedScrollingEnabled(false);
                            }
                        } else {
                            ToastUtils.showToast("抱歉，目前仅剩" + canBookNumber + "张票，您最多只能添加" + canBookNumber + "人");
                            MyApplication.getMyApplication().getEmployeesBeanList().clear();
                            MyApplication.getMyApplication().employeesAllBeanList.removeAll(selectEBList);
                            results.getResult().clear();
                            return;
                        }
                    } else {
                        //无位申请不用进行余票校验
                        illeglPasgerBeanList.addAll(results.getResult());

                        if (isMy) {
                            ExpenseAssigmentAdapter airPersonAdapter = new ExpenseAssigmentAdapter(R.layout.item_travel_info_myself, illeglPasgerBeanList, type, 1, isMy);
                            addTravelRecycle.setAdapter(airPersonAdapter);
                            addTravelRecycle.setLayoutManager(new LinearLayoutManager(AirFillInOrderActivity.this));
                            addTravelRecycle.setNestedScrollingEnabled(false);
                        }
                    }
                    // Cost centers are gathered from all passengers, not only new ones, so the
                    // approval query reflects the whole order.
                    for (int i = 0; i < illeglPasgerBeanList.size(); i++) {
                        allOederCostBeanList.addAll(illeglPasgerBeanList.get(i).getOrderCostCenter());
                        if (!illegal) {
                            illegal = illeglPasgerBeanList.get(i).isIsIllegal();
                        }
                    }
                        //违规类型
                        if (type == 0) {
                            // Business trips only. Any violation text shows the reason section and
                            // loads its rows, and passengers who need approval show the approval
                            // section and load approvers for the gathered cost centers.
                            String typeString = getTypeString();
                            if (typeString.equals("")) {
                                ll_air_weigui.setVisibility(View.GONE);
                            } else {
                                ll_air_weigui.setVisibility(View.VISIBLE);
                                getBrokeRulePost(typeString);
                            }
                            //因公需要审批
                            if (isApprovel(illeglPasgerBeanList)) {
                                ll_approvel.setVisibility(View.VISIBLE);
                                expenseAssigmentPost(allOederCostBeanList);
                            } else {
                                ll_approvel.setVisibility(View.GONE);
                            }
                        }
                    // The total is recomputed from the merged list before the adapters refresh,
                    // and the request models are rebuilt.
                    changePrice();
                    assigmentAdapter.notifyDataSetChanged();
                    insuranceAdapter.notifyDataSetChanged();
                    illeglPasgerAdapter.notifyDataSetChanged();
                    addPersonModelForResquest(illeglPasgerBeanList);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast("请重新选择机票");
                dialogU.dismissDialog();
                LogUtils.e(e);
            }
        });
    }

    //获取违规乘客的违规类型
    private String getTypeString() {
        // Appends the type string of each violating passenger with no separator or de-duplication.
        // An empty result means nobody violates, and callers then hide the reason section.
        StringBuffer typeString = new StringBuffer("");
        for (IlleglPasgerBean bean : illeglPasgerBeanList) {
            if (bean.isIsIllegal()) {
                typeString.append(bean.getTypeString());
            }
        }
        return typeString.toString();
    }

    private void addPersonModelForResquest(List<IlleglPasgerBean> result) {
        // Rebuilds the request models from the passenger list. The cost center is the passenger's
        // selected one, or else the first in their list, or else empty strings.
        passengerModelList.clear();
        for (int i = 0; i < result.size(); i++) {
            IlleglPasgerBean illeglPasgerBean = result.get(i);
            String costCenterId = "", costCenterName = "";
            IlleglPasgerBean.OrderCostCenterBean selCostBean = illeglPasgerBean.getSelectOrderCostCenter();
            if (selCostBean != null) {
                costCenterId = selCostBean.getCostCenterId() + "";
                costCenterName = selCostBean.getName();
            } else {
                if (illeglPasgerBean.getOrderCostCenter().size() > 0) {
                    costCenterId = illeglPasgerBean.getOrderCostCenter().get(0).getCostCenterId() + "";
                    costCenterName = illeglPasgerBean.getOrderCostCenter().get(0).getName();
                }
            }
            String psgerName = illeglPasgerBean.getPsgerName();
            String doumentType = illeglPasgerBean.getCardType();
            String number = illeglPasgerBean.getCardID();
            String moblie = illeglPasgerBean.getPhone();
            int psgerType = illeglPasgerBean.getPsgerType();
            String cardType = illeglPasgerBean.getCardType();
            String passgerId = "";
            // Only roseType 1 sends the real passenger id, and every other type sends "0",
            // matching the id string in PublicFlightCalcPrice.
            if (illeglPasgerBean.getRoseType() == 1) {
                passgerId = illeglPasgerBean.getPassgerUserId();
            } else {
                passgerId = "0";
            }
            // A local 0 that shadows the field, so each passenger model carries a make-up price of
            // 0.
            int makeUpPrice = 0;
            String breakUpReason = illeglPasgerBean.getMessage();
            boolean isIllegal = illeglPasgerBean.isIsIllegal();
            int roseType = illeglPasgerBean.getRoseType();
            //因公
            if (type == 0) {
                // Business models store the cost center name back on the passenger bean and carry
                // cost center, violation and role data.
                illeglPasgerBean.setDepartMent(costCenterName);
                PassengerModel passengerPublicModel = new PassengerModel(psgerName, doumentType, number, moblie, psgerType, costCenterId,
                        cardType, passgerId, makeUpPrice, breakUpReason, isIllegal, costCenterName, roseType);
                passengerModelList.add(passengerPublicModel);
            } else {
                // Non-business models carry only name, document and phone. The approval section is
                // hidden, and the reason section is hidden whenever a passenger is compliant.
                ll_approvel.setVisibility(View.GONE);
                PassengerModel passengerModel = new PassengerModel(psgerName, doumentType, number, moblie);
                passengerModelList.add(passengerModel);
                if (!isIllegal) {
                    ll_air_weigui.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Returns true at the first passenger with violation type 1, or type 2 with IsIllegal set. A
     * type 0 passenger sets false, but a later match still wins, so [0, 1] gives true and [2
     * compliant, 0] gives false. Other type values leave the result unchanged.
     */
    private boolean isApprovel(List<IlleglPasgerBean> illegalBeanList) {
        boolean isApprovel = false;
        for (IlleglPasgerBean item : illegalBeanList) {
            if (item.ViolationType == 0) {
                isApprovel = false;
            } else if (item.ViolationType == 1) {
                isApprovel = true;
                break;
            } else if (item.ViolationType == 2) {
                if (item.IsIllegal) {
                    isApprovel = true;
                    break;
                }
            }
        }
        return isApprovel;
    }

    /**
     * 经费指派审批人
     */
    public void expenseAssigmentPost(List<IlleglPasgerBean.OrderCostCenterBean> orderCenterList) {
        // Sends the cost centers as JSON and refills airApprovelList. The first entry preselects
        // the department label and name, and its first approver sets the examiner, cost center and
        // center type used in the order. A null result leaves the list empty and the labels
        // unchanged.
        String params = new Gson().toJson(orderCenterList);
        OkGo.post("http://203.0.113.10:8090/api/Examine/ApprovalAssignment").upJson(params).execute(new StringCallback<AppResults<List<ApprovelBean>>>() {
            @Override
            public void onSuccess(AppResults<List<ApprovelBean>> appResults, Call call, Response response) {
                airApprovelList.clear();
                if (appResults.getResult() != null) {
                    airApprovelList.addAll(appResults.getResult());
                    if (airApprovelList.size() > 0) {
                        tv_depart.setText(airApprovelList.get(0).getName());
                        departMentName = dePartMentName = airApprovelList.get(0).getName();
                        if (airApprovelList.get(0).getListExaminatinPassger() != null && airApprovelList.get(0).getListExaminatinPassger().size() > 0) {
                            examinatinUserID = airApprovelList.get(0).getListExaminatinPassger().get(0).getExaminatinUserID();
                            examinatinName = airApprovelList.get(0).getListExaminatinPassger().get(0).getExaminatinName();
                            tv_approvel_person.setText(airApprovelList.get(0).getListExaminatinPassger().get(0).getExaminatinName());
                            CostCenterId = airApprovelList.get(0).getListExaminatinPassger().get(0).getCostCenterId();
                            CenterType = airApprovelList.get(0).getListExaminatinPassger().get(0).getCenterType();
                        }
                    }
                }
            }

        });
    }

    /**
     * Unregisters from EventBus and empties the shared employee lists, so the next booking screen
     * starts without this one's passengers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MyApplication.getMyApplication().employeesAllBeanList.clear();
        MyApplication.getMyApplication().getEmployeesBeanList().clear();
        selectEBList.clear();
    }

    /**
     * Loads violation reasons for the combined type string. An empty or null result keeps the
     * previous rows.
     */
    private void getBrokeRulePost(String typeString) {
        HttpParams param = new HttpParams();
        param.put("UserId", bookinguserId);
        param.put("Token", token);
        param.put("Kind", 0);//因公因私
        param.put("TypeString", typeString);
        param.put("EnterpriseUserId", enterpriseUserId);//企业id
        OkGo.post("http://203.0.113.10:8090/api/BreakRuleReason/SerachReasonByCommpanyId").params(param).execute(new StringCallback<AppResults<List<BreakRuleBean>>>() {
            @Override
            public void onSuccess(AppResults<List<BreakRuleBean>> results, Call call, Response response) {
                if (results.getResult() != null && results.getResult().size() > 0) {
                    breakRuleList.clear();
                    breakRuleList.addAll(results.getResult());
                    breakAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Receives the department or approver picked in a popup, and is also called directly by
     * refreshApproverData. The five order fields are always overwritten before the labels change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ApprovelBean.ListExaminatinPassgerBean passgerBean) {
        departMentName = passgerBean.getName();
        examinatinName = passgerBean.getExaminatinName();
        examinatinUserID = passgerBean.getExaminatinUserID();
        CostCenterId = passgerBean.getCostCenterId();
        CenterType = passgerBean.getCenterType();
        // When the department changes, the approver label shows the first approver of the matching
        // entry. Only the label changes; the examiner fields keep the values from the event.
        if (departOrPerson == 0) {
            if (!departMentName.equals(tv_depart.getText().toString())) {
                for (int i = 0; i < airApprovelList.size(); i++) {
                    if (departMentName.equals(airApprovelList.get(i).getName())) {
                        tv_approvel_person.setText(airApprovelList.get(i).getListExaminatinPassger().get(0).getExaminatinName());
                        break;
                    }
                }
            }
            tv_depart.setText(departMentName);
        } else {
            tv_approvel_person.setText(examinatinName);
        }
    }

    /**
     * EventBus delivers any posted String here, and it is taken as the reason for row reasonPos.
     * Both summary strings are then rebuilt from every row that has a reason.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String Reason2) {
        breakReason1 = Reason2;
        reasons = "";
        breakRuleList.get(reasonPos).setReason2(Reason2);
        breakAdapter.notifyDataSetChanged();
        reasonDetail = "";
        // For example, row A with reason x and row B without one give reasons "x@", and a
        // reasonDetail holding A, the fixed label and x, each followed by "@".
        for (int k = 0; k < breakRuleList.size(); k++) {
            if (!TextUtils.isEmpty(breakRuleList.get(k).getReason2())) {
                reasonDetail = reasonDetail + breakRuleList.get(k).getName() + "@" + "违规原因：" + breakRuleList.get(k).getReason2() + "@";
                reasons = reasons + breakRuleList.get(k).getReason2() + "@";
            }
        }
    }

    /**
     * A passenger's cost center changed, so the rows are redrawn and the department and approver
     * are recalculated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(IlleglPasgerBean bean) {
        assigmentAdapter.notifyDataSetChanged();
        refreshDepartmentData();
    }

    //对航班下的乘客进行查询,移除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(TraDeleteEvent sb) {
        // The event position indexes illeglPasgerBeanList. The matching passenger id is removed
        // from both selection lists so the picker can offer that person again.
        for (int i = 0; i < selectEBList.size(); i++) {
            if (illeglPasgerBeanList.get(sb.getPosition()).getPassgerUserId().equals(selectEBList.get(i).getPassgerUserId())) {
                selectEBList.remove(i);
            }
        }
        for (int i = 0; i < MyApplication.getMyApplication().employeesAllBeanList.size(); i++) {
            if (illeglPasgerBeanList.get(sb.getPosition()).getPassgerUserId().equals(MyApplication.getMyApplication().employeesAllBeanList.get(i).getPassgerUserId())) {
                MyApplication.getMyApplication().employeesAllBeanList.remove(i);
            }
        }

        // The passenger is removed only after the two id lookups, which read it through the same
        // position.
        illeglPasgerBeanList.remove(sb.getPosition());
        assigmentAdapter.notifyDataSetChanged();
        illeglPasgerAdapter.notifyDataSetChanged();
        if (type == 0) {
            String typeString = getTypeString();
            if (typeString.equals("")) {
                ll_air_weigui.setVisibility(View.GONE);
            } else {
                ll_air_weigui.setVisibility(View.VISIBLE);
                getBrokeRulePost(typeString);
            }
            refreshDepartmentData();
        }
        // Insurance rows show the new passenger count, and the total is recomputed for the smaller
        // list.
        for (int i = 0; i < insuranceBeanList.size(); i++) {
            insuranceBeanList.get(i).setPersonNumber(illeglPasgerBeanList.size());
        }
        insuranceAdapter.notifyDataSetChanged();
        changePrice();
    }

    /**
     * Rebuilds the displayed total from the passenger count and the checked insurances. Unlike the
     * toggle handlers, it ignores the text's previous value.
     */
    private void changePrice() {
        baoxianP = 0;
        for (int i = 0; i < insuranceBeanList.size(); i++) {
            insuranceBeanList.get(i).setPersonNumber(illeglPasgerBeanList.size());
            if (insuranceBeanList.get(i).isChecked()) {
                baoxianP += (int) (insuranceBeanList.get(i).getPrice());
            }
        }
        // Each passenger pays ticket, airport fee, fuel and insurance. For example, 800 + 50 + 0 +
        // 30 for two passengers gives 1760.
        int payPrice = ticketPrice * illeglPasgerBeanList.size() + (flightBean.getMachineBuildExpenses() * illeglPasgerBeanList.size()) + (flightBean.getFuelExpenses() * illeglPasgerBeanList.size()) + (baoxianP * illeglPasgerBeanList.size());
        // A no-cabin request adds the VIP price once, not per passenger. Only non-business trips
        // add billPrice, and only while the switch is on.
        if (airDetailsItem.isVipNoCabin()) {
            reservation_price.setText((int)(payPrice + airDetailsItem.getVipNoCabinPrice()) + "");
        } else {
            if (type == 0) {
                reservation_price.setText(payPrice + "");
            } else {
                if (isOff) {
                    reservation_price.setText((payPrice + billPrice) + "");
                } else {
                    reservation_price.setText((payPrice) + "");
                }
            }
        }
    }

    /**
     * Returns one cost center per passenger, in list order: the selected one, or else the first in
     * that passenger's list.
     */
    private List<IlleglPasgerBean.OrderCostCenterBean> getSelDepartmentList() {
        List<IlleglPasgerBean.OrderCostCenterBean> selBeans = new ArrayList<>();
        for (IlleglPasgerBean bean : illeglPasgerBeanList) {
            if (bean.getSelectOrderCostCenter() != null) {
                selBeans.add(bean.getSelectOrderCostCenter());
            } else {
                selBeans.add(bean.getOrderCostCenter().get(0));//获取每个乘客并取出每个乘客的第一个成本中心
            }
        }
        return selBeans;
    }

    /**
     * 成本中心修改后，刷新成本中心数据
     */
    private void refreshDepartmentData() {
        // When approval is needed, the first passenger's cost center becomes the department label
        // and tag, and the approver follows it. Otherwise the section is hidden and every approver
        // field sent with the order is reset.
        if (illeglPasgerBeanList.size() > 0 && isApprovel(illeglPasgerBeanList)) {
            List<IlleglPasgerBean.OrderCostCenterBean> selList = getSelDepartmentList();
            tv_depart.setText(selList.get(0).getName());
            tv_depart.setTag(selList.get(0));
            refreshApproverData();
        } else {//不需要审批的情况下清空审批人及成本中心
            ll_approvel.setVisibility(View.GONE);
            tv_depart.setText("");
            tv_depart.setTag(null);
            tv_approvel_person.setText("");
            tv_approvel_person.setTag(null);
            examinatinName = "";
            examinatinUserID = "";
            CostCenterId = 0L;
            CenterType = 0;
        }
    }

    /**
     * Finds the approval entries whose cost center matches the department tag. Each match puts its
     * first approver on the label and tag and, through onMessage, into the order fields, so the
     * last match wins.
     */
    private void refreshApproverData() {
        if (tv_depart.getTag() != null) {
            IlleglPasgerBean.OrderCostCenterBean bean = (IlleglPasgerBean.OrderCostCenterBean) tv_depart.getTag();
            for (ApprovelBean approvelBean : airApprovelList) {
                if(approvelBean.getCostCenterId() == bean.getCostCenterId()) {
                    tv_approvel_person.setTag(approvelBean.getListExaminatinPassger().get(0));
                    tv_approvel_person.setText(approvelBean.getListExaminatinPassger().get(0).getExaminatinName());
                    onMessage(approvelBean.getListExaminatinPassger().get(0));// 下单用的审批人及成本中心
                }
            }
        }
    }
}
