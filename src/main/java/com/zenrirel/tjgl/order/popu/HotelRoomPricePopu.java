/*
 * Shows a sold-out notice for either a flight cabin or a hotel room type, and closes the order
 * screen once the user confirms. The where code given to the constructor decides both the message
 * in bindEvent and which Activity type the confirm handler casts its context to before finishing
 * it. The views are looked up in onCreatePopupView and must be ready when the constructor calls
 * bindEvent.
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
import com.zenrirel.tjgl.order.HotelFillInOrderActivity;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class HotelRoomPricePopu extends BasePopupWindow {
    private View popupView;
    private TextView tv_make_sure, tv_get_msg;
    /**
     * 0 means the air fill-in order screen; any other value means the hotel fill-in order screen.
     */
    private int where;

    public HotelRoomPricePopu(Activity context, int where) {
        super(context);
        this.where = where;
        bindEvent();
    }

    private void bindEvent() {
        if (where == 0) {
            // Says the cabin is sold out, while the else branch says the hotel room type is sold
            // out; both ask the user to choose again.
            tv_get_msg.setText("舱位已售罄，请重新选择");
        } else {
            tv_get_msg.setText("该酒店房型已售罄，请重新选择");
        }
    }

    private void initClick() {

        tv_make_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the host finishes, so it is closed while its
                // Activity is still alive.
                dismiss();
                if (where == 0) {
                    // When where is 0, the context must be this Activity type, or the cast throws
                    // ClassCastException.
                    AirFillInOrderActivity activity = (AirFillInOrderActivity) getContext();
                    activity.finish();
                } else {
                    HotelFillInOrderActivity activity = (HotelFillInOrderActivity) getContext();
                    activity.finish();
                }
            }
        });

    }

    @Override
    public void showPopupWindow(View v) {
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -DimensUtils.dipToPx(getContext(), 350), 0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_hotel_room, null);
        tv_make_sure = popupView.findViewById(R.id.tv_make_sure);
        tv_get_msg = popupView.findViewById(R.id.tv_get_msg);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }


}
