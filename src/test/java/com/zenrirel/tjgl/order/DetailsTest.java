/*
 * Drives the order detail screens from the all-orders list. Each test opens an order by number and
 * checks the text its detail screen shows. It then taps the screen's copy, fee-breakdown, map or
 * timetable, pay and cancel controls, and checks the intent each one starts or the order's stored
 * state on the server. Cancelling is confirmed in a popup. A test that goes back to the list first
 * restores lastStarted to the intent that opened the detail, then hands the detail's result to the
 * list and reads the refreshed row.
 */
package com.zenrirel.tjgl.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.AirDetailsActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AllAirActivity;
import com.zenrirel.tjgl.home.seek.map.HotelMapActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainTimeActivity;
import com.zenrirel.tjgl.mine.approvel.activity.ExpenseDetailActivity;
import com.zenrirel.tjgl.order.allorder.fragment.AllOrderFragment;
import com.zenrirel.tjgl.pay.PaymentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The flight, hotel and train order details from the order list, their fee breakdowns, paying and cancelling. */
@Config(qualifiers = "w400dp-h1600dp")
public class DetailsTest extends OrderTestBase {

    /** Opens the order of that number from the list. */
    private void open(RecyclerView list, long number) {
        // The row is found by order number through at, because positions change as orders are
        // cancelled; rl_air is the row area tapped for flight, hotel and train rows alike.
        tapRow(list, at(list, number), R.id.rl_air);
    }

    private RecyclerView allOrders() {
        // openOrders logs in and opens the order screen; the AllOrderFragment tab's view supplies
        // the RecyclerView.
        return list(tab(openOrders(R.id.tv_order), AllOrderFragment.class).getView());
    }

    /** Taps the view of that id on the detail screen's list. */
    private void tapOn(android.app.Activity detail, int list, int id) {
        // Both the list and the target are looked up on the detail activity, and tap receives the
        // list together with the view inside it.
        tap(view(detail, list), view(detail, id));
    }

    @Test
    public void flightOrderDetailCopiesTheNumberShowsFeesAndPays() {
        RecyclerView list = allOrders();
        // This one-way order is waiting for approval; only its screen text is checked before the
        // test moves on to the next order.
        open(list, 2503050001L);
        // a one-way order lists its outbound violations
        assertShows(screen(open(AirOrderInfoActivity.class)), "待审批", "李娜", "航班时间合适");

        open(list, 2503010001L);
        AirOrderInfoActivity detail = open(AirOrderInfoActivity.class);
        // Later taps replace lastStarted, so the intent that opened this detail is kept for the
        // return to the list at the end.
        Intent toDetail = lastStarted;
        assertShows(screen(detail), "2503010001", "1310", "2025-03-10 | 中国国际航空 | CA4101", "航空意外险", "张伟");
        tapOn(detail, R.id.rl_air_order, R.id.tv_copy);
        assertToast("复制成功");
        // The copy control puts just the order number on the system clipboard.
        assertEquals("2503010001", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        tapOn(detail, R.id.rl_air_order, R.id.tv_jiagemingxi);
        // The breakdown adds up to the total: 1200 fare + 80 airport and fuel + 30 insurance =
        // 1310, each for one passenger.
        assertShows(screen(open(ExpenseDetailActivity.class)), "¥1310", "票价|¥1200x1", "机建燃油|¥80x1", "保险|¥30x1");
        tapOn(detail, R.id.rl_air_order, R.id.tv_pay_now);
        open(PaymentActivity.class);
        assertEquals("2503010001", lastStarted.getStringExtra("orderNumber"));
        // where 0 marks a flight payment; the hotel order below passes 1 and the train order 3.
        assertEquals(0, lastStarted.getIntExtra("where", -1));

        tapOn(detail, R.id.rl_air_order, R.id.tv_cancel_order);
        // The cancel is sent only through the confirming popup's own tv_cancel_order button.
        click(popup().findViewById(R.id.tv_cancel_order));
        assertToast("取消成功");
        // UserStatus 3 is the stored cancelled state, which the detail then shows as 已取消.
        assertEquals(3, order("2503010001").get("UserStatus").getAsInt());
        assertShows(screen(detail), "已取消", "订单已取消");
        // back on the list, the order shows as cancelled
        lastStarted = toDetail;
        // Handing the detail's result back makes the list refresh this order's row, checked next.
        returnResult((Activity) list.getContext(), detail);
        assertEquals(3, rows(list).get(at(list, 2503010001L)).getUserStatus());
    }

    @Test
    public void hotelOrderDetailShowsTheMapFeesAndPays() {
        RecyclerView list = allOrders();
        open(list, 2503040001L);
        HotelOrderDetailActivity detail = open(HotelOrderDetailActivity.class);
        Intent toDetail = lastStarted;
        assertShows(screen(detail), "锦途春熙路酒店", "2025-03-20", "高级大床房(无早)", "协议酒店满房", "916");
        tapOn(detail, R.id.rl_hotel_detail, R.id.tv_hotel_map);
        open(HotelMapActivity.class);
        // The map is started with the hotel's coordinates as double extras, compared within 1e-6.
        assertEquals(104.0795, lastStarted.getDoubleExtra("longitude", 0), 1e-6);
        assertEquals(30.657, lastStarted.getDoubleExtra("latitude", 0), 1e-6);

        tapOn(detail, R.id.rl_hotel_detail, R.id.tv_jiagemingxi);
        // Room fee 458 per night x 2 nights x 1 room = 916, of which 200 is paid personally.
        assertShows(screen(open(ExpenseDetailActivity.class)), "¥916", "个人支付|¥200", "¥458元(2晚)x1间", "房费|¥458x2(晚)x1(间)");
        tapOn(detail, R.id.rl_hotel_detail, R.id.tv_pay_now);
        open(PaymentActivity.class);
        assertEquals("2503040001", lastStarted.getStringExtra("orderNumber"));
        assertEquals(1, lastStarted.getIntExtra("where", -1));

        tapOn(detail, R.id.rl_hotel_detail, R.id.tv_cancel_order);
        click(popup().findViewById(R.id.tv_cancel_order));
        assertToast("取消成功");
        assertEquals(3, order("2503040001").get("UserStatus").getAsInt());
        String shown = screen(detail);
        assertShows(shown, "已取消", "订单已取消");
        // After the refresh the hotel name appears exactly once, because its first and last index
        // are equal.
        assertEquals(shown.indexOf("锦途春熙路酒店"), shown.lastIndexOf("锦途春熙路酒店"));
        lastStarted = toDetail;
        returnResult((Activity) list.getContext(), detail);
        assertEquals(3, rows(list).get(at(list, 2503040001L)).getUserStatus());
    }

    @Test
    public void trainOrderDetailShowsTheTimetableFeesAndPays() {
        open(allOrders(), 2503070001L);
        TrainOrderDetailActivity detail = open(TrainOrderDetailActivity.class);
        // The detail shows the train, both stations, the running time, the day and the 934 total.
        assertShows(screen(detail), "G1", "北京南", "上海虹桥", "4小时28分", "2025-03-21", "934");
        tapOn(detail, R.id.rl_train_detail, R.id.rl_middle);
        open(TrainTimeActivity.class);
        // The timetable screen receives the train code and the departure station as string extras.
        assertEquals("G1", lastStarted.getStringExtra("TrainCode"));
        assertEquals("北京南", lastStarted.getStringExtra("FromStation"));

        tapOn(detail, R.id.rl_train_detail, R.id.tv_jiagemingxi);
        // Fare 933.0 + service fee 1.0 per person = 934.0 for one passenger.
        assertShows(screen(open(ExpenseDetailActivity.class)), "火车票费用明细", "¥934.0", "票价|¥933.0x1(人)", "服务费|¥1.0x1(人)");
        // On the train detail, tv_cancel_order leads to PaymentActivity rather than to a cancel
        // popup, with where 3.
        tapOn(detail, R.id.rl_train_detail, R.id.tv_cancel_order);
        open(PaymentActivity.class);
        assertEquals("2503070001", lastStarted.getStringExtra("orderNumber"));
        assertEquals(3, lastStarted.getIntExtra("where", -1));
    }

    @Test
    public void insuranceDescriptionsFromTheFlightOrderForm() {
        // This test starts from the flight search instead of the order list: a personal search,
        // the first flight, its first cabin, then the order form's insurance link.
        AirSeekActivity seek = loginAndOpen("13800000001", "123456", R.id.air, AirSeekActivity.class);
        click(seek, R.id.tv_personal);
        click(seek, R.id.air_button);
        RecyclerView flights = view(open(AllAirActivity.class), R.id.air_list_recycler);
        tap(flights, item(flights, 0));
        RecyclerView cabins = view(open(AirDetailsActivity.class), R.id.air_details_recyclerview);
        tap(cabins, item(cabins, 0).findViewById(R.id.item_grog_details_add));
        click(open(AirFillInOrderActivity.class), R.id.tv_insurance_detail);
        assertShows(screen(open(InsuranceDetailActivity.class)), "航空意外险", "航空意外身故、伤残保障200万元", "航班延误险", "延误3小时以上赔付200元");
    }
}
