/*
 * Lets the user pick a cost attribution entry. setData shows the order's cost centers under the
 * cost attribution title, and the entry the adapter reports as picked is sent to the listener's
 * OnBack with code 0 before the popup closes.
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


public class  AirBackCostPopu extends BaseCenterTitleListPopuWindow<IlleglPasgerBean.OrderCostCenterBean>  implements OnListener.OnInteractionListener {

    AirBackCostPopuAdapter mAirBackCostPopuAdapter;

    public AirBackCostPopu(Activity context) {
        super(context);
    }

    public AirBackCostPopu(Activity context, int width, int height) {
        super(context, width, height);
    }

    public void setData(IlleglPasgerBean infoBean) {

        super.setData(infoBean.getOrderCostCenter());
        setTitleText("费用归属");
    }

    @Override
    protected BaseCompleteRecyclerAdapter<IlleglPasgerBean.OrderCostCenterBean> buildAdapter() {
        // Returns a new adapter with this popup as its interaction listener, so picks arrive in
        // onInteraction. The same instance is also kept in the field.
        return mAirBackCostPopuAdapter = new AirBackCostPopuAdapter(getContext(),this);

    }

    @Override
    public void onInteraction(int actionId, Object o) {
        IlleglPasgerBean.OrderCostCenterBean TerritoryModel = (IlleglPasgerBean.OrderCostCenterBean) o;
        getListener().OnBack(0,TerritoryModel);
        dismiss();
    }
}
