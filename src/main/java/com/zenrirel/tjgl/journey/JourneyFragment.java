/*
 * Shows the user's trips as a paged, pull-to-refresh list, and opens the matching order detail
 * screen when a trip's button is tapped. initView wires the RecyclerView, the adapter and the
 * refresh layout. initData and the refresh and load-more listeners all call initHttp, which posts
 * the current page and, on reply, flattens each trip group into a header row plus one row per
 * order. The page number in index is shared state: refresh resets it to 1, load-more raises it,
 * and an empty page or an error steps it back. A child fragment is shown when the first page is
 * empty and hidden otherwise.
 */
package com.zenrirel.tjgl.journey;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.journey.adapter.JourneyAdapter;
import com.zenrirel.tjgl.journey.bean.Items;
import com.zenrirel.tjgl.journey.bean.JourneyItem;
import com.zenrirel.tjgl.journey.bean.TripEntity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.AirOrderInfoActivity;
import com.zenrirel.tjgl.order.HotelOrderDetailActivity;
import com.zenrirel.tjgl.order.TrainOrderDetailActivity;
import com.zenrirel.tjgl.tool.CustomLinearLayoutManager;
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

public class JourneyFragment extends BaseFragment {

    private RecyclerView recyclerView;//行程rl
    /**
     * The adapter is built on this list, and after each reply the field is reassigned to the
     * adapter's data, so click positions index the same rows the adapter displays.
     */
    private List<Items> journeyItems = new ArrayList<>();
    private Items itemsBean;
    private JourneyAdapter journeyAdapter = new JourneyAdapter(journeyItems);
    private TwinklingRefreshLayout journeyRefreshLayout;
    /**
     * Returned by the touch listener, so a true value swallows touches on the list; it is reset to
     * false once a non-empty page arrives.
     */
    private boolean mIsRefreshing = false;
    private CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
    /**
     * One-based page number sent as PageIndex; it is rolled back when a later page comes back
     * empty or fails.
     */
    int index = 1;
    int pageSize = 10;
    private NoDataFragment noDataFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_journey;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_journey);
        journeyRefreshLayout = (TwinklingRefreshLayout) findViewByIdNoCast(R.id.journey_refreshLayout);
        // Looked up from the layout, not created here; initHttp's reply shows or hides it.
        noDataFragment = (NoDataFragment) getChildFragmentManager().findFragmentById(R.id.fragment_no_data);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(journeyAdapter);
        SinaRefreshView headerViews = new SinaRefreshView(getActivity());
        LoadingView loadingView = new LoadingView(getActivity());
        journeyRefreshLayout.setHeaderView(headerViews);
        journeyRefreshLayout.setBottomView(loadingView);
        // Further pages load only when the user pulls up, so each page request is explicit.
        journeyRefreshLayout.setAutoLoadMore(false);//不自动加载更多
        journeyRefreshLayout.setEnableOverScroll(false);//关闭越界回弹
        iniClick();
    }

    private void iniClick() {
        // Returning true from onTouch consumes the event, so scrolling is blocked while
        // mIsRefreshing is true.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
        // Each case reads the TripEntity attached to the tapped row and passes payStatus,
        // OrderNumber and OrderState to the detail screen. The cast needs the row to hold an order
        // bean, which only the type 1, 2 and 3 rows built in newData carry.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.joueney_button://首页酒店行程详情
                        trip = (TripEntity) journeyItems.get(position).getJourneyBean();
                        payStatus = trip.getPayStatus();
                        orderNum = trip.getOrderId();
                        orderState = trip.getOrderState();
                        intent = new Intent(getActivity(), HotelOrderDetailActivity.class);
                        intent.putExtra("payStatus", payStatus);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("OrderState", orderState);
                        startActivity(intent);
                        break;
                    case R.id.joueney_train://首页火车票行程详情
                        trip = (TripEntity) journeyItems.get(position).getJourneyBean();
                        payStatus = trip.getPayStatus();
                        orderNum = trip.getOrderId();
                        orderState = trip.getOrderState();
                        intent = new Intent(getActivity(), TrainOrderDetailActivity.class);
                        intent.putExtra("payStatus", payStatus);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("OrderState", orderState);
                        startActivity(intent);
                        break;
                    case R.id.joueney_air://首页机票行程详情
                        trip = (TripEntity) journeyItems.get(position).getJourneyBean();
                        payStatus = trip.getPayStatus();
                        orderNum = trip.getOrderId();
                        orderState = trip.getOrderState();
                        intent = new Intent(getActivity(), AirOrderInfoActivity.class);
                        intent.putExtra("payStatus", payStatus);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("OrderState", orderState);
                        startActivity(intent);
                        break;

                }
            }
        });

        journeyRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh starts again at page 1 and turns load-more back on, since a previous
                // last-page reply may have switched it off.
                index = 1;
                journeyRefreshLayout.setEnableLoadmore(true);
                journeyAdapter.removeAllFooterView();           //下拉刷新的时候 先将其他视图布局去除掉
                initHttp();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request; an empty reply or an error lowers it
                // again, so the next pull retries the same page.
                index++;
                initHttp();
            }
        });

    }

    @Override
    protected void initData() {
        initHttp();
    }

    /**
     * These hold the values of the last tapped order and are read only inside the click handler.
     */
    TripEntity trip;
    private Intent intent;
    int payStatus;
    long orderNum;
    int orderState;

    @Override
    public void onClick(View v) {

    }

    /**
     * 行程接口
     */
    private void initHttp() {
        // User id and token come from the application object; page and size come from index and
        // pageSize.
        HttpParams params = new HttpParams();
        String userId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("PageIndex", index);
        params.put("PageSize", pageSize);
        OkGo.post("http://203.0.113.10:8090/api/Trip/GetTrip").params(params).execute(new StringCallback<AppResults<JourneyItem>>() {


            @Override
            public void onSuccess(AppResults<JourneyItem> appRes, Call call, Response response) {
                // Both spinners are stopped, because either gesture may have started this request.
                journeyRefreshLayout.finishRefreshing();
                journeyRefreshLayout.finishLoadmore();
                JourneyItem item = appRes.getResult();
                // On an empty result, page 1 clears the list and shows the empty-state fragment. A
                // later page rolls index back and disables load-more, since nothing further
                // exists.
                if (item == null || item.getItems().size() == 0) {
                    if (index == 1) {
                        journeyAdapter.setNewData(new ArrayList<Items>());
                        journeyItems = journeyAdapter.getData();
                        getChildFragmentManager().beginTransaction().show(noDataFragment).commitAllowingStateLoss();
                    } else {
                        index--;
                        journeyRefreshLayout.setEnableLoadmore(false);
                    }
                } else {
                    // With a non-empty result, page 1 replaces the rows and later pages append to
                    // them.
                    getChildFragmentManager().beginTransaction().hide(noDataFragment).commitAllowingStateLoss();
                    if (index == 1) {
                        journeyAdapter.setNewData(newData(item));
                        journeyItems = journeyAdapter.getData();
                    } else {
                        journeyAdapter.addData(newData(item));
                        journeyItems = journeyAdapter.getData();
                    }
                    mIsRefreshing = false;
                    int itemCount = item.getTotalItemCount();
                    LogUtils.i("itemCount : " + itemCount + " index : " + index);
                    // Floating division avoids integer truncation. With 25 items and a page size
                    // of 10, the value is 2.5: on page 2, 2.5 <= 2 is false, so load-more stays
                    // on; on page 3 it is true. With 20 items, page 2 gives 2.0 <= 2, which is
                    // true. When true, load-more is disabled and the end footer is added.
                    if (itemCount / (pageSize * 1.0) <= index) {
                        journeyRefreshLayout.setEnableLoadmore(false);
                        journeyAdapter.addFooterView(getFooterView(), 0);
                    }
                }
            }

            // Each group yields a type 0 row holding the group bean, followed by one row per
            // order. Order type 1 (hotel) becomes row type 2, order type 2 (train) becomes row
            // type 1, and any other (air) becomes row type 3. For example, a group with a hotel
            // order and an air order gives rows 0, 2, 3.
            private List<Items> newData(JourneyItem item) {
                List<Items> items = new ArrayList<>();
                for (int i = 0; i < item.getItems().size(); i++) {
                    Items itemsBean = new Items(0);
                    List<TripEntity> tripEntityBeanList = item.getItems().get(i).getTripEntity();
                    itemsBean.setJourneyBean(item.getItems().get(i));
                    items.add(itemsBean);
                    for (int h = 0; h < tripEntityBeanList.size(); h++) {
                        if (tripEntityBeanList.get(h).getOrderType() == 1) {
                            itemsBean = new Items(2);
                            itemsBean.setJourneyBean(tripEntityBeanList.get(h));
                            items.add(itemsBean);
                            //酒店
                        } else if (tripEntityBeanList.get(h).getOrderType() == 2) {
                            //火车票
                            itemsBean = new Items(1);
                            itemsBean.setJourneyBean(tripEntityBeanList.get(h));
                            items.add(itemsBean);
                        } else {
                            //机票
                            itemsBean = new Items(3);
                            itemsBean.setJourneyBean(tripEntityBeanList.get(h));
                            items.add(itemsBean);
                        }
                    }
                }
                return items;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Removes the end footer and steps index back only when it is above 1, so page 1
                // remains the floor; then both spinners are stopped.
                super.onError(call, response, e);
                journeyAdapter.removeAllFooterView();        //请求出错的时候 将底部视图去掉
                LogUtils.e(e);
                if (index > 1) {
                    index--;
                }
                journeyRefreshLayout.finishRefreshing();
                journeyRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * 获取底部view
     *
     * @return
     */
    private View getFooterView() {
        // The parent is passed for layout parameters, but the view is not attached, because the
        // adapter adds it itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_footer_layout, (ViewGroup) recyclerView.getParent(), false);
    }
}
