/*
 * Order-management screen for items awaiting payment; it sets the toolbar title to the
 * pending-payment label, and every other lifecycle and click method does nothing.
 */
package com.zenrirel.tjgl.mine;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;

/**
 * @class: WaitingPayActivity
 *  个人中心-订单管理-待支付
 */

public class WaitingPayActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waitting_pay;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("待支付");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
