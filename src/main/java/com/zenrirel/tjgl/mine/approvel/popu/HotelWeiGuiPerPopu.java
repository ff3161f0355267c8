/*
 * Shows a full-screen popup with one hotel passenger's name and violation reasons, using the same
 * layout and the same slide-in and slide-out animations as the air popup but without the
 * return-reason row. The constructor stores the passenger and the where mode, then bindEvent fills
 * the text views that onCreatePopupView looked up. Those views must therefore exist before the
 * constructor body runs.
 */
package com.zenrirel.tjgl.mine.approvel.popu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.approvel.bean.HotelApprovelDetailBean;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class HotelWeiGuiPerPopu extends BasePopupWindow {
    private IlleglPasgerBean illeglPasgerBean;
    private  String breakReason;
    private View popupView;
    private HotelApprovelDetailBean.PassengerBean passengerBean;
    private TextView tv_name;
    private TextView tv_reason;
    private int where;


    public HotelWeiGuiPerPopu(Activity context, HotelApprovelDetailBean.PassengerBean passengerBean, int where) {
        super(context);

        LogUtils.e("popup---------"+illeglPasgerBean);
        this.passengerBean = passengerBean;
        this.where=where;
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // Full-screen mode is set first so the base class shows the window over the whole screen.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the content panel from 350 dp above down into place over 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(),350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(),350));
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
        // Only the name and reason views are looked up, so the layout's return-reason row keeps
        // whatever visibility the layout itself gives it.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_weigui_person, null);
        tv_name = (TextView) popupView.findViewById(R.id.tv_name);
        tv_reason = (TextView) popupView.findViewById(R.id.tv_reason);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }


    private void bindEvent() {
        // Both where values 1 and 2 fill the views the same way, turning each semicolon in the
        // reasons into a line break; other values leave them empty.
        if (where==1){
            tv_name.setText(passengerBean.getPassengerName());
            tv_reason.setText(passengerBean.getViolationReasons().replace(";", "\n"));
        }else if (where==2){
            tv_name.setText(passengerBean.getPassengerName());
            tv_reason.setText(passengerBean.getViolationReasons().replace(";", "\n"));
        }

    }
}
