/*
 * Shows a full-screen notice with one passenger's name and the reason given for them, both taken
 * from the IlleglPasgerBean passed in. The bean is logged on construction, and then bindEvent
 * writes the name and the reason into the views from onCreatePopupView. No button handler is
 * wired, so only the close view dismisses it.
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
import com.zenrirel.tjgl.mine.approvel.bean.AirApprovlDetailBean;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class AirWeiGuiPersonPopu extends BasePopupWindow {
    private View popupView;
    private IlleglPasgerBean illeglPasgerBean;
    private TextView tv_name, tv_reason;
    private int where;
    private String breakReason;
    private AirApprovlDetailBean.PassengerBean passengerBean;

    public AirWeiGuiPersonPopu(Activity context, IlleglPasgerBean illeglPasgerBean) {
        super(context);
        // Logs the bean's string form at error level before the field is stored.
        LogUtils.e("nanke---------" + illeglPasgerBean);
        this.illeglPasgerBean = illeglPasgerBean;
        bindEvent();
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_weigui_person, null);
        tv_name = popupView.findViewById(R.id.tv_name);
        tv_reason = popupView.findViewById(R.id.tv_reason);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {
        tv_name.setText(illeglPasgerBean.getPsgerName());
        // Each '@' in the message becomes a line break, so "a@b" shows as two lines. getMessage
        // must not return null, or the replace call throws.
        tv_reason.setText(illeglPasgerBean.getMessage().replace("@", "\n"));
    }
}
