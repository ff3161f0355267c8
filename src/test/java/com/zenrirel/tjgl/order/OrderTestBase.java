package com.zenrirel.tjgl.order;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.zenrirel.tjgl.order.allorder.bean.AllOrderListBean;

import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the order and payment tests: the order lists from Mine, their rows, popups, the stored orders. */
public abstract class OrderTestBase extends AppTestBase {

    /** Logs in as 张伟 and opens the orders from Mine by that entry (tv_order, ll_examine or tv_pay). */
    protected MyOrderActivity openOrders(int entry) {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.llSettings);
        click(main, entry);
        return opened(MyOrderActivity.class);
    }

    /** Waits for the app to start that screen, starts it and lets its requests be answered. */
    protected <T extends Activity> T opened(Class<T> type) {
        T screen = next(type);
        settle();
        return screen;
    }

    /** The view of the tab whose fragment is of that class. */
    protected static View tab(MyOrderActivity orders, Class<? extends Fragment> type) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    protected static RecyclerView list(View tab) {
        return (RecyclerView) tab.findViewById(R.id.all_order);
    }

    /** The rows of the list. */
    protected static java.util.List<AllOrderListBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /** The position of that order in the list, or -1. */
    protected static int at(RecyclerView list, long number) {
        for (int i = 0; i < rows(list).size(); i++) {
            if (rows(list).get(i).getOrderNumber() == number) {
                return i;
            }
        }
        return -1;
    }

    /** The order numbers of the list's rows, in order, joined by ",". */
    protected static String numbers(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (AllOrderListBean row : rows(list)) {
            out.append(out.length() == 0 ? "" : ",").append(row.getOrderNumber());
        }
        return out.toString();
    }

    /** The row at that position, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return item(list, position);
    }

    /** Taps the view of that id in the list's row, as a finger does. */
    protected void tapIn(RecyclerView list, int position, int id) {
        View target = row(list, position).findViewById(id);
        assertNotNull(target);
        tap(list, target);
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The first view under root that shows exactly that text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The stored order of that number. */
    protected static JsonObject order(long number) {
        return StubServer.find(server.list("orders"), "OrderNumber", String.valueOf(number));
    }

    /** Every text the activity shows. */
    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
