/*
 * Lets the user switch insurance options on or off for a train order, then hands the whole option
 * list back to the screen that opened it. beforeInitView fills the list from the incoming intent.
 * initView binds the RecyclerView to the adapter that wraps that same list. iniClick then wires
 * the row toggle and the confirm button, so it must run after both views are found.
 */
package com.zenrirel.tjgl.order.train_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.order.train_order.adapter.TrainBaoxianAdapter;
import com.zenrirel.tjgl.order.train_order.bean.TrainBaoxianItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;

public class TrainBaoXianActivity extends BaseActivity {
    private RecyclerView tarin_xuanze_baoxian_re;
    /**
     * The adapter below is built on this exact instance, so code adds to or edits this list rather
     * than assigning a new one.
     */
    private ArrayList<TrainBaoxianItem> baoxianItemList = new ArrayList<>();
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private TrainBaoxianAdapter baoxianAdapter = new TrainBaoxianAdapter(R.layout.item_baoxian, baoxianItemList);
    private TextView tarin_xuanze_baoxian_qr;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_bao_xian;
    }

    @Override
    public void beforeInitView() {
        intent = getIntent();
        // The extra must be present: a missing one gives null here, and ArrayList.addAll throws
        // NullPointerException. Items are appended, so a second call would add them twice.
        baoxianItemList.addAll((ArrayList<TrainBaoxianItem>) intent.getSerializableExtra("baoxianItemList"));
        LogUtils.e(baoxianItemList);
    }

    @Override
    public void initView() {
        tarin_xuanze_baoxian_qr = (TextView) findViewById(R.id.tarin_xuanze_baoxian_qr);
        tarin_xuanze_baoxian_re = (RecyclerView) findViewById(R.id.tarin_xuanze_baoxian_re);
        tarin_xuanze_baoxian_re.setAdapter(baoxianAdapter);
        tarin_xuanze_baoxian_re.setLayoutManager(layoutManager);
        iniClick();
    }
    //保险的点击选中事件
    private void iniClick() {
        tarin_xuanze_baoxian_re.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tarin_xuanze_baoxian_click:
                        // Flips IsDefault on the tapped row, so true becomes false and false
                        // becomes true, then redraws every row so its checked state follows the
                        // field.
                        if (baoxianItemList.get(position).IsDefault) {
                            baoxianItemList.get(position).IsDefault = false;
                        } else {
                            baoxianItemList.get(position).IsDefault = true;
                        }
                        baoxianAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        tarin_xuanze_baoxian_qr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Every item goes back under the "ProductCode" key, checked or not, so the
                // receiver must read IsDefault to know which were chosen. A fresh Intent replaces
                // the launch intent held in the field.
                intent = new Intent();
                intent.putExtra("ProductCode", baoxianItemList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        baoxianAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }
}
