/*
 * Home screen that, once a stored user id and token are both present, posts them to two home
 * endpoints: one response fills an auto-turning image banner, the other returns a single trip
 * shown in a list whose adapter is picked by the trip's order type. Tapping the trip opens the
 * order detail screen chosen by the same type code (1, 2, anything else), and the shortcut buttons
 * open search and approval screens. Both requests send one shared parameter object and run without
 * waiting on each other. Pulling to refresh only closes the header and reloads nothing.
 */
package com.zenrirel.tjgl.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.home.adapter.HomeAirAdapter;
import com.zenrirel.tjgl.home.adapter.HomeHotelAdapter;
import com.zenrirel.tjgl.home.adapter.HomeTrainAdapter;
import com.zenrirel.tjgl.home.adapter.LocalImageHolderView;
import com.zenrirel.tjgl.home.bean.HomeAirItem;
import com.zenrirel.tjgl.home.bean.HomeTripBean;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.home.seek.air.activity.InternationalAirActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelSeekActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainSeekActivity;
import com.zenrirel.tjgl.mine.approvel.ApproveActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.AirOrderInfoActivity;
import com.zenrirel.tjgl.order.HotelOrderDetailActivity;
import com.zenrirel.tjgl.order.TrainOrderDetailActivity;
import com.zenrirel.tjgl.tool.CustomLinearLayoutManager;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fields keep the latest server results so the click handler and banner code can read them after
 * the network callbacks return.
 */
public class HomeFragment extends BaseFragment {
    private ConvenientBanner banner;
    private HomeAirAdapter homeAirAdapter;
    private HomeHotelAdapter homeHotelAdapter;
    private HomeTrainAdapter homeTrainAdapter;
    private List<HomeAirItem.BannerBean> bannerBeanList;
    private HomeAirItem.BannerBean bannerBean;
    private HomeTripBean tripBean;
    /**
     * Rebuilt on each trip response with at most one entry; the click handler indexes it by
     * adapter position, so it must stay the same list the current adapter was built from.
     */
    private List<HomeTripBean> tripBeanList;
    private TwinklingRefreshLayout refreshLayout;
    private Intent intent;
    private RecyclerView homeAirRecycle;
    private RelativeLayout relative_home;
    View emptyView;
    /**
     * Order type of the last trip received: 1 selects the air adapter, 2 the hotel adapter, any
     * other value the train adapter.
     */
    private int orderType;

    /**
     * Field initializers run once when the fragment is constructed, so these keep the id and token
     * present at that moment even if the login changes later.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    /**
     * One parameter object shared by initData and getTrip; both put the same two keys into it
     * before posting.
     */
    HttpParams params = new HttpParams();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void beforeInitView() {
        // Views are looked up here because initView and iniClick call methods on refreshLayout and
        // homeAirRecycle.
        banner = (ConvenientBanner) findViewByIdNoCast(R.id.convenientBanner);
        refreshLayout = (TwinklingRefreshLayout) findViewByIdNoCast(R.id.refreshLayout);
        homeAirRecycle = (RecyclerView) findViewByIdNoCast(R.id.rl_home_air);
        relative_home = (RelativeLayout) findViewByIdNoCast(R.id.relative_home);
        // The ids registered here are the ones handled by the switch in onClick.
        setOnClick(new int[]{R.id.air, R.id.hotel, R.id.sl_approve, R.id.sl_international, R.id.sl_train, R.id.sl_car});

    }

    @Override
    protected void initView(View rootView) {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);
        // Load-more and overscroll are turned off, leaving pull-down refresh as the only gesture.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        iniClick();
    }

    private void iniClick() {
        // Position indexes tripBeanList, which matches the adapter's data because each adapter is
        // created from that same list; e.g. one trip with order type 2 at position 0 opens
        // HotelOrderDetailActivity with its order id under "OrderNumber".
        homeAirRecycle.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read from the tapped item rather than the orderType field, so the detail screen
                // follows that item's own type.
                int orderType = tripBeanList.get(position).getOrderType();
                if (orderType == 1) {
                    intent = new Intent(getActivity(), AirOrderInfoActivity.class);
                    intent.putExtra("OrderNumber", tripBeanList.get(position).getOrderId());
                    LogUtils.e("nanke---" + tripBeanList.get(position).getOrderId());
                    startActivity(intent);
                } else if (orderType == 2) {
                    intent = new Intent(getActivity(), HotelOrderDetailActivity.class);
                    intent.putExtra("OrderNumber", tripBeanList.get(position).getOrderId());
                    LogUtils.e("nanke---" + tripBeanList.get(position).getOrderId());
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), TrainOrderDetailActivity.class);
                    intent.putExtra("OrderNumber", tripBeanList.get(position).getOrderId());
                    LogUtils.e("nanke---" + tripBeanList.get(position).getOrderId());
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refresh) {
                super.onRefresh(refresh);
                // Both indicators are closed at once, so a pull shows the header briefly without
                // fetching new data.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The car shortcut only shows a notice that the feature is not available; ids not listed
        // do nothing.
        switch (v.getId()) {
            case R.id.air:
                intent = new Intent(getActivity(), AirSeekActivity.class);
                startActivity(intent);
                break;
            case R.id.hotel:
                intent = new Intent(getActivity(), HotelSeekActivity.class);
                startActivity(intent);
                break;

            case R.id.sl_train:
                startActivity(new Intent(getActivity(), TrainSeekActivity.class));
                break;
            case R.id.sl_international:
                startActivity(new Intent(getActivity(), InternationalAirActivity.class));
                break;
            case R.id.sl_car:
                ToastUtils.showToast("暂未开放此功能");
                break;
            case R.id.sl_approve:
                startActivity(new Intent(getActivity(), ApproveActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        // TextUtils.isEmpty treats null and "" alike, so a missing id or token skips both requests
        // and the banner setup.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            params.put("UserId", userId);
            params.put("Token", token);
            ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/Home/GetHome").params(params)).execute(new StringCallback<AppResults<HomeAirItem>>() {
                //response过后
                @Override
                public void onSuccess(AppResults<HomeAirItem> results, Call call, Response response) {
                    // Only the url of each banner entry is copied into fresh beans; an empty
                    // banner array yields an empty page list.
                    LogUtils.e("nanke-----" + results);
                    if (results.getResult() != null) {
                        bannerBeanList = new ArrayList<>();
                        for (int i = 0; i < results.getResult().getBanner().size(); i++) {
                            bannerBean = new HomeAirItem.BannerBean();
                            bannerBean.setUrl(results.getResult().getBanner().get(i).getUrl());
                            bannerBeanList.add(bannerBean);
                        }
                        // Rebuilds the pages with the fresh list and refreshes the banner already
                        // on screen.
                        BannerDate(banner, bannerBeanList);
                    }
                }
            });
            // The trip request is sent straight after the home request, so the two responses may
            // arrive in either order.
            getTrip();
            // Runs before the home response arrives, so it sets up the banner with the list from
            // an earlier response, or null on the first load; BannerDate later repeats the setup
            // with the new list.
            Banner(banner, bannerBeanList);
        }
    }

    private void getTrip() {

        params.put("UserId", userId);
        params.put("Token", token);
        ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/Home/GetHomeTrip")
                .params(params))
                .execute(new StringCallback<AppResults<HomeTripBean>>() {
                    @Override
                    public void onSuccess(AppResults<HomeTripBean> responseResults, Call call, Response response) {
                        // Hides an empty view left from an earlier response that had no trip.
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                        // A missing result shows the "no data" view inside relative_home instead
                        // of changing the list.
                        if (responseResults.getResult() != null) {
                            // A new one-item list and a new adapter are made on every response
                            // rather than updating the old ones.
                            tripBeanList = new ArrayList<>();
                            tripBean = responseResults.getResult();
                            if (tripBean != null) {
                                orderType = tripBean.getOrderType();
                                tripBeanList.add(tripBean);
                                // Example: order type 1 gives HomeAirAdapter with item_main_air; 2
                                // gives HomeHotelAdapter with item_main_hotel; 3 or 0 falls
                                // through to HomeTrainAdapter with item_main_train.
                                if (orderType == 1) {
                                    homeAirAdapter = new HomeAirAdapter(R.layout.item_main_air, tripBeanList);
                                    CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
                                    homeAirRecycle.setLayoutManager(linearLayoutManager);
                                    homeAirRecycle.setAdapter(homeAirAdapter);
                                    // Each branch sets a new layout manager and adapter on the
                                    // same RecyclerView, replacing whatever type was shown before.
                                    homeAirAdapter.notifyDataSetChanged();
                                } else if (orderType == 2) {
                                    homeHotelAdapter = new HomeHotelAdapter(R.layout.item_main_hotel, tripBeanList);
                                    CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
                                    homeAirRecycle.setLayoutManager(linearLayoutManager);
                                    homeAirRecycle.setAdapter(homeHotelAdapter);
                                    homeHotelAdapter.notifyDataSetChanged();
                                } else {
                                    homeTrainAdapter = new HomeTrainAdapter(R.layout.item_main_train, tripBeanList);
                                    CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
                                    homeAirRecycle.setLayoutManager(linearLayoutManager);
                                    homeAirRecycle.setAdapter(homeTrainAdapter);
                                    homeTrainAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            emptyView = getEmptyView("暂无数据", relative_home);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Logs the exception message and shows a network or server error toast;
                        // the list and empty view keep their previous state.
                        super.onError(call, response, e);
                        LogUtils.e(e.getMessage());
                        ToastUtils.showToast("网络或服务器异常");
                    }
                });
    }


    /**
     * Page setup followed by notifyDataSetChanged so an already visible banner redraws with the
     * new items.
     */
    private void BannerDate(ConvenientBanner convenientBanner, List<HomeAirItem.BannerBean> bannerItems) {
        Banner(convenientBanner, bannerItems);
        convenientBanner.notifyDataSetChanged();
    }

    //Banner赋值


    public void Banner(ConvenientBanner convenientBanner, List list) {
        // Each page gets its own LocalImageHolderView from this creator; the two indicator
        // drawables mark unselected and selected pages, pages turn every 5000 ms, and manual
        // swiping stays on.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list)
                .setPointViewVisible(true) //设置指示器是否可见
                .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(5000)
                .setManualPageable(true);
    }

}
