/*
 * Shows one train-ticket order's details as a RecyclerView list of typed rows. initView reads the
 * order number and a pay-success flag from the launching Intent and attaches the adapter to
 * trainOrderItemList. initData posts the order number, user id and token to the order-search
 * endpoint; on success setDate rebuilds trainOrderItemList from the returned bean and notifies the
 * adapter. The adapter's click listener flips isOpen and calls setDate again on the cached
 * trainOrderBean, so the passenger block expands or collapses without a new request. Child-view
 * clicks open other screens or copy the order number, and leaving with the pay flag set routes to
 * MyOrderActivity.
 */
package com.zenrirel.tjgl.order;

import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainTimeActivity;
import com.zenrirel.tjgl.mine.approvel.activity.ExpenseDetailActivity;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.adapter.TrainOrderDetailAdapter;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.zenrirel.tjgl.order.bean.TrainOrderBean;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.tools.AppManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TrainOrderDetailActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private Intent intent;
    private TrainOrderDetailAdapter adapter;
    /**
     * userId and token are read once, when the activity instance is created, so every request from
     * this screen sends those values even if MyApplication changes them later.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    /**
     * Last successful server result; it stays null until the first request succeeds, and the
     * toggle and child-click handlers read it at click time.
     */
    private TrainOrderBean trainOrderBean;
    /**
     * Scratch reference reused by setDate and its helpers for the row currently being built; it
     * carries no meaning between calls.
     */
    private TrainOrderBean trainOrderItem;
    /**
     * This same list instance is handed to the adapter in initView, so setDate must clear and
     * refill it in place, not replace it, before notifying.
     */
    private List<TrainOrderBean> trainOrderItemList = new ArrayList<>();
    private long orderNumber;
    private boolean isPaySuccess;
    private RelativeLayout rl_order;
    /**
     * Whether passenger detail rows are expanded; starts false, flipped by the adapter's click
     * listener and read by setDate.
     */
    boolean isOpen;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_order_detail;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("火车票订单详情");
        // A missing extra yields 0, which is still sent as OrderNumber in the request.
        orderNumber = getIntent().getLongExtra("OrderNumber", 0);
        isPaySuccess = getIntent().getBooleanExtra("payFlag", false);
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_train_detail);
        rl_order = (RelativeLayout) findViewByIdNoCast(R.id.rl_train_xiangqing);
        adapter = new TrainOrderDetailAdapter(trainOrderItemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Both branches flip isOpen and rebuild the whole list from trainOrderBean, so this relies
        // on a request having already succeeded.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen) {
                    isOpen = false;
                    setDate(trainOrderBean);
                } else {
                    isOpen = true;
                    setDate(trainOrderBean);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Installed in onStart, so the listener is set again each time the activity starts; it
        // applies the same routing as backPress.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the pay flag set, MyOrderActivity is started with payFlag true before this
                // activity is finished through AppManager; otherwise it only finishes.
                if (isPaySuccess) {
                    Intent intent = new Intent(TrainOrderDetailActivity.this, MyOrderActivity.class);
                    intent.putExtra("payFlag", isPaySuccess);
                    startActivity(intent);
                    AppManager.getAppManager().finishActivity();
                } else {
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The click listener is registered after the request is sent, but it only reads
        // trainOrderBean when a child view is tapped.
        getOrderDetailPost();
        initClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The retry button reissues the same request with the same order number, user id and
            // token.
            case R.id.again_post_anniu:
                getOrderDetailPost();
                break;
        }
    }

    /**
     * 火车票订单详情 请求
     */
    private void getOrderDetailPost() {
        // The failure view is hidden before each request so a retry that succeeds does not leave
        // it showing.
        if (failViewOne != null) {
            failViewOne.setVisibility(View.GONE);
        }
        HttpParams params = new HttpParams();
        params.put("OrderNumber", orderNumber);
        params.put("UserId", userId);
        params.put("Token", token);
        OkGo.post("http://203.0.113.26:8090/api/Order/SearchTrainOrder")
                .params(params)
                .execute(new DialogCallback<AppResults<TrainOrderBean>>(this) {

                    @Override
                    public void onSuccess(AppResults<TrainOrderBean> responseResults, Call call, Response response) {
                        // A null result leaves trainOrderBean unchanged and shows an empty view
                        // with a message in place of the list.
                        if (responseResults.getResult() != null) {
                            trainOrderBean = responseResults.getResult();
                            setDate(trainOrderBean);
                        } else {
                            adapter.setEmptyView(getEmptyView("暂无订单详情数据", null));
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows the failure view in the rl_order container; its retry button leads
                        // back to onClick.
                        getFailView(rl_order);
                    }
                });

    }

    /**
     * 装载数据
     *
     * @param item 订单详情
     */
    private void setDate(TrainOrderBean item) {
        // Clearing first keeps repeated calls, such as each expand or collapse toggle, from
        // duplicating rows.
        trainOrderItemList.clear();
        // The header row is the wait-pay kind only when UserStatus is 1 and AuditStatus is 2 or
        // outside 1 to 3. For example, AuditStatus 2 with UserStatus 1 gives a type-1 row, while
        // AuditStatus 3 with UserStatus 1 gives a type-10 row.
        if (item.getAuditStatus() == 1) {
            addItemOne(item);
        } else if (item.getAuditStatus() == 2) {

            if (item.getUserStatus() == 1) {
                addItemWaitPay(item);
            } else {
                addItemOne(item);
            }
        } else if (item.getAuditStatus() == 3) {
            addItemOne(item);
        } else if (item.getUserStatus() == 1) {
            addItemWaitPay(item);
        } else {
            addItemOne(item);
        }
        //第二项布局
        //订单编号
        trainOrderItem = new TrainOrderBean(11);
        trainOrderItem.setBookingTime(item.getBookingTime());
        trainOrderItem.setOrderNumber(item.getOrderNumber());
        trainOrderItem.setTicketBillNo(item.getTicketBillNo());
        trainOrderItem.setTrain(true);
        trainOrderItemList.add(trainOrderItem);
        //行程详情
        trainOrderItem = new TrainOrderBean(2);
        trainOrderItem.setDepartTime(item.getDepartTime());
        trainOrderItem.setArriveTime(item.getArriveTime());
        trainOrderItem.setDepartStation(item.getDepartStation());

        trainOrderItem.setTrainCode(item.getTrainCode());
        trainOrderItem.setCostTimeStr(item.getCostTimeStr());

        trainOrderItem.setWeekDay(item.getWeekDay());
        trainOrderItem.setDepartDateStr(item.getDepartDateStr());
        trainOrderItem.setArriveStation(item.getArriveStation());
        trainOrderItemList.add(trainOrderItem);
        //保险
        if (item.getInsuranceEntity() != null) {
            trainOrderItem = new TrainOrderBean(3);
            trainOrderItem.setTitle("保险信息");
            trainOrderItemList.add(trainOrderItem);
            // One row per insurance entry, carrying only its name.
            for (int i = 0; i < item.getInsuranceEntity().size(); i++) {
                trainOrderItem = new TrainOrderBean(6);
                trainOrderItem.setInsuranceName(item.getInsuranceEntity().get(i).getInsuranceName());
                trainOrderItemList.add(trainOrderItem);
            }
        }

        //旅客信息
        if (item.getPassengerEntity() != null) {
            trainOrderItem = new TrainOrderBean(3);
            trainOrderItem.setTitle("旅客信息");
            trainOrderItemList.add(trainOrderItem);
            trainOrderItem = new TrainOrderBean(4);
            trainOrderItem.setPassengerEntity(item.getPassengerEntity());
            trainOrderItem.setTrain(true);
            // The adapter receives the current expand flag before the list is notified, so the
            // passenger summary row is drawn in the matching state.
            adapter.setOpen(isOpen);
            trainOrderItemList.add(trainOrderItem);

            // Only when expanded does the summary row get OrderAttribute and one type-5 row per
            // passenger follow it; collapsed, only the title and summary rows appear.
            if (isOpen) {
                trainOrderItem.setOrderAttribute(item.getOrderAttribute());
                for (int i = 0; i < item.getPassengerEntity().size(); i++) {
                    trainOrderItem = new TrainOrderBean(5);
                    trainOrderItem.setPassengerName(item.getPassengerEntity().get(i).getPassengerName());
                    trainOrderItem.setNumber(item.getPassengerEntity().get(i).getNumber());
                    trainOrderItem.setSeatNo(item.getPassengerEntity().get(i).getSeatNo());
                    trainOrderItem.setTrain(true);
                    trainOrderItem.setTrainBox(item.getPassengerEntity().get(i).getTrainBox());
                    trainOrderItem.setSeatType(item.getPassengerEntity().get(i).getSeatType());
                    trainOrderItemList.add(trainOrderItem);
                }
            }

        }

        //违规原因
        if (item.getOrderAttribute() == 2 && item.getViolation() != null) {
            trainOrderItem = new TrainOrderBean(3);
            trainOrderItem.setTitle("违规原因");
            trainOrderItemList.add(trainOrderItem);
            for (int i = 0; i < item.getViolation().size(); i++) {
                trainOrderItem = new TrainOrderBean(8);
                trainOrderItem.setViolationReasons(item.getViolation().get(i).getViolationReasons());
                trainOrderItem.setViolationTypeString(item.getViolation().get(i).getViolationTypeString());
                trainOrderItemList.add(trainOrderItem);
            }
        }
        //审批信息
        if (item.getExaminationAndApproval() != null && !TextUtils.isEmpty(item.getExaminationAndApproval())) {
            trainOrderItem = new TrainOrderBean(7);
            trainOrderItem.setExaminationAndApproval(item.getExaminationAndApproval());
            trainOrderItem.setExaminationAndApprovalDepartment(item.getExaminationAndApprovalDepartment());
            trainOrderItem.setExaminationAndApprovalContent(item.getExaminationAndApprovalContent());
            trainOrderItem.setExaminationAndApprovalRemarks(item.getExaminationAndApprovalRemarks());
            trainOrderItemList.add(trainOrderItem);
        }
        //联系人及电话
        trainOrderItem = new TrainOrderBean(9);
        trainOrderItem.setOrderLink(item.getOrderLink());
        trainOrderItem.setMobile(item.getMobile());
        trainOrderItemList.add(trainOrderItem);

        // A single notify after the full rebuild refreshes every row at once.
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加待支付的priceItem addItemWaitPay()
     *
     * @param item 数据源
     */
    private void addItemWaitPay(TrainOrderBean item) {
        // The wait-pay header carries only the price and order detail.
        trainOrderItem = new TrainOrderBean(1);
        trainOrderItem.setPayPrice(item.getPayPrice());
        trainOrderItem.setOrderDetail(item.getOrderDetail());
        trainOrderItem.setOrderDetail(item.getOrderDetail());
        trainOrderItemList.add(trainOrderItem);
    }

    /**
     * 添加PriceItem addItemOne()
     *
     * @param item 数据源
     */
    private void addItemOne(TrainOrderBean item) {
        // The general header carries pay status, price, order detail, user status text and the
        // order number.
        trainOrderItem = new TrainOrderBean(10);
        trainOrderItem.setPayStatus(item.getPayStatus());
        trainOrderItem.setPayPrice(item.getPayPrice());
        trainOrderItem.setOrderDetail(item.getOrderDetail());
        trainOrderItem.setUserStatusStr(item.getUserStatusStr());
        trainOrderItem.setOrderNumber(item.getOrderNumber());
        //添加 状态
        trainOrderItemList.add(trainOrderItem);
    }

    /**
     * 点击事件 initClick()
     */
    private void initClick() {
        // One listener dispatches all child-view clicks by view id; positions refer to the
        // adapter's current rows.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both ids open ExpenseDetailActivity with the full cached bean and where set
                    // to 5.
                    case R.id.tv_feiyongmingxi_hotel: //费用明细
                    case R.id.tv_jiagemingxi://价格明细
                        intent = new Intent(TrainOrderDetailActivity.this, ExpenseDetailActivity.class);
                        intent.putExtra("trainOrderItem", trainOrderBean);
                        intent.putExtra("where", 5);
                        startActivity(intent);
                        break;
                    case R.id.tv_cancel_order://取消订单
                        // Cancelling goes to PaymentActivity with where 3, orderType 1 and the
                        // cached order number.
                        intent = new Intent(TrainOrderDetailActivity.this, PaymentActivity.class);
                        intent.putExtra("where", 3);
                        intent.putExtra("orderType", 1);
                        intent.putExtra("orderNumber", trainOrderBean.getOrderNumber());
                        startActivity(intent);
                        break;
                    case R.id.rl_middle:
                        // The timetable screen gets stations and train code from the cached bean,
                        // not from the tapped row.
                        intent = new Intent(TrainOrderDetailActivity.this, TrainTimeActivity.class);
                        intent.putExtra("FromStation", trainOrderBean.getDepartStation());
                        intent.putExtra("ArriveStation", trainOrderBean.getArriveStation());
                        intent.putExtra("TrainCode", trainOrderBean.getTrainCode());
                        LogUtils.e("trace---------出发地点:" + trainOrderBean.getDepartStation()
                                + "\n到达地点：" + trainOrderBean.getArriveStation());
                        startActivity(intent);
                        break;

                    case R.id.tv_copy:
                        // The number comes from the tapped row itself; only the header row from
                        // addItemOne and the type-11 row have an order number copied into them.
                        String copyContent = ((TrainOrderBean) adapter.getItem(position)).getOrderNumber();
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cm.setText(copyContent);
                        Toast.makeText(TrainOrderDetailActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                        break;

                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then backPress applies the same pay-flag routing
        // as the toolbar button.
        super.onBackPressed();
        backPress();
    }

    private void backPress() {
        if (isPaySuccess) {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("payFlag", isPaySuccess);
            startActivity(intent);
            AppManager.getAppManager().finishActivity();
        } else {
            AppManager.getAppManager().finishActivity();
        }
    }
}
