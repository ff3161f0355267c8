/*
 * Shows a full-screen confirmation popup that drops in from above and asks whether to cancel a car
 * call. Tapping the cancel text calls cancelOrderPost on the hosting CallCarActivity and then
 * dismisses; tapping the go-on text only dismisses. onCreatePopupView stores popupView, which the
 * later lookups of the dismiss view and the animated view depend on.
 */
package com.zenrirel.tjgl.home.seek.useCar.popu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.useCar.activity.CallCarActivity;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class CancelCarPopu extends BasePopupWindow {

    private View popupView;
    private TextView tv_cancel;
    private TextView tv_go_on;

    public CancelCarPopu(Activity context) {
        super(context);
    }

    @Override
    public void showPopupWindow(View v) {
        // Full-screen mode is switched on before each call to the base show so it applies to that
        // showing.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp above its resting place (dipToPx turns that into pixels for the screen) and
        // slides down over 450 ms; an overshoot tension of 1.0 carries it slightly past the rest
        // point before it settles.
        TranslateAnimation hideAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(),350), 0);
        hideAnimation.setDuration(450);
        hideAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        return hideAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation hideAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(),350));
        hideAnimation.setDuration(450);
        hideAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return hideAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // popupView is only set in onCreatePopupView, so this lookup and initAnimaView need that
        // method to have run first.
        return popupView.findViewById(R.id.popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {

        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_cancel_car, null);
        tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel_call_car);
        tv_go_on = (TextView) popupView.findViewById(R.id.tv_go_on_car);
        initClick();
        return popupView;
    }

    private void initClick() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CallCarActivity) getContext()).cancelOrderPost();
                dismiss();
            }
        });

        tv_go_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.cancel_car_anima);
    }

}
