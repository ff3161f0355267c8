/*
 * Shows an otherwise empty screen built from the activity_traveller layout, whose only setup is
 * the toolbar title.
 */
package com.zenrirel.tjgl.mine.commonInfo.activity;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;

public class TravellerActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_traveller;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // Sets the toolbar title, the only setup this screen does; initData and onClick have empty
        // bodies.
        setToolBarTitle("请选择常旅客");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
