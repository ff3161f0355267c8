/*
 * Shows a full-screen popup that lists approver entries in a vertical RecyclerView and hands the
 * tapped entry back to the caller. The constructor builds the views and then attaches the click
 * handler, so the popup is usable as soon as it exists. setData swaps in the list, and
 * setOnCllBackListener registers who receives the choice. A tap on an entry's item_district_layout
 * reports that entry, if a listener is set, and closes the popup; opening and closing slide and
 * fade the train_cost_anima view.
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
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.zenrirel.tjgl.order.train_order.adapter.ApproverAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ApproverPopup extends BasePopupWindow {
    /**
     * Holds the list most recently passed to setData; null until then.
     */
    List<ApprovelBean.ListExaminatinPassgerBean> beans;

    RecyclerView mRecyclerView;

    private TextView title;
    ApproverAdapter mAdapter;
    /**
     * 回调接口用于业务将回调数据返回
     */
    public interface OnCllBackListener {
        void onBack(ApprovelBean.ListExaminatinPassgerBean data);
    }

    /**
     * Null until setOnCllBackListener is called; a tap then still closes the popup but reports
     * nothing.
     */
    ApproverPopup.OnCllBackListener callbackListener;

    public void setOnCllBackListener(ApproverPopup.OnCllBackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public ApproverPopup(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
        // initViews must run before initListener because the touch listener is added to
        // mRecyclerView, which initViews assigns; swapping the two calls would throw a
        // NullPointerException.
        initViews();
        initListener();
    }

    /**
     * Replaces the adapter's whole list and may be called again later to refill the popup.
     */
    public void setData(List<ApprovelBean.ListExaminatinPassgerBean> beans) {
        this.beans = beans;
        mAdapter.setNewData(this.beans);
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.title);
        title.setText("请选择审批人");

        mRecyclerView = (RecyclerView) findViewById(R.id.train_cost_RecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // mAdapter is assigned inside this call, so setData and the click handler both rely on
        // initViews having run.
        mRecyclerView.setAdapter(mAdapter = new ApproverAdapter(R.layout.item_cost_popup));

    }


    private void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click whose view id is item_district_layout is handled; any other id
                // falls through the switch and does nothing.
                switch (view.getId()) {
                    case R.id.item_district_layout:

                        // position indexes the adapter's current data, so the entry reported is
                        // the one shown in the tapped row.
                        ApprovelBean.ListExaminatinPassgerBean bean =
                                (ApprovelBean.ListExaminatinPassgerBean) mAdapter.getData().get(position);
                        if (callbackListener != null)
                            callbackListener.onBack(bean);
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


    /**
     * No view Animation is supplied here; the show motion is defined in initShowAnimator.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        // Both animators start together: the view slides up 250 pixels into place over 600 ms
        // while fading from 0.4 to full opacity in 375 ms, so it is opaque before the slide ends.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator =
                ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        // Mirrors the show motion with a longer fade: the 250-pixel slide down ends at 600 ms and
        // the fade to transparent at 800 ms, so the set lasts 800 ms.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator =
                ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250).setDuration(600);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0.0f).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // Returns the train_cost_dismiss view of the inflated layout to the base class.
        return findViewById(R.id.train_cost_dismiss);
    }

    @Override
    public View onCreatePopupView() {

        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // any parent here.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_reservation_popup3, null);

    }

    @Override
    public View initAnimaView() {

        return findViewById(R.id.train_cost_anima);

    }
}
