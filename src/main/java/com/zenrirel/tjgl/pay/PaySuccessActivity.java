/*
 * Shows the screen after an order is paid and routes the user onward. initView reads the order
 * number, the total, the company and personal amounts and a 'where' source code from the launching
 * Intent, and finds the views. initData fills the price, payment-method and personal-amount texts.
 * The listener setup in onCreate depends on initView having already found both buttons. The field
 * 'where' is shared by both routes out: it picks which order-detail screen the look-order button
 * opens and which booking screens the back key closes.
 */
package com.zenrirel.tjgl.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AirDetailsActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AllAirActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.AllHotelActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelDetailActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelSeekActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainDetailsActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainListActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainSeekActivity;
import com.zenrirel.tjgl.order.AirFillInOrderActivity;
import com.zenrirel.tjgl.order.AirOrderInfoActivity;
import com.zenrirel.tjgl.order.HotelFillInOrderActivity;
import com.zenrirel.tjgl.order.HotelOrderDetailActivity;
import com.zenrirel.tjgl.order.TrainOrderDetailActivity;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.zenrirel.tjgl.order.train_order.TrainOrderActivity;
import com.zenrirel.tjgl.tools.AppManager;

/**
 * 订单支付成功
 */

public class PaySuccessActivity extends BaseActivity {
    private Button look_order;
    private Button back_home;
    private TextView payNumber;
    private TextView payWay;
    private TextView payPrice;
    private TextView tv_personal_pay;
    private Intent intent;
    private long orderNumber;
    /**
     * payPriceM is the total shown at the top; companyPrice and empPrice are the two shares, and
     * only empPrice is shown as its own amount.
     */
    private double payPriceM, companyPrice, empPrice;
    /**
     * Defaults to 0 when the extra is missing, which the branches below treat as the flight case.
     */
    private int where;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("支付成功");
        // Calls the private no-argument onClick, an overload distinct from onClick(View), which
        // attaches the two button listeners.
        onClick();
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // Each missing extra reads as 0, so a screen opened without extras shows zero amounts and
        // the flight route.
        orderNumber = getIntent().getLongExtra("orderNumber", 0);
        payPriceM = getIntent().getDoubleExtra("payPrice", 0);
        companyPrice = getIntent().getDoubleExtra("companyPrice", 0);
        empPrice = getIntent().getDoubleExtra("empPrice", 0);
        where = getIntent().getIntExtra("where", 0);
        payPrice = (TextView) findViewById(R.id.pay_success_price);
        payWay = (TextView) findViewById(R.id.pay_way);
        tv_personal_pay = (TextView) findViewById(R.id.tv_personal_pay);
        look_order = (Button) findViewById(R.id.look_order);
        back_home = (Button) findViewById(R.id.back_home);
    }

    @Override
    public void initData() {
        // A double is appended with Java's default formatting, so a total of 120 shows as
        // "¥120.0". The payWay choice below tests empPrice first, so when both shares are 0 it
        // reads as the wallet.
        payPrice.setText("¥" + payPriceM);
        // 个人部分为0：公司钱包全额支付；公司部分为0：个人全额支付；都有：钱包付公司部分，个人补差
        payWay.setText(empPrice == 0 ? "我的钱包" : companyPrice == 0 ? "个人支付" : "我的钱包+个人支付");
        tv_personal_pay.setText("¥" + empPrice);
    }

    private void onClick() {
        // Only where values 0, 1, 3 and 6 have a branch; for any other value tapping does nothing
        // and this screen stays open.
        look_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //              查看订单详情
                if (where == 0) {
                    // The order number is sent as a long under "OrderNumber" with a capital O,
                    // unlike the "orderNumber" key read in initView, along with payFlag set to
                    // true.
                    intent = new Intent(PaySuccessActivity.this, AirOrderInfoActivity.class);
                    intent.putExtra("OrderNumber", orderNumber);
                    intent.putExtra("payFlag", true);
                    startActivity(intent);
                    // Finishing after startActivity keeps this screen from being returned to with
                    // the back key from the detail screen.
                    finish();
                } else if (where == 1) {
                    intent = new Intent(PaySuccessActivity.this, HotelOrderDetailActivity.class);
                    intent.putExtra("OrderNumber", orderNumber);
                    intent.putExtra("payFlag", true);
                    startActivity(intent);
                    finish();
                } else if (where == 3) {
                    intent = new Intent(PaySuccessActivity.this, TrainOrderDetailActivity.class);
                    intent.putExtra("OrderNumber", orderNumber);
                    intent.putExtra("payFlag", true);
                    startActivity(intent);
                    finish();
                }else if (where==6){
                    // The all-orders list receives only payFlag and no order number.
                    intent=new Intent(PaySuccessActivity.this, MyOrderActivity.class);
                    intent.putExtra("payFlag", true);
                    startActivity(intent);
                    finish();
                }
            }
        });
        back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back key, this route does not call backPress, so the booking screens
                // under this one are not closed here.
                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Left empty; clicks are handled by the anonymous listeners set in the private onClick.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and backPress runs after it, so both this screen
        // and the booking screens under it are closed.
        super.onBackPressed();
        backPress();
    }

    /**
     * Uses PaymentActivity's codes: 0 clears the flight screens, 1 the hotel screens, and every
     * other value the train screens.
     */
    private void backPress() {
        // Codes 3 and 6 both fall to the else branch, so arriving with where = 6 also closes the
        // four train screens.
        if (where == 0) {//机票
            AppManager.getAppManager().finishActivity(AirFillInOrderActivity.class);
            AppManager.getAppManager().finishActivity(AirDetailsActivity.class);
            AppManager.getAppManager().finishActivity(AllAirActivity.class);
            AppManager.getAppManager().finishActivity(AirSeekActivity.class);
        } else if (where == 1) {
            AppManager.getAppManager().finishActivity(HotelFillInOrderActivity.class);
            AppManager.getAppManager().finishActivity(HotelDetailActivity.class);
            AppManager.getAppManager().finishActivity(AllHotelActivity.class);
            AppManager.getAppManager().finishActivity(HotelSeekActivity.class);
        } else {
            AppManager.getAppManager().finishActivity(TrainOrderActivity.class);
            AppManager.getAppManager().finishActivity(TrainDetailsActivity.class);
            AppManager.getAppManager().finishActivity(TrainListActivity.class);
            AppManager.getAppManager().finishActivity(TrainSeekActivity.class);
        }
    }
}
