/*
 * Asks the user to confirm cancelling a car order past its latest free-cancel time. It reads a
 * CancelOrderBean passed through getIntent(context, bean) and shows its cost in the title and the
 * confirm button. Confirming sets RESULT_OK before finishing. Declining only finishes, so a caller
 * that started this for a result gets the default RESULT_CANCELED.
 */
package com.zenrirel.tjgl.home.seek.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;

import tang.com.maplibrary.bean.CancelOrderBean;
import tang.com.maplibrary.ui.activity.base.BaseLoadingActivity;

public class CancelPayActivity extends BaseLoadingActivity {
    TextView mTitleTV;
    TextView noCancelTV;
    TextView okCancelTV;

    /**
     * The bean is stored under "data" as a Serializable extra, and initData reads it back under
     * the same key.
     */
    public static Intent getIntent(Context context, CancelOrderBean bean) {
        Intent i = new Intent(context, CancelPayActivity.class);
        i.putExtra("data", bean);
        return i;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_cancelpay);

        // Views are found before listeners and data are set, since both dereference the TextViews.
        initViews();
        initListener();
        initData();
    }

    private void initData() {
        CancelOrderBean bean = (CancelOrderBean) getIntent().getSerializableExtra("data");
        // Both texts embed bean.getCost(); a cost of 20 appears as 20 yuan in the title and in the
        // button.
        mTitleTV.setText("已超过最晚取消时间, 现在取消会\n收取" + bean.getCost() + "元爽约金");
        okCancelTV.setText("取消并支付" + bean.getCost() + "元");
    }

    private void initViews() {
        mTitleTV = (TextView) findViewById(R.id.mTitleTV);
        noCancelTV = (TextView) findViewById(R.id.noCancelTV);
        okCancelTV = (TextView) findViewById(R.id.okCancelTV);
    }

    private void initListener() {
        noCancelTV.setOnClickListener(this);
        okCancelTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.noCancelTV:
                finish();
                break;
            case R.id.okCancelTV:

                // The result has to be set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
