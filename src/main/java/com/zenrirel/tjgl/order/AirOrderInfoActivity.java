/*
 * Shows the details of one flight order as a list of typed rows and lets the user copy the order
 * number, pay, cancel or view the price breakdown. initView reads the order number from the Intent
 * and wires the adapter. initData then posts the detail request, whose result is cached in
 * infoItem and flattened by setDate into airOrderInfoItemList. Every later change refetches or
 * rebuilds this list from the cache: the expand toggle, a successful cancel and the retry button.
 * Leaving the screen goes to the order list when the Intent's payFlag was true, and otherwise
 * finishes through AppManager.
 */
package com.zenrirel.tjgl.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.been.AirOrderInfoItem;
import com.zenrirel.tjgl.mine.approvel.activity.ExpenseDetailActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.adapter.AirOrderInfoAdapter;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.zenrirel.tjgl.order.popu.PopuCancelOrder;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.tool.CustomLinearLayoutManager;
import com.zenrirel.tjgl.tools.AppManager;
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

public class AirOrderInfoActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Backs the adapter. setDate clears and refills it in place, so the adapter keeps the same
     * list instance.
     */
    private List<AirOrderInfoItem> airOrderInfoItemList = new ArrayList<>();
    private AirOrderInfoAdapter adapter;
    /**
     * A scratch reference reused for each row while setDate and its helpers build the list. After
     * a rebuild it points at the last row added.
     */
    private AirOrderInfoItem airOrderInfoItem;

    /**
     * The order number from the "OrderNumber" extra, or 0 when the extra is absent. It is sent
     * unchanged with every detail request.
     */
    private long orderMunber;
    /**
     * The last order returned by the server. It stays null until a detail request succeeds, yet
     * the toggle and the pay, cancel and expense-detail clicks all read it.
     */
    private AirOrderInfoItem infoItem;
    /**
     * Whether the passenger rows (type 7) are expanded. The adapter's click listener flips it and
     * setDate passes it on to the adapter.
     */
    boolean isOpen;
    private boolean isPaySuccess;
    /**
     * Selects the source of the violation rows: 1, the default, uses getViolation and any other
     * value uses getViolationVoyage.
     */
    private int which;
    DialogUtils dialogU = new DialogUtils();
    private Intent intent2;
    private Intent intent;
    PopuCancelOrder cancelOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_order_info;
    }

    @Override
    public void beforeInitView() {
        which = getIntent().getIntExtra("which", 1);
        isPaySuccess = getIntent().getBooleanExtra("payFlag", false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This listener is set on every onStart, replacing the previous one. It reads payFlag from
        // the Intent again rather than relying on the field.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaySuccess = getIntent().getBooleanExtra("payFlag", false);
                if (isPaySuccess) {
                    // Unlike backPress, this path forwards payFlag to MyOrderActivity.
                    intent2 = new Intent(AirOrderInfoActivity.this, MyOrderActivity.class);
                    intent2.putExtra("payFlag", isPaySuccess);
                    startActivity(intent2);
                    AppManager.getAppManager().finishActivity();
                } else {
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    @Override
    public void initView() {
        setToolBarTitle("机票订单信息");
        orderMunber = getIntent().getLongExtra("OrderNumber", 0l);
        recyclerView = findViewByIdNoCast(R.id.rl_air_order);
        adapter = new AirOrderInfoAdapter(airOrderInfoItemList);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches flip isOpen and rebuild every row from the cached infoItem, so
                // collapsing or expanding passengers needs no new request.
                if (isOpen) {
                    isOpen = false;
                    setDate(infoItem);
                } else {
                    isOpen = true;
                    setDate(infoItem);
                }
            }
        });
    }


    private void initClick() {
        // One listener serves every clickable child view. The view's id selects the action, and
        // ids not listed are ignored.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The hotel-fee and price-detail ids open the same screen with the same
                    // extras: the whole cached order and where = 3.
                    case R.id.tv_feiyongmingxi_hotel:
                        intent = new Intent(AirOrderInfoActivity.this, ExpenseDetailActivity.class);
                        intent.putExtra("airOrderInfoItem", infoItem);
                        intent.putExtra("where", 3);
                        startActivity(intent);
                        break;
                    case R.id.tv_jiagemingxi:
                        intent = new Intent(AirOrderInfoActivity.this, ExpenseDetailActivity.class);
                        intent.putExtra("airOrderInfoItem", infoItem);
                        intent.putExtra("where", 3);
                        startActivity(intent);
                        break;
                    case R.id.tv_copy:
                        //订单号
                        String copyContent = ((AirOrderInfoItem) adapter.getItem(position)).getOrderNumber();
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(copyContent);
                        Toast.makeText(AirOrderInfoActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                        break;
                    case R.id.tv_pay_now:
                        // Opens the payment screen with where = 0 and orderType = 1, plus the
                        // order number of the cached order.
                        intent = new Intent(AirOrderInfoActivity.this, PaymentActivity.class);
                        intent.putExtra("where", 0);
                        intent.putExtra("orderType", 1);
                        intent.putExtra("orderNumber", infoItem.getOrderNumber());
                        startActivity(intent);
                        break;
                    case R.id.tv_cancel_order://取消订单
                        // A new popup is created on each click and kept in the field, so the
                        // callbacks in cancelOrder can dismiss the one currently shown.
                        cancelOrder = new PopuCancelOrder(AirOrderInfoActivity.this);
                        cancelOrder.setOnCancelLiatener(new PopuCancelOrder.onCancelOrderLinstener() {
                            @Override
                            public void cancel() {
                                cancelOrder(infoItem.getOrderNumber());
                            }
                        });
                        cancelOrder.showPopupWindow();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The detail request is started before the listener is registered. Clicks only do
        // something once rows exist, which happens after the response arrives.
        getOrderDetailPost();
        initClick();
    }

    /**
     * Posts the user id, token and order number. On success the result is cached and rendered. A
     * null result shows an empty view, and a failure shows the fail view.
     */
    private void getOrderDetailPost() {
        HttpParams params = new HttpParams();
        String userId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("OrderNumber", orderMunber);
        // The progress dialog opened here is closed in both callbacks, so it never outlives the
        // request.
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.1:8090/api/OrderFlight/GetOrderFlight")
                .params(params)
                .execute(new StringCallback<AppResults<AirOrderInfoItem>>() {
                    @Override
                    public void onSuccess(AppResults<AirOrderInfoItem> responseResults, Call call, Response response) {
                        dialogU.dismissDialog();
                        if (responseResults.getResult() != null) {
                            infoItem = (AirOrderInfoItem) responseResults.getResult();
                            setDate(infoItem);
                        } else {
                            adapter.setEmptyView(getEmptyView("暂无订单详情数据", null));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        adapter.setEmptyView(getFailView(null));
                    }
                });
    }

    /**
     * Cancels the given order on the server. On success it sets RESULT_OK for the caller and
     * reloads the details so the new status is shown. The popup is dismissed whether the call
     * succeeds or fails.
     */
    private void cancelOrder(String OrderNumber) {
        HttpParams params = new HttpParams();
        params.put("UserId", MyApplication.getMyApplication().getUserId_2());
        params.put("Token", MyApplication.getMyApplication().getToken());
        params.put("OrderNumber", OrderNumber);//订单ID
        dialogU.showDialog(this);
        OkGo.post("http://203.0.113.1:8090/api/Order/CancelOrder")
                .params(params)
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> responseAppResults, Call call, Response response) {
                        dialogU.dismissDialog();
                        cancelOrder.dismiss();
                        ToastUtils.showToast("取消成功");
                        // RESULT_OK lets a screen that started this one for a result know that the
                        // order changed.
                        setResult(RESULT_OK);
                        getOrderDetailPost();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        cancelOrder.dismiss();
                        ToastUtils.showToast("抱歉，取消失败");
                    }
                });
    }

    /**
     * Rebuilds the rows in a fixed order: a status header (type 0 or 12), 1 booking info and 2
     * flight, then insurance (3 and 4), passengers (5, 6 and 7 when expanded), violations and
     * approval (8 to 10), and the footer 11. For example, one insurance, two passengers, collapsed
     * and OrderAttribute 1 give the types 0,1,2,3,4,5,6,11, which is 8 rows; expanding adds two
     * type 7 rows for 10.
     */
    private void setDate(AirOrderInfoItem infoItem) {
        // The list is cleared first, so repeated calls from the toggle, the reload after a cancel
        // or a retry do not duplicate rows.
        airOrderInfoItemList.clear();
        // Audit statuses 1 and 3 always get the plain status row. Status 2 and any other value
        // show the wait-pay row only when UserStatus is 1. For example, audit 2 with user 1 gives
        // type 12, and audit 2 with user 0 gives type 0.
        if (infoItem.getAuditStatus() == 1) {
            addItemOne(infoItem);
        } else if (infoItem.getAuditStatus() == 2) {
            if (infoItem.getUserStatus() == 1) {
                addItemWaitPay(infoItem);
            } else {
                addItemOne(infoItem);
            }
        } else if (infoItem.getAuditStatus() == 3) {
            addItemOne(infoItem);
        } else {
            if (infoItem.getUserStatus() == 1) {
                addItemWaitPay(infoItem);
            } else {
                addItemOne(infoItem);
            }
        }
        airOrderInfoItem = new AirOrderInfoItem(1);
        airOrderInfoItem.setBookingTime(infoItem.getBookingTime());
        airOrderInfoItem.setOrderNumber(infoItem.getOrderNumber());
        airOrderInfoItemList.add(airOrderInfoItem);

        airOrderInfoItem = new AirOrderInfoItem(2);
        airOrderInfoItem.setAirName(infoItem.getAirName());
        airOrderInfoItem.setFlightNo(infoItem.getFlightNo());
        // The depart date comes from the pay info, so it is left unset when the order has no pay
        // info.
        if (infoItem.getPayInfo() != null) {
            airOrderInfoItem.setDepartDate(infoItem.getPayInfo().getDepartDate());
        }
        airOrderInfoItem.setAirlineImg(infoItem.getAirlineImg());
        airOrderInfoItem.setFlightTime(infoItem.getFlightTime());
        airOrderInfoItem.setCarrier(infoItem.getCarrier());
        airOrderInfoItem.setIsCarrier(infoItem.isIsCarrier());
        airOrderInfoItem.setCarrierNo(infoItem.getCarrierNo());
        airOrderInfoItem.setIsStopStations(infoItem.isIsStopStations());
        airOrderInfoItem.setStopCityName(infoItem.getStopCityName());
        airOrderInfoItem.setDepartTime(infoItem.getDepartTime());
        airOrderInfoItem.setArriveTime(infoItem.getArriveTime());
        airOrderInfoItem.setArriveAirport(infoItem.getArriveAirport());
        airOrderInfoItem.setDepartAirport(infoItem.getDepartAirport());
        airOrderInfoItem.setPunctualityRate(infoItem.getPunctualityRate());
        airOrderInfoItem.setMeals(infoItem.getMeals());
        airOrderInfoItemList.add(airOrderInfoItem);

        // The insurance header depends only on the list being non-null. An empty list still gets
        // the header, just with no type 4 rows.
        if (infoItem.getInsuranceEntity() != null) {
            airOrderInfoItem = new AirOrderInfoItem(3);
            airOrderInfoItemList.add(airOrderInfoItem);
        }
        if (infoItem.getInsuranceEntity() != null) {
            for (int i = 0; i < infoItem.getInsuranceEntity().size(); i++) {
                airOrderInfoItem = new AirOrderInfoItem(4);
                airOrderInfoItem.setInsuranceName(infoItem.getInsuranceEntity().get(i).getInsuranceName());
                airOrderInfoItemList.add(airOrderInfoItem);
            }
        }

        //旅客行程信息
        airOrderInfoItem = new AirOrderInfoItem(5);
        airOrderInfoItemList.add(airOrderInfoItem);

        airOrderInfoItem = new AirOrderInfoItem(6);
        airOrderInfoItem.setPassengerEntity(infoItem.getPassengerEntity());
        // The open state goes to the adapter on every rebuild, before notifyDataSetChanged, so the
        // toggle's appearance matches the rows.
        adapter.setOpen(isOpen);
        airOrderInfoItemList.add(airOrderInfoItem);
        if (isOpen) {
            // Each passenger row also carries the order-level OrderAttribute for the adapter.
            for (int i = 0; i < infoItem.getPassengerEntity().size(); i++) {
                airOrderInfoItem = new AirOrderInfoItem(7);
                airOrderInfoItem.setPassengerName(infoItem.getPassengerEntity().get(i).getPassengerName());
                airOrderInfoItem.setAttachMoney(infoItem.getPassengerEntity().get(i).getAttachMoney());
                airOrderInfoItem.setCertificateNumber(infoItem.getPassengerEntity().get(i).getCertificateNumber());
                airOrderInfoItem.setTicketNumber(infoItem.getPassengerEntity().get(i).getTicketNumber());
                airOrderInfoItem.setOrderAttribute(infoItem.getOrderAttribute());
                airOrderInfoItemList.add(airOrderInfoItem);
            }

        }

        //违规信息
        if (infoItem.getOrderAttribute() == 2) {
            if (infoItem.getViolation() != null) {
                airOrderInfoItem = new AirOrderInfoItem(8);
                airOrderInfoItemList.add(airOrderInfoItem);
            }
            if (which == 1) {
                if (infoItem.getViolation() != null && infoItem.getViolation().size() > 0) {
                    for (int i = 0; i < infoItem.getViolation().size(); i++) {
                        airOrderInfoItem = new AirOrderInfoItem(9);
                        airOrderInfoItem.setViolationReasons(infoItem.getViolation().get(i).getViolationReasons());
                        airOrderInfoItem.setViolationTypeString(infoItem.getViolation().get(i).getViolationTypeString());
                        airOrderInfoItemList.add(airOrderInfoItem);
                    }
                }
            } else {
                if (infoItem.getViolationVoyage() != null && infoItem.getViolationVoyage().size() > 0) {
                    for (int i = 0; i < infoItem.getViolationVoyage().size(); i++) {
                        airOrderInfoItem = new AirOrderInfoItem(9);
                        airOrderInfoItem.setViolationReasons(infoItem.getViolationVoyage().get(i).getViolationReasons());
                        airOrderInfoItem.setViolationTypeString(infoItem.getViolationVoyage().get(i).getViolationTypeString());
                        airOrderInfoItemList.add(airOrderInfoItem);
                    }
                }
            }
            //审批记录
            if (!TextUtils.isEmpty(infoItem.getExaminationAndApproval())) {
                airOrderInfoItem = new AirOrderInfoItem(10);
                airOrderInfoItem.setExaminationAndApproval(infoItem.getExaminationAndApproval());
                airOrderInfoItem.setExaminationAndApprovalDepartment(infoItem.getExaminationAndApprovalDepartment());
                airOrderInfoItem.setExaminationAndApprovalContent(infoItem.getExaminationAndApprovalContent());
                airOrderInfoItem.setExaminationAndApprovalRemarks(infoItem.getExaminationAndApprovalRemarks());
                airOrderInfoItemList.add(airOrderInfoItem);
            }
        }

        //底部
        airOrderInfoItem = new AirOrderInfoItem(11);
        airOrderInfoItem.setOrderLink(infoItem.getOrderLink());
        airOrderInfoItem.setMobile(infoItem.getMobile());
        airOrderInfoItemList.add(airOrderInfoItem);
        // A full refresh is used because the whole list was rebuilt and the row positions may all
        // have moved.
        adapter.notifyDataSetChanged();
    }

    /**
     * The status header used while payment is pending, type 12. It carries only the price and the
     * order detail.
     */
    private void addItemWaitPay(AirOrderInfoItem infoItem) {
        //待支付
        airOrderInfoItem = new AirOrderInfoItem(12);
        airOrderInfoItem.setPayPrice(infoItem.getPayPrice());
        airOrderInfoItem.setOrderDetail(infoItem.getOrderDetail());
        airOrderInfoItem.setOrderDetail(infoItem.getOrderDetail());
        airOrderInfoItemList.add(airOrderInfoItem);
    }

    /**
     * The standard status header, type 0. It carries the order number that the copy action reads.
     */
    private void addItemOne(AirOrderInfoItem infoItem) {
        //订单状态
        airOrderInfoItem = new AirOrderInfoItem(0);
        airOrderInfoItem.setPayStatus(infoItem.getPayStatus());
        airOrderInfoItem.setPayPrice(infoItem.getPayPrice());
        airOrderInfoItem.setOrderDetail(infoItem.getOrderDetail());
        airOrderInfoItem.setUserStatusStr(infoItem.getUserStatusStr());
        airOrderInfoItem.setOrderNumber(infoItem.getOrderNumber());
        airOrderInfoItemList.add(airOrderInfoItem);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The retry id repeats the whole detail request, and its success path rebuilds the
            // rows.
            case R.id.again_post_anniu:
                getOrderDetailPost();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the default back behaviour before backPress runs. backPress uses
        // the payFlag read in beforeInitView, not a fresh read.
        super.onBackPressed();
        backPress();
    }

    private void backPress() {
        if (isPaySuccess) {
            // Unlike the toolbar path, this Intent carries no payFlag extra.
            startActivity(new Intent(this, MyOrderActivity.class));
            finish();
        } else {
            AppManager.getAppManager().finishActivity();
        }
    }

}
