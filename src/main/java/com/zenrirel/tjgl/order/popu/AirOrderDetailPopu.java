/*
 * Shows a full-screen card with one flight's details: airline logo, name and number, times,
 * airports, terminals, and a line for punctuality, meals and aircraft. The flight bean arrives in
 * the constructor, and bindEvent copies its fields into the views that onCreatePopupView looked
 * up, so those views must exist when the constructor reaches it. Tapping the content area or the
 * close view dismisses the card, and the content slides in and out vertically by 350dp.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.bumptech.glide.Glide;

import razerdp.basepopup.BasePopupWindow;

public class AirOrderDetailPopu extends BasePopupWindow {
    private View popupView;
    private ImageView logo;
    private TextView airName, popu_start_time, popu_end_time, popu_start_place, tv_end_place, popu_t1, popu_t2, tv_popu_zhundian;
    private LinearLayout popup_air_neirong;
    /**
     * Package-private; it is set once in the constructor and read only by bindEvent.
     */
    AllAirBean.FlightResponseBean flightResponseBean;

    public AirOrderDetailPopu(Activity context,  AllAirBean.FlightResponseBean flightResponseBean) {
        super(context);
        this.flightResponseBean=flightResponseBean;
        bindEvent();
    }

    private void initClick() {

        // Tapping anywhere on the content card closes it, in addition to the close view.
        popup_air_neirong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
        // Uses the same 350dp drop-in, 450ms timing and tension-1 overshoot as the other popups
        // here.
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_air_order_detail, null);
        logo = popupView.findViewById(R.id.iv_air_logo);
        airName = popupView.findViewById(R.id.popu_air_name);
        popu_start_time = popupView.findViewById(R.id.popu_start_time);
        popu_end_time = popupView.findViewById(R.id.popu_end_time);
        popu_start_place = popupView.findViewById(R.id.popu_start_place);
        tv_end_place = popupView.findViewById(R.id.tv_end_place);
        popu_t1 = popupView.findViewById(R.id.popu_t1);
        popu_t2 = popupView.findViewById(R.id.popu_t2);
        popup_air_neirong = popupView.findViewById(R.id.popup_air_neirong);
        tv_popu_zhundian = popupView.findViewById(R.id.tv_popu_zhundian);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {
        // Glide loads the logo into the ImageView asynchronously, straight from the URL in the
        // bean.
        Glide.with(getContext()).load(flightResponseBean.getAirlineImg()).into(logo);
        // For example, name A and number 123 show as "A | 123"; a null field prints as "null"
        // through string concatenation.
        airName.setText(flightResponseBean.getAirlineName()+" | "+flightResponseBean.getFlightNo());
        popu_start_time.setText(flightResponseBean.getDepartTime());
        popu_end_time.setText(flightResponseBean.getArriveTime());
        popu_start_place.setText(flightResponseBean.getDepartAirport());
        tv_end_place.setText(flightResponseBean.getArriveAirport());
        popu_t1.setText(flightResponseBean.getDepartTerminal());
        popu_t2.setText(flightResponseBean.getArriveTerminal());
        // Builds one line from four fields: a rate of 92 gives "准点率：92% | meals | aircraft", with
        // the percent sign appended here.
        tv_popu_zhundian.setText("准点率："+flightResponseBean.getPunctualityRate()+"% | "+flightResponseBean.getMeals()+" | "+flightResponseBean.getAircraft());
    }
}
