/*
 * Lists the travellers on an order with name and ID card. Each row can show a cost-center line,
 * and delete controls are wired when isMy is false. The delete icon opens the row's
 * SwipeMenuLayout. The delete button posts a RemoveTraveller event with the row position on the
 * default EventBus, so an EventBus subscriber, not this adapter, removes the traveller. Taps on
 * the cost-center text are registered as child clicks for the hosting screen.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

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

@SuppressWarnings("ALL")
public class TrainTravellerAdapter extends BaseQuickAdapter<TrainTravellerItem,BaseViewHolder> {
    /**
     * Fixed at construction. When true, convert attaches no delete or swipe handlers to any row.
     */
    boolean isMy;

    public TrainTravellerAdapter(@LayoutRes int layoutResId, @Nullable List<TrainTravellerItem> data, boolean isMy) {
        super(layoutResId, data);
        this.isMy = isMy;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TrainTravellerItem item) {
        helper.setText(R.id.tv_air_name, item.PsgerName);
        helper.setText(R.id.tv_air_card,item.CardID);

        // The cost-center text is registered as a child click, so taps on it go to the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.bumen);

        // Only type 0 travellers show the cost-center line, filled with the name getName picks.
        // Any other type hides the line.
        if (item.type == 0) {
            helper.setText(R.id.bumen,getName(item.orderCostCenter));
            helper.setVisible(R.id.ll_feiyongguishu2,true);

        }else {
            helper.setVisible(R.id.ll_feiyongguishu2,false);
        }

        if (!isMy){
            helper.getView(R.id.iv_del_logo2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // smoothExpand opens the swipe menu so the delete button behind it can be
                    // reached.
                    SwipeMenuLayout sl = (SwipeMenuLayout) helper.getView(R.id.swipe_lyout);
                    sl.smoothExpand();
                }
            });
            helper.getView(R.id.infor_delete_22).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // stays correct after earlier rows are inserted or removed. It can be
                    // RecyclerView.NO_POSITION (-1) if the row is being removed.
                    EventBus.getDefault().post(new RemoveTraveller(helper.getAdapterPosition()));
                }
            });
        }
    }

    // Name of the last checked cost center, or "" when none is checked
    private String getName(List<IlleglPasgerBean.OrderCostCenterBean> orderCostCenter) {
        // Later checked entries overwrite earlier ones. For example, with A checked, B unchecked
        // and C checked, the result is C's name. A null list gives "".
        String s = "";
        if (orderCostCenter != null) {
            for (IlleglPasgerBean.OrderCostCenterBean bean : orderCostCenter) {
                if (bean.isChecked()) {
                    s = bean.getName();
                }
            }
        }
        return s;

    }
}
