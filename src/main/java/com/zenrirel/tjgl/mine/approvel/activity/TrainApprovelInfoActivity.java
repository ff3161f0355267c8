/*
 * Shows the details of one train-ticket approval request and lets the approver agree to it or deny
 * it. After the views are set up, the detail request posts the examine id from the launching
 * intent and turns the returned order into a flat list of typed rows for TrainInfoAdapter. Taps on
 * row children open the fee detail screen, the train timetable or a popup with a passenger's
 * violation reasons. The agree and deny buttons post a new examine status for the loaded order,
 * report RESULT_OK to the launching activity and close this screen.
 */
package com.zenrirel.tjgl.mine.approvel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainTimeActivity;
import com.zenrirel.tjgl.mine.approvel.TrainInfoAdapter;
import com.zenrirel.tjgl.mine.approvel.bean.TrainInfoItem;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.bean.TrainOrderBean;
import com.zenrirel.tjgl.order.train_order.IllegalPopup;
import com.zenrirel.tjgl.order.train_order.bean.TrainTravellerItem;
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

public class TrainApprovelInfoActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    View mBottomLayout;
    ViewGroup mContentLayout;
    /**
     * Read from the intent extra "where" with a default of 0; only the value 1 lets the loaded
     * examine status decide whether the bottom buttons show.
     */
    int where;
    TrainInfoAdapter mAdapter;
    String orderType;
    String examineId;
    /**
     * Captured once when the activity is constructed and reused by both status-update requests,
     * while the detail request reads the user id and token from MyApplication again.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    /**
     * One dialog instance shared by the agree and deny requests; each request shows it before
     * posting and dismisses it in both its success and error callbacks.
     */
    DialogUtils dialog = new DialogUtils();
    /**
     * Set only by a successful detail request; the timetable click and both status updates read
     * it, so they rely on that request having finished.
     */
    TrainOrderBean mTrainOrderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traininfo_layout;
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public void initView() {
        setToolBarTitle("火车票审批详情");
        mBottomLayout = findViewByIdNoCast(R.id.ll_button_layout);
        mRecyclerView = (RecyclerView) findViewByIdNoCast(R.id.activity_traininfo_RecyclerView);
        mContentLayout = (ViewGroup) findViewByIdNoCast(R.id.rl_air_approvel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows arrive later through setNewData in the detail
        // callback.
        mRecyclerView.setAdapter(mAdapter = new TrainInfoAdapter(null));
        // The examine id must be read here because postTrainApprovelInfo, started from initData,
        // sends it as ExamineId.
        examineId = getIntent().getStringExtra("examineId");
        orderType = getIntent().getStringExtra("orderType");
        where = getIntent().getIntExtra("where", 0);
        // Registers the agree and deny buttons, whose clicks are routed to onClick below.
        setOnClick(new int[]{R.id.air_agree, R.id.air_deny});
        initClick();
    }

    private void initClick() {
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.item_traininfo_1_feiyongmingxi_tv:
                        // The fee-detail link always reads row 0, which newData fills with a
                        // type-1 row wrapping the whole TrainOrderBean, whichever row was tapped.
                        TrainInfoItem<TrainOrderBean> t1bean = (TrainInfoItem<TrainOrderBean>) adapter.getData().get(0);
                        TrainOrderBean bean = t1bean.getBean();
                        Intent intent1 = new Intent(TrainApprovelInfoActivity.this, ExpenseDetailActivity.class);
                        intent1.putExtra("trainOrderItem", bean);
                        intent1.putExtra("where", 5);
                        startActivity(intent1);
                        break;
                    case R.id.item_traininfo_2_shikebiao:
                        intent = new Intent(TrainApprovelInfoActivity.this, TrainTimeActivity.class);
                        intent.putExtra("TrainCode", mTrainOrderBean.getTrainCode());
                        intent.putExtra("FromStation", mTrainOrderBean.getDepartStation());
                        intent.putExtra("ArriveStation", mTrainOrderBean.getArriveStation());
                        startActivity(intent);
                        break;
                    case R.id.item_traininfo_3_IsIllegal:
                        // Uses the tapped position, which here is a type-3 passenger row, so the
                        // cast to a passenger bean matches what newData put there.
                        TrainInfoItem<TrainOrderBean.PassengerEntityBean> t4bean = (TrainInfoItem<TrainOrderBean.PassengerEntityBean>) adapter.getData().get(position);
                        TrainOrderBean.PassengerEntityBean b4 = t4bean.getBean();
                        // The popup is shown only when the violation reason text is non-null and
                        // non-empty; otherwise the tap does nothing.
                        if (b4.getViolationReasons() != null && b4.getViolationReasons().length() > 0) {
                            TrainTravellerItem trainTravellerItem = new TrainTravellerItem();
                            trainTravellerItem.Message = b4.getViolationReasons();
                            trainTravellerItem.title = "违规原因";
                            trainTravellerItem.PsgerName = b4.getPassengerName();
                            IllegalPopup illegalReasonPopup = new IllegalPopup(TrainApprovelInfoActivity.this);
                            illegalReasonPopup.setData(trainTravellerItem);
                            illegalReasonPopup.showPopupWindow();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        postTrainApprovelInfo();
    }

    private void postTrainApprovelInfo() {
        HttpParams params = new HttpParams();
        params.put("UserId", MyApplication.getMyApplication().getUserId_2());
        params.put("Token", MyApplication.getMyApplication().getToken());
        params.put("ExamineId", examineId);
        // On success the order is stored and the row list is rebuilt; on failure the list shows
        // the fail view.
        OkGo.<AppResults<TrainOrderBean>>post("http://203.0.113.10:8090/api/Examine/GetTrainExamineDetail")
                .params(params)
                .execute(new DialogCallback<AppResults<TrainOrderBean>>(this) {
                    @Override
                    public void onSuccess(AppResults<TrainOrderBean> responseStatusAppResults, Call call, Response response) {
                        // A null result is treated as failure and the toast shows the HTTP
                        // response's status message instead of any row data.
                        if (responseStatusAppResults.getResult() != null) {
                            mTrainOrderBean = responseStatusAppResults.getResult();
                            TrainOrderBean mTrainOrderBean = responseStatusAppResults.getResult();
                            // With any other "where" value the bottom layout keeps whatever
                            // visibility the layout file gives it; for where == 1, ExamineStatus 1
                            // shows the buttons and any other status hides them.
                            if (where == 1) {
                                if (responseStatusAppResults.getResult().getExamineStatus() != 1) {
                                    mBottomLayout.setVisibility(View.GONE);
                                } else {
                                    mBottomLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            List<TrainInfoItem> data = newData(mTrainOrderBean);
                            mAdapter.setNewData(data);
                        } else {
                            ToastUtils.showToast(response.message());
                        }
                    }

                    // Builds rows in a fixed order: type 1 and type 2 from the order, then an
                    // optional header (type 0) followed by one type-3 row per passenger, then an
                    // optional header followed by one type-4 row per violation, and a closing
                    // type-5 row. For example, two passengers and no violations give six rows
                    // typed 1, 2, 0, 3, 3, 5.
                    private List<TrainInfoItem> newData(TrainOrderBean bean) {
                        List<TrainInfoItem> items = new ArrayList<>();
                        items.add(new TrainInfoItem<>(bean, 1));
                        items.add(new TrainInfoItem<>(bean, 2));
                        // A null or empty passenger list adds neither the header nor any passenger
                        // rows; the violation block below follows the same rule.
                        if (bean.getPassengerEntity() != null && bean.getPassengerEntity().size() > 0) {
                            items.add(new TrainInfoItem<String>("旅客信息", 0));
                            for (TrainOrderBean.PassengerEntityBean b : bean.getPassengerEntity()) {
                                items.add(new TrainInfoItem<>(b, 3));
                            }
                        }
                        if (bean.getViolation() != null && bean.getViolation().size() > 0) {
                            items.add(new TrainInfoItem<String>("违规原因", 0));
                            for (TrainOrderBean.ViolationBean b : bean.getViolation()) {
                                items.add(new TrainInfoItem<>(b, 4));
                            }
                        }
                        // The closing row wraps the order again, so the list always has at least
                        // three rows even when both optional blocks are skipped.
                        items.add(new TrainInfoItem<>(bean,5));
                        return items;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Besides the toast, the adapter's empty view is replaced with the fail
                        // view so the screen does not stay blank.
                        ToastUtils.showToast(e.getMessage());
                        mAdapter.setEmptyView(getFailView(null));

                    }
                });
    }

    /**
     * Only the two ids registered in initView are handled; any other id falls through without
     * action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.air_agree:
                agreeApprovelPost();
                break;
            case R.id.air_deny:
                denyApprovelPost();
                break;
        }
    }

    //同意
    public void agreeApprovelPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        // Status 2 is sent for agreeing; denyApprovelPost sends 3 for the same endpoint and
        // otherwise builds identical parameters.
        params.put("ExamineStatus", 2);
        // The examine id comes from the loaded order rather than the intent extra, so this call
        // needs the detail request to have succeeded first.
        params.put("ExamineId", mTrainOrderBean.getExamineId());
        params.put("MarkId", "21712071234316145");
        dialog.showDialog(this);
        OkGo.<AppResults<Integer>>post("http://203.0.113.10:8090/api/Examine/UpdateExamineStatus")
                .params(params)
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                        // The dialog is dismissed before the toast and finish so it does not
                        // outlive the activity.
                        dialog.dismissDialog();
                        ToastUtils.showToast("您已同意该行程");
                        // RESULT_OK is set whatever the response body holds, since onSuccess does
                        // not inspect responseStatusAppResults.
                        setResult(RESULT_OK);
                        finish();
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first, then the shared dialog is dismissed
                        // and a network-failure toast is shown; the activity stays open so the
                        // approver can try again.
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        ToastUtils.showToast("网络连接失败，请稍后重试");
                    }
                });
    }

    //拒绝
    public void denyApprovelPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        // Status 3 marks the trip as denied; the rest of the request and its callbacks mirror
        // agreeApprovelPost.
        params.put("ExamineStatus", 3);
        params.put("ExamineId", mTrainOrderBean.getExamineId());
        params.put("MarkId", "21712071234316145");
        dialog.showDialog(this);
        OkGo.<AppResults<Integer>>post("http://203.0.113.10:8090/api/Examine/UpdateExamineStatus")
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
                        // Like the agree path, failure keeps the screen open after dismissing the
                        // dialog, only with a shorter failure message.
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        ToastUtils.showToast("网络连接失败");
                    }
                });
    }

}
