/*
 * Renders a hotel order detail page as one list of differently laid-out rows, one bean per row,
 * where each bean's item type picks both the layout registered in the constructor and the branch
 * in convert that fills it. The rows cover payment status, hotel and stay details, a guest header
 * and guest rows, a violation header and reasons, approver, contact, closed-order summary and
 * booking time. Buttons are only registered as child click targets here, so their clicks are
 * reported through the library's child-click mechanism rather than handled in this class.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelOrderDetailBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelOrderDetailAdapter extends BaseMultiItemQuickAdapter<HotelOrderDetailBean, BaseViewHolder> {
    /**
     * Item-type keys shared by the beans and this adapter; a bean whose type matches none of these
     * falls through every case in convert, so its row is left unfilled.
     */
    public final static int ONE = 1;
    public final static int TWO = 2;
    public final static int THREE = 3;
    public final static int FORE = 4;
    public final static int FIVE = 5;
    public final static int SIX = 6;
    public final static int SEVEN = 7;
    public final static int EIGHT = 8;
    public final static int NINE = 9;
    public final static int TEN = 10;

    /**
     * Registers one layout per type; THREE and FIVE reuse the same section-title layout and differ
     * only in the title text set in convert.
     */
    public HotelOrderDetailAdapter(List<HotelOrderDetailBean> data) {
        super(data);
        addItemType(ONE, R.layout.item_wating_pay);
        addItemType(TWO, R.layout.item_order_hotel_2);
        addItemType(THREE, R.layout.item_order_hotel_passengertitle);
        addItemType(FORE, R.layout.item_order_hotel_passenger);
        addItemType(FIVE, R.layout.item_order_hotel_passengertitle);
        addItemType(SIX, R.layout.item_reason_weigui);
        addItemType(SEVEN, R.layout.item_order_hotel_shengpiren);
        addItemType(EIGHT, R.layout.item_link_man);
        addItemType(NINE, R.layout.item_order_close);
        addItemType(TEN, R.layout.item_order_time);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelOrderDetailBean item) {
        // Branches on the holder's view type, which the library derives from the bean's item type,
        // so each case touches only the views present in its own layout.
        switch (holder.getItemViewType()) {
            case ONE:
                holder.addOnClickListener(R.id.tv_pay_now);
                holder.addOnClickListener(R.id.tv_cancel_order);
                holder.addOnClickListener(R.id.tv_jiagemingxi);
                holder.setText(R.id.tv_get_notice, item.getOrderDetail());
                // The cast drops any fractional part, so a pay price of 199.9 displays as 199;
                // concatenating with an empty string turns the int into text for setText.
                int price = (int) item.getPayPrice();
                holder.setText(R.id.item_order_hotel_price, price + "");
                break;
            case TWO:
                holder.setText(R.id.item_order_hotel_name, item.getHotelName());
                holder.setText(R.id.item_order_address, "酒店地址: " + item.getHotelAddress());
                // Check-in and check-out dates share one line, separated by two spaces.
                holder.setText(R.id.item_order_hotel_time, "入住: " + item.getCheckInDate()
                        + "  离店: " + item.getCheckOutDate());
                holder.setText(R.id.item_order_hotel_night, "共" + item.getHowNight() + "晚");
                holder.setText(R.id.item_order_hotel_bed, item.getHotelRoomName());
                holder.setText(R.id.item_order_hotel_tishi, item.getUnsubscribePolicy());
                holder.addOnClickListener(R.id.tv_hotel_map);
                break;
            case THREE:
                holder.setText(R.id.item_order_hotel_title, "入住人");
                break;
            case FORE:
                // The cost-attribution row is hidden when the order attribute is 1 and shown for
                // any other value; rows are recycled, so both branches set visibility explicitly
                // to keep a hidden state from carrying into a reused row.
                LinearLayout ll_hotel_feiyongguishu = holder.getView(R.id.ll_hotel_feiyongguishu);
                if (item.getOrderAttribute() == 1) {
                    ll_hotel_feiyongguishu.setVisibility(View.GONE);
                } else {
                    ll_hotel_feiyongguishu.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.item_order_hotel_peopleName, item.getPassengerName());
                LinearLayout hotelGuishu = holder.getView(R.id.ll_hotel_feiyongguishu);
                if (item.getOrderAttribute() == 1) {
                    hotelGuishu.setVisibility(View.GONE);
                } else {
                    hotelGuishu.setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_order_hotel_peopleDepartment, item.getAttachMoney());
                }
                break;
            case FIVE:
                holder.setText(R.id.item_order_hotel_title, "违规原因");
                break;
            case SIX:
                holder.setText(R.id.item_order_hotel_weigui, item.getViolationReasons());
                holder.setText(R.id.tv_weigui_type, item.getViolationTypeString());
                break;
            case SEVEN:
                holder.setText(R.id.item_order_hotel_shenpiname, item.getExaminationAndApproval());
                holder.setText(R.id.item_order_hotel_shenpidepartment, item.getExaminationAndApprovalDepartment());
                holder.setText(R.id.item_order_hotel_chuxingmudi, item.getExaminationAndApprovalContent());
                holder.setText(R.id.item_order_hotel_chuxingbeizhu, item.getExaminationAndApprovalRemarks());
                break;
            case EIGHT:
                holder.setText(R.id.item_order_hotel_Link, item.getOrderLink());
                holder.setText(R.id.item_order_hotel_LinK_Phone, item.getMobile());
                break;
            case NINE:
                TextView tv_title = holder.getView(R.id.tv_item_closed);
                TextView tv_notice = holder.getView(R.id.tv_repeat);
                // As in type ONE, the price is truncated to an int before the currency sign is
                // prefixed, e.g. 88.5 shows as ¥88.
                int payPrice = (int) item.getPayPrice();
                tv_notice.setText(item.getOrderDetail());
                tv_title.setText(item.getUserStatusStr());
                holder.setText(R.id.tv_all_money, "¥" + payPrice);
                holder.addOnClickListener(R.id.tv_feiyongmingxi_hotel);
                break;
            case TEN:
                // The copy button is only registered for child clicks; nothing in this branch
                // copies the order number itself.
                holder.addOnClickListener(R.id.tv_copy);
                holder.setText(R.id.tv_booking_order_time,item.getBookingTime());
                holder.setText(R.id.tv_order_number_2,item.getOrderNumber());
                break;
        }
    }
}
