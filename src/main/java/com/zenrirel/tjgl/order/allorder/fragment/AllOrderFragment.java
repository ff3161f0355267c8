/*
 * Shows a paged list of the user's orders, fetched by POST and filtered by two popup selectors,
 * one for product type and one for order type. getOrderPost builds each request from shared state:
 * the page counter index and the checked entries in productTypeList and orderTypeList. setData
 * then replaces the list on page 1 or appends to it on later pages. Pull-to-refresh, filter
 * changes, cancellations and a successful return from a detail screen all reset index to 1 and
 * reload. Load-more increments index, and a failed request rolls it back. Row taps read
 * allOrderBeanList by adapter position to open detail, payment or cancel screens.
 */
package com.zenrirel.tjgl.order.allorder.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.AirOrderInfoActivity;
import com.zenrirel.tjgl.order.HotelOrderDetailActivity;
import com.zenrirel.tjgl.order.TrainOrderDetailActivity;
import com.zenrirel.tjgl.order.adapter.AllOrderAdapter;
import com.zenrirel.tjgl.order.allorder.bean.AllOrderListBean;
import com.zenrirel.tjgl.order.allorder.bean.OrderPopuBean;
import com.zenrirel.tjgl.order.allorder.popu.ProductTypePopu;
import com.zenrirel.tjgl.order.popu.PopuCancelOrder;
import com.zenrirel.tjgl.pay.PaymentActivity;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.zenrirel.tjgl.views.SimpleFooterView;
import com.zenrirel.tjgl.views.SupportEmptyRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AllOrderFragment extends BaseFragment {
    private AllOrderAdapter adapter;
    private SupportEmptyRecyclerView recyclerView;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Backing list passed by reference to the adapter in initView, so setData mutates it in place
     * and then notifies the adapter; click handlers index into it by adapter position.
     */
    private List<AllOrderListBean> allOrderBeanList = new ArrayList<>();
    private DialogUtils dialogUtils = new DialogUtils();
    /**
     * Scratch reference that setData reassigns for every row it builds; it holds no state between
     * responses.
     */
    private AllOrderListBean allOrderListBean;
    private Intent intent;
    PopuCancelOrder cancelOrder;
    /**
     * userId and token are read once, when the fragment is constructed, and sent unchanged with
     * every request.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    /**
     * One-based page number sent as PageIndex; 1 tells setData to clear the list first, any larger
     * value makes it append.
     */
    public int index = 1;
    String empId = MyApplication.getMyApplication().getEmpId();
    /**
     * orderNum, orderType and payStatus are overwritten by each row tap just before they are put
     * into an Intent; orderStatus goes out as the OrderState extra.
     */
    private long orderNum;
    public int orderType;
    private int orderStatus;
    private int payStatus;


    private LinearLayout ll_product_type;
    private ProductTypePopu mProductTypePopu;
    private ProductTypePopu mOrderTypeTypePopu;
    private LinearLayout ll_order_type;
    private LinearLayout ll_layout_button_order;
    private TextView tv_product_type;
    private TextView tv_order_type;
    /**
     * Error view from the most recent failed load; getOrderPost hides it before each new request.
     */
    View failView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (SupportEmptyRecyclerView) findViewByIdNoCast(R.id.all_order);
        refreshLayout = (TwinklingRefreshLayout) findViewByIdNoCast(R.id.all_order_refreshLayout);
        ll_product_type = (LinearLayout) findViewByIdNoCast(R.id.ll_product_type);
        tv_product_type = (TextView) findViewByIdNoCast(R.id.tv_product_type);

        ll_order_type = (LinearLayout) findViewByIdNoCast(R.id.ll_order_type);
        ll_layout_button_order = (LinearLayout) findViewByIdNoCast(R.id.ll_layout_button_order);
        tv_order_type = (TextView) findViewByIdNoCast(R.id.tv_order_type);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new AllOrderAdapter(allOrderBeanList);
        adapter.setWhere(0);
        // With isFirstOnly false, BaseQuickAdapter replays the scale-in animation every time a row
        // scrolls into view, not only the first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);


        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);

        // Loading the next page needs an explicit pull-up gesture, which triggers onLoadMore
        // below.
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setEnableOverScroll(false);



        // Routes taps on the two filter bars to onClick in this fragment.
        setOnClick(new int[]{R.id.ll_product_type, R.id.ll_order_type});
    }

    /**
     * Wires row child-view taps and the refresh gestures; it is called from initData after the
     * first request is sent, and every handler works through the fragment fields.
     */
    private void initClick() {

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Opens the air order detail for the row's first sub-order with which set to
                    // 1; the next case uses the second sub-order with which set to 0.
                    case R.id.ll_order_one:
                        orderType = allOrderBeanList.get(position).getOrderType();
                        orderNum = allOrderBeanList.get(position).getOrderList().get(0).getOrderId();
                        payStatus = allOrderBeanList.get(position).getPayStatus();

                        intent = new Intent(getActivity(), AirOrderInfoActivity.class);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("payStatus", payStatus);
                        intent.putExtra("which", 1);
                        intent.putExtra("OrderState", orderStatus);
                        // Request code 200 is the one onActivityResult checks to reload page 1
                        // when the detail screen returns RESULT_OK.
                        startActivityForResult(intent, 200);
                        break;
                    case R.id.ll_order_two:
                        orderType = allOrderBeanList.get(position).getOrderType();
                        // get(1) needs at least two sub-orders, and setData builds with item type
                        // 1 only the rows that have more than one.
                        orderNum = allOrderBeanList.get(position).getOrderList().get(1).getOrderId();
                        payStatus = allOrderBeanList.get(position).getPayStatus();
                        LogUtils.e("nanke-----", orderNum);

                        intent = new Intent(getActivity(), AirOrderInfoActivity.class);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("payStatus", payStatus);
                        intent.putExtra("which", 0);
                        intent.putExtra("OrderState", orderStatus);
                        startActivityForResult(intent, 200);

                        break;
                    case R.id.bt_exchange:
                        intent = new Intent(getActivity(), PaymentActivity.class);
                        // Each pass assigns the same top-level order number, so orderNum ends up
                        // as getOrderNumber(). setData never keeps a row with an empty sub-order
                        // list.
                        for (int i = 0; i < allOrderBeanList.get(position).getOrderList().size(); i++) {
                            orderNum = allOrderBeanList.get(position).getOrderNumber();
                        }
                        orderType = allOrderBeanList.get(position).getOrderType();
                        intent.putExtra("orderNumber", String.valueOf(orderNum));
                        intent.putExtra("where", 4);
                        intent.putExtra("orderType", orderType);
                        // The cast needs AllOrderListBean to implement Serializable; otherwise it
                        // throws ClassCastException at runtime.
                        intent.putExtra("allOrderBean", (Serializable) allOrderBeanList.get(position));
                        startActivity(intent);
                        break;
                    case R.id.rl_air:
                        orderType = allOrderBeanList.get(position).getOrderType();
                        // The loop leaves orderNum at the last sub-order's id. A row with
                        // sub-orders 11, 12 and 13 sends 13.
                        for (int i = 0; i < allOrderBeanList.get(position).getOrderList().size(); i++) {
                            orderNum =
                                    allOrderBeanList.get(position).getOrderList().get(i).getOrderId();
                        }
                        payStatus = allOrderBeanList.get(position).getPayStatus();

                        // orderType 2 opens the hotel detail, 1 the air detail, and any other
                        // value the train detail. For example, 6, the train entry in the product
                        // filter, goes to the else branch.
                        if (orderType == 2) {
                            intent = new Intent(getActivity(), HotelOrderDetailActivity.class);
                        } else if (orderType == 1) {
                            intent = new Intent(getActivity(), AirOrderInfoActivity.class);
                        } else {
                            intent = new Intent(getActivity(), TrainOrderDetailActivity.class);
                        }

                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("payStatus", payStatus);
                        intent.putExtra("OrderState", orderStatus);
                        startActivityForResult(intent, 200);
                        break;


                    // Cancellation waits for confirmation in a popup; the callback captures
                    // position and reads the row's order number only when the user confirms.
                    case R.id.bt_exit:
                        cancelOrder = new PopuCancelOrder(getActivity());
                        cancelOrder.setOnCancelLiatener(new PopuCancelOrder.onCancelOrderLinstener() {
                            @Override
                            public void cancel() {
                                cancelOrder(allOrderBeanList.get(position).getOrderNumber());
                            }
                        });
                        cancelOrder.showPopupWindow();
                        break;
                }
            }
        });

        //数据刷新
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; onError in getOrderPost steps it back,
                // so a failed page is requested again on the next pull.
                index++;
                refreshLayout.setBottomView(new SimpleFooterView(getActivity()));
                getOrderPost(getProductType(),getOrderType());
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Restarting at page 1 makes setData clear the old rows before adding the fresh
                // ones.
                index = 1;
                getOrderPost(getProductType(),getOrderType());
            }

        });


    }

    /**
     * Posts the cancel request. On success it closes the popup and reloads page 1 with the current
     * filters, without inspecting the result body; on failure it closes the popup and shows a
     * toast.
     */
    private void cancelOrder(long OrderNumber) {
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        //订单编号
        params.put("OrderNumber", OrderNumber, new boolean[0]);
        ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/Order/CancelOrder").params(params)).execute(new StringCallback<AppResults<Integer>>() {
            @Override
            public void onSuccess(AppResults<Integer> responseAppResults, Call call, Response response) {
                cancelOrder.dismiss();
                index = 1;
                getOrderPost(getProductType(),getOrderType());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                cancelOrder.dismiss();
                ToastUtils.showToast("抱歉，取消失败");
            }
        });
    }

    @Override
    protected void initData() {
        // The filter lists must exist before getOrderPost, because getProductType and getOrderType
        // iterate them and would throw NullPointerException on null lists.
        productTypeList = initProductTypeList();
        orderTypeList = initOrderTypeList();
        getOrderPost(getProductType(),getOrderType());
        initClick();
    }


    /**
     * Sends one page request using index, a fixed page size of 10 and a fixed OrderState of 1. The
     * two arguments are the statuses of the checked filter entries, 0 when nothing is selected.
     */
    public void getOrderPost(int productType, int orderType) {

        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("PageIndex", index, new boolean[0]);//页码
        params.put("PageSize", 10, new boolean[0]);//每页记录数
        params.put("OrderState", 1, new boolean[0]);
        params.put("EmpId", empId, new boolean[0]);
        params.put("ProductType", productType, new boolean[0]);
        params.put("OrderType", orderType, new boolean[0]);

        params.put("EnterpriseUserId", MyApplication.getMyApplication().getEnterpriseUserId(), new boolean[0]);
        params.put("UserIdentity", MyApplication.getMyApplication().getUserIdentity(), new boolean[0]);
        // The blocking loading dialog appears only for page 1; load-more relies on the footer
        // animation instead.
        if (index == 1) {
            dialogUtils.showDialog(getActivity());
        }

        if (failView != null) {
            failView.setVisibility(View.GONE);
        }

        ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/Order/GetOrder").params(params))
                .execute(new StringCallback<AppResults<List<AllOrderListBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<AllOrderListBean>> appResults, Call call, Response response) {
                        // Both finish calls run whichever gesture started the load, and
                        // dismissDialog also runs on load-more, when no dialog was shown.
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        dialogUtils.dismissDialog();
                        setData(appResults.getResult());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        dialogUtils.dismissDialog();
                        // Undoes the increment from onLoadMore. Failing on page 3 sets index back
                        // to 2, so the next pull asks for page 3 again.
                        if (index > 1) {
                            index--;
                        }
                        failView = getFailView(null);
                        // The failure view becomes the adapter's empty view, so it appears only
                        // while the list has no rows.
                        adapter.setEmptyView(failView);
                    }
                });
    }

    /**
     * A null result means no data: past page 1 it toasts and keeps the loaded rows, and on page 1
     * it clears the list and shows the empty view. A non-null empty result adds nothing and shows
     * no toast. Rows whose sub-order list is null or empty are dropped. For example, page 1
     * returning A with 1 sub-order, B with 0 and C with 3 leaves the list as A with type 2 and C
     * with type 1.
     */
    private void setData(List<AllOrderListBean> OrderBeanList) {
        if (OrderBeanList != null) {
            if (index == 1) {
                allOrderBeanList.clear();
            }
            for (int i = 0; i < OrderBeanList.size(); i++) {
                if (OrderBeanList.get(i).getOrderList() != null && OrderBeanList.get(i).getOrderList().size() > 0) {
                    //单个订单与多个订单使用不同的条目类型
                    if (OrderBeanList.get(i).getOrderList().size() == 1) {
                        allOrderListBean = new AllOrderListBean(2);
                    } else {
                        allOrderListBean = new AllOrderListBean(1);
                    }
                    // Copies every field the adapter and click handlers read into the new bean
                    // built with the chosen item type.
                    allOrderListBean.setBookingTime(OrderBeanList.get(i).getBookingTime());
                    allOrderListBean.setOrderNumber(OrderBeanList.get(i).getOrderNumber());
                    allOrderListBean.setOrderType(OrderBeanList.get(i).getOrderType());
                    allOrderListBean.setUserStatus(OrderBeanList.get(i).getUserStatus());
                    allOrderListBean.setUserStatusStr(OrderBeanList.get(i).getUserStatusStr());
                    allOrderListBean.setPayPrice(OrderBeanList.get(i).getPayPrice());
                    allOrderListBean.setAuditStatusStr(OrderBeanList.get(i).getAuditStatusStr());
                    allOrderListBean.setAuditStatus(OrderBeanList.get(i).getAuditStatus());
                    allOrderListBean.setPayStatus(OrderBeanList.get(i).getPayStatus());
                    allOrderListBean.setOrderList(OrderBeanList.get(i).getOrderList());
                    allOrderBeanList.add(allOrderListBean);
                }
            }
            // One full notify after the whole page is copied, not one per row.
            adapter.notifyDataSetChanged();
        } else {
            if (index > 1) {
                ToastUtils.showToast("没有更多数据咯");
            } else {
                allOrderBeanList.clear();
                adapter.setEmptyView(getEmptyView("暂无订单数据", null));
            }
        }
    }

    /**
     * Each filter bar tap swaps the text and background colours so the tapped bar looks selected
     * and the other one does not. Then it opens that bar's popup on its list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_product_type:
                tv_product_type.setTextColor(getResources().getColor(R.color.C7));
                ll_product_type.setBackgroundColor(getResources().getColor(R.color.background));
                tv_order_type.setTextColor(getResources().getColor(R.color.background));
                ll_order_type.setBackgroundColor(getResources().getColor(R.color.C7));
                // Each popup and its listener are created once and reused; setData runs on every
                // opening, so the popup always shows the current checked state.
                if (mProductTypePopu == null) {
                    mProductTypePopu = new ProductTypePopu(getActivity());
                    mProductTypePopu.setOnPopuBackListener(new ProductTypePopu.OnPopuBackListener() {
                        @Override
                        public void onBack(OrderPopuBean bean) {
                            // Clears all checks and then checks the entries whose status equals
                            // the picked one. The statuses in each list are distinct, so exactly
                            // one entry stays checked.
                            for (OrderPopuBean _bean : productTypeList) {
                                _bean.setCheck(false);
                            }
                            for (OrderPopuBean _bean : productTypeList) {
                                if (_bean.getStatus() == bean.getStatus()) {
                                    _bean.setCheck(true);
                                }
                            }
                            // A new filter starts again from page 1 so the old rows are replaced.
                            index=1;
                            getOrderPost(getProductType(),getOrderType());

                        }
                    });
                }
                mProductTypePopu.setData(productTypeList);
                mProductTypePopu.showPopupWindow();

                break;

            case R.id.ll_order_type:
                tv_order_type.setTextColor(getResources().getColor(R.color.C7));
                ll_order_type.setBackgroundColor(getResources().getColor(R.color.background));
                tv_product_type.setTextColor(getResources().getColor(R.color.background));
                ll_product_type.setBackgroundColor(getResources().getColor(R.color.C7));
                if (mOrderTypeTypePopu == null) {
                    mOrderTypeTypePopu = new ProductTypePopu(getActivity());
                    mOrderTypeTypePopu.setOnPopuBackListener(new ProductTypePopu.OnPopuBackListener() {
                        @Override
                        public void onBack(OrderPopuBean bean) {
                            for (OrderPopuBean _bean : orderTypeList) {
                                _bean.setCheck(false);
                            }
                            for (OrderPopuBean _bean : orderTypeList) {
                                if (_bean.getStatus() == bean.getStatus()) {
                                    _bean.setCheck(true);
                                }
                            }
                            index=1;
                            getOrderPost(getProductType(),getOrderType());
                        }
                    });
                }
                mOrderTypeTypePopu.setData(orderTypeList);
                mOrderTypeTypePopu.showPopupWindow();
                break;
            // Retry sends the current index. After a failed load-more that index has already been
            // stepped back.
            case R.id.again_post_anniu:
                getOrderPost(getProductType(),getOrderType());
                break;
        }
    }


    /**
     * Returns the status of the first checked product entry, or 0 if none is checked. Picking the
     * third entry returns 1.
     */
    public int getProductType()
    {

        for (OrderPopuBean _bean : productTypeList) {
           if(_bean.isCheck())
           {
               return  _bean.getStatus();
           }
        }
        return 0;
    }
    public int getOrderType() {

        for (OrderPopuBean _bean : orderTypeList) {
            if (_bean.isCheck()) {
                return _bean.getStatus();
            }
        }
            return 0;
        }

    private List<OrderPopuBean> productTypeList;
    private List<OrderPopuBean> orderTypeList;
    /**
     * The first entry is checked by default with status 0, so the first load sends ProductType 0.
     * Statuses 2 and 1 match the hotel and air branches of the rl_air case, and 6 falls to its
     * train branch.
     */
    public List<OrderPopuBean> initProductTypeList() {
        List<OrderPopuBean> dats = new ArrayList<>();
        dats.add(new OrderPopuBean("不限", 0, true));
        dats.add(new OrderPopuBean("酒店", 2));
        dats.add(new OrderPopuBean("机票", 1));
        dats.add(new OrderPopuBean("火车票", 6));
        return dats;
    }

    /**
     * Same shape as the product list: the default entry has status 0 and is checked, followed by
     * statuses 2 and 1.
     */
    public List<OrderPopuBean> initOrderTypeList() {
        List<OrderPopuBean> dats = new ArrayList<>();
        dats.add(new OrderPopuBean("不限", 0, true));
        dats.add(new OrderPopuBean("因公", 2));
        dats.add(new OrderPopuBean("因私", 1));
        return dats;
    }






    /**
     * Only RESULT_OK for request code 200, the code used when opening the detail screens, reloads
     * page 1; any other result leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 200:
                        index = 1;
                        getOrderPost(getProductType(),getOrderType());
                        break;
                }
                break;
        }
    }

}
