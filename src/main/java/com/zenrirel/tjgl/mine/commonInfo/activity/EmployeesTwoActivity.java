/*
 * Shows a department's employees fetched from the server, where each tick or untick is pushed
 * straight into Site, the holder of the traveller selection. beforeInitView reads the extras and
 * creates the adapter, initView attaches it and shows the count from Site, and initData posts the
 * request. Its callback appends the results and pre-ticks employees found in
 * MyApplication.travellerClick. Because Site is updated on every tap, confirming only returns
 * RESULT_OK.
 */
package com.zenrirel.tjgl.mine.commonInfo.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.EmployeesAdaptertwo;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tools.Site;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EmployeesTwoActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private LinearLayout employees_layoutbuttom;
    private TextView person_num;
    private EmployeesAdaptertwo employeesAdapter;
    /**
     * 0 hides the bottom confirm bar; the value is also handed to the adapter.
     */
    private int where;
    private String departmentId;
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
    private List<EmployeesBean> employeesBeanList = new ArrayList<>();
    private LinearLayoutManager manager = new LinearLayoutManager(this);

    public EmployeesTwoActivity() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employees2;
    }

    @Override
    public void beforeInitView() {
        setToolBarTitle("企业员工");
        where = getIntent().getIntExtra("where", 0);
        departmentId = getIntent().getStringExtra("departmentId");
        // The adapter is created here so that initView can attach it as soon as the RecyclerView
        // is found.
        employeesAdapter = new EmployeesAdaptertwo(R.layout.item_employees_3, employeesBeanList, where);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rl_employees2);
        recyclerView.setAdapter(employeesAdapter);
        recyclerView.setLayoutManager(manager);
        employees_layoutbuttom = (LinearLayout) findViewByIdNoCast(R.id.employees_layoutbuttom2);
        person_num = (TextView) findViewByIdNoCast(R.id.employess_person_num2);
        // The count shown comes from Site rather than from counting rows in this list.
        person_num.setText(Site.getTravellerNumber());

        if (where == 0) {
            employees_layoutbuttom.setVisibility(View.GONE);
        } else {
            employees_layoutbuttom.setVisibility(View.VISIBLE);
        }
        initClick();
        setOnClick(R.id.tv_sure2);
    }

    private void initClick() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only taps on the chose_layout3 child react; other child views are ignored.
                    case R.id.chose_layout3:
                        LogUtils.e("点击");
                        if (employeesBeanList.get(position).isChecked()) {
                            employeesBeanList.get(position).setChecked(false);
                            // Unticking removes the bean from Site, and ticking adds it there, so
                            // Site follows the on-screen ticks.
                            Site.setRemoveTraveller(employeesBeanList.get(position));
                        } else {
                            // Ticking needs a non-empty card ID; without one the row stays
                            // unticked and a toast is shown.
                            if (!TextUtils.isEmpty(employeesBeanList.get(position).getCardID())) {
                                employeesBeanList.get(position).setChecked(true);
                                Site.setAppTraveller(employeesBeanList.get(position));
                            } else {
                                ToastUtils.showToast("您选择的旅客没有身份证信息，请先补充信息");
                            }
                        }
                        // Refreshes just the tapped row instead of the whole list.
                        employeesAdapter.notifyItemChanged(position);
                        person_num.setText(Site.getTravellerNumber());
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        postEmployee();
    }

    private void postEmployee() {
        // A loading view stands in for the rows until the callback replaces it or fills the list.
        employeesAdapter.setEmptyView(getEmptyView("正在加载...", null));
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("EnterpriseUserId", enterpriseUserId, new boolean[0]);
        params.put("DepartmentId", departmentId, new boolean[0]);
        params.put("KeyValue", "", new boolean[0]);
        params.put("EmpId", -1, new boolean[0]);
        OkGo.<AppResults<List<EmployeesBean>>>post("http://203.0.113.10:8090/api/MyFrequentPassenger/GetDepartmentEmp")
                .params(params)
                .execute(new StringCallback<AppResults<List<EmployeesBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<EmployeesBean>> employResults, Call call, Response response) {
                        if (employResults.getResult() != null) {
                            // Appended, not replaced, so a retry adds its rows after any rows
                            // already shown.
                            employeesBeanList.addAll(employResults.getResult());
                            List<EmployeesBean> beanList = MyApplication.getMyApplication().travellerClick;
                            if (employeesBeanList.size() == 0) {
                                employeesAdapter.setEmptyView(getEmptyView("暂时没有企业员工", null));
                            } else {
                                for (int i = 0; i < employeesBeanList.size(); i++) {
                                    for (int j = 0; j < beanList.size(); j++) {
                                        // Pre-ticks by matching passenger user ids against the
                                        // travellerClick list, comparing each row against every
                                        // entry.
                                        if (employeesBeanList.get(i).getPassgerUserId().equals(beanList.get(j).getPassgerUserId())) {
                                            employeesBeanList.get(i).setChecked(true);
                                        }
                                    }
                                }
                                person_num.setText(Site.getTravellerNumber());
                            }
                            employeesAdapter.notifyDataSetChanged();
                        } else {
                            // A null result is shown the same way as a network error.
                            employeesAdapter.setEmptyView(getEmptyView("网络或服务器异常", null));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        employeesAdapter.setEmptyView(getEmptyView("网络或服务器异常", null));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.again_post_anniu:
                postEmployee();
                break;
            case R.id.tv_sure2:
                // Nothing more is recorded here, since every tap has already updated Site.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
