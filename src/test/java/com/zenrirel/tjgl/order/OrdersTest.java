/*
 * Exercises the three order lists that Mine opens through openOrders (all orders, awaiting
 * approval, awaiting payment). The tests edit the orders stored on the server directly through
 * server.list and order. A list first shows ten rows, and pulling its refresh layout up adds the
 * next page. filter drives the header popups that narrow a list by product or by trip type.
 * Cancelling from a row asks for confirmation in a popup and lists the first page again. The
 * stored UserStatus (1 unpaid, 2 paid, 3 cancelled) is checked alongside what each row shows.
 */
package com.zenrirel.tjgl.order;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.zenrirel.tjgl.order.allorder.bean.AllOrderListBean;
import com.zenrirel.tjgl.order.allorder.fragment.AllOrderFragment;
import com.zenrirel.tjgl.order.allorder.fragment.WaitingApproveFragment;
import com.zenrirel.tjgl.order.allorder.fragment.WaitingPayFragment;
import com.zenrirel.tjgl.pay.PaymentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order lists from Mine, their filters and pages, paying and cancelling from them. */
public class OrdersTest extends OrderTestBase {

    /** Picks the option in the tab's filter popup that the header opens, and confirms it. */
    private void filter(View tab, int header, String option) {
        // The option's text view sits inside its clickable row, hence the click on its parent; the
        // sure button then applies the choice.
        click(tab.findViewById(header));
        click((View) withText(popup(), option).getParent());
        click(popup().findViewById(R.id.popup_ari_hotel_sure));
    }

    /** Stores that many more unpaid flight orders of 张伟 (copies of 2503010001), listed after it. */
    private static void addUnpaid(int count) {
        for (int i = 1; i <= count; i++) {
            // deepCopy leaves the stored original untouched; the copies get the numbers
            // 2504000001, 2504000002 and onward.
            JsonObject copy = order("2503010001").deepCopy();
            copy.addProperty("OrderNumber", 2504000000L + i);
            server.list("orders").add(copy);
        }
    }

    @Test
    public void allOrdersFilterByProductAndTripTypeAndLoadMorePages() {
        // Counts the stored orders whose UserId is 1001, so the copies bring them to exactly 15;
        // for example, with 7 stored, 8 copies are added.
        int mine = 0;
        for (int i = 0; i < server.list("orders").size(); i++) {
            mine += server.list("orders").get(i).getAsJsonObject().get("UserId").getAsString().equals("1001") ? 1 : 0;
        }
        addUnpaid(15 - mine);
        View tab = tab(openOrders(R.id.tv_order), AllOrderFragment.class).getView();
        RecyclerView list = list(tab);
        // Only the first ten rows show until a pull-up loads the remaining five.
        assertEquals(10, rows(list).size());
        pull(tab.findViewById(R.id.all_order_refreshLayout), true);
        assertEquals(15, rows(list).size());
        pull(tab.findViewById(R.id.all_order_refreshLayout), true);
        // A further pull finds nothing more: a toast, and the list keeps its 15 rows.
        assertToast("没有更多数据咯");
        assertEquals(15, rows(list).size());
        // a cancel after the second page lists the first page again, with the order cancelled
        tapRow(list, at(list, 2503070001L), R.id.bt_exit);
        click(popup().findViewById(R.id.tv_cancel_order));
        assertEquals(10, rows(list).size());
        assertTrue(texts(row(list, at(list, 2503070001L))).contains("已取消"));

        filter(tab, R.id.ll_product_type, "酒店");
        String hotels = numbers(list);
        // The product filter keeps hotel orders, so two known hotel orders are present and the
        // flight order 2503010001 is gone.
        assertTrue(hotels, hotels.contains("2503040001") && hotels.contains("2503020001") && !hotels.contains("2503010001"));
        // The trip-type filter applies on top of the hotel filter; each remaining row has
        // OrderType 2, and its stored order has OrderAttribute 2.
        filter(tab, R.id.ll_order_type, "因公");
        for (AllOrderListBean row : rows(list)) {
            assertEquals(2, row.getOrderType());
            assertEquals(2, order(String.valueOf(row.getOrderNumber())).get("OrderAttribute").getAsInt());
        }
        assertTrue(numbers(list).contains("2503040001") && !numbers(list).contains("2503020001"));
        // Cancelled orders stay in the filtered list, marked with the cancelled label.
        assertTrue(texts(row(list, at(list, 2502180001L))).contains("已取消"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void awaitingApprovalListsTheOrdersWaitingAndOpensThem() {
        // a round trip waiting too, each leg with its violation
        JsonObject trip = order("2503050001").deepCopy();
        // The copy becomes a round trip: a second leg with its own OrderId, plus a violationVoyage
        // entry that belongs to the return leg.
        trip.addProperty("OrderNumber", 2504050001L);
        JsonObject back = trip.getAsJsonArray("OrderList").get(0).getAsJsonObject().deepCopy();
        back.addProperty("OrderId", 2504050002L);
        trip.getAsJsonArray("OrderList").add(back);
        trip.getAsJsonObject("Detail").add("violationVoyage",
                StubServer.GSON.fromJson("[{\"ViolationTypeString\":\"张伟\",\"ViolationReasons\":\"返程航班已满\"}]", JsonArray.class));
        server.list("orders").add(trip);
        View tab = tab(openOrders(R.id.ll_examine), WaitingApproveFragment.class).getView();
        RecyclerView list = list(tab);
        String waiting = numbers(list);
        // Only waiting orders are listed: the waiting flight and train orders are there, the hotel
        // order is not.
        assertTrue(waiting, waiting.contains("2503050001") && waiting.contains("2503030001") && !waiting.contains("2503040001"));
        String shown = texts(row(list, at(list, 2503050001L)));
        assertTrue(shown, shown.contains("待审批") && shown.contains("¥2640") && shown.contains("李娜"));
        assertEquals(1, rows(list).get(at(list, 2503050001L)).getPayStatus());

        // Tapping rl_air on the train row opens its detail, with the order number as a long extra.
        tapRow(list, at(list, 2503030001L), R.id.rl_air);
        TrainOrderDetailActivity detail = open(TrainOrderDetailActivity.class);
        assertEquals(2503030001L, lastStarted.getLongExtra("OrderNumber", 0));
        assertTrue(screen(detail).contains("等待审批中，请耐心等待"));
        // ll_order_two is the second leg's area of a round-trip row; that leg's detail shows the
        // return violation and not the outbound one.
        tapRow(list, at(list, 2504050001L), R.id.ll_order_two);
        String returnLeg = screen(open(AirOrderInfoActivity.class));
        assertTrue(returnLeg, returnLeg.contains("返程航班已满") && !returnLeg.contains("航班时间合适"));

        // a product with nothing waiting: the list says so
        filter(tab, R.id.ll_product_type, "酒店");
        // With no hotel order waiting, the adapter is empty and the tab shows its empty-list text.
        assertEquals(0, rows(list).size());
        assertTrue(texts(tab).contains("暂无订单数据"));
    }

    @Test
    public void awaitingPaymentListsUnpaidOrdersToPayOrCancel() {
        // Ten more unpaid orders give the unpaid list a second page, so one pull brings it to 15
        // rows.
        addUnpaid(10);
        View tab = tab(openOrders(R.id.tv_pay), WaitingPayFragment.class).getView();
        RecyclerView list = list(tab);
        String unpaid = numbers(list);
        // Unpaid orders of all three products are listed; the order waiting for approval and
        // 2502200001 are not.
        assertTrue(unpaid, unpaid.contains("2503010001") && unpaid.contains("2503020001") && unpaid.contains("2503070001")
                && !unpaid.contains("2503050001") && !unpaid.contains("2502200001"));
        pull(tab.findViewById(R.id.all_order_refreshLayout), true);
        assertEquals(15, rows(list).size());

        tapRow(list, at(list, 2503010001L), R.id.bt_exchange);
        open(PaymentActivity.class);
        assertEquals("2503010001", lastStarted.getStringExtra("orderNumber"));
        // From the list, the payment screen gets the product as orderType, 1 for this flight
        // order.
        assertEquals(1, lastStarted.getIntExtra("orderType", 0));

        tapRow(list, at(list, 2503020001L), R.id.bt_exit);
        // tv_think closes the confirmation without cancelling, so the order stays unpaid at status
        // 1.
        click(popup().findViewById(R.id.tv_think));
        assertEquals(1, order("2503020001").get("UserStatus").getAsInt());
        tapRow(list, at(list, 2503020001L), R.id.bt_exit);
        click(popup().findViewById(R.id.tv_cancel_order));
        assertToast("取消成功");
        assertEquals(3, order("2503020001").get("UserStatus").getAsInt());
        // after the second page: the first page again
        assertEquals(10, rows(list).size());
        // The first page is listed again without the cancelled order, while the other unpaid
        // flight order stays.
        assertEquals(-1, at(list, 2503020001L));
        assertTrue(at(list, 2503010001L) >= 0);
    }

    @Test
    public void cancelledOrderLeavesAwaitingPaymentAndPaidOneIsRefused() {
        MyOrderActivity orders = openOrders(R.id.tv_order);
        RecyclerView list = list(tab(orders, AllOrderFragment.class).getView());
        tapRow(list, at(list, 2503070001L), R.id.bt_exit);
        click(popup().findViewById(R.id.tv_cancel_order));
        // The cancel also updates the stored status text, checked here instead of the number.
        assertEquals("已取消", order("2503070001").get("UserStatusStr").getAsString());
        assertTrue(texts(row(list, at(list, 2503070001L))).contains("已取消"));

        // paid meanwhile (elsewhere): the server refuses to cancel it
        tapRow(list, at(list, 2503010001L), R.id.bt_exit);
        // The order is marked paid on the server after the popup opens but before the confirm, so
        // the cancel request meets a paid order.
        order("2503010001").addProperty("UserStatus", 2);
        click(popup().findViewById(R.id.tv_cancel_order));
        // The refusal leaves the stored paid status 2 as it was.
        assertToast("抱歉，取消失败");
        assertEquals(2, order("2503010001").get("UserStatus").getAsInt());

        ((TabLayout) orders.findViewById(R.id.tl_order_info)).getTabAt(2).select();
        settle();
        View unpaid = tab(orders, WaitingPayFragment.class).getView();
        // The cancelled train order is gone from the unpaid list, while the untouched hotel order
        // is still there.
        assertEquals(-1, at(list(unpaid), 2503070001L));
        assertTrue(at(list(unpaid), 2503020001L) >= 0);
    }
}
