/*
 * Full-screen popup for confirming a payment. The constructor stores the host activity, the
 * message text and a flag, then fills in the message and wires the two buttons. Confirm calls
 * payMoneyPost when the flag is true and WxPayPost otherwise, then closes the popup. Cancel only
 * closes it. Showing and exiting play a slide combined with a fade.
 */
package com.zenrirel.tjgl.pay.popu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.pay.PaymentActivity;

import razerdp.basepopup.BasePopupWindow;

public class PayPopuTwo extends  BasePopupWindow {
    /**
     * These view fields are assigned in onCreatePopupView while the base constructor runs. Adding
     * field initializers such as = null would reset them after that call and leave bindEvent with
     * nothing to write to.
     */
    private View view;
    private TextView canclePay,surePay;
    private TextView tv_pay_msg;
    private RelativeLayout dismiss;
    private PaymentActivity activity;
    private boolean isAlipay;
    private String payInfo;
    public PayPopuTwo(PaymentActivity context,String info,boolean isPayali) {
        super(context);
        activity = context;
        payInfo = info;
        this.isAlipay = isPayali;
        setPopupWindowFullScreen(true);
        // bindEvent and initClick read views set by onCreatePopupView, so they must stay after
        // super(context). The fields activity, payInfo and isAlipay are assigned only after super
        // returns, so onCreatePopupView must not use them.
        bindEvent();
        initClick();

    }

    private void bindEvent() {

        tv_pay_msg.setText(payInfo);

    }

    private void initClick() {
        canclePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        surePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch hands the request to the activity first and only then closes the
                // popup.
                if (isAlipay) {
                    activity.payMoneyPost();
                    dismiss();
                } else {
                    activity.WxPayPost();
                    dismiss();
                }

            }
        });
    }

    @Override
    protected Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        //位移动画
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0)
                .setDuration(600);
        // With factor 2, progress at the halfway point is 1.125, so translationY is about -31 on
        // its way from 250 to 0 before it settles. The 375 ms fade finishes well before the 600 ms
        // slide.
        transAnimator.setInterpolator(new OverShootInterpolator());
        //渐变动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f)
                .setDuration(375);
        //组合到一起
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        //位移动画
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        // Factor -6 dips below zero first. At a fifth of the way, progress is -0.28, which moves
        // the view up to about -70 before it slides down to 250. The 800 ms fade outlasts the 600
        // ms slide.
        transAnimator.setInterpolator(new OverShootInterpolator(-6.0f));
        //渐变动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f)
                .setDuration(800);

        //组合到一起
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        // No view Animation is supplied here; the show motion comes from initShowAnimator.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Looks the view up in the inflated layout, so onCreatePopupView must already have run.
        // The view is also kept in dismiss.
        dismiss=view.findViewById(R.id.popup_air_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext())
                .inflate(R.layout.popu_pay_two, null);
          canclePay = view.findViewById(R.id.tv_cancel_pay);
        surePay = view.findViewById(R.id.tv_sure_pay);
        tv_pay_msg = view.findViewById(R.id.tv_pay_msg);
        return view;

    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_air_neirong);
    }
}
