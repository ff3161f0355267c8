/*
 * Loads per-guest rule data (EndorseBean) for a flight from the server and shows it in a popup as
 * a list plus three text lines. The popup view is built first in onCreatePopupView, which finds
 * the child views and wires the tab clicks. The constructor then attaches the adapter and calls
 * bindEvent, which sends one request for a one-way trip or two (type 1 outbound, type 2 return)
 * when which is 1. A type 1 result is shown at once; a type 2 result is only stored until the
 * return tab is tapped. The two tabs swap the adapter data and texts between the stored results,
 * and show/exit slide and fade the content view.
 */
package com.zenrirel.tjgl.home.seek.air.pop;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.SegmentList;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.TravelFlight;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.VoyageFlight;
import com.zenrirel.tjgl.home.seek.air.been.AirDetailsItem;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.adapter.EndorseAdapter;
import com.zenrirel.tjgl.order.bean.EndorseBean;
import com.zenrirel.tjgl.pay.popu.OverShootInterpolator;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

public class EndorsePopu extends BasePopupWindow {


    private RelativeLayout dismiss;
    private View view;
    private LinearLayout ll_del;
    private LinearLayout ll_dancheng_lyout;
    private LinearLayout ll_back_lyout;
    private RecyclerView recycleView;
    /**
     * Outbound (or one-way) entries shown under the first tab; the success callback replaces this
     * reference, so the first tab's click handler always reloads the latest result.
     */
    private List<EndorseBean.APPGuestBean> endorseBeanList = new ArrayList<>();
    /**
     * Return-leg entries, filled only on the round-trip path and shown only when the return tab is
     * tapped; empty until the type 2 request succeeds.
     */
    private List<EndorseBean.APPGuestBean> backendorseBeanList = new ArrayList<>();
    private EndorseBean endorseBean;
    private EndorseBean backEndorseBean;
    private EndorseAdapter endorseAdapter;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv_single;
    private TextView tv_back_b;
    private View view_1;
    private View view_2;
    private TravelFlight travelFlight;
    private VoyageFlight voyageFlight;
    private SegmentList segmentList;
    private AllAirBean.FlightResponseBean flightResponseBean;
    private AirDetailsItem airDetailsItem;
    /**
     * 1 selects the round-trip path, which reads travelFlight, voyageFlight and segmentList; any
     * other value takes the one-way path, which reads flightResponseBean and airDetailsItem
     * instead.
     */
    private int which;

    public EndorsePopu(Activity context, TravelFlight travelFlight, VoyageFlight voyageFlight,
                       SegmentList segmentList, AllAirBean.FlightResponseBean flightResponseBean,
                       AirDetailsItem airDetailsItem,
                       int which) {
        super(context);
        this.travelFlight = travelFlight;
        this.voyageFlight = voyageFlight;
        this.segmentList = segmentList;
        this.flightResponseBean = flightResponseBean;
        this.airDetailsItem = airDetailsItem;
        this.which = which;
        endorseAdapter = new EndorseAdapter(R.layout.item_endorse, endorseBeanList);
        // recycleView is assigned in onCreatePopupView, so these lines depend on that having run
        // during super(context).
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(endorseAdapter);

        // Requests start only after the adapter exists, because a type 1 success calls
        // endorseAdapter.setNewData.
        bindEvent();
    }


    private void bindEvent() {

        if (which == 1) {
            // Outbound leg uses segmentList's plain cabin fields and type 1, so its result fills
            // the visible list.
            getEndrosePost(travelFlight.FlightNo, travelFlight.DepartDate,
                    travelFlight.DepartCityCode, travelFlight.ArriveCityCode,
                    travelFlight.AirlineCode, segmentList.CabinCode, segmentList.CabinPrice, segmentList.Discount, 1);

            // Return leg uses the Voyage* cabin fields and type 2; both requests run at once, and
            // each writes only its own fields, so completion order does not matter.
            getEndrosePost(voyageFlight.FlightNo, voyageFlight.DepartDate,
                    voyageFlight.DepartCityCode, voyageFlight.ArriveCityCode,
                    voyageFlight.AirlineCode, segmentList.VoyageCabinCode,
                    segmentList.VoyageCabinPrice, segmentList.VoyageDiscount, 2);

        } else {
            // 单程
            ll_back_lyout.setVisibility(View.GONE);

            // Cabin price and discount are turned into strings with String.valueOf so every
            // parameter is posted as text.
            getEndrosePost(flightResponseBean.getFlightNo(), flightResponseBean.getDepartDate(), flightResponseBean.getDepartCityCode(),
                    flightResponseBean.getArriveCityCode(), flightResponseBean.getAirlineCode(), airDetailsItem.getCabinCode(),
                    String.valueOf(airDetailsItem.getCabinPrice()), String.valueOf(airDetailsItem.getDiscount()), 1);

        }
    }

    /**
     * Posts the flight and cabin fields as form parameters; type is final so the callback can use
     * it to route the result: 1 for outbound/one-way, anything else for return.
     */
    private void getEndrosePost(String FlightNo, String DepartDate, String DepartCityCode,
                                String ArriveCityCode, String AirLineCode, String CabinCode,
                                String CabinPrice, String Discount, final int type) {
        HttpParams params = new HttpParams();
        params.put("DepartDate", DepartDate);
        params.put("DepartCityCode", DepartCityCode);
        params.put("ArriveCityCode", ArriveCityCode);
        params.put("AirLineCode", AirLineCode);
        params.put("FlightNo", FlightNo);
        params.put("CabinCode", CabinCode);
        params.put("CabinPrice", CabinPrice);
        params.put("Discount", Discount); //舱位折扣
        OkGo.<AppResults<EndorseBean>>post("http://203.0.113.10:8090/api/FlightInfo/SearchGuestRule")
                .params(params)
                .execute(new StringCallback<AppResults<EndorseBean>>() {
                    @Override
                    public void onSuccess(AppResults<EndorseBean> appResults,
                                          Call call, Response response) {
                        // A null appResults changes nothing, leaving whatever was shown before.
                        if (appResults != null) {
                            if (type == 1) {
                                endorseBean = appResults.getResult();
                                endorseBeanList = appResults.getResult().getAPPGuest();
                                // The field is set before setNewData so a later tap on the first
                                // tab restores this same list.
                                endorseAdapter.setNewData(endorseBeanList);
                                setText(appResults.getResult());
                            } else {
                                backEndorseBean = appResults.getResult();
                                // The return result is not pushed to the adapter here; the
                                // ll_back_lyout click handler shows it.
                                backendorseBeanList = appResults.getResult().getAPPGuest();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failures only reach the base callback; the lists and texts stay as they
                        // were, which is empty on first load.
                        super.onError(call, response, e);
                    }
                });
    }

    private void setText(EndorseBean singleEndorseBean) {
        tv3.setText(singleEndorseBean.getBottomStr());
        tv2.setText(singleEndorseBean.getMiddleStr());
        tv1.setText(singleEndorseBean.getHeadStr());
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        // Slides mAnimaView from 250 down to 0 on translationY over 600 ms with overshoot, while
        // fading alpha 0.4 to 1 in 375 ms; playTogether starts both together, so the set runs 600
        // ms.
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f)
                .setDuration(375);

        set.playTogether(transAnimator, alphaAnimator);

        return set;
    }

    @Override
    protected Animator initExitAnimator() {
        // Reverse motion: translationY 0 to 250 over 600 ms while alpha 1 to 0 over 800 ms, so the
        // set lasts 800 ms, the longer of the two.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6));


        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f)
                .setDuration(800);


        set.playTogether(transAnimator, alphaAnimator);

        return set;
    }

    @Override
    public View getClickToDismissView() {
        // Uses view, so onCreatePopupView must already have inflated the layout.
        dismiss = ((RelativeLayout) view.findViewById(R.id.popup_endrose_guanbi));
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // Every lookup below must finish before initCick, which sets listeners on ll_del and both
        // tab layouts.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popu_endorse, null);
        ll_del = view.findViewById(R.id.ll_del);

        ll_dancheng_lyout = view.findViewById(R.id.ll_dancheng_lyout);
        ll_back_lyout = view.findViewById(R.id.ll_back_lyout);
        tv_back_b = view.findViewById(R.id.tv_back_b);
        tv3 = view.findViewById(R.id.tv3);
        tv2 = view.findViewById(R.id.tv2);
        tv1 = view.findViewById(R.id.tv1);
        tv_single = view.findViewById(R.id.tv_dancheng);
        view_1 = view.findViewById(R.id.view_1);
        view_2 = view.findViewById(R.id.view_2);

        recycleView = view.findViewById(R.id.popup_endrose_RecyclerView);

        initCick();

        return view;
    }


    private void initCick() {
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // First tab: highlights tv_single, shows view_1 and hides view_2, swaps in the outbound
        // list, and restores its texts only if the outbound response has arrived.
        ll_dancheng_lyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_single.setTextColor(getContext().getResources().getColor(R.color.background));
                tv_back_b.setTextColor(getContext().getResources().getColor(R.color.C3));
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.GONE);
                endorseAdapter.setNewData(endorseBeanList);
                if (endorseBean != null) {
                    setText(endorseBean);
                }

            }
        });

        // Return tab mirrors the first: highlights tv_back_b, shows view_2, swaps in the return
        // list and texts if the return response has arrived.
        ll_back_lyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_back_b.setTextColor(getContext().getResources().getColor(R.color.background));
                tv_single.setTextColor(getContext().getResources().getColor(R.color.C3));
                view_2.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.GONE);
                endorseAdapter.setNewData(backendorseBeanList);
                if (backEndorseBean != null) {
                    setText(backEndorseBean);
                }
            }
        });
    }

    @Override
    public View initAnimaView() {
        // This container is the view the show and exit animators move and fade.
        return view.findViewById(R.id.popup_air_neirong);
    }
}
