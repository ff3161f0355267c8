/*
 * Shows a full-screen popup that lists fee rows, like those TrainOrderClass.showPopup builds, in a
 * RecyclerView that slides up from the bottom. The constructor copies the given rows into the list
 * the adapter was built on, then bindEvent finds the list and close views. The base popup's
 * onCreatePopupView must have inflated popupView by then, because the other overrides also read
 * their views from it.
 */
package com.zenrirel.tjgl.order.train_order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.train_order.adapter.TrainOrderPopupAdapter;
import com.zenrirel.tjgl.order.train_order.bean.popup.TrainOrderPopiupItem;
import com.zenrirel.tjgl.utils.DimensUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TrainOrderPopup extends BasePopupWindow{
    private Activity Context;
private View popupView;
private RecyclerView recyclerView;
private List<TrainOrderPopiupItem> itemList = new ArrayList<>();
/**
 * The adapter is built on itemList when the fields are set up, so rows are added into that list
 * rather than assigning a new one.
 */
private TrainOrderPopupAdapter adapter = new TrainOrderPopupAdapter(itemList);
    private LinearLayoutManager manager;
    private TextView guanbi;
    public TrainOrderPopup(Activity context, List<TrainOrderPopiupItem> itemList) {
        super(context);
        manager = new LinearLayoutManager(Context);
        this.Context = context;
        // Copies the rows, so later additions or removals in the caller's list do not reach this
        // popup.
        this.itemList.addAll(itemList);
        bindEvent();
        setPopupWindowFullScreen(true);
    }

    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp below its resting place and slides into it over 450 ms; an overshoot
        // tension of 1 lets it pass the end slightly and settle back.
        TranslateAnimation translateAnimation=new TranslateAnimation(0, 0
                , DimensUtils.dipToPx(getContext(),350),0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // The reverse of the show animation: it slides 350dp down over 450 ms, with a tension of
        // -4 instead of 1.
        TranslateAnimation translateAnimation=new TranslateAnimation(0, 0, 0
                ,DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Touches on this view close the popup, so popupView must already be inflated when this is
        // called.
        return popupView.findViewById(R.id.train_order_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.item_reservation_popup2, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.train_order_anima);
    }
    private void bindEvent() {
        // While popupView is still null the body is skipped, which leaves the list without an
        // adapter and the close text without a listener.
        if (popupView != null) {
            recyclerView = (RecyclerView) findViewById(R.id.train_order_recyclerview);
            guanbi = (TextView) findViewById(R.id.train_order_guanbi);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(manager);
            Click();
        }
    }
    private void Click() {
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
