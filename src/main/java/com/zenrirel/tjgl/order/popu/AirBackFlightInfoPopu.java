/*
 * Displays flight info items in a titled centered list popup built on AirBackFlightInfoAdapter. It
 * adds no data method of its own, so items come in through the base class. It ignores every
 * interaction the adapter reports, so nothing is sent back.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;

import com.zenrirel.tjgl.order.bean.AirBackFlightInfoItem;
import com.zenrirel.tjgl.order.popu.popuAdapter.AirBackFlightInfoAdapter;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;
import tang.com.maplibrary.ui.view.popu.BaseCenterTitleListPopuWindow;

/**
 *   显示航班信息的弹窗
**/


public class AirBackFlightInfoPopu extends BaseCenterTitleListPopuWindow<AirBackFlightInfoItem>  implements OnListener.OnInteractionListener {



    public AirBackFlightInfoPopu(Activity context) {
        super(context);
    }

    public AirBackFlightInfoPopu(Activity context, int width, int height) {
        super(context, width, height);
    }

    @Override
    protected BaseCompleteRecyclerAdapter buildAdapter() {
        return new AirBackFlightInfoAdapter(getContext(),this);
    }

    @Override
    public void onInteraction(int actionId, Object o) {

    }
}
