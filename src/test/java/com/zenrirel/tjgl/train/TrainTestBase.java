package com.zenrirel.tjgl.train;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.train.activity.TrainDetailsActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainListActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainSeekActivity;
import com.zenrirel.tjgl.home.seek.train.bean.TrainInfo;
import com.zenrirel.tjgl.tool.city.CityTarinActivity;
import com.zenrirel.tjgl.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the train screens from the program's start: Home → 火车票, stations, list, seats. */
abstract class TrainTestBase extends AppTestBase {

    /** Waits for the app to start an activity of that class, starts it and lets its requests answer. */
    <T extends Activity> T open(Class<T> type) {
        T activity = next(type);
        settle();
        return activity;
    }

    /** Logs in as 张伟 (may book for others) and opens 火车票 on Home. */
    TrainSeekActivity seek() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.sl_train);
        return open(TrainSeekActivity.class);
    }

    /** Picks the city on the station picker opened by the view. */
    void pick(TrainSeekActivity seek, int id, String city) {
        click(seek, id);
        CityTarinActivity picker = open(CityTarinActivity.class);
        type(picker, R.id.city_search, city);
        ListView cities = view(picker, R.id.city_list);
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        returnResult(seek, picker);
    }

    /** Searches from one city to the other (private when 因私), tomorrow; returns the list. */
    TrainListActivity search(TrainSeekActivity seek, String from, String to, boolean business) {
        pick(seek, R.id.train_seek_startCity, from);
        pick(seek, R.id.train_seek_endCity, to);
        click(seek, business ? R.id.train_tv_gong : R.id.train_tv_si);
        click(seek, R.id.train_seek_seekgo);
        return open(TrainListActivity.class);
    }

    /** The train codes the list shows, in order. */
    List<String> codes(TrainListActivity list) {
        List<String> codes = new ArrayList<>();
        for (Object t : adapter(list, R.id.train_RecyclerView).getData()) {
            codes.add(((TrainInfo) t).getTrainCode());
        }
        return codes;
    }

    /** Opens the seats of the list's train of that code. */
    TrainDetailsActivity details(TrainListActivity list, String code) {
        RecyclerView rv = view(list, R.id.train_RecyclerView);
        int i = codes(list).indexOf(code);
        assertTrue(code + " not in " + codes(list), i >= 0);
        rv.scrollToPosition(i);
        settle();
        tap(rv.getLayoutManager().findViewByPosition(i));
        return open(TrainDetailsActivity.class);
    }

    /** Taps the row of the list at that position, on the child of that id when given. */
    void tapRow(RecyclerView rv, int position, int childId) {
        rv.scrollToPosition(position);
        settle();
        View row = rv.getLayoutManager().findViewByPosition(position);
        tap(childId == 0 ? row : row.findViewById(childId));
    }

    static BaseQuickAdapter adapter(Activity activity, int id) {
        return (BaseQuickAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    /**
     * A finger's tap on the view (scrolled into sight first), through its window as a touch would
     * come, a while after the last one (two quick taps close together would make a double tap).
     */
    void tap(View target) {
        pass(400);
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        settle();
        View root = target.getRootView();
        int[] t = new int[2];
        int[] r = new int[2];
        target.getLocationInWindow(t);
        root.getLocationInWindow(r);
        float x = t[0] - r[0] + target.getWidth() / 2f, y = t[1] - r[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The content of the popup shown last. */
    View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** yyyy-MM-dd of the day that many days from today. */
    static String day(int fromToday) {
        return DateUtils2.formatDate(System.currentTimeMillis() + fromToday * 86400000L, "yyyy-MM-dd");
    }
}
