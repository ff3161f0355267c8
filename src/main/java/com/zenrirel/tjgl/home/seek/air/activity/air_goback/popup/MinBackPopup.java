/*
 * Shows the return-leg lowest-price flights from a list passed in, and turns the user's choice
 * into a GoBack for the detail screen. The constructor copies the flights into the adapter's list,
 * then calls bindEvent, which wires the list, the clear button and the message text onto the
 * inflated view. Tapping a row or the clear button passes a flight to setGoBack, which writes its
 * return fields into the caller's GoBack, starts AirGBDetailsActvivty and then dismisses the
 * popup. Show and exit motion come from the two Animator overrides.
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
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.FlightResponse;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.GoBack;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.AirGBDetailsActvivty;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.adapter.MinPriceAdapter;
import com.zenrirel.tjgl.pay.popu.OverShootInterpolator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * <br/> 功能描述:返程最低价
 */
public class MinBackPopup extends BasePopupWindow {


    /**
     * Backing list for the adapter on the next line; it is filled in the constructor, and row
     * positions index into it on click.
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

    public MinBackPopup(Activity context, List<FlightResponse> minPriceList, GoBack backGo, FlightResponse flightResponse) {
        super(context);
        this.manager = new LinearLayoutManager(this.context);
        this.context = context;
        this.goBack = backGo;
        this.flightResponse = flightResponse;
        // Adds the caller's flights into the list that was given to the adapter, so later list
        // changes by the caller do not reach the rows.
        this.minPriceList.addAll(minPriceList);
        // bindEvent does nothing unless onCreatePopupView has already set view by this point in
        // construction.
        bindEvent();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        super.showPopupWindow(anchorView);

    }

    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // The sheet slides up from 250 px below to its rest position over 600 ms with an
        // overshoot, while it fades in from 40% opacity over 375 ms.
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
        // A negative overshoot tension on the way out; the fade to fully transparent runs 800 ms,
        // so the set ends 200 ms after the slide.
        transAnimator.setInterpolator(new OverShootInterpolator(-6f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1.f, 0f).setDuration(800);

        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        // No view Animation is supplied; the motion comes from the Animator returned by
        // initShowAnimator.
        return null;
    }

    private RelativeLayout dismiss;

    @Override
    public View getClickToDismissView() {
        // The base popup treats the view returned here as the area whose tap closes it.
        dismiss = view.findViewById(R.id.min_price_dismiss);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // Stores the inflated root so bindEvent, getClickToDismissView and initAnimaView can look
        // up their children in it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_min_price_popup, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.min_price_anima);
    }

    private void bindEvent() {
        // Guards against running before the popup view exists; without it the findViewById calls
        // below would have nothing to search.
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
                    // The position indexes minPriceList, the same list the adapter renders. The
                    // chosen row's flight replaces the return leg before the popup closes.
                    setGoBack(goBack, minPriceList.get(position));
                    dismiss();
                }
            });
            min_price_popup_clear.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Clear keeps the flight the popup was opened for, so the details screen still
                    // opens, just without switching to a cheaper one.
                    setGoBack(goBack,flightResponse);
                    dismiss();
                }
            });
            // isEmpty covers both null and "", so the label is hidden when there is no message.
            if (!TextUtils.isEmpty(flightResponse.Message)) {
                // Each "@" starts a new line, so a message "A@B" shows as "当前航班:A", then "B" on
                // the next line.
                min_price_popup_text.setText("当前航班:" + flightResponse.Message.replace("@", "\n"));
                min_price_popup_text.setVisibility(View.VISIBLE);
            } else {
                min_price_popup_text.setVisibility(View.GONE);
            }

        }
    }

    private Intent intent;

    /**
     * Mutates the GoBack passed in, which is the object the caller owns, before sending it on.
     */
    private void setGoBack(GoBack goBack, FlightResponse flightResponse) {
        intent = new Intent(getContext(), AirGBDetailsActvivty.class);

        // Only the return-leg fields are written here; the outbound fields set earlier in GoBack
        // are left as they were.
        goBack.voyageFlightNo = flightResponse.FlightNo;

        goBack.HttpBackCity  = flightResponse.DepartCityName;
        goBack.HttpBackTime = flightResponse.DepartDate;
        goBack.BackSpace = flightResponse.CabinLevel;

        // The details screen reads the trip back under the key "GoBack", so that key must match on
        // the receiving side.
        intent.putExtra("GoBack", goBack);

        getContext().startActivity(intent);

    }
}
