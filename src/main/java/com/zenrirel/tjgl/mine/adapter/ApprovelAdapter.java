/*
 * Binds the list of approval requests, using a single-order layout for type 1 and a two-leg air
 * layout for type 2. Both branches fill product name, details and date from the order list, list
 * passengers through addPerson, and show the audit status through setStatus. The value given to
 * setWhere decides whether pending items show the approve and return buttons, so it needs to be
 * set before rows are bound. The detail area and both buttons are registered as child clicks for
 * the host.
 */
package com.zenrirel.tjgl.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.approvel.bean.ApprovelByMeBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 审批adapter
 */

public class ApprovelAdapter extends BaseMultiItemQuickAdapter<ApprovelByMeBean, BaseViewHolder> {

    /**
     * These are the item types an ApprovelByMeBean must report to pick the single-order or two-leg
     * layout.
     */
    public static final int APPROVEL_ONE = 1;
    public static final int APPROVEL_TWO = 2;
    /**
     * The view fields below are reassigned on every bind and point at the row currently being
     * bound. They are only meaningful during that convert call.
     */
    TextView tv_status;
    private int orderType;
    private TextView tv_noSeat;
    /**
     * A value of 0, the default, shows the action buttons on pending items. Any other value hides
     * them.
     */
    private int where;
    private LinearLayout ll_approvel_botton;
    private TextView tv_icon;

    /**
     * Only rows bound after this call use the new value. Rows already on screen keep their button
     * state until they are rebound.
     */
    public void setWhere(int where) {
        this.where = where;
    }

    public ApprovelAdapter(List<ApprovelByMeBean> data) {
        super(data);
        addItemType(APPROVEL_ONE, R.layout.item_approve_air);
        addItemType(APPROVEL_TWO, R.layout.item_approvel_double_air);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovelByMeBean item) {
        switch (helper.getItemViewType()) {
            case APPROVEL_ONE:
                tv_noSeat = helper.getView(R.id.tv_no_wei);
                // This reads entry 0 before the null check further down, so this branch needs a
                // non-null, non-empty order list.
                if (item.getOrderList().get(0).isVipNoCabin()) {
                    tv_noSeat.setVisibility(View.VISIBLE);
                } else {
                    tv_noSeat.setVisibility(View.GONE);
                }

                orderType = item.getOrderType();
                tv_icon = helper.getView(R.id.tv_icon);
                // Order type 1 is air, 2 is hotel and anything else is train. The air and hotel
                // branches truncate the price to int, so 1299.8 shows as "1299". The train branch
                // prints the value unconverted.
                if (orderType == 1) {
                    Glide.with(mContext).load(R.mipmap.air_logo).into((ImageView) helper.getView(R.id.iv_icon));
                    tv_icon.setText("机票");
                    int payprice = (int) item.getPayPrice();
                    helper.setText(R.id.tv_hotel_price, "" + payprice);
                } else if (orderType == 2) {
                    Glide.with(mContext).load(R.mipmap.hotel_logo).into((ImageView) helper.getView(R.id.iv_icon));
                    tv_icon.setText("酒店");
                    int payprice = (int) item.getPayPrice();
                    helper.setText(R.id.tv_hotel_price, "" + payprice);
                } else {
                    Glide.with(mContext).load(R.mipmap.trains).into((ImageView) helper.getView(R.id.iv_icon));
                    tv_icon.setText("火车");
                    helper.setText(R.id.tv_hotel_price, "" + item.getPayPrice());
                }

                addPerson(helper, item.getPassenger());
                setStatus(helper, item);


                // This null check guards only these three lines, not the earlier read of the first
                // order.
                if (item.getOrderList() != null) {
                    helper.setText(R.id.tv_trip_name, item.getOrderList().get(0).getProductName());
                    helper.setText(R.id.tv_jichang, item.getOrderList().get(0).getProductDetails());
                    helper.setText(R.id.tv_today, item.getOrderList().get(0).getOrderDate());
                }

                helper.addOnClickListener(R.id.relativelayout_air_approvel);  //详情
                helper.addOnClickListener(R.id.tv_no_approvel);  //审批页面 退回 按钮
                helper.addOnClickListener(R.id.tv_yes_approvel);  //审批页面 通过按钮
                break;
            case APPROVEL_TWO:
                setStatus(helper, item);
                // The guard only checks for one entry, but index 1 is read below, so a two-leg
                // item needs two orders.
                if (item.getOrderList() != null && item.getOrderList().size() > 0) {
                    helper.setText(R.id.tv_trip_name, item.getOrderList().get(0).getProductName());
                    helper.setText(R.id.tv_jichang, item.getOrderList().get(0).getProductDetails());
                    helper.setText(R.id.tv_today, item.getOrderList().get(0).getOrderDate());
                    // Each leg's price is truncated to int separately.
                    int payprice1 = (int) item.getOrderList().get(0).getPayPrice();
                    helper.setText(R.id.tv_air_price_1, "" + payprice1);

                    helper.setText(R.id.tv_return, item.getOrderList().get(1).getProductName());
                    helper.setText(R.id.tv_today_return, item.getOrderList().get(1).getOrderDate());
                    helper.setText(R.id.tv_air_detail_re, item.getOrderList().get(1).getProductDetails());
                    int payprice2 = (int) item.getOrderList().get(1).getPayPrice();
                    helper.setText(R.id.tv_air_price_2, "" + payprice2);
                }

                addPerson(helper, item.getPassenger());
                helper.addOnClickListener(R.id.ll_double_air);  //详情
                helper.addOnClickListener(R.id.tv_no_approvel);  //审批页面 退回 按钮
                helper.addOnClickListener(R.id.tv_yes_approvel);  //审批页面 通过按钮

                break;
            default:
                break;
        }
    }

    /**
     * Statuses 1, 2 and 3 each set text and colour. Only pending items can show the button bar,
     * and only when where is 0. Any other status leaves the text, colour and bar as the recycled
     * row had them.
     */
    private void setStatus(BaseViewHolder helper, ApprovelByMeBean item) {
        ll_approvel_botton = helper.getView(R.id.ll_approvel_botton);
        tv_status  = helper.getView(R.id.tv_status);
        // 审批状态
        if (item.getAuditStatus() == 1) {
            tv_status.setText("待审批");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.background));

          if(where ==0){
              ll_approvel_botton.setVisibility(View.VISIBLE);
          }else{
              ll_approvel_botton.setVisibility(View.GONE);
          }

        } else if (item.getAuditStatus() == 2) {
            tv_status.setText("已通过");
            ll_approvel_botton.setVisibility(View.GONE);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (item.getAuditStatus() == 3) {
            tv_status.setText("已拒绝");
            ll_approvel_botton.setVisibility(View.GONE);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.C16));
        }
    }

    /**
     * The container is cleared first because a recycled holder still has the previous item's
     * passenger rows. Then one row is inflated per passenger, capped at six, so 8 passengers give
     * 6 rows. A null list throws.
     */
    private void addPerson(BaseViewHolder helper, List<ApprovelByMeBean.PassengerBean> passengerBeanList) {
        LinearLayout linearLayout = helper.getView(R.id.ll_air_personLayout);
        linearLayout.removeAllViews();

        for (int i = 0; i < passengerBeanList.size() && i < 6; i++) {
            // The row is inflated without a parent and then added to the container.
            View view = View.inflate(mContext, R.layout.item_approvel_text, null);
              TextView name = view.findViewById(R.id.person_1);
              TextView illegal = view.findViewById(R.id.tv_illegal);
            name.setText(passengerBeanList.get(i).getName());
            linearLayout.addView(view);
            if (passengerBeanList.get(i).isIllegal()) {
                illegal.setVisibility(View.VISIBLE);
            } else {
                illegal.setVisibility(View.GONE);
            }
        }


    }
}
