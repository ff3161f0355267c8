/*
 * Order screen that only sets its layout and toolbar title; every other base-activity hook,
 * including clicks, is left empty.
 */
package com.zenrirel.tjgl.mine;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;

public class AllOrderActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allorder;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("全部订单");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
