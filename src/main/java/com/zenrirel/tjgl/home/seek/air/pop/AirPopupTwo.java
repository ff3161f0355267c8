/*
 * Shows a full-screen popup built from popup_air_two that slides its content down from 350dp above
 * on show and back up on exit, each over 450 ms. onCreatePopupView inflates the layout and stores
 * it in popupView, which getClickToDismissView and initAnimaView then search for their views, so
 * those two need onCreatePopupView to have run first.
 */
package com.zenrirel.tjgl.home.seek.air.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class AirPopupTwo extends BasePopupWindow {
    private View popupView;

    public AirPopupTwo(Activity context) {
        super(context);
        bindEvent();
    }


    @Override
    public void showPopupWindow(View anchorView) {
        setPopupWindowFullScreen(true);
        super.showPopupWindow(anchorView);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp above the resting place and moves down; tension 1.0 lets it pass the end
        // slightly and settle back.
        TranslateAnimation outAnim = new TranslateAnimation(0.0f, 0.0f,
                -DimensUtils.dipToPx(getContext(), 350), 0);
        outAnim.setDuration(450);
        outAnim.setInterpolator(new OvershootInterpolator(1.0f));
        return outAnim;
    }

    @Override
    protected Animation initExitAnimation() {
        // Moves from the resting place to 350dp above, with tension -4.0.
        TranslateAnimation outAnim = new TranslateAnimation(0.0f, 0.0f, 0,
                -DimensUtils.dipToPx(getContext(), 350));
        outAnim.setDuration(450);
        outAnim.setInterpolator(new OvershootInterpolator(-4.0f));
        return outAnim;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping this view closes the popup.
        return popupView.findViewById(R.id.popup_air_two_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_air_two, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_air_two_neirong);
    }


    private void bindEvent() {

    }

}
