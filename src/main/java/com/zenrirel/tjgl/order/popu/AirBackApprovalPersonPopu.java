/*
 * Shows the approver list from an ApprovelBean in a titled centered popup. When the adapter
 * reports a picked row, that item is passed to the registered listener's OnBack with code 0, and
 * the popup closes.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;

import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.zenrirel.tjgl.order.popu.popuAdapter.AirBackApprovalPersonAdapter;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;
import tang.com.maplibrary.ui.view.popu.BaseCenterTitleListPopuWindow;

/**
 *   选择审批人的弹窗
**/


public class AirBackApprovalPersonPopu extends BaseCenterTitleListPopuWindow<ApprovelBean.ListExaminatinPassgerBean>  implements OnListener.OnInteractionListener {



    public AirBackApprovalPersonPopu(Activity context) {
        super(context);
    }

    public AirBackApprovalPersonPopu(Activity context, int width, int height) {
        super(context, width, height);
    }

    /**
     * Sets the title to approver after handing the list to the base popup.
     */
    public void setData(ApprovelBean infoBean) {
        super.setData(infoBean.getListExaminatinPassger());
        setTitleText("审批人");
    }

    @Override
    protected BaseCompleteRecyclerAdapter<ApprovelBean.ListExaminatinPassgerBean> buildAdapter() {
        return new AirBackApprovalPersonAdapter(getContext(),this);
    }

    @Override
    public void onInteraction(int actionId, Object o) {
        // The adapter must report an approver item, since any other type throws ClassCastException
        // here. A listener has to be registered before the pick.
        ApprovelBean.ListExaminatinPassgerBean bean =  (ApprovelBean.ListExaminatinPassgerBean) o;
        getListener().OnBack(0,bean);
        dismiss();
    }
}
