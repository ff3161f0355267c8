/*
 * Shows a full-screen notice that the user lacks permission for one kind of business booking,
 * chosen by type, with a single button that only closes it. onCreatePopupView builds the views,
 * and the constructor then calls bindEvent, which picks the text and wires the button.
 */
package com.zenrirel.tjgl.home.seek.air.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class AirPopuAllowFlight extends BasePopupWindow {
    private TextView tv_sure, tv_get_msg;
    private View popupView;
    private int type;

    public AirPopuAllowFlight(Activity context, int type) {
        super(context);
        this.type = type;
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // Full-screen mode is set at every show, before the base class displays the window.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // The content slides in from 350 converted by dipToPx above its place, over 450 ms with
        // overshoot tension 1; the exit reverses this path with tension -4.
        TranslateAnimation translateAnimation =
                new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation =
                new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // This depends on popupView from onCreatePopupView, so it can only run after the view has
        // been built.
        return popupView.findViewById(R.id.popup_air_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_allow_flight, null);
        tv_sure = (TextView) popupView.findViewById(R.id.tv_sure_flight);
        tv_get_msg = (TextView) popupView.findViewById(R.id.tv_get_msg);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_air_neirong);
    }

    private void bindEvent() {
        // A type of 0 shows the text for domestic flight booking and 1 the text for domestic hotel
        // booking; any other value, such as 2 or -1, falls through to the domestic train ticket
        // text.
        if (type == 0){
            tv_get_msg.setText("没有因公预定国内机票的权限");
        }else if (type == 1){
            tv_get_msg.setText("没有因公预定国内酒店的权限");
        }else {
            tv_get_msg.setText("没有因公预定国内火车票的权限");
        }

        // tv_sure is assigned in onCreatePopupView during super(context), so it is ready when the
        // constructor calls bindEvent.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
