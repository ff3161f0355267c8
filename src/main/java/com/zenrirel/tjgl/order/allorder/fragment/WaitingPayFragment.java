/*
 * Shows the user's orders that are waiting for payment as a paged, pull-to-refresh list, filtered
 * by product type and by order type. Every load goes through updateData, which posts the current
 * page number and the two checked filter values and passes the result to setData. setData either
 * replaces or appends to allOrderBeanList, the list the adapter displays. The page counter index
 * is shared by refresh, load-more, the filter popups, cancel, the retry button and returns from
 * detail screens. Each of these sets index (usually back to 1) before calling updateData. Row
 * buttons open detail or payment screens, or cancel the order through a confirmation popup and
 * then reload from page 1.
 */
package com.zenrirel.tjgl.order.allorder.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * describe：待支付
 */
public class WaitingPayFragment extends BaseFragment {

    private RecyclerView                recyclerView;
    private TwinklingRefreshLayout      refreshLayout;
    private LinearLayout ll_product_type, ll_order_type,ll_layout_button_order;
    private TextView tv_product_type, tv_order_type;
    private ProductTypePopu mProductTypePopu, mOrderTypeTypePopu;
    /**
     * The filter options behind the two popups. The checked entry's status is the active filter;
     * getProductType and getOrderType read it on every request.
     */
    private List<OrderPopuBean> productTypeList, orderTypeList;
    private AllOrderAdapter adapter;
    /**
     * The adapter receives this same list object and it is only ever mutated in place (clear/add),
     * so it must not be reassigned or the adapter would stop seeing changes.
     */
    private List<AllOrderListBean> allOrderBeanList=new ArrayList<>();
    private AllOrderListBean allOrderListBean;
    /**
     * Page number starting at 1. Reset to 1 for a fresh load, incremented on load-more, and
     * decremented again if that load fails.
     */
    public int index=1;//分页
    private Intent intent;
    /**
     * Scratch values filled from the tapped row just before they are put into an Intent as extras.
     */
    private long orderNum;
    private int orderStatus;
    private int payStatus;
    public int orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void beforeInitView() {  //  在 initView() 之前的操作，一般该方法用于获取bundle值就行

    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.all_order);
        refreshLayout = (TwinklingRefreshLayout) findViewByIdNoCast(R.id.all_order_refreshLayout);
        ll_product_type = (LinearLayout) findViewByIdNoCast(R.id.ll_product_type);
        tv_product_type = (TextView) findViewByIdNoCast(R.id.tv_product_type);
        ll_order_type = (LinearLayout) findViewByIdNoCast(R.id.ll_order_type);
        ll_layout_button_order = (LinearLayout) findViewByIdNoCast(R.id.ll_layout_button_order);
        tv_order_type = (TextView) findViewByIdNoCast(R.id.tv_order_type);

        // The adapter holds allOrderBeanList by reference, so setData only needs
        // notifyDataSetChanged after changing it.
        adapter = new AllOrderAdapter(allOrderBeanList);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter.setWhere(2);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        recyclerView.setAdapter(adapter);

        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);
        // With auto load-more off, the next page is requested only when the user pulls up past the
        // bottom.
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setEnableOverScroll(false);

        setOnClick(R.id.ll_product_type, R.id.ll_order_type);
    }

    @Override
    protected void initData() {
        // Both option lists must exist before updateData runs, because getProductType and
        // getOrderType iterate them and would fail on null.
        productTypeList = initProductTypeList();
        orderTypeList = initOrderTypeList();
        updateData(getProductType(), getOrderType());
        initClick();
    }


    private void initClick() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The detail screen is chosen by orderType: 2 opens the hotel screen, 1 the
                    // flight screen, and any other value the train screen. The loop leaves
                    // orderNum holding the id of the last entry in the row's order list.
                    case R.id.rl_air://进入订单详情
                        for(int i=0;i<allOrderBeanList.get(position).getOrderList().size();i++){
                            orderNum=allOrderBeanList.get(position).getOrderList().get(i).getOrderId();
                        }
                        orderType =allOrderBeanList.get(position).getOrderType();
                        payStatus = allOrderBeanList.get(position).getPayStatus();
                        if(orderType==2){
                            intent=new Intent(getActivity(),HotelOrderDetailActivity.class);
                        }else if(orderType==1){
                            intent=new Intent(getActivity(),AirOrderInfoActivity.class);
                        }else {
                            intent = new Intent(getActivity(),TrainOrderDetailActivity.class);
                        }
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("payStatus",payStatus);
                        intent.putExtra("OrderState", orderStatus);
                        intent.putExtra("where",4);
                        // Request code 200 is matched in onActivityResult, which reloads page 1
                        // when the detail screen returns RESULT_OK.
                        startActivityForResult(intent,200);
                        break;
                    // Opens the flight detail for the first entry (index 0) of the row's order
                    // list, with which set to 1.
                    case R.id.ll_order_one://单程
                        orderType =allOrderBeanList.get(position).getOrderType();
                        orderNum=allOrderBeanList.get(position).getOrderList().get(0).getOrderId();
                        payStatus = allOrderBeanList.get(position).getPayStatus();
                        intent=new Intent(getActivity(),AirOrderInfoActivity.class);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("payStatus",payStatus);
                        intent.putExtra("OrderState", orderStatus);
                        intent.putExtra("which",1);
                        startActivityForResult(intent,200);
                        break;
                    // Opens the flight detail for the second entry (index 1), with which set to 0.
                    // It needs at least two entries, which setData gives the view type 1 rows.
                    case R.id.ll_order_two://往返
                        orderType =allOrderBeanList.get(position).getOrderType();
                        orderNum=allOrderBeanList.get(position).getOrderList().get(1).getOrderId();
                        payStatus = allOrderBeanList.get(position).getPayStatus();
                        LogUtils.e("orderNum-----",orderNum);
                        intent=new Intent(getActivity(),AirOrderInfoActivity.class);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("payStatus",payStatus);
                        intent.putExtra("OrderState", orderStatus);
                        intent.putExtra("which",0);
                        startActivityForResult(intent,200);
                        break;
                    // The popup is kept in the cancelOrder field so the network callbacks in
                    // cancelOrder(long) can dismiss it. Confirming cancels the row's order number,
                    // not an entry id.
                    case R.id.bt_exit://取消订单
                        cancelOrder=new PopuCancelOrder(getActivity());
                        cancelOrder.setOnCancelLiatener(new PopuCancelOrder.onCancelOrderLinstener() {
                            @Override
                            public void cancel() {
                                cancelOrder(allOrderBeanList.get(position).getOrderNumber());
                            }
                        });
                        cancelOrder.showPopupWindow();
                        break;
                    // The order number is sent as a String, and the whole row bean is passed as
                    // Serializable. startActivity is used without a result, so returning from
                    // payment does not reload the list.
                    case R.id.bt_exchange://支付
                        for(int i=0;i<allOrderBeanList.get(position).getOrderList().size();i++){
                            orderNum=allOrderBeanList.get(position).getOrderNumber();
                        }
                        orderType =allOrderBeanList.get(position).getOrderType();
                        intent=new Intent(getActivity(),PaymentActivity.class);
                        intent.putExtra("orderNumber", String.valueOf(orderNum));
                        intent.putExtra("where",4);
                        intent.putExtra("orderType",orderType);
                        intent.putExtra("allOrderBean",(Serializable)allOrderBeanList.get(position));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });


        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down refresh always restarts from the first page, so setData replaces the
                // list instead of appending.
                index = 1;
                updateData(getProductType(), getOrderType());

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                index++;
                // The bottom view is swapped for a SimpleFooterView on every load-more.
                refreshLayout.setBottomView(new SimpleFooterView(getActivity()));
                updateData(getProductType(), getOrderType());
            }
        });
    }

    /**
     * Builds the request from the current index and the given filters, with a page size of 10. For
     * example, index 3 with hotel and private selected sends PageIndex 3, ProductType 2 and
     * OrderType 1.
     */
    public void updateData(int productType, int orderType) {
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token",token, new boolean[0]);
        params.put("PageIndex", index, new boolean[0]);
        params.put("PageSize", 10, new boolean[0]);
        // This value is fixed at 3 for every request from this fragment.
        params.put("OrderState", 3, new boolean[0]);
        params.put("ProductType", productType, new boolean[0]);
        params.put("OrderType", orderType, new boolean[0]);//1因私  2因公   0全部
        params.put("EnterpriseUserId", MyApplication.getMyApplication().getEnterpriseUserId(), new boolean[0]);
        params.put("UserIdentity", MyApplication.getMyApplication().getUserIdentity(), new boolean[0]);
        OkGo.post("http://203.0.113.26:8090/api/Order/GetOrder")
                .params(params)
                .execute(new StringCallback<AppResults<List<AllOrderListBean>>>() {

                    @Override
                    public void onSuccess(AppResults<List<AllOrderListBean>> appResults, Call call, Response response) {
                        // Both finish calls are made because the same callback serves refresh and
                        // load-more, and finishing the idle one has no visible effect.
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        setData(appResults.getResult());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        // Rolls back the page advanced by load-more so the next pull asks for the
                        // same page again. For example, a failure on page 3 sets index to 2, and
                        // the next pull increments it back to 3.
                        if (index > 1) {
                            index--;
                        }
                        adapter.setEmptyView(getFailView(null));
                    }
                });
    }


    /**
     * 取消订单
     * @param OrderNumber
     */
    DialogUtils dialogUtils=new DialogUtils();
    /**
     * Read once when the fragment object is constructed, and reused by every request afterwards.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    PopuCancelOrder cancelOrder;
    /**
     * Shows a blocking dialog while the cancel request runs. Success closes the dialog and the
     * popup, then reloads page 1 so the cancelled order drops out of the list. An error closes
     * both and only shows a toast. The cancelOrder field must already be set, which the bt_exit
     * branch does before this can be called.
     */
    private void cancelOrder(long OrderNumber) {
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("OrderNumber", OrderNumber, new boolean[0]);//订单ID
        dialogUtils.showDialog(getActivity());
        OkGo.post("http://203.0.113.26:8090/api/Order/CancelOrder")
                .params(params)
                .execute(new StringCallback<AppResults<Integer>>() {

                    @Override
                    public void onSuccess(AppResults<Integer> responseAppResults, Call call, Response response) {
                        dialogUtils.dismissDialog();
                        cancelOrder.dismiss();
                        ToastUtils.showToast("取消成功");
                        index = 1;
                        updateData(getProductType(), getOrderType());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogUtils.dismissDialog();
                        cancelOrder.dismiss();
                        ToastUtils.showToast("抱歉，取消失败");
                    }
                });
    }


    /**
     * A null result and an empty list are handled differently. An empty list still clears the rows
     * on page 1 and refreshes the adapter. A null result clears the rows only on page 1, and shows
     * the empty view instead.
     */
    private void setData(List<AllOrderListBean> OrderBeanList) {
        if (OrderBeanList != null) {
            if (index == 1) {
                allOrderBeanList.clear();
            }
            for(int i=0;i<OrderBeanList.size();i++){
                // Server items with a null or empty order list are skipped and never shown.
                if(OrderBeanList.get(i).getOrderList()==null||(OrderBeanList.get(i).getOrderList().size()<=0)){

                }else{
                    // The view type comes from the entry count: one entry gives type 2, and two or
                    // more give type 1. For example, items with 1, 0 and 2 entries add two rows,
                    // of types 2 and 1.
                    if(OrderBeanList.get(i).getOrderList().size()==1){
                        allOrderListBean=new AllOrderListBean(2);
                    }else{
                        allOrderListBean=new AllOrderListBean(1);
                    }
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
            // The toast checks the raw server size, so a page whose items were all skipped above
            // adds nothing but shows no toast.
            if (OrderBeanList.size() == 0) {
                ToastUtils.showToast("没有更多数据咯");
            }
            adapter.notifyDataSetChanged();
        } else {
            // A null result on a later page keeps the rows already loaded and only shows a toast.
            if (index > 1) {
                ToastUtils.showToast("没有更多数据咯");
            } else {
                allOrderBeanList.clear();
                adapter.setEmptyView(getEmptyView("暂无订单数据", null));

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each filter tab swaps colours with the other to show which one is active. Each popup is
        // created once and reused, and gets the same option list every time it is shown.
        switch (v.getId()) {
            case R.id.ll_product_type:
                tv_product_type.setTextColor(getResources().getColor(R.color.C7));
                ll_product_type.setBackgroundColor(getResources().getColor(R.color.background));
                tv_order_type.setTextColor(getResources().getColor(R.color.background));
                ll_order_type.setBackgroundColor(getResources().getColor(R.color.C7));
                if (mProductTypePopu == null) {
                    mProductTypePopu = new ProductTypePopu(getActivity());
                    mProductTypePopu.setOnPopuBackListener(new ProductTypePopu.OnPopuBackListener() {
                        @Override
                        public void onBack(OrderPopuBean bean) {
                            // Matches by status instead of by instance, so exactly the options
                            // whose status equals the picked one become checked. It then reloads
                            // page 1 with the new filter.
                            for (OrderPopuBean bean1 : productTypeList) {
                                bean1.setCheck(false);
                            }
                            for (OrderPopuBean _bean : productTypeList) {
                                if (_bean.getStatus() == bean.getStatus()) {
                                    _bean.setCheck(true);
                                }
                            }
                            index = 1;
                            updateData(getProductType(), getOrderType());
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
                            for (OrderPopuBean bean1 : orderTypeList) {
                                bean1.setCheck(false);
                            }
                            for (OrderPopuBean _bean : orderTypeList) {
                                if (_bean.getStatus() == bean.getStatus()) {
                                    _bean.setCheck(true);
                                }
                            }
                            index = 1;
                            updateData(getProductType(), getOrderType());
                        }
                    });

                }
                mOrderTypeTypePopu.setData(orderTypeList);
                mOrderTypeTypePopu.showPopupWindow();
                break;
            // Resets to page 1 and repeats the request with the current filters.
            case R.id.again_post_anniu:
                index = 1;
                updateData(getProductType(), getOrderType());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with request code 200 triggers a reload. Cancelled or other
        // results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    index = 1;
                    updateData(getProductType(),getOrderType());
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Returns the status of the first checked option, or 0 if none is checked. For example,
     * checking the hotel option returns 2, and the default unrestricted option returns 0.
     */
    public int getProductType() {
        int status = 0;
        for (OrderPopuBean _bean : productTypeList) {
            if (_bean.isCheck()) {
                status = _bean.getStatus();
                break;
            }
        }
        return status;
    }

    public int getOrderType() {
        int status = 0;
        for (OrderPopuBean _bean : orderTypeList) {
            if (_bean.isCheck()) {
                status = _bean.getStatus();
                break;
            }
        }
        return status;
    }


    /**
     * 产品类型
     */
    public List<OrderPopuBean> initProductTypeList() {
        // Each option's status is the ProductType value sent to the server: 0, 2, 1 or 6. The
        // first option starts checked, so the first request is unfiltered.
        List<OrderPopuBean> dats = new ArrayList<>();
        dats.add(new OrderPopuBean("不限", 0, true));
        dats.add(new OrderPopuBean("酒店", 2));
        dats.add(new OrderPopuBean("机票", 1));
        dats.add(new OrderPopuBean("火车票", 6));
        return dats;
    }


    /**
     * 订单类型
     */
    public List<OrderPopuBean> initOrderTypeList() {
        // Each option's status is the OrderType value sent to the server. The unrestricted option
        // with 0 starts checked.
        List<OrderPopuBean> dats = new ArrayList<>();
        dats.add(new OrderPopuBean("不限", 0, true));
        dats.add(new OrderPopuBean("因公", 2));
        dats.add(new OrderPopuBean("因私", 1));
        return dats;
    }

}
