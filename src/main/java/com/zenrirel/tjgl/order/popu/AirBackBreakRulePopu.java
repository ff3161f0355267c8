/*
 * Lists violation reasons from a BreakRuleBean in a popup titled violation reason. The reason the
 * adapter reports as picked goes to the listener's OnBack with code 0, and then the popup closes.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;

import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.zenrirel.tjgl.order.popu.popuAdapter.AirBackBreakRuleAdapter;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;
import tang.com.maplibrary.ui.view.popu.BaseCenterTitleListPopuWindow;

/**
 *   选择违规原因的弹窗
**/


public class AirBackBreakRulePopu extends BaseCenterTitleListPopuWindow<BreakRuleBean.BreakRuleReasonBean>  implements OnListener.OnInteractionListener {



    public AirBackBreakRulePopu(Activity context) {
        super(context);
    }

    public AirBackBreakRulePopu(Activity context, int width, int height) {
        super(context, width, height);
    }

    public void setData(BreakRuleBean infoBean) {
        super.setData(infoBean.getBreakRuleReason());
        setTitleText("违规原因");
    }

    @Override
    protected BaseCompleteRecyclerAdapter<BreakRuleBean.BreakRuleReasonBean> buildAdapter() {
        return new AirBackBreakRuleAdapter(getContext(),this);
    }

    @Override
    public void onInteraction(int actionId, Object o) {
        // The cast fails with ClassCastException unless the adapter reports a BreakRuleReasonBean.
        // A listener must be set before the pick.
        BreakRuleBean.BreakRuleReasonBean bean =  (BreakRuleBean.BreakRuleReasonBean) o;
        getListener().OnBack(0,bean);
        dismiss();
    }
}
