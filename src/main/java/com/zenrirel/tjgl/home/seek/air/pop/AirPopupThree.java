/*
 * Shows a full-screen popup built from popup_air_three that slides its content down from 350dp
 * above on show and back up on exit, each over 450 ms. The base class calls onCreatePopupView to
 * inflate the layout, and getClickToDismissView and initAnimaView look their views up in that
 * layout, so they depend on popupView being assigned first.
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

public class AirPopupThree extends BasePopupWindow {
    private View popupView;

    public AirPopupThree(Activity context) {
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
        // A negative offset starts the view 350dp above its resting place; tension 1.0 lets it
        // pass the end slightly and settle back.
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
        return popupView.findViewById(R.id.popup_air_three_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_air_three, null);

        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_air_three_neirong);
    }


    private void bindEvent() {

    }
}
