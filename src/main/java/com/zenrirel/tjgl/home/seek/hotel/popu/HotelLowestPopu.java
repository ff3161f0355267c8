/*
 * Shows a popup built from item_lowest_price_popu whose content slides up 250 px and fades in on
 * show, then slides down and fades out on exit. It does this with Animator sets rather than view
 * Animations. onCreatePopupView stores the inflated root, and getClickToDismissView and
 * initAnimaView search inside it, so they depend on it having run first.
 */
package com.zenrirel.tjgl.home.seek.hotel.popu;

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
import com.zenrirel.tjgl.pay.popu.OverShootInterpolator;

import razerdp.basepopup.BasePopupWindow;

public class HotelLowestPopu extends BasePopupWindow {
    private View view;
    private RelativeLayout dismiss;
    private TextView tv_ignore;

    public HotelLowestPopu(Activity context) {
        super(context);
    }

    @Override
    protected Animation initShowAnimation() {
        // No view Animation is supplied; the show effect is built as an Animator below.
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // translationY goes from 250 to 0 over 600 ms with overshoot, while alpha goes from 0.4 to
        // 1 in 375 ms; both start together.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250f, 0f).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        // On exit, the content moves down 250 px over 600 ms while fading from 1 to 0 over 800 ms,
        // so the fade outlasts the slide.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0f, 250f).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_air_lowest_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // The inflated root is kept in the view field because the other lookups search inside it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_lowest_price_popu, null);
        tv_ignore = (TextView) view.findViewById(R.id.tv_ignore);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_air_neirong);
    }
}
