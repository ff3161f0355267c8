/*
 * Shows the stop list for the train code passed in the intent. beforeInitView reads the code and
 * the boarding and arrival station names, and initView attaches TrainTimeAdapter to the shared
 * list. initData posts the code with the user id and token; the response fills the list, and the
 * indices of the two named stations are handed to the adapter. A loading dialog covers the request
 * and is closed on success or error.
 */
package com.zenrirel.tjgl.home.seek.train.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.train.adapter.TrainTimeAdapter;
import com.zenrirel.tjgl.home.seek.train.bean.TrainTimeBean;
import com.zenrirel.tjgl.home.seek.train.bean.TrainTimeData;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TrainTimeActivity extends BaseActivity {
    /**
     * Shared with the adapter, which renders whatever is added here.
     */
    private List<TrainTimeBean> list = new ArrayList<>();
    private TrainTimeAdapter adapter;
    private RecyclerView train_Time_RecyclerView;
    private Intent intent;
    private DialogUtils dialogUtils = new DialogUtils();
    private String FromStation;
    private String ArriveStation;
    /**
     * Indices of FromStation and ArriveStation in list; each stays 0 when its name is not found.
     */
    int count;
    int countTwo;
    private String TrainCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_time;
    }

    @Override
    public void beforeInitView() {
        AppManager.getAppManager().addActivity(this);
        intent = getIntent();
        getToolbarTitle().setText("列车时刻表");
        FromStation = intent.getStringExtra("FromStation");
        ArriveStation = intent.getStringExtra("ArriveStation");
        TrainCode = intent.getStringExtra("TrainCode");
        LogUtils.e("devlog---------" + "出发地点:" + FromStation + "\n" + "到达地点：" + ArriveStation);
    }

    @Override
    public void initView() {
        train_Time_RecyclerView = (RecyclerView) findViewByIdNoCast(R.id.train_Time_RecyclerView);
        train_Time_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrainTimeAdapter(R.layout.item_train_time, list);
        // Items animate each time they appear, not only on first display.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        train_Time_RecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        DataTrainTime();
    }

    /**
     * 火车时刻表
     */
    private void DataTrainTime() {
        HttpParams params = new HttpParams();
        params.put("UserId", MyApplication.getMyApplication().getUserId_2());
        params.put("Token", MyApplication.getMyApplication().getToken());
        params.put("TrainCode", TrainCode);
        dialogUtils.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/Train/SearchSubwayTrainStation").tag(this).params(params)
            .execute(new StringCallback<AppResults<TrainTimeData>>() {
            @Override
            public void onSuccess(
                AppResults<TrainTimeData> appResults, Call call, Response response) {
                dialogUtils.dismissDialog();
                if (appResults.getResult() != null) {
                    // Stations are appended to the list, which starts empty.
                    list.addAll(appResults.getResult()
                        .getTrainStationInfos());
                    // Scans stations in order: a FromStation match records its index, and the
                    // first ArriveStation match records its index and stops the scan. With
                    // stations A, B, C, D, boarding at B and arriving at C, count is 1, countTwo
                    // is 2 and D is never checked.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getStationName().equals(FromStation)) {
                            count = i;
                            adapter.setCount(i);
                            LogUtils.e("devlog------" + list.get(i).getStationName());
                        }
                        if (list.get(i).getStationName().equals(ArriveStation)) {
                            countTwo = i;
                            adapter.setCountTwo(i);
                            LogUtils.e("devlog------" + list.get(i).getStationName());
                            break;
                        } else {
                            LogUtils.e("devlog-----" + list.get(i).getStationName() + "\n");
                        }
                    }
                } else {
                    // A null result shows an empty view with a no-timetable message instead of
                    // rows.
                    adapter.setEmptyView(getEmptyView("暂无火车时刻表数据", null));
                }
                // Refreshes the adapter in both the data and empty cases.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On error only the dialog is closed; the list stays empty and no empty view is
                // set.
                dialogUtils.dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
