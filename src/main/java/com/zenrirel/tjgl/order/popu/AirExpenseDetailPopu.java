/*
 * Bottom popup that breaks down the fare of a round-trip flight order. For each leg it shows the
 * ticket price, MachineBuildExpenses and FuelExpenses, each multiplied by the passenger count,
 * toggles the invoice and discount rows, and lists insurance through an adapter. init() looks up
 * every view and attaches the adapter once, right after construction. setData() then parses the
 * string fees from the two flight beans and the segment bean and writes the texts, and it can be
 * called again to refresh. The panel slides up from below on show and back down on exit.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.SegmentList;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.TravelFlight;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.VoyageFlight;
import com.zenrirel.tjgl.order.bean.InsuranceBean;
import com.zenrirel.tjgl.order.popu.popuAdapter.AirExpenseDetailAdapter;
import com.zenrirel.tjgl.utils.DimensUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 往返机票费用明细Popup
 *
 */

public class AirExpenseDetailPopu extends BasePopupWindow {

    private TextView adults_price,adults_price2,jijian_price,jijian_price2,ranyou_price,ranyou_price2;
    private TextView dabiaoti,dabiaoti2;
    private TextView tv_service_money;
    private RecyclerView recyclerView;

    private TextView renyouxiaobiaoti;
    private TextView jijianxiaobiaoti;
    private RelativeLayout ll_air_fapiao;
    private RelativeLayout rl_detail_service;

    public AirExpenseDetailPopu(Activity context) {
        super(context);
        init();
    }

    public AirExpenseDetailPopu(Activity context, int widthMeasureSpec, int heightMeasureSpec) {
        super(context, widthMeasureSpec, heightMeasureSpec);
        init();
    }
    AirExpenseDetailAdapter mAirExpenseDetailAdapter;
    /**
     * 去程航班 返程航班 是否发票 舱位价格 保险 总人数
     * @param choiceCabin 去程航班
     * @param voyageCabin 返程航班
     * @param isInvoice 是否发票
     * @param segmentList 舱位价格
     * @param mList 保险
     * @param selPerson 总人数
     */
    public void setData(TravelFlight choiceCabin,VoyageFlight voyageCabin,boolean isInvoice, SegmentList segmentList, List<InsuranceBean> mList, int selPerson){
        // choiceCabin, voyageCabin and segmentList are all dereferenced, so none may be null. Each
        // fee string is parsed with Integer.valueOf: null becomes 0, but a decimal such as "50.0"
        // throws NumberFormatException, so the beans must carry whole numbers.
        int MachineBuildExpenses = 0;
        if (choiceCabin.MachineBuildExpenses ==null){
            MachineBuildExpenses=0;
        }else {
            MachineBuildExpenses = Integer.valueOf(choiceCabin.MachineBuildExpenses);
        }

        int FuelExpenses = 0;
        if (choiceCabin.FuelExpenses==null){
            FuelExpenses = 0;
        }else {
            FuelExpenses = Integer.valueOf(choiceCabin.FuelExpenses);
        }

        // The return-leg fees go through the same null-to-0 parsing, using voyageCabin instead of
        // choiceCabin.
        int voyagemachineBuildExpenses = 0;
        if (voyageCabin.MachineBuildExpenses==null){
            voyagemachineBuildExpenses = 0;
        }else {
            voyagemachineBuildExpenses=Integer.valueOf(voyageCabin.MachineBuildExpenses);
        }
        int fuelExpenses = 0;
        if (voyageCabin.FuelExpenses==null){
            fuelExpenses = 0;
        }else {
            fuelExpenses = Integer.valueOf(voyageCabin.FuelExpenses);
        }

        // Both leg titles come from the one segmentList: CabinDescribe for the outbound leg and
        // VoyageCabinDescribe for the return leg.
        dabiaoti.setText("去程 机票"+" "+segmentList.CabinDescribe);
        int ticketPrice = 0;
        if (segmentList.TicketPrice == null){
            ticketPrice=0;
        }else {
            // Ticket prices may be decimals. They are parsed as double and cast to int, which
            // truncates toward zero, so "1280.9" shows as ￥1280.
            ticketPrice = (int)Double.valueOf(segmentList.TicketPrice).doubleValue();
        }
        // Each text reads as unit price times passengers; for example, 1280 and 2 give "￥1280*2".
        // No total is computed here.
        adults_price.setText("￥"+ticketPrice+"*"+selPerson);
        jijian_price.setText("￥"+MachineBuildExpenses+"*"+selPerson);
        ranyou_price.setText("￥"+FuelExpenses+"*"+selPerson);


        dabiaoti2.setText("返程 机票"+" "+segmentList.VoyageCabinDescribe);
        int ticketPrice2 = 0;
        if (segmentList.VoyageTicketPrice == null){
            ticketPrice2 = 0;
        }else {
            ticketPrice2 = (int)Double.valueOf(segmentList.VoyageTicketPrice).doubleValue();
        }
        adults_price2.setText("￥"+ticketPrice2+"*"+selPerson);
        jijian_price2.setText("￥"+voyagemachineBuildExpenses+"*"+selPerson);
        ranyou_price2.setText("￥"+fuelExpenses+"*"+selPerson);

        // The invoice row simply follows the flag, so repeated setData calls can show or hide it
        // again.
        if (!isInvoice){
            ll_air_fapiao.setVisibility(View.GONE);
        }else {
            ll_air_fapiao.setVisibility(View.VISIBLE);
        }

        int CabinReductionPrice = 0;
        if (segmentList.ReductionPrice==null){
            CabinReductionPrice = 0;
        }else {
            // Unlike the ticket prices, reductions go through Integer.valueOf, so they must be
            // whole-number strings.
            CabinReductionPrice= Integer.valueOf(segmentList.ReductionPrice);
        }

        int VoyageCabinReductionPrice = 0;
        if (segmentList.VoyageReductionPrice==null){
            VoyageCabinReductionPrice = 0;
        }else {
            VoyageCabinReductionPrice= Integer.valueOf(segmentList.VoyageReductionPrice);
        }

        // The discount row is hidden only when both legs' reductions are zero or negative.
        // Otherwise it shows their sum per person; for example, 30 and 20 with 2 passengers give
        // "50*2". A negative value on one leg is still added in.
        if (CabinReductionPrice <= 0 && VoyageCabinReductionPrice <= 0){
            youhui_root.setVisibility(View.GONE);
            tv_discount.setText("");
        }else {
            youhui_root.setVisibility(View.VISIBLE);
            tv_discount.setText((CabinReductionPrice + VoyageCabinReductionPrice) + "*" + selPerson);
        }

        // Hands the insurance list to the adapter and redraws it. The adapter is created in
        // init(), which both constructors run, so setData works any time after construction.
        mAirExpenseDetailAdapter.setDatas(mList);
        mAirExpenseDetailAdapter.notifyDataSetChanged();
    }
    private View youhui_root;
    private TextView tv_discount;
    private void init() {
        // findViewById searches the popup's inflated view, so init() must run after super has
        // called onCreatePopupView. Both constructors call it right after super.
        recyclerView  = (RecyclerView) findViewById(R.id.reservation_popup_recyclerview);
        jijianxiaobiaoti = (TextView) findViewById(R.id.jijianxiaobiaoti);
        ll_air_fapiao = (RelativeLayout) findViewById(R.id.rl_air_fapiao);
        dabiaoti = (TextView) findViewById(R.id.dabiaoti);
        adults_price = (TextView) findViewById(R.id.adults_price);
        jijian_price = (TextView) findViewById(R.id.jijian_price);
        ranyou_price = (TextView) findViewById(R.id.ranyou_price);

        dabiaoti2 = (TextView) findViewById(R.id.dabiaoti2);
        adults_price2 = (TextView) findViewById(R.id.adults_price2);
        jijian_price2 = (TextView) findViewById(R.id.jijian_price2);
        ranyou_price2 = (TextView) findViewById(R.id.ranyou_price2);
        renyouxiaobiaoti = (TextView) findViewById(R.id.renyouxiaobiaoti);
        rl_detail_service = (RelativeLayout) findViewById(R.id.rl_detail_service);
        tv_service_money = (TextView) findViewById(R.id.tv_service_money);
        youhui_root = findViewById(R.id.youhui_root);
        tv_discount = (TextView) findViewById(R.id.tv_youhui);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAirExpenseDetailAdapter = new AirExpenseDetailAdapter(getContext());
        recyclerView.setAdapter(mAirExpenseDetailAdapter);
    }


    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                DimensUtils.dipToPx(getContext(), 350), 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                0, DimensUtils.dipToPx(getContext(), 350));
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping this view closes the popup. The id must exist in view_popu_air_expense_detail.
        return findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_popu_air_expense_detail, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

}
