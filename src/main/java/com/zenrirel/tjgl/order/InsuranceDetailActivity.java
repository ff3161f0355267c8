/*
 * Lists the insurance entries the caller passed in the "insuranceBeanList" extra in a vertical
 * RecyclerView; nothing is fetched or clicked here.
 */
package com.zenrirel.tjgl.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.order.adapter.InsuranceDetailAdapter;
import com.zenrirel.tjgl.order.bean.InsuranceBean;

import java.util.ArrayList;
import java.util.List;

public class InsuranceDetailActivity extends BaseActivity {

    private RecyclerView rl_insurance_detail;
    private List<InsuranceBean> insuranceBeanList = new ArrayList<>();
    private InsuranceDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance_detail;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("保险说明详情");
        // Replaces the empty list created at construction with the caller's serialized list.
        insuranceBeanList = (List<InsuranceBean>) getIntent().getSerializableExtra("insuranceBeanList");
        rl_insurance_detail = (RecyclerView) findViewByIdNoCast(R.id.rl_insurance_detail);
        // Each entry uses the item_insurance layout.
        adapter = new InsuranceDetailAdapter(R.layout.item_insurance,insuranceBeanList);
        rl_insurance_detail.setLayoutManager(new LinearLayoutManager(this));
        rl_insurance_detail.setAdapter(adapter);

    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {

    }
}
