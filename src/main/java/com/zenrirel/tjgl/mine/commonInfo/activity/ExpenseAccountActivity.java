/*
 * Shows an otherwise empty screen built from the activity_expense_account layout, setting only its
 * toolbar title.
 */
package com.zenrirel.tjgl.mine.commonInfo.activity;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;

public class ExpenseAccountActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_account;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // Sets the toolbar title, the only setup done; data loading and click handling are left
        // empty here.
        setToolBarTitle("请选择报销凭证");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
