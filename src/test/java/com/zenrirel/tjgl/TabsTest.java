/*
 * Tests the main screen's three tabs and the token check against the server. The helper `order`
 * writes orders for user 1003 straight into the server through `Orders.create`, with trips dated
 * relative to today by `StubServer.day`. Then each test logs in as account 13800000003, whose name
 * the Mine tab shows, and reads the tabs. Screen text is compared through `texts`, which joins the
 * texts of a view tree with "|". Started screens are checked one at a time through `nextIntent`,
 * and each call takes the next intent the app started.
 */
package com.zenrirel.tjgl;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenrirel.tjgl.home.HomeFragment;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.home.seek.air.activity.InternationalAirActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelSeekActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainSeekActivity;
import com.zenrirel.tjgl.journey.JourneyFragment;
import com.zenrirel.tjgl.mine.MineFragmnet;
import com.zenrirel.tjgl.mine.PersonalDetailActivity;
import com.zenrirel.tjgl.mine.SetActivity;
import com.zenrirel.tjgl.mine.approvel.ApproveActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.mine.invite.ShareActivity;
import com.zenrirel.tjgl.mine.money.MyMoneyActivity;
import com.zenrirel.tjgl.mine.travelpolicy.TravelPolicyActivity;
import com.zenrirel.tjgl.order.HotelOrderDetailActivity;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;

import org.junit.Test;

import stub.server.Orders;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home, Journey, Mine, and the token the server asks for. */
public class TabsTest extends AppTestBase {

    /** A stored order of 王强 with one trip that many days from today; returns its number. */
    private long order(int productType, int inDays, String name, String city) {
        // One trip fills both the flight and the hotel fields: `name` serves as flight number or
        // hotel name, and `city` gives both the address and the arrival city.
        JsonObject trip = new JsonObject();
        trip.addProperty("FlightNoOrHotelName", name);
        trip.addProperty("DepartCityNameOrHotelAddress", city + "站前路1号");
        trip.addProperty("ArriveCityName", city);
        // The trip arrives one day after it departs, so an order made with inDays 2 spans days 2
        // and 3 from today.
        trip.addProperty("DepartDate", StubServer.day(inDays));
        trip.addProperty("ArriveDate", StubServer.day(inDays + 1));
        trip.addProperty("DepartTime", "08:30");
        trip.addProperty("ArriveTime", "11:00");
        JsonArray trips = new JsonArray();
        trips.add(trip);
        JsonObject row = new JsonObject();
        row.addProperty("ProductName", name);
        // The order belongs to the user record whose UserId is "1003" in the server's users list.
        JsonObject user = StubServer.find(server.list("users"), "UserId", "1003");
        // Only the OrderNumber of the stored order is kept, read as a long so it can be compared
        // with the intent extra of the detail screen.
        return Orders.create(server, user, productType, 1, 680, row, trips, new JsonObject(), null).get("OrderNumber").getAsLong();
    }

    @Test
    public void homeShowsTheBannersAndTheNextTripWhichOpensItsOrder() {
        // A flight in 5 days and a hotel stay in 2 days: the hotel is the nearer trip.
        order(1, 5, "CA1501", "上海");
        long hotel = order(2, 2, "锦江之星", "北京");
        MainActivity main = login("13800000003", "888888");
        View home = tab(main, HomeFragment.class).getView();

        ViewPager banner = find(view(main, R.id.convenientBanner), ViewPager.class);
        // The banner pages are counted through the ViewPager inside ConvenientBanner, and there
        // must be one page per entry of the server's banners list.
        assertEquals(server.list("banners").size(), banner.getAdapter().getCount());

        RecyclerView card = view(main, R.id.rl_home_air);
        // The home card holds one trip only, the nearer hotel stay, although two orders exist.
        assertEquals(1, card.getAdapter().getItemCount());
        assertTrue(texts(home).contains("锦江之星"));
        // The tap goes to the row layout inside the first card item, and the detail screen must
        // receive that hotel order's number as "OrderNumber".
        tap(card, item(card, 0).findViewById(R.id.rl_home_item));
        Intent detail = nextIntent();
        assertEquals(HotelOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(hotel, detail.getLongExtra("OrderNumber", 0));
    }

    @Test
    public void homeAndJourneyShowTheTripOfAFlightForTwo() {
        // 李娜's seed flight for her and 王磊 is her next trip
        MainActivity main = login("13800000002", "654321");
        // The trailing "|" proves the date is the whole text of one view, not part of a longer
        // text.
        assertTrue(texts(tab(main, HomeFragment.class).getView()).contains("2027-01-11|"));
        click(main, R.id.lljourney);
        RecyclerView list = view(main, R.id.rl_journey);
        assertTrue(texts(item(list, 0)).contains("2027-01-11"));
    }

    @Test
    public void homeShortcutsOpenTheirScreensButTheCarIsNotOpen() {
        MainActivity main = login("13800000003", "888888");
        int[] ids = {R.id.air, R.id.hotel, R.id.sl_train, R.id.sl_approve, R.id.sl_international};
        Class<?>[] screens = {AirSeekActivity.class, HotelSeekActivity.class, TrainSeekActivity.class,
                ApproveActivity.class, InternationalAirActivity.class};
        // `ids` and `screens` pair up by position, and each click must start exactly the paired
        // activity.
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
        // The car shortcut starts nothing and only shows the "not open yet" toast.
        click(main, R.id.sl_car);
        assertToast("暂未开放此功能");
    }

    @Test
    public void journeyListsTripsByDayAndLoadsMorePages() {
        // Days 1 to 11 each get one order, with product type 2 on even days and 6 on odd ones. Day
        // 1 alone uses another city.
        for (int day = 1; day <= 11; day++) {
            order(day % 2 == 0 ? 2 : 6, day, "G10" + day, day == 1 ? "上海" : "北京");
        }
        // A second order on day 1 makes that day hold two orders, which the counts below rely on.
        order(1, 1, "MU5101", "上海");
        MainActivity main = login("13800000003", "888888");
        click(main, R.id.lljourney);
        RecyclerView list = view(main, R.id.rl_journey);
        // 10 days on the first page: a header per day and its orders (day 1 has two)
        assertEquals(10 + 11, list.getAdapter().getItemCount());
        View day1 = item(list, 0);
        assertTrue(texts(day1).contains(StubServer.day(1)));
        // The day header also shows the day's weather, here the cloudy text.
        assertTrue(texts(day1).contains("多云"));

        // Loading more adds day 11: 11 headers plus 12 orders plus 1 "no more" footer make 24
        // rows.
        pull(view(main, R.id.journey_refreshLayout), true);
        // the last day, and the footer that says there is no more
        assertEquals(11 + 12 + 1, list.getAdapter().getItemCount());

        // a refresh starts again from the first page, and 加载更多 works again
        list.scrollToPosition(0);
        // The list is back at its top before the refresh pull.
        settle();
        pull(view(main, R.id.journey_refreshLayout), false);
        // A refresh drops the loaded second page and the footer, returning to 21 rows. The next
        // load-more must reach 24 again, so the paging restarts from the first page.
        assertEquals(10 + 11, list.getAdapter().getItemCount());
        pull(view(main, R.id.journey_refreshLayout), true);
        assertEquals(11 + 12 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyJourneyOffersItsThreeSearches() {
        MainActivity main = login("13800000003", "888888");
        click(main, R.id.lljourney);
        // The empty view is a child fragment of JourneyFragment, found through that fragment's own
        // child FragmentManager.
        View noData = tab(main, JourneyFragment.class).getChildFragmentManager()
                .findFragmentById(R.id.fragment_no_data).getView();
        // User 1003 has no orders in this test, so the journey tab shows its empty view, and that
        // view offers the air, hotel and train searches.
        assertTrue(noData.isShown());
        click(main, R.id.ll_air_journey);
        assertEquals(AirSeekActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(main, R.id.ll_hotel_journey);
        assertEquals(HotelSeekActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(main, R.id.ll_train_journey);
        assertEquals(TrainSeekActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void mineShowsNameAndCompanyAndOpensEachEntry() {
        MainActivity main = openMine("13800000003", "888888");
        View mine = tab(main, MineFragmnet.class).getView();
        assertTrue(texts(mine).contains("王强|华信科技有限公司"));

        int[] orders = {R.id.tv_order, R.id.ll_examine, R.id.tv_pay};
        // All three order entries open MyOrderActivity. They differ only in the "which" extra, 1,
        // 2 and 3 in the order of `orders`.
        for (int i = 0; i < orders.length; i++) {
            click(main, orders[i]);
            Intent intent = nextIntent();
            assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("which", 0));
        }
        int[] ids = {R.id.ll_my_money, R.id.ll_policy, R.id.ll_information, R.id.ll_invitation, R.id.ll_set, R.id.iv_header};
        Class<?>[] screens = {MyMoneyActivity.class, TravelPolicyActivity.class, CommonInfoActivity.class,
                ShareActivity.class, SetActivity.class, PersonalDetailActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void aTokenTheServerNoLongerKnowsIsRefused() {
        order(2, 3, "锦江之星", "北京");
        login("13800000003", "888888");
        // Clearing the server's sessions leaves the token saved in the app unknown to the server.
        server.sessions.clear();
        // Replaying the start of MainActivity sends requests with that token, and they come back
        // refused.
        MainActivity main = start(lastStarted);
        assertToast("网络或服务器异常");
        RecyclerView card = view(main, R.id.rl_home_air);
        // The card passes when it has no adapter or an empty one; a refused token must never fill
        // it.
        assertFalse(card.getAdapter() != null && card.getAdapter().getItemCount() > 0);
    }
}
