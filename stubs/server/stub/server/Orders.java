/*
 * Stand-in backend, the orders every product shares: an order is stored in the list "orders" with its
 * number, booker, product (1 flight, 2 hotel, 6 train), trip type (1 private, 2 business), states,
 * price, its row for the order lists, its trip entries for Home and Journey, and the product's detail;
 * an order that needs approval gets a record in the list "approvals".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Orders {
    /** AuditStatus: no approval needed, waiting, approved, rejected. */
    static final int AUDIT_NONE = 0, AUDIT_WAITING = 1, AUDIT_APPROVED = 2, AUDIT_REJECTED = 3;
    /** UserStatus: waiting for payment, paid, cancelled. */
    static final int USER_UNPAID = 1, USER_PAID = 2, USER_CANCELLED = 3;
    /** PayStatus: unpaid, paid. */
    static final int PAY_UNPAID = 1, PAY_PAID = 2;

    /**
     * Stores a new order of the user and returns it.
     * row: the order-list row (ProductName, ProductDetails, OrderDate, Passengers);
     * trips: TripEntity-shaped entries (DepartDate yyyy-MM-dd, …) shown on Home and Journey;
     * detail: the product's fields the detail screen reads;
     * approverId: the approver's UserId when the order needs approval, else null.
     */
    public static JsonObject create(StubServer s, JsonObject user, int productType, int orderType, double payPrice,
                             JsonObject row, JsonArray trips, JsonObject detail, String approverId) {
        JsonObject order = new JsonObject();
        long number = Long.parseLong(s.nextNumber());
        order.addProperty("OrderNumber", number);
        order.addProperty("UserId", user.get("UserId").getAsString());
        order.addProperty("EnterpriseUserId", user.get("EnterpriseUserId").getAsString());
        order.addProperty("ProductType", productType);
        // The order lists and approvals read OrderType as the product; the trip type is OrderAttribute.
        order.addProperty("OrderType", productType);
        order.addProperty("OrderAttribute", orderType);
        order.addProperty("BookingTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        order.addProperty("PayPrice", payPrice);
        row.addProperty("OrderId", number);
        row.addProperty("PayPrice", payPrice);
        JsonArray rows = new JsonArray();
        rows.add(row);
        order.add("OrderList", rows);
        for (JsonElement t : trips) {
            t.getAsJsonObject().addProperty("OrderId", number);
            t.getAsJsonObject().addProperty("OrderType", productType);
        }
        order.add("Trip", trips);
        order.add("Detail", detail);
        if (approverId != null) {
            JsonObject approval = new JsonObject();
            String examineId = String.valueOf(s.list("approvals").size() + 1); // an int: the flight approval reads it so
            approval.addProperty("ExamineId", examineId);
            approval.addProperty("OrderNumber", number);
            approval.addProperty("ApproverId", approverId);
            approval.addProperty("SubmitterId", user.get("UserId").getAsString());
            approval.addProperty("ExamineStatus", 1);
            s.list("approvals").add(approval);
            order.addProperty("ExamineId", examineId);
            setState(order, AUDIT_WAITING, USER_UNPAID);
        } else {
            setState(order, AUDIT_NONE, USER_UNPAID);
        }
        s.list("orders").add(order);
        return order;
    }

    /** Sets the order's approval and user states and the texts the lists show. */
    static void setState(JsonObject order, int audit, int userStatus) {
        order.addProperty("AuditStatus", audit);
        order.addProperty("AuditStatusStr", new String[]{"", "待审批", "审批通过", "审批拒绝"}[audit]);
        order.addProperty("UserStatus", userStatus);
        String text = userStatus == USER_CANCELLED ? "已取消" : audit == AUDIT_WAITING ? "待审批"
                : audit == AUDIT_REJECTED ? "审批拒绝" : userStatus == USER_PAID ? "已支付" : "待支付";
        order.addProperty("UserStatusStr", text);
        order.addProperty("PayStatus", userStatus == USER_PAID ? PAY_PAID : PAY_UNPAID);
        for (JsonElement row : order.getAsJsonArray("OrderList")) {
            row.getAsJsonObject().addProperty("UserStatusStr", text);
        }
        for (JsonElement t : order.getAsJsonArray("Trip")) {
            t.getAsJsonObject().addProperty("OrderState", userStatus);
            t.getAsJsonObject().addProperty("PayStatus", order.get("PayStatus").getAsInt());
            t.getAsJsonObject().addProperty("UserStateStr", text);
        }
    }

    /** The order of that number, or null. */
    static JsonObject byNumber(StubServer s, String number) {
        return StubServer.find(s.list("orders"), "OrderNumber", number);
    }

    /** The order of that number when it belongs to the user's company, else refused. */
    static JsonObject ofCompany(StubServer s, JsonObject user, String number) throws StubServer.Refused {
        JsonObject order = number == null ? null : byNumber(s, number);
        if (order == null || !order.get("EnterpriseUserId").equals(user.get("EnterpriseUserId"))) {
            throw new StubServer.Refused("订单不存在");
        }
        return order;
    }

    /** The order's list fields (its detail and trips left out), as the order lists read them. */
    static JsonObject listView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("Detail");
        view.remove("Trip");
        return view;
    }

    /** The product's detail with the order-level fields (number, states, price, booking time) added. */
    static JsonObject detailView(JsonObject order) {
        JsonObject view = order.getAsJsonObject("Detail").deepCopy();
        for (String f : new String[]{"OrderNumber", "AuditStatus", "AuditStatusStr", "UserStatus",
                "UserStatusStr", "PayStatus", "PayPrice", "BookingTime", "OrderAttribute", "ExamineId"}) {
            if (order.has(f)) {
                view.add(f, order.get(f));
            }
        }
        return view;
    }
}
