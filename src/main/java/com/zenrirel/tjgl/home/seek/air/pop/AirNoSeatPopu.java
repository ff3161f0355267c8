/*
 * Shows a full-screen notice with a message and one confirm button. Confirming forwards position
 * to the hosting AirDetailsActivity only when vipCabin is positive, and closes the popup in every
 * case. onCreatePopupView builds the views and wires the button through initClick, and the
 * constructor then writes msg into tv_message through bindEvent.
 */
package com.zenrirel.tjgl.home.seek.air.pop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.AirDetailsActivity;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class AirNoSeatPopu extends BasePopupWindow {
    /**
     * 舱位提示弹窗,点击确认时若vipCabin大于0则调用activity.goToNext(position),然后关闭
     */
    private View popupView;
    private TextView tv_message, tv_sure_seat;
    private String msg;
    private int position, vipCabin;
    AirDetailsActivity activity;

    public AirNoSeatPopu(AirDetailsActivity context, String msg, int position, int vipCabin) {
        super(context);
        this.msg = msg;
        activity = context;
        this.position = position;
        this.vipCabin = vipCabin;
        bindEvent();
    }

    private void initClick() {
        tv_sure_seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A vipCabin of zero or less only closes the popup; with vipCabin 2 and position
                // 3, goToNext(3) runs before the dismiss.
                if (vipCabin > 0){
                    activity.goToNext(position);
                }
                dismiss();
            }
        });
    }

    @Override
    public void showPopupWindow(View v) {
        // Full-screen mode is switched on at every show, before the base class displays the
        // window.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // The content drops in from 350 converted by dipToPx above its place, over 450 ms with
        // overshoot tension 1; the exit animation reverses this path with tension -4.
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
        return popupView.findViewById(R.id.popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_no_seat, null);
        tv_sure_seat = (TextView) popupView.findViewById(R.id.tv_sure_seat);
        tv_message = (TextView) popupView.findViewById(R.id.tv_message);
        initClick();
        return popupView;
    }


    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {
        // tv_message already exists here because onCreatePopupView ran during super(context), and
        // msg was stored just before this call.
        tv_message.setText(msg);
    }
}
