/*
 * Books a seat on train G1 from its details screen and then drives the order screen through
 * travellers, seat class, insurance, invoice and travel-policy checks. Afterwards it compares the
 * order the server stored last with what the screen showed. book leaves the details screen in a
 * field, and the first test reuses it after checkout to reload the seat counts. paidFor must run
 * only once the app has moved on to payment, because it matches the payment screen's orderNumber
 * extra against the stored order.
 */
package com.zenrirel.tjgl.train;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.train.activity.TrainDetailsActivity;
import com.zenrirel.tjgl.mine.approvel.activity.IApprovelActivity;
import com.zenrirel.tjgl.mine.approvel.activity.TrainApprovelInfoActivity;
import com.zenrirel.tjgl.order.train_order.TrainBaoXianActivity;
import com.zenrirel.tjgl.order.train_order.TrainOrderActivity;
import com.zenrirel.tjgl.pay.PaymentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TrainOrderTest extends TrainTestBase {
    /**
     * Set by book and kept open after checkout so its seat list can be reloaded; it is null until
     * book runs.
     */
    TrainDetailsActivity details;

    /** Books the seat (its row on the seats screen) of G1 tomorrow, private or business. */
    TrainOrderActivity book(boolean business, int seat) {
        details = details(search(seek(), "北京", "上海", business), "G1");
        // Taps the Book button on the given seat row. The tests use row 0 for the seat that is
        // stored as 二等座.
        tapRow((RecyclerView) view(details, R.id.train_details_recyclerview), seat, R.id.item_train_details_Book);
        return open(TrainOrderActivity.class);
    }

    /** The order the server stored last, once the app has gone on to the payment screen. */
    JsonObject paidFor() {
        // Opens the payment screen first, so lastStarted is that screen's intent when its
        // orderNumber is compared.
        open(PaymentActivity.class);
        JsonObject order = lastOrder();
        assertEquals(lastStarted.getStringExtra("orderNumber"), order.get("OrderNumber").getAsString());
        return order;
    }

    @Test
    public void privateOrderWithInsuranceAndInvoice() {
        TrainOrderActivity order = book(false, 0);
        assertEquals("已选铁路意外险。", text(order, R.id.train_baoxian_text));
        click(order, R.id.train_order_next);
        // Tapping next before any traveller is added is refused with a toast.
        assertToast("您还没有添加乘客");
        addTravellers(order, "王芳", "李娜");
        // Two travellers at row 0 cost 1149.0. Switching to row 1 gives 1808.0, and switching back
        // gives 1149.0 again, so the price is recomputed from the current seat rather than added
        // up.
        assertEquals("1149.0", text(order, R.id.train_price));
        seat(order, 1);
        assertEquals("1808.0", text(order, R.id.train_price));
        seat(order, 0);
        assertEquals("1149.0", text(order, R.id.train_price));
        click(order, R.id.train_baoxian_intent);
        TrainBaoXianActivity insurance = open(TrainBaoXianActivity.class);
        tapRow((RecyclerView) view(insurance, R.id.tarin_xuanze_baoxian_re), 1, R.id.tarin_xuanze_baoxian_click);
        click(insurance, R.id.tarin_xuanze_baoxian_qr);
        // Hands the insurance screen's result back to the order screen, which updates the
        // insurance line and the price.
        returnResult(order, insurance);
        assertEquals("已选铁路意外险,退票保障险。", text(order, R.id.train_baoxian_text));
        // The second insurance adds 20.0 (1149.0 to 1169.0). The invoice switch then adds 10.0 (to
        // 1179.0) and fills in the mailing address.
        assertEquals("1169.0", text(order, R.id.train_price));
        click(order, R.id.train_switch);
        assertEquals("四川省 成都市 成华区 建设路1号", text(order, R.id.train_order_address));
        assertEquals("1179.0", text(order, R.id.train_price));
        click(order, R.id.train_order_next);

        JsonObject stored = paidFor();
        // A private order is stored with OrderAttribute 1; the business test below expects 2.
        assertEquals(1, stored.get("OrderAttribute").getAsInt());
        assertEquals(1179.0, stored.get("PayPrice").getAsDouble(), 0);
        JsonObject detail = stored.getAsJsonObject("Detail");
        assertEquals("G1 二等座 铁路意外险,退票保障险", detail.get("TrainCode").getAsString() + " "
                + detail.get("SeatType").getAsString() + " " + detail.get("InsuranceName").getAsString());
        // The passenger names are stored comma-joined, in the order they were added.
        assertEquals("王芳,李娜", stored.getAsJsonArray("OrderList").get(0).getAsJsonObject().get("Passengers").getAsString());
        // the two seats are taken: the seats screen, reloaded, shows two fewer
        click(details, R.id.train_timeThree_layout);
        // Moving the details screen one day forward and then back makes it load its seat list
        // again, so the count reflects the booking just made.
        click(details, R.id.train_timeOne_layout);
        assertEquals("98张", text(details, R.id.train_details_recyclerview, 0, R.id.item_train_details_number));
    }

    /**
     * Reads a view inside a row through the layout manager, so the row must be laid out.
     * findViewByPosition gives null for a row that is not, and the call then fails.
     */
    String text(TrainDetailsActivity details, int list, int row, int id) {
        RecyclerView rv = view(details, list);
        return ((android.widget.TextView) rv.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    @Test
    public void businessOrderUnderPolicy() {
        TrainOrderActivity order = book(true, 0);
        addTravellers(order, "王芳", "李娜");
        // While the booking is within policy, the violation block stays hidden.
        assertEquals(View.GONE, view(order, R.id.train_order_weigui).getVisibility());
        assertEquals("1149.0", text(order, R.id.train_price));
        // 一等座 breaks the policy: the reasons and the approver show; back to 二等座, they go
        seat(order, 1);
        // Row 1 breaks the seat-class rule for both travellers. The block then lists each
        // traveller as 违规, with the rule broken and a reason still to choose, and the department
        // and approver appear.
        assertEquals("违规原因|王芳|违规|李娜|违规|超出席别标准|请选择原因|", texts(view(order, R.id.train_order_weigui)));
        assertEquals("销售部", text(order, R.id.activity_train_department));
        assertEquals("张伟", text(order, R.id.title_approver_people));
        assertEquals("1808.0", text(order, R.id.train_price));
        seat(order, 0);
        assertEquals(View.GONE, view(order, R.id.train_order_weigui).getVisibility());
        // The trip purpose typed here is what the stored detail carries as
        // ExaminationAndApprovalContent.
        type(order, R.id.ed_tripPurpose, "拜访客户");
        click(order, R.id.train_order_next);

        JsonObject stored = paidFor();
        assertEquals(2, stored.get("OrderAttribute").getAsInt());
        // The within-policy business order is stored with AuditStatus 0.
        assertEquals(0, stored.get("AuditStatus").getAsInt());
        assertEquals(1149.0, stored.get("PayPrice").getAsDouble(), 0);
        assertEquals("拜访客户", stored.getAsJsonObject("Detail").get("ExaminationAndApprovalContent").getAsString());
    }

    @Test
    public void businessOrderOverThePolicyShowsItsBreachToTheApprover() {
        TrainOrderActivity order = book(true, 0);
        addTravellers(order, "李娜");
        seat(order, 1);
        // Tapping row 0's reason button opens a popup list, and its row 2 becomes the reason. The
        // approval screen later shows that reason as 陪同客户.
        tapRow((RecyclerView) view(order, R.id.item_train_order_explanation_re), 0, R.id.tv_reason_1);
        tapRow((RecyclerView) popup().findViewById(R.id.train_cost_RecyclerView), 2, R.id.item_district_layout);
        type(order, R.id.ed_tripPurpose, "陪同客户拜访");
        click(order, R.id.train_order_next);
        // Next opens a further popup. Its tv_audit_pay_2 choice sends the app to the approval list
        // instead of payment.
        click(popup().findViewById(R.id.tv_audit_pay_2));
        open(IApprovelActivity.class);

        // Opens the approval detail directly for the examine id the server stored with the order,
        // with where set to 1.
        TrainApprovelInfoActivity approval = start(new Intent(app(), TrainApprovelInfoActivity.class)
                .putExtra("examineId", lastOrder().get("ExamineId").getAsString()).putExtra("where", 1));
        RecyclerView detail = view(approval, R.id.activity_traininfo_RecyclerView);
        // In the approval detail, row 3 is the traveller with a visible violation marker and row 5
        // holds the broken rule and the chosen reason.
        assertEquals(View.VISIBLE, row(detail, 3).findViewById(R.id.item_traininfo_3_IsIllegal).getVisibility());
        assertEquals("李娜|一等座|违规|所在部门：|财务部|费用归属：|财务部|", texts(row(detail, 3)));
        assertEquals("超出席别标准|违规原因：陪同客户|", texts(row(detail, 5)));
        tap(detail, row(detail, 3).findViewById(R.id.item_traininfo_3_IsIllegal));
        // Tapping the marker opens a popup that names the broken rule and the seat classes the
        // traveller may book.
        assertEquals("违规原因|李娜|超出席别标准（可预订二等座,硬座,硬卧）|", texts(popup()));
    }
}
