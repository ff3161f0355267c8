package com.zenrirel.tjgl.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.zenrirel.tjgl.order.allorder.bean.AllOrderListBean;

import static org.junit.Assert.assertTrue;

/** Helpers of the order and payment tests: the order lists from Mine, their rows, what a screen shows. */
public abstract class OrderTestBase extends AppTestBase {

    /** Logs in as 张伟 and opens the orders from Mine by that entry (tv_order, ll_examine or tv_pay). */
    protected MyOrderActivity openOrders(int entry) {
        click(openMine("13800000001", "123456"), entry);
        return open(MyOrderActivity.class);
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

    /** Asserts that the text shows every part. */
    protected static void assertShows(String shown, String... parts) {
        for (String part : parts) {
            assertTrue(part + " not in " + shown, shown.contains(part));
        }
    }
}
