/*
 * Shows one hotel order as a list of typed rows built from a single server response. initView
 * reads the order number and payment flag from the intent and binds the adapter to beanList.
 * initData fetches the order, and setData turns it into row beans, each a HotelOrderDetailBean
 * built with a type number from 1 to 10. Row child clicks open the map, fee details or payment,
 * copy the order number, or open a cancel popup whose confirmation posts a cancel request and then
 * reloads. The click handlers read hotelOrderDetail, which holds the last successfully fetched
 * order, and leaving the screen goes to the order list when the payment flag was set.
 */
package com.zenrirel.tjgl.order;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.zenrirel.tjgl.home.seek.hotel.adapter.HotelOrderDetailAdapter;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelOrderDetailBean;
import com.zenrirel.tjgl.home.seek.map.HotelMapActivity;
import com.zenrirel.tjgl.mine.approvel.activity.ExpenseDetailActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.zenrirel.tjgl.order.popu.PopuCancelOrder;
import com.zenrirel.tjgl.pay.PaymentActivity;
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

public class HotelOrderDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; setData only appends to it, so it must be cleared
     * before a reload.
     */
    private List<HotelOrderDetailBean> beanList = new ArrayList<>();
    private HotelOrderDetailAdapter adapter;
    LinearLayoutManager manager = new LinearLayoutManager(this);
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private DialogUtils dialog = new DialogUtils();
    /**
     * Order id from the "OrderNumber" extra, 0 when the extra is absent; sent as OrderNumber in
     * the detail request.
     */
    private long orderMunber;
    View failView;
    private int payStatus;
    /**
     * Read from the "payFlag" extra; when true, leaving this screen opens MyOrderActivity instead
     * of only closing.
     */
    private boolean isPaySuccess;
    private RelativeLayout rl_hotel_xiangqing;
    /**
     * Scratch reference reused for every row while rows are built; after setData it points at the
     * last row added.
     */
    private HotelOrderDetailBean hotelOrderDetailBean;
    private Intent intent;
    private String childOrderNumber;
    /**
     * Full order from the last successful fetch; null until then, so the row click handlers rely
     * on a load having succeeded.
     */
    private HotelOrderDetailBean hotelOrderDetail;
    PopuCancelOrder cancelOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_order_detail;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("酒店订单详情");
        // Missing extras fall back to 0, 0 and false.
        orderMunber = getIntent().getLongExtra("OrderNumber", 0);
        payStatus = getIntent().getIntExtra("payStatus", 0);
        isPaySuccess = getIntent().getBooleanExtra("payFlag", false);
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_hotel_detail);
        rl_hotel_xiangqing = (RelativeLayout) findViewByIdNoCast(R.id.rl_hotel_xiangqing);

        recyclerView.setLayoutManager(manager);
        adapter = new HotelOrderDetailAdapter(beanList);
        recyclerView.setAdapter(adapter);

    }

    // 页面开始加载时 调用
    @Override
    protected void onStart() {
        super.onStart();
        // Toolbar back: with the payment flag set it opens the order list, passes the flag on,
        // then closes this screen through AppManager; otherwise it only closes.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPaySuccess) {
                    Intent intent = new Intent(HotelOrderDetailActivity.this,
                            MyOrderActivity.class);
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
        addHotelOrderDetailPost();
        initClick();
    }

    private void initClick() {
        // Child clicks inside rows are dispatched by the id of the clicked view, and most branches
        // read hotelOrderDetail rather than the clicked row.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_hotel_map:   // 酒店地图
                        intent = new Intent(HotelOrderDetailActivity.this, HotelMapActivity.class);
                        String itude = hotelOrderDetail.getHotelItude();
                        // Coordinates come as "longitude|latitude"; the pipe is escaped because
                        // split takes a regex, so "116.4|39.9" gives longitude 116.4 and latitude
                        // 39.9.
                        String[] itudes = itude == null ? new String[0] : itude.split("\\|");
                        double longitude;
                        double latitude;
                        try {
                            longitude = Double.parseDouble(itudes[0]);
                            latitude = Double.parseDouble(itudes[1]);
                        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                            // A null, single-part or non-numeric value leaves the switch here, so
                            // the map screen is not opened.
                            break;
                        }
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("hotelName", hotelOrderDetail.getHotelName());
                        startActivity(intent);
                        break;
                    case R.id.tv_feiyongmingxi_hotel: // （酒店）费用明细
                        intent = new Intent(HotelOrderDetailActivity.this, ExpenseDetailActivity.class);
                        // Fee details and price details open the same screen with where 4 and the
                        // whole order bean.
                        intent.putExtra("where", 4);
                        intent.putExtra("hotelOrderDetailBean", hotelOrderDetail);
                        startActivity(intent);
                        break;
                    case R.id.tv_jiagemingxi:   // 价格明细
                        intent = new Intent(HotelOrderDetailActivity.this, ExpenseDetailActivity.class);
                        intent.putExtra("where", 4);
                        intent.putExtra("hotelOrderDetailBean", hotelOrderDetail);
                        startActivity(intent);
                        break;
                    case R.id.tv_copy:   // 复制
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The text comes from the clicked row's own bean, which has an order
                        // number only for row types 9 and 10.
                        String copyContent = ((HotelOrderDetailBean) adapter.getItem(position)).getOrderNumber();
                        cm.setText(copyContent);
                        Toast.makeText(HotelOrderDetailActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                        break;
                    case R.id.tv_pay_now: // 去支付
                        intent = new Intent(HotelOrderDetailActivity.this, PaymentActivity.class);
                        intent.putExtra("hotelOrderDetailBean", hotelOrderDetail);
                        intent.putExtra("orderNumber", orderMunber);
                        intent.putExtra("where", 1);
                        // Same key as the long put above; the Bundle keeps only this later String
                        // value.
                        intent.putExtra("orderNumber", hotelOrderDetail.getOrderNumber());
                        startActivity(intent);
                        break;
                    case R.id.tv_cancel_order: // 取消订单
                        // Kept in a field so the cancel request callbacks can dismiss this popup.
                        cancelOrder = new PopuCancelOrder(HotelOrderDetailActivity.this);
                        cancelOrder.setOnCancelLiatener(new PopuCancelOrder.onCancelOrderLinstener() {
                            @Override
                            public void cancel() {
                                cancelOrder(hotelOrderDetail.getOrderNumber());
                            }
                        });
                        cancelOrder.showPopupWindow();
                        break;
                }

            }
        });
    }

    /**
     * Posts user id, token and order number and shows the loading dialog until a callback runs.
     */
    private void cancelOrder(String OrderNumber) {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("OrderNumber", OrderNumber);//订单ID
        dialog.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/Order/CancelOrder")
                .params(params)
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> responseAppResults, Call call, Response response) {
                        dialog.dismissDialog();
                        cancelOrder.dismiss();
                        ToastUtils.showToast("取消成功");
                        // Marks the result OK so a caller started for a result can refresh its own
                        // list.
                        setResult(RESULT_OK);
                        // Clearing first stops the reload from appending a second copy of every
                        // row.
                        beanList.clear();
                        adapter.notifyDataSetChanged();
                        addHotelOrderDetailPost();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        cancelOrder.dismiss();
                        ToastUtils.showToast("抱歉，取消失败");
                    }
                });
    }

    /**
     * User id and token are read again on every call; these locals shadow the fields captured when
     * the activity was created.
     */
    private void addHotelOrderDetailPost() {
        HttpParams params = new HttpParams();
        String userId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("OrderNumber", orderMunber);
        dialog.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/OrderHotel/GetOrderHotel")
                .params(params)
                .execute(new StringCallback<AppResults<HotelOrderDetailBean>>() {
                    @Override
                    public void onSuccess(AppResults<HotelOrderDetailBean> appResults, Call call, Response response) {
                        dialog.dismissDialog();
                        // A response without a result shows the empty view inside
                        // rl_hotel_xiangqing and builds no rows.
                        if (appResults.getResult() != null) {
                            hotelOrderDetail = appResults.getResult();
                            // Stores the hotel order id taken from the fetched order.
                            childOrderNumber = hotelOrderDetail.getHotelOrderId();
                            setData(hotelOrderDetail);
                        } else {
                            getEmptyView("暂无酒店详情数据", rl_hotel_xiangqing);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        // The fail view holds the retry button handled in onClick.
                        failView = getFailView(rl_hotel_xiangqing);
                        failView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry button on the fail view; failView is only assigned in onError, so this path
            // follows a failed load.
            case R.id.again_post_anniu:
                addHotelOrderDetailPost();
                failView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Picks the first row: type 1 from addItemOne when user status is 1 under audit status 0, 2,
     * 4, 5 or 6, and type 9 from addItemNine otherwise. Audit 1 and 3 always give type 9, and an
     * audit status outside 0 to 6 adds neither. For example, audit 6 with user status 1 gives type
     * 1, and with user status 2 it gives type 9.
     */
    private void setData(HotelOrderDetailBean hotelOrderDetail) {
        if (hotelOrderDetail.getAuditStatus() == 1) {
            if (hotelOrderDetail.getAuditStatus() == 1) {
                addItemNine(hotelOrderDetail);
            }
        } else if (hotelOrderDetail.getAuditStatus() == 2) {
            if (hotelOrderDetail.getUserStatus() == 1) {
                addItemOne(hotelOrderDetail);
            } else if (hotelOrderDetail.getUserStatus() == 2) {
                addItemNine(hotelOrderDetail);
            } else if (hotelOrderDetail.getUserStatus() == 3) {
                addItemNine(hotelOrderDetail);
            } else {
                addItemNine(hotelOrderDetail);
            }
        }else if (hotelOrderDetail.getAuditStatus() == 3) {
            addItemNine(hotelOrderDetail);
        } else if (hotelOrderDetail.getAuditStatus() == 4) {
            if (hotelOrderDetail.getUserStatus() == 1) {
                addItemOne(hotelOrderDetail);
            } else {
                addItemNine(hotelOrderDetail);
            }
        } else if (hotelOrderDetail.getAuditStatus() == 5) {
            if (hotelOrderDetail.getUserStatus() == 1) {
                addItemOne(hotelOrderDetail);
            } else {
                addItemNine(hotelOrderDetail);
            }
        } else if (hotelOrderDetail.getAuditStatus() == 6) {    // 通过
            if (hotelOrderDetail.getUserStatus() == 1) {    //  未支付
                addItemOne(hotelOrderDetail);
            } else {
                addItemNine(hotelOrderDetail);
            }
        } else if (hotelOrderDetail.getAuditStatus() == 0) {
            if (hotelOrderDetail.getUserStatus() == 1) {
                addItemOne(hotelOrderDetail);
            } else {
                addItemNine(hotelOrderDetail);
            }
        }
        //10
        hotelOrderDetailBean = new HotelOrderDetailBean(10);
        // Type 10 row: booking time and order number, the second source the copy action can read
        // from.
        hotelOrderDetailBean.setBookingTime(hotelOrderDetail.getBookingTime());// 预订时间
        hotelOrderDetailBean.setOrderNumber(hotelOrderDetail.getOrderNumber());//订单id
        beanList.add(hotelOrderDetailBean);

        //2
        hotelOrderDetailBean = new HotelOrderDetailBean(2);
        // Type 2 row carries the hotel, stay and room data plus the coordinates and the
        // cancellation policy.
        hotelOrderDetailBean.setHotelName(hotelOrderDetail.getHotelName());
        hotelOrderDetailBean.setHotelAddress(hotelOrderDetail.getHotelAddress());
        hotelOrderDetailBean.setCheckInDate(hotelOrderDetail.getCheckInDate());
        hotelOrderDetailBean.setCheckOutDate(hotelOrderDetail.getCheckOutDate());
        hotelOrderDetailBean.setHotelRoomName(hotelOrderDetail.getHotelRoomName());
        hotelOrderDetailBean.setBreakfast(hotelOrderDetail.getBreakfast());
        hotelOrderDetailBean.setHowNight(hotelOrderDetail.getHowNight());
        hotelOrderDetailBean.setBedType(hotelOrderDetail.getBedType());
        hotelOrderDetailBean.setHotelTelPhone(hotelOrderDetail.getHotelTelPhone());
        hotelOrderDetailBean.setHotelItude(hotelOrderDetail.getHotelItude());
        hotelOrderDetailBean.setUnsubscribePolicy(hotelOrderDetail.getUnsubscribePolicy());
        beanList.add(hotelOrderDetailBean);

        //3
        hotelOrderDetailBean = new HotelOrderDetailBean(3);
        // Type 3 row carries no data.
        beanList.add(hotelOrderDetailBean);

        //4
        for (int i = 0; i < hotelOrderDetail.getPassengerEntity().size(); i++) {
            // One type 4 row per passenger; getPassengerEntity() must be non-null here because
            // size() is called on it.
            hotelOrderDetailBean = new HotelOrderDetailBean(4);
            hotelOrderDetailBean.setOrderAttribute(hotelOrderDetail.getOrderAttribute());
            hotelOrderDetailBean.setPassengerName(hotelOrderDetail.getPassengerEntity().get(i).getPassengerName());
            hotelOrderDetailBean.setAttachMoney(hotelOrderDetail.getPassengerEntity().get(i).getAttachMoney());
            beanList.add(hotelOrderDetailBean);
        }

        // Rows 5 to 8 appear only for order attribute 2. For example, audit 2, user status 1 with
        // pay info, two passengers and attribute 1 gives rows 1, 10, 2, 3, 4, 4.
        if (hotelOrderDetail.getOrderAttribute() == 2) {
            //5
            if (hotelOrderDetail.getViolation() != null) {
                // A non-null violation list adds a type 5 header and then one type 6 row per
                // entry; an empty list leaves only the header.
                hotelOrderDetailBean = new HotelOrderDetailBean(5);
                beanList.add(hotelOrderDetailBean);
                //6
                for (int i = 0; i < hotelOrderDetail.getViolation().size(); i++) {
                    hotelOrderDetailBean = new HotelOrderDetailBean(6);
                    hotelOrderDetailBean.setViolationTypeString(hotelOrderDetail.getViolation().get(i).getViolationTypeString());
                    hotelOrderDetailBean.setViolationReasons(hotelOrderDetail.getViolation().get(i).getViolationReasons());
                    beanList.add(hotelOrderDetailBean);
                }
            }

            // The approval row is added only when the approval text is non-empty.
            if (hotelOrderDetail.getExaminationAndApproval() != null && !TextUtils.isEmpty(hotelOrderDetail.getExaminationAndApproval())) {
                //7
                hotelOrderDetailBean = new HotelOrderDetailBean(7);
                hotelOrderDetailBean.setExaminationAndApproval(hotelOrderDetail.getExaminationAndApproval());//审批意见
                hotelOrderDetailBean.setExaminationAndApprovalDepartment(hotelOrderDetail.getExaminationAndApprovalDepartment());//审批部门
                hotelOrderDetailBean.setExaminationAndApprovalContent(hotelOrderDetail.getExaminationAndApprovalContent());//审批内容
                hotelOrderDetailBean.setExaminationAndApprovalRemarks(hotelOrderDetail.getExaminationAndApprovalRemarks());//审批备注
                beanList.add(hotelOrderDetailBean);
            }

            //8
            hotelOrderDetailBean = new HotelOrderDetailBean(8);
            // Type 8 row: booker and mobile number.
            hotelOrderDetailBean.setOrderLink(hotelOrderDetail.getOrderLink());//预订人
            hotelOrderDetailBean.setMobile(hotelOrderDetail.getMobile());//手机号码
            beanList.add(hotelOrderDetailBean);
            LogUtils.e("nanke---" + beanList);
        }

        // One refresh after all rows have been appended.
        adapter.notifyDataSetChanged();
    }

    //9
    private void addItemNine(HotelOrderDetailBean hotelOrderDetail) {
        // Without pay info no status row is added, so the list starts with the type 10 row.
        if (hotelOrderDetail.getPayInfo() != null) {
            hotelOrderDetailBean = new HotelOrderDetailBean(9);
            hotelOrderDetailBean.setOrderNumber(hotelOrderDetail.getOrderNumber());
            hotelOrderDetailBean.setPayPrice(hotelOrderDetail.getPayInfo().getPayPrice());
            hotelOrderDetailBean.setUserStatusStr(hotelOrderDetail.getUserStatusStr());
            hotelOrderDetailBean.setOrderDetail(hotelOrderDetail.getOrderDetail());
            hotelOrderDetailBean.setUserStatus(hotelOrderDetail.getUserStatus());
            beanList.add(hotelOrderDetailBean);
        }
    }

    //第二部分1
    private void addItemOne(HotelOrderDetailBean hotelOrderDetail) {
        if (hotelOrderDetail.getPayInfo() != null) {
            hotelOrderDetailBean = new HotelOrderDetailBean(1);
            // Type 1 carries pay status; type 9 instead carries order number and user status.
            hotelOrderDetailBean.setPayStatus(hotelOrderDetail.getPayStatus());
            hotelOrderDetailBean.setUserStatusStr(hotelOrderDetail.getUserStatusStr());
            hotelOrderDetailBean.setPayPrice(hotelOrderDetail.getPayInfo().getPayPrice());
            hotelOrderDetailBean.setOrderDetail(hotelOrderDetail.getOrderDetail());
            beanList.add(hotelOrderDetailBean);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPress();
    }


    private void backPress() {
        // Same choice as the toolbar handler, but the payment flag is not passed on and the screen
        // closes with finish().
        if (isPaySuccess) {
            startActivity(new Intent(HotelOrderDetailActivity.this, MyOrderActivity.class));
            finish();
        } else {
            AppManager.getAppManager().finishActivity();
        }
    }

}
