/*
 * Order-management screen for items awaiting approval; it sets the toolbar title to the
 * pending-approval label, and every other lifecycle and click method does nothing.
 */
package com.zenrirel.tjgl.mine;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;

/**
 * @class:  WaitingApproveActivity
 *   个人中心-订单管理-待审核
 */

public class WaitingApproveActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waiting_approve;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("待审核");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
