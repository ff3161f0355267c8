/*
 * Renders a train order detail screen as a multi-type list, where each TrainOrderBean's item type
 * picks one of eleven layouts registered in the constructor. convert fills that layout from the
 * bean's fields. Some child views are exposed as child clicks through addOnClickListener. The
 * passenger row builds its own chips into a FlexboxLayout and ends with an expand/collapse toggle.
 * That toggle's arrow comes from isOpen and its tap handler from onClickListener, so both are read
 * when the row is bound. After changing either one, the caller must rebind the row before the
 * change shows.
 */
package com.zenrirel.tjgl.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.TrainOrderBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class TrainOrderDetailAdapter extends BaseMultiItemQuickAdapter<TrainOrderBean, BaseViewHolder> {
    /**
     * View type ids: each item's type must be one of these values to get a layout and a matching
     * branch in convert.
     */
    public static final int TRAIN_ONE = 1;
    public static final int TRAIN_TWO = 2;
    public static final int TRAIN_THREE = 3;
    public static final int TRAIN_FOUR = 4;
    public static final int TRAIN_FIVE = 5;
    public static final int TRAIN_SIX = 6;
    public static final int TRAIN_SEVEN = 7;
    public static final int TRAIN_EIGHT = 8;
    public static final int TRAIN_NINE = 9;
    public static final int TRAIN_TEN = 10;
    public static final int TRAIN_EVELVE = 11;
    /**
     * Attached to the toggle view that getTextView2 creates. A value set after the passenger row
     * is bound only takes effect on the next bind.
     */
    private View.OnClickListener onClickListener;
    /**
     * Selects the up arrow (true) or the down arrow (false) on the toggle. setOpen does not
     * refresh any rows by itself.
     */
    private boolean isOpen;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public TrainOrderDetailAdapter(List<TrainOrderBean> data) {
        super(data);
        addItemType(TRAIN_ONE, R.layout.item_wating_pay);
        addItemType(TRAIN_TWO, R.layout.item_train_itemsr);
        addItemType(TRAIN_THREE, R.layout.item_order_hotel_passengertitle);
        addItemType(TRAIN_FOUR, R.layout.item_traveller_info);
        addItemType(TRAIN_FIVE, R.layout.item_travel_info_detail);
        addItemType(TRAIN_SIX, R.layout.item_insurce_all_order);
        addItemType(TRAIN_SEVEN, R.layout.item_order_hotel_shengpiren);
        addItemType(TRAIN_EIGHT, R.layout.item_reason_weigui);
        addItemType(TRAIN_NINE, R.layout.item_link_man);
        addItemType(TRAIN_TEN, R.layout.item_order_close);
        addItemType(TRAIN_EVELVE, R.layout.item_order_time);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainOrderBean item) {
        // No default branch exists, so an item type without a case here is left exactly as
        // inflated.
        switch (holder.getItemViewType()) {
            case TRAIN_ONE:
                holder.addOnClickListener(R.id.tv_cancel_order);
                holder.addOnClickListener(R.id.tv_jiagemingxi);
                // The separate pay button is hidden, and tv_cancel_order is relabelled "立即支付"
                // ("pay now"), so child clicks on tv_cancel_order serve as the payment action in
                // this row.
                holder.setVisible(R.id.tv_pay_now, false);
                holder.setText(R.id.tv_cancel_order, "立即支付");
                holder.setText(R.id.tv_get_notice, item.getOrderDetail());
                // Prefixing an empty string turns the price into text, whatever its numeric type.
                holder.setText(R.id.item_order_hotel_price, "" + item.getPayPrice());
                break;
            case TRAIN_TWO:
                holder.setText(R.id.tv_traincode, item.getTrainCode());
                holder.setText(R.id.tv_start_station, item.getDepartStation());
                holder.setText(R.id.tv_end_station, item.getArriveStation());
                holder.setText(R.id.tv_start_time, item.getDepartTime());
                holder.setText(R.id.tv_end_time, item.getArriveTime());
                holder.setText(R.id.tv_spent_time, item.getCostTimeStr());
                // The date and the weekday are joined with no separator between them.
                holder.setText(R.id.tv_date, item.getDepartDateStr() + item.getWeekDay());
                holder.addOnClickListener(R.id.rl_middle);
                break;
            case TRAIN_THREE:
                holder.setText(R.id.item_order_hotel_title, item.getTitle());
                break;
            case TRAIN_FOUR:
                // The label is overwritten only for train orders. Otherwise the layout's own text
                // stays.
                if (item.isTrain()) {
                    holder.setText(R.id.tv_chengjiren, "乘车人");
                }
                FlexboxLayout flexboxLayout = holder.getView(R.id.flexboxLayout);
                // Holders are recycled, so the old chips must be cleared first. Without this, each
                // rebind would add another copy of the passenger names.
                flexboxLayout.removeAllViews();
                // A null passenger list shows no names and no toggle. An empty list shows only the
                // toggle.
                if (item.getPassengerEntity() != null) {
                    for (int i = 0; i < item.getPassengerEntity().size(); i++) {
                        flexboxLayout.addView(getTextView(item.getPassengerEntity().get(i).getPassengerName()));
                    }
                    // The toggle chip always comes after the passenger names.
                    flexboxLayout.addView(getTextView2());
                }
                break;
            case TRAIN_FIVE:
                if (item.isTrain()) {
                    holder.setText(R.id.tv_chengji, "乘车人");
                    holder.setText(R.id.tv_ticket_type, "座位号");
                }
                holder.setText(R.id.tv_take_air_2, item.getPassengerName());
                holder.setText(R.id.tv_card_id, item.getNumber());
                // The cost-allocation row is shown only when getOrderAttribute() is 2 and is
                // hidden for every other value.
                if (item.getOrderAttribute() == 2) {
                    holder.setVisible(R.id.ll_feiyongguishu_2, true);
                } else {
                    holder.setVisible(R.id.ll_feiyongguishu_2, false);
                }
                // Once a seat number exists, the text is seat type, ": ", coach and seat. For
                // example, type "X", coach "05" and seat "12" give "X: 0512". Without a seat
                // number it shows "未出票" ("not issued").
                if (!TextUtils.isEmpty(item.getSeatNo())) {
                    holder.setText(R.id.tv_ticket_number, item.getSeatType() + ": " + item.getTrainBox() + item.getSeatNo());
                } else {
                    holder.setText(R.id.tv_ticket_number, "未出票");
                }
                break;
            case TRAIN_SIX:
                holder.setText(R.id.insurance_name, item.getInsuranceName());
                break;
            case TRAIN_SEVEN:
                holder.setText(R.id.item_order_hotel_shenpiname, item.getExaminationAndApproval());
                holder.setText(R.id.item_order_hotel_shenpidepartment, item.getExaminationAndApprovalDepartment());
                holder.setText(R.id.item_order_hotel_chuxingmudi, item.getExaminationAndApprovalContent());
                holder.setText(R.id.item_order_hotel_chuxingbeizhu, item.getExaminationAndApprovalRemarks());
                break;
            case TRAIN_EIGHT:
                holder.setText(R.id.tv_weigui_type, item.getViolationTypeString());
                holder.setText(R.id.item_order_hotel_weigui, item.getViolationReasons());
                break;
            case TRAIN_NINE:
                holder.setText(R.id.item_order_hotel_Link, item.getOrderLink());
                holder.setText(R.id.item_order_hotel_LinK_Phone, item.getMobile());
                break;
            case TRAIN_TEN:
                TextView tv_title = holder.getView(R.id.tv_item_closed);
                TextView tv_notice = holder.getView(R.id.tv_repeat);
                tv_notice.setText(item.getOrderDetail());
                tv_title.setText(item.getUserStatusStr());
                // The "¥" sign is put in front of the raw price value.
                holder.setText(R.id.tv_all_money, "¥" + item.getPayPrice());
                holder.addOnClickListener(R.id.tv_feiyongmingxi_hotel);
                break;
            case TRAIN_EVELVE:
                holder.addOnClickListener(R.id.tv_copy);
                holder.setText(R.id.tv_booking_order_time, item.getBookingTime());
                LinearLayout linearLayout = holder.getView(R.id.ll_tiket_number);
                // The ticket-number row is only ever made visible here, never hidden.
                if (item.isTrain()) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_order_number_2, item.getOrderNumber());
                holder.setText(R.id.tv_ticket_no, item.getTicketBillNo());
                break;
        }
    }

    /**
     * Inflated with a null parent, so the root's layout_ attributes from XML are not applied. The
     * FlexboxLayout assigns its own default layout params when the view is added.
     */
    private View getTextView(String name) {
        View view = View.inflate(mContext, R.layout.item_order_two_linkman_two, null);
        TextView texts = view.findViewById(R.id.item_linkman_text);
        texts.setText(name);
        return view;
    }

    /**
     * The whole inflated view, not just the arrow, receives onClickListener. The arrow reflects
     * isOpen at the moment the row is bound.
     */
    private View getTextView2() {
        View view = View.inflate(mContext, R.layout.item_order_two_linkman, null);
        ImageView imageView = view.findViewById(R.id.air_ticket_number);
        TextView textView = view.findViewById(R.id.tv_seat);
        textView.setText("证件|座位");
        if (isOpen) {
            imageView.setImageResource(R.mipmap.arrow_up_gray);
        } else {
            imageView.setImageResource(R.mipmap.arrow_down_gray);
        }
        view.setOnClickListener(onClickListener);
        return view;
    }


}
