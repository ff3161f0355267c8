/*
 * Shows the same cost center entries with the same adapter as the cost popup and reports a pick
 * the same way, through OnBack with code 0 followed by dismissal.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;

import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.popu.popuAdapter.AirBackCostPopuAdapter;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;
import tang.com.maplibrary.ui.view.popu.BaseCenterTitleListPopuWindow;

/**
 *   选择费用归属
**/


public class AirBackDepartmentPopu extends BaseCenterTitleListPopuWindow<IlleglPasgerBean.OrderCostCenterBean>  implements OnListener.OnInteractionListener {

    AirBackCostPopuAdapter mAirBackCostPopuAdapter;

    public AirBackDepartmentPopu(Activity context) {
        super(context);
    }

    public AirBackDepartmentPopu(Activity context, int width, int height) {
        super(context, width, height);
    }

    /**
     * Unlike the cost popup, no title is set here, so the popup keeps whatever title text it had
     * before.
     */
    public void setData(IlleglPasgerBean infoBean) {

        super.setData(infoBean.getOrderCostCenter());
    }

    @Override
    protected BaseCompleteRecyclerAdapter<IlleglPasgerBean.OrderCostCenterBean> buildAdapter() {
        return mAirBackCostPopuAdapter = new AirBackCostPopuAdapter(getContext(),this);

    }

    @Override
    public void onInteraction(int actionId, Object o) {
        // Expects a cost center item from the adapter; any other type throws ClassCastException.
        IlleglPasgerBean.OrderCostCenterBean TerritoryModel = (IlleglPasgerBean.OrderCostCenterBean) o;
        getListener().OnBack(0,TerritoryModel);
        dismiss();
    }
}
