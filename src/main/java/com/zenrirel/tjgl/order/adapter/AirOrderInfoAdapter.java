/*
 * Renders the detail screen of one air-ticket order as a single multi-type list. Each
 * AirOrderInfoItem carries one of the type codes below, the constructor maps every code to a row
 * layout, and convert fills that layout's views from the item's fields. Section headers, passenger
 * chips, approval and contact blocks and the payment bar are all rows of this same list. Views
 * registered with addOnClickListener report to the adapter's child-click listener. The passenger
 * arrow chip instead uses the listener given to setOnClickListener, and its icon follows the
 * isOpen flag.
 */
package com.zenrirel.tjgl.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.AirOrderInfoItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class AirOrderInfoAdapter extends BaseMultiItemQuickAdapter<AirOrderInfoItem, BaseViewHolder> {


    /**
     * Type codes returned by each item's getItemType. They key both the layout table built in the
     * constructor and the switch in convert, so a new code needs an entry in both places.
     */
    public static final int AIR_ONE=0; //订单状态
    public static final int AIR_TWO=1; //下单时间
    public static final int AIR_THREE=2; //航班信息
    public static final int AIR_FOUR=3; //保险信息
    public static final int AIR_FIVE=4; //保险信息item
    public static final int AIR_SIX=5; //旅客详情标题
    public static final int AIR_SEVEN=6; //旅客
    public static final int AIR_EIEGHT=7; //旅客详情
    public static final int AIR_NINE=8; //违规原因标题
    public static final int AIR_TEN=9; //违规原因详情
    public static final int AIR_ELEVEN=10; //审批信息
    public static final int AIR_TWELVE=11; //联系方式
    public static final int AIR_THIRD=12; //价格



    /**
     * AIR_FOUR, AIR_SIX and AIR_NINE share the item_weigui layout and differ only in the tv_head
     * text that convert sets.
     */
    public AirOrderInfoAdapter(List data) {
        super(data);
        addItemType(AIR_ONE, R.layout.item_order_close);
        addItemType(AIR_TWO, R.layout.item_order_time);
        addItemType(AIR_THREE, R.layout.item_air_order_3);
        addItemType(AIR_FOUR, R.layout.item_weigui);
        addItemType(AIR_FIVE, R.layout.item_insurce_all_order);
        addItemType(AIR_SIX, R.layout.item_weigui);
        addItemType(AIR_SEVEN, R.layout.item_traveller_info);
        addItemType(AIR_EIEGHT, R.layout.item_travel_info_detail);
        addItemType(AIR_NINE, R.layout.item_weigui);
        addItemType(AIR_TEN, R.layout.item_reason_weigui);
        addItemType(AIR_ELEVEN, R.layout.item_air_order_4);
        addItemType(AIR_TWELVE, R.layout.item_contact);
        addItemType(AIR_THIRD, R.layout.item_wating_pay);
    }


    /**
     * Handler for the arrow chip built by getTextView2. Set it before the passenger row is bound,
     * because the chip takes whatever listener is current at bind time.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only changes which arrow getTextView2 draws. The row shows the new state once it is bound
     * again.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    private View.OnClickListener onClickListener;
    private boolean isOpen;

    /**
     * Inflates a new, parentless chip holding one passenger name on every call, so the
     * FlexboxLayout can add it directly.
     */
    private View getTextView(String text){
        View view = View.inflate(mContext, R.layout.item_order_two_linkman_two, null);
        TextView texts=view.findViewById(R.id.item_linkman_text);
        texts.setText(text);
        return  view;
    }

    /**
     * Builds the trailing arrow chip: an up arrow when isOpen is true, a down arrow otherwise.
     * Taps on the chip go to onClickListener.
     */
    private View getTextView2(){
        View view = View.inflate(mContext, R.layout.item_order_two_linkman, null);
        ImageView imageView=view.findViewById(R.id.air_ticket_number);
        if (isOpen){
            imageView.setImageResource(R.mipmap.arrow_up_gray);
        }else {
            imageView.setImageResource(R.mipmap.arrow_down_gray);
        }
        view.setOnClickListener(onClickListener);
        return  view;
    }



    @Override
    protected void convert(BaseViewHolder helper, AirOrderInfoItem item) {
        // getItemViewType yields the code of the item bound to this holder, so each case fills
        // only the views of its own layout.
        switch (helper.getItemViewType()) {
            case AIR_ONE:
                // The cast drops the fraction rather than rounding, e.g. 1234.99 shows as ¥1234.
                int intPrice= (int) item.getPayPrice();
                helper.setText(R.id.tv_all_money,"¥"+intPrice);
                // The server's status text and hint are set first, then overwritten when the audit
                // and user status codes match a known pair. Any unmatched user status under audit
                // status 2 keeps the server text.
                helper.setText(R.id.tv_item_closed, item.getUserStatusStr());
                helper.setText(R.id.tv_repeat,item.getOrderDetail());
                helper.addOnClickListener(R.id.tv_feiyongmingxi_hotel);
                if (item.getAuditStatus()==1){
                    helper.setText(R.id.tv_item_closed,"待审核");
                    helper.setText(R.id.tv_repeat,"等待审核中，请耐心等待");
                }else if (item.getAuditStatus()==2){
                    if (item.getUserStatus()==2){
                        helper.setText(R.id.tv_item_closed,"待出票");
                        helper.setText(R.id.tv_repeat,"正在为您确认订单，请耐心等待");
                    }else if (item.getUserStatus()==3){
                        helper.setText(R.id.tv_item_closed,"已出票");
                        helper.setText(R.id.tv_repeat,"请按实际出行时间提前做好准备");
                    }else if (item.getUserStatus()==5){
                        helper.setText(R.id.tv_item_closed,"退票中");
                        helper.setText(R.id.tv_repeat,"退票处理中，请及时关注退票进度");
                    }else if (item.getUserStatus()==508){
                        helper.setText(R.id.tv_item_closed,"已退票");
                        helper.setText(R.id.tv_repeat,"订单已退票，请重新下单");
                    }else if(item.getUserStatus()==509){
                        helper.setText(R.id.tv_item_closed,"部分退票");
                        helper.setText(R.id.tv_repeat,"有退票单，请按有效出行人乘机");
                    }else if(item.getUserStatus()==9){
                        helper.setText(R.id.tv_item_closed,"已取消");
                        helper.setText(R.id.tv_repeat,"订单已取消，请重新下单");
                    }
                }else if (item.getAuditStatus()==3){
                    helper.setText(R.id.tv_item_closed,"已拒绝");
                }

                break;
            case AIR_TWO:
                helper.setText(R.id.tv_order_number_2,item.getOrderNumber());
                helper.setText(R.id.tv_booking_order_time,item.getBookingTime());
                // The copy button reports to the child-click listener, which tells it apart by its
                // view id.
                helper.addOnClickListener(R.id.tv_copy);
                break;
            case AIR_THREE:
                LinearLayout ll_carrier=helper.getView(R.id.ll_carrier);
                RelativeLayout rl_jingting=helper.getView(R.id.rl_jingting);
                LinearLayout ll_airplane=helper.getView(R.id.ll_airplane);

                // The stop-over block and the plain aircraft block are mutually exclusive. Both
                // branches set visibility explicitly because a recycled row keeps the previous
                // item's state.
                if (item.isIsStopStations()){
                    rl_jingting.setVisibility(View.VISIBLE);
                    ll_airplane.setVisibility(View.GONE);
                    helper.setText(R.id.tv_stop_cityname,item.getStopCityName());
                }else {
                    rl_jingting.setVisibility(View.GONE);
                    ll_airplane.setVisibility(View.VISIBLE);
                }

                // The carrier line joins the carrier and its number with one space, and it is
                // hidden entirely when isIsCarrier is false.
                if (item.isIsCarrier()){
                    ll_carrier.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_cabin_2,item.getCarrier()+" "+item.getCarrierNo());
                }else {
                    ll_carrier.setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_aiyo,item.getDepartDate()+" | "+item.getAirName()+" | "+item.getFlightNo());
                helper.setText(R.id.tv_depart_time,item.getDepartTime());
                helper.setText(R.id.tv_depart_air,item.getDepartAirport());
                helper.setText(R.id.tv_arrive_time,item.getArriveTime());
                helper.setText(R.id.tv_arrive_air,item.getArriveAirport());


                String imageUrl=item.getAirlineImg();//图片网址
                // Glide loads the airline logo asynchronously into the row's image view, tied to
                // the adapter's context.
                Glide.with(mContext).load(imageUrl).into((ImageView) helper.getView(R.id.iv_airline_logo));


                // Only the punctuality rate and the meals come from the item; the aircraft-size
                // label is fixed text.
                helper.setText(R.id.tv_lot,"准点率"+item.getPunctualityRate()+" | "+item.getMeals()+" | 中机型");

                break;
            case AIR_FOUR:
                helper.setText(R.id.tv_head,"保险信息");
                break;
            case AIR_FIVE:
                helper.setText(R.id.insurance_name,item.getInsuranceName());
                break;
            case AIR_SIX:
                helper.setText(R.id.tv_head,"旅客详情");
                break;
            case AIR_SEVEN:
                FlexboxLayout flexboxLayout = helper.getView(R.id.flexboxLayout);
                // Clearing first is required because the holder is recycled. Without it, chips
                // from an earlier bind would pile up in front of the new names.
                flexboxLayout.removeAllViews();

                if (item.getPassengerEntity() != null) {
                    for (int i = 0; i < item.getPassengerEntity().size(); i++) {
                        flexboxLayout.addView(getTextView(item.getPassengerEntity().get(i).getPassengerName()));
                    }
                    // The arrow chip is appended after the names only when the passenger list is
                    // non-null. An empty list yields just the chip, and a null list leaves the
                    // layout empty.
                    flexboxLayout.addView(getTextView2());
                }
                break;
            case AIR_EIEGHT:

                LinearLayout feiyongguishu=helper.getView(R.id.ll_feiyongguishu_2);

                // Order attribute 1 hides the ll_feiyongguishu_2 block; every other value shows
                // it.
                if (item.getOrderAttribute()==1){
                    feiyongguishu.setVisibility(View.GONE);
                }else {
                    feiyongguishu.setVisibility(View.VISIBLE);
                }

                helper.setText(R.id.tv_take_air_2,item.getPassengerName());
                helper.setText(R.id.tv_department_1,item.getAttachMoney());
                helper.setText(R.id.tv_card_id,item.getCertificateNumber());
                // An empty or null ticket number shows the fixed not-issued label instead of a
                // blank field.
                if (TextUtils.isEmpty(item.getTicketNumber())){
                    helper.setText(R.id.tv_ticket_number,"未出票");
                }else {
                    helper.setText(R.id.tv_ticket_number,item.getTicketNumber());
                }

                break;
            case AIR_NINE:
                helper.setText(R.id.tv_head,"违规原因");
                break;
            case AIR_TEN:
                // Forced visible on every bind, so the type label appears even if the layout or an
                // earlier binding hid it.
                helper.setVisible(R.id.tv_weigui_type,true);
                helper.setText(R.id.item_order_hotel_weigui,item.getViolationReasons());
                helper.setText(R.id.tv_weigui_type,item.getViolationTypeString());

                break;
            case AIR_ELEVEN:

                helper.setText(R.id.tv_approvel_person_1,item.getExaminationAndApproval());
                helper.setText(R.id.tv_a_depart,item.getExaminationAndApprovalDepartment());
                helper.setText(R.id.tv_trip_popuse,item.getExaminationAndApprovalContent());
                helper.setText(R.id.tv_remark,item.getExaminationAndApprovalRemarks());

                break;
            case AIR_TWELVE:
                // The labels are prefixed in code, so the item supplies only the bare name and
                // phone values.
                helper.setText(R.id.tv_orderlink,"姓名:   "+item.getOrderLink());
                helper.setText(R.id.tv_phone,"手机:   "+item.getMobile());
                break;
            case AIR_THIRD:

                int pay= (int) item.getPayPrice();
                // Concatenating with an empty string makes this a CharSequence. Passing the int
                // alone would select the setText overload that treats it as a string resource id.
                // Unlike AIR_ONE, no currency sign is added.
                helper.setText(R.id.item_order_hotel_price,""+pay);

                // Taps on tv_pay_now, tv_cancel_order and tv_jiagemingxi go to the adapter's child-click listener.
                helper.addOnClickListener(R.id.tv_pay_now);
                helper.addOnClickListener(R.id.tv_cancel_order);
                helper.setText(R.id.tv_get_notice,item.getOrderDetail());
                helper.addOnClickListener(R.id.tv_jiagemingxi);

                break;

            // Codes without a case bind nothing, leaving the inflated layout as it stands.
            default:
                break;
        }

    }
}
