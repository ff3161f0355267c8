/*
 * Walks a round-trip flight booking through the app's screens: search, outbound list, return list,
 * cabin pairs, order form, then payment or approval. Along the way it checks screen text and the
 * orders and approvals stored on the server. The step helpers chain: seek logs in and sets up the
 * search, goList searches, pickGo and pickBack tap a flight by its number, and book reserves the
 * first pair. Each test starts from the step it needs. next is overridden to record and settle
 * every activity it opens, and leaveEventBus uses that record after each test. StubServer.day
 * gives the day strings that departures are compared against, with larger numbers for later days.
 */
package com.zenrirel.tjgl.roundtrip;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.HomeFragment;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.AirBackListActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.AirGoBackBaseActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.AirGoListActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.FlightResponse;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.AloneCalendarActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.MonthBean;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.AirGBDetailsActvivty;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.SegmentList;
import com.zenrirel.tjgl.home.seek.hotel.bean.DistrictBean;
import com.zenrirel.tjgl.mine.approvel.activity.IApprovelActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.AddressActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.order.AirOrderInfoActivity;
import com.zenrirel.tjgl.order.AirReturnOrderActivity;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.tool.city.CityAirActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Round-trip flights, from the start through the app's screens, against the stand-in server. */
public class RoundTripTest extends AppTestBase {
    /**
     * Every activity opened through next, kept for the EventBus cleanup after each test.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Override
    protected <T extends Activity> T next(Class<T> type) {
        // super.next yields the newly started activity; settle runs before the test reads it.
        T activity = super.next(type);
        opened.add(activity);
        settle();
        return activity;
    }

    /** The lists subscribe to EventBus, whose default bus outlives the test. */
    @After
    public void leaveEventBus() {
        for (Activity a : opened) {
            if (EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
        }
    }

    @Test
    public void outboundListOfTheRouteAndDay() {
        AirSeekActivity seek = seek(false);
        // Shanghai as the return city gives no flights; that list is finished and the search is
        // tried again with Beijing.
        pickCity(seek, R.id.tv_back_city, CityAirActivity.class, "上海");
        click(seek, R.id.air_button);
        AirGoListActivity go = next(AirGoListActivity.class);
        assertTrue(screen(go).contains("未查询到航班信息"));
        go.finish();
        pickCity(seek, R.id.tv_back_city, CityAirActivity.class, "北京");
        sleep(1000); // the search button takes no second tap within a second
        click(seek, R.id.air_button);
        go = next(AirGoListActivity.class);
        assertTrue(screen(go).contains("选去程: 成都 - 北京"));
        // The outbound list holds exactly these six flights in this order, each departing day(0)
        // from CTU.
        assertEquals(Arrays.asList("3U8881", "CA4119", "MU5402", "CA4113", "3U8885", "CA4101"), flightNos(go));
        for (FlightResponse f : go.listBeanList) {
            assertEquals(StubServer.day(0), f.DepartDate);
            assertEquals("CTU", f.DepartCityCode);
        }
        // The row shows the airline's name before the flight number.
        assertTrue(screen(go).contains("四川航空 | 3U8881"));
    }

    @Test
    public void businessSearchNeedsTheFlightPermission() {
        // With IsAllowFlight turned off on the logged-in user's stored record, the business search
        // refuses.
        StubServer.find(server.list("users"), "TelPhone", "13800000001").addProperty("IsAllowFlight", false);
        AirSeekActivity seek = seek(true);
        click(seek, R.id.air_button);
        // The refusal comes in a popup, and no activity is started.
        assertEquals("没有因公预定国内机票的权限", text(popup(), R.id.tv_get_msg));
        assertNull(shadowOf(seek).getNextStartedActivity());
    }

    @Test
    public void returnListOfTheChosenFlight() {
        AirGoListActivity go = goList(false);
        // Row 2 of the date strip moves the outbound day to day(2), still before the return day
        // day(3).
        tapRow(view(go, R.id.air_base_calendar_re), 2, 0);
        AirBackListActivity back = pickGo(go, "3U8881");
        assertTrue(screen(back).contains("选返程: 北京 - 成都"));
        assertTrue(screen(back).contains(StubServer.day(2) + "|08:10 - 10:40|四川航空3U8881"));
        // Four return flights, Beijing to Chengdu, the first departing day(3).
        assertEquals(Arrays.asList("3U8882", "CA4114", "CA4108", "CA4102"), flightNos(back));
        assertEquals(StubServer.day(3), back.listBeanList.get(0).DepartDate);
        // a return day before the outbound day is refused, and the list stays
        tapRow(view(back, R.id.air_base_calendar_re), 1, 0);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("返程时间不能早于去程时间"));
        assertEquals(StubServer.day(3), back.listBeanList.get(0).DepartDate);
    }

    @Test
    public void dayChangeOfEachList() {
        AirGoListActivity go = goList(false);
        // an outbound day after the return day moves the return day three days on
        tapRow(view(go, R.id.air_base_calendar_re), 5, 0);
        assertEquals(StubServer.day(5), go.listBeanList.get(0).DepartDate);
        AirBackListActivity back = pickGo(go, "3U8881");
        assertEquals(StubServer.day(8), back.listBeanList.get(0).DepartDate);
        // Row 6 of the return strip picks day(6), accepted because it is after the outbound
        // day(5).
        tapRow(view(back, R.id.air_base_calendar_re), 6, 0);
        assertEquals(StubServer.day(6), back.listBeanList.get(0).DepartDate);
        AirGBDetailsActvivty details = pickBack(back, "3U8882");
        // The details screen lists each chosen flight with its own day.
        assertTrue(screen(details).contains("四川航空3U8881  " + StubServer.day(5)));
        assertTrue(screen(details).contains("四川航空3U8882  " + StubServer.day(6)));
    }

    @Test
    public void filterSortAndCalendarOfBothLists() {
        AirGoListActivity go = goList(false);
        // The time header sorts by departure: the first click puts CA4119 first, the second puts
        // CA4101 first.
        click(go, R.id.air_base_timeLayout);
        assertEquals("CA4119", go.listBeanList.get(0).FlightNo);
        click(go, R.id.air_base_timeLayout);
        assertEquals("CA4101", go.listBeanList.get(0).FlightNo);
        // Filter category 1 holds the airlines; only the one matching flight remains.
        filter(go, 1, "东方航空");
        assertEquals(Arrays.asList("MU5402"), flightNos(go));
        // another outbound day from the calendar; the filter stays
        click(go, R.id.air_base_calendar_ck);
        pickDay(next(AloneCalendarActivity.class), StubServer.day(2));
        assertEquals(Arrays.asList("MU5402"), flightNos(go));
        assertEquals(StubServer.day(2), go.listBeanList.get(0).DepartDate);
        AirBackListActivity back = pickGo(go, "MU5402");
        // Category 0 of the return filter holds departure time slots; only the one evening flight
        // remains.
        filter(back, 0, "18:00-24:00");
        assertEquals(Arrays.asList("CA4114"), flightNos(back));
        // the outbound list keeps its own filter
        assertEquals(Arrays.asList("MU5402"), flightNos(go));
        // the return calendar refuses a day before the outbound day
        click(back, R.id.air_base_calendar_ck);
        // day(1) is before the outbound day(2), so the calendar choice is refused with a toast,
        // unlike the strip's dialog above.
        pickDay(next(AloneCalendarActivity.class), StubServer.day(1));
        assertToast("返程时间不能小于去程时间");
        click(back, R.id.air_base_calendar_ck);
        // day(4) is accepted, and the return list reloads for it.
        pickDay(next(AloneCalendarActivity.class), StubServer.day(4));
        assertEquals(StubServer.day(4), back.listBeanList.get(0).DepartDate);
    }

    @Test
    public void cabinLevelOfTheOutboundPicksThePairs() {
        AirGoListActivity go = goList(false);
        // Category 2 is the cabin class: only one outbound flight offers it, at 3200, and the
        // return list then shows one flight at 3200 too.
        filter(go, 2, "公务舱");
        assertEquals(Arrays.asList("3U8881"), flightNos(go));
        assertEquals(3200, go.listBeanList.get(0).AllPrice);
        AirBackListActivity back = pickGo(go, "3U8881");
        assertEquals(Arrays.asList("3U8882"), flightNos(back));
        assertEquals(3200, back.listBeanList.get(0).AllPrice);
        // Its single pair uses cabin C on both legs, 3200 + 3200 = 6400 in all.
        List<SegmentList> pairs = pairs(pickBack(back, "3U8882"));
        assertEquals(1, pairs.size());
        assertEquals("C", pairs.get(0).CabinCode);
        assertEquals("C", pairs.get(0).VoyageCabinCode);
        assertEquals("6400", pairs.get(0).ALLTicketPrice);
    }

    @Test
    public void lowestPricePromptsOfABusinessTrip() {
        AirGoListActivity go = goList(true);
        // On a business trip, choosing CA4101 while a cheaper flight departs within 60 minutes
        // shows the lowest-price prompt at 800; its first row takes that cheaper flight instead.
        tapRow(view(go, R.id.air_base_list_re), row(go, "CA4101"), 0);
        View prompt = popup();
        assertTrue(texts(prompt).contains("当前航班:未预订起飞前后60分钟内的最低价航班（¥800）"));
        tapRow((RecyclerView) prompt.findViewById(R.id.min_price_popup_re), 0, 0);
        AirBackListActivity back = next(AirBackListActivity.class);
        assertTrue(screen(back).contains("四川航空3U8881"));
        // For the return, choosing CA4108 prompts with 3U8882 at 800; min_price_popup_clear
        // dismisses the prompt and keeps CA4108.
        tapRow(view(back, R.id.air_base_list_re), row(back, "CA4108"), 0);
        prompt = popup();
        assertTrue(texts(prompt).contains("四川航空3U8882"));
        assertTrue(texts(prompt).contains("¥800"));
        click(prompt.findViewById(R.id.min_price_popup_clear));
        AirGBDetailsActvivty details = next(AirGBDetailsActvivty.class);
        assertTrue(screen(details).contains("中国国际航空CA4108"));
    }

    @Test
    public void cabinPairsAndTheirRules() {
        // Nine pairs, from 1600 up to 6400; the loop checks that each price is no lower than the
        // one before.
        AirGBDetailsActvivty details = details(false, "3U8881", "3U8882");
        List<SegmentList> pairs = pairs(details);
        assertEquals(9, pairs.size());
        assertEquals("1600", pairs.get(0).ALLTicketPrice);
        assertEquals("6400", pairs.get(8).ALLTicketPrice);
        for (int i = 1; i < 9; i++) {
            assertTrue(Integer.parseInt(pairs.get(i - 1).ALLTicketPrice) <= Integer.parseInt(pairs.get(i).ALLTicketPrice));
        }
        // Tab 1 of air_details_Tab narrows the list to a single pair.
        click(((ViewGroup) view(details, R.id.air_details_Tab)).getChildAt(1));
        assertEquals(1, pairs(details).size());
        RecyclerView rows = view(details, R.id.air_details_RecyclerView);
        // backWay_details_sandn opens the popup with the refund rules.
        tapRow(rows, 0, R.id.backWay_details_sandn);
        assertTrue(texts(popup()).contains("退票规定"));
        // the last seats of the return cabin are sold meanwhile
        seats("3U8882", "C", 0);
        tapRow(rows, 0, R.id.backWay_details_reservation);
        next(AirReturnOrderActivity.class);
        assertTrue(texts(popup()).contains("舱位已售罄 请重新选择航班"));
    }

    @Test
    public void privateOrderEndsOnPayment() {
        AirReturnOrderActivity order = book(details(false, "3U8881", "3U8882"));
        // Paying with no traveller is refused.
        click(order, R.id.paymentTV);
        assertToast("请添加乘机人");
        // Rows 0 and 1 of the frequent travellers become passengers, 3720 for the two.
        addTravellers(order, 0, 1);
        assertTrue(screen(order).contains("王芳|身份证 : 120101199105054321"));
        assertTrue(screen(order).contains("￥3720"));
        // invoice_Icon toggles the invoice: on, 10 is added for 3730; off, 3720 again; the third
        // click turns it on with contact and address still unset.
        click(order, R.id.invoice_Icon);
        assertTrue(screen(order).contains("￥3730"));
        click(order, R.id.invoice_Icon);
        assertTrue(screen(order).contains("￥3720"));
        click(order, R.id.invoice_Icon);
        assertEquals("请选择联系人", text(order, R.id.invoice_person_valueTV));
        assertEquals("请选择邮寄地址", text(order, R.id.invoice_address_valueTV));
        click(order, R.id.paymentTV);
        // With the invoice on, paying needs both its contact and its address.
        assertToast("请添加发票联系人及收货地址");
        click(order, R.id.invoice_address_valueTV);
        AddressActivity address = next(AddressActivity.class);
        // Row 1 of the second address tab is chosen and handed back to the order form.
        tapRow((RecyclerView) view(address, R.id.tab_two_recycler), 1, R.id.ll_address);
        returnResult(order, address);
        // the addresses looked at again and left with back: the chosen one stays
        click(order, R.id.invoice_address_valueTV);
        address = next(AddressActivity.class);
        address.onBackPressed();
        returnResult(order, address);
        // The contact name and phone typed here are stored as OrderLink and Mobile.
        type(order, R.id.person_valueTV, "赵敏");
        type(order, R.id.phone_valueTV, "13800000004");
        click(order, R.id.paymentTV);
        PaymentActivity pay = next(PaymentActivity.class);
        JsonObject stored = lastOrder();
        // The stored order has the number passed to payment, costs 3730 with the invoice, is
        // private (OrderAttribute 1) and holds two legs.
        assertEquals(lastStarted.getStringExtra("orderNumber"), stored.get("OrderNumber").getAsString());
        assertEquals(3730, stored.get("PayPrice").getAsInt());
        assertEquals(1, stored.get("OrderAttribute").getAsInt());
        assertEquals(2, stored.getAsJsonArray("OrderList").size());
        assertEquals("赵敏 13800000004", stored.getAsJsonObject("Detail").get("OrderLink").getAsString() + " "
                + stored.getAsJsonObject("Detail").get("Mobile").getAsString());
        assertTrue(screen(pay).contains("¥3730.0"));
        // the return leg's detail gives its own day
        AirOrderInfoActivity back = start(new Intent(app(), AirOrderInfoActivity.class).putExtra("OrderNumber",
                stored.getAsJsonArray("OrderList").get(1).getAsJsonObject().get("OrderId").getAsLong()));
        // OrderList entry 1 is the return leg; its own OrderId opens a detail with day(3) and the
        // return flight.
        assertTrue(screen(back).contains(StubServer.day(3) + " | 四川航空 | 3U8882"));
    }

    @Test
    public void businessOrderBreakingThePolicyGoesToApproval() {
        AirReturnOrderActivity order = book(details(true, "3U8881", "3U8882"));
        click(order, R.id.paymentTV);
        assertToast("请添加乘机人");
        addTravellers(order, 0, 1);
        String shown = screen(order);
        // On a business trip each traveller row shows a cost centre, and the breaches of both
        // travellers are listed with a reason, beside the approver.
        assertTrue(shown.contains("王芳|120101199105054321|费用归属：|销售部"));
        assertTrue(shown.contains("李娜|310101199002023456|费用归属：|财务部"));
        assertTrue(shown.contains("违规原因|王芳|李娜|未提前预订|临时出差任务"));
        assertTrue(shown.contains("费用归属|销售部|审批人|张伟"));
        // another cost centre for the first traveller, another reason
        RecyclerView travellers = view(order, R.id.person_RecyclerView);
        // The first traveller's department_root opens the cost-centre list; row 1 replaces the
        // centre for that traveller and in the approval summary.
        click(travellers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.department_root));
        pickInPopup(1);
        assertTrue(screen(order).contains("王芳|120101199105054321|费用归属：|华东市场项目"));
        assertTrue(screen(order).contains("费用归属|华东市场项目|审批人|张伟"));
        // The first violation row opens its list of reasons, and row 1 replaces the reason.
        click(((RecyclerView) view(order, R.id.illegal_info_RecyclerView)).findViewHolderForAdapterPosition(0).itemView);
        pickInPopup(1);
        assertTrue(screen(order).contains("未提前预订|行程变更"));
        type(order, R.id.travel_EditText, "客户拜访");
        click(order, R.id.paymentTV);
        // Paying shows the breach popup; tv_audit_pay_2 sends the order to approval and opens
        // IApprovelActivity instead of payment.
        assertTrue(texts(popup()).contains("您的预订违反差旅标准：去程未提前3天预订"));
        click(popup().findViewById(R.id.tv_audit_pay_2));
        next(IApprovelActivity.class);
        JsonObject stored = lastOrder();
        // AuditStatus 1 marks the stored order as under approval, priced 3720 without an invoice,
        // and an approval record names approver 1001.
        assertEquals(1, stored.get("AuditStatus").getAsInt());
        assertEquals(3720, stored.get("PayPrice").getAsInt());
        JsonObject approval = StubServer.find(server.list("approvals"), "OrderNumber", stored.get("OrderNumber").getAsString());
        assertEquals("1001", approval.get("ApproverId").getAsString());
        JsonObject detail = stored.getAsJsonObject("Detail");
        assertEquals("客户拜访", detail.get("examinationAndApprovalContent").getAsString());
        assertEquals("华东市场项目", detail.get("examinationAndApprovalDepartment").getAsString());
        // the two travellers' breaches, and the reason chosen for the rule
        assertEquals(3, detail.getAsJsonArray("violation").size());
        assertEquals("未提前预订 违规原因：行程变更", detail.getAsJsonArray("violation").get(2).getAsJsonObject().get("ViolationTypeString").getAsString()
                + " " + detail.getAsJsonArray("violation").get(2).getAsJsonObject().get("ViolationReasons").getAsString());
        // No breaches are stored for the return leg.
        assertEquals(0, detail.getAsJsonArray("violationVoyage").size());
    }

    @Test
    public void businessOrderWithinThePolicyGoesToPayment() {
        AirGoListActivity go = goList(true);
        // Row 3 moves the outbound to day(3), which meets the policy's three days' notice seen in
        // the breach text of the previous test.
        tapRow(view(go, R.id.air_base_calendar_re), 3, 0);
        AirReturnOrderActivity order = book(pickBack(pickGo(go, "3U8881"), "3U8882"));
        addTravellers(order, 1);
        // One traveller, row 1, at 1860.
        assertTrue(screen(order).contains("￥1860"));
        // another cost centre, with no approval to follow
        RecyclerView travellers = view(order, R.id.person_RecyclerView);
        click(travellers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.department_root));
        pickInPopup(1);
        assertTrue(screen(order).contains("李娜|310101199002023456|费用归属：|华东市场项目"));
        type(order, R.id.person_valueTV, "赵敏");
        type(order, R.id.phone_valueTV, "13800000004");
        click(order, R.id.paymentTV);
        next(PaymentActivity.class);
        JsonObject stored = lastOrder();
        // AuditStatus 0 and no approval record: the business order (OrderAttribute 2) goes
        // straight to payment.
        assertEquals(0, stored.get("AuditStatus").getAsInt());
        assertEquals(2, stored.get("OrderAttribute").getAsInt());
        assertEquals(1860, stored.get("PayPrice").getAsInt());
        assertEquals("赵敏 13800000004", stored.getAsJsonObject("Detail").get("OrderLink").getAsString() + " "
                + stored.getAsJsonObject("Detail").get("Mobile").getAsString());
        assertNull(StubServer.find(server.list("approvals"), "OrderNumber", stored.get("OrderNumber").getAsString()));
        // Home's next trip and the Journey tab show the order
        MainActivity main = start(new Intent(app(), MainActivity.class));
        assertTrue(texts(tab(main, HomeFragment.class).getView()).contains(StubServer.day(3) + "|"));
        click(main, R.id.lljourney);
        assertTrue(texts(item((RecyclerView) view(main, R.id.rl_journey), 0)).contains(StubServer.day(3)));
    }

    // ---- the steps

    private AirSeekActivity seek(boolean business) {
        // tv_personal switches to a private trip when business is false; tv_back_lyout then adds
        // the return leg to the search.
        AirSeekActivity seek = loginAndOpen("13800000001", "123456", R.id.air, AirSeekActivity.class);
        if (!business) {
            click(seek, R.id.tv_personal);
        }
        click(seek, R.id.tv_back_lyout);
        return seek;
    }

    private AirGoListActivity goList(boolean business) {
        click(seek(business), R.id.air_button);
        return next(AirGoListActivity.class);
    }

    private AirBackListActivity pickGo(AirGoListActivity go, String flightNo) {
        // row gives the flight's index in the list's data, and tapping that position opens the
        // next list.
        tapRow(view(go, R.id.air_base_list_re), row(go, flightNo), 0);
        return next(AirBackListActivity.class);
    }

    private AirGBDetailsActvivty pickBack(AirBackListActivity back, String flightNo) {
        tapRow(view(back, R.id.air_base_list_re), row(back, flightNo), 0);
        return next(AirGBDetailsActvivty.class);
    }

    private AirGBDetailsActvivty details(boolean business, String go, String back) {
        return pickBack(pickGo(goList(business), go), back);
    }

    /** Books the cheapest pair. */
    private AirReturnOrderActivity book(AirGBDetailsActvivty details) {
        // Position 0 is the cheapest pair, because the pairs are sorted by price.
        tapRow(view(details, R.id.air_details_RecyclerView), 0, R.id.backWay_details_reservation);
        return next(AirReturnOrderActivity.class);
    }

    /** Ticks these rows of the frequent travellers and confirms. */
    private void addTravellers(AirReturnOrderActivity order, int... rows) {
        // Travellers are picked by their cb_employ boxes, tv_sure confirms, and returnResult hands
        // the choice back to the order form.
        click(order, R.id.add_personTV);
        CommonInfoActivity pick = next(CommonInfoActivity.class);
        for (int row : rows) {
            tapRow((RecyclerView) view(pick, R.id.traveller_general_staff), row, R.id.cb_employ);
        }
        click(pick, R.id.tv_sure);
        returnResult(order, pick);
    }

    /** Opens the list's filter, ticks the option of that title in the category, confirms. */
    private void filter(AirGoBackBaseActivity list, int category, String option) {
        click(list, R.id.air_base_filterLayout);
        View filter = popup();
        // The left list picks the category, and the right list then holds its options; every
        // option whose title matches is tapped before the sure button applies them.
        tapRow((RecyclerView) filter.findViewById(R.id.ari_goback_left_RecyclerView), category, R.id.item_district_goback_layout);
        RecyclerView options = filter.findViewById(R.id.ari_goback_right_RecyclerView);
        List<?> data = ((BaseQuickAdapter) options.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((DistrictBean) data.get(i)).getTitle().equals(option)) {
                tapRow(options, i, R.id.item_district_goback_layout);
            }
        }
        click(filter.findViewById(R.id.popup_ari_goback_sure));
    }

    private void pickDay(AloneCalendarActivity calendar, String date) {
        RecyclerView days = view(calendar, R.id.calen_recycler);
        List<?> data = ((BaseQuickAdapter) days.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            MonthBean m = (MonthBean) data.get(i);
            // Rows without a DayBean are skipped; the first row whose date equals the asked day is
            // tapped, and nothing happens if no row matches.
            if (m.getDayBean() != null && m.getDayBean().getDepartDate().equals(date)) {
                tapRow(days, i, R.id.day_item);
                return;
            }
        }
    }

    /** Picks that row of the list popup shown last. */
    private void pickInPopup(int position) {
        // row returns the view at that position of the popup's list, which is then clicked.
        click(row((RecyclerView) popup().findViewById(R.id.RecyclerView), position));
    }

    // ---- reading the screens and the server

    private static List<String> flightNos(AirGoBackBaseActivity list) {
        List<String> out = new ArrayList<>();
        for (FlightResponse f : list.listBeanList) {
            out.add(f.FlightNo);
        }
        return out;
    }

    private static int row(AirGoBackBaseActivity list, String flightNo) {
        // Gives -1 when the flight is not in the list.
        return flightNos(list).indexOf(flightNo);
    }

    @SuppressWarnings("unchecked")
    private static List<SegmentList> pairs(AirGBDetailsActvivty details) {
        RecyclerView rows = details.findViewById(R.id.air_details_RecyclerView);
        // The adapter's data is the SegmentList pairs in the order shown; with the raw
        // BaseQuickAdapter this return needs the unchecked cast suppressed above.
        return ((BaseQuickAdapter) rows.getAdapter()).getData();
    }
}
