/*
 * Loads and shows the cabin options for one round-trip flight pair, and lets the user book an
 * option or open a popup for it. init reads the GoBack search selection from the launching intent,
 * and detailsDate turns its fields into POST parameters. The response fills both flight cards and
 * the cabin list held by the base class. mSegmentList keeps the full server list, so the tab bar
 * can switch between it and a filtered copy without a new request.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.details;

import android.content.Intent;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.GoBack;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.AirGBListBean;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.SegmentList;
import com.zenrirel.tjgl.home.seek.air.pop.EndorsePopu;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.AirReturnOrderActivity;
import com.zenrirel.tjgl.tools.TabBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 往返程详情界面
 */
public class AirGBDetailsActvivty extends AirGBDetailsBaseActivity {

    /**
     * Search selection from the launching intent; every later step reads it, so init must run
     * before iniView and iniDate.
     */
    public GoBack goBack;
    /**
     * Full, unfiltered cabin list from the last successful response; it stays null until then.
     */
    public List<SegmentList> mSegmentList;
    public Intent intent;

    @Override
    protected void init() {
        goBack = (GoBack) getIntent().getSerializableExtra("GoBack");
    }

    @Override
    protected void iniView() {
        setToolBarTitle("往返详情:" + goBack.GoCity + " - " + goBack.BackCity);
    }

    @Override
    protected void iniDate() {
        detailsDate();
    }

    /**
     * 航班详情数据
     */
    private void detailsDate() {
        // All three layouts are hidden first, so a retry starts blank and the callback then shows
        // exactly one of content, empty or error.
        hideContentLayout();
        hideEmptyLayout();
        hideExceptionLayout();
        HttpParams params = new HttpParams();
        params.put("DepartDate", goBack.HttpGoTime);
        params.put("VoyageDate", goBack.HttpBackTime);
        params.put("DepartCityCode", goBack.GoCityID);
        params.put("ArriveCityCode", goBack.BackCityID);
        params.put("AgentId", MyApplication.getMyApplication().getAgentId());
        params.put("FlightNo", goBack.FlightNo);
        params.put("AirLineProductId", goBack.AirLineProductId);
        params.put("FlightProductId", goBack.FlightProductId);
        params.put("PolicyId", goBack.PolicyId);
        params.put("CabinLevel", goBack.GoSpace);
        params.put("voyageFlightNo", goBack.voyageFlightNo);

        // Type 2 adds the user, employee, booking permission and company fields and, below,
        // switches to the Public endpoint; every other Type sends only the flight fields.
        if (goBack.Type == 2) {
            params.put("UserId", MyApplication.getMyApplication().getUserId_2());
            params.put("EmpId", MyApplication.getMyApplication().getEmpId());
            params.put("BookPermission", MyApplication.getMyApplication().isBookPermission()); //预定权利
            params.put("CompanyId", MyApplication.getMyApplication().getEnterpriseUserId());
        }

        String Url;
        if (goBack.Type == 2) {
            Url = "http://203.0.113.26:8090/api/FlightInfo/PublicFlightVoyageSegment";
        } else {
            Url = "http://203.0.113.26:8090/api/FlightInfo/FlightVoyageSegment";
        }

        OkGo.post(Url)
                .params(params)
                .execute(new DialogCallback<AppResults<AirGBListBean>>(AirGBDetailsActvivty.this) {

                    @Override
                    public void onSuccess(AppResults<AirGBListBean> date, Call call, Response response) {
                        // Content appears only when the result is non-null and holds at least one
                        // segment; otherwise the empty layout shows and both cards and
                        // mSegmentList are left as they were.
                        if (date.getResult() != null && date.getResult().SegmentList != null && date.getResult().SegmentList.size() != 0) {
                            showContentLayout();
                            // 去程
                            notifyDate(date.getResult().TravelFlight);
                            // 返程
                            notifyDate(date.getResult().VoyageFlight);
                            // 舱位
                            notifyList(date.getResult().SegmentList);

                            // notifyList copies into the adapter's own list, so later filtering
                            // never changes this full list.
                            mSegmentList = date.getResult().SegmentList;
                        } else {
                            showEmptyLayout();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // ConnectException gets the network message; every other exception gets
                        // the server message.
                        if (e instanceof ConnectException) {
                            showExceptionLayout("网络异常");
                        } else {
                            showExceptionLayout("服务器异常");
                        }
                    }
                });
    }

    @Override
    protected void iniClick() {
        tabBar.setOnTabClickListener(new TabBar.onTabClickListener() {
            @Override
            public void onTabClick(int action, View view) {
                // Actions 0 and 1 match the two tab titles added in initData; action 0 before any
                // data passes null, which notifyList ignores.
                switch (action) {
                    case 0:
                        notifyList(mSegmentList);
                        break;
                    case 1:
                        notifyList(screenSegmentList());
                        break;
                }
            }
        });

        air_details_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.backWay_details_reservation:
                        SegmentList bean = (SegmentList) adapter.getData().get(position);
                        // Type 1 maps to order mode 1 and any other Type, including 2, maps to 0;
                        // the flight objects stored by the last notifyDate calls go along with the
                        // chosen segment.
                        startActivity(AirReturnOrderActivity.getIntent(AirGBDetailsActvivty.this, goBack.Type == 1 ? 1 : 0, bean, getTravelFlight(), getVoyageFlight()));
                        break;
                    case R.id.backWay_details_sandn:
                        // 取当前显示列表中的舱位，筛选后位置与原列表不一致
                        EndorsePopu popu = new EndorsePopu(AirGBDetailsActvivty.this, travelFlight, voyageFlight, (SegmentList) adapter.getData().get(position), null, null, 1);
                        popu.showPopupWindow();
                        break;


                }
            }
        });
    }


    /**
     * 过滤经济舱
     */
    private List<SegmentList> screenSegmentList() {
        // Builds a new list, so mSegmentList stays whole and tab 0 can restore it; a null or empty
        // source returns an empty list, which clears the displayed items.
        List<SegmentList> newSegmentList = new ArrayList<>();
        if (mSegmentList != null && mSegmentList.size() > 0) {
            for (SegmentList bean : mSegmentList) {
                //去程和返程 只要其中有一个是经济舱就不做添加
                if (bean.CabinDescribe.contains("经济") || bean.VoyageCabinDescribe.contains("经济")) {
                } else {
                    newSegmentList.add(bean);
                }

            }
        }
        return newSegmentList;
    }
}
