/*
 * Shows a full-screen list of cost-centre entries and hands the tapped entry to the caller. The
 * constructor builds the views, sets the title and then attaches the click handler, so the popup
 * works as soon as it exists. setData replaces the list, and a tap on an entry's
 * item_district_layout reports that entry, if a listener is set, before closing the popup. Unlike
 * the cost list popup, no checked flag is changed. Opening and closing slide and fade the
 * train_cost_anima view.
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
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.train_order.adapter.DepartmentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DepartmentPopup extends BasePopupWindow {
    /**
     * Holds the list most recently passed to setData; null until then.
     */
    List<IlleglPasgerBean.OrderCostCenterBean> selBeans;

    RecyclerView mRecyclerView;
    private TextView title;


    DepartmentAdapter mAdapter;
    /**
     * 回调接口用于业务将回调数据返回
     */
    public interface OnCllBackListener {
        void onBack(IlleglPasgerBean.OrderCostCenterBean data);
    }
    /**
     * Null until setOnCllBackListener is called; a tap then only closes the popup.
     */
    DepartmentPopup.OnCllBackListener callbackListener;

    public void setOnCllBackListener(DepartmentPopup.OnCllBackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public DepartmentPopup(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
        initViews();
        // Must follow initViews, which assigns the mRecyclerView that this listener is attached
        // to.
        initListener();
    }

    /**
     * Replaces the adapter's whole list; it can be called again to show other entries.
     */
    public void setData(List<IlleglPasgerBean.OrderCostCenterBean> selBeans) {
        this.selBeans = selBeans;
        mAdapter.setNewData(this.selBeans);
    }

    private void initViews() {
        title =  (TextView) findViewById(R.id.title);
        title.setText("请选择审批部门");
        mRecyclerView = (RecyclerView) findViewById(R.id.train_cost_RecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // mAdapter is assigned inside this call and read later by setData and the click handler.
        mRecyclerView.setAdapter(mAdapter = new DepartmentAdapter(R.layout.item_cost_popup));

    }


    private void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any view id other than item_district_layout falls through and leaves the popup
                // open.
                switch (view.getId()) {
                    case R.id.item_district_layout:
                        // The entry is read from the adapter's current data at the tapped row, so
                        // it matches what is on screen.
                        IlleglPasgerBean.OrderCostCenterBean bean =
                                (IlleglPasgerBean.OrderCostCenterBean) mAdapter.getData().get(position);
                        if (callbackListener != null)
                            callbackListener.onBack(bean);
                        // Dismisses whether or not a listener received the entry.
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
        // The 600 ms slide from 250 pixels down and the 375 ms fade from 0.4 opacity start
        // together, so the fade finishes first.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator =
                ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        // The fade to transparent lasts 800 ms, outlasting the 600 ms slide, so the set runs 800
        // ms.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator =
                ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250).setDuration(600);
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

        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_reservation_popup3, null);

    }

    @Override
    public View initAnimaView() {

        return findViewById(R.id.train_cost_anima);

    }
}
