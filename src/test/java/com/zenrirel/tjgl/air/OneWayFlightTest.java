/*
 * Tests booking one-way flights end to end on a 400×1600 dp screen, from login through search,
 * list, cabin details and the order form to payment or approval. The helpers build on each other:
 * `seek` logs in and opens the search, `pickDay` drives the price calendar, `search` combines
 * both, and `open(all, no)`, `cabin` and `addTravellers` move one screen further each. Several
 * tests change `server.db` records (policies, flights, wallets) in place mid-test, and the
 * server's next answer reflects the change. The last three tests skip the screens and post JSON
 * straight to the server's API with OkHttp.
 */
package com.zenrirel.tjgl.air;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.AirDetailsActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AllAirActivity;
import com.zenrirel.tjgl.home.seek.air.activity.EndorseActivity;
import com.zenrirel.tjgl.home.seek.air.adapter.AirDetailsAdapter;
import com.zenrirel.tjgl.home.seek.air.adapter.AirListAdapter;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.DistrictBean;
import com.zenrirel.tjgl.mine.approvel.activity.AirApprovelInfoActivity;
import com.zenrirel.tjgl.mine.approvel.activity.IApprovelActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.AddressActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.EmployeesActivity;
import com.zenrirel.tjgl.order.AirFillInOrderActivity;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.tool.calender.bean.MonthBean;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.ArirCalendarActivity;
import com.zenrirel.tjgl.tool.city.CityAirActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-way flights, each from the program's start through the app's screens. */
@Config(qualifiers = "w400dp-h1600dp")
public class OneWayFlightTest extends AppTestBase {

    /** Home → 机票: the search screen, with the default route 成都 → 北京. */
    AirSeekActivity seek() {
        // Account 13800000001 taps the home air shortcut.
        return loginAndOpen("13800000001", "123456", R.id.air, AirSeekActivity.class);
    }

    /** Picks the day in the price calendar the field opens. */
    void pickDay(Activity screen, int field, String date) {
        click(screen, field);
        // `open` takes the calendar screen the field's click just started.
        ArirCalendarActivity calendar = open(ArirCalendarActivity.class);
        RecyclerView days = view(calendar, R.id.calen_recycler);
        // The calendar cells come from the BaseQuickAdapter's data list, not from laid-out views,
        // so off-screen days can be found too.
        List<?> cells = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) days.getAdapter()).getData();
        for (int i = 0; i < cells.size(); i++) {
            MonthBean cell = (MonthBean) cells.get(i);
            // Cells without a DayBean carry no date, such as month headers or blank cells, and
            // they are skipped.
            if (cell.getDayBean() != null && date.equals(cell.getDayBean().getDepartDate())) {
                // Scrolling first lays out the row, so `item(days, i)` has a view to click.
                days.scrollToPosition(i);
                click(item(days, i));
                break;
            }
        }
        // Runs even when no cell matched, so the screen then gets the calendar's result without a
        // day picked.
        returnResult(screen, calendar);
    }

    /** Searches the default route on that day, business or private: the list. */
    AllAirActivity search(String date, boolean business) {
        AirSeekActivity seek = seek();
        pickDay(seek, R.id.tv_go_date, date);
        // Business or private must be chosen before the search button, because the two modes lead
        // to different flows later: business searches bring the lowest-price advice and the policy
        // checks.
        click(seek, business ? R.id.tv_official_business : R.id.tv_personal);
        click(seek, R.id.air_button);
        return open(AllAirActivity.class);
    }

    /**
     * Joins the flight numbers in adapter order with commas and gives "" for an empty list, so the
     * tests can compare whole orders and empty results as single strings.
     */
    static String flights(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (AllAirBean.FlightResponseBean f : ((AirListAdapter) list.getAdapter()).getData()) {
            out.append(out.length() == 0 ? "" : ",").append(f.getFlightNo());
        }
        return out.toString();
    }

    /** Opens the flight of that number from the list. */
    void open(AllAirActivity all, String flightNo) {
        RecyclerView list = view(all, R.id.air_list_recycler);
        List<AllAirBean.FlightResponseBean> data = ((AirListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFlightNo().equals(flightNo)) {
                // Scrolling before tapping is needed for rows beyond the first screen.
                list.scrollToPosition(i);
                tap(list, item(list, i));
                return;
            }
        }
        // Lists what was shown, so a failing test tells which flights the list held.
        throw new AssertionError(flightNo + " not listed: " + flights(list));
    }

    /** Taps a view of the cabin row (by cabin code) on the details screen. */
    void cabin(AirDetailsActivity details, String code, int child) {
        // Settling first lets the cabin list finish loading before its rows are read.
        settle();
        RecyclerView cabins = view(details, R.id.air_details_recyclerview);
        for (int i = 0; i < cabins.getAdapter().getItemCount(); i++) {
            // Rows are matched by cabin code, not by position, because the order of the cabins
            // depends on the server.
            if (((AirDetailsAdapter) cabins.getAdapter()).getItem(i).getCabinCode().equals(code)) {
                // `child` picks the view inside the row, for example the rules link, the book
                // button or the no-seat button.
                tap(cabins, item(cabins, i).findViewById(child));
                return;
            }
        }
        throw new AssertionError("no cabin " + code);
    }

    /** Picks travellers from the frequent-traveller list (by position) in CommonInfoActivity. */
    void addTravellers(AirFillInOrderActivity fill, int... rows) {
        click(fill, R.id.tv_add_person);
        CommonInfoActivity common = next(CommonInfoActivity.class);
        RecyclerView people = view(common, R.id.traveller_general_staff);
        for (int row : rows) {
            // Each position taps the checkbox of that row of the frequent-traveller list. Rows 0
            // and 1 are the first two frequent travellers.
            tap(people, item(people, row).findViewById(R.id.cb_employ));
        }
        click(common, R.id.tv_sure);
        // The picked travellers reach the order form only through this result; without it the form
        // keeps its old traveller list.
        returnResult(fill, common);
    }

    JsonObject flightPolicy() {
        // Returns the live first policy object of the server's data. Changes to it apply to the
        // server's next answer.
        return server.db.getAsJsonArray("policies").get(0).getAsJsonObject();
    }

    @Test
    public void searchListsTheFlightsOfTheRouteAndDay() {
        AirSeekActivity seek = seek();
        pickCity(seek, R.id.go_city, CityAirActivity.class, "北京");
        pickCity(seek, R.id.tv_back_city, CityAirActivity.class, "上海");
        pickDay(seek, R.id.tv_go_date, date(4));
        assertEquals(date(4), text(seek, R.id.tv_go_date));
        click(seek, R.id.tv_personal);
        click(seek, R.id.air_button);
        AllAirActivity all = open(AllAirActivity.class);
        RecyclerView list = view(all, R.id.air_list_recycler);
        // The list title shows the route as departure---arrival.
        assertTrue(screen(all).startsWith("北京---上海|"));
        assertEquals("MU5138,CA1501,HU7603", flights(list));
        assertEquals("07:00|首都机场T2|→|09:15|虹桥机场T2|¥|870|7.0折|东方航空 | MU5138 | 准点率92%|", texts(item(list, 0)));
        // The third row also carries the low-seats mark, which the first row lacks.
        assertEquals("14:00|首都机场T1|→|16:10|浦东机场T2|¥|500|4.0折|海南航空 | HU7603 | 准点率86%|余票紧张|", texts(item(list, 2)));

        // no flight flies to 天津
        all.finish();
        pickCity(seek, R.id.tv_back_city, CityAirActivity.class, "天津");
        sleep(1000);
        click(seek, R.id.air_button);
        all = open(AllAirActivity.class);
        assertEquals("", flights((RecyclerView) view(all, R.id.air_list_recycler)));
        assertTrue(screen(all).contains("暂无该航班数据"));

        // 北京 → 成都: from early to late, though the schedule lists them otherwise
        all.finish();
        pickCity(seek, R.id.tv_back_city, CityAirActivity.class, "成都");
        sleep(1000);
        click(seek, R.id.air_button);
        all = open(AllAirActivity.class);
        assertEquals("CA4102,3U8882,CA4108,CA4114", flights((RecyclerView) view(all, R.id.air_list_recycler)));
    }

    @Test
    public void listSortsFiltersAndChangesDay() {
        AllAirActivity all = search(date(1), false);
        RecyclerView list = view(all, R.id.air_list_recycler);
        // Unsorted, the list comes in departure-time order.
        assertEquals("CA4101,3U8881,CA4113,MU5402,3U8885,CA4119", flights(list));
        // The first price tap sorts from low to high, the second from high to low.
        click(all, R.id.air_price);
        assertEquals("从低到高", text(all, R.id.air_priceTV));
        assertEquals("3U8881,CA4119,MU5402,CA4113,3U8885,CA4101", flights(list));
        click(all, R.id.air_price);
        assertEquals("从高到低", text(all, R.id.air_priceTV));
        assertEquals("CA4101,3U8885,CA4113,MU5402,3U8881,CA4119", flights(list));
        // The time tap restores departure order.
        click(all, R.id.air_time);
        assertEquals("CA4101,3U8881,CA4113,MU5402,3U8885,CA4119", flights(list));
        // after the time order, the price order starts from the lowest again
        click(all, R.id.air_price);
        assertEquals("从低到高", text(all, R.id.air_priceTV));
        assertEquals("3U8881,CA4119,MU5402,CA4113,3U8885,CA4101", flights(list));

        // filter: 18:00-24:00, then airline 四川航空 (the right list of "航空公司": 不限, 中国国际航空, 四川航空, 东方航空)
        click(all, R.id.air_shaixuan);
        RecyclerView left = popup().findViewById(R.id.ari_hotel_left_RecyclerView);
        RecyclerView right = popup().findViewById(R.id.ari_hotel_right_RecyclerView);
        // Picks the 18:00-24:00 entry of the right list, which shows the first category at first.
        // Then left entry 1 switches the right list to the airlines, and entry 2 there picks the
        // third airline listed.
        tap(right, item(right, 3));
        tap(left, item(left, 1));
        tap(right, item(right, 2));
        click(popup().findViewById(R.id.popup_ari_hotel_sure));
        // Only one flight is both in the evening slot and of that airline.
        assertEquals("3U8885", flights(list));
        // the choice is kept: the popup opens with it; with 头等舱 too no flight is left
        click(all, R.id.air_shaixuan);
        left = popup().findViewById(R.id.ari_hotel_left_RecyclerView);
        right = popup().findViewById(R.id.ari_hotel_right_RecyclerView);
        // Reopening the popup shows the airline choice still checked, at item 2 of the right list.
        assertTrue(((DistrictBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) right.getAdapter()).getItem(2)).isChecked());
        // Adding first class (left 2, right 1) on top of the kept choices leaves no flight, and
        // the list's empty text shows.
        tap(left, item(left, 2));
        tap(right, item(right, 1));
        click(popup().findViewById(R.id.popup_ari_hotel_sure));
        assertEquals("", flights(list));
        assertTrue(screen(all).contains("暂无数据"));

        // another day from the strip, then from the price calendar
        RecyclerView strip = view(all, R.id.air_select_recycler);
        // Strip entry 2 is the day two days from today, as the first row's departure date proves.
        tap(strip, item(strip, 2).findViewById(R.id.air_select_click));
        assertEquals(date(2), ((AirListAdapter) list.getAdapter()).getItem(0).getDepartDate());
        pickDay(all, R.id.air_calendar, date(9));
        // On day 9 there are six flights again, and the last one carries that date too, so the
        // whole list changed day.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(date(9), ((AirListAdapter) list.getAdapter()).getItem(5).getDepartDate());
    }

    @Test
    public void cabinFilterPricesEndWithTheFilter() {
        AllAirActivity all = search(date(1), false);
        RecyclerView list = view(all, R.id.air_list_recycler);
        // 舱位 (the right list: 不限, 头等舱, 经济舱, 公务舱): 公务舱, then 不限 again
        for (int cabin : new int[]{3, 0}) {
            click(all, R.id.air_shaixuan);
            RecyclerView left = popup().findViewById(R.id.ari_hotel_left_RecyclerView);
            RecyclerView right = popup().findViewById(R.id.ari_hotel_right_RecyclerView);
            tap(left, item(left, 2));
            tap(right, item(right, cabin));
            click(popup().findViewById(R.id.popup_ari_hotel_sure));
        }
        // The row is found by flight number, because its position depends on the list's order.
        int row = Arrays.asList(flights(list).split(",")).indexOf("3U8881");
        // After the unrestricted cabin is chosen again, the row shows ¥800 again, the price it
        // shows unfiltered; the business-class filter's price does not stay. The row's text is the
        // failure message.
        assertTrue(texts(item(list, row)), texts(item(list, row)).contains("|800|"));
    }

    @Test
    public void filterWaitsForFlights() {
        AirSeekActivity seek = seek();
        pickCity(seek, R.id.tv_back_city, CityAirActivity.class, "天津");
        click(seek, R.id.tv_official_business);
        click(seek, R.id.air_button);
        AllAirActivity all = open(AllAirActivity.class);
        assertEquals("", flights((RecyclerView) view(all, R.id.air_list_recycler)));
        click(all, R.id.air_shaixuan);
        // With no flights listed, the filter button opens no popup at all.
        assertNull(shadowOf(app()).getLatestPopupWindow());
    }

    @Test
    public void businessSearchAdvisesTheLowestPrice() {
        AllAirActivity all = search(date(5), true);
        open(all, "CA4101");
        View advice = popup();
        // On a business search, picking CA4101 first shows advice: a flight within 60 minutes of
        // its departure costs less, at ¥800.
        assertEquals("温馨提示：未预订起飞前后60分钟内的最低价航班（¥800）", text(advice, R.id.tv_message));
        RecyclerView cheaper = advice.findViewById(R.id.popup_air_RecyclerView);
        assertEquals("08:10—10:40|四川航空|3U8881|¥|800|", texts(item(cheaper, 0)));
        // Taking the advice opens the details of the cheaper flight instead.
        tap(cheaper, item(cheaper, 0).findViewById(R.id.item_low_layout));
        AirDetailsActivity details = next(AirDetailsActivity.class);
        assertTrue(screen(details).contains("四川航空3U8881"));
        // ignoring the advice keeps the flight chosen
        open(all, "CA4101");
        // Ignoring the advice goes on to the details of the flight first picked.
        click(popup().findViewById(R.id.tv_ignore));
        details = next(AirDetailsActivity.class);
        assertTrue(screen(details).contains("中国国际航空CA4101"));
        // another day that has CA4101 alone: the lowest itself, it opens with no advice
        JsonArray flights = server.list("flights");
        // Walks backwards so each removal leaves the indices still to visit unchanged. Afterwards
        // only CA4101 remains in the server's flights.
        for (int i = flights.size() - 1; i >= 0; i--) {
            if (!flights.get(i).getAsJsonObject().get("FlightNo").getAsString().equals("CA4101")) {
                flights.remove(i);
            }
        }
        pickDay(all, R.id.air_calendar, date(9));
        // Alone on day 9, CA4101 is its own lowest price, so its details open with no advice
        // first.
        open(all, "CA4101");
        assertTrue(screen(next(AirDetailsActivity.class)).contains("中国国际航空CA4101"));
    }

    @Test
    public void cabinsAndTheirRules() {
        AllAirActivity all = search(date(1), false);
        open(all, "CA4101");
        AirDetailsActivity details = open(AirDetailsActivity.class);
        RecyclerView cabins = view(details, R.id.air_details_recyclerview);
        // The "all" tab lists three cabins. Tab 1 narrows the list to the single first-class
        // cabin.
        assertEquals(3, cabins.getAdapter().getItemCount());
        TabLayout tabs = view(details, R.id.air_details_tab);
        tabs.getTabAt(1).select();
        // Settling after each tab change lets the list refresh before it is counted.
        settle();
        assertEquals(1, cabins.getAdapter().getItemCount());
        assertEquals("头等舱|全价|退改签规定|¥ 4800|预订|剩余8张|", texts(item(cabins, 0)));
        tabs.getTabAt(0).select();
        settle();

        cabin(details, "F", R.id.air_details_sandn);
        String rules = texts(popup());
        assertTrue(rules, rules.contains("头等舱 F舱 全价|"));
        // The refund fees are shares of the ¥4800 face price: 5% gives ¥240 and 10% gives ¥480.
        assertTrue(rules, rules.contains("退票规定|起飞前2小时(含)以前：收取票面价5%（¥240）退票费\n起飞前2小时以后：收取票面价10%（¥480）退票费|"));
        cabin(details, "B", R.id.air_details_sandn);
        // Reopening the rules for cabin B shows that cabin's class, code and discount.
        assertTrue(texts(popup()).contains("经济舱 B舱 7.5折|"));

        // EndorseActivity, which nothing in the app starts, as the host would start it
        Intent intent = new Intent(app(), EndorseActivity.class)
                .putExtra("flightBean", details.getIntent().getSerializableExtra("chooseFlight"))
                .putExtra("airDetailsItem", ((AirDetailsAdapter) cabins.getAdapter()).getItem(0));
        EndorseActivity endorse = start(intent);
        settle();
        String shown = screen(endorse);
        assertTrue(shown, shown.contains("中国国际航空 成都-----北京CA4101 头等舱"));
        assertTrue(shown, shown.contains("签转规定|可以签转"));
    }

    @Test
    public void noSeatApplicationWithinTheMonthlyQuota() {
        AllAirActivity all = search(date(1), false);
        open(all, "CA4113");
        AirDetailsActivity details = next(AirDetailsActivity.class);
        // Cabin F of CA4113 has no seats, so its no-seat button offers an application and names
        // the uses left this month.
        cabin(details, "F", R.id.tv_wuwei);
        assertEquals("该舱位已无座位，可提交无位申请，本月还可申请2次", text(popup(), R.id.tv_message));
        click(popup().findViewById(R.id.tv_sure_seat));
        AirFillInOrderActivity fill = next(AirFillInOrderActivity.class);
        // Accepting opens the order form with the no-seat cabin mark visible, at the full ¥4800.
        assertEquals(View.VISIBLE, view(fill, R.id.tv_vip_cabin).getVisibility());
        assertEquals("4800", text(fill, R.id.tv_air_price));

        // the quota used up: the application goes no further
        flightPolicy().getAsJsonObject("Flight").addProperty("VipNoCabinCount", 0);
        cabin(details, "F", R.id.tv_wuwei);
        assertEquals("本月的无位申请次数已用完", text(popup(), R.id.tv_message));
        click(popup().findViewById(R.id.tv_sure_seat));
        // The refused application starts no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void orderOfAnOvernightFlightShowsItsDepartureDay() {
        open(search(date(1), false), "CA4119");
        cabin(next(AirDetailsActivity.class), "Y", R.id.item_grog_details_add);
        // CA4119 leaves at 21:30 on day 1, and the form shows that departure day, not the arrival
        // day.
        assertEquals(date(1) + "  21:30  经济舱", text(next(AirFillInOrderActivity.class), R.id.tv_pinjiehaoduoa));
    }

    @Test
    public void travellersRefusedForWantOfSeatsLeaveTheAddedOnesPicked() {
        // Cabin L of 3U8881 is left with a single seat.
        seats("3U8881", "L", 1);
        open(search(date(1), false), "3U8881");
        cabin(next(AirDetailsActivity.class), "L", R.id.item_grog_details_add);
        AirFillInOrderActivity fill = next(AirFillInOrderActivity.class);
        addTravellers(fill, 0);
        // The second traveller is refused with the toast that only one ticket is left.
        addTravellers(fill, 1);
        assertToast("抱歉，目前仅剩1张票，您最多只能添加1人");
        click(fill, R.id.tv_add_person);
        RecyclerView people = view(next(CommonInfoActivity.class), R.id.traveller_general_staff);
        // The refused pick leaves the first traveller in place: the list reopens with row 0 still
        // checked.
        assertTrue(((CheckBox) item(people, 0).findViewById(R.id.cb_employ)).isChecked());
    }

    @Test
    public void privateOrderEndsOnPayment() {
        AllAirActivity all = search(date(1), false);
        open(all, "CA4101");
        AirDetailsActivity details = next(AirDetailsActivity.class);
        cabin(details, "B", R.id.item_grog_details_add);
        AirFillInOrderActivity fill = next(AirFillInOrderActivity.class);
        // The form starts with the user's default delivery address.
        assertEquals("成都市高新区天府大道100号", text(fill, R.id.tv_choose_address));
        click(fill, R.id.reservation_next);
        assertToast("您还没有添加乘客");

        addTravellers(fill, 0, 1);
        // Two travellers with the default insurance cost 2660.
        assertEquals("2660", text(fill, R.id.reservation_price));
        RecyclerView insurances = view(fill, R.id.rl_insurce);
        tap(insurances, item(insurances, 1).findViewById(R.id.cb_insurance));
        // Unticking insurance row 1 lowers the total by 40 for the two travellers, to 2620.
        assertEquals("2620", text(fill, R.id.reservation_price));
        RecyclerView travellers = view(fill, R.id.add_travel_info);
        click(item(travellers, 0).findViewById(R.id.infor_delete_2));
        // Removing the first traveller halves it: 2620 / 2 = 1310.
        assertEquals("1310", text(fill, R.id.reservation_price));
        click(fill, R.id.air_switch);
        // The invoice switch adds the 10 postage: 1310 + 10 = 1320.
        assertEquals("1320", text(fill, R.id.reservation_price));
        click(fill, R.id.ll_choose_address);
        AddressActivity addresses = next(AddressActivity.class);
        RecyclerView rows = find(addresses.getWindow().getDecorView(), RecyclerView.class);
        tap(rows, item(rows, 0).findViewById(R.id.ll_address));
        // Chooses the first saved address as the invoice address.
        returnResult(fill, addresses);

        click(fill, R.id.reservation_next);
        next(PaymentActivity.class);
        JsonObject order = order(lastStarted.getStringExtra("orderNumber"));
        assertEquals(1320, order.get("PayPrice").getAsInt());
        // A private order is stored with OrderAttribute 1; the business order below has 2.
        assertEquals(1, order.get("OrderAttribute").getAsInt());
        JsonObject pay = order.getAsJsonObject("Detail").getAsJsonObject("payInfo");
        assertEquals(10, pay.get("ExpressCharges").getAsInt());
        // Exactly one insurance stays on the order. The remaining passenger is the second
        // traveller, because the first row was deleted.
        assertEquals("[{\"InsuranceName\":\"航空意外险\"}]", order.getAsJsonObject("Detail").get("insuranceEntity").toString());
        assertEquals("李娜", order.getAsJsonArray("OrderList").get(0).getAsJsonObject().get("Passengers").getAsString());

        // the invoice switched off again: nothing is posted, no postage is charged
        click(fill, R.id.air_switch);
        assertEquals("1310", text(fill, R.id.reservation_price));
        click(fill, R.id.reservation_next);
        next(PaymentActivity.class);
        assertEquals(1310, order(lastStarted.getStringExtra("orderNumber")).get("PayPrice").getAsInt());
    }

    @Test
    public void businessOrderWithinPolicyEndsOnPayment() {
        AllAirActivity all = search(date(5), true);
        open(all, "3U8881");
        AirDetailsActivity details = next(AirDetailsActivity.class);
        cabin(details, "L", R.id.item_grog_details_add);
        AirFillInOrderActivity fill = next(AirFillInOrderActivity.class);
        // a traveller of the company staff: 技术部 → 陈刚
        click(fill, R.id.tv_add_person);
        CommonInfoActivity common = next(CommonInfoActivity.class);
        Intent toCommon = lastStarted;
        RecyclerView departments = view(common, R.id.traveller_enterprises_staff);
        // Department row 2 of the company staff list opens its employees, and the first employee
        // is picked.
        tap(departments, item(departments, 2).findViewById(R.id.ll_department));
        EmployeesActivity staff = next(EmployeesActivity.class);
        RecyclerView people = view(staff, R.id.rl_employees);
        tap(people, item(people, 0).findViewById(R.id.item_info_layout));
        click(staff, R.id.tv_sure);
        returnResult(common, staff);
        // Starting EmployeesActivity replaced lastStarted. It is set back to the intent that
        // opened CommonInfoActivity before that screen's result goes to the form.
        lastStarted = toCommon;
        returnResult(fill, common);
        assertEquals("930", text(fill, R.id.reservation_price));
        // The price stays within policy, so the violation section is hidden.
        assertEquals(View.GONE, view(fill, R.id.ll_air_weigui).getVisibility());

        // An emptied phone field blocks the order with a toast. Typing a number lets it go
        // through.
        type(fill, R.id.ed_phone, "");
        click(fill, R.id.reservation_next);
        assertToast("您还未输入手机号码");
        type(fill, R.id.ed_phone, "13800000009");
        click(fill, R.id.reservation_next);
        next(PaymentActivity.class);
        JsonObject order = order(lastStarted.getStringExtra("orderNumber"));
        assertEquals(2, order.get("OrderAttribute").getAsInt());
        // Within policy the business order needs no approval: AuditStatus 0.
        assertEquals(0, order.get("AuditStatus").getAsInt());
        assertEquals(930, order.get("PayPrice").getAsInt());
        assertEquals("陈刚", order.getAsJsonArray("OrderList").get(0).getAsJsonObject().get("Passengers").getAsString());
    }

    @Test
    public void bookerWithoutPermissionBooksForHimself() {
        AirSeekActivity seek = loginAndOpen("13800000002", "654321", R.id.air, AirSeekActivity.class);
        pickDay(seek, R.id.tv_go_date, date(5));
        click(seek, R.id.air_button);
        AllAirActivity all = open(AllAirActivity.class);
        open(all, "3U8881");
        cabin(next(AirDetailsActivity.class), "L", R.id.item_grog_details_add);
        AirFillInOrderActivity fill = open(AirFillInOrderActivity.class);
        // Account 13800000002 may not add travellers; the add button is invisible, and the booker
        // is filled in as the only traveller together with their own department.
        assertEquals(View.INVISIBLE, view(fill, R.id.tv_add_person).getVisibility());
        assertTrue(texts(view(fill, R.id.add_travel_info)).startsWith("李娜|费用归属：|财务部|"));
        click(fill, R.id.reservation_next);
        next(PaymentActivity.class);
        JsonObject order = order(lastStarted.getStringExtra("orderNumber"));
        // The order is stored under the booker's own UserId, 1002.
        assertEquals("1002", order.get("UserId").getAsString());
        assertEquals(930, order.get("PayPrice").getAsInt());
    }

    /** Reaches the business order of CA4101's full-fare cabin Y for 李娜 (frequent traveller 2). */
    AirFillInOrderActivity fillAgainstPolicy() {
        // The advice popup appears on this business search and is ignored so that the dearer
        // CA4101 stays chosen. Its full-fare cabin Y then breaks the policy.
        AllAirActivity all = search(date(5), true);
        open(all, "CA4101");
        click(popup().findViewById(R.id.tv_ignore));
        AirDetailsActivity details = next(AirDetailsActivity.class);
        cabin(details, "Y", R.id.item_grog_details_add);
        AirFillInOrderActivity fill = next(AirFillInOrderActivity.class);
        addTravellers(fill, 1);
        return fill;
    }

    @Test
    public void businessOrderAgainstPolicyGoesForApproval() {
        AirFillInOrderActivity fill = fillAgainstPolicy();
        assertEquals(View.VISIBLE, view(fill, R.id.ll_air_weigui).getVisibility());
        RecyclerView reasons = view(fill, R.id.rl_break_rule);
        // The form asks for one reason per broken rule, two here.
        assertEquals(2, reasons.getAdapter().getItemCount());
        tap(reasons, item(reasons, 1).findViewById(R.id.tv_reason_1));
        RecyclerView choices = popup().findViewById(R.id.rl_break_reason);
        tap(choices, item(choices, 0).findViewById(R.id.ll_hotel_room));
        // The department and the approver follow from the traveller's cost centre.
        assertEquals("财务部", text(fill, R.id.tv_depart));
        assertEquals("张伟", text(fill, R.id.tv_approvel_person));
        // 李娜's trip charged to the company-wide project instead
        RecyclerView travellers = view(fill, R.id.add_travel_info);
        tap(travellers, item(travellers, 0).findViewById(R.id.bumen));
        RecyclerView centres = popup().findViewById(R.id.rl_hotel_room);
        // Cost centre row 1 switches the charge to a company-wide project, and the department
        // field follows.
        tap(centres, item(centres, 1).findViewById(R.id.tv_hotel_room));
        assertEquals("华东市场项目", text(fill, R.id.tv_depart));
        type(fill, R.id.ed_tripPurpose, "拜访客户");

        click(fill, R.id.reservation_next);
        // The violation message joins both broken rules with "；".
        assertEquals("您的预订违反差旅标准：未预订起飞前后60分钟内的最低价航班（¥800）；超出折扣标准（8折及以下）",
                text(popup(), R.id.tv_get_msg));
        // Sending the order for approval opens the approval list instead of payment.
        click(popup().findViewById(R.id.tv_audit_pay_2));
        next(IApprovelActivity.class);
        JsonObject order = lastOrder();
        assertEquals(1, order.get("AuditStatus").getAsInt());
        // Stored with AuditStatus 1 at 1730, it waits for approval.
        assertEquals(1730, order.get("PayPrice").getAsInt());
        // The newest entry of the server's approvals must point at this order and at approver
        // 1001.
        JsonObject approval = server.db.getAsJsonArray("approvals").get(server.db.getAsJsonArray("approvals").size() - 1).getAsJsonObject();
        assertEquals(order.get("OrderNumber"), approval.get("OrderNumber"));
        assertEquals("1001", approval.get("ApproverId").getAsString());
        assertEquals("华东市场项目", order.getAsJsonObject("Detail").get("examinationAndApprovalDepartment").getAsString());
        // the approver sees 李娜's breaches one by one
        AirApprovelInfoActivity detail = start(new Intent(app(), AirApprovelInfoActivity.class)
                .putExtra("examineId", order.get("ExamineId").getAsString()).putExtra("where", 1));
        RecyclerView rows = view(detail, R.id.ry_air_order_detail);
        // Row 3 of the detail opens the traveller's violations, one rule per line.
        tap(rows, row(rows, 3).findViewById(R.id.tv_illegal_hotel_approvel));
        assertEquals("违规政策|去|去程政策|未预订起飞前后60分钟内的最低价航班（¥800）\n超出折扣标准（8折及以下）|", texts(popup()));
    }

    @Test
    public void priceCheckPicksThePopupByPolicy() {
        AirFillInOrderActivity fill = fillAgainstPolicy();
        JsonObject policy = flightPolicy();
        // With AllowIllegal false the policy forbids the booking: only the refusal popup shows.
        policy.addProperty("AllowIllegal", false);
        click(fill, R.id.reservation_next);
        assertEquals("违反差旅标准，不能预订：未预订起飞前后60分钟内的最低价航班（¥800）；超出折扣标准（8折及以下）",
                text(popup(), R.id.tv_msg_1));
        policy.addProperty("AllowIllegal", true);
        // ViolationType 1 brings the popup with the approval button tv_aduit_pay_3.
        policy.addProperty("ViolationType", 1);
        click(fill, R.id.reservation_next);
        assertNotNull(popup().findViewById(R.id.tv_aduit_pay_3));
        policy.addProperty("ViolationType", 2);
        // ViolationType 2 with Compensation brings a popup that offers to pay the difference and
        // book, and that popup has no tv_makeup_price.
        policy.addProperty("Compensation", true);
        click(fill, R.id.reservation_next);
        assertNull(popup().findViewById(R.id.tv_makeup_price));
        assertEquals("补差800元并预定", text(popup(), R.id.tv_bucha_pay));
        // a policy that never asks for approval: ordered at once, unless the company wallet is short
        policy.addProperty("ViolationType", 0);
        policy.addProperty("Compensation", false);
        // ViolationType 0 books without approval. The company wallet's SureBalanceMoney of 1000 is
        // below the order's 1730, so a wallet-short popup comes first.
        server.db.getAsJsonArray("wallets").get(0).getAsJsonObject().addProperty("SureBalanceMoney", 1000);
        click(fill, R.id.reservation_next);
        assertEquals("企业钱包余额不足，可继续下单或个人支付", text(popup(), R.id.tv_get_msg));
        click(popup().findViewById(R.id.tv_pay_myself));
        next(PaymentActivity.class);
        JsonObject order = order(lastStarted.getStringExtra("orderNumber"));
        assertEquals(0, order.get("AuditStatus").getAsInt());
        // Paying personally keeps AuditStatus 0 and stores the whole 1730 as MakeupPrice.
        assertEquals(1730, order.getAsJsonObject("Detail").get("MakeupPrice").getAsInt());
    }

    JsonObject post(String path, String json) throws Exception {
        // The URL is the app's server_url string plus "/api/" and the endpoint path, and the body
        // is posted as application/json.
        Request request = new Request.Builder().url(app().getString(R.string.server_url) + "/api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response. The body must be a JSON object, or parsing
        // fails.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    String token() throws Exception {
        // Logs in through the API and returns Result.Token. Each call opens a new server session.
        return post("Login/LoginAccount", "{\"Account\":\"13800000001\",\"PassWord\":\"123456\"}")
                .getAsJsonObject("Result").get("Token").getAsString();
    }

    @Test
    public void policyCheckNamesTheBrokenRulesOfEachTraveller() throws Exception {
        // Two travellers: staff member EMP1002 with RoseType 1 and outside traveller P2001 with
        // RoseType 2. The request ends open, so each call appends the flight fields and closes it.
        String ask = "{\"Token\":\"" + token() + "\",\"listIlleglFrequentPsgerModel\":[{\"PassgerUserId\":\"EMP1002\",\"PsgerName\":\"李娜\","
                + "\"RoseType\":1},{\"PassgerUserId\":\"P2001\",\"PsgerName\":\"王芳\",\"RoseType\":2}],";
        JsonArray first = post("MyFrequentPassenger/GetIlleglFrequentPsger",
                ask + "\"FlightNo\":\"CA4101\",\"CabinCode\":\"F\",\"DepartDate\":\"" + date(1) + "\"}").getAsJsonArray("Result");
        JsonObject lina = first.get(0).getAsJsonObject();
        assertTrue(lina.get("IsIllegal").getAsBoolean());
        // First class of CA4101 on day 1 breaks four rules. TypeString lists their numbers with a
        // trailing comma, and Message joins the rule texts with "@" in the same order.
        assertEquals("1,2,3,4,", lina.get("TypeString").getAsString());
        assertEquals("未预订起飞前后60分钟内的最低价航班（¥800）@超出折扣标准（8折及以下）@超出舱位等级标准（可预订经济舱）@未提前3天预订",
                lina.get("Message").getAsString());
        assertEquals("财务部", lina.getAsJsonArray("orderCostCenter").get(0).getAsJsonObject().get("Name").getAsString());
        // a traveller from outside the staff is charged to the booker's department
        assertEquals("销售部", first.get(1).getAsJsonObject().getAsJsonArray("orderCostCenter").get(0).getAsJsonObject().get("Name").getAsString());
        JsonArray within = post("MyFrequentPassenger/GetIlleglFrequentPsger",
                ask + "\"FlightNo\":\"3U8881\",\"CabinCode\":\"L\",\"DepartDate\":\"" + date(5) + "\"}").getAsJsonArray("Result");
        // Cabin L of 3U8881 on day 5 breaks no rule: an empty TypeString and IsIllegal false.
        assertEquals("", within.get(0).getAsJsonObject().get("TypeString").getAsString());
        assertEquals(false, within.get(1).getAsJsonObject().get("IsIllegal").getAsBoolean());
    }

    @Test
    public void ordersTakeTheSeatsLeft() throws Exception {
        String order = "{\"Token\":\"" + token() + "\",\"FlightNo\":\"3U8881\",\"CabinCode\":\"L\",\"DepartDate\":\"" + date(2) + "\",\"Passengers\":[";
        String seats = "{\"FlightNo\":\"3U8881\",\"CabinCode\":\"L\",\"DepartDate\":\"" + date(2) + "\"}";
        // Four seats are left in cabin L on day 2. An order for three leaves one, with Ack 1.
        assertEquals(4, post("Verification/CheckFlightCabin", seats).get("Result").getAsInt());
        assertEquals(1, post("OrderFlight/AddOrder", order + "{\"Name\":\"甲\"},{\"Name\":\"乙\"},{\"Name\":\"丙\"}]}")
                .getAsJsonObject("ResponseStatus").get("Ack").getAsInt());
        assertEquals(1, post("Verification/CheckFlightCabin", seats).get("Result").getAsInt());
        // Two more passengers exceed the one seat left, and the order is refused with a message
        // naming the seats left.
        JsonObject refused = post("OrderFlight/AddOrder", order + "{\"Name\":\"丁\"},{\"Name\":\"戊\"}]}");
        assertEquals("余票不足，仅剩1张", refused.getAsJsonObject("ResponseStatus").get("Message").getAsString());
        // the seats of another day are untouched
        assertEquals(4, post("Verification/CheckFlightCabin", seats.replace(date(2), date(3))).get("Result").getAsInt());
    }
}
