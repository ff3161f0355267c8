/*
 * Shows a full-screen list of reasons taken from a BreakRuleBean and hands the tapped reason back
 * to the caller. The constructor builds the list and attaches the click handler, so the popup is
 * ready before setData fills it from getBreakRuleReason. A tap on a row's item_district_layout
 * reports that reason, if a listener is set, and closes the popup. Unlike the other popups, no
 * title is set, and the slide uses OverShootInterpolator when the train_cost_anima view opens and
 * closes.
 */
package com.zenrirel.tjgl.order.train_order;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.zenrirel.tjgl.order.train_order.adapter.IllegalReasonAdapter;
import com.zenrirel.tjgl.pay.popu.OverShootInterpolator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import razerdp.basepopup.BasePopupWindow;

public class IllegalReasonPopup extends BasePopupWindow {
    /**
     * Kept from setData; the adapter shows its getBreakRuleReason list.
     */
    BreakRuleBean bean;

    RecyclerView mRecyclerView;

    IllegalReasonAdapter mAdapter;
    /**
     * 回调接口用于业务将回调数据返回
     */
    public interface OnCllBackListener {
        void onBack(BreakRuleBean.BreakRuleReasonBean data);
    }

    /**
     * Null until setOnCllBackListener is called; a tap then only closes the popup.
     */
    IllegalReasonPopup.OnCllBackListener callbackListener;

    public void setOnCllBackListener(IllegalReasonPopup.OnCllBackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public IllegalReasonPopup(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
        initViews();
        // Must follow initViews, which assigns the mRecyclerView that this listener is attached
        // to.
        initListener();
    }

    /**
     * bean must not be null: its reason list is read at once, and a null bean throws a
     * NullPointerException.
     */
    public void setData(BreakRuleBean bean) {
        this.bean = bean;
        mAdapter.setNewData(bean.getBreakRuleReason());
    }

    private void initViews() {
        // No title view is looked up here, unlike the other list popups.
        mRecyclerView = (RecyclerView) findViewById(R.id.train_cost_RecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rows use item_illegal_reason rather than the item_cost_popup row used by the other list
        // popups.
        mRecyclerView.setAdapter(mAdapter = new IllegalReasonAdapter(R.layout.item_illegal_reason));

    }


    private void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only a click on item_district_layout is handled; other ids leave the popup
                    // open.
                    case R.id.item_district_layout:

                        // The tapped reason is read from the adapter's current data at that row
                        // and handed over directly.
                        if (callbackListener != null)
                            callbackListener.onBack((BreakRuleBean.BreakRuleReasonBean) mAdapter.getData().get(position));
                        // Dismisses even when no listener is set.
                        dismiss();

                        break;


                }
            }
        });

    }

    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // The slide from 250 pixels down runs 600 ms, and the fade from 0.4 opacity runs 375 ms
        // alongside it.
        ObjectAnimator transAnimator =
                ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        // Only the slide uses OverShootInterpolator; the fade keeps the default interpolator.
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Reverses the slide over 600 ms while the fade to transparent lasts 800 ms, so the set
        // runs 800 ms.
        ObjectAnimator transAnimator =
                ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250).setDuration(600);
        // The exit slide uses the same interpolator class, built with -6.0f; the fade again keeps
        // the default.
        transAnimator.setInterpolator(new OverShootInterpolator(-6.0f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0.0f).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.train_cost_dismiss);
    }

    @Override
    public View onCreatePopupView() {

        // Inflates this popup's own layout with a null parent, so the root's layout parameters are
        // not resolved against a parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_illegal_reason_popup, null);

    }

    @Override
    public View initAnimaView() {

        return findViewById(R.id.train_cost_anima);

    }
}
