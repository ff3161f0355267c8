/*
 * Asks the user to confirm cancelling an order in a full-screen popup and reports the choice
 * through a callback. The caller must register an onCancelOrderLinstener with setOnCancelLiatener
 * before the cancel button is tapped. That button only calls cancel() and leaves dismissing to the
 * listener, while the other button just closes the popup. The content slides in and out like the
 * other popups here.
 */
package com.zenrirel.tjgl.order.popu;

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

public class PopuCancelOrder extends BasePopupWindow {
    private View popupView;
    private TextView tv_cancel_order;
    private TextView tv_think;
    /**
     * Null until setOnCancelLiatener is called; tapping cancel before then throws
     * NullPointerException.
     */
    onCancelOrderLinstener onCancelLiatener;

    public void setOnCancelLiatener(onCancelOrderLinstener onCancelLiatener) {
        this.onCancelLiatener = onCancelLiatener;
    }

    public PopuCancelOrder(Activity context) {
        super(context);
        bindEvent();
    }

    private void initClick() {

        tv_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss the popup; whether it closes is left to the listener.
                onCancelLiatener.cancel();
            }
        });

        tv_think.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only closes the popup and never calls the listener.
                dismiss();
            }
        });

    }

    @Override
    public void showPopupWindow(View v) {
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -DimensUtils.dipToPx(getContext(), 350), 0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_cancel_order, null);
        tv_cancel_order = popupView.findViewById(R.id.tv_cancel_order);
        tv_think = popupView.findViewById(R.id.tv_think);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {

    }

    /**
     * Fired once per tap on the cancel button. It takes no arguments, so the listener must already
     * know which order is meant.
     */
    public interface onCancelOrderLinstener {
        void cancel();
    }
}
