/*
 * Shows the payment-failed screen with two ways out: one button reopens the matching order screen
 * with payFlag set to true, and the other goes to MainActivity. The where extra picks the order
 * screen, and orderNumber identifies the order. initView reads the extras and finds both buttons,
 * and initData then attaches the listeners, so the buttons must be found before initClick runs.
 */
package com.zenrirel.tjgl.pay;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.order.AirOrderInfoActivity;
import com.zenrirel.tjgl.order.HotelOrderDetailActivity;
import com.zenrirel.tjgl.order.TrainOrderDetailActivity;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;

public class PayFailActivity extends BaseActivity {
    private Intent intent;
    private Button look_order, back_home;
    private int empPrice, where;
    private double payPrice;
    private long orderNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_fail;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // Missing extras fall back to 0. A caller that omits where lands in the flight branch, and
        // a missing order number is passed on as 0.
        empPrice = getIntent().getIntExtra("personalPrice", 0);
        payPrice = getIntent().getDoubleExtra("payPrice", 0);
        orderNumber = getIntent().getLongExtra("orderNumber", 0);
        where = getIntent().getIntExtra("where", 0);
        look_order = (Button) findViewById(R.id.look_order);
        back_home = (Button) findViewById(R.id.back_home);
    }

    @Override
    public void initData() {
        initClick();
    }

    private void initClick() {
        look_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 0, 1, 3 and 6 open the flight, hotel, train and all-orders screens. Any
                // other code, such as 2, matches no branch, so the tap starts nothing and this
                // screen stays open.
                if (where == 0) {        // 机票
                    intent = new Intent(PayFailActivity.this, AirOrderInfoActivity.class);
                    intent.putExtra("OrderNumber", orderNumber);
                    intent.putExtra("payFlag", true);       //去支付，带“去支付”标志
                    startActivity(intent);
                    // Each branch finishes this screen after starting the next one, so Back does
                    // not return to the failure page.
                    finish();
                } else if (where == 1) { //酒店
                    intent = new Intent(PayFailActivity.this, HotelOrderDetailActivity.class);
                    intent.putExtra("payFlag", true);
                    intent.putExtra("OrderNumber", orderNumber);
                    startActivity(intent);
                    finish();
                } else if (where == 3) { //火车票
                    intent = new Intent(PayFailActivity.this, TrainOrderDetailActivity.class);
                    intent.putExtra("OrderNumber", orderNumber);
                    intent.putExtra("payFlag", true);       //去支付，带“去支付”标志
                    startActivity(intent);
                    finish();
                } else if (where == 6) { //全部订单
                    // Only payFlag is sent here; the all-orders screen gets no order number.
                    intent = new Intent(PayFailActivity.this, MyOrderActivity.class);
                    intent.putExtra("payFlag", true);       //去支付，带“去支付”标志
                    startActivity(intent);
                    finish();
                }
            }
        });
        back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local intent shadows the field, and unlike the look_order branches it sends
                // no extras.
                Intent intent = new Intent(PayFailActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
