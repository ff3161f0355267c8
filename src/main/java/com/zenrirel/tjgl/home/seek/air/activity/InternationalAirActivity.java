/*
 * Shows a static international flight screen from its layout; only the toolbar title is set, and
 * the data and click hooks do nothing.
 */
package com.zenrirel.tjgl.home.seek.air.activity;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;

/**
 * 国际机票：暂未开放
 */
public class InternationalAirActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_international_air;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // This works because BaseActivity looks up toolbar_title before initView runs.
        setToolBarTitle("国际机票");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
