/*
 * Lists alternative flights to the one the user picked, and opens the details screen for whichever
 * flight the user settles on. bindEvent reads views that only onCreatePopupView assigns, so they
 * must already exist when super(context) returns. The constructor then filters the candidates, and
 * bindEvent fills the message, copies the route fields and attaches the adapter. The two click
 * paths send the same route extras and differ only in which flight goes into chooseFlight; both
 * then dismiss the popup.
 */
package com.zenrirel.tjgl.home.seek.air.pop;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.AirDetailsActivity;
import com.zenrirel.tjgl.home.seek.air.adapter.AirPopAdapter;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.pay.popu.OverShootInterpolator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AirLowestPopu extends BasePopupWindow {

    /**
     * These view fields are filled during super(context) through onCreatePopupView and carry no
     * initializer on purpose, because a Java field initializer runs after super returns and would
     * overwrite what was assigned there.
     */
    private TextView tv_ignore, tv_message;
    private RecyclerView popup_air_RecyclerView;
    private View view;
    /**
     * The adapter is given this same instance, so adapter rows and click positions both index this
     * list; change it only together with the adapter.
     */
    private List<AllAirBean.FlightResponseBean> list = new ArrayList<>();
    private AirPopAdapter adapter;
    AllAirBean.FlightResponseBean nowList;
    private RelativeLayout dismiss;
    private String flightProductId;
    private String departCityCode;
    private String arriveCityCode;
    private String departDate;

    public AirLowestPopu(Activity context, List<AllAirBean.FlightResponseBean> list, AllAirBean.FlightResponseBean nowList) {
        super(context);
        // Every flight flagged isVipNoCabin is removed from the caller's own list, not from a
        // copy, before the rest is copied; for example, five candidates with two flagged leave
        // three rows.
        for (Iterator<AllAirBean.FlightResponseBean> it = list.iterator(); it.hasNext(); ){
            if (it.next().isVipNoCabin()){
                it.remove();
            }
        }
        this.list.addAll(list);
        this.nowList = nowList;
        bindEvent();
    }

    private void bindEvent() {
        // "@" in the message marks a line break, so "A@B" shows as A and B on two lines after the
        // prefix; a null message leaves the layout's text unchanged.
        if (nowList.getMessage() != null) {
            String msg = nowList.getMessage();
            msg = msg.replace("@", "\n");
            tv_message.setText("温馨提示：" + msg);
        }
        // Concatenating with "" turns the id into text for the intent extra.
        flightProductId = nowList.getFlightProductId() + "";
        departCityCode = nowList.getDepartCityCode();
        arriveCityCode = nowList.getArriveCityCode();
        departDate = nowList.getDepartDate();
        // The adapter receives the filtered field list, so a row's position equals its index in
        // list.
        adapter = new AirPopAdapter(R.layout.item_lowest_price, list);
        popup_air_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        popup_air_RecyclerView.setAdapter(adapter);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        // The content slides up 250 px into place over 600 ms with the project's overshoot
        // interpolator, while it fades from 40% to full opacity in 375 ms; the whole set lasts 600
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
        // The content moves back down 250 px in 600 ms with an interpolator built from -6, but the
        // fade runs for 800 ms, so the content stops moving before it is fully transparent.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1, 0)
                .setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // This depends on view from onCreatePopupView, so it can only run after the popup view has
        // been built.
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_air_lowest_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_lowest_price_popu, null);
        tv_ignore = (TextView) view.findViewById(R.id.tv_ignore);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        popup_air_RecyclerView = (RecyclerView) view.findViewById(R.id.popup_air_RecyclerView);
        // The listeners are attached before bindEvent stores flightProductId and the route fields,
        // but they read those fields only at click time, so they see the stored values.
        initCick();
        return view;
    }

    private void initCick() {
        // A child click inside a row opens the details screen with that row's flight, taken from
        // list at the clicked position.
        popup_air_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                Intent intent = new Intent(getContext(),AirDetailsActivity.class);
                intent.putExtra("FlightProductId",flightProductId);
                intent.putExtra("type",0);// 0代表低价传过来的
                // chooseFlight and nowList go into the intent as objects, so FlightResponseBean
                // must stay Serializable or Parcelable.
                intent.putExtra("chooseFlight",list.get(position));
                intent.putExtra("DepartCityCode",departCityCode);
                intent.putExtra("ArriveCityCode",arriveCityCode);
                intent.putExtra("DepartDate",departDate);

                getContext().startActivity(intent);
                dismiss();
            }
        });

        // Ignoring the alternatives keeps the originally chosen flight, nowList, and sends the
        // same other extras as a row click.
        tv_ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),AirDetailsActivity.class);
                intent.putExtra("FlightProductId",flightProductId);
                intent.putExtra("type",0);// 0代表低价传过来的
                intent.putExtra("chooseFlight",nowList);
                intent.putExtra("DepartCityCode",departCityCode);
                intent.putExtra("ArriveCityCode",arriveCityCode);
                intent.putExtra("DepartDate",departDate);
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }

    @Override
    public View initAnimaView() {
        // Returns the inner content container rather than the whole inflated layout as the view to
        // animate.
        return view.findViewById(R.id.popup_air_neirong);
    }

}
