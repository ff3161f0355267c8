/*
 * Shows a full-screen dialog that offers to submit the order for approval, either as it is or
 * after paying a displayed make-up amount. Both buttons call the host activity's order method with
 * 0 as the last argument and then dismiss. The plain button sends 1 and 1, and the make-up button
 * sends the values stored through setFirstParam and setSecondParam, which default to 0. The
 * constructor stores where, message and the price before bindEvent fills the texts, relying on
 * onCreatePopupView having run inside super(context). The where value maps to the host class: 0
 * air fill-in, 1 hotel, 3 air return, any other value train.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.AirFillInOrderActivity;
import com.zenrirel.tjgl.order.AirReturnOrderActivity;
import com.zenrirel.tjgl.order.HotelFillInOrderActivity;
import com.zenrirel.tjgl.order.train_order.TrainOrderActivity;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

/*
* 提交审核
*
*
* */


public class AirBreakRulePopuOne extends BasePopupWindow {

    private View popupView;
    private TextView tv_aduit_pay, tv_bucha_pay;
    private TextView tv_makeup_price, tv_msg_2;

    /**
     * Read at click time by the make-up button, so setter calls made after construction still take
     * effect.
     */
    private int
            firstParam, secondParam;


    private int where;
    /**
     * Make-up amount, used only to build the button label.
     */
    double makePrice;

    public int getFirstParam() {
        return firstParam;
    }

    public void setFirstParam(int firstParam) {
        this.firstParam = firstParam;
    }

    public int getSecondParam() {
        return secondParam;
    }

    public void setSecondParam(int secondParam) {
        this.secondParam = secondParam;
    }

    private String message;


    public AirBreakRulePopuOne(Activity context, int where, String msg, double makeUpPrice) {
        super(context);
        this.where = where;
        this.message = msg;
        this.makePrice = makeUpPrice;
        LogUtils.e(makeUpPrice + "hahahhahahahhhhhhhh");
        // Runs last so that the fields it reads are already set.
        bindEvent();
    }

    private void initClick() {
        tv_aduit_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getContext() must be an instance of the class this branch casts to, otherwise
                // the click throws ClassCastException.
                if (where == 0) {
                    AirFillInOrderActivity orderActivity = (AirFillInOrderActivity) getContext();
                    orderActivity.addPublicOrderPost(1, 1, 0);
                    dismiss();
                } else if (where == 1) {
                    HotelFillInOrderActivity hotelActivity = (HotelFillInOrderActivity) getContext();
                    hotelActivity.createOrder(1, 1, 0);
                    dismiss();
                } else if (where == 3) {
                    AirReturnOrderActivity returnOrderActivity = (AirReturnOrderActivity) getContext();
                    returnOrderActivity.posHttpPublicOrder(1, 1, 0);
                    dismiss();
                } else {
                    TrainOrderActivity trainOrderActivity = (TrainOrderActivity) getContext();
                    trainOrderActivity.addPublicOrderPost(1, 1, 0);
                    dismiss();
                }
            }
        });

        tv_bucha_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the button above, but the first two arguments come from the
                // stored params instead of 1 and 1.
                if (where == 0) {
                    AirFillInOrderActivity orderActivity = (AirFillInOrderActivity) getContext();
                    orderActivity.addPublicOrderPost(getFirstParam(), getSecondParam(), 0);
                    dismiss();
                } else if (where == 1) {
                    HotelFillInOrderActivity hotelActivity = (HotelFillInOrderActivity) getContext();
                    hotelActivity.createOrder(getFirstParam(), getSecondParam(), 0);
                    dismiss();

                } else if (where == 3) {
                    AirReturnOrderActivity returnOrderActivity = (AirReturnOrderActivity) getContext();
                    returnOrderActivity.posHttpPublicOrder(getFirstParam(), getSecondParam(), 0);
                    dismiss();
                } else {
                    TrainOrderActivity trainOrderActivity = (TrainOrderActivity) getContext();
                    trainOrderActivity.addPublicOrderPost(getFirstParam(), getSecondParam(), 0);
                    dismiss();
                }

            }
        });
    }


    @Override
    public void showPopupWindow(View v) {
        // The flag is set before the base class shows the window so that the popup covers the
        // screen on this showing.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {

        // Drops in from 350dp above over 450 ms; tension 1 overshoots the resting point slightly
        // before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -DimensUtils.dipToPx(getContext(), 350), 0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));

        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {

        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        // Negative tension -4 keeps the panel near its start early on (0.375 of the way at half
        // time, about 131dp) before it reaches the full 350dp.
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));

        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on this view dismiss the popup through the base class, and no order call is made.
        return popupView.findViewById(R.id.popup_guanbi);


    }

    @Override
    public View onCreatePopupView() {
        // The fields assigned below must exist before the constructor body runs bindEvent.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_weigui_reason_1, null);
        tv_aduit_pay = (TextView) popupView.findViewById(R.id.tv_aduit_pay);
        tv_bucha_pay = (TextView) popupView.findViewById(R.id.tv_bucha_pay);
        tv_makeup_price = (TextView) popupView.findViewById(R.id.tv_makeup_price);
        tv_msg_2 = (TextView) popupView.findViewById(R.id.tv_msg_2);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // Only this inner view is animated, not the full-screen backdrop.
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {
        tv_msg_2.setText(message);
        if (where == 0 || where == 1 || where == 3) {
            // Truncates toward zero: 268.9 becomes 268, giving 补差268元并提交审核.
            int p = (int) makePrice;
            tv_bucha_pay.setText("补差" + p + "元并提交审核");
        } else {
            // Train hosts see the double as it is: 268.5 stays 268.5, and 300 shows as 300.0.
            tv_bucha_pay.setText("补差" + makePrice + "元并提交审核");
        }

    }
}
