/*
 * Lists train travellers with their name and card number. For items of type 0, it also shows a
 * cost-allocation row labelled with the checked cost centre. Tapping the logo slides the row's
 * SwipeMenuLayout open to reveal a delete view. Tapping that view posts a RemoveTraveller event on
 * the default EventBus with the row's current adapter position, and removal happens in the
 * subscriber. Taps on R.id.bumen go to the adapter's child-click listener.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.train_order.bean.TrainTravellerItem;
import com.zenrirel.tjgl.order.train_order.bean.post.RemoveTraveller;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravellerMyselfAdapter extends BaseQuickAdapter<TrainTravellerItem, BaseViewHolder> {

    public TravellerMyselfAdapter(@LayoutRes int layoutResId, @Nullable List<TrainTravellerItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TrainTravellerItem item) {
        helper.setText(R.id.tv_air_name, item.PsgerName);
        helper.setText(R.id.tv_air_card, item.CardID);
        helper.addOnClickListener(R.id.bumen);
        // Only type 0 shows the cost-allocation row. Every other type hides it and leaves the
        // bumen text untouched.
        if (item.type == 0) {
            helper.setText(R.id.bumen, getName(item.orderCostCenter));
            helper.setVisible(R.id.ll_feiyongguishu2, true);
        } else {
            helper.setVisible(R.id.ll_feiyongguishu2, false);
        }
        helper.getView(R.id.iv_del_logo2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe layout is looked up at tap time from the same holder, so it always
                // belongs to the row that was tapped.
                SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_lyout);
                swipeMenuLayout.smoothExpand();
            }
        });

        helper.getView(R.id.infor_delete_22).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after earlier rows are
                // removed.
                EventBus.getDefault().post(new RemoveTraveller(helper.getAdapterPosition()));
            }
        });
    }

    /**
     * Returns the name of the last checked cost centre in list order. For example, with A
     * unchecked and B and C both checked, the result is "C". It returns "" for a null list, an
     * empty list or a list where nothing is checked.
     */
    private String getName(List<IlleglPasgerBean.OrderCostCenterBean> orderCostCenter) {
        String name = "";
        if (orderCostCenter != null) {
            for (IlleglPasgerBean.OrderCostCenterBean bean : orderCostCenter) {
                if (bean.isChecked()) {
                    name = bean.getName();
                }
            }
        }
        return name;
    }
}
