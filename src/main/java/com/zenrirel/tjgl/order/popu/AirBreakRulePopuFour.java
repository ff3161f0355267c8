/*
 * Shows a full-screen dialog with a message and a single button that finishes the host activity.
 * The message is set inside the constructor, so the view lookup in onCreatePopupView must already
 * have run during super(context). The value of where picks the class that getContext() is cast to
 * before finish(): 0 air fill-in, 1 hotel, 3 air return, and any other value train.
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

/*
* 取消或预定
*
*
* */


public class AirBreakRulePopuFour extends BasePopupWindow {

    private View popupView;
    private TextView tv_cancel_pay_2;

    private String msg;
    private int where;

    private TextView tv_msg_1;

    /**
     * Takes msg before where, the reverse of the argument order in AirBreakRulePopuThree.
     */
    public AirBreakRulePopuFour(Activity context, String msg, int where) {
        super(context);
        this.msg = msg;
        this.where = where;
        // tv_msg_1 is only assigned in onCreatePopupView, so this call depends on the base
        // constructor having created the view.
        tv_msg_1.setText(msg);
        bindEvent();
    }

    private void initClick() {
        tv_cancel_pay_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each branch needs the host to be an instance of the class it casts to, otherwise
                // the click throws ClassCastException.
                if (where == 0) {
                    AirFillInOrderActivity orderActivity = (AirFillInOrderActivity) getContext();
                  orderActivity.finish();
                } else if (where == 1) {
                    HotelFillInOrderActivity hotelActivity = (HotelFillInOrderActivity) getContext();
                    hotelActivity.finish();


                }else if (where == 3){
                    AirReturnOrderActivity returnOrderActivity = (AirReturnOrderActivity) getContext();
                    returnOrderActivity.finish();
                } else {
                    TrainOrderActivity trainOrderActivity = (TrainOrderActivity) getContext();
                   trainOrderActivity.finish();
                }
            }
        });

    }

    @Override
    public void showPopupWindow(View v) {
        // The full-screen flag must be set before the base class shows the window.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {

        // Slides down from 350dp above to its resting place over 450 ms, overshooting slightly
        // with tension 1.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f,0f,-DimensUtils.dipToPx(getContext(),350),0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));

        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {

        // Reverse path: from 0 up to 350dp above over 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f,0f,0f,-DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));

        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on popup_guanbi close only the popup, while the activity stays open.
        return popupView.findViewById(R.id.popup_guanbi);


    }

    @Override
    public View onCreatePopupView() {
        // The layout must contain tv_cancel_pay_2, tv_msg_1, popup_guanbi and popup_neirong, or
        // the later calls on these views fail.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_weigui_reason_4, null);
        tv_cancel_pay_2 = (TextView) popupView.findViewById(R.id.tv_cancel_pay_2);
        tv_msg_1 = (TextView) popupView.findViewById(R.id.tv_msg_1);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {

    }
}
