/*
 * Shows a paged list of orders awaiting approval, fetched from the server and filtered by two
 * drop-down popups, and sends taps on list rows to the detail, approval and payment screens.
 * initView sets up the adapter and the pull-to-refresh layout. initData then builds both filter
 * lists, each with its status-0 entry checked, and requests page 1. The fields index,
 * productTypeList and orderTypeList are shared state: each request reads the page from index and
 * the filters from whichever popup entry is checked, and setData replaces or appends rows
 * depending on whether index is 1. Refresh, a filter choice and the retry button all reset index
 * to 1 before requesting.
 */
package com.zenrirel.tjgl.order.allorder.fragment;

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
import com.zenrirel.tjgl.mine.approvel.activity.HotelApprovelInfoActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.AirOrderInfoActivity;
import com.zenrirel.tjgl.order.HotelOrderDetailActivity;
import com.zenrirel.tjgl.order.TrainOrderDetailActivity;
import com.zenrirel.tjgl.order.adapter.AllOrderAdapter;
import com.zenrirel.tjgl.order.allorder.bean.AllOrderListBean;
import com.zenrirel.tjgl.order.allorder.bean.OrderPopuBean;
import com.zenrirel.tjgl.order.allorder.popu.ProductTypePopu;
import com.zenrirel.tjgl.pay.PaymentActivity;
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

//待审批
public class WaitingApproveFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private TwinklingRefreshLayout refreshLayout;
    private LinearLayout ll_product_type;
    private TextView tv_product_type;
    private LinearLayout ll_order_type;
    private TextView tv_order_type;

    /**
     * The adapter gets this list when it is built and reads it directly, so rows are changed in
     * place and followed by notifyDataSetChanged; assigning a new list here would detach it from
     * the adapter.
     */
    private List<AllOrderListBean> allOrderBeanList = new ArrayList<>();
    private AllOrderAdapter adapter;
    /**
     * Scratch holder that setData overwrites for each row it builds; it carries no state between
     * calls.
     */
    private AllOrderListBean allOrderListBean;
    /**
     * One-based page number sent as PageIndex. Load-more increments it, refresh, filter and retry
     * reset it to 1, and onError steps it back after a failed later page.
     */
    public int index = 1;
    private long orderNum;//订单号
    private int payStatus;//支付状态
    public int orderType;//订单类型 1机票 2酒店
    private Intent intent;//意图传值跳转
    /**
     * Filter options for the product type; the onBack handler keeps exactly one entry checked, and
     * getProductType reads that entry's status.
     */
    private List<OrderPopuBean> productTypeList;
    private ProductTypePopu mProductTypePopu;//下拉popu界面
    private List<OrderPopuBean> orderTypeList;
    private ProductTypePopu mOrderTypeTypePopu;
    private int orderStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.all_order);
        refreshLayout = (TwinklingRefreshLayout) findViewByIdNoCast(R.id.all_order_refreshLayout);
        ll_product_type = (LinearLayout) findViewByIdNoCast(R.id.ll_product_type);
        tv_product_type = (TextView) findViewByIdNoCast(R.id.tv_product_type);
        ll_order_type = (LinearLayout) findViewByIdNoCast(R.id.ll_order_type);
        tv_order_type = (TextView) findViewByIdNoCast(R.id.tv_order_type);

        adapter = new AllOrderAdapter(allOrderBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter.setWhere(1);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        recyclerView.setAdapter(adapter);

        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);
        // With auto load-more off, a further page is requested only when the user pulls up and
        // onLoadMore runs.
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setEnableOverScroll(false);
        // Routes clicks on both filter bars to this fragment's onClick.
        setOnClick(new int[]{R.id.ll_product_type, R.id.ll_order_type});
    }

    @Override
    protected void initData() {
        // Both filter lists must exist before updateData, because getProductType and getOrderType
        // iterate them and would throw on a null list.
        productTypeList = initProductTypeList();
        orderTypeList = initOrderTypeList();
        updateData(getProductType(), getOrderType());
        initClick();
    }

    private void initClick() {
        // Handles taps on child views inside a row; position indexes allOrderBeanList, which is
        // the adapter's data.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_air:
                        // The detail screen is chosen by orderType: 2 opens the hotel screen, 1
                        // the flight screen, and any other value the train screen.
                        orderType = allOrderBeanList.get(position).getOrderType();
                        // The loop overwrites orderNum on each pass, so it ends holding the id of
                        // the last entry in the row's orderList; for a one-entry row that is the
                        // only entry.
                        for (int i = 0; i < allOrderBeanList.get(position).getOrderList().size(); i++) {
                            orderNum = allOrderBeanList.get(position).getOrderList().get(i).getOrderId();
                        }
                        payStatus = allOrderBeanList.get(position).getPayStatus();
                        if (orderType == 2) {
                            intent = new Intent(getActivity(), HotelOrderDetailActivity.class);
                        }else if (orderType == 1){//机票
                            intent = new Intent(getActivity(), AirOrderInfoActivity.class);
                        }else {//火车票
                            intent = new Intent(getActivity(), TrainOrderDetailActivity.class);
                        }
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("payStatus",payStatus);
                        intent.putExtra("OrderState",orderStatus);//订单状态
                        intent.putExtra("where",4);
                        startActivity(intent);
                        break;

                    case R.id.bt_exit:
                        // Opens the approval details for this row, identified by its examineId.
                        startActivity(new Intent(getActivity(), HotelApprovelInfoActivity.class)
                                .putExtra("examineId", allOrderBeanList.get(position).getExamineId()));
                        break;

                    case R.id.bt_exchange://付款
                        // Payment opens only when payStatus is 1; for any other status the tap
                        // does nothing.
                        if (allOrderBeanList.get(position).getPayStatus() == 1) {//未支付
                            orderNum = allOrderBeanList.get(position).getOrderNumber();
                            orderType = allOrderBeanList.get(position).getOrderType();
                            intent = new Intent(getActivity(), PaymentActivity.class);
                            intent.putExtra("orderNumber", String.valueOf(orderNum));
                            intent.putExtra("where", 4);//待审批
                            intent.putExtra("orderType", orderType);//订单类型
                            // The whole row bean is passed as a Serializable extra, so the cast
                            // succeeds only if AllOrderListBean implements Serializable; otherwise
                            // it throws ClassCastException at run time.
                            intent.putExtra("allOrderBean", (Serializable) allOrderBeanList.get(position));//对象
                            startActivity(intent);
                        }
                        break;

                    case R.id.ll_order_one:
                        orderType = allOrderBeanList.get(position).getOrderType();
                        // Opens the first entry of the row (index 0) with which set to 1.
                        orderNum = allOrderBeanList.get(position).getOrderList().get(0).getOrderId();
                        payStatus = allOrderBeanList.get(position).getPayStatus();
                        intent = new Intent(getActivity(), AirOrderInfoActivity.class);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("payStatus",payStatus);
                        intent.putExtra("OrderState",orderStatus);
                        intent.putExtra("which", 1);//去程
                        startActivityForResult(intent, 200);
                        break;

                    case R.id.ll_order_two:
                        orderType = allOrderBeanList.get(position).getOrderType();
                        // Reads index 1 of orderList, so this tap needs a row with at least two
                        // entries; setData gives such rows layout type 1.
                        orderNum = allOrderBeanList.get(position).getOrderList().get(1).getOrderId();
                        payStatus = allOrderBeanList.get(position).getPayStatus();
                        LogUtils.e("orderNum-----",orderNum);
                        intent = new Intent(getActivity(), AirOrderInfoActivity.class);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("payStatus",payStatus);
                        intent.putExtra("OrderState",orderStatus);
                        intent.putExtra("which", 0);
                        intent.putExtra("where",4);
                        startActivityForResult(intent, 200);
                        break;

                }
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down refresh starts again from page 1, so setData clears the list before
                // adding the new rows.
                index = 1;
                updateData(getProductType(), getOrderType());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number is advanced before the request; if the request fails, onError
                // steps it back, so the next pull-up asks for the same page again.
                index++;
                refreshLayout.setBottomView(new SimpleFooterView(getActivity()));
                updateData(getProductType(), getOrderType());
            }
        });
    }

    /**
     * 刷新数据
     */
    public void updateData(int productType, int orderType) {
        HttpParams params = new HttpParams();
        String UserId_2 = MyApplication.getMyApplication().getUserId_2();
        String Token = MyApplication.getMyApplication().getToken();


        params.put("UserId", UserId_2);
        params.put("Token", Token);
        // With PageSize 10 and PageIndex 3, the server is asked for the third block of ten orders.
        params.put("PageIndex", index);
        params.put("PageSize", 10);
        // OrderState is fixed at 2, so whatever the filters say, only orders awaiting approval are
        // requested.
        params.put("OrderState", 2);//审批状态  2、待审批
        // Either filter sends 0 when its first entry (status 0) is checked, as it is after
        // initData.
        params.put("ProductType", productType);//产品类型
        params.put("OrderType", orderType);//订单类型 因公/因私
        params.put("EnterpriseUserId", MyApplication.getMyApplication().getEnterpriseUserId());
        params.put("UserIdentity", MyApplication.getMyApplication().getUserIdentity());//用户身份

        OkGo.post("http://203.0.113.1:8090/api/Order/GetOrder")
                .params(params)
                .execute(new StringCallback<AppResults<List<AllOrderListBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<AllOrderListBean>> appResults, Call call, Response response) {
                        // Both finish calls run whichever gesture started the request, so any
                        // active refresh or load-more indicator is stopped.
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        setData(appResults.getResult());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        // Example: loading page 3 fails, index falls back to 2, and the next
                        // pull-up requests page 3 again. A failed page 1 leaves index at 1.
                        if (index > 1) {
                            index--;
                        }
                        // Shows the failure view as the adapter's empty view; the again_post_anniu
                        // case in onClick reloads page 1.
                        adapter.setEmptyView(getFailView(null));
                    }
                });
    }

    /**
     * Copies each server row into a new bean whose constructor argument picks the row layout:
     * exactly one orderList entry gives 2, two or more give 1. Rows whose orderList is null or
     * empty are dropped. Example: a page of 10 rows where 3 have empty lists appends 7 rows.
     */
    private void setData(List<AllOrderListBean> OrderBeanList) {
        if (OrderBeanList != null) {
            // Page 1 replaces the current rows; any later page is appended after them.
            if (index == 1) {
                allOrderBeanList.clear();//清除集合里面的数据
            }

            for (int i = 0; i < OrderBeanList.size(); i++) {

                if (OrderBeanList.get(i).getOrderList() != null && OrderBeanList.get(i).getOrderList().size() > 0) {
                    if (OrderBeanList.get(i).getOrderList().size() == 1) {
                        allOrderListBean = new AllOrderListBean(2);//单程类型 2
                    } else {
                        allOrderListBean = new AllOrderListBean(1);//往返类型  1
                    }
                    allOrderListBean.setBookingTime(OrderBeanList.get(i).getBookingTime());//预定日期
                    allOrderListBean.setOrderNumber(OrderBeanList.get(i).getOrderNumber());//订单编号
                    allOrderListBean.setOrderType(OrderBeanList.get(i).getOrderType());//订单类型 1.机票 2.酒店
                    allOrderListBean.setUserStatus(OrderBeanList.get(i).getUserStatus());//用户订单状态
                    allOrderListBean.setUserStatusStr(OrderBeanList.get(i).getUserStatusStr());//用户状态文字
                    allOrderListBean.setAuditStatusStr(OrderBeanList.get(i).getAuditStatusStr());//审核订单状态
                    allOrderListBean.setAuditStatus(OrderBeanList.get(i).getAuditStatus());//审核状态
                    allOrderListBean.setPayStatus(OrderBeanList.get(i).getPayStatus());
                    allOrderListBean.setExamineId(OrderBeanList.get(i).getExamineId());
                    allOrderListBean.setOrderList(OrderBeanList.get(i).getOrderList());//订单类型条目
                    allOrderListBean.setPayPrice(OrderBeanList.get(i).getPayPrice());//支付金额
                    allOrderBeanList.add(allOrderListBean);
                }
            }
            // An empty page only shows a toast. On page 1 the list has already been cleared above,
            // so the screen ends up empty without an empty view set here.
            if (OrderBeanList.size() == 0) {
                ToastUtils.showToast("没有更多数据咯");
            }
            adapter.notifyDataSetChanged();
        } else {
            // A null result on a later page keeps the rows already shown. On page 1 the rows are
            // cleared and the empty view with its message is shown.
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
        switch (v.getId()) {
            case R.id.ll_product_type:
                // The page is reset to 1 as soon as the bar is tapped, before any option is chosen
                // in the popup.
                index = 1;
                // Swaps the highlight: the tapped bar gets C7 text on the background color, and
                // the other bar gets the reverse.
                tv_product_type.setTextColor(getResources().getColor(R.color.C7));
                ll_product_type.setBackgroundColor(getResources().getColor(R.color.background));
                tv_order_type.setTextColor(getResources().getColor(R.color.background));
                ll_order_type.setBackgroundColor(getResources().getColor(R.color.C7));
                // The popup and its listener are created once and reused. Each time it opens it is
                // given the same productTypeList, so the checked entry stays checked between
                // openings.
                if (mProductTypePopu == null) {
                    mProductTypePopu = new ProductTypePopu(getActivity());
                    mProductTypePopu.setOnPopuBackListener(new ProductTypePopu.OnPopuBackListener() {
                        @Override
                        public void onBack(OrderPopuBean bean) {
                            // Clears every check, then checks the entries whose status matches the
                            // chosen bean. The statuses in the list are distinct, so exactly one
                            // entry ends up checked before page 1 is reloaded.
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
                index = 1;
                tv_order_type.setTextColor(getResources().getColor(R.color.C7));
                ll_order_type.setBackgroundColor(getResources().getColor(R.color.background));
                tv_product_type.setTextColor(getResources().getColor(R.color.background));
                ll_product_type.setBackgroundColor(getResources().getColor(R.color.C7));
                // The order-type popup follows the same pattern as the product-type popup, but
                // works on orderTypeList.
                if (mOrderTypeTypePopu == null) {
                    mOrderTypeTypePopu = new ProductTypePopu(getActivity());
                    mOrderTypeTypePopu.setOnPopuBackListener(new ProductTypePopu.OnPopuBackListener() {
                        @Override
                        public void onBack(OrderPopuBean bean) {
                            // Keeps orderTypeList to a single checked entry, matched by status,
                            // then reloads from page 1.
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

            case R.id.again_post_anniu:
                // Retry reloads the first page with the current filters.
                index = 1;
                updateData(getProductType(), getOrderType());
                break;
        }
    }

    /**
     * Returns the status of the first checked entry, or 0 if none is checked. Example: with the
     * entry of status 6 checked, requests send ProductType 6.
     */
    public int getProductType() {
        for (OrderPopuBean _bean : productTypeList) {
            if (_bean.isCheck()) {
                return _bean.getStatus();
            }
        }
        return 0;
    }

    /**
     * Works like getProductType but over orderTypeList; the result is sent as OrderType.
     */
    public int getOrderType() {
        for (OrderPopuBean _bean : orderTypeList) {
            if (_bean.isCheck()) {
                return _bean.getStatus();
            }
        }
        return 0;
    }


    /**
     * Product statuses 0, 2, 1 and 6 are sent to the server unchanged. Entry 0 starts checked, so
     * the first request is unfiltered.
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
     * Order-type statuses 0, 2 and 1 are sent unchanged as OrderType. Entry 0 starts checked.
     */
    public List<OrderPopuBean> initOrderTypeList() {
        List<OrderPopuBean> dats = new ArrayList<>();
        dats.add(new OrderPopuBean("不限", 0, true));
        dats.add(new OrderPopuBean("因公", 2));
        dats.add(new OrderPopuBean("因私", 1));
        return dats;
    }

}
