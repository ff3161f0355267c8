/*
 * Drives the approval screens through the app against a stub server, logging in as the approver or
 * as a submitter and checking the rows, the detail screens and the decisions. Each test starts
 * from the seeded approvals. Tests that need more waiting rows call moreWaiting before the list is
 * opened. A decision is checked twice: on screen, and in the stored records read back through
 * approval and order, where ExamineStatus is 1 while waiting, 2 once approved and 3 once rejected.
 * size and ids read the adapter's data rather than the laid-out views, so rows off screen count
 * too.
 */
package com.zenrirel.tjgl.approval;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.mine.approvel.ApproveActivity;
import com.zenrirel.tjgl.mine.approvel.bean.ApprovelByMeBean;
import com.zenrirel.tjgl.mine.approvel.activity.AirApprovelInfoActivity;
import com.zenrirel.tjgl.mine.approvel.activity.ExpenseDetailActivity;
import com.zenrirel.tjgl.mine.approvel.activity.HotelApprovelInfoActivity;
import com.zenrirel.tjgl.mine.approvel.activity.IApprovelActivity;
import com.zenrirel.tjgl.mine.approvel.activity.TrainApprovelInfoActivity;

import org.junit.Test;

import stub.server.Orders;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Approvals, on the seed: 李娜 submitted a flight (ExamineId 1, for her and 王磊), a hotel (2) and a train (3)
 * order waiting for 张伟; 张伟's own hotel (4) was approved and his train (5) rejected; of his older
 * orders, a train (6) and a flight (8) wait, a hotel (7) was approved.
 */
public class ApprovalTest extends AppTestBase {

    /**
     * Delegates to loginAndOpen with the approvals tile id and the expected activity class, so
     * every test enters the screen the same way.
     */
    private ApproveActivity approvals(String phone, String password) {
        return loginAndOpen(phone, password, R.id.sl_approve, ApproveActivity.class);
    }

    /**
     * Counts the adapter's data items, not the child views, so a row scrolled out of sight still
     * counts; the cast expects the list to use a BaseQuickAdapter.
     */
    private static int size(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /**
     * Finds the stored approval whose ExamineId equals the given string in the server's approvals
     * list, so assertions see what the server kept and not what the screen shows.
     */
    private static JsonObject approval(String examineId) {
        return StubServer.find(server.list("approvals"), "ExamineId", examineId);
    }

    /** The ExamineIds of the list's rows, in order, joined by ",". */
    private static String ids(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            // The separator is added only once the builder holds text, so the first id has no
            // leading comma: rows 3, 2, 1 give "3,2,1", and an empty list gives an empty string.
            out.append(out.length() == 0 ? "" : ",").append(((ApprovelByMeBean) row).getExamineId());
        }
        return out.toString();
    }

    /**
     * Stores that many round trips that 李娜 submitted to 张伟 (ExamineIds 9 on, first in his list): the
     * flight of ExamineId 1 and back from 首都国际机场 T3 to 双流国际机场 T1.
     */
    private static void moreWaiting(int count) {
        // The seeded flight 2612100930011 is the template for every copy, and user 1002 is the one
        // passed to Orders.create as the submitter.
        JsonObject flight = order("2612100930011"), user = StubServer.find(server.list("users"), "UserId", "1002");
        for (int i = 0; i < count; i++) {
            // Each pass deep-copies Detail, so replacing Voyage changes neither the seeded flight
            // nor an earlier copy.
            JsonObject detail = flight.getAsJsonObject("Detail").deepCopy();
            detail.add("Voyage", StubServer.GSON.fromJson("{\"FlightNo\":\"CA4102\",\"DepartAirport\":\"首都国际机场\",\"DepartTerminal\":\"T3\","
                    + "\"ArriveAirport\":\"双流国际机场\",\"ArriveTerminal\":\"T1\"}", JsonObject.class));
            // The seeded first OrderList entry is copied twice: once as the leg passed to
            // Orders.create, and once appended afterwards, so each new order has two legs.
            JsonObject row = flight.getAsJsonArray("OrderList").get(0).getAsJsonObject();
            JsonObject order = Orders.create(server, user, 1, 2, 9760, row.deepCopy(), new JsonArray(), detail, "1001");
            order.getAsJsonArray("OrderList").add(row.deepCopy());
        }
    }

    /** Opens the row's detail from the list (where=1 from "由我审核"). */
    private <T extends Activity> T open(RecyclerView list, int position, Class<T> type) {
        // Every order type is opened by tapping the row's relativelayout_air_approvel view; next
        // then expects an activity of the given type to have been started.
        tap(list, row(list, position).findViewById(R.id.relativelayout_air_approvel));
        return next(type);
    }

    @Test
    public void listsApprovalsWaitingForMeAndHandledByMe() {
        // The approver sees 8 rows with no filter: the five waiting (1, 2, 3, 6, 8) and the three
        // decided (4, 5, 7), which the two filters then split.
        ApproveActivity approve = approvals("13800000001", "123456");
        RecyclerView list = view(approve, R.id.rl_approve_by_me);
        assertEquals(8, size(list));
        click(approve, R.id.tv_daishenhe_approvel);
        assertEquals(5, size(list));
        // Row 0 of the waiting filter is the train, ExamineId 3; the "|"-joined checks expect
        // those fields next to each other, in that order.
        String train = texts(row(list, 0));
        assertTrue(train, train.contains("火车") && train.contains("北京南 - 上海虹桥") && train.contains("李娜|违规|赵敏|")
                && train.contains("待审批") && train.contains("通过"));
        assertTrue(texts(row(list, 2)).contains("成都-北京"));
        click(approve, R.id.tv_yishenhe_approvel);
        assertEquals(3, size(list));
        assertTrue(texts(row(list, 0)).contains("已拒绝"));
        String hotel = texts(row(list, 1));
        assertTrue(hotel, hotel.contains("云庭天府广场酒店") && hotel.contains("已通过") && !hotel.contains("退回"));
        // pulling up for more finds no further page
        pull(view(approve, R.id.approvel_by_me_refreshLayout), true);
        assertToast("没有更多数据咯");
        assertEquals(3, size(list));
    }

    @Test
    public void approvesAndRejectsFromTheList() {
        // Seven copies bring the waiting approvals to 12. The first load shows ten, and pulling up
        // loads the other two.
        moreWaiting(7);
        ApproveActivity approve = approvals("13800000001", "123456");
        RecyclerView list = view(approve, R.id.rl_approve_by_me);
        click(approve, R.id.tv_daishenhe_approvel);
        pull(view(approve, R.id.approvel_by_me_refreshLayout), true);
        // Newest first: the copies 15 down to 9, then the seeded 3, 2, 1, then the older 8 and 6.
        assertEquals("15,14,13,12,11,10,9,3,2,1,8,6", ids(list));
        // reject the train, then think better of it: nothing changes
        tap(list, row(list, 7).findViewById(R.id.tv_no_approvel));
        // Row 7 is ExamineId 3, the train. tv_deny on this rejection popup backs out, so the
        // stored status below stays 1.
        assertEquals("您将否决该订单出行", text(popup(), R.id.tv_notice));
        click(popup().findViewById(R.id.tv_deny));
        assertEquals(1, approval("3").get("ExamineStatus").getAsInt());
        tap(list, row(list, 7).findViewById(R.id.tv_yes_approvel));
        assertEquals("您将同意该订单出行", text(popup(), R.id.tv_notice));
        click(popup().findViewById(R.id.tv_agree));
        assertToast("您已同意该行程");
        // Approving stores status 2 on the approval and moves the train order on to 待支付.
        assertEquals(2, approval("3").get("ExamineStatus").getAsInt());
        assertEquals("待支付", order("2612121120033").get("UserStatusStr").getAsString());
        // the first page again, without the train
        assertEquals("15,14,13,12,11,10,9,2,1,8", ids(list));
        pull(view(approve, R.id.approvel_by_me_refreshLayout), true);
        // Row 7 is now ExamineId 2, the hotel; on the rejection popup tv_agree confirms it. The
        // reload then shows ten rows reaching 6, because exactly ten approvals still wait.
        tap(list, row(list, 7).findViewById(R.id.tv_no_approvel));
        click(popup().findViewById(R.id.tv_agree));
        assertToast("您已否决该行程");
        assertEquals(3, approval("2").get("ExamineStatus").getAsInt());
        assertEquals("审批拒绝", order("2612111015022").get("UserStatusStr").getAsString());
        assertEquals("15,14,13,12,11,10,9,1,8,6", ids(list));
    }

    @Test
    public void listsTheApprovalsISubmitted() {
        // This account is the approver, so the tab bar is shown, and tab 1 holds the approvals it
        // submitted itself.
        ApproveActivity approve = approvals("13800000001", "123456");
        ((TabLayout) view(approve, R.id.tl_approve)).getTabAt(1).select();
        settle();
        RecyclerView list = view(approve, R.id.rl_i_approve);
        // The five are ExamineIds 4 to 8. Two still wait (6 and 8), and three are decided (4, 5
        // and 7), as the two filters show.
        assertEquals(5, size(list));
        String train = texts(row(list, 0));
        assertTrue(train, train.contains("北京南 - 南京南") && train.contains("已拒绝"));
        click(approve, R.id.tv_daishenhe);
        assertEquals(2, size(list));
        click(approve, R.id.tv_yishenhe);
        assertEquals(3, size(list));
        // the detail of an approval I submitted offers no decision
        tap(list, row(list, 1).findViewById(R.id.relativelayout_air_approvel));
        HotelApprovelInfoActivity hotel = next(HotelApprovelInfoActivity.class);
        assertTrue(texts(view(hotel, R.id.ry_order_detail)).contains("已通过"));
        assertEquals(View.GONE, view(hotel, R.id.ll_layout_button_approvel).getVisibility());
    }

    @Test
    public void flightApprovalDetailThenApprove() {
        // The copies put a two-leg flight at row 0 of the waiting list, which is what
        // ll_double_air belongs to.
        moreWaiting(7);
        ApproveActivity approve = approvals("13800000001", "123456");
        RecyclerView list = view(approve, R.id.rl_approve_by_me);
        click(approve, R.id.tv_daishenhe_approvel);
        // a round trip shows each leg's arrival airport with its own terminal
        tap(list, row(list, 0).findViewById(R.id.ll_double_air));
        View legs = row((RecyclerView) view(next(AirApprovelInfoActivity.class), R.id.ry_air_order_detail), 1);
        assertEquals("首都国际机场T3", text(legs, R.id.air_details_portOneTo));
        assertEquals("双流国际机场T1", text(legs, R.id.air_details_portOneTo2));
        // The list is still open under the detail; pulling up loads all twelve rows, so row 9 is
        // ExamineId 1, the seeded flight.
        pull(view(approve, R.id.approvel_by_me_refreshLayout), true);
        AirApprovelInfoActivity flight = open(list, 9, AirApprovelInfoActivity.class);
        // The launch intent of the flight detail is kept because opening the fee screen replaces
        // lastStarted, and it is put back before returnResult.
        Intent opened = lastStarted;
        RecyclerView detail = view(flight, R.id.ry_air_order_detail);
        String head = texts(row(detail, 0)), leg = texts(row(detail, 1));
        // ¥9760 is the seeded flight's price, the same figure moreWaiting passes for each copy.
        assertTrue(head, head.contains("待审批|订单号：|2612100930011|") && head.contains("¥9760"));
        assertTrue(leg, leg.contains("2027-01-11 | 中国国际航空 | CA4101") && leg.contains("双流国际机场 T2"));
        // 王磊 keeps to the policy: his tag opens nothing
        tap(detail, row(detail, 4).findViewById(R.id.tv_illegal_hotel_approvel));
        // A null latest popup shows the tap on a compliant traveller's tag opened no popup window
        // at all.
        assertNull(shadowOf(app()).getLatestPopupWindow());
        // Row 3 is the traveller who broke the policy, and the popup shows the reason she gave.
        tap(detail, row(detail, 3).findViewById(R.id.tv_illegal_hotel_approvel));
        assertTrue(texts(popup()).contains("客户临时要求提前到达"));
        tap(detail, row(detail, 0).findViewById(R.id.tv_feiyongmingxi));
        ExpenseDetailActivity fees = next(ExpenseDetailActivity.class);
        assertEquals("¥9760", text(fees, R.id.tv_total_price));
        assertTrue(texts(view(fees, R.id.rl_price_detail)).contains("票价"));
        // Approving closes the detail, stores status 2 on approval 1 and AuditStatus 2 on the
        // flight order.
        click(flight, R.id.air_agree);
        assertToast("您已同意该行程");
        assertTrue(flight.isFinishing());
        assertEquals(2, approval("1").get("ExamineStatus").getAsInt());
        assertEquals(2, order("2612100930011").get("AuditStatus").getAsInt());
        lastStarted = opened;
        // Handing the finished detail's result back makes the list reload its first ten rows, now
        // ending with 8 because 1 no longer waits.
        returnResult(approve, flight);
        // the first page again, without the flight
        assertEquals("15,14,13,12,11,10,9,3,2,8", ids(list));
    }

    @Test
    public void hotelApprovalDetailThenReject() {
        ApproveActivity approve = approvals("13800000001", "123456");
        RecyclerView list = view(approve, R.id.rl_approve_by_me);
        // an approval already handled offers no decision
        click(approve, R.id.tv_yishenhe_approvel);
        // Row 1 of the decided filter is an approved hotel, opened to check that the decision
        // buttons stay hidden.
        HotelApprovelInfoActivity handled = open(list, 1, HotelApprovelInfoActivity.class);
        assertEquals(View.GONE, view(handled, R.id.ll_layout_button_approvel).getVisibility());
        click(approve, R.id.tv_daishenhe_approvel);
        // Without copies the waiting order is 3, 2, 1, 8, 6, so row 1 is ExamineId 2, the hotel,
        // and its buttons show.
        HotelApprovelInfoActivity hotel = open(list, 1, HotelApprovelInfoActivity.class);
        assertEquals(View.VISIBLE, view(hotel, R.id.ll_layout_button_approvel).getVisibility());
        RecyclerView detail = view(hotel, R.id.ry_order_detail);
        String room = texts(row(detail, 1));
        // 1间2晚 agrees with the dates: checking in on 2027-01-12 and leaving on 2027-01-14 is two
        // nights.
        assertTrue(room, room.contains("云庭天府广场酒店") && room.contains("1间2晚") && room.contains("入住：2027-01-12离店：2027-01-14"));
        // the headings of the travellers and of the violations
        assertEquals("旅客信息|", texts(row(detail, 2)));
        assertEquals("违规原因|", texts(row(detail, 4)));
        tap(detail, row(detail, 3).findViewById(R.id.tv_illegal_hotel_approvel));
        assertTrue(texts(popup()).contains("协议酒店已满房"));
        tap(detail, row(detail, 0).findViewById(R.id.tv_feiyongmingxi));
        ExpenseDetailActivity fees = next(ExpenseDetailActivity.class);
        assertEquals("¥1736", text(fees, R.id.tv_total_price));
        // Rejecting from the detail has the same effect as rejecting from the list: status 3, and
        // the order moves to 审批拒绝.
        click(hotel, R.id.tv_hotel_deny_approvel);
        assertToast("您已否决该行程");
        assertEquals(3, approval("2").get("ExamineStatus").getAsInt());
        assertEquals("审批拒绝", order("2612111015022").get("UserStatusStr").getAsString());
    }

    @Test
    public void trainApprovalDetailThenApprove() {
        ApproveActivity approve = approvals("13800000001", "123456");
        RecyclerView list = view(approve, R.id.rl_approve_by_me);
        click(approve, R.id.tv_daishenhe_approvel);
        // Row 0 of the waiting list is ExamineId 3, the train order 2612121120033.
        TrainApprovelInfoActivity train = open(list, 0, TrainApprovelInfoActivity.class);
        RecyclerView detail = view(train, R.id.activity_traininfo_RecyclerView);
        String head = texts(row(detail, 0));
        assertTrue(head, head.contains("2612121120033") && head.contains("待审批") && head.contains("1768.0"));
        assertTrue(texts(row(detail, 1)).contains("北京南"));
        // 赵敏 keeps to the policy: no violation tag
        assertEquals(View.GONE, row(detail, 4).findViewById(R.id.item_traininfo_3_IsIllegal).getVisibility());
        tap(detail, row(detail, 3).findViewById(R.id.item_traininfo_3_IsIllegal));
        assertTrue(texts(popup()).contains("二等座已售完"));
        tap(detail, row(detail, 0).findViewById(R.id.item_traininfo_1_feiyongmingxi_tv));
        ExpenseDetailActivity fees = next(ExpenseDetailActivity.class);
        assertEquals("¥1768.0", text(fees, R.id.tv_total_price));
        // The fee line is the per-seat fare times two travellers: 883.0 × 2 = 1768.0, the total
        // shown above.
        assertTrue(texts(view(fees, R.id.rl_price_detail)).contains("¥883.0x2(人)"));
        click(train, R.id.air_agree);
        assertToast("您已同意该行程");
        assertEquals(2, approval("3").get("ExamineStatus").getAsInt());
        assertEquals("待支付", order("2612121120033").get("UserStatusStr").getAsString());
    }

    @Test
    public void submittedForApprovalScreenClosesTheBookingFlow() {
        MainActivity main = login("13800000001", "123456");
        // opened without a payment, the back key closes this screen alone
        main.startActivity(new Intent(main, IApprovelActivity.class));
        IApprovelActivity alone = next(IApprovelActivity.class);
        // A key-down then a key-up make a full press; standard Activity handling acts on back only
        // on the release.
        alone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        alone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(alone.isFinishing());
        assertFalse(main.isFinishing());
        click(main, R.id.air);
        AirSeekActivity seek = next(AirSeekActivity.class);
        // where a business flight order submitted for approval ends
        seek.startActivity(new Intent(seek, IApprovelActivity.class).putExtra("where", 1).putExtra("payFlag", true));
        IApprovelActivity submitted = next(IApprovelActivity.class);
        assertEquals("由我发起的审核", text(submitted, R.id.toolbar_title));
        // These are the approver's own five submissions, the same rows as the submitted tab of the
        // approvals screen.
        assertEquals(5, size((RecyclerView) view(submitted, R.id.rl_i_approve)));
        submitted.onBackPressed();
        // Back finishes this screen and AirSeekActivity but leaves MainActivity open. The plain
        // launch above finished only itself.
        assertTrue(submitted.isFinishing() && seek.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSubmitterSeesOnlyHerOwnApprovalsAndCannotDecide() {
        // This account only submits, so the tab bar is hidden and the single list is titled
        // 由我发起的审批.
        ApproveActivity approve = approvals("13800000002", "654321");
        assertEquals(View.GONE, view(approve, R.id.tl_approve).getVisibility());
        assertEquals("由我发起的审批", text(approve, R.id.toolbar_title));
        RecyclerView list = view(approve, R.id.rl_i_approve);
        // Her three submissions are ExamineIds 3, 2, 1 newest first, so row 2 is the flight,
        // ExamineId 1.
        assertEquals(3, size(list));
        tap(list, row(list, 2).findViewById(R.id.relativelayout_air_approvel));
        AirApprovelInfoActivity flight = next(AirApprovelInfoActivity.class);
        assertEquals(View.GONE, view(flight, R.id.ll_button_layout).getVisibility());
        // the server refuses a decision from anyone but the approver
        click(flight, R.id.air_agree);
        // The status still being 1, and the screen staying open, show the decision was not
        // applied.
        assertEquals(1, approval("1").get("ExamineStatus").getAsInt());
        assertFalse(flight.isFinishing());
    }
}
