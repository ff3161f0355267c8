/*
 * Shows a full-screen single-choice list of a traveller item's orderCostCenter entries and reports
 * the item back once one is tapped. setData stores the TrainTravellerItem and gives its list to
 * the adapter, which the constructor has already built along with the click handler. A tap on an
 * entry unchecks every entry, checks the tapped one, refreshes the rows, passes the stored item to
 * the listener and closes the popup. Opening and closing slide and fade the train_cost_anima view.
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
import com.zenrirel.tjgl.order.train_order.adapter.CostListAdapter;
import com.zenrirel.tjgl.order.train_order.bean.TrainTravellerItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import razerdp.basepopup.BasePopupWindow;

public class CostListPopup extends BasePopupWindow {
    /**
     * Set by setData and passed back as a whole on every selection.
     */
    TrainTravellerItem item;

    RecyclerView mRecyclerView;

    TextView title;
    CostListAdapter mAdapter;
    /**
     * 回调接口用于业务将回调数据返回
     */
    public interface OnCllBackListener {
        void onBack(TrainTravellerItem item);
    }
    /**
     * Null until setOnCllBackListener is called; a tap still updates the checked flags and closes
     * the popup without it.
     */
    CostListPopup.OnCllBackListener callbackListener;

    public void setOnCllBackListener(CostListPopup.OnCllBackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public CostListPopup(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
        initViews();
        // initViews must run first because the touch listener is added to mRecyclerView, which
        // initViews assigns.
        initListener();
    }

    /**
     * item must not be null: its orderCostCenter is read right away, and a null item throws a
     * NullPointerException.
     */
    public void setData(TrainTravellerItem item) {
        this.item = item;
        mAdapter.setNewData(this.item.orderCostCenter);
    }

    private void initViews() {
        title =  (TextView) findViewById(R.id.title);
        title.setText("请选择部门");

        mRecyclerView = (RecyclerView) findViewById(R.id.train_cost_RecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // mAdapter is assigned inside this call, so setData and the click handler depend on
        // initViews having run.
        mRecyclerView.setAdapter(mAdapter = new CostListAdapter(R.layout.item_cost_popup));

    }


    private void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on item_district_layout is handled; other view ids do nothing.
                switch (view.getId()) {
                    case R.id.item_district_layout:
                        IlleglPasgerBean.OrderCostCenterBean bean =
                                (IlleglPasgerBean.OrderCostCenterBean) mAdapter.getData().get(position);
                        // Single choice: if the tapped entry is not yet checked, every entry is
                        // unchecked and then only the tapped one is checked. With entries A, B
                        // (checked) and C, tapping A leaves only A checked. Tapping the entry that
                        // is already checked skips both the reset and the refresh.
                        if(!bean.isChecked()){
                            // The loop variable item hides the field only inside this loop; the
                            // callback below uses the field.
                            for (IlleglPasgerBean.OrderCostCenterBean item
                                    : mAdapter.getData()) {
                                item.setChecked(false);
                            }
                            bean.setChecked(true);
                            // Rebinds every row so both the cleared flags and the newly set one
                            // are shown.
                            mAdapter.notifyDataSetChanged();
                        }

                        // The listener receives the stored traveller item, not the tapped entry;
                        // the choice is carried only by the checked flags set above.
                        if (callbackListener != null)
                            callbackListener.onBack(item);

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
        // Slides the view up 250 pixels over 600 ms while it fades in from 0.4 opacity in 375 ms,
        // both starting together.
        ObjectAnimator transAnimator =
                ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Slides down 250 pixels in 600 ms while fading out over 800 ms, so the view goes fully
        // transparent after the slide stops.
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

        // Uses the same layout as the other list popups; the title text set in initViews tells
        // them apart.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_reservation_popup3, null);

    }

    @Override
    public View initAnimaView() {

        return findViewById(R.id.train_cost_anima);

    }
}
