/*
 * Shows the details of one flight that a previous screen picked and lists its cabin and fare
 * options from a server. The user can filter those options by cabin class, open a rules popup,
 * start an order, or check a no-seat case. initView reads the Intent extras and binds the header
 * views. initData fills the header and then calls one of two segment endpoints depending on type.
 * Each success callback refills two lists: a master copy and the visible list the adapter
 * displays. Tab selection rebuilds the visible list from the master copy, and row clicks index
 * into the visible list.
 */
package com.zenrirel.tjgl.home.seek.air.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.adapter.AirDetailsAdapter;
import com.zenrirel.tjgl.home.seek.air.been.AirDetailsItem;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.home.seek.air.pop.AirNoSeatPopu;
import com.zenrirel.tjgl.home.seek.air.pop.EndorsePopu;
import com.zenrirel.tjgl.journey.bean.ResponseStatus;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.AirFillInOrderActivity;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.Call;
import okhttp3.Response;

public class AirDetailsActivity extends BaseActivity {

    private TextView airName, airTakeOff, airTakeOn, airTakeOffPlane, airTakeOnPlane, punctuality, tv_stop_city, tv_cabin_2;
    private TabLayout air_details_tab;
    private RecyclerView air_details_recycler;
    /**
     * Backing list of the adapter; it is cleared and refilled in place, never reassigned, so the
     * adapter keeps the same reference and notifyDataSetChanged is enough to redraw it.
     */
    private List<AirDetailsItem> airDetailsItemList = new ArrayList<>();
    /**
     * Unfiltered copy of the last non-null server result; tab filtering always starts again from
     * this list, so earlier filters never compound.
     */
    private List<AirDetailsItem> allDetailsItemList=new ArrayList<>();

    private LinearLayoutManager manager = new LinearLayoutManager(this);
    private AirDetailsAdapter detailsAdapter;
    private RelativeLayout rl_segment;
    private String departCityCode, arriveCityCode, departDate;
    /**
     * Read once when the activity object is built, like the user id, token, enterprise id and flag
     * fields below; later changes in the application object are not seen through these fields.
     */
    private String agentId = MyApplication.getMyApplication().getAgentId();
    private AllAirBean.FlightResponseBean flightResponseBean;
    private Intent intent;
    /**
     * Set on every row click before the click is dispatched, then read by goToNext and
     * FlightVerification, so it always belongs to the most recently clicked row.
     */
    private String flightProductId, airLineProductId;
    /**
     * Comes from the "type" extra with default 0; initData sends type 1 to the member segment
     * search and every other value to the public one.
     */
    private int type;
    private AirDetailsItem airDetailsItem;
    private ImageView iv_air_log;
    private LinearLayout ll_air_detail, ll_carrier;
    private RelativeLayout ll_jingting;
    View emptyView;
    View failView;
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
    boolean isAllowFlight = MyApplication.getMyApplication().isAllowFlight();
    /**
     * One dialog helper shared by both segment searches; each request shows it first and both of
     * its callbacks dismiss it.
     */
    DialogUtils dialog = new DialogUtils();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_details;
    }

    @Override
    public void beforeInitView() {


    }

    @Override
    public void initView() {
        // These extra keys must match what the calling screen puts; "chooseFlight" must be present
        // because its bean is dereferenced immediately for the toolbar title.
        departCityCode = getIntent().getStringExtra("DepartCityCode");
        arriveCityCode = getIntent().getStringExtra("ArriveCityCode");
        departDate = getIntent().getStringExtra("DepartDate");
        flightResponseBean = (AllAirBean.FlightResponseBean) getIntent().getSerializableExtra("chooseFlight");
        setToolBarTitle(flightResponseBean.getDepartCityName()+"---"+flightResponseBean.getArriveCityName());
        flightProductId = getIntent().getStringExtra("FlightProductId");
        type = getIntent().getIntExtra("type", 0);
        air_details_recycler = findViewByIdNoCast(R.id.air_details_recyclerview);
        air_details_tab = findViewByIdNoCast(R.id.air_details_tab);
        airName = findViewByIdNoCast(R.id.air_name);
        airTakeOff = findViewByIdNoCast(R.id.tv_takeoff_time);
        rl_segment = findViewByIdNoCast(R.id.rl_segment);
        airTakeOn = findViewByIdNoCast(R.id.tv_takeon_time);
        ll_air_detail = findViewByIdNoCast(R.id.ll_air_detail);
        ll_jingting = findViewByIdNoCast(R.id.ll_jingting_air);
        tv_stop_city = findViewByIdNoCast(R.id.tv_stop_city);
        tv_cabin_2 = findViewByIdNoCast(R.id.tv_cabin_2);
        airTakeOffPlane = findViewByIdNoCast(R.id.tv_takeoff_plane);
        iv_air_log = findViewByIdNoCast(R.id.iv_air_log);
        ll_carrier = findViewByIdNoCast(R.id.ll_carrier);
        airTakeOnPlane = findViewByIdNoCast(R.id.tv_takeon_airport);
        punctuality = findViewByIdNoCast(R.id.punctuality);
        // Both tabs are added before initClick registers the selection listener, so the automatic
        // selection of the first tab fires no filter and the list starts unfiltered.
        air_details_tab.addTab(air_details_tab.newTab().setText("全部"));
        air_details_tab.addTab(air_details_tab.newTab().setText("头等/商务舱"));
        String imageUrl = flightResponseBean.getAirlineImg();
        // A flight with stop stations shows the stopover row with the stop city and hides the
        // normal detail row; a flight without them shows the reverse.
        if (flightResponseBean.isIsStopStations()) {
            ll_jingting.setVisibility(View.VISIBLE);
            tv_stop_city.setText(flightResponseBean.getStopCityName());
            ll_air_detail.setVisibility(View.GONE);
        } else {
            ll_jingting.setVisibility(View.GONE);
            ll_air_detail.setVisibility(View.VISIBLE);
        }
        // When the flight is marked as carried by another airline, the carrier row shows that
        // carrier and its flight number separated by spaces.
        if (flightResponseBean.isIsCarrier()) {
            ll_carrier.setVisibility(View.VISIBLE);
            tv_cabin_2.setText(flightResponseBean.getCarrier() + "   " + flightResponseBean.getCarrierNo());
        } else {
            ll_carrier.setVisibility(View.GONE);
        }
        Glide.with(this).load(imageUrl).into(iv_air_log);
        // The adapter receives the same list object the callbacks and the tab filter mutate, which
        // is why they only need to notify it.
        detailsAdapter = new AirDetailsAdapter(R.layout.item_air_details, airDetailsItemList);
        air_details_recycler.setAdapter(detailsAdapter);
        air_details_recycler.setLayoutManager(manager);
        air_details_recycler.setNestedScrollingEnabled(false);
        // Listeners are registered last because they reference the recycler and tab views found
        // above.
        initClick();
    }

    private void initClick() {
        // Reacts to clicks on child views inside a row; position indexes the current visible,
        // possibly filtered, list, which is also the adapter's data.
        air_details_recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Both the product id and the row are captured before the switch, so every branch,
                // including goToNext, works on the clicked row.
                airLineProductId = airDetailsItemList.get(position).getAirLineProductId();
                airDetailsItem = airDetailsItemList.get(position);
                switch (view.getId()) {
                    //退改签规定
                    case R.id.air_details_sandn:
                        // Opens the rules popup for this flight and the clicked cabin row; the
                        // null arguments and the final 2 are passed exactly as written.
                        EndorsePopu endorsePopu = new EndorsePopu(AirDetailsActivity.this, null, null, null, flightResponseBean, airDetailsItem, 2);
                        endorsePopu.showPopupWindow();
                        break;
                    case R.id.item_grog_details_add:
                        goToNext(position);
                        break;
                    // Asks the server for an integer count using the user id, token and agent id,
                    // then shows AirNoSeatPopu with the server message, the row position and that
                    // count; no loading dialog is shown for this request.
                    case R.id.tv_wuwei:
                        HttpParams params = new HttpParams();
                        params.put("UserId", userId);
                        params.put("Token", token);
                        params.put("AgentId", agentId);
                        OkGo.<AppResults<Integer>>post("http://203.0.113.10:8090/api/Verification/GetVipFlightCount")
                                .params(params)
                                .execute(new StringCallback<AppResults<Integer>>() {
                                    @Override
                                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                                        String message=responseStatusAppResults.getResponseStatus().getMessage();
                                        // The result is unboxed into an int, so the response must
                                        // carry a non-null result.
                                        int vipCabin=responseStatusAppResults.getResult();
                                        AirNoSeatPopu airNoSeatPopu=new AirNoSeatPopu(AirDetailsActivity.this,message,position,vipCabin);
                                        airNoSeatPopu.showPopupWindow();
                                    }
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // On failure only the exception message is shown as a
                                        // toast, and no popup opens.
                                        ToastUtils.showToast(e.getMessage());
                                    }
                                });

                        break;
                }

            }
        });
        air_details_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (airDetailsItemList != null) {
                    // The visible list is reset from the master copy first; for example, switching
                    // to the premium tab and then back to "全部" restores every row, because no
                    // branch removes anything for "全部".
                    airDetailsItemList.clear();
                    airDetailsItemList.addAll(allDetailsItemList);
                    ListIterator it = airDetailsItemList.listIterator();
                    String selStr = tab.getText().toString();
                    // Removes economy and economy special rows through the iterator, which avoids
                    // a ConcurrentModificationException; for example, master rows [经济舱, 头等/商务舱,
                    // 经济特价舱] leave just [头等/商务舱]. Each row needs a non-null cabin description.
                    if (selStr.equals("头等/商务舱")) {
                        while (it.hasNext()) {
                            AirDetailsItem bean = (AirDetailsItem) it.next();
                            if (bean.getCabinDescribe().equals("经济舱")||bean.getCabinDescribe().equals("经济特价舱")) {
                                it.remove();
                            }
                        }
                    } else if(selStr.equals("经济舱")){
                        while (it.hasNext()) {
                            AirDetailsItem bean = (AirDetailsItem) it.next();
                            if (bean.getCabinDescribe().equals("头等/商务舱")) {
                                it.remove();
                            }
                        }
                    }
                    detailsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sends the clicked row, the flight bean, type, both city codes and the product id that the
     * click handler stored just before the call to the order-filling screen.
     */
    public void goToNext(int position) {
        intent = new Intent(AirDetailsActivity.this, AirFillInOrderActivity.class);
        intent.putExtra("airDetailsItemList", airDetailsItemList.get(position));
        intent.putExtra("flightResponseBean", flightResponseBean);
        intent.putExtra("type", type);
        intent.putExtra("departCityCode", departCityCode);
        intent.putExtra("arriveCityCode", arriveCityCode);
        intent.putExtra("airLineProductId", airLineProductId);
        startActivity(intent);

    }

    private void FlightVerification(int pos) {// 校验航班价格，结果未使用
        HttpParams params = new HttpParams();
        // This flight product id comes from the "FlightProductId" extra, while both segment
        // searches take it from the flight bean instead.
        params.put("FlightProductId", flightProductId);
        params.put("AirLineProductId", airLineProductId);
        OkGo.<AppResults<ResponseStatus>>post("http://203.0.113.10:8090/api/FlightInfo/CheckFlightPrice")
                .params(params).execute(new StringCallback<AppResults<ResponseStatus>>() {
            @Override
            public void onSuccess(AppResults<ResponseStatus> responseStatusAppResults, Call call, Response response) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    @Override
    public void initData() {
        // The airline name and flight number are joined with no separator, and the text ends with
        // a trailing " | ".
        airName.setText(flightResponseBean.getAirlineName() + flightResponseBean.getFlightNo() + " | " + flightResponseBean.getAircraft() + " | ");
        airTakeOff.setText(flightResponseBean.getDepartTime());
        airTakeOn.setText(flightResponseBean.getArriveTime());
        airTakeOffPlane.setText(flightResponseBean.getDepartAirport());
        airTakeOnPlane.setText(flightResponseBean.getArriveAirport());
        // The punctuality line appends the rate as a percentage, the meal info and a fixed
        // aircraft-size label.
        punctuality.setText("准点率" + flightResponseBean.getPunctualityRate() + "% | " + flightResponseBean.getMeals() + " | 中机型");
        // Only type 1 goes to the member search; 0 and any other value use the public search.
        if (type == 1) {
            initHttp();
        } else {
            pubulicFlight();
        }

    }

    /**
     * Public segment search; unlike initHttp it also sends the booking permission flag, employee
     * id and agent id, all read fresh from the application object.
     */
    private void pubulicFlight() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("FlightProductId", flightResponseBean.getFlightProductId());
        params.put("DepartDate", flightResponseBean.getDepartDate());
        params.put("DepartCityCode", flightResponseBean.getDepartCityCode());
        params.put("ArriveCityCode", flightResponseBean.getArriveCityCode());
        params.put("FlightNo", flightResponseBean.getFlightNo());
        params.put("BookPermission", MyApplication.getMyApplication().isBookPermission());
        params.put("EmpId", MyApplication.getMyApplication().getEmpId());
        params.put("AgentId", MyApplication.getMyApplication().getAgentId());
        dialog.showDialog(this);
        // Tagged with this activity so onBackPressed can cancel the request before its callback
        // touches the views.
        OkGo.<AppResults<List<AirDetailsItem>>>post("http://203.0.113.10:8090/api/FlightInfoSegment/PublicSearchFlightInfoSegment")
                .params(params).tag(this)
                .execute(new StringCallback<AppResults<List<AirDetailsItem>>>() {
                    @Override
                    public void onSuccess( AppResults<List<AirDetailsItem>> airSegmentItemList, Call call, Response response) {
                        LogUtils.e(airSegmentItemList);
                        dialog.dismissDialog();
                        // A null result leaves both lists and the displayed rows unchanged; only
                        // the dialog is dismissed.
                        if (airSegmentItemList.getResult() != null) {
                            airDetailsItemList.clear();
                            allDetailsItemList.clear();
                            airDetailsItemList.addAll(airSegmentItemList.getResult());
                            allDetailsItemList.addAll(airSegmentItemList.getResult());
                            // An empty result still clears both lists, so the empty view appears
                            // and the notify below removes any old rows.
                            if(airDetailsItemList.size()==0){
                                emptyView = getEmptyView("暂无该航班数据", rl_segment);
                            }
                            detailsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        dialog.dismissDialog();
                        // The fail view is made visible explicitly so the retry button handled in
                        // onClick can be reached.
                        failView = getFailView(rl_segment);
                        failView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Member segment search; it sends the identity, flight and city parameters but not the booking
     * permission or employee id.
     */
    private void initHttp() {
        HttpParams params = new HttpParams();
        // These locals shadow the fields of the same names and re-read the application values on
        // each call, including retries.
        String userId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("FlightProductId", flightResponseBean.getFlightProductId());
        params.put("FlightNo", flightResponseBean.getFlightNo());
        params.put("DepartDate", flightResponseBean.getDepartDate());
        params.put("AgentId", MyApplication.getMyApplication().getAgentId());
        params.put("DepartCityCode", flightResponseBean.getDepartCityCode());
        params.put("ArriveCityCode", flightResponseBean.getArriveCityCode());
        dialog.showDialog(this);
        OkGo.<AppResults<List<AirDetailsItem>>>post("http://203.0.113.10:8090/api/FlightInfoSegment/SearchFlightInfoSegment").params(params).tag(this)
                .execute(new StringCallback<AppResults<List<AirDetailsItem>>>() {
                    @Override
                    public void onSuccess( AppResults<List<AirDetailsItem>> airDetailsItemResults, Call call, Response response) {
                        dialog.dismissDialog();
                        if (airDetailsItemResults.getResult() != null) {
                            // Only a non-empty result replaces the lists; an empty one shows the
                            // empty view but leaves any earlier rows in place.
                            if (airDetailsItemResults.getResult().size() != 0) {
                                airDetailsItemList.clear();
                                allDetailsItemList.clear();
                                airDetailsItemList.addAll(airDetailsItemResults.getResult());
                                allDetailsItemList.addAll(airDetailsItemResults.getResult());
                                detailsAdapter.notifyDataSetChanged();
                            } else {
                                emptyView = getEmptyView("暂无该航班数据", rl_segment);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        // Unlike the public search, this path sets no visibility on the returned
                        // fail view.
                        failView = getFailView(rl_segment);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry button: hides the fail view if one exists, then repeats a search chosen by
            // type, public for 0 and member otherwise.
            case R.id.again_post_anniu:
                if (failView != null) {
                    failView.setVisibility(View.GONE);
                }
                if (type == 0) {
                    pubulicFlight();
                } else {
                    initHttp();
                }
                break;
        }
    }

    /**
     * 调用系统的back
     **/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels only requests tagged with this activity, that is, the two segment searches; the
        // count query and the price check are not tagged.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
