/*
 * Shows a full-screen popup whose content view slides down 350dp into place and lists violation
 * reasons. The constructor copies the given reasons into its own list and binds them to a recycler
 * view. Tapping a child view in a row posts that reason's content string on the default EventBus
 * and closes the popup, so results reach String subscribers rather than a callback. The close view
 * and the animated content view are looked up in the inflated layout.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.zenrirel.tjgl.order.popu.popuAdapter.BreakRuleTwoAdapter;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AirBreakRulePopu extends BasePopupWindow {

    private RecyclerView recyclerView;
    private List<BreakRuleBean.BreakRuleReasonBean> ruleReasonBeanList = new ArrayList<>();
    private BreakRuleTwoAdapter ruleAdapter;
    private View popupView;
    private String breakReason;

    public AirBreakRulePopu(Activity context, List<BreakRuleBean.BreakRuleReasonBean> breakRuleBeanList) {
        super(context);
        // Copies the caller's items into this popup's own list, which the adapter shows and the
        // click handler indexes, so later changes to the caller's list do not affect it.
        ruleReasonBeanList.clear();
        ruleReasonBeanList.addAll(breakRuleBeanList);
        // bindEvent reads recyclerView, which only onCreatePopupView assigns, so it has to run
        // after the popup view exists.
        bindEvent();
    }



    private void initClick(){
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The position indexes ruleReasonBeanList, which matches the adapter's rows only
                // while both share this list unchanged.
                breakReason = ruleReasonBeanList.get(position).getContent();
                EventBus.getDefault().post(breakReason);
                dismiss();
            }
        });
    }

    @Override
    public void showPopupWindow(View v) {
        // Set before super.showPopupWindow so the full-screen mode is in place when this showing
        // starts.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp (converted to pixels) above the resting place and moves down to it over 450
        // ms, slightly overshooting.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350),0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,0,-DimensUtils.dipToPx(getContext(), 350));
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
         popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_air_break_reason, null);
        recyclerView = (RecyclerView) popupView.findViewById(R.id.rl_break_reason);
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }
    private void bindEvent() {
        ruleAdapter = new BreakRuleTwoAdapter(R.layout.item_room_popu, ruleReasonBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(ruleAdapter);
    }
}
