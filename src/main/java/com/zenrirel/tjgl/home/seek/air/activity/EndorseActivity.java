/*
 * Shows the refund and change rules for one chosen flight cabin. initView reads the serialized
 * flight and cabin objects from the launching Intent, copies the query fields and binds an adapter
 * to an empty list. initData writes a header line and the meals text, then posts the flight and
 * cabin fields to the rule-search service. On success the adapter's data is replaced with the
 * returned guest-rule list; on error the list stays empty.
 */
package com.zenrirel.tjgl.home.seek.air.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.been.AirDetailsItem;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.adapter.EndorseAdapter;
import com.zenrirel.tjgl.order.bean.EndorseBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EndorseActivity extends BaseActivity {
    private TextView tv_endorse;
    /**
     * Starts empty so the adapter can be bound before the response; later it is swapped for the
     * list the response returns.
     */
    private List<EndorseBean.APPGuestBean> endorseBeanList = new ArrayList<>();
    private EndorseAdapter endorseAdapter;
    private RecyclerView rl_endorse;
    /**
     * Both come from Intent extras and must be present, because initView reads them without a null
     * check.
     */
    private AllAirBean.FlightResponseBean flightBean;
    private AirDetailsItem airDetailsItem;
    private String DepartDate;
    private String DepartCityCode;
    private String ArriveCityCode;
    private String AirLineCode;
    private String FlightNo;
    private String CabinCode;
    /**
     * Sent as the integer CabinPrice parameter; discount is sent as a double.
     */
    private int cabinPrice;
    private double discount;
    private String cabin;
    TextView textTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_endorse;
    }

    @Override
    public void beforeInitView() {

    }

    /**
     * Every query field is copied here, before initData, which builds the request from these
     * fields.
     */
    @Override
    public void initView() {
        setToolBarTitle("机票退改详情");
        tv_endorse = (TextView) findViewByIdNoCast(R.id.tv_endorse);
        rl_endorse = (RecyclerView) findViewByIdNoCast(R.id.rl_endorse);
        textTV = (TextView) findViewByIdNoCast(R.id.textTV);
        flightBean = (AllAirBean.FlightResponseBean) getIntent().getSerializableExtra("flightBean");
        airDetailsItem = (AirDetailsItem) getIntent().getSerializableExtra("airDetailsItem");
        DepartDate = flightBean.getDepartDate();
        DepartCityCode = flightBean.getDepartCityCode();
        ArriveCityCode = flightBean.getArriveCityCode();
        AirLineCode = flightBean.getAirlineCode();
        FlightNo = flightBean.getFlightNo();
        CabinCode = airDetailsItem.getCabinCode();
        cabinPrice = airDetailsItem.getCabinPrice();
        discount = airDetailsItem.getDiscount();
        endorseAdapter = new EndorseAdapter(R.layout.item_endorse, endorseBeanList);
        rl_endorse.setLayoutManager(new LinearLayoutManager(this));
        rl_endorse.setAdapter(endorseAdapter);
    }

    @Override
    public void initData() {
        // The header reads airline, departure city, a dashed separator, arrival city with the
        // flight number appended directly, then the cabin description.
        tv_endorse.setText(flightBean.getAirlineName() + " " + flightBean.getDepartCityName() + "-----" + flightBean.getArriveCityName()+flightBean.getFlightNo()+" "+airDetailsItem.getCabinDescribe());
        textTV.setText(flightBean.getMeals());
        HttpParams params = new HttpParams();
        params.put("DepartDate", DepartDate,
                new boolean[0]);
        params.put("DepartCityCode", DepartCityCode,
                new boolean[0]);
        params.put("ArriveCityCode",
                ArriveCityCode,
                new boolean[0]);
        params.put("AirLineCode",
                AirLineCode,
                new boolean[0]);
        params.put("FlightNo", FlightNo,
                new boolean[0]);
        params.put("CabinCode", CabinCode,
                new boolean[0]);
        params.put("CabinPrice", cabinPrice,
                new boolean[0]);
        params.put("Discount", discount,
                new boolean[0]);
        PostRequest postRequest =
                OkGo.post("http://203.0.113.10:8090/api/FlightInfo/SearchGuestRule")
                        .params(params);
        postRequest.execute(new StringCallback<AppResults<EndorseBean>>() {


            @Override
            public void onSuccess(AppResults<EndorseBean> appResults, Call call, Response response) {
                if (appResults != null) {
                    // The whole list is replaced with the server's guest-rule list, and setNewData
                    // redraws the RecyclerView with it.
                    endorseBeanList = appResults.getResult().getAPPGuest();
                    endorseAdapter.setNewData(endorseBeanList);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the base callback's error handling runs; the list keeps whatever it held
                // before.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * No click ids are registered on this screen, so the handler has nothing to do.
     */
    @Override
    public void onClick(View v) {

    }
}
