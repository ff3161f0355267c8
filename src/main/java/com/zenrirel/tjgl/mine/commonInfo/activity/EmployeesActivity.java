/*
 * Lists a department's employees fetched from the server and lets the user tick them, then merges
 * the ticked ones into application-wide lists. initView reads the intent extras and builds the
 * adapter over employeesBeanList, and initData posts the request, whose callback fills that same
 * list and pre-ticks anyone already in MyApplication.employeesAllBeanList. Each row tap toggles a
 * bean's checked flag under either the hotel room rule or the ID card rule, then recounts the
 * ticks into count. Confirming or going back calls recordEmployee, which appends ticked employees
 * who are not yet saved to both the current selection and the saved list.
 */
package com.zenrirel.tjgl.mine.commonInfo.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.EmployeesAdapter;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EmployeesActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private LinearLayout employees_layoutbuttom;
    private TextView person_num;
    private EmployeesAdapter employeesAdapter;
    private RelativeLayout relative_employees;
    /**
     * When true, row taps follow the room capacity rule instead of the ID card rule.
     */
    private boolean isHotel;//是否酒店
    /**
     * Upper limit on how many rows may be ticked in hotel mode.
     */
    private int bookNumber;//房间数量
    /**
     * From the "where" extra; 0 hides the bottom confirm bar, and the value is also handed to the
     * adapter.
     */
    private int where;
    private String departmentId;
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
    /**
     * Filled by recordEmployee and never cleared, so each call adds to what earlier calls
     * gathered.
     */
    private List<EmployeesBean> selectEBList = new ArrayList<>();
    /**
     * The adapter is given this same list instance, so the network callback can addAll into it and
     * then notify the adapter.
     */
    private List<EmployeesBean> employeesBeanList = new ArrayList<>();
    LinearLayoutManager manager = new LinearLayoutManager(this);
    private DialogUtils dialogUtils = new DialogUtils();

    /**
     * Number of ticked rows as of the last tap; it is only recomputed in the tap handler, so it
     * stays 0 until the first tap, even when rows were pre-ticked on load.
     */
    int count;

    public EmployeesActivity() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employees;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("企业员工");

        where = getIntent().getIntExtra("where", 0);
        isHotel = getIntent().getBooleanExtra("isHotel", false);
        bookNumber = getIntent().getIntExtra("bookNumber", 0);

        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_employees);
        employees_layoutbuttom = (LinearLayout) findViewByIdNoCast(R.id.employees_layoutbuttom);
        person_num = (TextView) findViewByIdNoCast(R.id.employess_person_num);
        relative_employees = (RelativeLayout) findViewByIdNoCast(R.id.relative_employees);

        recyclerView.setLayoutManager(manager);

        employeesAdapter = new EmployeesAdapter(R.layout.item_employees_1, employeesBeanList, where);
        recyclerView.setAdapter(employeesAdapter);

        if (where == 0) {
            employees_layoutbuttom.setVisibility(View.GONE);
        } else {
            employees_layoutbuttom.setVisibility(View.VISIBLE);
        }
        initClick();
        setOnClick(R.id.tv_sure);
    }

    private void initClick() {
        // The position from the listener indexes employeesBeanList directly.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EmployeesBean eb = employeesBeanList.get(position);
                if (isHotel) {//如果是酒店的话，判断剩余房间
                    boolean isExistAllList = isExistAllList(eb);
                    // Someone already in the saved list cannot be changed here: a ticked row only
                    // shows a toast, and an unticked one is left as is.
                    if (isExistAllList) {
                        if (eb.isChecked()) {
                            ToastUtils.showToast("已经添加成功，不能在此处取消");
                        }
                    } else {
                        if (eb.isChecked()) {
                            eb.setChecked(false);
                        } else {
                            boolean canAdd;
                            // count still holds the total from before this tap. Example:
                            // bookNumber 2 and count 1 gives 1 > 0, so the tick is allowed; with
                            // count 2 the result is 0, so the toast shows and the row stays
                            // unticked.
                            if (bookNumber - count > 0) {
                                canAdd = true;
                            } else {
                                canAdd = false;
                            }
                            if (canAdd) {
                                eb.setChecked(true);
                            } else {
                                ToastUtils.showToast("入住人数量不能超过房间数量");
                                eb.setChecked(false);
                            }
                        }
                    }
                } else {
                    if (eb.isChecked()) {
                        eb.setChecked(false);
                    } else {
                        // Outside hotel mode, unticking is always allowed, but ticking needs a
                        // non-empty card ID.
                        if (!TextUtils.isEmpty(eb.getCardID())) {
                            eb.setChecked(true);
                        } else {
                            ToastUtils.showToast("抱歉，你选择的旅客没有身份证信息，请补充后在添加");
                        }
                    }
                }
                employeesAdapter.notifyDataSetChanged();

                // Recounts from scratch after every tap so that person_num and the next hotel
                // check see the new total.
                count = 0;
                for (int i = 0; i < employeesBeanList.size(); i++) {
                    if (employeesBeanList.get(i).isChecked()) {
                        count++;
                        LogUtils.e(count + "ccccccccccccccc");
                    }
                }
                person_num.setText("" + count);
            }
        });
    }

    /**
     * Linear scan of the application-wide saved list, matching with myEquals.
     */
    private boolean isExistAllList(EmployeesBean eb) {
        List<EmployeesBean> allList = MyApplication.getMyApplication().employeesAllBeanList;
        for (EmployeesBean ab : allList) {
            if (ab.myEquals(eb)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData() {
        // departmentId is read here, before postEmployee puts it into the request.
        departmentId = getIntent().getStringExtra("departmentId");
        postEmployee();
    }

    private void postEmployee() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("EnterpriseUserId", enterpriseUserId, new boolean[0]);
        params.put("DepartmentId", departmentId, new boolean[0]);
        // KeyValue and EmpId are sent as fixed values, not taken from user input.
        params.put("KeyValue", "", new boolean[0]);
        params.put("EmpId", -1, new boolean[0]);
        // The dialog is dismissed in both onSuccess and onError.
        dialogUtils.showDialog(EmployeesActivity.this);
        OkGo.<AppResults<List<EmployeesBean>>>post("http://203.0.113.10:8090/api/MyFrequentPassenger/GetDepartmentEmp")
                .params(params)
                .execute(new StringCallback<AppResults<List<EmployeesBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<EmployeesBean>> employResults, Call call, Response response) {
                        dialogUtils.dismissDialog();
                        // A null result only closes the dialog and leaves the list as it was.
                        if (employResults.getResult() != null) {
                            // Results are appended rather than replacing the list, so a retry adds
                            // its rows after any rows already shown.
                            employeesBeanList.addAll(employResults.getResult());
                            if (employeesBeanList.size() == 0) {
                                getEmptyView("暂时没有企业员工", relative_employees);
                            } else {
                                // Pre-ticks every fetched employee whose passenger user id matches
                                // one in the saved list, comparing each fetched row against every
                                // saved one.
                                List<EmployeesBean> saveList = MyApplication.getMyApplication().employeesAllBeanList;
                                for (EmployeesBean bean : employeesBeanList) {
                                    for (EmployeesBean bean2 : saveList) {
                                        if (bean.getPassgerUserId().equals(bean2.getPassgerUserId())) {
                                            bean.setChecked(true);
                                        }
                                    }
                                }
                            }
                            employeesAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogUtils.dismissDialog();
                        // On failure the adapter shows the fail view in place of the rows.
                        employeesAdapter.setEmptyView(getFailView(null));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The again_post_anniu click sends the same request again.
            case R.id.again_post_anniu:
                postEmployee();
                break;
            case R.id.tv_sure:
                // Records the selection before setting the result, so the application lists are
                // already updated when the caller regains control; the result intent carries no
                // extras.
                recordEmployee();
                Intent in = new Intent();
                setResult(RESULT_OK, in);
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
        // Going back also records the ticked employees, after the framework's back handling has
        // run.
        recordEmployee();
    }

    /**
     * 记录
     */
    private void recordEmployee() {
        // The two application lists receive the same newly selected beans.
        List<EmployeesBean> saveList = MyApplication.getMyApplication().employeesAllBeanList;
        List<EmployeesBean> currList = MyApplication.getMyApplication().getEmployeesBeanList();
        for (int i = 0; i < employeesBeanList.size(); i++) {
            if (employeesBeanList.get(i).isChecked()) {//只有选中的人员，并且不能重复，才能添加到所有集合中
                boolean flag = false;
                for (int j = 0; j < saveList.size(); j++) {
                    // Skips anyone whose passenger user id is already in saveList, so the same
                    // person is not saved twice.
                    if (employeesBeanList.get(i).getPassgerUserId().equals(saveList.get(j).getPassgerUserId())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    selectEBList.add(employeesBeanList.get(i));
                }
            }
        }
        currList.addAll(selectEBList);
        //保存选择的人......以便下次直接显示
        saveList.addAll(selectEBList);
    }

}
