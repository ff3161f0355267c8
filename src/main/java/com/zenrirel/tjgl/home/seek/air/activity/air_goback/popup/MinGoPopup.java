/*
 * Shows the outbound lowest-price flights and turns the chosen one into the outbound half of a
 * GoBack before opening AirBackListActivity. The constructor copies the flights into the list the
 * adapter renders and calls bindEvent. bindEvent hooks up row clicks, the clear button and the
 * current-flight message once the popup view exists. Both click paths go through setGoBack, which
 * fills the outbound fields of the caller's GoBack, starts the next screen, and then the popup
 * dismisses itself. Show and exit motion come from the Animator overrides.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.AirBackListActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.FlightResponse;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.GoBack;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.adapter.MinPriceAdapter;
import com.zenrirel.tjgl.pay.popu.OverShootInterpolator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * <br/> 功能描述:去程最低价
 */
public class MinGoPopup extends BasePopupWindow {


    /**
     * Adapter-backed list; a clicked row's position is looked up here, so it must stay in step
     * with what the adapter shows.
     */
    private List<FlightResponse> minPriceList = new ArrayList<>();
    private MinPriceAdapter adapter = new MinPriceAdapter(R.layout.popup_item_min_price, minPriceList);
    private TextView min_price_popup_text;
    private RecyclerView min_price_popup_re;
    private TextView min_price_popup_clear;


    private View view;
    private LinearLayoutManager manager;
    private Activity context;
    private GoBack goBack;
    private FlightResponse flightResponse;

    public MinGoPopup(Activity context, List<FlightResponse> minPriceList, GoBack goBack, FlightResponse flightResponse) {
        super(context);
        this.manager = new LinearLayoutManager(this.context);
        this.context = context;
        this.goBack = goBack;
        this.flightResponse = flightResponse;
        // Copies the caller's flights into the adapter's own list, so later changes to the
        // caller's list do not reach the rows.
        this.minPriceList.addAll(minPriceList);
        // bindEvent only does work if onCreatePopupView has already stored the root view by the
        // time the constructor gets here.
        bindEvent();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        super.showPopupWindow(anchorView);

    }

    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Enters by sliding 250 px upward to rest over 600 ms with overshoot, while fading from
        // 0.4 to full opacity in 375 ms.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1.f).setDuration(375);

        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250).setDuration(600);
        // Exit slide uses a negative tension of -6; the 800 ms fade outlasts the 600 ms slide, so
        // the set lasts 800 ms.
        transAnimator.setInterpolator(new OverShootInterpolator(-6f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1.f, 0f).setDuration(800);

        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        // Returning null leaves the view-Animation path unused; the Animator from initShowAnimator
        // drives the entrance.
        return null;
    }

    private RelativeLayout dismiss;

    @Override
    public View getClickToDismissView() {
        // The view returned here is the region the base popup treats as tap-to-close.
        dismiss = view.findViewById(R.id.min_price_dismiss);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // Stored so that the dismiss lookup, the animated child and bindEvent all search the same
        // inflated tree.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_min_price_popup, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.min_price_anima);
    }

    private void bindEvent() {
        // Without this check, the lookups below would run before the layout exists.
        if (view != null) {
            min_price_popup_text = findViewById(R.id.min_price_popup_text);
            min_price_popup_re = findViewById(R.id.min_price_popup_re);
            min_price_popup_clear = findViewById(R.id.min_price_popup_clear);

            min_price_popup_re.setAdapter(adapter);
            min_price_popup_re.setLayoutManager(manager);
            min_price_popup_re.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemClick(adapter, view, position);
                    // Picks the tapped row's flight as the outbound leg, hands it to the next
                    // screen, then closes the popup.
                    setGoBack(goBack, minPriceList.get(position));
                    dismiss();
                }
            });
            min_price_popup_clear.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Clear re-sends the flight the popup was opened with, so the flow moves on
                    // unchanged instead of taking a cheaper row.
                    setGoBack(goBack,flightResponse);
                    dismiss();
                }
            });
            // TextUtils.isEmpty is true for both null and "", and either case collapses the label
            // with GONE.
            if (!TextUtils.isEmpty(flightResponse.Message)) {
                // "@" is the line separator in Message; for example "X@Y" renders as "当前航班:X" on
                // one line and "Y" on the next.
                min_price_popup_text.setText("当前航班:" + flightResponse.Message.replace("@", "\n"));
                min_price_popup_text.setVisibility(View.VISIBLE);
            } else {
                min_price_popup_text.setVisibility(View.GONE);
            }

        }
    }

    private Intent intent;

    /**
     * Writes into the caller's GoBack object itself, so the caller sees these outbound values
     * after the popup closes.
     */
    private void setGoBack(GoBack goBack, FlightResponse flightResponse) {
        intent = new Intent(getContext(), AirBackListActivity.class);

        // Copies the cabin, flight, product, policy, times and airline of the chosen flight into
        // the outbound fields that AirBackListActivity will receive.
        goBack.CabinCode = flightResponse.CabinCode;
        goBack.FlightNo = flightResponse.FlightNo;
        goBack.FlightProductId = flightResponse.FlightProductId;
        goBack.AirLineProductId = flightResponse.FlightProductId;
        goBack.PolicyId = flightResponse.PolicyId;
        goBack.DepartTime = flightResponse.DepartTime;
        goBack.ArriveTime = flightResponse.ArriveTime;
        goBack.AirlineName = flightResponse.AirlineName;

        // The departure city is carried both as a code here and as a name on the next line.
        goBack.HttpGoCityID = flightResponse.DepartCityCode;

        goBack.HttpGoCity = flightResponse.DepartCityName;
        goBack.HttpGoTime = flightResponse.DepartDate;
        goBack.GoSpace = flightResponse.CabinLevel;

        // AirBackListActivity must read the trip under this same "GoBack" key.
        intent.putExtra("GoBack", goBack);

        // Starts the activity from the popup's context; the calling click handler dismisses the
        // popup only after this returns.
        getContext().startActivity(intent);

    }
}
