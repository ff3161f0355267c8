/*
 * Shows one flight-ticket approval's details and lets the approver agree to it or deny it.
 * initView reads examineId and where from the intent and attaches an adapter over approvelBeanList
 * to the RecyclerView. initData posts the detail request; on success, setData flattens the
 * response into typed rows. initData also registers the row click handlers. Agree and deny post a
 * status update and, on success, finish with RESULT_OK. The click handlers and both update
 * requests dereference approvelBeanData, so they depend on the detail request having succeeded
 * first.
 */
package com.zenrirel.tjgl.mine.approvel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.adapter.AirApprovelAdapter;
import com.zenrirel.tjgl.mine.approvel.bean.AirApprovlDetailBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.popu.AirBackBreakRulePersonPopu;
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

/**
 * 机票审核详情页面
 */
public class AirApprovelInfoActivity extends BaseActivity {

    private AirApprovelAdapter adapter;

    private String examineId;//审批id

    private RecyclerView recyclerView;
    private LinearLayout ll_button_layout;//同意和拒绝布局
    /**
     * Backing list of the adapter: setData appends one bean per row, and each bean's constructor
     * argument picks that row's layout type.
     */
    private List<AirApprovlDetailBean> approvelBeanList = new ArrayList<>();
    /**
     * Scratch reference that setData reassigns for every row it builds.
     */
    private AirApprovlDetailBean approvelBean;
    /**
     * Detail bean as returned by the server, set only when the load succeeds; the fee-detail
     * click, the popup check and both update requests read it.
     */
    private AirApprovlDetailBean approvelBeanData;

    /**
     * A single HttpParams instance shared by the detail, agree and deny requests; each request
     * puts its keys into it before posting.
     */
    HttpParams params = new HttpParams();
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    private DialogUtils dialog = new DialogUtils();
    /**
     * Assigned only in the detail request's onError; the retry branch of onClick hides it.
     */
    View failView;
    /**
     * Passengers of the loaded detail, indexed by the row click handler through position - 3.
     */
    private List<AirApprovlDetailBean.PassengerBean> passengerBeanList = new ArrayList<>();
    boolean isSingle;
    /**
     * Intent extra "where", defaulting to 0; only the value 1 lets setData adjust the agree/deny
     * bar.
     */
    private int where;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_approvel_info;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("机票审核详情");
        // Sent as ExamineId in the detail request; the agree and deny requests instead use the id
        // returned in the detail.
        examineId = getIntent().getStringExtra("examineId");
        where = getIntent().getIntExtra("where",0);
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.ry_air_order_detail);
        ll_button_layout = (LinearLayout) findViewByIdNoCast(R.id.ll_button_layout);
        adapter = new AirApprovelAdapter(approvelBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Clicks on these two buttons are dispatched to onClick.
        setOnClick(new int[]{
                R.id.air_agree, R.id.air_deny
        });


    }

    @Override
    public void initData() {
        getAirApprovelPost();
        initClick();
    }

    /**
     * 获取机票审批详情的请求
     */
    private void getAirApprovelPost() {
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("ExamineId", examineId);

        // The dialog shown here is dismissed in both the success and the error callback.
        dialog.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/Examine/GetFlightExamineReturnDetail")
                .params(params)
                .execute(new StringCallback<AppResults<AirApprovlDetailBean>>() {
                    @Override
                    public void onSuccess(AppResults<AirApprovlDetailBean> responseStatusAppResults, Call call, Response response) {
                        dialog.dismissDialog();
                        // When the result is null, neither branch runs, so no rows and no empty
                        // view are set.
                        if (responseStatusAppResults.getResult() != null) {
                            approvelBeanData = responseStatusAppResults.getResult();
                            if (approvelBeanData != null) {
                                // Copies the passengers so the row click handler can look them up
                                // by adapter position.
                                passengerBeanList.addAll(approvelBeanData.getPassenger());
                                setData(approvelBeanData);
                                LogUtils.e("passengerBeanList" + passengerBeanList);
                            } else {
                                adapter.setEmptyView(getEmptyView("暂无数据", null));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        // The fail view becomes the adapter's empty view; its retry button
                        // (again_post_anniu) is handled in onClick.
                        failView = getFailView(null);
                        adapter.setEmptyView(failView);
                    }
                });
    }

    private void initClick() {
        // Handles clicks on child views inside rows, not on whole rows.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Fee detail opens ExpenseDetailActivity with the whole detail bean and where
                    // fixed to 0.
                    case R.id.tv_feiyongmingxi:
                        //跳转到费用明细页面
                        Intent intent = new Intent(AirApprovelInfoActivity.this,ExpenseDetailActivity.class);
                        intent.putExtra("airApprovelBean",approvelBeanData);
                        intent.putExtra("where",0);
                        startActivity(intent);
                        break;
                    case R.id.tv_illegal_hotel_approvel:
                        // setData always puts three rows before the passenger rows (types 0, 1 or
                        // 7, and 2), so position 3 is passenger 0; with two passengers, positions
                        // 3 and 4 map to indexes 0 and 1. The popup opens only for a passenger
                        // flagged illegal.
                        if (passengerBeanList.get(position - 3).isIsIllegal()) {
                            // isSingle is true exactly when the detail has one flight leg.
                            if (approvelBeanData.getFlightDetailList().size() == 1) {
                                isSingle = true;
                            } else {
                                isSingle = false;
                            }
                            AirBackBreakRulePersonPopu popu = new AirBackBreakRulePersonPopu(AirApprovelInfoActivity.this);
                            popu.setData(passengerBeanList.get(position - 3));
                            popu.showPopupWindow();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 将获取到的数据放入List中，方便设置适配器显示
     *
     * @param bean
     */
    private void setData(AirApprovlDetailBean bean) {
        // Only when where is 1: status 1 keeps the agree/deny bar visible, and any other status
        // hides it. For other where values, the bar keeps its layout visibility.
        if(where == 1){
            if(bean.getExamineStatus() != 1){
                ll_button_layout.setVisibility(View.GONE);
            }else {
                ll_button_layout.setVisibility(View.VISIBLE);
            }
        }

        // Row type 0 carries the order summary fields.
        approvelBean = new AirApprovlDetailBean(0);
        approvelBean.setOrderNumber(bean.getOrderNumber());
        approvelBean.setBookingTime(bean.getBookingTime());
        approvelBean.setEmpPrice(bean.getEmpPrice());
        approvelBean.setPayPrice(bean.getPayPrice());
        approvelBean.setOrderDetail(bean.getOrderDetail());
        approvelBean.setExamineStatus(bean.getExamineStatus());
        approvelBean.setCompanyPrice(bean.getCompanyPrice());
        approvelBeanList.add(approvelBean);

        // One flight leg gives row type 1; any other count gives type 7.
        if (bean.getFlightDetailList().size() == 1) {//单程显示的布局类型
            approvelBean = new AirApprovlDetailBean(1);
        } else {
            approvelBean = new AirApprovlDetailBean(7);
        }
        approvelBean.setFlightDetailList(bean.getFlightDetailList());
        approvelBean.setPunctualityRate(bean.getPunctualityRate());
        approvelBeanList.add(approvelBean);

        // Type 2 row carries no data; it fixes the passenger rows' start at index 3.
        approvelBean = new AirApprovlDetailBean(2);
        approvelBeanList.add(approvelBean);

        // One type 3 row per passenger; each row also carries the full passenger list and the
        // shared approval remarks.
        for (int i = 0; i < bean.getPassenger().size(); i++) {
            approvelBean = new AirApprovlDetailBean(3);
            approvelBean.setPassenger(bean.getPassenger());
            approvelBean.setPassengerName(bean.getPassenger().get(i).getPassengerName());
            approvelBean.setDepartment(bean.getPassenger().get(i).getDepartment());
            approvelBean.setIsIllegal(bean.getPassenger().get(i).isIsIllegal());
            approvelBean.setExaminationAndApprovalRemarks(bean.getExaminationAndApprovalRemarks());
            approvelBean.setViolationReasons(bean.getPassenger().get(i).getViolationReasons());
            approvelBeanList.add(approvelBean);
        }
        if (bean.getFlightDetailList() != null) {
            if (bean.getFlightDetailList().size() == 1) {
                // One-way: a type 6 title with titleType 1, then one type 5 row per violation;
                // skipped when the list is null or empty. Example: a one-way trip with two
                // passengers and one violation yields types 0, 1, 2, 3, 3, 6, 5, 4.
                if (bean.getViolationList() != null && bean.getViolationList().size() > 0) {
                    approvelBean = new AirApprovlDetailBean(6);
                    approvelBean.setTitleType(1);
                    approvelBeanList.add(approvelBean);
                    for (int i = 0; i < bean.getViolationList().size(); i++) {
                        approvelBean = new AirApprovlDetailBean(5);
                        AirApprovlDetailBean.Violation violation = bean.getViolationList().get(i);
                        approvelBean.setViolationReasons(violation.getViolationReasons());
                        approvelBean.setViolationTypeString(violation.getViolationTypeString());
                        approvelBeanList.add(approvelBean);
                    }
                }
            } else {
                //多程的是往返两个数据塞在了一起，要判断条件区分
                if (bean.getViolationList() != null && bean.getViolationList().size() > 0) {
                    // Multi-leg: violationList is shown under a titleType 2 title, as the outbound
                    // leg.
                    approvelBean = new AirApprovlDetailBean(6);
                    approvelBean.setTitleType(2);
                    approvelBeanList.add(approvelBean);
                    for (int i = 0; i < bean.getViolationList().size(); i++) { //去程
                        approvelBean = new AirApprovlDetailBean(5);
                        AirApprovlDetailBean.Violation violation = bean.getViolationList().get(i);
                        approvelBean.setViolationReasons(violation.getViolationReasons());
                        approvelBean.setViolationTypeString(violation.getViolationTypeString());
                        approvelBeanList.add(approvelBean);
                    }
                }
                    // Return-leg violations come from a separate list and are shown under a
                    // titleType 3 title, after the outbound ones.
                    if (bean.getViolationVoyageList() != null && bean.getViolationVoyageList().size() > 0) {
                        approvelBean = new AirApprovlDetailBean(6);//返程的标题
                        approvelBean.setTitleType(3);
                        approvelBeanList.add(approvelBean);
                        for (int i = 0; i < bean.getViolationVoyageList().size(); i++) { //回程
                            approvelBean = new AirApprovlDetailBean(5);
                            AirApprovlDetailBean.Violation violation = bean.getViolationVoyageList().get(i);
                            approvelBean.setViolationReasons(violation.getViolationReasons());
                            approvelBean.setViolationTypeString(violation.getViolationTypeString());
                            approvelBeanList.add(approvelBean);
                        }
                    }
            }

        }
        // Type 4 row with the approval content always closes the list.
        approvelBean = new AirApprovlDetailBean(4);
        approvelBean.setExaminationAndApprovalContent(bean.getExaminationAndApprovalContent());
        approvelBeanList.add(approvelBean);
        // Rows were appended to the same list the adapter was built on, so a notify is enough to
        // redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * 同意申请按钮请求
     */
    public void agreeApprovelPost() {
        // ExamineStatus 2 marks the approval as agreed; denyApprovelPost sends 3 with the same
        // other keys.
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("ExamineStatus", 2);
        params.put("ExamineId", approvelBeanData.getExamineId());
        // Fixed literal, identical in the agree and deny requests.
        params.put("MarkId", "21712071234316145");

        dialog.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/Examine/UpdateExamineStatus")
                .params(params)
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                        dialog.dismissDialog();
                        ToastUtils.showToast("您已同意该行程");
                        // RESULT_OK tells the launching screen that a decision was recorded; the
                        // activity then closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        // On error, the activity stays open, so the user can press the button
                        // again.
                        ToastUtils.showToast("网络连接失败或服务器返回异常，请稍后重试");

                    }
                });
    }

    /**
     * 拒绝申请按钮请求
     */
    public void denyApprovelPost() {
        params.put("UserId", userId);
        params.put("Token", token);
        // ExamineStatus 3 marks the approval as denied.
        params.put("ExamineStatus", 3);
        params.put("ExamineId", approvelBeanData.getExamineId());
        params.put("MarkId", "21712071234316145");

        dialog.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/Examine/UpdateExamineStatus")
                .params(params)
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                        dialog.dismissDialog();
                        ToastUtils.showToast("您已否决该行程");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        ToastUtils.showToast("网络连接失败");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry reissues the detail request and hides the fail view that its onError set.
            case R.id.again_post_anniu:
                getAirApprovelPost();
                failView.setVisibility(View.GONE);
                break;
            case R.id.air_agree:
                agreeApprovelPost();
                break;
            case R.id.air_deny:
                denyApprovelPost();
                break;
        }
    }

}
