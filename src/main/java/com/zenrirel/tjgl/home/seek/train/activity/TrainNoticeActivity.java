/*
 * Shows the train booking notice from a static layout; only the toolbar title is set, and the data
 * and click hooks are empty.
 */
package com.zenrirel.tjgl.home.seek.train.activity;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;

/**
 * 火车票预订须知
 */
public class TrainNoticeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_notice;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("预订须知");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
