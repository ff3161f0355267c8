/*
 * Binds journey rows to four layouts picked by each row's integer type. The constructor maps codes
 * 0 to 3 to layouts. convert, which the base adapter calls for each row it shows, casts the row's
 * journeyBean to the class that type needs and copies its strings into the views. Code 0 expects a
 * nested Items with day and weather data; codes 1 to 3 expect a TripEntity whose shared fields
 * change meaning per code.
 */
package com.zenrirel.tjgl.journey.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.journey.bean.Items;
import com.zenrirel.tjgl.journey.bean.TripEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JourneyAdapter extends BaseMultiItemQuickAdapter<Items, BaseViewHolder> {
    /**
     * Row type codes; each Items in the data must return one of these from getItemType so a
     * registered layout is found for it.
     */
    public static final int ONE = 0;
    public static final int TWO = 1;
    public static final int THREE = 2;
    public static final int FOUR = 3;

    public JourneyAdapter(List<Items> data) {
        super(data);
        addItemType(ONE, R.layout.item_journey);
        addItemType(TWO, R.layout.item_joueney_one);
        addItemType(THREE, R.layout.item_joueney_two);
        addItemType(FOUR, R.layout.item_joueney_three);
    }

    /**
     * Scratch reference, reassigned on each type 2 or type 3 bind before use, so it carries
     * nothing from one row to the next.
     */
    private LinearLayout ll_name;

    @Override
    protected void convert(BaseViewHolder helper, Items item) {
        switch (helper.getItemViewType()) {
            case ONE: {
                // The cast needs setJourneyBean to have been given an Items for a type 0 row,
                // otherwise it throws ClassCastException; the header fields of the row itself are
                // not read.
                Items items = (Items) item.getJourneyBean();
                helper.setText(R.id.tv_j_city, items.getCityName());
                // Weather "Sunny", day "25" and night "18" give "  Sunny25℃~18℃", with the day
                // value first and no space after the weather; a null part prints as "null".
                helper.setText(R.id.tv_weather, "  " + items.getWeather() + items.getDayTemperature() + "℃" + "~" + items.getNightTemperature() + "℃");
                helper.setText(R.id.tv_journey_date, items.getDate());
                helper.setText(R.id.tv_week, items.getWeekday());
                break;
            }
            case TWO: {
                TripEntity tripHotelBean = (TripEntity) item.getJourneyBean();
                helper.setText(R.id.tv_j_hotel, tripHotelBean.getFlightNoOrHotelName());
                helper.setText(R.id.tv_j_address, tripHotelBean.getDepartCityNameOrHotelAddress());
                helper.setText(R.id.tv_ruzhu_date, tripHotelBean.getDepartDate());
                helper.setText(R.id.tv_leave_date, tripHotelBean.getArriveDate());
                helper.setText(R.id.tv_ruzhu_week, tripHotelBean.getDepartWeek());
                helper.setText(R.id.tv_leave_week, tripHotelBean.getArriveWeek());
                helper.setText(R.id.tv_room_num, tripHotelBean.getDepartAriportOrRoomName());
                // "2" and "1" get their own labels and any other value, null included, gets the
                // third; equals is called on the literal, so a null value does not throw.
                if ("2".equals(tripHotelBean.getBreakfast())) {
                    helper.setText(R.id.tv_breakfast, "双早");
                } else if ("1".equals(tripHotelBean.getBreakfast())) {
                    helper.setText(R.id.tv_breakfast, "单早");
                } else {
                    helper.setText(R.id.tv_breakfast, "无早");
                }
                helper.setText(R.id.joueney_button, tripHotelBean.getUserStateStr());
                // Registers the button so the base adapter's child-click listener receives its
                // taps for this position.
                helper.addOnClickListener(R.id.joueney_button);
                break;
            }
            case THREE: {
                TripEntity tripAirBean = (TripEntity) item.getJourneyBean();
                LogUtils.e(tripAirBean);
                helper.setText(R.id.tv_depart_airport, tripAirBean.getDepartAriportOrRoomName());
                helper.setText(R.id.tv_arrive_airport, tripAirBean.getArriveAriportOrBookNumber());
                helper.setText(R.id.tv_start_place, tripAirBean.getDepartCityNameOrHotelAddress());
                helper.setText(R.id.tv_arrive_city, tripAirBean.getArriveCityName());
                helper.setText(R.id.tv_leave_time, tripAirBean.getDepartTime());
                helper.setText(R.id.tv_air_num, tripAirBean.getFlightNoOrHotelName());
                helper.setText(R.id.tv_arrive_time, tripAirBean.getArriveTime());
                helper.setText(R.id.joueney_air, tripAirBean.getUserStateStr());
                helper.addOnClickListener(R.id.joueney_air);
                ll_name = helper.getView(R.id.ll_names);
                // Rows are recycled, so name views added for an earlier row must be cleared or
                // they would pile up; with a null list the container stays empty.
                ll_name.removeAllViews();
                List<String> list = tripAirBean.getString();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        // Inflated with no parent, so the cast holds only while the name layout's
                        // root is a TextView.
                        TextView tv = (TextView) View.inflate(ll_name.getContext(), R.layout.item_joueney_two_names, null);
                        tv.setText(list.get(i));
                        // The padding is 30 pixels on each side and is not scaled for screen
                        // density.
                        tv.setPadding(30, 0, 30, 0);
                        ll_name.addView(tv);
                    }
                }
                break;
            }
            case FOUR: {
                TripEntity tripTrainBean = (TripEntity) item.getJourneyBean();
                helper.setText(R.id.tv_train_start, tripTrainBean.getDepartCityNameOrHotelAddress());
                helper.setText(R.id.tv_arrive_train, tripTrainBean.getArriveCityName());
                helper.setText(R.id.tv_leave_time, tripTrainBean.getDepartTime());
                helper.setText(R.id.tv_arrive_time, tripTrainBean.getArriveTime());
                // The code is joined to the prefix with one space, so "G12" shows as "车次 G12".
                helper.setText(R.id.tv_train_code, "车次 " + tripTrainBean.getFlightNoOrHotelName());
                helper.setText(R.id.joueney_train, tripTrainBean.getUserStateStr());
                helper.addOnClickListener(R.id.joueney_train);
                // Same passenger-name rebuild as the type 2 branch, using the same container id in
                // this layout.
                ll_name = helper.getView(R.id.ll_names);
                ll_name.removeAllViews();
                List<String> list2 = tripTrainBean.getString();
                if (list2 != null) {
                    for (int i = 0; i < list2.size(); i++) {
                        TextView tv = (TextView) View.inflate(ll_name.getContext(), R.layout.item_joueney_two_names, null);
                        tv.setText(list2.get(i));
                        tv.setPadding(30, 0, 30, 0);
                        ll_name.addView(tv);
                    }
                }
                break;
            }
        }
    }
}
