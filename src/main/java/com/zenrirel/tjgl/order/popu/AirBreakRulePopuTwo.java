/*
 * Shows a full-screen confirmation popup that displays a caller-supplied message and, when its
 * confirm view is tapped, calls back into the hosting order screen to place the order and then
 * closes itself. The where code given at construction picks which activity type the context is
 * cast to and which order method is called. No other state is shared. The content slides down from
 * above on show and back up on exit.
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
import com.zenrirel.tjgl.order.AirFillInOrderActivity;
import com.zenrirel.tjgl.order.AirReturnOrderActivity;
import com.zenrirel.tjgl.order.HotelFillInOrderActivity;
import com.zenrirel.tjgl.order.train_order.TrainOrderActivity;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class AirBreakRulePopuTwo extends BasePopupWindow {

    private View popupView;
    private TextView tv_audit_pay_2, tv_get_msg;
    private int where;
    private String msg;

    public AirBreakRulePopuTwo(Activity context, int where, String msg) {
        super(context);
        this.where = where;
        this.msg = msg;
        // tv_get_msg is assigned only in onCreatePopupView, so this line depends on the base
        // constructor having already built the view. where and msg are set after super returns,
        // which is fine because the click handler reads where only when tapped.
        tv_get_msg.setText(msg);
    }

    private void initClick() {
        tv_audit_pay_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be the activity that matches where, otherwise the cast throws
                // ClassCastException. Any where other than 0, 1 or 3 (for example 2) falls through
                // to the train branch.
                if (where == 0) {//国内机票下单
                    AirFillInOrderActivity activity = (AirFillInOrderActivity) getContext();
                    activity.addPublicOrderPost(1, 1, 0);
                    dismiss();
                } else if (where == 1) {//酒店下单
                    HotelFillInOrderActivity activity = (HotelFillInOrderActivity) getContext();
                    activity.createOrder(1, 1, 0);
                    dismiss();
                } else if (where == 3) {
                    AirReturnOrderActivity activity = (AirReturnOrderActivity) getContext();
                    activity.posHttpPublicOrder(1, 1, 0);
                    dismiss();
                } else { //火车票下单
                    TrainOrderActivity activity = (TrainOrderActivity) getContext();
                    activity.addPublicOrderPost(1, 1, 0);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void showPopupWindow(View anchor) {
        // The full-screen flag is set before super shows the window so that it applies to this
        // showing.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(anchor);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts the content 350dp above its resting place and moves it down to its position.
        // Tension 1 lets it pass the target slightly before settling.
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                -DimensUtils.dipToPx(getContext(), 350), 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                0, -DimensUtils.dipToPx(getContext(), 350));
        animation.setDuration(450);
        // A negative tension makes the curve dip below zero early (about -0.05 at one tenth of the
        // 450ms), so the panel nudges downward before sliding 350dp up out of view.
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping this view closes the popup. The id must exist in popu_weigui_reason_2, or null
        // is returned.
        return popupView.findViewById(R.id.popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_weigui_reason_2, null);
        tv_audit_pay_2 = popupView.findViewById(R.id.tv_audit_pay_2);
        tv_get_msg = popupView.findViewById(R.id.tv_get_msg);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }


}
