/*
 * Binds hotel approval detail rows. Each bean carries a view type that the constructor maps to one
 * layout. convert fills the status and price header, the hotel card with rooms, nights and prices,
 * passenger rows with a compliance tag, violation reasons and the approval purpose. The fee-detail
 * link and the compliance tag are registered as child clicks for the host.
 */
package com.zenrirel.tjgl.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.approvel.bean.HotelApprovelDetailBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelApprovelDetailAdapter extends BaseMultiItemQuickAdapter<HotelApprovelDetailBean, BaseViewHolder> {


    /**
     * Here 4 is the violation-reason layout and 5 the purpose layout, the reverse of
     * AirApprovelAdapter's numbering. Type 6 has a layout but no case in convert.
     */
    public static final int ONE = 0;
    public static final int TWO = 1;
    public static final int THREE = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;
    public static final int SIX = 5;
    public static final int SEVEN = 6;

    /**
     * The raw List is passed through unchecked, so its elements must be HotelApprovelDetailBean
     * for convert to work.
     */
    public HotelApprovelDetailAdapter(List data) {
        super(data);
        addItemType(ONE, R.layout.item_order_1);
        addItemType(TWO, R.layout.item_hotel_1);
        addItemType(THREE, R.layout.item_order_hotel_passengertitle);
        addItemType(FOUR, R.layout.item_ruzhu_person);
        addItemType(FIVE, R.layout.item_reason_weigui);
        addItemType(SIX, R.layout.item_apply);
        addItemType(SEVEN, R.layout.item_weigui);
    }


    @Override
    protected void convert(BaseViewHolder helper, HotelApprovelDetailBean item) {

        switch (helper.getItemViewType()) {


            case ONE:
                // Unlike the air adapter, any status other than 1 or 2 shows as rejected, and no
                // colour is set.
                if (item.getExamineStatus() == 1) {
                    helper.setText(R.id.tv_air_order_type, "待审批");
                } else if (item.getExamineStatus() == 2) {
                    helper.setText(R.id.tv_air_order_type, "已通过");
                } else {
                    helper.setText(R.id.tv_air_order_type, "已拒绝");
                }
                // The pay-price block of the shared header layout is hidden in this adapter.
                LinearLayout linearLayout = helper.getView(R.id.ll_pay_price);
                linearLayout.setVisibility(View.GONE);
                // The total is truncated to int, so 458.9 shows as "¥458".
                int payPrice =  (int)item.getPayPrice();
                helper.addOnClickListener(R.id.tv_feiyongmingxi);
                helper.setText(R.id.tv_approvel_price, "¥" + payPrice);
                helper.setText(R.id.order_number, "" + item.getOrderNumber());
                helper.setText(R.id.booking_time, item.getBookingTime());
                break;
            case TWO:
                LogUtils.e("" + item.getUnitPrice());
                helper.setText(R.id.tv_hotel_name, item.getHotelName());
                // For example, 2 rooms and 3 nights read "2间3晚".
                helper.setText(R.id.night_number, item.getBookNumber() + "间" + item.getHowNight() + "晚");
                int unitPrice = (int) item.getUnitPrice();
                helper.setText(R.id.tv_check_time, "入住：" + item.getCheckInDate() + "离店：" + item.getCheckOutDate());
                helper.setText(R.id.tv_hotel_privce, "" + unitPrice);
                helper.setText(R.id.tv_hotel_jian_wang, "(" + item.getHowNight() + "晚)/间");
                // The makeup price is printed unconverted, while the unit and company prices are
                // truncated to int.
                helper.setText(R.id.tv_staff_pay_money,""+item.getMakeupPrice());
                int companyPrice = (int) item.getCompanyPrice();
                helper.setText(R.id.tv_company_pay_money,""+companyPrice);
                break;
            case FOUR:
                TextView tv_illegal_hotel_approvel = helper.getView(R.id.tv_illegal_hotel_approvel);
                helper.setText(R.id.app_person, item.getPassengerName());
                helper.setText(R.id.tv_hotel_money, item.getTravelStr());

                TextView tv = helper.getView(R.id.tv_weigui_reason);
                tv.setVisibility(View.GONE);

                helper.addOnClickListener(R.id.tv_illegal_hotel_approvel);
                // Both branches set the text and colour, which resets recycled rows.
                if (item.isIllegal()) {
                    tv_illegal_hotel_approvel.setText("违规");
                    tv_illegal_hotel_approvel.setTextColor(mContext.getResources().getColor(R.color.C8));
                } else {
                    tv_illegal_hotel_approvel.setText("符合");
                    tv_illegal_hotel_approvel.setTextColor(mContext.getResources().getColor(R.color.green));
                }

                break;
            case FIVE:

                helper.setText(R.id.tv_weigui_type, item.getViolationTypeString());
                helper.setText(R.id.item_order_hotel_weigui, item.getViolationReasons());

                break;
            case SIX:
                helper.setText(R.id.tv_purpose, item.getExaminationAndApprovalContent());
                break;
            default:
                break;
        }

    }
}
