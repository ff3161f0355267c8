/*
 * Order-entry screen for a round-trip flight booking. It takes the chosen fare segment and both
 * flights from its Intent, shows the itinerary and fees, and collects passengers, insurance,
 * contact details, an optional invoice (private bookings) or violation reasons and an approver
 * (business bookings), then creates the order and opens payment. Loading is a chain of requests,
 * each started from the previous one's success callback. A business booking runs minimum price,
 * cabin check, insurance, booking permission and passenger violations; a private booking runs
 * cabin check, then insurance. Each failing step shows a prompt whose tag OnBack maps back to a
 * retry of that same step. Passenger picks and the invoice address are passed through app-wide
 * lists and a bean on MyApplication, which this screen resets on create and destroy.
 */
package com.zenrirel.tjgl.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.AirBackListActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.AirGBDetailsActvivty;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.SegmentList;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.TravelFlight;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.VoyageFlight;
import com.zenrirel.tjgl.home.seek.air.been.PermissionBean;
import com.zenrirel.tjgl.home.seek.air.pop.EndorsePopu;
import com.zenrirel.tjgl.mine.approvel.activity.IApprovelActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.AddressActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.AddressListBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.adapter.IllegalAdapter;
import com.zenrirel.tjgl.order.adapter.IllegalInfoAdapter;
import com.zenrirel.tjgl.order.adapter.InsuranceListAdapter;
import com.zenrirel.tjgl.order.adapter.PersonListAdapter;
import com.zenrirel.tjgl.order.adapter.PersonListPublicAdapter;
import com.zenrirel.tjgl.order.bean.AddOrderBean;
import com.zenrirel.tjgl.order.bean.AirBackFlightInfoItem;
import com.zenrirel.tjgl.order.bean.AirBackMinPriceBean;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.zenrirel.tjgl.order.bean.BackPrivateOrderBean;
import com.zenrirel.tjgl.order.bean.BackPublicOrderBean;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.zenrirel.tjgl.order.bean.DefalutInsuranceBean;
import com.zenrirel.tjgl.order.bean.FlightCabinBean;
import com.zenrirel.tjgl.order.bean.FrequentPsgerParam;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.bean.InsuranceBean;
import com.zenrirel.tjgl.order.bean.PublicPriceBean;
import com.zenrirel.tjgl.order.helper.HttpHelper;
import com.zenrirel.tjgl.order.popu.AirBackApprovalPersonPopu;
import com.zenrirel.tjgl.order.popu.AirBackBreakRulePersonPopu;
import com.zenrirel.tjgl.order.popu.AirBackBreakRulePopu;
import com.zenrirel.tjgl.order.popu.AirBackCostPopu;
import com.zenrirel.tjgl.order.popu.AirBackDepartmentPopu;
import com.zenrirel.tjgl.order.popu.AirBackFlightInfoPopu;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuFive;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuFour;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuOne;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuThree;
import com.zenrirel.tjgl.order.popu.AirBreakRulePopuTwo;
import com.zenrirel.tjgl.order.popu.AirExpenseDetailPopu;
import com.zenrirel.tjgl.order.popu.AirMoneyLackPopu;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.tools.DateUtils;
import tang.com.maplibrary.tools.Logger;
import tang.com.maplibrary.ui.activity.base.BaseLoadingActivity;
import tang.com.maplibrary.ui.view.popu.BaseCenterTitleListPopuWindow;
import tang.com.maplibrary.ui.view.popu.CenterPopuWindow;

/**
 * Extends BaseLoadingActivity, which supplies showLoading/hideLoading, shoePromptWindow,
 * getPopupWindow, findViewByIdNoCast and the click and OnBack callbacks used here. The integer
 * tags passed to shoePromptWindow in the request methods match the cases handled in OnBack.
 */
public class AirReturnOrderActivity extends BaseLoadingActivity {

    /**
     * Request codes checked in onActivityResult. The first is for the passenger picker started by
     * startCommonInfoAct, the second for the address picker started by startAddressAct.
     */
    public static final int REQUEST_CODE_PICK_PERSON = 100;
    public static final int REQUEST_CODE_ADDRESS = 101;
    /**
     * Booking kind: 0 is business (title shows 因公), 1 is private (因私). It decides which passenger
     * adapter exists, whether the invoice or violation sections are used, and which request chain
     * runs.
     */
    int mType;
    /**
     * Fare data for both legs: prices, cabin codes, policy ids and seat counts. Fields without a
     * Voyage prefix belong to the outbound leg, and Voyage fields belong to the return leg.
     */
    SegmentList segmentList;
    /**
     * Outbound flight, shown in the "去程" rows and popup.
     */
    TravelFlight travelFlight;
    /**
     * Return flight, shown in the "返程" rows and popup.
     */
    VoyageFlight voyageFlight;
    /**
     * Most passengers the seat check allows. It starts as the smaller of the two legs' cabin
     * counts (e.g. 5 outbound and 3 return gives 3), and posHttpFlightCabinPost replaces it with
     * the server's CabinNumber once the cabin is confirmed.
     */
    int minAmount;
    /**
     * 初始控件
     */
    TextView title_TextView;
    /**
     * Shows the business/private label set in initData.
     */
    TextView title_right_TextView;
    /**
     * Scrolled to the bottom when the invoice section opens so the new fields come into view.
     */
    ScrollView content_ScrollView;
    /**
     * 行程信息
     */
    TextView go_timeTV;
    TextView go_airportTV;
    TextView return_timeTV;
    TextView return_airportTV;
    /**
     * Shows the per-person ticket and fee figures, not totals multiplied by the passenger count.
     */
    TextView ticket_PriceTV;
    TextView fuel_PriceTV;
    /**
     * 乘机人
     */
    View add_person_root;
    View add_root;
    RecyclerView person_RecyclerView;
    /**
     * Hidden by posHttpCheckPermission when the user may book only for themselves.
     */
    View add_personTV;
    TextView personTV;
    /**
     * 违规
     */
    View illegal_root;
    /**
     * Violating passengers are shown in a three-column grid, and their reason groups in a separate
     * vertical list. Both exist only for business bookings.
     */
    RecyclerView illegal_RecyclerView;
    RecyclerView illegal_info_RecyclerView;
    /**
     * 审批
     */
    View approval_root;
    /**
     * The Tag of departmentTV holds the selected OrderCostCenterBean, and the Tag of
     * approval_PersonTV holds the selected ListExaminatinPassgerBean. The tags, not the visible
     * text, are what getDepartment and getApprovalPerson return for the order, so every code path
     * that hides approval also resets them to null.
     */
    TextView departmentTV;
    TextView approval_PersonTV;
    /**
     * 出差
     */
    View travel_root;
    EditText travel_EditText;
    /**
     * Contact name and phone fields, prefilled from the logged-in user and checked as non-empty by
     * CheckParams.
     */
    EditText person_valueTV;
    EditText phone_valueTV;
    RecyclerView insurance_RecyclerView;
    TextView insurance_explainTV;
    /**
     * 发票
     */
    View invoice_root;
    /**
     * The switch's selected flag is the invoice on/off state read by CheckParams and the expense
     * popup. clickInvoiceIcon keeps it equal to the opened state.
     */
    SwitchView invoice_Icon;
    /**
     * Invoice details panel. Its visibility alone decides whether computeOrderTotalPrice adds the
     * 10 yuan courier charge.
     */
    View invoice_sel_root;
    /**
     * Invoice content label. computeOrderTotalPrice switches it between itinerary only and
     * itinerary plus insurance invoice.
     */
    TextView invoice_valueTV;
    TextView invoice_person_valueTV;
    TextView invoice_address_valueTV;
    TextView invoice_cost_valueTV;
    /**
     * 费用
     */
    TextView totalTV;
    View accident_Icon;
    View delay_Icon;
    /**
     * adapter
     */
    PersonListPublicAdapter mPersonListPublicAdapter;
    /**
     * Only the passenger adapter for the current mType is created in initViews, and the other
     * stays null. The two violation adapters are created only for business bookings, and only
     * business code paths use them.
     */
    PersonListAdapter mPersonListAdapter;
    IllegalAdapter mIllegalAdapter;
    IllegalInfoAdapter mIllegalInfoAdapter;
    InsuranceListAdapter mInsuranceListAdapter;
    /**
     * 保存的数据
     */
    AirBackMinPriceBean mAirBackMinPriceBean;
    /**
     * Result of the violation/price judgment. It is sent with the business order, and
     * posHttpPublicOrder may zero its price first.
     */
    PublicPriceBean mPublicPriceBean;
    /**
     * Chosen invoice recipient and address, or null when none. CheckParams blocks payment when the
     * invoice is on and this is null.
     */
    AddressListBean mAddressListBean;
    /**
     * Total last shown by setOrderTotalPrice. It is sent unchanged with the business order.
     */
    int mOrderTotalPrice;
    /**
     * 审批人 费用分摊
     */
    List<ApprovelBean> mApprovelBeans;
    /**
     * Set when the user lacks booking permission and the only passenger is the user. OnBack tag 5
     * uses it to retry the right request.
     */
    boolean isMy;
    /**
     * 其他数据
     */
    private String userName = MyApplication.getMyApplication().getUserName();
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private String phone = MyApplication.getMyApplication().getTelPhone();
    private String agentId = MyApplication.getMyApplication().getAgentId();
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
    private String empId = MyApplication.getMyApplication().getEmpId();
    /**
     * Order number from the last order creation, passed to PaymentActivity. The business response
     * handler treats the values "0" and "1" as special outcomes rather than real orders.
     */
    String orderNumber;
    /**
     * The last violation arguments given to posHttpPublicOrder, kept so that OnBack tag 11 can
     * resend the same order after a failure.
     */
    int mViolationType;
    int mViolationAudit;
    int mViolationCheck;

    /**
     * Builds the launch Intent. The three beans go in as serializable extras and onCreate reads
     * them back by the same keys, so callers must pass non-null values.
     */
    public static Intent getIntent(Context context, int type, SegmentList segmentList,
                                   TravelFlight travelFlight, VoyageFlight voyageFlight) {

        Intent i = new Intent(context, AirReturnOrderActivity.class);

        i.putExtra("type", type);

        i.putExtra("segmentList", segmentList);
        i.putExtra("travelFlight", travelFlight);
        i.putExtra("voyageFlight", voyageFlight);

        return i;
    }

    /**
     * Clears the app-wide passenger lists before anything else so that picks from an earlier order
     * screen cannot join this one. It also registers with AppManager so that other screens can be
     * finished from OnBack.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        MyApplication.getMyApplication().setEmployeesBeanList(new ArrayList<EmployeesBean>());
        MyApplication.getMyApplication().employeesAllBeanList.clear();
        AppManager.getAppManager().addActivity(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_air_return_order);

        // A missing "type" extra falls back to 1, a private booking.
        mType = getIntent().getIntExtra("type", 1);

        // The three extras are used at once below (minAmount and the log lines), so a missing one
        // fails here instead of later.
        segmentList = (SegmentList) getIntent().getSerializableExtra("segmentList");
        travelFlight = (TravelFlight) getIntent().getSerializableExtra("travelFlight");
        voyageFlight = (VoyageFlight) getIntent().getSerializableExtra("voyageFlight");

        // Takes the smaller leg seat count, because every passenger needs a seat on both flights.
        minAmount = segmentList.CabinAmount <= segmentList.VoyageCabinAmount ? segmentList.CabinAmount : segmentList.VoyageCabinAmount;

        Logger.e("上个页面传递过来的数据开始 : ");
        Logger.e("因公因私mType : " + mType);
        Logger.e("去程航班数据travelFlight : " + travelFlight.toString());
        Logger.e("返程航班数据voyageFlight : " + voyageFlight.toString());
        Logger.e("详情列表数据segmentList : " + segmentList.toString());
        Logger.e("初始最少舱位minAmount : " + minAmount);
        Logger.e("上个页面传递过来的数据结束 : ");

        // The order of these calls matters. initData renders into views found by initViews and
        // starts requests whose callbacks use the adapters created there.
        initViews();

        initListener();

        initData();
    }

    /**
     * Binds every view, then creates the adapters for the current booking kind. Each adapter gets
     * a RecyclerViewAdapterListener whose tag routes its events: 0 passenger list, 1 violating
     * passenger, 2 reason group, 3 insurance list.
     */
    public void initViews() {
        title_TextView = (TextView) findViewByIdNoCast(R.id.title_TextView);
        title_right_TextView = (TextView) findViewByIdNoCast(R.id.title_right_TextView);

        content_ScrollView = (ScrollView) findViewByIdNoCast(R.id.content_ScrollView);
        /**
         * 行程信息
         */
        go_timeTV = (TextView) findViewByIdNoCast(R.id.go_timeTV);
        go_airportTV = (TextView) findViewByIdNoCast(R.id.go_airportTV);
        return_timeTV = (TextView) findViewByIdNoCast(R.id.return_timeTV);
        return_airportTV = (TextView) findViewByIdNoCast(R.id.return_airportTV);
        ticket_PriceTV = (TextView) findViewByIdNoCast(R.id.ticket_PriceTV);
        fuel_PriceTV = (TextView) findViewByIdNoCast(R.id.fuel_PriceTV);
        /**
         * 乘机人
         */
        add_person_root = findViewByIdNoCast(R.id.add_person_root);
        add_root = findViewByIdNoCast(R.id.add_root);
        person_RecyclerView = (RecyclerView) findViewByIdNoCast(R.id.person_RecyclerView);
        add_personTV = findViewByIdNoCast(R.id.add_personTV);
        personTV = (TextView) findViewByIdNoCast(R.id.personTV);
        /**
         * 违规
         */
        illegal_root = findViewByIdNoCast(R.id.illegal_root);
        illegal_RecyclerView = (RecyclerView) findViewByIdNoCast(R.id.illegal_RecyclerView);
        illegal_info_RecyclerView = (RecyclerView) findViewByIdNoCast(R.id.illegal_info_RecyclerView);
        /**
         * 审批
         */
        approval_root = findViewByIdNoCast(R.id.approval_root);
        departmentTV = (TextView) findViewByIdNoCast(R.id.departmentTV);
        approval_PersonTV = (TextView) findViewByIdNoCast(R.id.approval_PersonTV);
        /**
         * 出差
         */
        travel_root = findViewByIdNoCast(R.id.travel_root);
        travel_EditText = (EditText) findViewByIdNoCast(R.id.travel_EditText);
        person_valueTV = (EditText) findViewByIdNoCast(R.id.person_valueTV);
        phone_valueTV = (EditText) findViewByIdNoCast(R.id.phone_valueTV);
        insurance_RecyclerView = (RecyclerView) findViewByIdNoCast(R.id.insurance_RecyclerView);
        insurance_explainTV = (TextView) findViewByIdNoCast(R.id.insurance_explainTV);
        /**
         * 发票
         */
        invoice_root = findViewByIdNoCast(R.id.invoice_root);
        invoice_Icon = (SwitchView) findViewByIdNoCast(R.id.invoice_Icon);
        invoice_sel_root = findViewByIdNoCast(R.id.invoice_sel_root);
        invoice_valueTV = (TextView) findViewByIdNoCast(R.id.invoice_valueTV);
        invoice_person_valueTV = (TextView) findViewByIdNoCast(R.id.invoice_person_valueTV);
        invoice_address_valueTV = (TextView) findViewByIdNoCast(R.id.invoice_address_valueTV);
        invoice_cost_valueTV = (TextView) findViewByIdNoCast(R.id.invoice_cost_valueTV);
        /**
         * 费用
         */
        totalTV = (TextView) findViewByIdNoCast(R.id.totalTV);
        /**
         * RecyclerView
         */
        switch (mType) {
            case 0:
                invoice_root.setVisibility(View.GONE);

                person_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
                person_RecyclerView.setAdapter(mPersonListPublicAdapter = new PersonListPublicAdapter(this, new RecyclerViewAdapterListener(0)));

                illegal_RecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                illegal_RecyclerView.setAdapter(mIllegalAdapter = new IllegalAdapter(this, new RecyclerViewAdapterListener(1)));

                illegal_info_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
                illegal_info_RecyclerView.setAdapter(mIllegalInfoAdapter = new IllegalInfoAdapter(this, new RecyclerViewAdapterListener(2)));
                break;
            case 1:
                invoice_root.setVisibility(View.VISIBLE);

                person_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
                person_RecyclerView.setAdapter(mPersonListAdapter = new PersonListAdapter(this, new RecyclerViewAdapterListener(0)));
                break;
        }

        // Insurance is offered for both booking kinds, so its adapter is created outside the
        // switch.
        insurance_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        insurance_RecyclerView.setAdapter(mInsuranceListAdapter = new InsuranceListAdapter(this, new RecyclerViewAdapterListener(3)));
    }

    /**
     * Every clickable row calls back into onClick, which dispatches on the view id.
     */
    private void initListener() {
        findViewByIdNoCast(R.id.go_root).setOnClickListener(this);
        findViewByIdNoCast(R.id.return_root).setOnClickListener(this);
        findViewByIdNoCast(R.id.titleBar_back).setOnClickListener(this);

        findViewByIdNoCast(R.id.ruleTV).setOnClickListener(this);
        findViewByIdNoCast(R.id.add_personTV).setOnClickListener(this);

        findViewByIdNoCast(R.id.insurance_detailsTV).setOnClickListener(this);

        findViewByIdNoCast(R.id.invoice_Icon).setOnClickListener(this);

        findViewByIdNoCast(R.id.paymentTV).setOnClickListener(this);
        findViewByIdNoCast(R.id.detailedTV).setOnClickListener(this);

        findViewByIdNoCast(R.id.invoice_person_valueTV).setOnClickListener(this);
        findViewByIdNoCast(R.id.invoice_address_valueTV).setOnClickListener(this);

        findViewByIdNoCast(R.id.departmentRoot).setOnClickListener(this);
        findViewByIdNoCast(R.id.approval_PersonRoot).setOnClickListener(this);
    }

    /**
     * Fills the static itinerary and fee text, starts the total at zero, and kicks off the request
     * chain for the booking kind. The total is recomputed once insurance arrives.
     */
    public void initData() {
        title_TextView.setTextSize(16);
        title_TextView.setText("机票订单填写");

        /**
         * 行程信息
         */
        go_timeTV.setText(travelFlight.DepartDate + "  " + DateUtils.getCurrentWeek(DateUtils.getMillisecond(travelFlight.DepartDate)) + "  " + travelFlight.DepartTime + "   " + segmentList.CabinDescribe);
        go_airportTV.setText(travelFlight.DepartCityName + "(" + travelFlight.DepartAirport + travelFlight.DepartTerminal + ") - " + travelFlight.ArriveCityName + "(" + travelFlight.ArriveAirport + travelFlight.ArriveTerminal + ")");
        return_timeTV.setText(voyageFlight.DepartDate + "  " + DateUtils.getCurrentWeek(DateUtils.getMillisecond(voyageFlight.DepartDate)) + "  " + voyageFlight.DepartTime + "   " + segmentList.VoyageCabinDescribe);
        return_airportTV.setText(voyageFlight.DepartCityName + "(" + voyageFlight.DepartAirport + voyageFlight.DepartTerminal + ") - " + voyageFlight.ArriveCityName + "(" + voyageFlight.ArriveAirport + voyageFlight.ArriveTerminal + ")");
        /**
         * 机票实际费用
         */
        ticket_PriceTV.setText("￥" + segmentList.ALLTicketPrice);
        int MachineBuild;
        int Fuel;
        int voyageMachineBuild;
        int voyageFuel;
        // Airport-construction and fuel fees arrive as strings. Null counts as 0, and any other
        // value goes through Integer.valueOf, so text such as "50.0" would throw
        // NumberFormatException. Example: 50, null, 50, null gives ¥100 for both legs per person.
        if (travelFlight.MachineBuildExpenses == null) MachineBuild = 0;
        else MachineBuild = Integer.valueOf(travelFlight.MachineBuildExpenses);
        if (travelFlight.FuelExpenses == null) Fuel = 0;
        else Fuel = Integer.valueOf(travelFlight.FuelExpenses);
        if (voyageFlight.MachineBuildExpenses == null) voyageMachineBuild = 0;
        else voyageMachineBuild = Integer.valueOf(voyageFlight.MachineBuildExpenses);
        if (voyageFlight.FuelExpenses == null) voyageFuel = 0;
        else voyageFuel = Integer.valueOf(voyageFlight.FuelExpenses);
        int fuel_Price = MachineBuild + Fuel + voyageMachineBuild + voyageFuel;
        fuel_PriceTV.setText("￥" + fuel_Price);
        /**
         * 联系人，手机号
         */
        person_valueTV.setText(userName);
        phone_valueTV.setText(phone);
        /**
         * 发票，订单费用
         */
        setOrderTotalPrice(0);
        /**
         * 因公因私
         */
        switch (mType) {
            case 0:
                title_right_TextView.setText("因公");
                /**
                 * 请求网络
                 */
                posHttpMinPrice();
                break;
            case 1:
                title_right_TextView.setText("因私");
                /**
                 * 请求网络
                 */
                posHttpFlightCabinPost();
                break;
        }

    }

    /**
     * Acts only on RESULT_OK, so a cancelled picker leaves the order unchanged. Both pickers
     * return their choice through MyApplication rather than the result Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) switch (requestCode) {
            case REQUEST_CODE_PICK_PERSON:
                // The picker leaves this visit's picks in getEmployeesBeanList, while
                // employeesAllBeanList holds every passenger picked so far. Example: with 4
                // passengers already listed and 6 new picks, checkBerth sees 10 and rejects them.
                if (MyApplication.getMyApplication().getEmployeesBeanList() != null && MyApplication.getMyApplication().getEmployeesBeanList().size() > 0) {
                    Logger.i("选中的乘机人有 : " + MyApplication.getMyApplication().getEmployeesBeanList());

                    int person;
                    if (mType == 0) person = mPersonListPublicAdapter.getDatas().size();
                    else person = mPersonListAdapter.getDatas().size();

                    // On rejection the new picks are removed from employeesAllBeanList so that it
                    // again lists only passengers actually on the order. The break leaves the
                    // request-code switch.
                    if (!checkBerth(MyApplication.getMyApplication().getEmployeesBeanList().size(), person)) {
                        for (EmployeesBean bean : MyApplication.getMyApplication().getEmployeesBeanList())
                            MyApplication.getMyApplication().employeesAllBeanList.remove(bean);
                        break;
                    }

                    switch (mType) {
                        case 0:
                            // Business passengers reach the list only after the server returns
                            // their violation data. Private passengers are appended directly and
                            // the insurance head-count follows.
                            posHttpPersonIllegal(MyApplication.getMyApplication().getEmployeesBeanList(), false);
                            break;
                        case 1:
                            mPersonListAdapter.addDatas(MyApplication.getMyApplication().getEmployeesBeanList());
                            mPersonListAdapter.notifyDataSetChanged();

                            setInsurancePersonCount(mPersonListAdapter.getDatas().size());
                            break;
                    }

                }
                break;
            case REQUEST_CODE_ADDRESS:
                // The address picker stores its choice in the app-wide address bean, which
                // startAddressAct cleared beforehand.
                AddressListBean bean = MyApplication.getMyApplication().getAddressBean();
                Logger.i("选择的发票联系人 : " + bean);
                setInvoiceData(bean);
                break;
        }
    }

    /**
     * 自带的数据在下面都置null
     */
    @Override
    protected void onDestroy() {
        // Cancels every pending OkGo request so no callback touches this destroyed screen, then
        // resets the app-wide passenger lists and address bean that this screen shared with its
        // pickers.
        super.onDestroy();
        OkGo.getInstance().cancelAll();
        MyApplication.getMyApplication().setEmployeesBeanList(new ArrayList<EmployeesBean>());
        MyApplication.getMyApplication().employeesAllBeanList.clear();
        MyApplication.getMyApplication().setAddressBean(null);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.go_root:
                AirBackFlightInfoPopu InfoPopu = new AirBackFlightInfoPopu(this);
                InfoPopu.setTitleText("去程航班信息");
                List<AirBackFlightInfoItem> datas = new ArrayList<>();
                // The second constructor argument is 0 for the outbound item and 1 for the return
                // item below.
                datas.add(new AirBackFlightInfoItem(travelFlight, 0));
                InfoPopu.setData(datas);
                InfoPopu.showPopupWindow();
                break;
            case R.id.return_root:
                AirBackFlightInfoPopu returnInfoPopu = new AirBackFlightInfoPopu(this);
                returnInfoPopu.setTitleText("返程航班信息");
                List<AirBackFlightInfoItem> returnDatas = new ArrayList<>();
                returnDatas.add(new AirBackFlightInfoItem(voyageFlight, 1));
                returnInfoPopu.setData(returnDatas);
                returnInfoPopu.showPopupWindow();
                break;
            case R.id.ruleTV:
                EndorsePopu popu = new EndorsePopu(this, travelFlight, voyageFlight, segmentList, null, null, 1);
                popu.showPopupWindow();
                break;
            case R.id.add_personTV:
                startCommonInfoAct();
                break;
            case R.id.departmentRoot:
                showDepartmentWindow();
                break;
            case R.id.approval_PersonRoot:
                showApprovalPersonWindow();
                break;
            case R.id.insurance_detailsTV:
                startInsuranceDetailAct();
                break;
            case R.id.invoice_Icon:
                clickInvoiceIcon();
                break;
            case R.id.invoice_person_valueTV:
            case R.id.invoice_address_valueTV:
                startAddressAct();
                break;
            case R.id.paymentTV:
                clickPayMentTV();
                break;
            case R.id.detailedTV:
                AirExpenseDetailPopu popup = new AirExpenseDetailPopu(this);

                // The expense popup needs the passenger count from whichever adapter exists for
                // this mType.
                int i;
                if (mType == 0) i = mPersonListPublicAdapter.getDatas().size();
                else i = mPersonListAdapter.getDatas().size();

                popup.setData(travelFlight, voyageFlight, invoice_Icon.isSelected(), segmentList, getSelInsurance(mInsuranceListAdapter.getDatas()), i);
                popup.showPopupWindow();
                break;
            case R.id.titleBar_back:
                finish();
                break;
        }
    }

    @Override
    public void OnBack(int tag, int action, Object o) {
        switch (tag) {
            case 0:
                // Tag 0 comes from the sold-out popup in posHttpFlightCabinPost. Closing the
                // detail and list screens as well sends the user further back to choose another
                // flight.
                AppManager.getAppManager().finishActivity(AirGBDetailsActvivty.class);
                AppManager.getAppManager().finishActivity(AirBackListActivity.class);
                finish();
                break;
            case 1:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        /**
                         * 请求网络
                         */
                        posHttpMinPrice();
                        break;
                }
                break;
            case 2:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        /**
                         * 请求网络
                         */
                        posHttpFlightCabinPost();
                        break;
                }
                break;
            case 3:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        /**
                         * 请求网络
                         */
                        posHttpCheckPermission();
                        break;
                }
                break;
            case 4:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        /**
                         * 请求网络
                         */
                        posHttpgetMyself();
                        break;
                }
                break;
            case 5:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        // Retries whichever request added passengers: the user's own profile when
                        // isMy is set, or else the picker's latest selection still held in
                        // MyApplication.
                        if (isMy) posHttpgetMyself();
                        else
                            posHttpPersonIllegal(MyApplication.getMyApplication().getEmployeesBeanList(), false);
                        break;
                }
                break;
            case 6:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        // Rebuilds the violation type string from the current passengers, since it
                        // may have changed since the failed call.
                        posHttpIlleglReason(getTypeString(mPersonListPublicAdapter.getDatas()));
                        break;
                }
                break;
            case 7:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        // Collects every cost center of every passenger, duplicates included, the
                        // same way posHttpPersonIllegal builds the approver request.
                        List<IlleglPasgerBean.OrderCostCenterBean> costCenterBeans = new ArrayList<>();
                        for (IlleglPasgerBean bean : mPersonListPublicAdapter.getDatas())
                            if (bean.getOrderCostCenter() != null && bean.getOrderCostCenter().size() > 0)
                                costCenterBeans.addAll(bean.getOrderCostCenter());
                        /**
                         * 请求网络
                         */
                        posHttpExpenseAssigment(costCenterBeans);
                        break;
                }
                break;
            case 8:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        /**
                         * 请求网络
                         */
                        posHttpInsurance();
                        break;
                }
                break;
            case 9:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        /**
                         * 请求网络
                         */
                        posHttpPrivateOrder();
                        break;
                }
                break;
            case 10:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        posHttpIlleglJudge();
                        break;
                }
                break;
            case 11:
                switch (action) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        // Resends with the violation arguments stored by the failed call.
                        posHttpPublicOrder(mViolationType, mViolationAudit, mViolationCheck);
                        break;
                }
                break;
        }
    }

    /**
     * 打开审批部门弹窗
     */
    private void showDepartmentWindow() {
        // Lists the distinct cost centers currently checked across passengers. Picking one stores
        // it in departmentTV's tag and resets the approver to that center's first approver. This
        // relies on mApprovelBeans holding an entry with at least one approver for every offered
        // center.
        AirBackDepartmentPopu popu = new AirBackDepartmentPopu((Activity) getContext());
        popu.setOnBackListener(new BaseCenterTitleListPopuWindow.OnBackListener() {
            @Override
            public void OnBack(int action, Object o) {
                IlleglPasgerBean.OrderCostCenterBean orderCostCenterBean = (IlleglPasgerBean.OrderCostCenterBean) o;
                departmentTV.setText(orderCostCenterBean.getName());
                departmentTV.setTag(orderCostCenterBean);
                approval_PersonTV.setText(getApprovelBean(orderCostCenterBean).getListExaminatinPassger().get(0).getExaminatinName());
                approval_PersonTV.setTag(getApprovelBean(orderCostCenterBean).getListExaminatinPassger().get(0));
            }
        });
        popu.setData(getSelCostCenter());
        popu.setTitleText("审批部门");
        popu.showPopupWindow();
    }

    /**
     * 打开审批人弹窗
     */
    private void showApprovalPersonWindow() {
        // Does nothing until a department has been chosen. The popup then offers only the
        // approvers belonging to that department's cost center.
        if (departmentTV.getTag() != null) {
            AirBackApprovalPersonPopu popu = new AirBackApprovalPersonPopu((Activity) getContext());
            popu.setOnBackListener(new BaseCenterTitleListPopuWindow.OnBackListener() {
                @Override
                public void OnBack(int action, Object o) {
                    ApprovelBean.ListExaminatinPassgerBean bean = (ApprovelBean.ListExaminatinPassgerBean) o;
                    approval_PersonTV.setText(bean.getExaminatinName());
                    approval_PersonTV.setTag(bean);
                }
            });
            popu.setData(getApprovelBean((IlleglPasgerBean.OrderCostCenterBean) departmentTV.getTag()));
            popu.showPopupWindow();
        }
    }

    /**
     * 打开违规原因弹窗
     */
    private void showBreakRuleWindow(BreakRuleBean bean) {
        // Makes the reason choice single-select within one group. Every reason of the group is
        // unchecked and the picked one is checked, so exactly one is sent for that group.
        AirBackBreakRulePopu popu = new AirBackBreakRulePopu((Activity) getContext());
        popu.setOnBackListener(new BaseCenterTitleListPopuWindow.OnBackListener() {
            @Override
            public void OnBack(int action, Object o) {
                BreakRuleBean.BreakRuleReasonBean ruleReasonBean = (BreakRuleBean.BreakRuleReasonBean) o;
                for (BreakRuleBean.BreakRuleReasonBean bean : bean.getBreakRuleReason())
                    bean.setCheck(false);
                ruleReasonBean.setCheck(true);
                mIllegalInfoAdapter.notifyDataSetChanged();
            }
        });
        popu.setData(bean);
        popu.showPopupWindow();
    }

    /**
     * 打开违规人弹窗
     */
    private void showBreakRulePersonWindow(IlleglPasgerBean bean) {
        // Shows the violation details of one passenger. The popup returns nothing.
        AirBackBreakRulePersonPopu popu = new AirBackBreakRulePersonPopu((Activity) getContext());
        popu.setData(bean);
        popu.showPopupWindow();
    }

    /**
     * 打开费用归属弹窗
     */
    private void showCostWindow(IlleglPasgerBean bean) {
        // Opens only for a passenger who has cost centers. The pick is matched by cost center id,
        // and the matching entry ends up as the only checked one for this passenger.
        if (bean != null && bean.getOrderCostCenter() != null && bean.getOrderCostCenter().size() > 0) {
            AirBackCostPopu popu = new AirBackCostPopu((Activity) getContext());
            popu.setOnBackListener(new BaseCenterTitleListPopuWindow.OnBackListener() {
                @Override
                public void OnBack(int action, Object o) {
                    IlleglPasgerBean.OrderCostCenterBean selBean = (IlleglPasgerBean.OrderCostCenterBean) o;
                    for (IlleglPasgerBean.OrderCostCenterBean bean : bean.getOrderCostCenter()) {
                        bean.setChecked(false);
                        if (selBean.getCostCenterId() == bean.getCostCenterId()) bean.setChecked(true);
                    }
                    mPersonListPublicAdapter.notifyDataSetChanged();

                    // The department is replaced only when approval is showing and the current
                    // department is no longer checked on any passenger. isRefreshAproval runs
                    // after the checks above change, so it sees the new state.
                    if (mApprovelBeans != null && approval_root.getVisibility() == View.VISIBLE && isRefreshAproval()) {
                        departmentTV.setText(selBean.getName());
                        departmentTV.setTag(selBean);
                        approval_PersonTV.setText(getApprovelBean(selBean).getListExaminatinPassger().get(0).getExaminatinName());
                        approval_PersonTV.setTag(getApprovelBean(selBean).getListExaminatinPassger().get(0));
                    }
                }
            });
            popu.setData(bean);
            popu.showPopupWindow();
        }
    }

    /**
     * @return 获取违规原因列表
     */
    public List<BreakRuleBean> getBreakRule() {
        // The reason groups with their checked reasons, sent with the business order.
        return mIllegalInfoAdapter.getDatas();
    }

    /**
     * @return 获取审批人
     */
    public ApprovelBean.ListExaminatinPassgerBean getApprovalPerson() {
        // Null when approval is not required, because the tag is reset whenever approval hides.
        return approval_PersonTV.getTag() != null ? (ApprovelBean.ListExaminatinPassgerBean) approval_PersonTV.getTag() : null;
    }

    /**
     * @return 获取审批部门
     */
    public IlleglPasgerBean.OrderCostCenterBean getDepartment() {
        return departmentTV.getTag() != null ? (IlleglPasgerBean.OrderCostCenterBean) departmentTV.getTag() : null;
    }

    /**
     * @return 当前选中的费用归属是否需要刷新审批人
     */
    private boolean isRefreshAproval() {
        if (departmentTV.getTag() != null) {
            boolean isRefreshAproval = true;
            List<IlleglPasgerBean.OrderCostCenterBean> selCostBeans = getSelCostCenter();
            IlleglPasgerBean.OrderCostCenterBean orderCostCenterBean = (IlleglPasgerBean.OrderCostCenterBean) departmentTV.getTag();
            for (IlleglPasgerBean.OrderCostCenterBean selCostBean : selCostBeans) {
                if (orderCostCenterBean.getCostCenterId() == selCostBean.getCostCenterId()) {
                    isRefreshAproval = false;
                    break;
                }
            }

            return isRefreshAproval;
        } else return true;
    }

    /**
     * @return 是否需要审批
     */
    private boolean isApprover(List<IlleglPasgerBean> illeglPasgerBeans) {
        // True as soon as any passenger has ViolationType 1, or ViolationType 2 with IsIllegal
        // set. The loop stops at the first true, so reaching a type-0 item means the result was
        // still false. An empty list gives false.
        boolean isApprover = false;

        for (IlleglPasgerBean item : illeglPasgerBeans) {
            if (item.ViolationType == 0) isApprover = false;
            else if (item.ViolationType == 1) {
                isApprover = true;
                break;
            } else if (item.ViolationType == 2) {
                if (item.IsIllegal) {
                    isApprover = true;
                    break;
                }
            }
        }

        return isApprover;
    }

    /**
     * 点击支付
     */
    private void clickPayMentTV() {
        // Only a valid form proceeds. A business booking then asks the server to judge violations
        // and price, while a private booking creates the order directly.
        if (CheckParams()) switch (mType) {
            case 0:
                posHttpIlleglJudge();
                break;
            case 1:
                posHttpPrivateOrder();
                break;
        }
    }

    /**
     * 检查点击支付的参数是否正确
     */
    private boolean CheckParams() {
        // The passenger check returns at once. Of the other checks only the first failing one
        // raises a toast: contact name, then phone, then invoice address when the invoice is on.
        boolean isOk = true;

        switch (mType) {
            case 0:
                if (mPersonListPublicAdapter == null || mPersonListPublicAdapter.getDatas().size() <= 0) {
                    ToastUtils.showToast("请添加乘机人");
                    return false;
                }
                break;
            case 1:
                if (mPersonListAdapter == null || mPersonListAdapter.getDatas().size() <= 0) {
                    ToastUtils.showToast("请添加乘机人");
                    return false;
                }
                break;
        }

        if (person_valueTV.getText() == null || person_valueTV.getText().toString().length() <= 0) {
            isOk = false;
            ToastUtils.showToast("请添加联系人");
        } else if (phone_valueTV.getText() == null
                || phone_valueTV.getText().toString().length() <= 0) {
            isOk = false;
            ToastUtils.showToast("请添加手机号码");
        } else if (invoice_Icon.isSelected()
                && mAddressListBean == null) {
            isOk = false;
            ToastUtils.showToast("请添加发票联系人及收货地址");
        }

        return isOk;
    }

    /**
     * 点击了发票开关
     */
    private void clickInvoiceIcon() {
        // Toggles the switch's drawing (setOpened) and its selected flag together. Turning it off
        // also clears the address through setInvoiceData(null), so CheckParams stops requiring
        // one.
        if (invoice_Icon.isSelected()) {
            invoice_Icon.setOpened(false);
            invoice_Icon.setSelected(false);
            invoice_sel_root.setVisibility(View.GONE);
            setInvoiceData(null);
        } else {
            invoice_Icon.setOpened(true);
            invoice_Icon.setSelected(true);
            invoice_sel_root.setVisibility(View.VISIBLE);

            String text = "普通快递￥10";
            Spannable span = new SpannableString(text);
            // Colours the characters from index 4 to the end, the "￥10" part, leaving the courier
            // label in the default colour.
            span.setSpan(new ForegroundColorSpan(0xFFFF5555), 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            invoice_cost_valueTV.setText(span);

            // Posted so the scroll happens after the newly visible panel has been laid out.
            // Scrolling at once would stop short of it.
            content_ScrollView.post(new Runnable() {
                @Override
                public void run() {
                    content_ScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

        // Recomputed in both cases because the panel's visibility adds or removes the 10 yuan
        // courier charge.
        computeOrderTotalPrice();
    }

    /**
     * @param newPersonCount 需要添加的乘机人
     * @param personCount    已有的乘机人
     * @return 限制剩余舱位数量，且一次下单最多订购9张机票
     */
    private boolean checkBerth(int newPersonCount, int personCount) {
        // The nine-ticket cap is checked before seat availability. Example: minAmount 3 with 2
        // listed and 2 new gives 4, so the toast shows the limit of 3 passengers.
        boolean isOk = true;
        int count = newPersonCount + personCount;
        if (count > 9) {
            isOk = false;
            ToastUtils.showToast("一次下单最多购买9张票");
        } else if (count > minAmount) {
            isOk = false;
            ToastUtils.showToast("余票不足, 最多添加" + minAmount + "个乘机人");
        }

        return isOk;
    }

    /**
     * 设置发票信息
     */
    private void setInvoiceData(AddressListBean bean) {
        // Storing null also clears the app-wide address bean. A bean shows province, city,
        // district and street joined with no separators, skipping null parts.
        mAddressListBean = bean;
        if (bean == null) {
            invoice_address_valueTV.setText("请选择邮寄地址");
            invoice_person_valueTV.setText("请选择联系人");
            MyApplication.getMyApplication().setAddressBean(null);
        } else {
            StringBuffer address = new StringBuffer("");

            if (bean.getProvince() != null) address.append(bean.getProvince());

            if (bean.getCity() != null) address.append(bean.getCity());

            if (bean.getDistrict() != null) address.append(bean.getDistrict());

            if (bean.getAddress() != null) address.append(bean.getAddress());

            invoice_address_valueTV.setText(address.toString());

            invoice_person_valueTV.setText(bean.getAddressee());
        }
    }

    /**
     * 跳转保险详情Activity
     */
    private void startInsuranceDetailAct() {
        // The insurance list travels to the detail screen as one serializable extra.
        Intent intent = new Intent(this, InsuranceDetailActivity.class);
        intent.putExtra("insuranceBeanList", (Serializable) mInsuranceListAdapter.getDatas());
        startActivity(intent);
    }

    /**
     * 跳转地址Activity
     */
    private void startAddressAct() {
        // Clears the app-wide address first so onActivityResult reads only what this visit of the
        // picker chose.
        MyApplication.getMyApplication().setAddressBean(null);
        Intent intent = new Intent(AirReturnOrderActivity.this, AddressActivity.class);
        intent.putExtra("where", 1);
        intent.putExtra("which", 1);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    /**
     * 跳转常用旅客Activity
     */
    private void startCommonInfoAct() {
        // Empties the selection list first so the result holds only this visit's picks. The
        // booking kind goes along so the picker can act on it.
        MyApplication.getMyApplication().setEmployeesBeanList(new ArrayList<EmployeesBean>());
        Intent intent = new Intent(AirReturnOrderActivity.this, CommonInfoActivity.class);
        intent.putExtra("type", mType);
        intent.putExtra("where", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_PERSON);
    }

    /**
     * 设置订单总价格
     */
    private void setOrderTotalPrice(int orderTotalPrice) {
        // Stores the total for the business order, then draws "￥" at 11sp and the digits at 20sp.
        // Example: 2290 gives "￥2290", with span 0–1 for the sign and span 1–5 for the digits.
        mOrderTotalPrice = orderTotalPrice;
        String price = "￥" + orderTotalPrice;
        SpannableString styledText = new SpannableString(price);
        styledText.setSpan(new TextAppearanceSpan(this, R.style.style_text_size_11sp), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextAppearanceSpan(this, R.style.style_text_size_20sp), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalTV.setText(styledText);
    }

    /**
     * 计算订单总价格
     */
    private void computeOrderTotalPrice() {
        // Total = selected insurance price × head-count, counted once per leg, + 10 when the
        // invoice panel is shown + ALLTicketPrice × passengers + both legs' construction and fuel
        // fees × passengers. Example: one insurance at 20 for 2 people gives 80, plus 10, plus
        // 1000×2, plus (50+0+50+0)×2, for 2290.
        int orderTotalPrice = 0;

        //选择保险
        List<InsuranceBean> selDatas = getSelInsurance(mInsuranceListAdapter.getDatas());
        // The invoice label follows the insurance selection: itinerary only without insurance,
        // itinerary plus insurance invoice with it.
        if (selDatas.size() > 0) {
            //去程保险
            for (InsuranceBean bean : getSelInsurance(mInsuranceListAdapter.getDatas()))
                orderTotalPrice += bean.getPrice() * bean.getPersonNumber();
            //返程保险
            for (InsuranceBean bean : getSelInsurance(mInsuranceListAdapter.getDatas()))
                orderTotalPrice += bean.getPrice() * bean.getPersonNumber();

            invoice_valueTV.setText("机票行程单+保险发票");
        } else invoice_valueTV.setText("机票行程单");

        //选择快递
        if (invoice_sel_root.getVisibility() == View.VISIBLE) orderTotalPrice += 10;

        //去程×n+返程×n + 去程油燃建(出票)×n + 去程燃油费(出票)×n + 返程油燃建(出票)×n+ 返程燃油费(出票)×n
        switch (mType) {
            case 0:
                // Ticket price counts only the adapter that exists for this mType. A null
                // ALLTicketPrice counts as 0.
                if (mPersonListPublicAdapter.getDatas() != null) {
                    int ticketPrice;
                    if (segmentList.ALLTicketPrice == null) ticketPrice = 0;
                    else ticketPrice = Integer.valueOf(segmentList.ALLTicketPrice);

                    orderTotalPrice += mPersonListPublicAdapter.getDatas().size() * ticketPrice;
                }
                break;
            case 1:
                if (mPersonListAdapter.getDatas() != null) {
                    int i;
                    if (segmentList.ALLTicketPrice == null) i = 0;
                    else i = Integer.valueOf(segmentList.ALLTicketPrice);

                    orderTotalPrice += mPersonListAdapter.getDatas().size() * i;
                }
                break;
        }

        int MachineBuild;
        int Fuel;
        int voyageMachineBuild;
        int voyageFuel;
        if (travelFlight.MachineBuildExpenses == null) MachineBuild = 0;
        else MachineBuild = Integer.valueOf(travelFlight.MachineBuildExpenses);
        if (travelFlight.FuelExpenses == null) Fuel = 0;
        else Fuel = Integer.valueOf(travelFlight.FuelExpenses);
        if (voyageFlight.MachineBuildExpenses == null) voyageMachineBuild = 0;
        else voyageMachineBuild = Integer.valueOf(voyageFlight.MachineBuildExpenses);
        if (voyageFlight.FuelExpenses == null) voyageFuel = 0;
        else voyageFuel = Integer.valueOf(voyageFlight.FuelExpenses);

        switch (mType) {
            case 0:
                if (mPersonListPublicAdapter.getDatas() != null)
                    orderTotalPrice += (MachineBuild + Fuel + voyageMachineBuild + voyageFuel) * mPersonListPublicAdapter.getDatas().size();
                break;
            case 1:
                if (mPersonListAdapter.getDatas() != null)
                    orderTotalPrice += (MachineBuild + Fuel + voyageMachineBuild + voyageFuel) * mPersonListAdapter.getDatas().size();
                break;
        }

        setOrderTotalPrice(orderTotalPrice);
    }

    /**
     * @return 选中的保险
     */
    private List<InsuranceBean> getSelInsurance(List<InsuranceBean> beans) {
        // Returns a new list of the checked items, which is empty (never null) for a null or empty
        // input.
        List<InsuranceBean> selBeans;
        if (beans != null && beans.size() > 0) {
            selBeans = new ArrayList<>();
            for (InsuranceBean bean : beans)
                if (bean.isChecked()) selBeans.add(bean);
        } else selBeans = new ArrayList<>();

        return selBeans;
    }

    /**
     * 设置保险购买人数
     */
    private void setInsurancePersonCount(int personNumber) {
        // Every insurance item's head-count equals the number of passengers, which
        // computeOrderTotalPrice multiplies by.
        for (InsuranceBean bean : mInsuranceListAdapter.getDatas())
            bean.setPersonNumber(personNumber);

        refreshInsuranceListData(mInsuranceListAdapter.getDatas());
    }

    /**
     * 刷新保险列表数据
     */
    private void refreshInsuranceListData(List<InsuranceBean> datas) {
        // Also recomputes the total, so any change to passengers or insurance made through here
        // reaches the displayed price.
        mInsuranceListAdapter.setDatas(datas);
        mInsuranceListAdapter.notifyDataSetChanged();

        computeOrderTotalPrice();
    }

    /**
     * 启动支付Activity
     */
    private void startPaymentActivity() {
        // The orderNumber set by the creating request must already be in place. The return flight
        // and booking kind go along to the payment screen.
        Intent i = new Intent(this, PaymentActivity.class);
        i.putExtra("where", 6);
        i.putExtra("type", mType);
        i.putExtra("payFlag", true);
        i.putExtra("orderNumber", orderNumber);
        i.putExtra("returnFlight", voyageFlight);
        startActivity(i);
    }

    /**
     * 获取可预订的保险信息
     */
    private void posHttpInsurance() {
        // On success every insurance product starts checked, the list and total refresh, and a
        // business booking continues to the permission check. A private booking's loading chain
        // ends here. An empty list counts as a failure (tag 8).
        showLoading(); //获取数据 - 加载框

        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("Type", 1, new boolean[0]);

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/InsuranceInfo/GetInsurance")
                .params(params);

        request.execute(new StringCallback<AppResults<List<InsuranceBean>>>() {
            @Override
            public void onSuccess(AppResults<List<InsuranceBean>> results, Call call, Response response) {
                if (results.getResult() != null && results.getResult().size() > 0) {
                    hideLoading(); //获取到数据 - 去除加载框

                    //默认保险全选
                    for (InsuranceBean bean : results.getResult())
                        bean.setChecked(true);

                    //刷新数据
                    refreshInsuranceListData(results.getResult());

                    //下一步
                    if (mType == 0) posHttpCheckPermission();

                } else {
                    hideLoading(); //获取数据 - 去除加载框
                    shoePromptWindow(8, "获取保险列表失败,返回数据为空");
                    return;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoading(); //获取数据 - 去除加载框
                if (e instanceof ConnectException)
                    shoePromptWindow(8, "获取保险列表失败,网络异常");
                else shoePromptWindow(8, "获取保险列表失败,服务器异常");
            }
        });
    }

    /**
     * 到创建因私订单
     */
    private void posHttpPrivateOrder() {
        // Builds the private order body from the checked insurance, passengers, both flights, the
        // invoice address (null when the invoice is off) and the contact fields. A non-empty
        // result string is the order number, and payment opens with it.
        showLoading();

        BackPrivateOrderBean bean = HttpHelper.getBackPrivateOrderBean(getSelInsurance(mInsuranceListAdapter.getDatas()), mPersonListAdapter.getDatas(), segmentList, travelFlight, voyageFlight, mAddressListBean, person_valueTV.getText().toString(), phone_valueTV.getText().toString());

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/Order/CreateMultiPrivateOrder")
                .upJson(new Gson().toJson(bean))
                .tag("posHttpPrivateOrder");

        request.execute(new StringCallback<AppResults<String>>() {
            @Override
            public void onSuccess(AppResults<String> results, Call call, Response response) {
                if (results.getResult() != null && results.getResult().length() > 0) {
                    hideLoading();
                    orderNumber = results.getResult();
                    startPaymentActivity();
                } else {
                    hideLoading();
                    shoePromptWindow(9, "因私下单失败,返回数据为空");
                    return;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoading();
                if (e instanceof ConnectException)
                    shoePromptWindow(9, "因私下单失败,网络异常");
                else
                    shoePromptWindow(9, "因私下单失败" + (e.getMessage() == null ? "服务器异常" : e.getMessage()));
            }
        });
    }

    /**
     * 获取默认的发票信息
     */
    private void posHttpDefiInvoice() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/BillInfo/GetDefault").params(params);
        request.execute(new StringCallback<AppResults<DefalutInsuranceBean>>() {
            @Override
            public void onSuccess(AppResults<DefalutInsuranceBean> results, Call call, Response response) {
                if (results.getResult() == null)
                    showPopupWindow(100);
                else {
                    DefalutInsuranceBean bean = results.getResult();
                    Logger.i("获取到的默认发票 : " + bean);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (e instanceof ConnectException)
                    showPopupWindow(101);
                else
                    showPopupWindow(100);
            }
        });
    }

    /**
     * 获取机票实际价格
     */
    private void posHttpFlightCalcPrice() {
        HttpParams params = new HttpParams();
        params.put("DepartDate", segmentList.DepartDate, new boolean[0]);
        params.put("DepartCityCode", segmentList.DepartCityCode, new boolean[0]);
        params.put("ArriveCityCode", segmentList.ArriveCityCode, new boolean[0]);
        params.put("FlightNo", segmentList.FlightNo, new boolean[0]);
        params.put("CabinCode", segmentList.CabinCode, new boolean[0]);
        params.put("VoyageDepartDate", segmentList.VoyageDepartDate, new boolean[0]);
        params.put("VoyageDepartCityCode", segmentList.VoyageDepartCityCode, new boolean[0]);
        params.put("VoyageArriveCityCode", segmentList.VoyageArriveCityCode, new boolean[0]);
        params.put("VoyageFlightNo", segmentList.VoyageFlightNo, new boolean[0]);
        params.put("VoyageCabinCode", segmentList.VoyageCabinCode, new boolean[0]);
        params.put("Type", 2, new boolean[0]);
        params.put("AgentId", agentId, new boolean[0]);
        params.put("EnterpriseUserID", enterpriseUserId, new boolean[0]);
        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/Verification/CheckVoyageFlightPrice").params(params);
        request.execute(new StringCallback<AppResults<String>>() {
            @Override
            public void onSuccess(AppResults<String> results, Call call, Response response) {
            }
        });
    }

    /**
     * 获取最小价格
     */
    private void posHttpMinPrice() {
        // Fetches the lowest fares for both legs. The cabin check runs only after this succeeds,
        // so a failure stops the business chain at tag 1.
        showLoading(); //获取数据 - 加载框

        HttpParams params = new HttpParams();
        params.put("DepartDate", segmentList.DepartDate, new boolean[0]);
        params.put("DepartCityCode", segmentList.DepartCityCode, new boolean[0]);
        params.put("ArriveCityCode", segmentList.ArriveCityCode, new boolean[0]);
        params.put("FlightNo", segmentList.FlightNo, new boolean[0]);
        params.put("CabinCode", segmentList.CabinCode, new boolean[0]);
        params.put("VoyageDepartDate", segmentList.VoyageDepartDate, new boolean[0]);
        params.put("VoyageDepartCityCode", segmentList.VoyageDepartCityCode, new boolean[0]);
        params.put("VoyageArriveCityCode", segmentList.VoyageArriveCityCode, new boolean[0]);
        params.put("VoyageFlightNo", segmentList.VoyageFlightNo, new boolean[0]);
        params.put("VoyageCabinCode", segmentList.VoyageCabinCode, new boolean[0]);
        params.put("AgentId", agentId, new boolean[0]);

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/Flight/GetMinPriceVoyage").params(params);

        request.execute(new StringCallback<AppResults<AirBackMinPriceBean>>() {
            @Override
            public void onSuccess(AppResults<AirBackMinPriceBean> results, Call call, Response response) {
                hideLoading(); //获取数据 - 去除加载框

                // With no server result, the segment's own prices and policy ids stand in as the
                // minimum, and the same policy id fills both the minimum and regular policy
                // fields. posHttpIlleglJudge then still has non-null min prices to send.
                if (results.getResult() == null) {
                    AirBackMinPriceBean bean = new AirBackMinPriceBean();
                    bean.setVoyageminprice(segmentList.VoyageTicketPrice);
                    bean.setVoyageCabinCode(segmentList.VoyageCabinCode);
                    bean.setVoyageFlighNo(segmentList.VoyageFlightNo);
                    bean.setVoyageMinPolicyId(segmentList.VoyagePolicyId);
                    bean.setVoyagePolicyId(segmentList.VoyagePolicyId);
                    bean.setMinprice(segmentList.TicketPrice);
                    bean.setCabinCode(segmentList.CabinCode);
                    bean.setFlighNo(segmentList.FlightNo);
                    bean.setMinPolicyId(segmentList.PolicyId);
                    bean.setPolicyId(segmentList.PolicyId);
                    mAirBackMinPriceBean = bean;
                } else mAirBackMinPriceBean = results.getResult();

                /**
                 * 请求网络
                 */
                posHttpFlightCabinPost();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoading(); //获取数据 - 去除加载框
                if (e instanceof ConnectException)
                    shoePromptWindow(1, "获取最低价失败 网络异常");
                else shoePromptWindow(1, "获取最低价失败 服务器异常");
            }
        });
    }

    /**
     * 获取舱位信息
     */
    private void posHttpFlightCabinPost() {
        // Confirms the chosen cabins on both legs. A null result is a failure (tag 2), and
        // SpecificVoyage decides what happens next.
        showLoading(); //获取数据 - 加载框

        HttpParams params = new HttpParams();
        params.put("DepartDate", segmentList.DepartDate, new boolean[0]);
        params.put("DepartCityCode", segmentList.DepartCityCode, new boolean[0]);
        params.put("ArriveCityCode", segmentList.ArriveCityCode, new boolean[0]);
        params.put("FlightNo", segmentList.FlightNo, new boolean[0]);
        params.put("CabinCode", segmentList.CabinCode, new boolean[0]);
        params.put("VoyageDepartDate", segmentList.VoyageDepartDate, new boolean[0]);
        params.put("VoyageDepartCityCode", segmentList.VoyageDepartCityCode, new boolean[0]);
        params.put("VoyageArriveCityCode", segmentList.VoyageArriveCityCode, new boolean[0]);
        params.put("VoyageFlightNo", segmentList.VoyageFlightNo, new boolean[0]);
        params.put("VoyageCabinCode", segmentList.VoyageCabinCode, new boolean[0]);
        params.put("AgentId", agentId, new boolean[0]);

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/Verification/CheckVoyageFlightCabin")
                .params(params)
                .tag("posHttpFlightCabinPost");

        request.execute(new StringCallback<AppResults<FlightCabinBean>>() {
            @Override
            public void onSuccess(AppResults<FlightCabinBean> results, Call call, Response response) {
                if (results.getResult() == null) {
                    hideLoading(); //获取数据 - 去除加载框
                    shoePromptWindow(2, "验舱失败,返回数据为空");
                    return;
                } else {
                    hideLoading(); //获取数据 - 去除加载框

                    switch (results.getResult().getSpecificVoyage()) {
                        // Value 0 means the cabins are available. The server's CabinNumber
                        // replaces the seat limit and loading moves on to insurance.
                        case 0:
                            minAmount = results.getResult().getCabinNumber();

                            /**
                             * 初始化保险信息
                             */
                            posHttpInsurance();
                            break;
                        // Values 1 and 2 show the sold-out popup with a single confirm button,
                        // whose tag 0 makes OnBack close this screen and the two flight screens
                        // behind it. Any other value ends the chain with no message.
                        case 1:
                        case 2:
                            CenterPopuWindow window = (CenterPopuWindow) getPopupWindow(102);

                            window.setOnBackListener(AirReturnOrderActivity.this, 0);
                            window.setContent("舱位已售罄 请重新选择航班");
                            window.hideLeft();
                            window.setRight("确认");
                            window.showPopupWindow();
                            break;
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoading(); //获取数据 - 去除加载框
                if (e instanceof ConnectException)
                    shoePromptWindow(2, "验舱失败,网络异常");
                else shoePromptWindow(2, "验舱失败,服务器异常");
            }
        });
    }

    /**
     * 获取旅客违规信息
     */
    private void posHttpPersonIllegal(final List<EmployeesBean> persons, final boolean isMy) {
        // Asks the server to evaluate the given employees against travel policy. Passengers join
        // the list only on success. On an empty result or an error they are removed from
        // employeesAllBeanList again, since they were never added.
        showLoading();

        FrequentPsgerParam param = HttpHelper.getFrequentPsgerParam(getSelInsurance(mInsuranceListAdapter.getDatas()), persons, segmentList, travelFlight, voyageFlight);

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/MyFrequentPassenger/GetIlleglFrequentPsgerVoyage")
                .upJson(new Gson().toJson(param))
                .tag("posHttpPersonIllegal");

        request.execute(new StringCallback<AppResults<List<IlleglPasgerBean>>>() {
            @Override
            public void onSuccess(AppResults<List<IlleglPasgerBean>> results, Call call, Response response) {
                if (results.getResult() == null || results.getResult().size() <= 0) {
                    hideLoading();
                    MyApplication.getMyApplication().employeesAllBeanList.removeAll(persons);
                    shoePromptWindow(5, "获取违规乘客失败,返回数据为空");
                    return;
                } else {
                    hideLoading();

                    List<IlleglPasgerBean> illeglPasgerBeans = results.getResult();

                    // 默认选中第一个费用归属
                    for (IlleglPasgerBean bean : illeglPasgerBeans)
                        if (bean.getOrderCostCenter() != null && bean.getOrderCostCenter().size() > 0)
                            bean.getOrderCostCenter().get(0).setChecked(true);

                    mPersonListPublicAdapter.setIsMy(isMy);
                    // Appends to the existing list rather than replacing it, so several picker
                    // visits accumulate passengers.
                    mPersonListPublicAdapter.addDatas(illeglPasgerBeans);
                    mPersonListPublicAdapter.notifyDataSetChanged();

                    setInsurancePersonCount(mPersonListPublicAdapter.getDatas().size()); //设置保险购买人数

                    // An empty type string means no listed passenger is illegal, so the violation
                    // section hides. Otherwise the reasons are fetched for the combined types.
                    if (getTypeString(mPersonListPublicAdapter.getDatas()).equals(""))
                    //无违规原因
                        illegal_root.setVisibility(View.GONE);
                    else
                        posHttpIlleglReason(getTypeString(mPersonListPublicAdapter.getDatas()));//获取违规原因

                    if (isApprover(mPersonListPublicAdapter.getDatas()))
                    //需要审批
                    {
                        approval_root.setVisibility(View.VISIBLE);

                        /**
                         * 显示出差信息
                         */
                        travel_root.setVisibility(View.VISIBLE);

                        /**
                         * 获取费用归属
                         */
                        List<IlleglPasgerBean.OrderCostCenterBean> costCenterBeans = new ArrayList<>();
                        for (IlleglPasgerBean bean : mPersonListPublicAdapter.getDatas())
                            if (bean.getOrderCostCenter() != null && bean.getOrderCostCenter().size() > 0)
                                costCenterBeans.addAll(bean.getOrderCostCenter());
                        posHttpExpenseAssigment(costCenterBeans);
                    } else {
                        // Resets the trip purpose and both tags so getDepartment and
                        // getApprovalPerson send null with the order.
                        travel_root.setVisibility(View.GONE);
                        travel_EditText.setText("");

                        approval_root.setVisibility(View.GONE);
                        departmentTV.setTag(null);
                        approval_PersonTV.setTag(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoading();
                MyApplication.getMyApplication().employeesAllBeanList.removeAll(persons);
                if (e instanceof ConnectException)
                    shoePromptWindow(5, "获取违规乘客失败,网络异常");
                else
                    shoePromptWindow(5, "获取违规乘客失败,服务器异常");
            }
        });
    }

    /**
     * @return 获取TypeString
     */
    private String getTypeString(List<IlleglPasgerBean> travellerItemList) {
        // Joins the TypeString of each illegal passenger, each one followed by "@". Example: two
        // illegal passengers with types A and B give "A@B@". An empty string means no violations.
        StringBuffer typeString = new StringBuffer("");

        for (IlleglPasgerBean bean : travellerItemList)
            if (bean.IsIllegal && bean.getTypeString() != null)
                typeString.append(bean.getTypeString()).append("@");


        return typeString.toString();
    }

    /**
     * 获取审批人列表
     */
    public void posHttpExpenseAssigment(List<IlleglPasgerBean.OrderCostCenterBean> orderCenterList) {
        // Posts the cost centers as a JSON array. An empty answer counts as failure (tag 7). On
        // success the approver lists are stored and refreshAproval fills in the department and
        // approver.
        showLoading(); //获取数据 - 加载框

        String params = new Gson().toJson(orderCenterList);

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/Examine/ApprovalAssignment")
                .upJson(params);

        request.execute(new StringCallback<AppResults<List<ApprovelBean>>>() {
            @Override
            public void onSuccess(AppResults<List<ApprovelBean>> results, Call call, Response response) {
                if (results.getResult() == null || results.getResult().size() <= 0) {
                    hideLoading(); //获取数据 - 去除加载框
                    shoePromptWindow(7, "获取审批人失败,返回数据为空");
                    return;
                } else {
                    hideLoading(); //获取数据 - 去除加载框
                    mApprovelBeans = results.getResult();

                    refreshAproval();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoading(); //获取数据 - 去除加载框
                if (e instanceof ConnectException)
                    shoePromptWindow(7, "获取审批人失败,网络异常");
                else shoePromptWindow(7, "获取审批人失败,服务异常");
            }
        });
    }

    /**
     * 获取违规原因
     */
    private void posHttpIlleglReason(String typeString) {
        // Fetches selectable reasons for the combined violation types. On success the section
        // shows, each group's first reason is pre-checked so one is always sent, and the grid is
        // handed the whole current passenger list.
        showLoading();

        HttpParams param = new HttpParams();
        param.put("UserId", MyApplication.getMyApplication().getUserId_2(), new boolean[0]);
        param.put("Token", MyApplication.getMyApplication().getToken(), new boolean[0]);
        param.put("Kind", 0, new boolean[0]);
        param.put("TypeString", typeString, new boolean[0]);
        param.put("EnterpriseUserId", MyApplication.getMyApplication().getEnterpriseUserId(), new boolean[0]);

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/BreakRuleReason/SerachReasonByCommpanyIdVoyage")
                .params(param);

        request.execute(new StringCallback<AppResults<List<BreakRuleBean>>>() {
            @Override
            public void onSuccess(AppResults<List<BreakRuleBean>> results, Call call, Response response) {
                if (results.getResult() == null || results.getResult().size() <= 0) {
                    hideLoading();
                    shoePromptWindow(6, "获取违规原因失败,返回数据为空");
                    return;
                } else {
                    hideLoading();
                    illegal_root.setVisibility(View.VISIBLE);

                    for (BreakRuleBean breakRuleBean : results.getResult())
                        if (breakRuleBean.getBreakRuleReason() != null && breakRuleBean.getBreakRuleReason().size() > 0)
                            breakRuleBean.getBreakRuleReason().get(0).setCheck(true);

                    mIllegalAdapter.setDatas(mPersonListPublicAdapter.getDatas());
                    mIllegalAdapter.notifyDataSetChanged();

                    mIllegalInfoAdapter.setDatas(results.getResult());
                    mIllegalInfoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoading();
                if (e instanceof ConnectException) shoePromptWindow(6, "获取违规原因失败,网络异常");
                else shoePromptWindow(6, "获取违规原因失败,服务器异常");
            }
        });
    }

    /**
     * 因公下单
     */
    public void posHttpPublicOrder(int violationType, int violationAudit, int ViolationCheck) {
        // Stored first so that OnBack tag 11 can resend these exact values. mPublicPriceBean must
        // already be set by posHttpIlleglJudge, because both conditions below may write to it.
        mViolationType = violationType;
        mViolationAudit = violationAudit;
        mViolationCheck = ViolationCheck;

        showLoading(); //获取数据 - 加载框

        /**
         * 下单
         */
        if (violationType == 1 && violationAudit == 1 && ViolationCheck == 0) {
            // The price field is zeroed when violationType is 1, ViolationCheck is 0 and
            // violationAudit is 1 or 2, as in the direct (1, 2, 0) call from posHttpIlleglJudge.
            mPublicPriceBean.setPrice(0);
        }

        if (violationType == 1 && violationAudit == 2 && ViolationCheck == 0) {
            mPublicPriceBean.setPrice(0);
        }

        // Without approval these return null, so the order body carries no department or approver.
        List<BreakRuleBean> BreakRules = getBreakRule();//违规原因
        ApprovelBean.ListExaminatinPassgerBean ApprovalPerson = getApprovalPerson();//审批人
        IlleglPasgerBean.OrderCostCenterBean Department = getDepartment();//费用归属
        String TripPurpose = travel_EditText.getText().toString();//出行目的

        BackPublicOrderBean bean = HttpHelper.getBackPublicOrderBean(getSelInsurance(mInsuranceListAdapter.getDatas()), mPersonListPublicAdapter.getDatas(), segmentList, travelFlight, voyageFlight, mAirBackMinPriceBean, mPublicPriceBean, violationType, violationAudit, ViolationCheck, mOrderTotalPrice, BreakRules, ApprovalPerson, Department, TripPurpose, person_valueTV.getText().toString(), phone_valueTV.getText().toString());

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/Order/CreateMultiPublicOrder")
                .upJson(new Gson().toJson(bean))
                .tag("posHttpSearchCarOrder");

        // Uses the library's plain string callback and parses AddOrderBean by hand, so the
        // response status message is still read when no result is present.
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoading(); //获取数据 - 去除加载框

                AddOrderBean orderBean = new Gson().fromJson(s, AddOrderBean.class);
                String msg = orderBean.getResponseStatus().getMessage();
                // A missing result ends here with the server's message as a toast.
                if (orderBean.getResult() == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                orderNumber = orderBean.getResult().getOrderNumber();

                // With Ack 1 the branches are tried in this order. "0" shows a failure toast. Type
                // 1 with audit 2 opens payment. Type 1 with any other audit opens the approval
                // list. Then "1" shows the balance popup, and types 2, 3 and 4 open payment.
                // Example: type 1, audit 2, order "A1" opens payment.
                switch (orderBean.getResponseStatus().getAck()) {
                    case 1:
                        if (!orderNumber.equals("0") && violationType == 1 && violationAudit == 2) {
                            startPaymentActivity();
                        } else if (orderNumber.equals("0")) {
                            ToastUtils.showToast("创单失败");
                        } else if (!orderNumber.equals("0") && violationType == 1 && violationAudit != 2) {
                            Intent intent = new Intent(AirReturnOrderActivity.this, IApprovelActivity.class);
                            intent.putExtra("where", 4);
                            intent.putExtra("payFlag", true);
                            startActivity(intent);
                        } else if (orderNumber.equals("1")) {
                            AirMoneyLackPopu airLackPopu = new AirMoneyLackPopu(AirReturnOrderActivity.this, violationType, violationAudit, 3, msg);
                            airLackPopu.showPopupWindow();
                        } else if (violationType == 2 && !orderNumber.equals("0")) {
                            startPaymentActivity();
                        } else if (violationType == 3 && !orderNumber.equals("0")) {
                            startPaymentActivity();
                        } else if (violationType == 4 && !orderNumber.equals("0")) {
                            startPaymentActivity();
                        }
                        break;
                    default:
                        // For any other Ack, "1" still shows the balance popup. Otherwise the
                        // server's message appears when it is non-empty.
                        if (orderNumber.equals("1")) {
                            AirMoneyLackPopu airLackPopu = new AirMoneyLackPopu(AirReturnOrderActivity.this, violationType, violationAudit, 3, msg);
                            airLackPopu.showPopupWindow();
                        } else {
                            if (orderBean.getResponseStatus().getMessage() != null && orderBean.getResponseStatus().getMessage().length() > 0)
                                ToastUtils.showToast(orderBean.getResponseStatus().getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoading(); //获取数据 - 去除加载框
                if (e instanceof ConnectException)
                    shoePromptWindow(11, "因公下单失败,网络异常");
                else
                    shoePromptWindow(11, "因公下单失败" + (e.getMessage() == null ? "服务器异常" : e.getMessage()));
            }
        });
    }

    /**
     * 获取用户权限
     */
    private void posHttpCheckPermission() {
        // Without booking permission the add button hides, the label reads "乘机人", isMy is set and
        // the user's own profile is loaded as the sole passenger. With permission the user adds
        // passengers through the picker.
        showLoading(); //获取数据 - 加载框

        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("EmpId", MyApplication.getMyApplication().getEmpId(), new boolean[0]);
        params.put("EnterpriseUserId", enterpriseUserId, new boolean[0]);

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/Verification/CheckBookPermission")
                .params(params);

        request.execute(new StringCallback<AppResults<PermissionBean>>() {
            @Override
            public void onSuccess(AppResults<PermissionBean> responseStatusAppResults, Call call, Response response) {
                if (responseStatusAppResults.getResult() == null) {
                    hideLoading(); //获取数据 - 去除加载框
                    shoePromptWindow(3, "检查预定权限失败,返回数据为空");
                } else {
                    hideLoading(); //获取数据 - 去除加载框
                    boolean isBookPermission = responseStatusAppResults.getResult().isBookPermission();

                    if (!isBookPermission) {
                        add_personTV.setVisibility(View.GONE);
                        personTV.setText("乘机人");
                        isMy = true;
                        posHttpgetMyself();
                    } else {
                        add_personTV.setVisibility(View.VISIBLE);
                        personTV.setText("添加乘机人");
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoading(); //获取数据 - 去除加载框
                if (e instanceof ConnectException)
                    shoePromptWindow(3, "检查预定权限失败,网络异常");
                else
                    shoePromptWindow(3, "检查预定权限失败,服务器异常");
            }
        });
    }

    /**
     * 获取自己信息
     */
    private void posHttpgetMyself() {
        // Loads the logged-in employee's profile and feeds it as a one-item list to
        // posHttpPersonIllegal with isMy true, so passenger handling matches picker results.
        showLoading();

        HttpParams params = new HttpParams();
        params.put("EnterpriseUserId", enterpriseUserId, new boolean[0]);
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("EmpId", empId, new boolean[0]);
        params.put("DepartmentId", -1, new boolean[0]);
        params.put("KeyValue", "", new boolean[0]);

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/MyFrequentPassenger/GetDepartmentOneEmp")
                .params(params);

        request.execute(new StringCallback<AppResults<EmployeesBean>>() {
            @Override
            public void onSuccess(AppResults<EmployeesBean> results, Call call, Response response) {
                if (results.getResult() == null) {
                    hideLoading(); //获取数据 - 去除加载框
                    shoePromptWindow(4, "获取联系人失败,返回数据为空");
                    return;
                } else {
                    hideLoading(); //获取数据 - 去除加载框
                    List<EmployeesBean> beans = new ArrayList<>();
                    beans.add(results.getResult());
                    posHttpPersonIllegal(beans, true);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoading(); //获取数据 - 去除加载框
                if (e instanceof ConnectException)
                    shoePromptWindow(4, "获取联系人失败,网络异常");
                else shoePromptWindow(4, "获取联系人失败,服务器异常");
            }
        });
    }

    /**
     * 获取违规信息
     */
    private void posHttpIlleglJudge() {
        // Sends passengers and per-leg totals for the server to judge violations and price.
        // mAirBackMinPriceBean is dereferenced below, so the minimum-price step must have
        // succeeded.
        showLoading();

        HttpParams params = new HttpParams();

        //乘机人ID
        StringBuffer PassengerIds = new StringBuffer("");
        // Builds a comma-terminated id list, sending "0" for passengers whose RoseType is 2.
        // Example: ids 12 and a RoseType-2 passenger give "12,0,".
        for (IlleglPasgerBean bean : mPersonListPublicAdapter.getDatas())
            if (bean.getRoseType() == 2)
                PassengerIds.append("0").append(",");
            else PassengerIds.append(bean.getPassgerUserId()).append(",");

        //人数
        int personNumber = mPersonListPublicAdapter.getDatas().size();

        //保险价格
        double InsurancePrice = 0;
        // Sums one unit price of each checked insurance, not multiplied by head-count. The leg
        // formulas below multiply it by the number of passengers instead.
        for (InsuranceBean bean : getSelInsurance(mInsuranceListAdapter.getDatas()))
            InsurancePrice += bean.getPrice();

        //费用
        int MachineBuild;
        int Fuel;
        int voyageMachineBuild;
        int voyageFuel;
        if (travelFlight.MachineBuildExpenses == null) MachineBuild = 0;
        else MachineBuild = Integer.valueOf(travelFlight.MachineBuildExpenses);
        if (travelFlight.FuelExpenses == null) Fuel = 0;
        else Fuel = Integer.valueOf(travelFlight.FuelExpenses);
        if (voyageFlight.MachineBuildExpenses == null) voyageMachineBuild = 0;
        else voyageMachineBuild = Integer.valueOf(voyageFlight.MachineBuildExpenses);
        if (voyageFlight.FuelExpenses == null) voyageFuel = 0;
        else voyageFuel = Integer.valueOf(voyageFlight.FuelExpenses);

        // 去程
        int TicketPrice;
        // Parsed as a double and truncated toward zero by the int cast, e.g. "800.5" becomes 800.
        // Multiplying by 1 leaves the value unchanged.
        if (segmentList.TicketPrice == null) TicketPrice = 0;
        else TicketPrice = (int) (Double.valueOf(segmentList.TicketPrice) * 1);
        // Example: ticket 800, insurance 20, fees 50 and 0, 2 passengers give (800+20+50+0)×2 =
        // 1740. The return-leg price below follows the same pattern with the Voyage values.
        double Price = (TicketPrice + InsurancePrice + MachineBuild + Fuel) * personNumber;// 去程价格  //去程×n + 去程保险×n + 去程机建费×n + 去程燃油费×n

        // 返程
        int VoyageTicketPrice;
        if (segmentList.VoyageTicketPrice == null) VoyageTicketPrice = 0;
        else VoyageTicketPrice = (int) (Double.valueOf(segmentList.VoyageTicketPrice) * 1);
        double VoyagePrice = (VoyageTicketPrice + InsurancePrice + voyageMachineBuild + voyageFuel) * personNumber;// 返程价格  //返程×n + 返程保险×n + 返程机建费×n + 返程燃油费×n

        params.put("EnterpriseUserID", MyApplication.getMyApplication().getEnterpriseUserId(), new boolean[0]);
        params.put("PassengerIds", PassengerIds.toString(), new boolean[0]);// 乘机人ID
        params.put("MinPrice", mAirBackMinPriceBean.getMinprice(), new boolean[0]);// 去程最低价
        params.put("Price", Price, new boolean[0]);// 去程总价
        params.put("Discount", segmentList.Discount, new boolean[0]);// 去程折扣
        params.put("InsurancePrice", InsurancePrice, new boolean[0]);// 去程保险
        params.put("Departdate", travelFlight.DepartDate, new boolean[0]);// 去程时间
        params.put("Otherprice", MachineBuild + Fuel, new boolean[0]);// 去程机建+燃油
        params.put("VoyageMinPrice", mAirBackMinPriceBean.getVoyageminprice(), new boolean[0]);//返程最低价
        params.put("VoyagePrice", VoyagePrice, new boolean[0]);// 返程总价
        params.put("VoyageDiscount", segmentList.VoyageDiscount, new boolean[0]);//返程折扣
        params.put("VoyageInsurancePrice", InsurancePrice, new boolean[0]);//返程保险
        params.put("VoyageDepartdate", voyageFlight.DepartDate, new boolean[0]);// 返程时间
        params.put("VoyageOtherprice", voyageMachineBuild + voyageFuel, new boolean[0]);//返程机建+燃油
        params.put("CabinPrice", segmentList.CabinPrice, new boolean[0]);// 去程舱位政策价
        params.put("VoyageCabinPrice", segmentList.VoyageCabinPrice, new boolean[0]);//返程舱位政策价
        params.put("VipNoCabinPrice", segmentList.VipNoCabinPrice, new boolean[0]);//去程大客户非协议政策价
        params.put("VoyageVipNoCabinPrice", segmentList.VoyageVipNoCabinPrice, new boolean[0]);//返程大客户非协议政策价
        params.put("VipNoCabin", segmentList.VipNoCabin, new boolean[0]);//去程大客户非协议  true false
        params.put("VoyageVipNoCabin", segmentList.VoyageVipNoCabin, new boolean[0]);//返程大客户非协议 true false

        PostRequest request = (PostRequest) OkGo.post("http://203.0.113.26:8090/api/Verification/PublicFlightCalcPriceVoyage")
                .params(params)
                .tag("posHttpSearchCarOrder");

        request.execute(new StringCallback<AppResults<PublicPriceBean>>() {
            @Override
            public void onSuccess(AppResults<PublicPriceBean> results, Call call, Response response) {
                if (results.getResult() == null) {
                    hideLoading();
                    shoePromptWindow(10, "违规判定失败,返回数据为空");
                    return;
                } else {
                    hideLoading();
                    mPublicPriceBean = results.getResult();
                    String msg = mPublicPriceBean.getMessage();
                    // The compensation amount shown in the popups is truncated to whole yuan.
                    int makeUpPrice = (int) mPublicPriceBean.getPrice();


                    //可以下单
                    if (mPublicPriceBean.isCanOrder()) {
                        //需要审批
                        if (mPublicPriceBean.isIsapproval()) {
                            //违规
                            if (mPublicPriceBean.isIsIllegal()) {
                                //可赔付
                                if (mPublicPriceBean.isIsCompensation()) {
                                    AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(AirReturnOrderActivity.this, 3, msg, makeUpPrice);
                                    popuOne.showPopupWindow();
                                    popuOne.setFirstParam(1);
                                    popuOne.setSecondParam(3);
                                }
                                //不可赔付
                                else {
                                    AirBreakRulePopuThree popuThree = new AirBreakRulePopuThree(AirReturnOrderActivity.this, 3, msg);
                                    popuThree.showPopupWindow();
                                }
                            }
                            //无违规
                            else {
                                //可赔付
                                if (mPublicPriceBean.isIsCompensation()) {
                                    AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(AirReturnOrderActivity.this, 3, msg, makeUpPrice);
                                    popuOne.showPopupWindow();
                                    popuOne.setFirstParam(1);
                                    popuOne.setSecondParam(3);
                                }
                                //不可赔付
                                else {
                                    AirBreakRulePopuTwo popuTwo = new AirBreakRulePopuTwo(AirReturnOrderActivity.this, 3, msg);
                                    popuTwo.showPopupWindow();
                                }
                            }
                        }
                        //不需要审批
                        else {
                            //违规
                            if (mPublicPriceBean.isIsIllegal()) {
                                //可以申请审批
                                if (mPublicPriceBean.isCanAudit()) {
                                    //可赔付
                                    if (mPublicPriceBean.isIsCompensation()) {
                                        AirBreakRulePopuFive popuFive = new AirBreakRulePopuFive(AirReturnOrderActivity.this, 3, msg, makeUpPrice);
                                        popuFive.showPopupWindow();
                                        popuFive.setFirstParam(2);
                                        popuFive.setSecondParam(0);
                                    }
                                    //不可赔付
                                    else {
                                        AirBreakRulePopuTwo popuTwo = new AirBreakRulePopuTwo(AirReturnOrderActivity.this, 3, msg);
                                        popuTwo.showPopupWindow();
                                    }
                                }
                                //不可以申请审批
                                else {
                                    //可赔付
                                    if (mPublicPriceBean.isIsCompensation()) {
                                        AirBreakRulePopuOne popuOne = new AirBreakRulePopuOne(AirReturnOrderActivity.this, 3, msg, makeUpPrice);
                                        popuOne.showPopupWindow();
                                        popuOne.setFirstParam(1);
                                        popuOne.setSecondParam(3);
                                    }
                                    //不可赔付
                                    else {
                                        // A direct order with type 1, audit 2, check 0 zeroes the
                                        // judged price, and a successful Ack 1 goes on to payment.
                                        posHttpPublicOrder(1, 2, 0);
                                    }
                                }
                            }
                            //无违规
                            else {
                                //可以申请审批
                                if (mPublicPriceBean.isCanAudit()) {
                                    AirBreakRulePopuThree popuThree = new AirBreakRulePopuThree(AirReturnOrderActivity.this, 3, msg);
                                    popuThree.showPopupWindow();
                                }
                                //不可以申请审批
                                else {
                                    posHttpPublicOrder(1, 2, 0);
                                }
                            }
                        }
                    }
                    //不可下单
                    else {
                        AirBreakRulePopuFour popuFour = new AirBreakRulePopuFour(AirReturnOrderActivity.this, msg, 3);
                        popuFour.showPopupWindow();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoading();
                if (e instanceof ConnectException)
                    shoePromptWindow(10, "违规判定失败,网络异常");
                else shoePromptWindow(10, "违规判定失败,服务器异常");
            }
        });
    }

    /**
     * @return 获取所有选中的费用归属
     */
    private List<IlleglPasgerBean.OrderCostCenterBean> getSelCostCenter() {
        // Gathers the checked cost centers of all passengers, skipping passengers with none, then
        // removes duplicates by id. Example: passengers with checked centers 3, 7 and 3 give [3,
        // 7].
        List<IlleglPasgerBean.OrderCostCenterBean> costCenterBeans = new ArrayList<>();

        for (IlleglPasgerBean pasgerBean : mPersonListPublicAdapter.getDatas())
            if (pasgerBean.getOrderCostCenter() != null)
            for (IlleglPasgerBean.OrderCostCenterBean costCenterBean : pasgerBean.getOrderCostCenter())
                if (costCenterBean.isChecked()) costCenterBeans.add(costCenterBean);

        return getList(costCenterBeans);
    }

    /**
     * 去除重复数据
     */
    private List getList(List<IlleglPasgerBean.OrderCostCenterBean> list) {
        // Removes duplicates by id in place and returns the same list, keeping each id's first
        // occurrence. The inner loop runs backwards so a removal does not shift the items still to
        // be checked. Example: ids [3, 5, 3, 7, 5] become [3, 5, 7].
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
     * @return 费用归属对应的ApprovelBean
     */
    private ApprovelBean getApprovelBean(IlleglPasgerBean.OrderCostCenterBean costCenterBean) {
        // Returns the first approver entry with the same cost center id, or null when none
        // matches. mApprovelBeans must already be fetched.
        for (ApprovelBean bean : mApprovelBeans) {
            if (costCenterBean.getCostCenterId() == bean.getCostCenterId()) return bean;
        }

        return null;
    }

    /**
     * 刷新审批
     */
    private void refreshAproval() {
        // With no checked cost center, approval hides and both tags are cleared. Otherwise the
        // department moves to the first checked center only when the current one is stale, and its
        // first approver is chosen. A user's still-valid choice is kept.
        List<IlleglPasgerBean.OrderCostCenterBean> selCostBeans = getSelCostCenter();

        if (selCostBeans.size() <= 0) {
            approval_root.setVisibility(View.GONE);

            departmentTV.setTag(null);
            approval_PersonTV.setTag(null);

        } else if (isRefreshAproval()) {
            departmentTV.setText(selCostBeans.get(0).getName());
            departmentTV.setTag(selCostBeans.get(0));

            // The loop does not stop at a match, so if several entries share the id the last one
            // sets the approver.
            for (ApprovelBean approvelBean : mApprovelBeans)
                if (selCostBeans.get(0).getCostCenterId() == approvelBean.getCostCenterId()) {
                    approval_PersonTV.setText(approvelBean.getListExaminatinPassger().get(0).getExaminatinName());
                    approval_PersonTV.setTag(approvelBean.getListExaminatinPassger().get(0));
                }
        }
    }

    /**
     * Forwards adapter events to the activity, using the tag given at construction to know which
     * list sent them: 0 passengers, 1 violating passenger, 2 reason group, 3 insurance.
     */
    class RecyclerViewAdapterListener implements OnListener.OnInteractionListener {

        private int tag;

        public RecyclerViewAdapterListener(int tag) {
            this.tag = tag;
        }

        @Override
        public void onInteraction(int action, Object o) {
            switch (tag) {
                case 0:
                    onPersonInteraction(action, o);
                    break;
                case 1:
                    showBreakRulePersonWindow((IlleglPasgerBean) o);
                    break;
                case 2:
                    showBreakRuleWindow((BreakRuleBean) o);
                    break;
                case 3:
                    // Any change in the insurance list, such as checking or unchecking an item,
                    // recomputes the total.
                    computeOrderTotalPrice();
                    break;
            }
        }

        /**
         * Action 0 is handled as a change to the passenger list: the insurance head-count,
         * approval state and violation data are rebuilt from the remaining passengers. Action 1
         * opens the cost-center picker for the passenger sent.
         */
        private void onPersonInteraction(int action, Object o) {
            switch (action) {
                case 0:
                    switch (mType) {
                        case 0:
                            //刷新保险数量
                            setInsurancePersonCount(mPersonListPublicAdapter.getDatas().size());

                            //刷新审批
                            if (isApprover(mPersonListPublicAdapter.getDatas())) {
                                approval_root.setVisibility(View.VISIBLE);
                                refreshAproval();
                            } else {
                                /**
                                 * 不显示出差信息/审批信息/审批人
                                 */
                                travel_root.setVisibility(View.GONE);
                                travel_EditText.setText("");

                                approval_root.setVisibility(View.GONE);
                                departmentTV.setText("");
                                departmentTV.setTag(null);
                                approval_PersonTV.setText("");
                                approval_PersonTV.setTag(null);
                            }

                            //显示违规信息
                            if (getTypeString(mPersonListPublicAdapter.getDatas()).equals("")) {
                                // Empties both violation lists so no stale reasons remain to be
                                // sent through getBreakRule.
                                mIllegalAdapter.setDatas(new ArrayList<>());
                                mIllegalAdapter.notifyDataSetChanged();

                                mIllegalInfoAdapter.setDatas(new ArrayList<>());
                                mIllegalInfoAdapter.notifyDataSetChanged();

                                illegal_root.setVisibility(View.GONE);
                            } else posHttpIlleglReason(getTypeString(mPersonListPublicAdapter.getDatas()));

                            break;
                        case 1:
                            //刷新保险数量
                            setInsurancePersonCount(mPersonListAdapter.getDatas().size());
                            break;
                    }
                    break;
                case 1:
                    showCostWindow((IlleglPasgerBean) o);
                    break;
            }
        }
    }

}
