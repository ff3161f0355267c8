/*
 * Drives two range-picking calendar screens, each started directly with a flight whose go date is
 * date(1), and checks that each one posts its chosen start and end dates on the EventBus and then
 * finishes. The test object subscribes itself, so onRange collects every posted range into picked
 * in the order it arrives. It is unregistered in finally, so a failing assertion does not leave it
 * subscribed for later tests. pick finds grid cells by comparing their date text with date(n) and
 * taps them in the order the days are given.
 */
package com.zenrirel.tjgl.tool;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.DoubleCalendarActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.MonthBean;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.MyCalendarActivityS;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.FlightData;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Moondata;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.caendarevent.CaendarEventS;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two range calendars nothing starts hand back their two dates when started. */
public class OrphanCalendarTest extends AppTestBase {
    /**
     * Holds one "start~end" string per posted range. The first screen's assertion on the whole
     * list means it must post exactly one, which is why the second screen's range is read at index
     * 1.
     */
    public final List<String> picked = new ArrayList<>();

    @Subscribe
    public void onRange(CaendarEventS range) {
        picked.add(range.timeOne + "~" + range.timeTwo);
    }

    /** Taps the days, counted from today, on the calendar's grid. */
    void pick(Activity calendar, int... days) {
        RecyclerView grid = view(calendar, R.id.calen_recycler);
        List<?> cells = ((BaseQuickAdapter) grid.getAdapter()).getData();
        // Each requested day is looked up on its own and every matching cell is tapped. pick(stay,
        // 3, 1, 4) therefore taps three cells in that order, and a day not on the grid taps
        // nothing.
        for (int day : days) {
            for (int i = 0; i < cells.size(); i++) {
                Object c = cells.get(i);
                // The two screens fill the grid with different item types. A MonthBean with no day
                // bean and a Moondata header carry no date, so they yield null.
                String d = c instanceof MonthBean ? (((MonthBean) c).getDayBean() == null ? null : ((MonthBean) c).getDayBean().getDepartDate())
                        : ((Moondata) c).isHeader ? null : ((Moondata) c).t.getNianyuerizhou();
                // date(day) is the receiver, so a null cell date compares false instead of
                // throwing.
                if (date(day).equals(d)) {
                    tapRow(grid, i, R.id.day_item);
                }
            }
        }
    }

    @Test
    public void rangeCalendarsHandBackDates() {
        // Registers before either screen starts, so no range posted during the test is missed.
        EventBus.getDefault().register(this);
        try {
            login("13800000001", "123456");
            FlightData flight = new FlightData();
            flight.GoTime = date(1);
            DoubleCalendarActivity stay = start(new Intent(app(), DoubleCalendarActivity.class).putExtra("FlightData", flight).putExtra("chose", 11));
            // Taps day 3, then day 1, then day 4. The expected single range date(1)~date(4) means
            // the posted range starts at day 1 and ends at day 4, not at the first-tapped day 3.
            pick(stay, 3, 1, 4);
            assertEquals("[" + date(1) + "~" + date(4) + "]", picked.toString());
            assertTrue(stay.isFinishing());

            MyCalendarActivityS trip = start(new Intent(app(), MyCalendarActivityS.class).putExtra("FlightData", flight).putExtra("isAir", true));
            settle();
            // Day 5, then day 2 twice. The expected range date(2)~date(2) is a one-day range made
            // by tapping the same day twice.
            pick(trip, 5, 2, 2);
            assertEquals(date(2) + "~" + date(2), picked.get(1));
            assertTrue(trip.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
