/*
 * Screen that searches enterprise employees by keyword as the user types and shows the matches in
 * a list. Tapping an item child toggles that row's check mark and refreshes the ticked count. The
 * confirm button copies ticked people into lists held by the application object, then finishes
 * with result code -1. Each text change posts a request. The response replaces the shared
 * employeesBeanList in place, but only if the field still holds the keyword that was sent. The
 * isTrain extra decides whether confirmed people go to the traveller list, or to the employee
 * lists after a duplicate check.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.travesearch;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.EmployeesAdapter;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tools.AppManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TraveSearchActivity extends BaseActivity {
    private EditText ed_search;

    /**
     * Field initializers read these once, when the activity object is built. Credentials that
     * change later are only seen by a new instance.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();

    /**
     * Created on the first confirm and cleared on later ones, so it holds only the latest
     * confirm's picks.
     */
    private List<EmployeesBean> selectEBList;
    private String departmentId;
    private RecyclerView recyclerView;
    private EmployeesAdapter employeesAdapter;
    /**
     * This same list object is given to the adapter. It must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old list.
     */
    private List<EmployeesBean> employeesBeanList = new ArrayList<>();
    private LinearLayoutManager manager = new LinearLayoutManager(this);
    private LinearLayout employees_layoutbuttom;
    private TextView person_num;
    private int where; //来源，0时不显示底部栏
    private int count;
    private boolean isTrain;//是否是差旅申请

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trave_search_;
    }

    @Override
    public void beforeInitView() {
        getToolbarTitle().setText("搜索常旅客");
        isShowBacking();
    }

    @Override
    public void initView() {
        departmentId = getIntent().getStringExtra("departmentId");
        where = getIntent().getIntExtra("where", where);
        isTrain = getIntent().getBooleanExtra("isTrain", false);
        ed_search = (EditText) findViewByIdNoCast(R.id.ed_search);
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_search);
        person_num = (TextView) findViewByIdNoCast(R.id.person_num);
        employees_layoutbuttom = (LinearLayout) findViewByIdNoCast(R.id.employees_layoutbuttom_3);
        recyclerView.setLayoutManager(manager);
        employeesAdapter = new EmployeesAdapter(R.layout.item_employees_1, employeesBeanList, 1);
        recyclerView.setAdapter(employeesAdapter);
        initClick();
        setOnClick(R.id.tv_sure_search_eb);
    }

    private void initClick() {
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including deletions, so clearing the field sends an empty
                // KeyValue.
                searchPost(s);
                LogUtils.e(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (employeesBeanList.get(position).isChecked()) {
                    employeesBeanList.get(position).setChecked(false);
                } else {
                    employeesBeanList.get(position).setChecked(true);
                }
                // Recounts over the whole list instead of adding or subtracting one. For example,
                // three ticks followed by one untick shows 2.
                count = 0;
                for (int i = 0; i < employeesBeanList.size(); i++) {
                    if (employeesBeanList.get(i).isChecked()) {
                        count++;
                    }
                }
                person_num.setText(count + "");
                employeesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 员工搜索出来的数据
     *
     * @param s 搜索关键字
     */
    private void searchPost(CharSequence s) {
        // Captured as final so the async callback can check whether the result still matches the
        // field.
        final String keyword = s.toString();
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("EnterpriseUserId", enterpriseUserId);
        // DepartmentId and EmpId are sent as fixed -1; only KeyValue changes between requests.
        params.put("DepartmentId", -1);
        params.put("KeyValue", s.toString());
        params.put("EmpId", -1);
        OkGo.post("http://203.0.113.10:8090/api/MyFrequentPassenger/GetDepartmentEmp")
                .params(params)
                .execute(new StringCallback<AppResults<List<EmployeesBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<EmployeesBean>> employResults, Call call, Response response) {
                        // Requests can finish out of order. Typing "ab" sends "a" and then "ab";
                        // if the "a" reply arrives last, "a" does not equal "ab" and the reply is
                        // dropped. A null result leaves the list unchanged. Accepting a result
                        // replaces the rows, so earlier ticks are lost.
                        if (employResults.getResult() != null && keyword.equals(ed_search.getText().toString())) {
                            employeesBeanList.clear();
                            employeesBeanList.addAll(employResults.getResult());
                            employeesAdapter.notifyDataSetChanged();
                        }
                    }

                    // Only delegates to the base callback; the list and the count stay as they
                    // were.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void initData() {
        if (where == 0) {
            employees_layoutbuttom.setVisibility(View.GONE);
        } else {
            employees_layoutbuttom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure_search_eb:
                // Cleared before the picks are gathered. In the non-train case it ends up holding
                // only this confirm's people. In the train case it is left empty.
                MyApplication.getMyApplication().getEmployeesBeanList().clear();
                Intent in = new Intent();
                if (selectEBList == null) {
                    selectEBList = new ArrayList<>();
                } else {
                    selectEBList.clear();
                }
                for (int i = 0; i < employeesBeanList.size(); i++) {
                    EmployeesBean eb = employeesBeanList.get(i);
                    LogUtils.e("nanke------第四个页面选中了吗" + eb.isChecked());
                    boolean saved = false;//已选过的人不再添加
                    // Scans every stored entry with no early exit. saved becomes true once any
                    // entry matches eb by myEquals.
                    for (EmployeesBean b : MyApplication.getMyApplication().employeesAllBeanList) {
                        saved = saved || b.myEquals(eb);
                    }
                    // A ticked row is added in train mode even if stored earlier. Otherwise it is
                    // added only when not already in employeesAllBeanList, so ticking a stored
                    // person adds nothing.
                    if (eb.isChecked() && (isTrain || !saved)) {
                        selectEBList.add(eb);
                    }
                }
                // Train mode fills only travellerClick. Otherwise the picks also go into
                // employeesAllBeanList, so a later confirm treats them as saved.
                if (isTrain) {
                    MyApplication.getMyApplication().travellerClick.addAll(selectEBList);
                } else {
                    MyApplication.getMyApplication().getEmployeesBeanList().addAll(selectEBList);
                    MyApplication.getMyApplication().employeesAllBeanList.addAll(selectEBList);
                }
                LogUtils.e("nanke----选中的企业员工", selectEBList);
                // -1 is Activity.RESULT_OK. The intent carries no extras, so the caller reads the
                // picks from the application lists.
                setResult(-1, in);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and also passes this activity to AppManager's
        // finishActivity.
        AppManager.getAppManager().finishActivity(this);
    }
}
