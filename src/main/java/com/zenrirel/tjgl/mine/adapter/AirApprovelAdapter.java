/*
 * Binds the rows of an air-ticket approval detail list. Each AirApprovlDetailBean carries its own
 * view type, and the constructor maps each of the eight types to one layout. convert switches on
 * the holder's view type and fills only the views that layout holds: the order header with status
 * and prices, a one-way or round-trip flight card, passenger rows with a compliance tag, the
 * approval purpose, and violation reasons with their headings. Flight cards read the bean's flight
 * detail list, so the one-way card needs at least one entry and the round-trip card at least two.
 * Some views are registered as clickable so the host's child-click listener receives taps on them.
 */
package com.zenrirel.tjgl.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.approvel.bean.AirApprovlDetailBean;
import com.zenrirel.tjgl.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirApprovelAdapter extends BaseMultiItemQuickAdapter<AirApprovlDetailBean, BaseViewHolder> {


    /**
     * These values must match what each bean returns as its item type. convert only binds a row
     * whose type has a case below.
     */
    public static final int ONE = 0;
    public static final int TWO = 1;
    public static final int THREE = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;
    public static final int SIX = 5;
    public static final int SEVEN = 6;
    public static final int EIGHT = 7;

    /**
     * Each addItemType call pairs one view type with one layout. A bean's type therefore picks
     * both the inflated layout and the switch branch in convert.
     */
    public AirApprovelAdapter(List<AirApprovlDetailBean> data) {
        super(data);
        addItemType(ONE, R.layout.item_order_1);
        addItemType(TWO, R.layout.item_air_order_3);
        addItemType(THREE, R.layout.item_order_hotel_passengertitle);
        addItemType(FOUR, R.layout.item_ruzhu_person);
        addItemType(FIVE, R.layout.item_apply);
        addItemType(SIX, R.layout.item_reason_weigui);
        addItemType(SEVEN, R.layout.item_weigui);
        addItemType(EIGHT, R.layout.item_approvel_return_air);

    }

    @Override
    protected void convert(BaseViewHolder helper, AirApprovlDetailBean item) {
        // The view type comes from the bean, so each case only touches view ids that exist in the
        // layout registered for that type.
        switch (helper.getItemViewType()) {

            case ONE:
                // TextUtils.isEmpty is true for both null and "", so either case falls back to the
                // fixed heading.
                if (TextUtils.isEmpty(item.getOrderDetail())) {
                    helper.setText(R.id.tv_order_detail, "订单详情");
                } else {
                    helper.setText(R.id.tv_order_detail, item.getOrderDetail());
                }
                TextView tv_status  = helper.getView(R.id.tv_air_order_type);

                // Status 1 is pending, 2 is passed and 3 is rejected, each with its own colour.
                // Any other value leaves the text and colour that the recycled view last had.
                if (item.getExamineStatus() == 1) {
                    tv_status.setText("待审批");
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.background));
                } else if (item.getExamineStatus() == 2) {
                    tv_status.setText("已通过");
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.green));
                } else if (item.getExamineStatus() == 3) {
                    tv_status.setText("已拒绝");
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.C16));
                }
                // Prepending "" turns the order number into a String, so the CharSequence overload
                // of setText is used.
                helper.setText(R.id.order_number, "" + item.getOrderNumber());
                helper.setText(R.id.booking_time, item.getBookingTime());

                //金额

                // The prices keep their fraction, so a pay price of 1299.8 shows as "¥1299.8".
                // Registered so the host's child-click listener can open the fee breakdown.
                helper.addOnClickListener(R.id.tv_feiyongmingxi);
                helper.setText(R.id.tv_approvel_price, "¥" + StringUtils.money(item.getPayPrice()));
                // The employee and company shares are formatted the same way as the pay price and
                // get the same yuan sign.
                helper.setText(R.id.tv_air_staff_pay_money, "¥" + StringUtils.money(item.getEmpPrice()));
                helper.setText(R.id.tv_company_pay_money, "¥" + StringUtils.money(item.getCompanyPrice()));
                break;
            case TWO:
                //到 经停 航班信息

                LinearLayout ll_carrier = helper.getView(R.id.ll_carrier); //代码共享航班
                RelativeLayout rl_jingting  = helper.getView(R.id.rl_jingting);  //经停
                LinearLayout ll_airplane = helper.getView(R.id.ll_airplane); //正常飞机

                // get(0) assumes the list is non-null and non-empty. An empty list throws
                // IndexOutOfBoundsException while binding.
                List<AirApprovlDetailBean.FlightDetailListBean> flightDetailList = item.getFlightDetailList();
                AirApprovlDetailBean.FlightDetailListBean flightDetailListBean = flightDetailList.get(0);

               // Both flags set the visibility of ll_airplane, and the stopover check runs second,
               // so its result wins. For example, with isCarrier true and isStopStations false,
               // the carrier block shows and ll_airplane is first hidden and then made visible
               // again.
               if(flightDetailListBean.isIsCarrier()){  //代码共享
                   ll_carrier.setVisibility(View.VISIBLE);
                   ll_airplane.setVisibility(View.GONE);
                   // Shows the operating carrier's name and its own flight number, separated by a
                   // space.
                   helper.setText(R.id.tv_cabin_2,flightDetailListBean.getCarrier()+" "+flightDetailListBean.getCarrierNo());
               }else{
                   ll_carrier.setVisibility(View.GONE);
                   // 正常航班
                   ll_airplane.setVisibility(View.VISIBLE);
               }

                if(flightDetailListBean.isIsStopStations()){ //经停
                    rl_jingting.setVisibility(View.VISIBLE);
                    ll_airplane.setVisibility(View.GONE);
                    helper.setText(R.id.tv_stop_cityname,flightDetailListBean.getStopCityName());
                }else{
                    rl_jingting.setVisibility(View.GONE);
                    // 正常航班
                    ll_airplane.setVisibility(View.VISIBLE);
                }
                // 航班信息 日期 航空公司 航班号
                helper.setText(R.id.tv_aiyo, flightDetailListBean.getDepartDate()+" | "+ flightDetailListBean.getAirName() +" | "+flightDetailListBean.getFlightNo());//飞机信息

                // Departure and arrival times are shown as the bean gives them, with no
                // formatting.
                helper.setText(R.id.tv_depart_time, flightDetailListBean.getDepartTime());
                helper.setText(R.id.tv_arrive_time,flightDetailListBean.getArriveTime());

                // 航空公司logo
                Glide.with(mContext).load(flightDetailListBean.getAirlineImg()).into((ImageView) helper.getView(R.id.iv_airline_logo));

                // 起飞地 降落地
                helper.setText(R.id.tv_depart_air, flightDetailListBean.getDepartAirport()+" "+flightDetailListBean.getDepartTerminal());
                // Airport and terminal are joined with a space. A null terminal is printed as
                // "null" by string concatenation.
                helper.setText(R.id.tv_arrive_air,flightDetailListBean.getArriveAirport()+" "+ flightDetailListBean.getArriveTerminal() );
//准点率  机餐  机型
                helper.setText(R.id.tv_lot,"准点率"+ item.getPunctualityRate() +"% | "+flightDetailListBean.getMeals()+" | 机型"+flightDetailListBean.getAircraft());
                break;
            case THREE:

                // This title row has no data of its own; only the fixed heading is set.
                helper.setText(R.id.item_order_hotel_title, "旅客信息");
                break;
            case FOUR:

                helper.setText(R.id.app_person, item.getPassengerName());
                // In the shared passenger layout, this slot holds the department here. The hotel
                // detail adapter puts a travel string in the same slot.
                helper.setText(R.id.tv_hotel_money, item.getDepartment());
                TextView tv_weigui_reason = helper.getView(R.id.tv_weigui_reason);
                // The violation-reason line of this layout is always hidden in the air detail.
                tv_weigui_reason.setVisibility(View.GONE);

                // The tag is clickable whether the passenger is compliant or not, so the host gets
                // clicks for both labels.
                helper.addOnClickListener(R.id.tv_illegal_hotel_approvel);
                TextView  tv_illegal = helper.getView(R.id.tv_illegal_hotel_approvel);

                // Both branches set the text and the colour, so a recycled row never keeps the
                // previous passenger's label.
                if (item.isIsIllegal()) {
                    tv_illegal.setText("违规");
                    tv_illegal.setTextColor(mContext.getResources().getColor(R.color.C8));
                } else {
                    helper.setText(R.id.tv_illegal_hotel_approvel,"符合");
                    tv_illegal.setTextColor(mContext.getResources().getColor(R.color.green));
                }
                break;
            case FIVE:
                helper.setText(R.id.tv_purpose, item.getExaminationAndApprovalContent());
                break;
            case SIX:

                // The violation type and the free-text reasons come from the same bean.
                helper.setText(R.id.tv_weigui_type, item.getViolationTypeString());
                helper.setText(R.id.item_order_hotel_weigui, item.getViolationReasons());
                break;
            case SEVEN:
                // Title type 2 gives the outbound heading and 3 the return heading. Any other
                // value leaves tv_head as the layout or a recycled row had it.
                if(item.getTitleType() == 2){
                    helper.setText(R.id.tv_head, "去程违规原因");
                }else{
                    if(item.getTitleType() == 3){
                        helper.setText(R.id.tv_head, "返程违规原因");
                    }
                }
                break;
            case EIGHT:
                //去程
                AirApprovlDetailBean.FlightDetailListBean flightDetailListBeanOne = item.getFlightDetailList().get(0);


                // The outbound leg is entry 0 of the flight list.
                helper.setText(R.id.air_details_hangSiOne, flightDetailListBeanOne.getDepartDate()+" | "+flightDetailListBeanOne.getAirName()+" | "+flightDetailListBeanOne.getFlightNo());
                helper.setText(R.id.air_details_TimeOneGo,flightDetailListBeanOne.getDepartTime());
                // Airport and terminal are concatenated with no space here, unlike the one-way
                // card.
                helper.setText(R.id.air_details_portOneGo,flightDetailListBeanOne.getDepartAirport()+flightDetailListBeanOne.getDepartTerminal());
                helper.setText(R.id.tv_data,flightDetailListBeanOne.getDepartDate());//时间点

                helper.setText(R.id.air_details_TimeOneTo,flightDetailListBeanOne.getArriveTime());
                helper.setText(R.id.air_details_portOneTo,flightDetailListBeanOne.getArriveAirport()+flightDetailListBeanOne.getArriveTerminal());
                helper.setText(R.id.air_details_MealsTo,flightDetailListBeanOne.getMeals());
                // The punctuality rate comes from the bean, not from the flight entry, so both
                // legs show the same rate.
                helper.setText(R.id.air_details_PunctualityTo,"准点率"+item.getPunctualityRate()+"%");//准点率
                helper.setText(R.id.air_details_AircraftTo,"机型"+flightDetailListBeanOne.getAircraft());


                //返程
                AirApprovlDetailBean.FlightDetailListBean flightDetailListBeanTwo = item.getFlightDetailList().get(1);
                // The return leg is entry 1, so a round-trip bean needs at least two flight
                // entries or get(1) throws.
                helper.setText(R.id.air_details_hangSiOne2,flightDetailListBeanTwo.getDepartDate()+" | "+flightDetailListBeanTwo.getAirName()+" | "+flightDetailListBeanTwo.getFlightNo());
                helper.setText(R.id.air_details_TimeOneGo2,flightDetailListBeanTwo.getDepartTime());
                helper.setText(R.id.air_details_portOneGo2,flightDetailListBeanTwo.getDepartAirport()+flightDetailListBeanTwo.getDepartTerminal());
                helper.setText(R.id.tv_data_return,flightDetailListBeanTwo.getDepartDate());
                helper.setText(R.id.air_details_TimeOneTo2,flightDetailListBeanTwo.getArriveTime());
                helper.setText(R.id.air_details_portOneTo2,flightDetailListBeanTwo.getArriveAirport()+flightDetailListBeanTwo.getArriveTerminal());
                helper.setText(R.id.air_details_MealsTo2,flightDetailListBeanTwo.getMeals());
                helper.setText(R.id.air_details_AircraftTo2,"机型"+flightDetailListBeanTwo.getAircraft());
                helper.setText(R.id.air_details_PunctualityTo2,"准点率"+item.getPunctualityRate()+"%");
                break;
            // Types without a case, including any unregistered value, bind nothing.
            default:
                break;
        }

    }


}
