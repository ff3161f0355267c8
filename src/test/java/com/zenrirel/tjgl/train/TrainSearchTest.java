/*
 * Exercises the train search flow. It covers the search form with its calendar, high-speed switch
 * and route history; the result list's sorting, day change and filter popup; and the seat and
 * timetable screens of a chosen train. The tests expect a 北京 to 上海 search to list G1, K101, D311
 * and T109. The helpers work on adapter data rather than on screen text: pickDay and filter find
 * rows by their data before tapping them. options renders every filter option with its checked
 * state as one string, so a single assertion checks them all.
 */
package com.zenrirel.tjgl.train;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.train.activity.TrainDetailsActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainListActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainSeekActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainTimeActivity;
import com.zenrirel.tjgl.home.seek.train.bean.TrainInfo;
import com.zenrirel.tjgl.home.seek.train.bean.TrainfilterBean;
import com.zenrirel.tjgl.order.train_order.TrainOrderActivity;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.tool.city.CityTarinActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.MyCalendarActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Daydata;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Moondata;
import com.zenrirel.tjgl.tool.sql.SqlUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TrainSearchTest extends TrainTestBase {

    /** Picks the day on the train calendar. */
    void pickDay(MyCalendarActivity calendar, String date) {
        List<?> data = adapter(calendar, R.id.calen_recycler).getData();
        for (int i = 0; i < data.size(); i++) {
            // Every item is cast to Moondata and its t to Daydata. An item with no day has t null
            // and is skipped, and only the first matching day is tapped.
            Daydata day = (Daydata) ((Moondata) data.get(i)).t;
            if (day != null && date.equals(day.getNianyuerizhou())) {
                tapRow((RecyclerView) view(calendar, R.id.calen_recycler), i, R.id.day_item);
                return;
            }
        }
    }

    @Test
    public void searchSetUpWithCalendarAndHistory() {
        TrainSeekActivity seek = seek();
        // The form is expected to show two children in its circle layout.
        assertEquals(2, ((ViewGroup) view(seek, R.id.train_seek_circle)).getChildCount());
        click(seek, R.id.train_seek_date);
        MyCalendarActivity calendar = open(MyCalendarActivity.class);
        // Yesterday is tapped but the calendar does not finish, so a past day is not accepted.
        // date(3) is then picked and its result is returned to the form.
        pickDay(calendar, date(-1));
        assertFalse(calendar.isFinishing());
        pickDay(calendar, date(3));
        returnResult(seek, calendar);
        assertEquals(date(3), text(seek, R.id.train_seek_Time));
        // Turning the switch on is what sends High as true in the search intent checked below.
        click(seek, R.id.train_SwitchView);
        TrainListActivity list = search(seek, "北京", "上海", false);
        assertEquals(date(3), lastStarted.getStringExtra("Startime"));
        assertEquals(1, lastStarted.getIntExtra("type", 0));
        assertTrue(lastStarted.getBooleanExtra("High", false));
        assertEquals("北京—上海", text(list, R.id.train_title));
        list.finish();
        // Three searches run: 北京—上海, 上海—北京, then 北京—上海 again. The history shows two entries, so
        // the repeated route adds no third, and 上海—北京 comes first.
        search(seek, "上海", "北京", false).finish();
        search(seek, "北京", "上海", false).finish();
        ViewGroup history = view(seek, R.id.train_history_Layout);
        assertEquals("上海—北京|北京—上海|", texts(history));
        // Changes the start city to 成都 first, so tapping the second history entry visibly restores
        // both cities.
        pickCity(seek, R.id.train_seek_startCity, CityTarinActivity.class, "成都");
        click(history.getChildAt(1));
        assertEquals("北京", text(seek, R.id.train_seek_startCity));
        assertEquals("上海", text(seek, R.id.train_seek_endCity));
        click(seek, R.id.train_history_clear);
        // Clearing empties the trainCity history in the local database and hides the history
        // layout.
        SqlUtils db = new SqlUtils(app());
        assertEquals(0, db.QueryHistoryAll("trainCity").size());
        db.close();
        assertEquals(View.GONE, history.getVisibility());
    }

    /** The filter options of the popup, each "value" with "*" when checked. */
    String options() {
        // Section titles such as 出发 are beans in the same list, so they appear in the string among
        // the options.
        StringBuilder b = new StringBuilder();
        RecyclerView rv = (RecyclerView) popup().findViewById(R.id.train_filter_RecyclerView);
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            TrainfilterBean f = (TrainfilterBean) o;
            b.append(f.getValue()).append(f.isChecked() ? "*" : "").append(' ');
        }
        return b.toString().trim();
    }

    /** Ticks the popup's options of those names, then confirms. */
    void filter(TrainListActivity list, String... values) {
        // Reopens the popup on every call. Options ticked in an earlier call stay checked, as the
        // options assertion after two calls shows. With no names given, the call only confirms.
        click(list, R.id.train_list_filterLayout);
        RecyclerView rv = (RecyclerView) popup().findViewById(R.id.train_filter_RecyclerView);
        List<?> data = ((BaseQuickAdapter) rv.getAdapter()).getData();
        for (String v : values) {
            for (int i = 0; i < data.size(); i++) {
                if (v.equals(((TrainfilterBean) data.get(i)).getValue())) {
                    tapRow(rv, i, R.id.item_train_contentLayout);
                }
            }
        }
        click(popup().findViewById(R.id.popup_train_sure));
    }

    @Test
    public void listSwitchDaySortAndFilter() {
        TrainListActivity list = search(seek(), "北京", "上海", false);
        // The default order; the time header later restores it.
        assertEquals("[G1, K101, D311, T109]", codes(list).toString());
        click(list, R.id.train_list_priceLayout);
        // The first price tap sorts cheapest first (K101, T109, D311, G1), and the second reverses
        // it. The duration header gives G1, D311, T109, K101.
        assertEquals("[K101, T109, D311, G1]", codes(list).toString());
        click(list, R.id.train_list_priceLayout);
        assertEquals("[G1, D311, T109, K101]", codes(list).toString());
        click(list, R.id.train_list_consumeLayout);
        assertEquals("[G1, D311, T109, K101]", codes(list).toString());
        click(list, R.id.train_list_timeLayout);
        assertEquals("[G1, K101, D311, T109]", codes(list).toString());
        // tomorrow: back to today, where the previous day is refused; then two days on
        click(list, R.id.train_timeOne);
        click(list, R.id.train_timeOne);
        // After the two back taps the list holds today's trains, so the first one leaves at
        // date(0) 07:00.
        assertEquals(date(0) + " 07:00", first(list).getFromTime());
        click(list, R.id.train_timeThree);
        click(list, R.id.train_timeThree);
        assertEquals(date(2) + " 07:00", first(list).getFromTime());
        // The day label's first six characters must be date(2)'s characters at index 5 and 6, then
        // 月, then everything from index 8, then 日.
        assertEquals(date(2).substring(5, 7) + "月" + date(2).substring(8) + "日", text(list, R.id.train_timeTwo).substring(0, 6));

        filter(list, "动车", "特快");
        // The 动车 and 特快 type filters keep only D311 and T109. Adding the 北京 departure station then
        // leaves only T109, because each confirm adds to the earlier choices.
        assertEquals("[D311, T109]", codes(list).toString());
        filter(list, "北京");
        assertEquals("[T109]", codes(list).toString());
        click(list, R.id.train_list_filterLayout);
        assertEquals("出发 北京南 北京* 到达 上海虹桥 上海 车型 高铁城际 快速 动车* 特快* 出发时间 00:00-06:00 06:00-12:00 "
                + "12:00-18:00 18:00-24:00", options());
    }

    /**
     * The first train in the list adapter, after the current sort and filters.
     */
    TrainInfo first(TrainListActivity list) {
        return (TrainInfo) adapter(list, R.id.train_RecyclerView).getData().get(0);
    }

    @Test
    public void highSpeedOnlyStartsFilteredToItsTypes() {
        TrainSeekActivity seek = seek();
        click(seek, R.id.train_SwitchView);
        TrainListActivity list = search(seek, "北京", "上海", true);
        // A high-speed-only search shows only G1 and D311, and confirming an empty filter keeps
        // both.
        assertEquals("[G1, D311]", codes(list).toString());
        filter(list);
        assertEquals("[G1, D311]", codes(list).toString());
        filter(list, "动车", "18:00-24:00");
        // Ticking 动车 together with 18:00-24:00 leaves nothing. The following call with 18:00-24:00
        // alone is expected to leave G1.
        assertEquals("[]", codes(list).toString());
        filter(list, "18:00-24:00");
        assertEquals("[G1]", codes(list).toString());
    }

    @Test
    public void seatsDayChangeAndTimetable() {
        TrainListActivity list = search(seek(), "北京", "上海", false);
        TrainDetailsActivity details = details(list, "T109");
        // The header shows T109's times, its two end stations and a run of 14 hours 40 minutes.
        assertEquals("20:05|北京|T109|时刻表|14小时40分|10:45|上海|", texts(view(details, R.id.train_details_layouts)));
        // Moves the seat screen on one day, to date(2).
        click(details, R.id.train_timeThree_layout);
        RecyclerView seats = view(details, R.id.train_details_recyclerview);
        tapRow(seats, 2, R.id.item_train_details_Book);
        // Row 2, 软卧, has no tickets, so its Book button is hidden and tapping it opens nothing.
        // The next tap, on row 1, is what opens the order screen.
        assertEquals(View.INVISIBLE, seats.getLayoutManager().findViewByPosition(2).findViewById(R.id.item_train_details_Book).getVisibility());
        assertEquals("软卧|484.0|无票|", texts(seats.getLayoutManager().findViewByPosition(2)));
        tapRow(seats, 1, R.id.item_train_details_Book);
        TrainOrderActivity order = open(TrainOrderActivity.class);
        // The order screen receives the train for the shifted day, date(2) 20:05, and row 1's
        // price of 308.0.
        assertEquals(date(2) + " 20:05", ((TrainInfo) lastStarted.getSerializableExtra("TrainInfo")).getFromTime());
        assertEquals("308.0", text(order, R.id.train_order_price));
        // the sold-out 软卧 tapped on the order: 硬卧 stays chosen and is ordered
        seat(order, 2);
        assertToast("您选择的软卧已售完");
        addTravellers(order, "王芳");
        click(order, R.id.train_order_next);
        open(PaymentActivity.class);
        // The stored order keeps 硬卧, the seat chosen before the refused tap.
        assertEquals("硬卧", lastOrder().getAsJsonObject("Detail").get("SeatType").getAsString());
        // Finishes the order screen so the details screen can open the timetable.
        order.finish();
        click(details, R.id.train_details_Timetable);
        TrainTimeActivity time = open(TrainTimeActivity.class);
        // Each stop lists its station, arrival, departure and stop length, with -- at the two
        // ends.
        assertEquals("北京|--|20:05|--|济南|00:55|01:03|8分钟|南京|07:40|07:52|12分钟|上海|10:45|--|--|",
                texts(view(time, R.id.train_Time_RecyclerView)));

        // G1 runs between 北京南 and 上海虹桥: its own stations are marked, and the stops between
        click(details(list, "G1"), R.id.train_details_Timetable);
        RecyclerView stops = view(open(TrainTimeActivity.class), R.id.train_Time_RecyclerView);
        // Rows 1 and 3 of G1's stops are expected in different colours: #333333 for row 1 and
        // #2577e3 for row 3.
        assertEquals(Color.parseColor("#333333"), ((TextView) row(stops, 1).findViewById(R.id.item_train_time_stopCity)).getCurrentTextColor());
        assertEquals(Color.parseColor("#2577e3"), ((TextView) row(stops, 3).findViewById(R.id.item_train_time_stopCity)).getCurrentTextColor());
    }
}
