/*
 * Shows a payment-failure popup on BasePopupWindow, with the message text passed to the
 * constructor. onCreatePopupView inflates popu_pay_wallet_fail and caches the root view and its
 * notice TextView. initAnimaView and getClickToDismissView then look up the animated content and
 * the close area inside that cached view. The constructor calls bindEvent after super(context), so
 * it relies on onCreatePopupView having run while the base constructor was running.
 */
package com.zenrirel.tjgl.pay.popu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;

import razerdp.basepopup.BasePopupWindow;

public class WalletPayFailPopu extends BasePopupWindow {

    private Activity activity;

    private View view;
    private RelativeLayout dismiss;
    private TextView tv_fail_notice;

    private String message;

    /**
     * view and tv_fail_notice have no field initializers, so values written to them while
     * super(context) runs are not reset afterwards; adding "= null" to either would wipe them
     * before bindEvent runs.
     */
    public WalletPayFailPopu(Activity context, String message) {
        super(context);
        this.activity = context;
        this.message = message;
        bindEvent();
    }

    private void bindEvent() {
        tv_fail_notice.setText(message);
    }

    @Override
    protected Animator initShowAnimator() {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Slides up from 250 px below its resting place to 0 over 600 ms, while alpha rises from
        // 0.4 to 1 in 375 ms, so the fade finishes first.
        ObjectAnimator mTransAxis = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0)
                .setDuration(600);
        mTransAxis.setInterpolator(new OverShootInterpolator());
        ObjectAnimator mAphaAxis = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f)
                .setDuration(375);
        mAnimatorSet.playTogether(mTransAxis, mAphaAxis);

        return mAnimatorSet;
    }

    @Override
    protected Animator initExitAnimator() {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // The reverse slide moves down 250 px over 600 ms, but alpha falls to 0 over 800 ms, so
        // the set ends 200 ms after the slide.
        ObjectAnimator mTransAxis = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        mTransAxis.setInterpolator(new OverShootInterpolator(-6F));
        ObjectAnimator mAphaAxis = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f)
                .setDuration(800);
        mAnimatorSet.playTogether(mTransAxis, mAphaAxis);
        return mAnimatorSet;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_air_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popu_pay_wallet_fail, null);
        tv_fail_notice = (TextView)view.findViewById(R.id.tv_fail_notice);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_air_neirong);
    }
}
