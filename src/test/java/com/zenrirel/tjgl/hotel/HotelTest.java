/*
 * Drives the hotel booking flow through the app's activities in Robolectric, from the search
 * screen through the list, its filters, the detail page, photos, map and order form to payment or
 * approval. Most tests start from seek() or chengduList(), which log in and walk the screens by
 * taps. The later tests start the list directly from an intent built by search() and run through
 * list(Intent). Helpers read state back from the list adapter's data and from the joined texts of
 * views. Orders are checked in the JSON that lastOrder() gives after a submit, and each step opens
 * the screen the preceding tap is meant to have started.
 */
package com.zenrirel.tjgl.hotel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.search.SearchActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.AllHotelActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelDetailActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelSeekActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelImageActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelIntroduceActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.ShowGrogImageActivity;
import com.zenrirel.tjgl.home.seek.map.HotelMapActivity;
import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelBean;
import com.zenrirel.tjgl.mine.approvel.activity.IApprovelActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.order.HotelFillInOrderActivity;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.tool.calender.bean.MonthBean;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.HotelCalendarActivity;
import com.zenrirel.tjgl.tool.city.CityHotelActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotels from Home's 酒店 button: search, list, filters, detail, photos, introduction, map, orders. */
@Config(qualifiers = "w360dp-h1280dp")
public class HotelTest extends AppTestBase {

    /** Logs in as 张伟 (company E100, may book for others) and opens the hotel search from Home. */
    HotelSeekActivity seek() {
        return loginAndOpen("13800000001", "123456", R.id.hotel, HotelSeekActivity.class);
    }

    /**
     * Fails with every text found under root when no view shows the wanted text, so a broken step
     * names what was on screen instead of failing on a null tap.
     */
    void tapText(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        tap(v);
    }

    /** A finger's swipe over the view, dy pixels down (negative: up). */
    void swipe(View v, int dy) {
        // Touches the centre of the view, so the gesture starts inside it whatever its size.
        int x = v.getWidth() / 2, y = v.getHeight() / 2;
        long now = SystemClock.uptimeMillis();
        // Down, two moves and up, 20 ms apart, form one drag: with dy = -400 the finger goes from
        // the centre to 200 and then 400 pixels above it, and lifts there.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Settles after the gesture so that any load it set off has run before the caller checks
        // the list.
        settle();
    }

    /** Taps the days, counted from today, on the hotel calendar. */
    void pickDays(HotelCalendarActivity calendar, int... days) {
        // Cells are the calendar adapter's data; only cells that carry a day bean are days, and
        // the rest are skipped.
        RecyclerView rv = view(calendar, R.id.calen_recycler);
        List<?> cells = ((BaseQuickAdapter) rv.getAdapter()).getData();
        // Days are tapped in the given order, so the first is the arrival and the second the
        // departure: pickDays(calendar, 3, 1) taps a departure before the arrival and draws a
        // toast, while 3, 5 books two nights.
        for (int day : days) {
            for (int i = 0; i < cells.size(); i++) {
                MonthBean cell = (MonthBean) cells.get(i);
                // A day is matched by comparing date(day) with the cell's date string; the scan
                // does not stop at a match, so every cell with that date is tapped.
                if (cell.getDayBean() != null && date(day).equals(cell.getDayBean().getDepartDate())) {
                    tapRow(rv, i, 0);
                }
            }
        }
    }

    /** The names the hotel list holds. */
    static List<String> hotels(AllHotelActivity all) {
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to HotelListBean, so the names come out in the order the list
        // holds them.
        for (Object h : ((BaseQuickAdapter) ((RecyclerView) all.findViewById(R.id.grog_recyclerview)).getAdapter()).getData()) {
            names.add(((AllHotelBean.HotelListBean) h).getHotelName());
        }
        return names;
    }

    static List<String> list(String... names) {
        // A fixed-size list for comparisons: List.equals compares elements in order, so it equals
        // the ArrayList that hotels() builds.
        return Arrays.asList(names);
    }

    @Test
    public void setUpSearchFromLocationCityDatesAndStars() {
        // A GPS fix set as the last known location before the search opens, so the search screen
        // takes its city from it; these coordinates give 上海.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2400);
        fix.setLongitude(121.4906);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HotelSeekActivity seek = seek();
        assertEquals("上海", text(seek, R.id.tv_location));
        // tv_si is the private-trip choice, the same step chengduList() takes.
        click(seek, R.id.tv_si);
        click(seek, R.id.hotel_button);
        assertEquals(list("华府外滩酒店", "城市便捷人民广场店"), hotels(open(AllHotelActivity.class)));

        // Changing the city to 北京 through the city picker changes which hotels the next search
        // returns.
        pickCity(seek, R.id.tv_location, CityHotelActivity.class, "北京");
        click(seek, R.id.tv_arrive_date);
        HotelCalendarActivity calendar = open(HotelCalendarActivity.class);
        pickDays(calendar, 3, 1);
        // The reversed pair is refused with a toast and leaves the calendar open, so the same
        // calendar takes the next pair.
        assertToast("离店日期不能小于入住日期");
        pickDays(calendar, 3, 5);
        assertEquals(date(3), text(seek, R.id.tv_arrive_date));
        // Day 3 to day 5 is two nights: 5 - 3 = 2, shown as 共2晚.
        assertEquals("共2晚", text(seek, R.id.tv_all_night));
        click(seek, R.id.gsog_xingji);
        tapText(popup(), "五星/豪华");
        tapText(popup(), "确定");
        // The star field joins two choices with a comma, 0-不限 before it and the star choice after
        // it.
        assertEquals("0-不限,五星/豪华", text(seek, R.id.gsog_xingji));
        click(seek, R.id.hotel_button);
        AllHotelActivity all = open(AllHotelActivity.class);
        assertEquals(list("云庭王府井酒店"), hotels(all));
        // The departure day reaches the list as the departTime string extra, in the same form
        // date() produces.
        assertEquals(date(5), all.getIntent().getStringExtra("departTime"));
        // no star ticked: no star filter
        click(seek, R.id.gsog_xingji);
        // Ticking the same star a second time unticks it, and the field falls back to 不限.
        tapText(popup(), "五星/豪华");
        tapText(popup(), "确定");
        assertEquals("0-不限,不限", text(seek, R.id.gsog_xingji));
        click(seek, R.id.hotel_button);
        assertEquals(list("云庭王府井酒店", "锦途国贸酒店"), hotels(open(AllHotelActivity.class)));
    }

    @Test
    public void suggestLandmarksAndKeywords() {
        HotelSeekActivity seek = seek();
        click(seek, R.id.rl_kerWord);
        SearchActivity search = open(SearchActivity.class);
        // screen() joins the visible texts with |, so each suggestion group shows as its header
        // followed by its entries.
        assertTrue(screen(search), screen(search).contains("品牌|城市便捷|悠然快捷|锦途|悦居|云庭|华府|商圈|春熙路|天府广场|宽窄巷子|车站|成都东站|"));
        tapText(search.getWindow().getDecorView(), "成都东站");
        // Only through returnResult does seek receive the picked word, which then shows in
        // point_key.
        returnResult(seek, search);
        assertEquals("成都东站", text(seek, R.id.point_key));
        click(seek, R.id.hotel_button);
        AllHotelActivity all = open(AllHotelActivity.class);
        assertEquals(list("锦途成都东站酒店", "城市便捷成都东站店"), hotels(all));

        // Typed keywords go through the popup's edit field and search button; each word runs a
        // fresh search, but only the last list, for 温泉, is checked.
        for (String word : new String[]{"春熙", "温泉"}) {
            click(seek, R.id.rl_kerWord);
            search = open(SearchActivity.class);
            click(search, R.id.grog_search_edt);
            ((TextView) popup().findViewById(R.id.grog_search_edts)).setText(word);
            click(popup().findViewById(R.id.grog_search_search));
            returnResult(seek, search);
            assertEquals(word, text(seek, R.id.point_key));
            click(seek, R.id.hotel_button);
            all = open(AllHotelActivity.class);
        }
        // 温泉 matches no hotel, so the list shows its empty-state text.
        assertTrue(screen(all).contains("暂无酒店数据"));
    }
    /** 张伟's private search in Chengdu (the default city), tomorrow for one night: the list. */
    AllHotelActivity chengduList() {
        HotelSeekActivity seek = seek();
        click(seek, R.id.tv_si);
        click(seek, R.id.hotel_button);
        return open(AllHotelActivity.class);
    }

    @Test
    public void listHotelsPageByPage() {
        AllHotelActivity all = chengduList();
        // The first page holds ten hotels.
        assertEquals(10, hotels(all).size());
        RecyclerView rv = view(all, R.id.grog_recyclerview);
        // Scrolling to the last row first puts the list at its end, so the upward swipe on the
        // refresh layout loads the next page.
        rv.scrollToPosition(9);
        settle();
        swipe(view(all, R.id.grog_refreshLayout), -400);
        // The second page adds one hotel, 11 in all.
        assertEquals(11, hotels(all).size());
        assertEquals("锦江河畔酒店", hotels(all).get(10));
        rv.scrollToPosition(10);
        settle();
        swipe(view(all, R.id.grog_refreshLayout), -400);
        // A further load finds no more hotels and says so with a toast.
        assertToast("没有更多数据咯");
        rv.scrollToPosition(0);
        settle();
        // A downward swipe from the top refreshes, and the list falls back to the first page
        // alone: 10 again, not 11.
        swipe(view(all, R.id.grog_refreshLayout), 400);
        assertEquals(10, hotels(all).size());
    }

    @Test
    public void filterAndSortTheList() {
        HotelSeekActivity seek = seek();
        click(seek, R.id.tv_si);
        click(seek, R.id.hotel_button);
        AllHotelActivity all = open(AllHotelActivity.class);
        click(all, R.id.tv_hotel_sort);
        // Sorting by lowest price reorders the whole list; only its first three hotels are
        // checked.
        click(popup().findViewById(R.id.rl_lowestPrice));
        assertEquals(list("蓉城青年客栈", "城市便捷成都东站店", "城市便捷天府广场店"), hotels(all).subList(0, 3));
        click(all, R.id.tv_star_price);
        tapText(popup(), "四星/高档");
        click(popup().findViewById(R.id.popup_hotel_level_sure));
        // Each filter narrows the list already on screen: the star filter keeps three hotels, the
        // location filter then keeps one, and the brand filter leaves none.
        assertEquals(list("锦途成都东站酒店", "悦居宽窄巷子酒店", "锦途春熙路酒店"), hotels(all));
        click(all, R.id.tv_hotel_location);
        tapText(popup(), "车站");
        tapText(popup(), "成都东站");
        click(popup().findViewById(R.id.tv_sure));
        assertEquals(list("锦途成都东站酒店"), hotels(all));
        click(all, R.id.tv_zonghe);
        tapText(popup(), "中高端");
        tapText(popup(), "悦居");
        click(popup().findViewById(R.id.popup_hotel_sure));
        assertTrue(screen(all).contains("暂无酒店数据"));
        // Removing the 成都东站 chip from the chosen-filter row drops that location filter alone, so
        // the brand filter 悦居 still holds and one hotel comes back.
        tap(inRow(view(all, R.id.recy_sort), "成都东站", R.id.delet_choose));
        assertEquals(list("悦居宽窄巷子酒店"), hotels(all));
        // back on the search screen the filters stay, the star choice also in ACache for the next time
        all.onBackPressed();
        returnResult(seek, all);
        assertEquals("悦居", text(seek, R.id.point_key));
        assertEquals("0-不限,四星/高档", text(seek, R.id.gsog_xingji));
        click(seek, R.id.gsog_xingji);
        // The remembered star shows as selected when the popup opens again, drawn in the highlight
        // colour #2577e3.
        assertEquals(Color.parseColor("#2577e3"), ((TextView) withText(popup(), "四星/高档")).getCurrentTextColor());
    }
    /** Opens the hotel of that name from the list. */
    HotelDetailActivity detail(AllHotelActivity all, String name) {
        tapText(all.getWindow().getDecorView(), name);
        return open(HotelDetailActivity.class);
    }

    @Test
    public void hotelDetailRoomsDatesAndRoomFilters() {
        HotelDetailActivity detail = detail(chengduList(), "锦途春熙路酒店");
        assertEquals("春熙路南段12号", text(detail, R.id.grog_address));
        // The hotel's header texts, joined with |.
        assertTrue(screen(detail).contains("2016年开业|详情设施|4.0分|2150点评|"));
        click(detail, R.id.tv_hotel_ruzhu);
        pickDays(open(HotelCalendarActivity.class), 2, 5);
        assertEquals(date(2), text(detail, R.id.tv_hotel_ruzhu));
        // Day 2 to day 5 is three nights, shown as 共3晚.
        assertEquals("共3晚", text(detail, R.id.tv_hotel_all_night));
        RecyclerView rooms = view(detail, R.id.rl_hotel_choose);
        // Tapping a room type unfolds its rate plans beneath it; each plan row carries its own
        // price and 预订 button.
        tapText(rooms, "高级大床房");
        assertTrue(texts(rooms), texts(rooms).contains("高级大床房|30m²  1.8米大床 有窗|¥458|高级大床房(无早)|大床  无早|免费取消|立即确认|¥|458|预订|"
                + "高级大床房(含单早)|大床  单早|免费取消|立即确认|¥|498|预订|高级双床房|30m²  1.2米双床 有窗|¥518|"));
        click(detail, R.id.grog_details_breakfast);
        click(detail, R.id.cb_droub_room);
        // With the breakfast and twin-bed filters on, only the 高级双床房 row is left; it is folded, so
        // only its header texts show.
        assertEquals("高级双床房|30m²  1.2米双床 有窗|¥518|", texts(rooms));
        click(detail, R.id.grog_details_freecancel);
        // Adding the free-cancellation filter leaves no room type, and the empty-state text shows.
        assertTrue(screen(detail).contains("暂无房型数据"));
    }

    @Test
    public void browseHotelPhotosByCategory() {
        HotelDetailActivity detail = detail(chengduList(), "悦居宽窄巷子酒店");
        assertEquals("3张", text(detail, R.id.tv_image));
        click(detail, R.id.grog_details_touimageurl);
        HotelImageActivity images = open(HotelImageActivity.class);
        View tabs = view(images, R.id.tl_hotel_image);
        // Each tab label is the category and its photo count on two lines; the counts of 外景, 房间
        // and 周边其他, 1 + 1 + 1, add up to the 3 of 全部.
        assertEquals("全部\n3|外景\n1|内景设置\n0|房间\n1|周边其他\n1|", texts(tabs));
        tapText(tabs, "内景设置\n0");
        // A category with no photos leaves the grid without any text.
        assertEquals("", texts(view(images, R.id.rl_hotel_image)));
        tapText(tabs, "周边其他\n1");
        assertEquals("庭院|1|", texts(view(images, R.id.rl_hotel_image)));
        tap(view(images, R.id.item_home_rec_image));
        // The viewer shows the number of the category's photos after the slash, here 1.
        assertEquals("/1", text(open(ShowGrogImageActivity.class), R.id.grog_image_sum));
    }

    @Test
    public void readIntroductionAndShowItOnTheMap() {
        HotelDetailActivity detail = detail(chengduList(), "悦居宽窄巷子酒店");
        click(detail, R.id.tv_hotel_intro);
        HotelIntroduceActivity intro = open(HotelIntroduceActivity.class);
        assertEquals("川西院落风格，步行五分钟到宽窄巷子。", text(intro, R.id.tv_hotel_introduce));
        assertTrue(screen(intro), screen(intro).contains("免费WiFi|餐厅|") && screen(intro).contains("入离时间: |14:00以后入住，12:00以前离店|"));
        click(intro, R.id.rl_show_in_map);
        open(HotelMapActivity.class);
        // The map screen is checked through the intent that started it, which carries the hotel
        // name and latitude as extras.
        assertEquals("悦居宽窄巷子酒店", lastStarted.getStringExtra("hotelName"));
        assertEquals(30.664, lastStarted.getDoubleExtra("latitude", 0), 1e-9);
    }

    @Test
    public void hotelOnTheMapWithNearbyPlacesAndNavigation() {
        HotelDetailActivity detail = detail(chengduList(), "锦途春熙路酒店");
        click(detail, R.id.tv_hotel_map);
        HotelMapActivity map = open(HotelMapActivity.class);
        // The nearby list opens on a tab that includes a metro station; switching to 景点 puts a
        // scenic spot first.
        assertTrue(texts(view(map, R.id.map_list)), texts(view(map, R.id.map_list)).contains("天府广场地铁站"));
        tapText(view(map, R.id.map_handle_tab), "景点");
        assertTrue(texts(view(map, R.id.map_list)), texts(view(map, R.id.map_list)).startsWith("宽窄巷子|"));
        click(map, R.id.map_go_hotel);
        // With neither map app installed, the button asks in a dialog to install one.
        assertEquals("您尚未安装百度或者高德app或app版本过低，点击确认安装？",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Registering a package under that name with the shadow package manager makes the app see
        // the map app as installed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app().getPackageManager()).installPackage(amap);
        click(map, R.id.map_go_hotel);
        String navi = shadowOf(app()).getNextStartedActivity().getDataString();
        // The second tap starts navigation with a URI carrying the hotel's name and coordinates.
        assertTrue(navi, navi.startsWith("androidamap://navi?sourceApplication=appname&poiname=锦途春熙路酒店&lat=30.657&lon=104.0795&dev=0"));
    }
    /** Opens the hotel, unfolds the room type and books the rate plan: the order form. */
    HotelFillInOrderActivity fillIn(AllHotelActivity all, String hotel, String roomType, String plan) {
        RecyclerView rooms = view(detail(all, hotel), R.id.rl_hotel_choose);
        tapText(rooms, roomType);
        // inRow finds the plan's row by its text and the 预订 button inside that row, so the plan is
        // booked rather than the room type header.
        tap(inRow(rooms, plan, R.id.item_buy));
        return open(HotelFillInOrderActivity.class);
    }

    /** Picks the travellers on the common-information screen. */
    void addGuests(HotelFillInOrderActivity fill, String... names) {
        // Each call opens the picker afresh and ticks only the given names; after a mismatch the
        // tests call it again with the full set.
        click(fill, R.id.tv_add_p);
        CommonInfoActivity common = open(CommonInfoActivity.class);
        for (String name : names) {
            tap(inRow(common.getWindow().getDecorView(), name, R.id.cb_employ));
        }
        click(common, R.id.tv_sure);
        // Passing the picker's result back is what puts the guests on the order form.
        returnResult(fill, common);
    }

    @Test
    public void bookPrivateStayWithInvoice() {
        HotelFillInOrderActivity fill = fillIn(chengduList(), "锦途春熙路酒店", "高级大床房", "高级大床房(含单早)");
        assertEquals("高级大床房", text(fill, R.id.tv_product_name));
        // Two rooms of the 含单早 plan at ¥498 for one night: 2 × 498 = 996.
        click(fill, R.id.rl_hotel_room_num);
        tapText(popup(), "2间");
        assertEquals("2间", text(fill, R.id.tv_choose_room));
        addGuests(fill, "王芳");
        // One guest for two rooms is refused with a toast, so the second call names two guests.
        assertToast("入住人数与房间数不一致");
        addGuests(fill, "王芳", "李娜");
        type(fill, R.id.ed_cantact, "王芳");
        type(fill, R.id.ed_phone, "13900000001");
        // Switching the invoice on fills the hotel address for delivery and raises the total from
        // 996 to 1006, 10 more.
        click(fill, R.id.reservation_title_switch_two);
        assertEquals("四川省成都市成华区建设路1号", text(fill, R.id.tv_choose_address_hotel));
        assertEquals("1006", text(fill, R.id.reservation_price));
        click(fill, R.id.reservation_next);
        open(PaymentActivity.class);
        JsonObject order = lastOrder(), detail = order.getAsJsonObject("Detail");
        // The payment screen gets the same order number that the stored order holds.
        assertEquals(String.valueOf(order.get("OrderNumber")), lastStarted.getStringExtra("orderNumber"));
        assertEquals(1006, order.get("PayPrice").getAsDouble(), 0);
        // ProductDetails records plan, rooms and nights; the guests come comma-joined in the order
        // they were picked.
        assertEquals("高级大床房(含单早) 2间1晚", order.getAsJsonArray("OrderList").get(0).getAsJsonObject().get("ProductDetails").getAsString());
        assertEquals("王芳,李娜", order.getAsJsonArray("OrderList").get(0).getAsJsonObject().get("Passengers").getAsString());
        assertEquals(date(1), detail.get("CheckInDate").getAsString());
        assertEquals("王芳 13900000001", detail.get("OrderLink").getAsString() + " " + detail.get("Mobile").getAsString());

        // the invoice switched off again: no postage is charged
        click(fill, R.id.reservation_title_switch_two);
        assertEquals("996", text(fill, R.id.reservation_price));
        click(fill, R.id.reservation_next);
        open(PaymentActivity.class);
        // A second submit stores a new order, and lastOrder() now reflects that one.
        assertEquals(996, lastOrder().get("PayPrice").getAsDouble(), 0);
    }

    @Test
    public void bookBusinessStayOverThePolicyForApproval() {
        HotelSeekActivity seek = seek();
        // Without the tv_si tap the search stays a business trip, so the travel policy applies.
        click(seek, R.id.hotel_button);
        HotelFillInOrderActivity fill = fillIn(open(AllHotelActivity.class), "锦途春熙路酒店", "高级大床房", "高级大床房(无早)");
        assertEquals("高级大床房", text(fill, R.id.tv_product_name));
        // Submitting with no guest fails first, with its own toast.
        click(fill, R.id.reservation_next);
        assertToast("房间数必须和人数对应");
        addGuests(fill, "李娜");
        // This plan breaks the policy, so the violation panel shows and asks for a reason.
        assertEquals(View.VISIBLE, view(fill, R.id.ll_weigui).getVisibility());
        tapText(view(fill, R.id.rl_weigui_reason), "请选择原因");
        tapText(popup(), "临近客户或会场");
        // The guest's department and the approver are filled in without any input.
        assertEquals("财务部", text(fill, R.id.tv_depart));
        assertEquals("张伟", text(fill, R.id.tv_approvel_person));
        // 李娜's stay charged to the company-wide project instead
        RecyclerView guests = view(fill, R.id.rl_hotel_person);
        // The cost-centre choice belongs to each guest row; item 1 of its popup is the
        // company-wide project.
        tap(guests, item(guests, 0).findViewById(R.id.bumen));
        RecyclerView centres = popup().findViewById(R.id.rl_hotel_room);
        tap(centres, item(centres, 1).findViewById(R.id.tv_hotel_room));
        assertEquals("华东市场项目", text(fill, R.id.tv_depart));
        type(fill, R.id.ed_tripPurpose, "拜访客户");
        click(fill, R.id.reservation_next);
        // tv_audit_pay_2 sends the order for approval, which leads to the approval screen instead
        // of payment.
        click(popup().findViewById(R.id.tv_audit_pay_2));
        open(IApprovelActivity.class);
        JsonObject order = lastOrder(), detail = order.getAsJsonObject("Detail");
        assertEquals("锦途春熙路酒店", detail.get("HotelName").getAsString());
        // AuditStatus 1 marks an order held for approval; the stay within the limit in
        // policyLimitsTheNightlyPriceOfEachCity stores 0.
        assertEquals(1, order.get("AuditStatus").getAsInt());
        // The chosen reason is stored with a trailing @.
        assertEquals("临近客户或会场@", detail.getAsJsonArray("violation").get(0).getAsJsonObject().get("ViolationReasons").getAsString());
        assertEquals("华东市场项目", detail.getAsJsonArray("passengerEntity").get(0).getAsJsonObject().get("Department").getAsString());
        // The stub server records an approval request addressed to approver 1001.
        assertEquals("1001", server.list("approvals").get(0).getAsJsonObject().get("ApproverId").getAsString());
    }
    /** The list as the search screen opens it: a private one-night stay in Chengdu from tomorrow. */
    static Intent search() {
        // Callers override single extras on this intent, since putExtra with the same key replaces
        // the value.
        return new Intent(app(), AllHotelActivity.class).putExtra("type", 1).putExtra("cityId", "2511")
                .putExtra("arriveTime", date(1)).putExtra("departTime", date(2));
    }

    AllHotelActivity list(Intent search) {
        // Starting the list straight from an intent skips the search screen; settle lets the first
        // page load before the caller reads it.
        AllHotelActivity all = start(search);
        settle();
        return all;
    }

    @Test
    public void listFiltersOnPriceStarsBrandAndFacility() {
        login("13800000001", "123456");
        // OneMoney and TwoMoney bound the price range; the two ranges here give separate sets of
        // hotels.
        assertEquals(list("悦居宽窄巷子酒店", "锦途成都东站酒店", "天府商务酒店", "锦江河畔酒店"),
                hotels(list(search().putExtra("OneMoney", 4).putExtra("TwoMoney", 9))));
        assertEquals(list("云庭天府广场酒店", "华府锦江宾馆"), hotels(list(search().putExtra("OneMoney", 12).putExtra("TwoMoney", 24))));
        // StarLevelStr lists several star levels comma-joined, and a hotel matching any of them
        // stays.
        assertEquals(list("蓉城青年客栈", "天府商务酒店", "锦江河畔酒店"), hotels(list(search().putExtra("StarLevelStr", "客栈/公寓,三星/舒适"))));
        // Brand and facility, each given as name+number, both apply: only a hotel with both
        // passes.
        assertEquals(list("锦途成都东站酒店"), hotels(list(search().putExtra("pinPai", "锦途+11").putExtra("sheShi", "接送服务+6"))));
    }

    @Test
    public void stayPriceCountsEveryNightAndRoom() {
        login("13800000001", "123456");
        // Arriving on day 2 and leaving on day 5 is three nights.
        AllHotelActivity all = list(search().putExtra("arriveTime", date(2)).putExtra("departTime", date(5)));
        HotelFillInOrderActivity fill = fillIn(all, "城市便捷天府广场店", "标准双床房", "标准双床房(无早)");
        click(fill, R.id.rl_hotel_room_num);
        tapText(popup(), "2间");
        // Two rooms for three nights at ¥209 a room a night: 2 × 3 × 209 = 1254.
        assertEquals("1254", text(fill, R.id.reservation_price));
        addGuests(fill, "王芳", "李娜");
        click(fill, R.id.reservation_next);
        open(PaymentActivity.class);
        assertEquals(1254, lastOrder().get("PayPrice").getAsDouble(), 0);
        // HowNight keeps the night count 3 that the total was multiplied by.
        assertEquals(3, lastOrder().getAsJsonObject("Detail").get("HowNight").getAsInt());
    }

    /** The hotels of the list marked as breaking the travel policy. */
    static List<String> overPolicy(AllHotelActivity all) {
        List<String> names = new ArrayList<>();
        for (Object h : ((BaseQuickAdapter) ((RecyclerView) all.findViewById(R.id.grog_recyclerview)).getAdapter()).getData()) {
            // Only hotels whose bean has the isIllegal flag set are collected, in list order.
            if (((AllHotelBean.HotelListBean) h).isIllegal()) {
                names.add(((AllHotelBean.HotelListBean) h).getHotelName());
            }
        }
        return names;
    }

    @Test
    public void policyLimitsTheNightlyPriceOfEachCity() {
        login("13800000001", "123456");
        // With type 0 the policy check is on; in this city four hotels break it.
        assertEquals(list("云庭天府广场酒店", "华府锦江宾馆", "锦途春熙路酒店", "悦居宽窄巷子酒店"), overPolicy(list(search().putExtra("type", 0))));
        // Another city id gives another limit and another set of flagged hotels.
        assertEquals(list("云庭王府井酒店"), overPolicy(list(search().putExtra("type", 0).putExtra("cityId", "2480"))));
        // 锦途成都东站酒店 is within the limit, so booking it needs no reason.
        HotelFillInOrderActivity fill = fillIn(list(search().putExtra("type", 0)), "锦途成都东站酒店", "高级大床房", "高级大床房(无早)");
        click(fill, R.id.rl_hotel_room_num);
        tapText(popup(), "2间");
        addGuests(fill, "王芳", "李娜");
        assertEquals(View.GONE, view(fill, R.id.ll_weigui).getVisibility());
        click(fill, R.id.reservation_next);
        open(PaymentActivity.class);
        // AuditStatus 0 means no approval is waiting, and the order goes straight to payment at 2
        // × 398 = 796.
        assertEquals(0, lastOrder().get("AuditStatus").getAsInt());
        assertEquals(796, lastOrder().get("PayPrice").getAsDouble(), 0);
    }
}
