/*
 * Shows a full-screen dialog with a message and two buttons. One places the order through the host
 * activity with the fixed arguments 1, 1, 0 and dismisses; the other finishes the host activity.
 * The message is set in the constructor, which depends on onCreatePopupView having found tv_msg
 * during super(context). The where value picks the class that getContext() is cast to: 0 air
 * fill-in, 1 hotel, 3 air return, and any other value train.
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


public class AirBreakRulePopuThree extends BasePopupWindow {

    private View popupView;
    private TextView tv_aduit_pay_3,tv_cancel_pay;

    private String msg;
    private TextView tv_msg;

    private int where;
    /**
     * Takes where before msg, unlike AirBreakRulePopuFour, which takes msg first.
     */
    public AirBreakRulePopuThree(Activity context,int where,String msg) {
        super(context);

        this.where = where;
        this.msg = msg;

        // tv_msg is only assigned in onCreatePopupView, so this call needs the base constructor to
        // have built the view.
        tv_msg.setText(msg);
        bindEvent();
    }


    private void initClick() {
        tv_aduit_pay_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host must be an instance of the class each branch casts to, otherwise the
                // click throws ClassCastException.
                if (where == 0) {
                    AirFillInOrderActivity orderActivity = (AirFillInOrderActivity) getContext();
                  orderActivity.addPublicOrderPost(1,1,0);
                    dismiss();
                } else if (where == 1) {
                    HotelFillInOrderActivity hotelActivity = (HotelFillInOrderActivity) getContext();
                    hotelActivity.createOrder(1,1,0);
                    dismiss();


                }else if (where == 3){
                    AirReturnOrderActivity returnOrderActivity = (AirReturnOrderActivity) getContext();
                    returnOrderActivity.posHttpPublicOrder(1,1,0);
                    dismiss();
                } else {
                    TrainOrderActivity trainOrderActivity = (TrainOrderActivity) getContext();
                    trainOrderActivity.addPublicOrderPost(1,1,0);
                    dismiss();
                }
            }
        });

        // Finishes the host activity without calling dismiss() on the popup first.
        tv_cancel_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Slides down from 350dp above over 450 ms, overshooting slightly with tension 1.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f,0f,-DimensUtils.dipToPx(getContext(),350),0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));

        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {

        // Moves from 0 up to 350dp above over 450 ms; tension -4 holds the panel near its start in
        // the early part of the exit.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f,0f,0f,-DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));

        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // The close control here uses the id popup_air_guanbi, unlike the popup_guanbi used by the
        // sibling popups.
        return popupView.findViewById(R.id.popup_air_guanbi);


    }

    @Override
    public View onCreatePopupView() {
        // The layout must supply tv_aduit_pay_3, tv_msg, tv_cancel_pay, popup_air_guanbi and
        // popup_neirong.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_weigui_reason_3, null);
        tv_aduit_pay_3 = (TextView) popupView.findViewById(R.id.tv_aduit_pay_3);
        tv_msg = (TextView) popupView.findViewById(R.id.tv_msg);
        tv_cancel_pay = (TextView) popupView.findViewById(R.id.tv_cancel_pay);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The show and exit animations run on this content view only.
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {

    }
}
