/*
 * Base screen for round-trip details: it binds the two flight cards, the cabin tab bar and the
 * cabin list, and leaves loading and click handling to a subclass through four abstract hooks.
 * beforeInitView calls init, and initView binds every view and the adapter before calling iniView
 * and iniClick. initData sets the tab titles and then calls iniDate. The subclass pushes results
 * back through notifyDate, which fills one card and stores its flight object, and through
 * notifyList, which refills the list the adapter draws from.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.details;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.adapter.AirGBAdapter;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.SegmentList;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.TravelFlight;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.VoyageFlight;
import com.zenrirel.tjgl.tools.TabBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public abstract class AirGBDetailsBaseActivity extends BaseActivity {


    public ScrollView scrollView;

    /**
     * Parent into which the empty and error views are created on first use.
     */
    public ViewGroup air_details2_content;

    /**
     * Block holding both cards and the list; hidden and shown as the content layout.
     */
    public ViewGroup air_details2_layouts;
    /**
     * 航空公司 logo
     */
    public ImageView air_details_image;
    /**
     * 航空公司 名称
     */
    public TextView air_details_hangSiOne;
    /**
     * 起飞时间
     */
    public TextView air_details_TimeOneGo;
    /**
     * 出发端口
     */
    public TextView air_details_portOneGo;
    /**
     * 到达时间
     */
    public TextView air_details_TimeOneTo;
    /**
     * 到达端口
     */
    public TextView air_details_portOneTo;
    /**
     * 准点率、飞行时长等
     */
    public TextView air_details_PunctualityTo;
    /**
     * 餐食
     */
    public TextView air_details_MealsTo;
    /**
     * 机型
     */
    public TextView air_details_AircraftTo;
    /**
     * 有经停信息
     */
    public ViewGroup air_details_stopLayoutOneTo;
    /**
     * 经停城市
     */
    public TextView air_details_stopCityOneTo;
    /**
     * 没有经停信息
     */
    public View air_details_planeOne;
    /**
     * 有承运公司信息
     */
    public ViewGroup air_details_carrierLayoutOne;
    /**
     * 承运航空公司名称、航班号
     */
    public TextView air_details_carrierOne;

    // 返程 航班信息
    /**
     * 航空公司 logo
     */
    public ImageView air_details_image2;
    /**
     * 航空公司 名称
     */
    public TextView air_details_hangSiOne2;
    /**
     * 起飞时间
     */
    public TextView air_details_TimeOneGo2;
    /**
     * 出发端口
     */
    public TextView air_details_portOneGo2;
    /**
     * 到达时间
     */
    public TextView air_details_TimeOneTo2;
    /**
     * 到达端口
     */
    public TextView air_details_portOneTo2;
    /**
     * 准点率、飞行时长等
     */
    public TextView air_details_PunctualityTo2;
    /**
     * 餐食
     */
    public TextView air_details_MealsTo2;
    /**
     * 机型
     */
    public TextView air_details_AircraftTo2;
    /**
     * 有经停信息
     */
    public ViewGroup air_details_stopLayoutOne2;
    /**
     * 经停城市
     */
    public TextView air_details_stopCityOne2;
    /**
     * 没有经停信息
     */
    public View air_details_planeOne2;
    /**
     * 有承运公司信息
     */
    public ViewGroup air_details_carrierLayoutOne2;
    /**
     * 承运航空公司名称、航班号
     */
    public TextView air_details_carrierOne2;

    // 往返信息 tabBar信息
    public TabBar tabBar;

    public RecyclerView air_details_RecyclerView;

    /**
     * Starts as an empty object, so getTravelFlight returns non-null before data loads; the
     * TravelFlight overload of notifyDate replaces it with the server object.
     */
    public TravelFlight travelFlight = new TravelFlight();

    public TravelFlight getTravelFlight() {
        return travelFlight;
    }

    /**
     * Same as travelFlight for the return leg, replaced by the VoyageFlight overload of
     * notifyDate.
     */
    public VoyageFlight voyageFlight = new VoyageFlight();

    public VoyageFlight getVoyageFlight() {
        return voyageFlight;
    }

    /**
     * The adapter is built with this same instance, so notifyList clears and refills it in place
     * and calls notifyDataSetChanged rather than assigning a new list.
     */
    private List<SegmentList> listBeanList = new ArrayList<>();
    private AirGBAdapter adapter = new AirGBAdapter(R.layout.item_air_details_back_way, listBeanList);
    private LinearLayoutManager manager = new LinearLayoutManager(this);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_go_back_details;
    }

    @Override
    public void beforeInitView() {
        // The subclass reads its inputs here, before any view is bound.
        init();
    }

    @Override
    public void initView() {
        scrollView = (ScrollView) findViewById(R.id.air_details_goback_scroll);
        air_details2_content = (ViewGroup) findViewById(R.id.air_details2_content);
        air_details2_layouts = (ViewGroup) findViewById(R.id.air_details2_layouts);

        air_details_image = (ImageView) findViewById(R.id.air_details_image);
        air_details_hangSiOne = (TextView) findViewById(R.id.air_details_hangSiOne);
        air_details_TimeOneGo = (TextView) findViewById(R.id.air_details_TimeOneGo);
        air_details_portOneGo = (TextView) findViewById(R.id.air_details_portOneGo);
        air_details_TimeOneTo = (TextView) findViewById(R.id.air_details_TimeOneTo);
        air_details_portOneTo = (TextView) findViewById(R.id.air_details_portOneTo);
        air_details_PunctualityTo = (TextView) findViewById(R.id.air_details_PunctualityTo);
        air_details_MealsTo = (TextView) findViewById(R.id.air_details_MealsTo);
        air_details_AircraftTo = (TextView) findViewById(R.id.air_details_AircraftTo);
        air_details_stopLayoutOneTo = (ViewGroup) findViewById(R.id.air_details_stopLayoutOneTo);
        air_details_stopCityOneTo = (TextView) findViewById(R.id.air_details_stopCityOneTo);
        air_details_planeOne = findViewById(R.id.air_details_planeOne);
        air_details_carrierLayoutOne = (ViewGroup) findViewById(R.id.air_details_carrierLayoutOne);
        air_details_carrierOne = (TextView) findViewById(R.id.air_details_carrierOne);

        air_details_image2 = (ImageView) findViewById(R.id.air_details_image2);
        air_details_hangSiOne2 = (TextView) findViewById(R.id.air_details_hangSiOne2);
        air_details_TimeOneGo2 = (TextView) findViewById(R.id.air_details_TimeOneGo2);
        air_details_portOneGo2 = (TextView) findViewById(R.id.air_details_portOneGo2);
        air_details_TimeOneTo2 = (TextView) findViewById(R.id.air_details_TimeOneTo2);
        air_details_portOneTo2 = (TextView) findViewById(R.id.air_details_portOneTo2);
        air_details_PunctualityTo2 = (TextView) findViewById(R.id.air_details_PunctualityTo2);
        air_details_MealsTo2 = (TextView) findViewById(R.id.air_details_MealsTo2);
        air_details_AircraftTo2 = (TextView) findViewById(R.id.air_details_AircraftTo2);
        air_details_stopLayoutOne2 = (ViewGroup) findViewById(R.id.air_details_stopLayoutOne2);
        air_details_stopCityOne2 = (TextView) findViewById(R.id.air_details_stopCityOne2);
        air_details_planeOne2 = findViewById(R.id.air_details_planeOne2);
        air_details_carrierLayoutOne2 = (ViewGroup) findViewById(R.id.air_details_carrierLayoutOne2);
        air_details_carrierOne2 = (TextView) findViewById(R.id.air_details_carrierOne2);

        tabBar = (TabBar) findViewById(R.id.air_details_Tab);
        air_details_RecyclerView = (RecyclerView) findViewById(R.id.air_details_RecyclerView);


        air_details_RecyclerView.setAdapter(adapter);
        air_details_RecyclerView.setLayoutManager(manager);
        // Nested scrolling is off so the list does not run its own nested scroll inside the
        // enclosing ScrollView.
        air_details_RecyclerView.setNestedScrollingEnabled(false);


        // Hooks run last, so subclasses can use every bound view, the tab bar and the attached
        // adapter; iniView also needs init to have set its inputs.
        iniView();
        iniClick();
    }


    public void showEmptyLayout() {
        // The empty view is created on the first call through the base class and only made visible
        // afterwards; hideEmptyLayout uses INVISIBLE, so the view keeps its space.
        if (emptyView == null) {
            getEmptyView("暂无数据", air_details2_content);
        } else {
            if (emptyView.getVisibility() != View.VISIBLE) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideEmptyLayout() {
        if (emptyView != null) {
            if (emptyView.getVisibility() != View.INVISIBLE) {
                emptyView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void showExceptionLayout(String msg) {
        if (errorView == null) {
            getError(msg, air_details2_content);
        } else {
            // The message is rewritten only when the view was hidden; detailsDate hides it before
            // each request, so a retry that fails again shows its new message.
            if (errorView.getVisibility() != View.VISIBLE) {
                TextView textView = (TextView) errorView.findViewById(R.id.error_Msg);
                textView.setText(msg);
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideExceptionLayout() {
        if (errorView != null) {
            if (errorView.getVisibility() != View.INVISIBLE) {
                errorView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void showContentLayout() {
        if (air_details2_layouts.getVisibility() != View.VISIBLE) {
            air_details2_layouts.setVisibility(View.VISIBLE);
        }
    }

    public void hideContentLayout() {
        if (air_details2_layouts.getVisibility() != View.INVISIBLE) {
            air_details2_layouts.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void initData() {
        // Order matters: index 0 shows every cabin and index 1 the filtered list, matching actions
        // 0 and 1 in the subclass tab listener.
        List<String> Title = new ArrayList<>();
        Title.add("全部");
        Title.add("头等舱/商务舱");

        tabBar.setTabs(Title);
        iniDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reruns the whole load through iniDate, which hides all layouts again before the
            // request.
            case R.id.again_post_anniu:
                iniDate();
                break;
        }
    }

    public void notifyList(List<SegmentList> list) {
        // A null list leaves the current items as they are, while an empty list clears them.
        if (list != null) {
            if (listBeanList != null) {
                listBeanList.clear();
            }
            listBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Reads screen inputs; called from beforeInitView.
     */
    protected abstract void init();

    /**
     * Sets screen text from those inputs; called after all views are bound.
     */
    protected abstract void iniView();

    /**
     * Starts a load; called from initData and again on retry.
     */
    protected abstract void iniDate();

    /**
     * Registers tab and item listeners; called after the adapter is attached.
     */
    protected abstract void iniClick();

    /**
     * travel must be non-null because its fields are read straight away; the stored object is what
     * getTravelFlight later hands to the subclass.
     */
    public void notifyDate(TravelFlight travel) {

        travelFlight = travel;

        air_details_hangSiOne.setText(travelFlight.AirlineName + travelFlight.FlightNo + "  " + travelFlight.DepartDate);
        air_details_TimeOneGo.setText(travelFlight.DepartTime);
        // Removes 国际 from the airport name and appends the terminal, so 东港国际机场 with T2 shows as
        // 东港机场T2.
        air_details_portOneGo.setText(travelFlight.DepartAirport.replace("国际", "") + travelFlight.DepartTerminal);
        air_details_TimeOneTo.setText(travelFlight.ArriveTime);
        air_details_portOneTo.setText(travelFlight.ArriveAirport.replace("国际", "") + travelFlight.ArriveTerminal);
        air_details_PunctualityTo.setText(travelFlight.FlightTime);
        air_details_MealsTo.setText(travelFlight.Meals);
        air_details_AircraftTo.setText("机型 : " + travelFlight.Aircraft);

        // The stop row and the plane marker are exclusive: a stop shows the city and hides the
        // marker, and no stop does the reverse.
        if (travelFlight.IsStopStations) {
            air_details_stopLayoutOneTo.setVisibility(View.VISIBLE);
            air_details_planeOne.setVisibility(View.GONE);
            air_details_stopCityOneTo.setText(travelFlight.StopCityName);
        } else {
            air_details_stopLayoutOneTo.setVisibility(View.GONE);
            air_details_planeOne.setVisibility(View.VISIBLE);
        }
        if (travelFlight.IsCarrier) {
            air_details_carrierLayoutOne.setVisibility(View.VISIBLE);
            air_details_carrierOne.setText("实际乘运 : " + travelFlight.CarrierNo);
        } else {
            // Without a carrier the block is gone and its text emptied.
            air_details_carrierLayoutOne.setVisibility(View.GONE);
            air_details_carrierOne.setText("");
        }

        // The logo loads only for a non-empty URL, with Glide's disk cache off; an empty URL
        // leaves whatever image the view already had.
        if (!TextUtils.isEmpty(travelFlight.AirlineImg)) {
            Uri uri = Uri.parse(travelFlight.AirlineImg);
            Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).into(air_details_image);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时清理图片
        Glide.clear(air_details_image);
    }

    public void notifyDate(VoyageFlight voyage) {
        // Mirror of the outbound overload for the return card, writing to the views suffixed 2;
        // the same non-null rule and 国际 stripping apply.
        voyageFlight = voyage;

        air_details_hangSiOne2.setText(voyageFlight.AirlineName + voyageFlight.FlightNo + "  " + voyageFlight.DepartDate);
        air_details_TimeOneGo2.setText(voyageFlight.DepartTime);
        air_details_portOneGo2.setText(voyageFlight.DepartAirport.replace("国际", "") + voyageFlight.DepartTerminal);
        air_details_TimeOneTo2.setText(voyageFlight.ArriveTime);
        air_details_portOneTo2.setText(voyageFlight.ArriveAirport.replace("国际", "") + voyageFlight.ArriveTerminal);
        air_details_PunctualityTo2.setText(voyageFlight.FlightTime);
        air_details_MealsTo2.setText(voyageFlight.Meals);
        air_details_AircraftTo2.setText("机型 : " + voyageFlight.Aircraft);

        if (voyageFlight.IsStopStations) {
            air_details_stopLayoutOne2.setVisibility(View.VISIBLE);
            air_details_planeOne2.setVisibility(View.GONE);
            air_details_stopCityOne2.setText(voyageFlight.StopCityName);
        } else {
            air_details_stopLayoutOne2.setVisibility(View.GONE);
            air_details_planeOne2.setVisibility(View.VISIBLE);
        }
        if (voyageFlight.IsCarrier) {
            air_details_carrierLayoutOne2.setVisibility(View.VISIBLE);
            air_details_carrierOne2.setText("实际乘运 : " + voyageFlight.CarrierNo);
        } else {
            air_details_carrierLayoutOne2.setVisibility(View.GONE);
            air_details_carrierOne2.setText("");
        }
        // As on the outbound card, an empty URL keeps the previous image.
        if (!TextUtils.isEmpty(voyageFlight.AirlineImg)) {
            Uri uri = Uri.parse(voyageFlight.AirlineImg);
            Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).into(air_details_image2);
        }
    }
}
