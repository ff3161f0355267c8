/*
 * Only inflates activity_approvel_expense_detail as its content view and holds no other logic.
 */
package com.zenrirel.tjgl.mine.approvel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenrirel.tjgl.R;

public class ApprovelExpenseDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approvel_expense_detail);
    }
}
