/*
 * Shows a full-screen prompt with a message from the caller and two buttons, then passes the
 * user's choice back to the order screen that opened it. The caller supplies violationType,
 * violationAudit, a where code naming the host screen, and the text. Each button casts the host
 * Activity according to where, calls its order method with those two values plus a mode of 1 or 2,
 * and then dismisses the popup. The views are looked up in onCreatePopupView, and they must exist
 * before bindEvent writes the message into them.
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

public class AirMoneyLackPopu extends BasePopupWindow {
    private View popupView;
    private TextView tv_creat_order;
    private TextView tv_pay_myself;
    /**
     * Selects the host screen: 0 is the air fill-in order screen, 1 is the hotel order screen, 3
     * is the air return order screen, and any other value (2 included) is the train order screen.
     */
    private int where;
    private int violationType;
    private int violationAudit;
    private String msg;
    private TextView tv_get_msg;

    /**
     * The fields are assigned only after super(context) returns, so the message is written in
     * bindEvent here rather than while the view is being built.
     */
    public AirMoneyLackPopu(Activity context, int violationType,int violationAudit, int where ,String msg) {
        super(context);
        this.where = where;
        this.violationType=violationType;
        this.violationAudit=violationAudit;
        this.msg = msg;
        bindEvent();
    }

    private void initClick() {

        tv_pay_myself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host cast must match where, or a ClassCastException is thrown; for example,
                // where 3 requires the context to be an AirReturnOrderActivity.
                if (where == 0) {
                    AirFillInOrderActivity activity = (AirFillInOrderActivity) getContext();
                    // This button always sends mode 2, and the create-order button below sends
                    // mode 1 with the same two violation values.
                    activity.addPublicOrderPost(violationType,violationAudit,2);
                    dismiss();
                }else if (where==1){
                    HotelFillInOrderActivity activity = (HotelFillInOrderActivity) getContext();
                    activity.createOrder(violationType,violationAudit,2);
                    dismiss();
                }else if (where==3){
                    AirReturnOrderActivity activity = (AirReturnOrderActivity) getContext();
                    activity.posHttpPublicOrder(violationType,violationAudit,2);
                    dismiss();
                } else {
                    TrainOrderActivity activity=(TrainOrderActivity)getContext();
                    activity.addPublicOrderPost(violationType,violationAudit,2);
                    dismiss();
                }
            }
        });

        tv_creat_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (where == 0) {
                    AirFillInOrderActivity activity = (AirFillInOrderActivity) getContext();
                    activity.addPublicOrderPost(violationType,violationAudit,1);
                    dismiss();
                }else if (where==1){
                    HotelFillInOrderActivity activity = (HotelFillInOrderActivity) getContext();
                    activity.createOrder(violationType,violationAudit,1);
                    dismiss();
                }else if (where==3){
                    AirReturnOrderActivity activity = (AirReturnOrderActivity) getContext();
                    activity.posHttpPublicOrder(violationType,violationAudit,1);
                    dismiss();
                } else {
                    TrainOrderActivity activity=(TrainOrderActivity)getContext();
                    activity.addPublicOrderPost(violationType,violationAudit,1);
                    dismiss();
                }
            }
        });

    }

    @Override
    public void showPopupWindow(View v) {
        // Full-screen mode is set on every call, just before the base class shows the window.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // The content starts 350dp above its resting place and drops in over 450ms. Tension 1
        // peaks at about 1.037 of the path near 300ms, roughly 13dp past rest, before it settles.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -DimensUtils.dipToPx(getContext(), 350), 0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        // Negative tension makes the exit dip first: the lowest point is near 50ms at about
        // -0.053, roughly 18dp downward. The value crosses zero again near 105ms, and the content
        // then slides 350dp up.
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // The returned view serves the base class as the tap-to-close area.
        return popupView.findViewById(R.id.popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with a null parent. initClick runs only after all three views are looked up,
        // because its listeners use them.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_air_money_lack, null);
        tv_creat_order = popupView.findViewById(R.id.tv_create_order);
        tv_pay_myself = popupView.findViewById(R.id.tv_pay_myself);
        tv_get_msg = popupView.findViewById(R.id.tv_get_msg);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // Only this inner view receives the show and exit animations; the rest of the full-screen
        // layout does not move.
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {
        tv_get_msg.setText(msg);
    }
}
