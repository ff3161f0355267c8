/*
 * Takes orders from the awaiting-payment list into PaymentActivity through pay, then checks what
 * the payment screen shows and what each way of paying does. Wallet payments settle on the server
 * at once, checked through the stored order status and the balance that wallet reads. An Alipay
 * attempt ends on PayFailActivity with the order still unpaid. WeChat Pay only records the order
 * in the wxpayMsg preferences; the result screen opens once WXPayEntryActivity is started with a
 * PayResp, as weChatAnswers does. The result screens link back to the order detail and to home.
 */
package com.zenrirel.tjgl.order;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.zenrirel.tjgl.order.allorder.fragment.WaitingPayFragment;
import com.zenrirel.tjgl.pay.PayFailActivity;
import com.zenrirel.tjgl.pay.PaySuccessActivity;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying an order from 待支付 (wallet, Alipay, WeChat) and the result screens. */
@Config(qualifiers = "w400dp-h1600dp")
public class PaymentTest extends OrderTestBase {

    private RecyclerView unpaid() {
        // Logs in, opens Mine's tv_pay entry and returns the list of the WaitingPayFragment tab.
        return list(tab(openOrders(R.id.tv_pay), WaitingPayFragment.class).getView());
    }

    /** Opens the payment of that order from the list. */
    private PaymentActivity pay(RecyclerView list, long number) {
        tapRow(list, at(list, number), R.id.bt_exchange);
        PaymentActivity payment = open(PaymentActivity.class);
        // Checking the orderNumber extra confirms that the row of the wanted order was tapped.
        assertEquals(String.valueOf(number), lastStarted.getStringExtra("orderNumber"));
        return payment;
    }

    private static double wallet() {
        // The balance of the first stored wallet, which the wallet payment below draws from.
        return server.list("wallets").get(0).getAsJsonObject().get("SureBalanceMoney").getAsDouble();
    }

    @Test
    public void paymentShowsWhatIsPaidForWithTheCompanyAndPersonalParts() {
        RecyclerView list = unpaid();
        PaymentActivity hotel = pay(list, 2503040001L);
        assertEquals("支付宝", text(hotel, R.id.tv_pay_text));
        assertEquals("¥916.0", text(hotel, R.id.tv_pay_money));
        // The hotel order defaults to Alipay and splits 916 into 716 paid by the company and 200
        // paid personally.
        assertEquals("¥716.0", text(hotel, R.id.tv_pay_company));
        assertEquals("¥200.0", text(hotel, R.id.tv_pay_myself));
        assertShows(screen(hotel), "锦途春熙路酒店", "高级大床房(无早)", "2025-03-20入住", "2晚1间", "入住人", "张伟");

        PaymentActivity flight = pay(list, 2503010001L);
        assertEquals("我的钱包", text(flight, R.id.tv_pay_text));
        assertEquals("¥1310.0", text(flight, R.id.tv_pay_money));
        // The flight order defaults to the wallet, and its ll_buchazhifu row is hidden.
        assertEquals(View.GONE, view(flight, R.id.ll_buchazhifu).getVisibility());
        assertShows(screen(flight), "成都(双流国际机场 T2)--北京(首都国际机场 T3)", "2025-03-10经济舱", "1200", "乘机人", "身份证110101198501011234");
        // ll_order_detail toggles the passenger section: the first click hides it, the second
        // shows it again.
        click(flight, R.id.ll_order_detail);
        assertFalse(screen(flight).contains("乘机人"));
        click(flight, R.id.ll_order_detail);
        assertTrue(screen(flight).contains("乘机人"));
    }

    @Test
    public void walletSettlesTheOrderAndRefusesWhenShort() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.air);
        // The flight search is opened first and kept, so the end of the test can check that
        // leaving the payment result closes it; Mine is then reached in the same MainActivity.
        AirSeekActivity seek = next(AirSeekActivity.class);
        click(main, R.id.llSettings);
        click(main, R.id.tv_pay);
        PaymentActivity payment = pay(list(tab(open(MyOrderActivity.class), WaitingPayFragment.class).getView()), 2503010001L);
        // After one click on cb_alipay no way of paying counts as chosen, so paying is refused
        // with a toast; the second click below restores the wallet choice.
        click(payment, R.id.cb_alipay);
        click(payment, R.id.bt_go_pay);
        assertToast("您还没有选择支付方式，请先确认支付方式");

        click(payment, R.id.cb_alipay);
        // A balance of 1000 is below the 1310 due, so the payment is refused and neither the order
        // status nor the balance changes.
        server.list("wallets").get(0).getAsJsonObject().addProperty("SureBalanceMoney", 1000);
        click(payment, R.id.bt_go_pay);
        assertToast("钱包余额不足");
        assertEquals(1, order("2503010001").get("UserStatus").getAsInt());
        assertEquals(1000, wallet(), 0);

        // With 86500 the payment goes through: the order becomes paid (2) and the balance drops by
        // exactly 1310, to 85190.
        server.list("wallets").get(0).getAsJsonObject().addProperty("SureBalanceMoney", 86500);
        click(payment, R.id.bt_go_pay);
        assertToast("钱包支付成功");
        PaySuccessActivity success = open(PaySuccessActivity.class);
        assertEquals(1310, lastStarted.getDoubleExtra("payPrice", 0), 0);
        assertEquals(2, order("2503010001").get("UserStatus").getAsInt());
        assertEquals(86500 - 1310, wallet(), 0);
        assertEquals("¥1310.0", text(success, R.id.pay_success_price));
        assertEquals("我的钱包", text(success, R.id.pay_way));
        // The whole amount came from the wallet, so the personal part shows 0.
        assertEquals("¥0.0", text(success, R.id.tv_personal_pay));
        // The intent that opened the success screen, reused below to start a fresh
        // PaySuccessActivity with the same extras.
        Intent paid = lastStarted;

        click(success, R.id.look_order);
        AirOrderInfoActivity detail = open(AirOrderInfoActivity.class);
        assertEquals(2503010001L, lastStarted.getLongExtra("OrderNumber", 0));
        // The paid flight order's detail shows it paid, with its ticket being issued.
        assertShows(screen(detail), "已支付", "订单已支付，正在为您出票");
        // back from the result of a flight payment closes the flight booking screens
        start(new Intent(app(), PaySuccessActivity.class).putExtras(paid)).onBackPressed();
        assertTrue(seek.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void alipayRunsAndAnswersUnpaid() {
        PaymentActivity payment = pay(unpaid(), 2503020001L);
        // The default Alipay way is used as it is; the failure screen carries the number as a long
        // and the price 1576 as a double, and the order stays unpaid (1).
        assertEquals("¥1576.0", text(payment, R.id.tv_pay_money));
        click(payment, R.id.bt_go_pay);
        PayFailActivity fail = open(PayFailActivity.class);
        assertEquals(2503020001L, lastStarted.getLongExtra("orderNumber", 0));
        assertEquals(1576, lastStarted.getDoubleExtra("payPrice", 0), 0);
        assertEquals(1, order("2503020001").get("UserStatus").getAsInt());

        click(fail, R.id.look_order);
        HotelOrderDetailActivity detail = open(HotelOrderDetailActivity.class);
        assertEquals(2503020001L, lastStarted.getLongExtra("OrderNumber", 0));
        assertShows(screen(detail), "云庭天府广场酒店", "待支付");
        // A second failure screen with the same extras checks the back-home link, which opens
        // MainActivity.
        Activity again = start(new Intent(app(), PayFailActivity.class).putExtras(lastStarted));
        click(again, R.id.back_home);
        open(MainActivity.class);
    }

    /** Starts WXPayEntryActivity as WeChat does when a payment ends: its channel, with the PayResp. */
    private void weChatAnswers(int errCode) {
        // Builds what the WeChat SDK channel carries: the app's package and WXPayEntryActivity as
        // the target, the PayResp written into the bundle by toBundle, and the token key entry;
        // MMessageActV2.send then starts the activity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app(), args);
        open(WXPayEntryActivity.class);
    }

    @Test
    public void weChatPayIsHandedToWeChatAndItsAnswerOpensTheResultScreen() {
        // A fractional price shows that the result screen prints 1576.5 as it is.
        order("2503020001").addProperty("PayPrice", 1576.5);
        PaymentActivity payment = pay(unpaid(), 2503020001L);
        click(payment, R.id.cb_wxpay);
        // Choosing WeChat unticks Alipay, so only one way of paying stays chosen.
        assertFalse(((CheckBox) view(payment, R.id.cb_alipay)).isChecked());
        click(payment, R.id.bt_go_pay);
        // Paying with WeChat stores the order number and where 1 in the wxpayMsg preferences, and
        // leaves the order unpaid until WeChat answers.
        SharedPreferences sent = app().getSharedPreferences("wxpayMsg", 0);
        assertEquals(2503020001L, sent.getLong("OrderNumber", 0));
        assertEquals(1, sent.getInt("where", -1));
        assertEquals(1, order("2503020001").get("UserStatus").getAsInt());

        // An ERR_COMM answer leads to the failure screen for the same order.
        weChatAnswers(PayResp.ErrCode.ERR_COMM);
        open(PayFailActivity.class);
        assertEquals(2503020001L, lastStarted.getLongExtra("orderNumber", 0));
        // ERR_OK leads to the success screen with that number and where 1, and the whole 1576.5
        // shown as paid personally.
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        PaySuccessActivity success = open(PaySuccessActivity.class);
        assertEquals(2503020001L, lastStarted.getLongExtra("orderNumber", 0));
        assertEquals(1, lastStarted.getIntExtra("where", -1));
        assertEquals("¥1576.5", text(success, R.id.pay_success_price));
        assertEquals("个人支付", text(success, R.id.pay_way));
        assertEquals("¥1576.5", text(success, R.id.tv_personal_pay));
    }
}
