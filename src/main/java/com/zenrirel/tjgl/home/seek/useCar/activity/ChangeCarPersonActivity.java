package com.zenrirel.tjgl.home.seek.useCar.activity;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;

/**
 * 更换乘车人: opened from the car screens with no extras, and hands nothing back.
 */
public class ChangeCarPersonActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_car_person;
    }

    @Override
    public void beforeInitView() {
        setToolBarTitle("更换乘车人");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
