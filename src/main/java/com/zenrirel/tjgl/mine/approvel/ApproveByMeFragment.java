/*
 * Shows the user's approval requests as a paged list, filtered as pending (Status 1) or processed
 * (Status 2) by two tab views, and lets each row be approved, rejected or opened in a detail
 * screen. getExaminePost sends the page index, status and paging fields, and its callback passes
 * the result to setData, which rebuilds or extends allOrderBeanList, the list the adapter was
 * created with. Pull-to-refresh, tab taps, a successful decision and a RESULT_OK return from a
 * detail screen all reset index to 1 before fetching; load-more increments it first, and a failed
 * request steps it back. Approve and reject go through ApprovelPopu, which calls agreeApprovelPost
 * or denyApprovelPost with the row position.
 */
package com.zenrirel.tjgl.mine.approvel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.zenrirel.tjgl.views.CustomLoadMoreView;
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

/**
 * 待审核/已审核 界面
 */
public class ApproveByMeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private TextView tv_daishenhe_approvel, tv_yishenhe_approvel, tv_no_approvel, tv_yes_approvel;
    private Intent intent;
    //提示dialog
    private DialogUtils dialog = new DialogUtils();
    private ApprovelAdapter adapter;
    private RecyclerView recyclerView;
    private TwinklingRefreshLayout refreshLayout;
    //下拉刷新索引值
    private int index = 1;
    /**
     * Sent as ExamineStatus with every list request; the tabs set it to 1 or 2, and it holds 0
     * until a tab is tapped.
     */
    private int Status;
    private View emptyView;

    /**
     * Error view from the latest failed list request, null until the first failure; the next
     * request hides it before it starts.
     */
    private View failView;
    /**
     * Order type of the row last tapped: 1 opens the flight detail screen, 2 the hotel one, and
     * any other value the train one.
     */
    private int orderType;

    String empId = MyApplication.getMyApplication().getEmpId();
    /**
     * Rows shown by the adapter: setData clears this list on page 1 and appends to it otherwise,
     * and the decision methods read ExamineId from it by position.
     */
    private List<ApprovelByMeBean> allOrderBeanList = new ArrayList<>();
    /**
     * Holds the row setData is building; after a load it points at the last row appended.
     */
    private ApprovelByMeBean allOrderListBean;
    /**
     * Most recently opened decision popup; both decision callbacks dismiss it, so they expect a
     * row tap to have set it first.
     */
    ApprovelPopu approvelPopu;
    private String examineId;
    /**
     * Shared by agreeApprovelPost and denyApprovelPost across calls, while getExaminePost builds
     * its own local params each time.
     */
    HttpParams params = new HttpParams();
    /**
     * User id and token are read once, when the fragment object is created, and are used by the
     * decision requests; getExaminePost reads them again on every call.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_by_me;
    }

    @Override
    protected void beforeInitView() {
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_approve_by_me);
        refreshLayout = (TwinklingRefreshLayout) findViewByIdNoCast(R.id.approvel_by_me_refreshLayout);

        tv_no_approvel = (TextView) findViewByIdNoCast(R.id.tv_no_approvel);
        tv_yes_approvel = (TextView) findViewByIdNoCast(R.id.tv_yes_approvel);

        tv_daishenhe_approvel = (TextView) findViewByIdNoCast(R.id.tv_daishenhe_approvel);
        tv_yishenhe_approvel = (TextView) findViewByIdNoCast(R.id.tv_yishenhe_approvel);

        // The adapter is given allOrderBeanList, and setData changes that same list and then calls
        // notifyDataSetChanged instead of handing the adapter a new list.
        adapter = new ApprovelAdapter(allOrderBeanList);
        adapter.setWhere(0);
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayout);
        //绑定样式
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);

        //设置adapter
        recyclerView.setAdapter(adapter);
        //自定加载更多样式
        adapter.setLoadMoreView(new CustomLoadMoreView());


        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        // This bottom view is replaced by a SimpleFooterView each time load-more fires in
        // initClick.
        refreshLayout.setBottomView(loadingView);

        //是否处理自动加载
        refreshLayout.setAutoLoadMore(false);
        //关闭Over Scroll
        refreshLayout.setEnableOverScroll(false);


        // Only the two tab ids are registered here; their taps arrive in onClick below.
        setOnClick(new int[]{R.id.tv_daishenhe_approvel, R.id.tv_yishenhe_approvel});
    }

    /**
     * Wires the listeners, then loads page 1 with whatever Status holds, which is 0 until a tab is
     * tapped.
     */
    @Override
    protected void initData() {
        //初始化点击事件
        initClick();
        //请求数据方法
        getExaminePost();

    }

    private void initClick() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number advances before the request; if the request fails, onError in
                // getExaminePost steps it back.
                index++;
                refreshLayout.setBottomView(new SimpleFooterView(getActivity()));
                getExaminePost();

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down starts again from page 1, so setData clears the list when the response
                // arrives.
                index = 1;
                getExaminePost();
            }

            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }

        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes allOrderBeanList, so the row's type and id are captured
                // before any branch uses them.
                orderType = allOrderBeanList.get(position).getOrderType();
                examineId = allOrderBeanList.get(position).getExamineId();

                switch (view.getId()) {
                    case R.id.tv_no_approvel://拒绝
                        // The third argument 1 marks reject, and the popup then calls
                        // denyApprovelPost with this position.
                        approvelPopu = new ApprovelPopu(ApproveByMeFragment.this, position, 1);
                        approvelPopu.showPopupWindow();
                        break;
                    case R.id.tv_yes_approvel://同意
                        // The third argument 0 marks approve, which leads to agreeApprovelPost.
                        approvelPopu = new ApprovelPopu(ApproveByMeFragment.this, position, 0);
                        approvelPopu.showPopupWindow();
                        break;
                    case R.id.relativelayout_air_approvel:
                        // For example, orderType 2 opens the hotel detail screen, while 3 or any
                        // other value falls through to the train screen.
                        if (orderType == 1) {
                            intent = new Intent(getActivity(), AirApprovelInfoActivity.class);
                        } else if (orderType == 2) {
                            intent = new Intent(getActivity(), HotelApprovelInfoActivity.class);
                        } else {
                            intent = new Intent(getActivity(), TrainApprovelInfoActivity.class);
                        }
                        intent.putExtra("examineId", examineId);
                        intent.putExtra("where", 1);
                        // Request code 200 is matched in onActivityResult, which reloads page 1
                        // when the detail screen returns RESULT_OK.
                        startActivityForResult(intent, 200);
                        break;
                    case R.id.ll_double_air:
                        // This part of the row opens the flight detail screen whatever the
                        // orderType is.
                        intent = new Intent(getActivity(), AirApprovelInfoActivity.class);
                        intent.putExtra("examineId", examineId);
                        intent.putExtra("where", 1);
                        startActivityForResult(intent, 200);
                        break;

                    default:
                        break;
                }
            }
        });

    }

    /**
     * Pull-to-refresh is handled by the TwinklingRefreshLayout listener set in initClick; this
     * callback has no body.
     */
    @Override
    public void onRefresh() {
    }


    //根据选项加载所选项的数据
    private void getExaminePost() {
        // A fresh local HttpParams and a freshly read id and token are used here, shadowing the
        // fields the decision requests share.
        HttpParams params = new HttpParams();
        String userId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();

        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        // index starts at 1 and PageSize is fixed at 10, so index 3 asks for the third page of ten
        // rows.
        params.put("PageIndex", index, new boolean[0]);
        params.put("ExamineStatus", Status, new boolean[0]);
        params.put("PageSize", 10, new boolean[0]);
        params.put("EmpId", empId, new boolean[0]);
        params.put("Type", 1, new boolean[0]);
        // The loading dialog shows for every fetch, including pull-to-refresh and load-more, and
        // both callbacks dismiss it.
        dialog.showDialog(getActivity());
        // Hides the error view left by an earlier failure so that it does not stay up during the
        // retry.
        if (failView != null) {
            failView.setVisibility(View.GONE);
        }
        OkGo.post("http://203.0.113.10:8090/api/Examine/GetExamineT")
                .params(params)//传参
                .execute(new StringCallback<AppResults<List<ApprovelByMeBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<ApprovelByMeBean>> appByMeResults, Call call, Response response) {
                        dialog.dismissDialog();
                        //刷新控件关掉
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        setData(appByMeResults.getResult());

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        dialog.dismissDialog();
                        // Rolling back keeps index on the last page that loaded: a failed request
                        // for page 3 leaves index at 2, so the next load-more asks for page 3
                        // again, and page 1 never drops below 1.
                        if (index > 1) {
                            index--;
                        }
                        // The error view is set as the adapter's empty view and kept in failView
                        // so the next request can hide it.
                        failView = getFailView(null);
                        adapter.setEmptyView(failView);
                    }
                });
    }

    //设置数据，刷新界面
    private void setData(List<ApprovelByMeBean> approvelByMeBeanList) {
        if (approvelByMeBeanList != null) {
            //如果是第一页先清空数据
            if (index == 1) {
                // Only page 1 clears the list, so refresh, tab switches and reloads after a
                // decision replace the rows, while load-more appends to them.
                allOrderBeanList.clear();
            }
            for (int i = 0; i < approvelByMeBeanList.size(); i++) {
                // Entries whose order list is null are skipped and add no row.
                if (approvelByMeBeanList.get(i).getOrderList() != null) {
                    // Exactly one order gives constructor argument 1; two or more orders, or an
                    // empty order list, give 2.
                    if (approvelByMeBeanList.get(i).getOrderList().size() == 1) {
                        allOrderListBean = new ApprovelByMeBean(1);
                    } else {

                        allOrderListBean = new ApprovelByMeBean(2);
                    }

                    // Only these fields are copied into the new bean, so anything else on the
                    // response entry is not carried into the list.
                    allOrderListBean.setBookingTime(approvelByMeBeanList.get(i).getBookingTime());
                    allOrderListBean.setOrderNumber(approvelByMeBeanList.get(i).getOrderNumber());
                    allOrderListBean.setOrderType(approvelByMeBeanList.get(i).getOrderType());
                    allOrderListBean.setUserStatus(approvelByMeBeanList.get(i).getUserStatus());
                    allOrderListBean.setUserStatusStr(approvelByMeBeanList.get(i).getUserStatusStr());
                    allOrderListBean.setPayPrice(approvelByMeBeanList.get(i).getPayPrice());
                    allOrderListBean.setPassenger(approvelByMeBeanList.get(i).getPassenger());
                    allOrderListBean.setExamineId(approvelByMeBeanList.get(i).getExamineId());
                    allOrderListBean.setAuditStatus(approvelByMeBeanList.get(i).getAuditStatus());
                    allOrderListBean.setOrderList(approvelByMeBeanList.get(i).getOrderList());

                    allOrderBeanList.add(allOrderListBean);
                }

            }
            // An empty page shows the no-more-data toast on any page, page 1 included, and then
            // the rows are redrawn as they now stand.
            if (approvelByMeBeanList.size() == 0) {
                ToastUtils.showToast("没有更多数据咯");
            }
            adapter.notifyDataSetChanged();
        } else {
            // A null result on page 1 empties the list; on later pages the rows already loaded
            // stay, and in both cases the empty view is set.
            if (index == 1) {
                allOrderBeanList.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(getEmptyView("暂无订单数据", null));
        }
    }

    //同意申请
    public void agreeApprovelPost(int appPos) {
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        // ExamineStatus 2 is the approve decision here and 3 is the reject decision in
        // denyApprovelPost; these values go to the update request, not the list filter.
        params.put("ExamineStatus", 2, new boolean[0]);
        params.put("MarkId", "21712071234316145", new boolean[0]);
        // appPos is the position captured when the popup was built, and it must still index
        // allOrderBeanList when this runs.
        params.put("ExamineId", allOrderBeanList.get(appPos).getExamineId(), new boolean[0]);
        dialog.showDialog(getContext());
        OkGo.post("http://203.0.113.10:8090/api/Examine/UpdateExamineStatus")
                //传参
                .params(params)
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                        dialog.dismissDialog();
                        ToastUtils.showToast("您已同意该行程");
                        // Resetting to page 1 reloads the list from the top; getExaminePost
                        // returns before its response, so the notifyDataSetChanged below redraws
                        // the current rows until setData replaces them.
                        index = 1;
                        getExaminePost();
                        approvelPopu.dismiss();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        approvelPopu.dismiss();
                        dialog.dismissDialog();
                        approvelPopu.dismiss();
                        ToastUtils.showToast("网络连接失败，请稍后重试");

                    }
                });
    }

    //拒绝申请
    public void denyApprovelPost(int appPos) {

        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        // Same request as agreeApprovelPost except for ExamineStatus 3 and the toast texts.
        params.put("ExamineStatus", 3, new boolean[0]);
        params.put("MarkId", "21712071234316145", new boolean[0]);
        params.put("ExamineId", allOrderBeanList.get(appPos).getExamineId(), new boolean[0]);
        dialog.showDialog(getActivity());
        OkGo.post("http://203.0.113.10:8090/api/Examine/UpdateExamineStatus")
                .params(params)//传参
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                        dialog.dismissDialog();
                        ToastUtils.showToast("您已否决该行程");
                        // As with approval, a successful reject reloads the list from page 1.
                        index = 1;
                        getExaminePost();

                        approvelPopu.dismiss();
                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        approvelPopu.dismiss();
                        dialog.dismissDialog();
                        approvelPopu.dismiss();
                        ToastUtils.showToast("网络连接失败");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_daishenhe_approvel:     //待审核
                // The selected tab gets the background colour with C7 text, and the other tab gets
                // the reverse.
                Status = 1;
                index = 1;
                tv_daishenhe_approvel.setBackgroundColor(getResources().getColor(R.color.background));
                tv_daishenhe_approvel.setTextColor(getResources().getColor(R.color.C7));

                tv_yishenhe_approvel.setBackgroundColor(getResources().getColor(R.color.C7));
                tv_yishenhe_approvel.setTextColor(getResources().getColor(R.color.background));
                getExaminePost();
                break;
            case R.id.tv_yishenhe_approvel:     //已审核
                // Processed requests use Status 2; the colour swap mirrors the pending case.
                Status = 2;
                index = 1;
                tv_yishenhe_approvel.setBackgroundColor(getResources().getColor(R.color.background));
                tv_daishenhe_approvel.setBackgroundColor(getResources().getColor(R.color.C7));

                tv_daishenhe_approvel.setTextColor(getResources().getColor(R.color.background));
                tv_yishenhe_approvel.setTextColor(getResources().getColor(R.color.C7));
                getExaminePost();
                break;
            case R.id.again_post_anniu:
                // Retries with the current index and Status unchanged.
                getExaminePost();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, so a detail screen that returns any other result
        // leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    index = 1;
                    getExaminePost();
                    break;
                default:

                    break;
            }

        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Adapter-driven load-more follows the same path as onLoadMore in initClick: index++ and
        // then a fetch.
        index++;
        getExaminePost();
    }

}
