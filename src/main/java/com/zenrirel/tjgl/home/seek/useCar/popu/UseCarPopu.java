/*
 * Builds a popup whose main button text marks the car request as business or private according to
 * type, and whose change-person row opens ChangeCarPersonActivity. No show animation, dismiss view
 * or animated view is supplied, since each of those hooks returns null. onCreatePopupView looks up
 * the views; the constructor then labels and wires them.
 */
package com.zenrirel.tjgl.home.seek.useCar.popu;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.useCar.activity.ChangeCarPersonActivity;

import razerdp.basepopup.BasePopupWindow;

public class UseCarPopu extends BasePopupWindow {


    private View popupView;
    private LinearLayout ll_change_person;
    private TextView tvUseCar;
    private int type; // 0 因公用车  1因私用车

    public UseCarPopu(Activity context, int type) {
        super(context);
        this.type = type;
        // type is assigned before bindEvent reads it, and both calls use views found in
        // onCreatePopupView, so that method must have run by this point.
        bindEvent();
        initClick();
    }

    private void initClick() {
        ll_change_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts the activity from the popup's context; nothing here dismisses
                // the popup.
                getContext().startActivity(new Intent(getContext(), ChangeCarPersonActivity.class));
            }
        });
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {

        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_use_car, null);
        ll_change_person = (LinearLayout) popupView.findViewById(R.id.ll_change_person);
        tvUseCar = (TextView) popupView.findViewById(R.id.tv_use_car_now);

        return popupView;
    }

    private void bindEvent() {

        // Only 0 gets the business label; 1 and any other value fall through to the private one.
        if (type == 0) {
            tvUseCar.setText("立即用车（因公）");
        } else {
            tvUseCar.setText("立即用车（因私）");
        }

    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
