/*
 * Shows a full-screen popup that breaks down a flight order's price. The ticket price, the
 * construction and fuel fees and the discount are each written as a per-passenger amount times the
 * passenger count, followed by a list of insurance rows. The views are bound in onCreatePopupView,
 * and the constructor then fills them through bindEvent, so the views must exist before any text
 * is set. Showing the popup places it relative to the anchor, shifted down by the anchor's height,
 * and the content slides in and out vertically.
 */
package com.zenrirel.tjgl.order.expanseDetailPopu;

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
import com.zenrirel.tjgl.order.adapter.InsurancePopuAdapter;
import com.zenrirel.tjgl.order.bean.FlightPriceDetail;
import com.zenrirel.tjgl.order.bean.InsuranceBean;
import com.zenrirel.tjgl.order.bean.PriceDetailModel;
import com.zenrirel.tjgl.utils.DimensUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ExpanseDetailPopup extends BasePopupWindow {
    private InsurancePopuAdapter popuAdapter;
    private View popupView;
    private List<InsuranceBean> insuranceBeenList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RelativeLayout rl_detail_service,ll_air_fapiao;
    private PriceDetailModel priceDetailBeen;
    private TextView adults_price, jijian_price, ranyou_price;
    private TextView  jijianxiaobiaoti,dabiaoti;
    private TextView tv_discount,tv_service_money;
    private TextView renyouxiaobiaoti;
    /**
     * When true, the rl_air_fapiao row is shown; otherwise it is set to GONE and takes no space.
     */
    private boolean isOff;

    public ExpanseDetailPopup(Activity context, FlightPriceDetail flightPriceDetail, PriceDetailModel priceDetailBeen,boolean isOff) {
        super(context);
        this.flightPriceDetail = flightPriceDetail;
        this.priceDetailBeen = priceDetailBeen;
        this.isOff=isOff;
        // bindEvent reads the fields assigned just above and the views bound in onCreatePopupView,
        // so it must run after both; called before the assignments, it would dereference null
        // fields.
        bindEvent();
        setPopupWindowFullScreen(true);
    }

    /**
     * Declared after the constructor but set in it before bindEvent runs; it supplies only the
     * passenger count and the cabin text, while every price comes from priceDetailBeen.
     */
    private FlightPriceDetail flightPriceDetail;

    @Override
    public void showPopupWindow(View v) {
        setRelativeToAnchorView(true);
        // The offset must be set before super.showPopupWindow positions the popup; with a 48 px
        // tall anchor, the popup is moved 48 px down from the anchor.
        setOffsetY(v.getHeight());
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides from 350 (converted by DimensUtils.dipToPx) below its resting place up to 0 over
        // 450 ms; tension 1.0 lets it pass slightly beyond the end before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, DimensUtils.dipToPx(getContext(), 350.0f), 0.0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        //如果需要更多动画,你可以在这里对translateAnimation对象进行更多的设置(如,动画播放完成监听等)
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Exit reverses the entry path, moving from 0 down by the same converted 350, also over
        // 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, DimensUtils.dipToPx(getContext(), 350.0f));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return translateAnimation;
    }
    @Override
    public View getClickToDismissView() {
        //不阻止事件传递
        return popupView.findViewById(R.id.click_to_dismiss);

    }

    @Override
    public View onCreatePopupView() {
        //创建一个popwindowView并通过 inflater去填充
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.item_price_detail_popu, null);
        // bindEvent later writes to each view looked up here, so every id must exist in
        // item_price_detail_popu or bindEvent fails with a NullPointerException.
        recyclerView = popupView.findViewById(R.id.reservation_popup_recyclerview);
        adults_price = popupView.findViewById(R.id.adults_price);
        jijianxiaobiaoti = popupView.findViewById(R.id.jijianxiaobiaoti);
        dabiaoti = popupView.findViewById(R.id.dabiaoti);
        ll_air_fapiao=popupView.findViewById(R.id.rl_air_fapiao);
        jijian_price = popupView.findViewById(R.id.jijian_price);
        ranyou_price = popupView.findViewById(R.id.ranyou_price);
        ranyou_price = popupView.findViewById(R.id.ranyou_price);
        renyouxiaobiaoti = popupView.findViewById(R.id.renyouxiaobiaoti);
        rl_detail_service=popupView.findViewById(R.id.rl_detail_service);
        tv_service_money=popupView.findViewById(R.id.tv_service_money);
        tv_discount=popupView.findViewById(R.id.tv_youhui);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The show and exit animations are played on this popup_anima child.
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        int pnumber = flightPriceDetail.getPassgnerNum();
        dabiaoti.setText("机票  " + flightPriceDetail.getCabinDescribe());
        // The cast drops the fraction: an adult price of 1280.9 with 2 passengers shows as
        // "1280x2"; the construction and fuel lines follow the same pattern.
        int adultPrice = (int) priceDetailBeen.getFlightPriceDetail().getAdultPrice();
        int machineBuildExpenses = (int) priceDetailBeen.getFlightPriceDetail().getMachineBuildExpenses();
        int fuelExpenses = (int) priceDetailBeen.getFlightPriceDetail().getFuelExpenses();
        priceDetailBeen.getFlightPriceDetail().getMileage();
        adults_price.setText(adultPrice + "x" + pnumber);
        jijianxiaobiaoti.setText("机建 ");
        renyouxiaobiaoti.setText("燃油 ");
        jijian_price.setText(machineBuildExpenses + "x" + pnumber);
        ranyou_price.setText(fuelExpenses + "x" +pnumber);
        int discount = (int) priceDetailBeen.getDiscountMoney();
        // A discount of 50 with 3 passengers reads "¥50x3"; the price, construction and fuel lines
        // carry no currency sign.
        tv_discount.setText("¥" + discount + "x" + pnumber);
        if (isOff){
            ll_air_fapiao.setVisibility(View.VISIBLE);
        }else {
            ll_air_fapiao.setVisibility(View.GONE);
        }
        // Only the visible case is handled; when isVipNoCabin is false, rl_detail_service keeps
        // whatever visibility the layout gives it.
        if (priceDetailBeen.getFlightPriceDetail().isVipNoCabin()){
            rl_detail_service.setVisibility(View.VISIBLE);
            tv_service_money.setText( "¥"+priceDetailBeen.getFlightPriceDetail().getVipNoCabinPrice());
        }
        // This list from priceDetailBeen replaces the empty list created at construction, and it
        // goes to the adapter together with the passenger count.
        insuranceBeenList = priceDetailBeen.getInsurancePriceDetail();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        popuAdapter = new InsurancePopuAdapter(R.layout.item_insurce_2, insuranceBeenList, pnumber);
        recyclerView.setAdapter(popuAdapter);

    }
}
