/*
 * Shows a full-screen dialog that slides down from above, with a reason message and two buttons
 * that each place the pending order through the host activity and then dismiss. The constructor
 * stores where, msg and makeUpPrice, then bindEvent fills the texts; this relies on
 * onCreatePopupView having already found the views during super(context). The value of where picks
 * the class that getContext() is cast to: 0 air fill-in, 1 hotel, 3 air return, and any other
 * value train. A host of any other class makes the cast throw ClassCastException.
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
* 超标原因补查
*
*
* */


public class AirBreakRulePopuFive extends BasePopupWindow {

    private View popupView;
    private TextView tv_aduit_pay_3;
    private TextView tv_bucha_pay;
    /**
     * Sent as the first two arguments by the make-up button only, and read at click time; they
     * stay 0 unless the setters are called first.
     */
    private int
            firstParam,secondParam;

    /**
     * Selects the host activity class; see the branches in initClick and bindEvent.
     */
    private int where;
    private String msg;

    private TextView tv_msg;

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



    /**
     * Amount shown on the make-up button label; it is never passed to the order call.
     */
    private double makeUpPrice;

    public AirBreakRulePopuFive(Activity context, int where,String msg,double makeUpPrice) {
        super(context);

        this.where = where;
        this.msg = msg;
        this.makeUpPrice = makeUpPrice;
        // Must come after the field assignments, because bindEvent reads msg, where and
        // makeUpPrice.
        bindEvent();
    }

    private void initClick() {
        tv_aduit_pay_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button always sends the fixed arguments 1, 1, 0, while the make-up button
                // below sends the stored params.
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

        tv_bucha_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (where == 0) {
                    AirFillInOrderActivity orderActivity = (AirFillInOrderActivity) getContext();
                    orderActivity.addPublicOrderPost(getFirstParam(),getSecondParam(),0);

                        dismiss();
                } else if (where == 1) {
                    HotelFillInOrderActivity hotelActivity = (HotelFillInOrderActivity) getContext();
                    hotelActivity.createOrder(getFirstParam(),getSecondParam(),0);

                        dismiss();


                }else if (where == 3){
                    AirReturnOrderActivity returnOrderActivity = (AirReturnOrderActivity) getContext();
                    returnOrderActivity.posHttpPublicOrder(getFirstParam(),getSecondParam(),0);
                  dismiss();
                } else {
                    TrainOrderActivity trainOrderActivity = (TrainOrderActivity) getContext();
                    trainOrderActivity.addPublicOrderPost(getFirstParam(),getSecondParam(),0);
                        dismiss();

                }


            }
        });
    }

    @Override
    public void showPopupWindow(View v) {
        // Set before the base class shows the window so that the full-screen flag applies to this
        // showing.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {

        // Starts 350dp above its resting place and slides down to 0 over 450 ms; tension 1 lets it
        // pass the end slightly and settle back.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f,0f,-DimensUtils.dipToPx(getContext(),350),0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));

        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {

        TranslateAnimation translateAnimation = new TranslateAnimation(0f,0f,0f,-DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        // With tension -4 the curve dips just below 0 early on (about -0.02 at 20% of the time)
        // and reaches 0.375 at half time, so about 131dp of the 350dp is covered by then.
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));

        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // The base class dismisses the popup on taps on this view, without placing an order.
        return popupView.findViewById(R.id.popup_guanbi);


    }

    @Override
    public View onCreatePopupView() {
        // Inflated with no parent; the returned view becomes the popup content, and the fields
        // found here must exist before the constructor body runs.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_weigui_reason_5, null);
        tv_aduit_pay_3 = (TextView) popupView.findViewById(R.id.tv_aduit_pay);
        tv_msg = (TextView) popupView.findViewById(R.id.tv_msg_2);
        tv_bucha_pay = (TextView) popupView.findViewById(R.id.tv_bucha_pay);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The show and exit animations move this inner content view rather than the full-screen
        // backdrop.
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {
        tv_msg.setText(msg);
        if (where == 0 || where == 1 || where ==3 ){
            // The cast truncates toward zero: 268.9 becomes 268, so the label reads 补差268元并预定.
            int p = (int) makeUpPrice;
            tv_bucha_pay.setText("补差" + p + "元并预定");
        }else {
            // Train hosts get the raw double: 268.5 shows as 268.5, and 300 shows as 300.0.
            tv_bucha_pay.setText("补差" + makeUpPrice + "元并预定");
        }
    }
}
