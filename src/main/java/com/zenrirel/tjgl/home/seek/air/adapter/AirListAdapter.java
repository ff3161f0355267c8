/*
 * Renders each flight in a search result list from that item's fields alone. The row covers times,
 * a stopover or direct block, carrier and VIP badges, airports with terminals, an airline line
 * with punctuality, discount and price. It also shows a next-day badge, the airline logo, a
 * violation badge, a low-seat hint and a colored marker bar. The type given at construction
 * matters only for the marker: with type 0, a checked flight gets the lowest-price row and a red
 * bar. Every badge is set in both branches, so recycled rows carry nothing over from an earlier
 * flight.
 */
package com.zenrirel.tjgl.home.seek.air.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirListAdapter extends BaseQuickAdapter<AllAirBean.FlightResponseBean, BaseViewHolder> {

    /**
     * Mode flag, read only when choosing the marker; 0 enables the checked-flight highlight.
     */
    int type;

    public AirListAdapter(@LayoutRes int layoutResId, @Nullable List<AllAirBean.FlightResponseBean> data, int type) {
        super(layoutResId, data);

        this.type = type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // AutoLayout rescaling runs after every bind, including partial binds that carry payloads.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAirBean.FlightResponseBean item) {

        //出发时间
        helper.setText(R.id.tv_go_time, item.getDepartTime());
        //到达时间
        helper.setText(R.id.tv_stop_time, item.getArriveTime());

        RelativeLayout jingting = helper.getView(R.id.ll_jingting);
        LinearLayout ll_air = helper.getView(R.id.ll_air);


        // A stopover shows the stop block with the stop city and hides ll_air; a direct flight
        // does the reverse, so exactly one of the two is visible.
        if (item.isIsStopStations()) {//经停
            jingting.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_stop_cityname, item.getStopCityName());
            ll_air.setVisibility(View.GONE);
        } else {
            jingting.setVisibility(View.GONE);
            ll_air.setVisibility(View.VISIBLE);
        }

        //承运
        if (item.isIsCarrier()) {
            helper.setVisible(R.id.tv_iscarrie, true);
        } else {
            helper.setVisible(R.id.tv_iscarrie, false);
        }

        //vip舱位
        if (item.isVipNoCabin()) {
            helper.setVisible(R.id.tv_vip_cabin, true);
        } else {
            helper.setVisible(R.id.tv_vip_cabin, false);
        }

        //起飞机场和到达机场
        String departAir = item.getDepartAirport().replace("国际", "");
        // 国际 is removed before the terminal is appended with no space. For example, XX国际机场 with
        // terminal T2 becomes XX机场T2.
        String arriveAir = item.getArriveAirport().replace("国际", "");

        helper.setText(R.id.tv_go_airport, departAir + item.getDepartTerminal());
        // The airline line below gets the same 国际 stripping and reads like name | flight | 准点率95%.
        helper.setText(R.id.tv_arrive_air, arriveAir + item.getArriveTerminal());

        //航空公司+航班号+准点率
        helper.setText(R.id.tv_hangban, item.getAirlineName().replace("国际", "")
                + " | " + item.getFlightNo() + " | 准点率" + item.getPunctualityRate() + "%");

        //折扣
        int count = (int) item.getDiscount();
        // Text is chosen before visibility. 10 gives 全价 and other values the raw discount, such as
        // 7.5折. A value that truncates to 0 then hides the view.
        TextView tv_discount = helper.getView(R.id.tv_dazhe);
        if (count == 10) {
            tv_discount.setText("全价");
        } else {
            tv_discount.setText(item.getDiscount() + "折");
        }
        if (count == 0) {
            tv_discount.setVisibility(View.GONE);
        } else {
            tv_discount.setVisibility(View.VISIBLE);
        }


        //接口返回价格
        if (item.isBusinessTotal()) {//公务舱

            // Price source order is business total, then economy total, then first-class total,
            // then plain ticket price. The first flag that is set wins, and the value is truncated
            // with no currency sign, so 1280.6 shows 1280.
            int BusinessTotalPrice = (int) item.getBusinessTotalPrice();
            helper.setText(R.id.tv_price, "" + BusinessTotalPrice);

        } else if (item.isEconomyTotal()) {//经济舱
            int EconomyTotalPrice = (int) item.getEconomyTotalPrice();
            helper.setText(R.id.tv_price, "" + EconomyTotalPrice);

        } else if (item.isFirstTotal()) {//头等舱
            int FirstTotalPrice = (int) item.getFirstTotalPrice();
            LogUtils.e("dev头等舱-----" + FirstTotalPrice);
            helper.setText(R.id.tv_price, "" + FirstTotalPrice);
        } else {//普通舱位
            int price = (int) item.getTicketPrice();
            helper.setText(R.id.tv_price, "" + price);
        }

        //次日抵达
        if (item.isIsOvernightStyle()) {
            helper.setVisible(R.id.tv_one_more, true);
        } else {
            helper.setVisible(R.id.tv_one_more, false);
        }
        //设置航空公司图标
        String imageUrl = item.getAirlineImg();
        // Glide loads the logo asynchronously, tied to mContext. Loading into the view clears any
        // earlier request on it, so a recycled row ends with this item's logo.
        Glide.with(mContext).load(imageUrl).into((ImageView) helper.getView(R.id.aircoimg));
        //违规
        if (item.isIllegal()) {
            helper.setVisible(R.id.tv_get_out_of_line, true);
        } else {
            helper.setVisible(R.id.tv_get_out_of_line, false);
        }
        //余量
        TextView little = helper.getView(R.id.tv_a_llite);
        // The low-seat hint shows only for 1 to 8 remaining; 0, negative counts and 9 or more hide
        // it.
        if (item.getCabinAmount() > 0 && item.getCabinAmount() < 9) {
            little.setVisibility(View.VISIBLE);
        } else {
            little.setVisibility(View.GONE);
        }


        // A checked item in mode 0 gets the lowest-price row and a red bar. Otherwise the row is
        // hidden, and the bar is blue when getMiddle is true, else a fixed color.
        if (item.isChecked() && type == 0) {//选中状态显示最低价
            helper.setVisible(R.id.ll_lowest_price, true);
            helper.setBackgroundColor(R.id.view, Color.RED);
        } else {
            if (item.getMiddle()) {
                helper.setVisible(R.id.ll_lowest_price, false);
                helper.setBackgroundColor(R.id.view, Color.BLUE);
            } else {
                helper.setVisible(R.id.ll_lowest_price, false);
                helper.setBackgroundColor(R.id.view, Color.parseColor("#ffbb00"));
            }
        }
    }
}
