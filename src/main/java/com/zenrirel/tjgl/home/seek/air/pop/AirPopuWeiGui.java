/*
 * Shows a full-screen confirmation with a cancel button and a continue button. Continuing opens
 * AirFillInOrderActivity with the cabin item, the flight, type and the item's product id, while
 * cancel only closes the popup. The constructor stores its arguments, and bindEvent then wires
 * both buttons on the views that onCreatePopupView made during super(context).
 */
package com.zenrirel.tjgl.home.seek.air.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.AirDetailsItem;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.order.AirFillInOrderActivity;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class AirPopuWeiGui extends BasePopupWindow {
    private TextView tv_cancel, tv_pay_chajia;
    private View popupView;
    private AirDetailsItem airDetailsItem;
    private AllAirBean.FlightResponseBean flightResponseBean;
    private int type, price;

    public AirPopuWeiGui(Activity context, AirDetailsItem airDetailsItem, AllAirBean.FlightResponseBean flightResponseBean, int type, int price) {
        super(context);
        this.airDetailsItem = airDetailsItem;
        this.flightResponseBean = flightResponseBean;
        this.type = type;
        this.price = price;
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // Full-screen mode is set at every show, before the base class displays the window.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // The content slides in from 350 converted by dipToPx above its place, over 450 ms with
        // tension 1; the exit moves back the same distance with tension -4.
        TranslateAnimation translateAnimation =
                new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation =
                new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // This depends on popupView from onCreatePopupView, so it can only run after the view has
        // been built.
        return popupView.findViewById(R.id.popup_air_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_weigui_reason, null);
        tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        tv_pay_chajia = (TextView) popupView.findViewById(R.id.tv_pay_chajia);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_air_neirong);
    }

    private void bindEvent() {
        // tv_cancel and tv_pay_chajia are already assigned here, because onCreatePopupView runs
        // inside super(context) before bindEvent is called.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // airDetailsItem must not be null, because the click reads its getAirLineProductId. The
        // item travels under the key "airDetailsItemList", and the bean types must stay
        // Serializable or Parcelable so that putExtra accepts them.
        tv_pay_chajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), AirFillInOrderActivity.class);
                intent.putExtra("airDetailsItemList", airDetailsItem);
                intent.putExtra("flightResponseBean", flightResponseBean);
                intent.putExtra("type", type);
                intent.putExtra("airLineProductId", airDetailsItem.getAirLineProductId());
                getContext().startActivity(intent);

                // The popup closes once the order screen has been started.
                dismiss();
            }
        });
    }
}
