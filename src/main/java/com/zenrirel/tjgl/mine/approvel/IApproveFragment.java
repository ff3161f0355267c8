/*
 * Shows a paged list of approval records for the current employee, fetched by POST and filtered by
 * an examine status that two tab buttons choose. Pull-to-refresh, load-more, tab clicks and the
 * retry id all go through approvelPost, which fills the shared params with the page index and
 * status. Its success path passes the result to setData, which rebuilds or extends
 * allOrderBeanList in place. Its error path rolls back the page index and shows a fail view.
 * Tapping a row opens a detail activity chosen by the row's order type.
 */
package com.zenrirel.tjgl.mine.approvel;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.mine.adapter.ApprovelAdapter;
import com.zenrirel.tjgl.mine.approvel.activity.AirApprovelInfoActivity;
import com.zenrirel.tjgl.mine.approvel.activity.HotelApprovelInfoActivity;
import com.zenrirel.tjgl.mine.approvel.activity.TrainApprovelInfoActivity;
import com.zenrirel.tjgl.mine.approvel.bean.ApprovelByMeBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IApproveFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerView;
    private ApprovelAdapter adapter;
    private View emptyView;
    private View failView;
    /**
     * One dialog instance is shown before non-load-more requests and dismissed in both network
     * callbacks.
     */
    private DialogUtils dialog = new DialogUtils();
    /**
     * This is a 1-based page index. Load-more increments it, refresh and the tabs reset it to 1,
     * and a failed load-more decrements it.
     */
    private int index = 1;
    /**
     * Starts at 0 and becomes 1 or 2 when a tab is clicked; refresh, load-more and retry all reuse
     * whatever value it holds.
     */
    private int examineState;
    /**
     * These identity values are read once, when the fragment instance is constructed, and are then
     * sent unchanged with every request.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    /**
     * A single params object is shared by every request, and each call puts the same keys into it
     * again.
     */
    HttpParams params = new HttpParams();
    String empId = MyApplication.getMyApplication().getEmpId();
    /**
     * This is the adapter's backing list, so setData must mutate it in place and then notify
     * rather than replace it.
     */
    private List<ApprovelByMeBean> allOrderBeanList = new ArrayList<>();
    private List<ApprovelByMeBean> itemBeanList;
    /**
     * True only from a load-more trigger until its callback. It suppresses the dialog and tells
     * onError to roll back index.
     */
    private boolean isLoadMore;
    private ApprovelByMeBean allOrderListBean;
    private Button tv_daishenhe;
    private Button tv_yishenhe;
    private int orderType;
    private Intent intent;
    private RelativeLayout rl_approve;
    private TwinklingRefreshLayout approvel_refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_i_approve;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_i_approve);
        tv_daishenhe = (Button) findViewByIdNoCast(R.id.tv_daishenhe);
        tv_yishenhe = (Button) findViewByIdNoCast(R.id.tv_yishenhe);
        rl_approve= (RelativeLayout) findViewByIdNoCast(R.id.rl_approve);
        approvel_refreshLayout = (TwinklingRefreshLayout) findViewByIdNoCast(R.id.approvel_refreshLayout);
        itemBeanList = new ArrayList<>();
        adapter = new ApprovelAdapter(allOrderBeanList);
        adapter.setWhere(1);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        recyclerView.setAdapter(adapter);
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        approvel_refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        approvel_refreshLayout.setBottomView(loadingView);
        // Load-more fires only when the user pulls up at the bottom, not automatically on reaching
        // the end.
        approvel_refreshLayout.setAutoLoadMore(false);
        approvel_refreshLayout.setEnableOverScroll(false);
        initClick();
        setOnClick(new int[]{R.id.tv_daishenhe, R.id.tv_yishenhe});
    }

    private void initClick() {
        approvel_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advance to the next page before posting, so the request asks for it; onError
                // undoes this if the request fails.
                index++;
                isLoadMore = true;
                refreshLayout.setBottomView(new SimpleFooterView(getActivity()));
                approvelPost(examineState);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh reloads page 1 with the current status, so setData clears the list
                // before adding rows.
                index = 1;
                approvelPost(examineState);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.relativelayout_air_approvel:
                        // position indexes the same list the adapter was built on. orderType 1
                        // opens the air screen, 2 opens the hotel screen, and any other value,
                        // such as 0 or 3, opens the train screen.
                        orderType = allOrderBeanList.get(position).getOrderType();
                        if (orderType == 1) {
                            intent = new Intent(getActivity(), AirApprovelInfoActivity.class);
                        } else if (orderType == 2) {
                            intent = new Intent(getActivity(), HotelApprovelInfoActivity.class);
                        } else {
                            intent = new Intent(getActivity(), TrainApprovelInfoActivity.class);
                        }
                        intent.putExtra("examineId", allOrderBeanList.get(position).getExamineId());
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("where", 0);
                        startActivity(intent);
                        break;
                    // This row variant always opens the air detail screen with request code 200
                    // and does not pass orderType.
                    case R.id.ll_double_air:
                        intent = new Intent(getActivity(), AirApprovelInfoActivity.class);
                        intent.putExtra("examineId", allOrderBeanList.get(position).getExamineId());
                        intent.putExtra("where", 0);
                        startActivityForResult(intent, 200);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses status 0, which matches examineState's default before any tab is
        // picked.
        approvelPost(0);
    }

    /**
     * Every call resends the page size of 10 and Type 2 together with the current index, so
     * callers must set index and examineState before calling.
     */
    private void approvelPost(int examineStatus) {
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("PageIndex", index);
        params.put("ExamineStatus", examineStatus);
        params.put("PageSize", 10);
        params.put("EmpId", empId);
        params.put("Type", 2);
        // The blocking dialog is shown for first loads, refreshes, tab switches and retries, but
        // not for appending pages.
        if (!isLoadMore) {
            dialog.showDialog(getActivity());
        }
        // A fail view left from a previous error is hidden while the new request runs.
        if (failView != null) {
            failView.setVisibility(View.GONE);
        }
        OkGo.post("http://203.0.113.10:8090/api/Examine/GetExamineT")
                .params(params)
                .execute(new StringCallback<AppResults<List<ApprovelByMeBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<ApprovelByMeBean>> _AppByMeResults, Call call, Response response) {
                        isLoadMore = false;
                        if (dialog != null) {
                            dialog.dismissDialog();
                        }
                        // Both finish calls run regardless of which gesture started the request,
                        // so neither indicator stays spinning.
                        approvel_refreshLayout.finishLoadmore();
                        approvel_refreshLayout.finishRefreshing();
                        // index still holds the requested page here, which lets setData decide
                        // whether to clear the list first.
                        setData(_AppByMeResults.getResult());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Example: a load-more requests page 3 and fails, so index goes back to 2
                        // and the next pull-up requests page 3 again.
                        if (isLoadMore) {
                            index--;
                        }
                        isLoadMore = false;
                        if (dialog != null) {
                            dialog.dismissDialog();
                        }
                        approvel_refreshLayout.finishLoadmore();
                        approvel_refreshLayout.finishRefreshing();
                        // The fail view is kept in the field so the next request can hide it, and
                        // it is installed as the adapter's empty view.
                        failView = getFailView(null);
                        adapter.setEmptyView(failView);
                    }
                });
    }

    /**
     * Page 1 clears the list before appending. Each entry with a non-null order list is copied
     * into a new bean, constructed with 1 when it has exactly one sub-order and 2 otherwise,
     * including an empty list. Entries whose order list is null are dropped, so a page of 10 with
     * 3 null lists adds 7 rows.
     */
    private void setData(List<ApprovelByMeBean> _ApprBeanList) {
        if (_ApprBeanList != null) {
            if (index == 1) {
                allOrderBeanList.clear();
            }
            for (int i = 0; i < _ApprBeanList.size(); i++) {
                if(_ApprBeanList.get(i).getOrderList()!=null){
                    if (_ApprBeanList.get(i).getOrderList().size() == 1) {
                        allOrderListBean = new ApprovelByMeBean(1);
                    } else {
                        allOrderListBean = new ApprovelByMeBean(2);
                    }
                    allOrderListBean.setBookingTime(_ApprBeanList.get(i).getBookingTime());
                    allOrderListBean.setOrderNumber(_ApprBeanList.get(i).getOrderNumber());
                    allOrderListBean.setOrderType(_ApprBeanList.get(i).getOrderType());
                    allOrderListBean.setUserStatus(_ApprBeanList.get(i).getUserStatus());
                    allOrderListBean.setUserStatusStr(_ApprBeanList.get(i).getUserStatusStr());
                    allOrderListBean.setPayPrice(_ApprBeanList.get(i).getPayPrice());
                    allOrderListBean.setPassenger(_ApprBeanList.get(i).getPassenger());
                    allOrderListBean.setExamineId(_ApprBeanList.get(i).getExamineId());
                    allOrderListBean.setAuditStatus(_ApprBeanList.get(i).getAuditStatus());
                    allOrderListBean.setOrderList(_ApprBeanList.get(i).getOrderList());
                    allOrderBeanList.add(allOrderListBean);
                }
            }
            // An empty but non-null page still notifies the adapter and shows a toast, and on page
            // 1 the list has already been cleared.
            if (_ApprBeanList.size() == 0) {
                ToastUtils.showToast("没有更多数据咯");
            }
            adapter.notifyDataSetChanged();
        } else {
            if (index == 1) {
                allOrderBeanList.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(getEmptyView("暂无订单数据", null));

        }
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onClick(View v) {
        // Each tab resets to page 1, sets its status (1 or 2), swaps the background and C7 colours
        // so the tabs look inverted, and reloads. The retry id reloads page 1 with the current
        // status.
        switch (v.getId()) {
            case R.id.tv_daishenhe:
                index = 1;
                examineState = 1;
                tv_daishenhe.setBackgroundColor(getResources().getColor(R.color.background));
                tv_yishenhe.setBackgroundColor(getResources().getColor(R.color.C7));
                tv_daishenhe.setTextColor(getResources().getColor(R.color.C7));
                tv_yishenhe.setTextColor(getResources().getColor(R.color.background));
                approvelPost(examineState);
                break;
            case R.id.tv_yishenhe:
                index = 1;
                examineState = 2;
                tv_yishenhe.setBackgroundColor(getResources().getColor(R.color.background));
                tv_daishenhe.setBackgroundColor(getResources().getColor(R.color.C7));
                tv_yishenhe.setTextColor(getResources().getColor(R.color.C7));
                tv_daishenhe.setTextColor(getResources().getColor(R.color.background));
                approvelPost(examineState);
                break;
            case R.id.again_post_anniu:
                index = 1;
                approvelPost(examineState);
                break;
            default:
                break;
        }
    }

}
