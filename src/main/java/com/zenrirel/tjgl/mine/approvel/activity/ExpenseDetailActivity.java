/*
 * Shows one cost breakdown screen for five kinds of trip record, picked by the integer "where"
 * extra: 0 is a flight approval, 1 a hotel approval, 3 a flight order, 4 a hotel order, and any
 * other value a train order. initView looks up every view into fields. initData reads the matching
 * serializable extra, fills the total, company and employee price rows, and attaches a
 * RecyclerView adapter of price lines where the record has them. initData writes into the views
 * that initView binds, so initView must run first.
 */
package com.zenrirel.tjgl.mine.approvel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.been.AirOrderInfoItem;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelOrderDetailBean;
import com.zenrirel.tjgl.mine.AirApprovelExpenseDetailAdapter;
import com.zenrirel.tjgl.mine.adapter.HotelApprovelExpenseAdapter;
import com.zenrirel.tjgl.mine.adapter.TrainExpenseAdapter;
import com.zenrirel.tjgl.mine.approvel.AirExpenseDetailAdapter;
import com.zenrirel.tjgl.mine.approvel.bean.AirApprovlDetailBean;
import com.zenrirel.tjgl.mine.approvel.bean.HotelApprovelDetailBean;
import com.zenrirel.tjgl.order.bean.TrainOrderBean;
import com.zenrirel.tjgl.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细
 */
public class ExpenseDetailActivity extends BaseActivity {

    private AirApprovlDetailBean airApprovelBean;
    private AirExpenseDetailAdapter expenseDetailAdapter;
    private TextView tv_horelroom_name;
    /**
     * Selector read from the intent in initData. A missing extra reads as 0, so it falls into the
     * flight approval branch, and 2 falls through to the train branch.
     */
    private int where;
    private LinearLayout ll_hotel;
    private TextView tv_total_price;
    private TextView tv_company_price;
    private TextView tv_emp_price;
    private RecyclerView rl_price_detail;
    private RecyclerView rl_price_return;
    private RelativeLayout rl_button;
    private AirApprovelExpenseDetailAdapter approvelExpenseDetailAdapter;
    private TextView tv_return_air_msg;
    private TextView tv_air_name;
    private LinearLayout ll_air_return;
    private TextView tv_hotel_unitprice;
    private RelativeLayout rl_pay_money;
    private TextView tv_hotel_name;
    private HotelApprovelDetailBean hotelApprovelDetailBean;
    private RelativeLayout rl_fapiao;
    private TextView tv_express_charges;
    /**
     * Passenger count handed to the flight price adapters. It is set only in the where 0 and 3
     * branches, and stays 0 in where 0 when the pay info list is null or empty.
     */
    int passengerCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_detail;
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public void initView() {
        setToolBarTitle("费用明细");
        tv_total_price = (TextView) findViewByIdNoCast(R.id.tv_total_price);
        tv_emp_price = (TextView) findViewByIdNoCast(R.id.tv_emp_price);
        rl_price_detail = (RecyclerView) findViewByIdNoCast(R.id.rl_price_detail);
        rl_price_return = (RecyclerView) findViewByIdNoCast(R.id.rl_price_return);
        tv_horelroom_name = (TextView) findViewByIdNoCast(R.id.tv_horelroom_name);
        tv_company_price = (TextView) findViewByIdNoCast(R.id.tv_company_price);
        tv_hotel_name = (TextView) findViewByIdNoCast(R.id.tv_approvel_hotel_name);
        tv_return_air_msg = (TextView) findViewByIdNoCast(R.id.tv_return_air_msg);
        tv_air_name = (TextView) findViewByIdNoCast(R.id.tv_air_return_name);
        // The same header views serve every branch. tv_hotel_name holds an airline name in the
        // flight branches and the station route in the train branch. tv_horelroom_name holds a
        // route, a room name or a date.
        rl_button = (RelativeLayout) findViewByIdNoCast(R.id.rl_button);
        ll_hotel = (LinearLayout) findViewByIdNoCast(R.id.ll_hotel);
        ll_air_return = (LinearLayout) findViewByIdNoCast(R.id.ll_air_return);
        tv_hotel_unitprice = (TextView) findViewByIdNoCast(R.id.tv_hotel_unitprice);
        rl_pay_money = (RelativeLayout) findViewByIdNoCast(R.id.rl_pay_money);
        tv_express_charges = (TextView) findViewByIdNoCast(R.id.tv_express_charges);
        rl_fapiao = (RelativeLayout) findViewByIdNoCast(R.id.rl_fapiao_);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        where = getIntent().getIntExtra("where", 0);
        // Flight approval. Each pay info entry is one leg. The entry at index i pairs with flight
        // detail i, so the flight detail list must have at least as many entries as the legs shown
        // here.
        if (where == 0) {
            airApprovelBean = (AirApprovlDetailBean) getIntent().getSerializableExtra("airApprovelBean");
            // The prices keep their fraction, so a pay price of 1234.56 shows as "¥1234.56" and
            // 9760 as "¥9760". The int cast prices in the hotel branches below drop the fraction.
            tv_total_price.setText("¥" + StringUtils.money(airApprovelBean.getPayPrice()));
            rl_button.setVisibility(View.VISIBLE);
            tv_company_price.setText("¥" + StringUtils.money(airApprovelBean.getCompanyPrice()));
            tv_emp_price.setText("¥" + StringUtils.money(airApprovelBean.getEmpPrice()));
            tv_hotel_unitprice.setVisibility(View.GONE);
            List<AirApprovlDetailBean.PayInfoBean.PriceModelBean> priceModelBeanList = new ArrayList<>();
            List<AirApprovlDetailBean.PayInfoBean.PriceModelBean> priceModelBeanList2 = new ArrayList<>();
            // When pay info is null or empty, neither RecyclerView gets an adapter and the route
            // header stays unfilled, though the three price rows are already set.
            if (airApprovelBean.getPayInfo() != null) {
                if (airApprovelBean.getPayInfo().size() != 0) {
                    // The passenger count comes from the first leg only and is passed to both leg
                    // adapters.
                    passengerCount = airApprovelBean.getPayInfo().get(0).getPassengerCount();
                    tv_hotel_name.setText(airApprovelBean.getFlightDetailList().get(0).getAirName());
                    tv_horelroom_name.setText(airApprovelBean.getFlightDetailList().get(0).getDepartAirport() + airApprovelBean.getFlightDetailList().get(0).getDepartTerminal() + "----" +
                            airApprovelBean.getFlightDetailList().get(0).getArriveAirport() + airApprovelBean.getFlightDetailList().get(0).getArriveTerminal());
                    // One entry means a one-way trip. Any larger size is handled as a round trip
                    // and uses only entries 0 and 1. A third entry would be ignored.
                    if (airApprovelBean.getPayInfo().size() == 1) {
                        priceModelBeanList = airApprovelBean.getPayInfo().get(0).getPriceModel();
                    } else {
                        // The return block is only made visible here, so a one-way trip leaves it
                        // in its layout state.
                        ll_air_return.setVisibility(View.VISIBLE);
                        tv_air_name.setText(airApprovelBean.getFlightDetailList().get(1).getAirName());
                        tv_return_air_msg.setText(airApprovelBean.getFlightDetailList().get(1).getDepartAirport() + airApprovelBean.getFlightDetailList().get(1).getDepartTerminal() + "----" +
                                airApprovelBean.getFlightDetailList().get(1).getArriveAirport() + airApprovelBean.getFlightDetailList().get(1).getArriveTerminal());
                        priceModelBeanList2 = airApprovelBean.getPayInfo().get(1).getPriceModel();
                        priceModelBeanList = airApprovelBean.getPayInfo().get(0).getPriceModel();
                        // The field is reassigned a few lines later to the outbound adapter. The
                        // return adapter stays alive only through rl_price_return, which holds it.
                        approvelExpenseDetailAdapter = new AirApprovelExpenseDetailAdapter(R.layout.item_payinfo, priceModelBeanList2);
                        approvelExpenseDetailAdapter.setPassgerCount(passengerCount);
                        LinearLayoutManager manager = new LinearLayoutManager(ExpenseDetailActivity.this);
                        rl_price_return.setLayoutManager(manager);
                        rl_price_return.setAdapter(approvelExpenseDetailAdapter);
                    }
                    approvelExpenseDetailAdapter = new AirApprovelExpenseDetailAdapter(R.layout.item_payinfo, priceModelBeanList);
                    approvelExpenseDetailAdapter.setPassgerCount(passengerCount);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    rl_price_detail.setLayoutManager(manager);
                    rl_price_detail.setAdapter(approvelExpenseDetailAdapter);
                }

            }

        } else if (where == 1) {
            rl_button.setVisibility(View.VISIBLE);
            hotelApprovelDetailBean = (HotelApprovelDetailBean) getIntent().getSerializableExtra("hotelApprovelDetailBean");
            tv_hotel_name.setVisibility(View.GONE);
            int companyP = (int) hotelApprovelDetailBean.getPayInfo().getCompanyPrice();
            int makeUpP = hotelApprovelDetailBean.getPayInfo().getMakeupPrice();
            int payPrice = (int) hotelApprovelDetailBean.getPayInfo().getPayPrice();
            tv_company_price.setText("¥" + companyP);
            tv_emp_price.setText("¥" + makeUpP);
            tv_total_price.setText("¥" + payPrice);
            tv_horelroom_name.setText(hotelApprovelDetailBean.getHotelRoomName());
            // Unlike the hotel order branch, this unit price has no "¥" prefix. For example, 300
            // for 2 nights and 1 room reads "300（2晚）x 1间".
            tv_hotel_unitprice.setText(hotelApprovelDetailBean.getUnitPrice() + "（" + hotelApprovelDetailBean.getHowNight()
                    + "晚）x " + hotelApprovelDetailBean.getBookNumber() + "间");
        } else if (where == 3) {
            ll_hotel.setVisibility(View.VISIBLE);
            AirOrderInfoItem airOrderInfoItem = (AirOrderInfoItem) getIntent().getSerializableExtra("airOrderInfoItem");
            // An order attribute of 1 hides the pay money row. Every other value shows it. The
            // hotel order and train branches use the same rule.
            if (airOrderInfoItem.getOrderAttribute() == 1) {
                rl_pay_money.setVisibility(View.GONE);
            } else {
                rl_pay_money.setVisibility(View.VISIBLE);
            }
            // Only a charge of exactly zero hides the invoice row. A charge of 12.5 shows as
            // "¥12.5".
            if (airOrderInfoItem.getPayInfo().getExpressCharges() == 0) {
                rl_fapiao.setVisibility(View.GONE);
            } else {
                tv_express_charges.setText("¥" + airOrderInfoItem.getPayInfo().getExpressCharges());
            }

            // Here the passenger count comes from the order's single pay info object rather than
            // from a list of legs.
            passengerCount = airOrderInfoItem.getPayInfo().getPassengerCount();
            List<AirOrderInfoItem.PayInfoBean.PriceModelBean> priceModelBeanList = airOrderInfoItem.getPayInfo().getPriceModel();
            expenseDetailAdapter = new AirExpenseDetailAdapter(R.layout.item_payinfo, priceModelBeanList);
            expenseDetailAdapter.setPassengerCount(passengerCount);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rl_price_detail.setLayoutManager(manager);
            rl_price_detail.setAdapter(expenseDetailAdapter);
            // Only the total is cast to int, so 1580.8 shows as "¥1580". The company and makeup
            // prices below are concatenated as returned.
            int totalPrice = (int) airOrderInfoItem.getPayPrice();
            tv_total_price.setText("¥" + totalPrice);
            tv_hotel_name.setText(airOrderInfoItem.getAirName());
            tv_hotel_unitprice.setVisibility(View.GONE);
            tv_horelroom_name.setText(airOrderInfoItem.getDepartAirport() + airOrderInfoItem.getDepartTerminal() + "----" +
                    airOrderInfoItem.getArriveAirport() + airOrderInfoItem.getArriveTerminal());
            tv_company_price.setText("¥" + airOrderInfoItem.getCompanyPrice());
            tv_emp_price.setText("¥" + airOrderInfoItem.getMakeupPrice());
        } else if (where == 4) {
            rl_button.setVisibility(View.GONE);
            tv_hotel_name.setVisibility(View.GONE);

            HotelOrderDetailBean hotelOrderDetailBean = (HotelOrderDetailBean) getIntent().getSerializableExtra("hotelOrderDetailBean");
            int payPrice = (int) hotelOrderDetailBean.getPayPrice();

            List<HotelOrderDetailBean.PayInfoBean.PriceModelBean> hotelPriceModelBeanList = hotelOrderDetailBean.getPayInfo().getPriceModel();
            // Logs the number of price lines, mainly as a trace. The size call requires the price
            // model list to be non-null.
            LogUtils.e("trace--------" + hotelPriceModelBeanList.size());
            tv_total_price.setText("¥" + payPrice);
            if (hotelOrderDetailBean.getOrderAttribute() == 1) {
                rl_pay_money.setVisibility(View.GONE);
            } else {
                rl_pay_money.setVisibility(View.VISIBLE);
            }
            int bookNumber = hotelOrderDetailBean.getBookNumber();
            int allNight = hotelOrderDetailBean.getHowNight();
            // The adapter gets the room count and night count along with the price lines. It
            // receives them as constructor arguments rather than through a setter as the flight
            // adapters do.
            HotelApprovelExpenseAdapter hotelApprovelExpenseAdapter = new HotelApprovelExpenseAdapter(R.layout.item_payinfo, hotelPriceModelBeanList, bookNumber, allNight);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rl_price_detail.setLayoutManager(manager);
            rl_price_detail.setAdapter(hotelApprovelExpenseAdapter);
            tv_horelroom_name.setText(hotelOrderDetailBean.getHotelName() + "(" + hotelOrderDetailBean.getHotelRoomName() + ")");
            int makeUpPrice = (int) hotelOrderDetailBean.getMakeupPrice();
            int companyPrice = (int) hotelOrderDetailBean.getCompanyPrice();
            tv_emp_price.setText("¥" + makeUpPrice);
            tv_company_price.setText("¥" + companyPrice);
            // The unit price is truncated before display. A unit price of 450.7 for 2 nights and 3
            // rooms reads "¥450元(2晚)x3间".
            int unitP = (int) hotelOrderDetailBean.getUnitPrice();
            tv_hotel_unitprice.setText("¥" + unitP + "元(" + hotelOrderDetailBean.getHowNight() + "晚)x" + hotelOrderDetailBean.getBookNumber() + "间");
        } else {
            setToolBarTitle("火车票费用明细");
            TrainOrderBean trainOrderBean = (TrainOrderBean) getIntent().getSerializableExtra("trainOrderItem");
            if (trainOrderBean.getOrderAttribute() == 1) {
                rl_pay_money.setVisibility(View.GONE);
            } else {
                rl_pay_money.setVisibility(View.VISIBLE);
            }
            tv_hotel_name.setText(trainOrderBean.getDepartStation() + "-----" + trainOrderBean.getArriveStation());
            rl_button.setVisibility(View.VISIBLE);
            tv_horelroom_name.setText(trainOrderBean.getDepartDate() + " " + trainOrderBean.getWeekDay());
            tv_company_price.setText("¥" + trainOrderBean.getCompanyPrice());
            tv_emp_price.setText("¥" + trainOrderBean.getMakeupPrice());
            // The train prices are concatenated without an int cast, so their full value shows as
            // returned.
            tv_total_price.setText("¥" + trainOrderBean.getPayPrice());
            List<TrainOrderBean.PayInfoBean.PriceDetailBean.ListPriceModelBean> trainPriceList = new ArrayList<>();
            // Flattens every price detail group into one list, in order. Two groups holding 2 and
            // 1 price models give 3 rows in one RecyclerView, with no divider between the groups.
            for (TrainOrderBean.PayInfoBean.PriceDetailBean bean : trainOrderBean.getPayInfo().getPriceDetail()) {
                trainPriceList.addAll(bean.getListPriceModel());
            }

            // The train adapter gets no passenger count, unlike the flight adapters. Each
            // flattened price model is one row.
            TrainExpenseAdapter trainExpenseAdapter = new TrainExpenseAdapter(R.layout.item_payinfo, trainPriceList);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rl_price_detail.setLayoutManager(manager);
            rl_price_detail.setAdapter(trainExpenseAdapter);
        }
    }
}
