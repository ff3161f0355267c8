/*
 * Exercises the car screens against the stub server. It covers the map flow from pickup and
 * destination search to calling, following and cancelling a car, the saved home and company
 * addresses, and the older place-search and call screens. The map receives a fixed device location
 * near 北京站 through a LocationSource installed before the activity starts. Orders the app sends are
 * read back from the server's carOrders list. later moves an order's stored times into the past
 * and then lets five seconds pass, so the app's polling sees the driver answer, arrive and finish.
 */
package com.zenrirel.tjgl.car;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.amap.api.maps.LocationSource;
import com.google.gson.JsonObject;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.car.CancelPayActivity;
import com.zenrirel.tjgl.home.seek.car.CancelReasonActivity;
import com.zenrirel.tjgl.home.seek.car.CarMapActivity;
import com.zenrirel.tjgl.home.seek.car.GoSearchLocationActivity;
import com.zenrirel.tjgl.home.seek.car.SelectAddressActivity;
import com.zenrirel.tjgl.home.seek.car.ToSearchLocationActivity;
import com.zenrirel.tjgl.home.seek.useCar.activity.CallCarActivity;
import com.zenrirel.tjgl.home.seek.useCar.activity.ChangeCarPersonActivity;
import com.zenrirel.tjgl.home.seek.useCar.activity.PlaceSeekActivity;
import com.zenrirel.tjgl.home.seek.useCar.bean.PlaceDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tang.com.maplibrary.bean.AddressBean;
import tang.com.maplibrary.ui.view.map.CarMapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hailing a car on the map, the pickup and destination searches, the saved addresses, cancelling, the older car screens. */
public class CarTest extends AppTestBase {

    /** The device's fix near 北京站, with the city the map vendor's location names. */
    static Location fix() {
        // GPS_PROVIDER only names the fix's provider. The City extra carries the city as the map
        // vendor's location reports it, which the pickup search shows as 北京市.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9030);
        fix.setLongitude(116.4270);
        Bundle extras = new Bundle();
        extras.putString("City", "北京市");
        fix.setExtras(extras);
        return fix;
    }

    /** Opens the car map as the host does, the device's location at hand before the map turns it on. */
    CarMapActivity startMap() {
        login("13800000001", "123456");
        // The activity is only created here, because the location source has to be set after the
        // map view exists and before the rest of the lifecycle runs.
        ActivityController<CarMapActivity> c = Robolectric.buildActivity(CarMapActivity.class, new Intent(app(), CarMapActivity.class)).create();
        ((CarMapView) c.get().findViewById(R.id.activity_CarMapView)).getMap().setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                // activate answers at once with the fixed location, so the map has a position as
                // soon as it turns location on; deactivate has nothing to release.
                listener.onLocationChanged(fix());
            }

            @Override
            public void deactivate() {
            }
        });
        // The rest of the lifecycle runs in launch order (start, postCreate, resume, visible),
        // then settle is called before the activity is returned.
        c.start().postCreate(null).resume().visible();
        settle();
        return c.get();
    }

    RecyclerView list(Activity activity) {
        return view(activity, R.id.search_result_RecyclerView);
    }

    /** From the map: the start from the history of the pickup search, the destination by the text typed. */
    void route(CarMapActivity map, String destination) {
        // The pickup is chosen and returned to the map first, because the destination search
        // refuses to open without a pickup, as the first test shows.
        click(map, R.id.goLocation_layout);
        GoSearchLocationActivity go = next(GoSearchLocationActivity.class);
        tap(list(go), item(list(go), 3));
        returnResult(map, go);
        click(map, R.id.toLocation_layout);
        ToSearchLocationActivity to = next(ToSearchLocationActivity.class);
        type(to, R.id.search_EditText, destination);
        tap(list(to), item(list(to), 0));
        returnResult(map, to);
    }

    JsonObject order(int i) {
        // Orders are indexed in creation order, so 0 is the first car called in a test and 1 the
        // second.
        return server.list("carOrders").get(i).getAsJsonObject();
    }

    /** Moves the order's times back, as if that much time had passed, and lets the app poll it. */
    void later(JsonObject order, long seconds) {
        // CreateTime and Departure are epoch milliseconds moved back by the same amount, so the
        // gap between them is kept: seconds = 11 moves each 11 000 ms earlier.
        order.addProperty("CreateTime", order.get("CreateTime").getAsLong() - seconds * 1000);
        order.addProperty("Departure", order.get("Departure").getAsLong() - seconds * 1000);
        // The five-second pass gives the app's polling a chance to fetch the changed order.
        pass(5000);
    }

    void assertDials(String phone) {
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialler with the number filled in, without placing
        // the call.
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void hailBookedCarAndFollowIt() {
        CarMapActivity map = startMap();
        click(map, R.id.toLocation_layout);
        assertToast("请先选择上车地点");
        // The orderTV click and a 300 ms pass come before the booking time can be picked.
        click(map, R.id.orderTV);
        pass(300);
        click(map, R.id.orderTime_layout);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's first NumberPicker is set to 2. The resulting time is read back from the
        // screen rather than computed, and must equal the DepartureTime sent.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2);
        click(withText(picker.getWindow().getDecorView(), "确定"));
        String time = text(map, R.id.orderTimeTV);
        route(map, "国贸");
        assertTrue(screen(map), screen(map).contains("约￥17.7"));
        click(map, R.id.call_car_ModelsTV);
        RecyclerView types = popup().findViewById(R.id.RecyclerView);
        click(item(types, 1));
        // Choosing item 1 of the car types picks 专车 and raises the estimate from ￥17.7 to ￥26.2.
        assertTrue(screen(map), screen(map).contains("专车|乘车人|约￥26.2"));
        click(map, R.id.call_car_Button);
        JsonObject order = order(0);
        assertEquals("100", order.get("RequireLevel").getAsString());
        assertEquals("1", order.get("ServiceType").getAsString());
        assertEquals(time, order.get("DepartureTime").getAsString());
        assertEquals("国贸地铁站", order.get("EndName").getAsString());
        assertTrue(screen(map), screen(map).contains("正在为您呼叫车辆，请稍候"));
        // A shift of 0 only polls: the car is still being called. After 11 seconds the driver
        // shows, so the answer comes in between.
        later(order, 0);
        assertTrue(screen(map), screen(map).contains("正在为您呼叫车辆，请稍候"));
        later(order, 11);
        assertTrue(screen(map), screen(map).contains("王师傅|5分|京A12345|黑色·大众帕萨特|联系司机|取消用车"));
        click(map, R.id.phoneLayout);
        assertDials("13900000001");
        // the driver is at the start by the booked time: the trip, then its end with the fare
        later(order, (order.get("Departure").getAsLong() - System.currentTimeMillis()) / 1000 + 1);
        assertTrue(screen(map), screen(map).contains("王师傅|5分|京A12345|黑色·大众帕萨特|联系司机|定位|"));
        // Moving back by the order's Trip, also in milliseconds, brings the ride to its end, and
        // the fare ￥26 shows.
        later(order, order.get("Trip").getAsLong() / 1000);
        assertTrue(screen(map), screen(map).contains("王师傅|5分|京A12345|黑色·大众帕萨特|联系司机|车费|￥26|费用明细|支付|"));
    }

    @Test
    public void cancelFreeThenWithFeeAndGiveReason() {
        CarMapActivity map = startMap();
        route(map, "国贸");
        click(map, R.id.call_car_Button);
        // Cancelled before any driver answered, the order costs 0. The reason screen then opens.
        click(map, R.id.cancel_call_car_Button);
        assertEquals(0, order(0).get("CancelCost").getAsInt());
        CancelReasonActivity reason = next(CancelReasonActivity.class);
        RecyclerView reasons = view(reason, R.id.RecyclerView);
        // Row 3 picks a listed reason and row 5 takes a remark; the button in row 6 sends both and
        // closes the screen.
        click(item(reasons, 3).findViewById(R.id.cancel_1_tv));
        type(item(reasons, 5).<EditText>findViewById(R.id.item_cancel_2_EditText), "改乘地铁");
        click(item(reasons, 6).findViewById(R.id.item_cancel_3_tv));
        assertEquals("等待时间太长", order(0).get("CancelReason").getAsString());
        assertEquals("改乘地铁", order(0).get("CancelRemark").getAsString());
        assertTrue(reason.isFinishing());

        // past the free minute after the driver answered: a fee, paid only when the user agrees
        route(map, "天安门");
        click(map, R.id.call_car_Button);
        // 90 seconds: 10 for the driver to answer and 80 more, past the free minute after
        // answering.
        later(order(1), 10 + 80);
        click(map, R.id.Button);
        CancelPayActivity pay = next(CancelPayActivity.class);
        assertEquals("取消并支付5.0元", text(pay, R.id.okCancelTV));
        // Declining on the pay screen leaves the order as it was, so no Cancelled field is stored.
        click(pay, R.id.noCancelTV);
        returnResult(map, pay);
        assertFalse(order(1).has("Cancelled"));
        click(map, R.id.Button);
        pay = next(CancelPayActivity.class);
        // Agreeing stores CancelCost 5, and the map then asks for the ￥5.0 fee.
        click(pay, R.id.okCancelTV);
        returnResult(map, pay);
        assertEquals(5, order(1).get("CancelCost").getAsInt());
        assertTrue(screen(map), screen(map).contains("王师傅|5分|京A12345|黑色·大众帕萨特|联系司机|行程已结束，请支付车费|车费|￥5.0|"));
        click(map, R.id.phoneLayout);
        assertDials("13900000001");
    }

    @Test
    public void pickupFromSavedPlacesAndSuggestions() {
        login("13800000001", "123456");
        // The fix supplies the city and the nearby place, so this screen is tested without opening
        // the map.
        GoSearchLocationActivity go = start(GoSearchLocationActivity.getIntent(app(), fix(), null));
        settle();
        // The back button, the title, the city, the empty home slot, the saved company, and then
        // the nearby place 北京站.
        assertEquals("返回|出发地点|北京市|家|点击新增家庭地址|公司|国贸地铁站|修改|北京站|毛家湾胡同甲13号|", screen(go));
        type(go, R.id.search_EditText, "外滩");
        assertEquals(0, list(go).getAdapter().getItemCount());
        type(go, R.id.search_EditText, "门");
        // The text list starts after the typed 门: item 0 is 建国门地铁站 and item 1 is 天安门广场, the one
        // picked next.
        assertTrue(screen(go), screen(go).endsWith("|门|建国门地铁站|建国门内大街|天安门广场|东长安街|国贸地铁站|建国门外大街|"));
        tap(list(go), item(list(go), 1));
        // The pick comes back as an AddressBean under "data" in the result intent, carrying the
        // suggestion's name and coordinates.
        AddressBean picked = shadowOf(go).getResultIntent().getParcelableExtra("data");
        assertEquals("天安门广场", picked.getName());
        assertEquals(39.90374, picked.getLatLonPoint().getLatitude(), 1e-6);
    }

    @Test
    public void saveHomeAndEditCompany() {
        login("13800000001", "123456");
        GoSearchLocationActivity go = start(GoSearchLocationActivity.getIntent(app(), fix(), null));
        settle();
        // Item 0 is the empty home slot, which opens the address picker titled 新增家庭地址.
        tap(list(go), item(list(go), 0));
        SelectAddressActivity select = next(SelectAddressActivity.class);
        assertTrue(screen(select), screen(select).contains("新增家庭地址"));
        type(select, R.id.search_EditText, "上海");
        assertEquals(0, list(select).getAdapter().getItemCount());
        type(select, R.id.search_EditText, "王府井");
        tap(list(select), item(list(select), 0));
        returnResult(go, select);
        // Once saved, home gets its own 修改 link, like company.
        assertTrue(screen(go), screen(go).contains("家|王府井百货大楼|修改|公司|国贸地铁站|修改|"));

        // xiugai on item 1 edits the company address, so the picker is titled 修改公司地址 instead.
        click(item(list(go), 1).findViewById(R.id.xiugai));
        select = next(SelectAddressActivity.class);
        assertTrue(screen(select), screen(select).contains("修改公司地址"));
        type(select, R.id.search_EditText, "建国门");
        tap(list(select), item(list(select), 0));
        returnResult(go, select);
        assertTrue(screen(go), screen(go).contains("家|王府井百货大楼|修改|公司|建国门地铁站|修改|"));
    }

    /**
     * Each call opens a fresh PlaceSeekActivity, picks its first result, and reads the
     * PlaceDataBean set as the result under choosePlace.
     */
    PlaceDataBean seekPlace(String text) {
        PlaceSeekActivity seek = start(new Intent(app(), PlaceSeekActivity.class));
        type(seek, R.id.ed_where_you_go, text);
        RecyclerView places = view(seek, R.id.rl_places);
        tap(places, item(places, 0));
        return (PlaceDataBean) shadowOf(seek).getResultIntent().getSerializableExtra("choosePlace");
    }

    @Test
    public void olderScreensPlaceSearchAndCarType() {
        login("13800000001", "123456");
        PlaceSeekActivity seek = start(new Intent(app(), PlaceSeekActivity.class));
        type(seek, R.id.ed_where_you_go, "国贸");
        // 国贸 finds nothing on this older search, unlike 天府 and 巷子 below.
        assertEquals(0, this.<RecyclerView>view(seek, R.id.rl_places).getAdapter().getItemCount());
        PlaceDataBean from = seekPlace("天府");
        PlaceDataBean to = seekPlace("巷子");
        assertEquals("天府广场地铁站", from.getDisplayname());
        assertEquals("宽窄巷子", to.getDisplayname());

        CallCarActivity car = start(new Intent(app(), CallCarActivity.class).putExtra("sPlaceDataBean", from).putExtra("ePlaceDataBean", to).putExtra("type", 1));
        settle();
        assertEquals("立即用车（因私）", text(car, R.id.tv_use_car_now));
        click(car, R.id.ll_car_type);
        RecyclerView types = popup().findViewById(R.id.car_type_recycle);
        // Item 1 of the popup's car types is 专车, which the order below sends as RequireLevel 100.
        tap(types, item(types, 1));
        assertEquals("专车", text(car, R.id.tv_car_type_1));
        click(car, R.id.ll_change_person);
        next(ChangeCarPersonActivity.class);
        click(car, R.id.tv_use_car_now);
        assertEquals("等待接驾", text(car, R.id.tv_car_sure));
        JsonObject order = order(0);
        assertEquals("天府广场地铁站", order.get("StartName").getAsString());
        assertEquals("宽窄巷子", order.get("EndName").getAsString());
        assertEquals("100", order.get("RequireLevel").getAsString());
        // The estimate is sent as the string 19.7 together with the two chosen places.
        assertEquals("19.7", order.get("EstimatedPrice").getAsString());

        click(car, R.id.rl_cancel_car);
        // Confirming on the cancel popup marks the stored order Cancelled and turns the button
        // back to 确认用车.
        click(popup().findViewById(R.id.tv_cancel_call_car));
        assertTrue(order.has("Cancelled"));
        assertEquals("确认用车", text(car, R.id.tv_car_sure));
    }
}
