/*
 * Binds each passenger in an expense-assignment list to a BaseQuickAdapter row, with three
 * constructor flags choosing what is shown. where decides whether the card number appears. type
 * decides whether a cost-centre name is bound and the cost-centre block is visible. isMy switches
 * between a row with swipe-to-delete and supplement-info actions and a row with only the alternate
 * cost-centre block. Cost-centre and supplement taps go out through the library's child-click
 * mechanism, while delete requests go out as EventBus events.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.TraDeleteEvent;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpenseAssigmentAdapter extends BaseQuickAdapter<IlleglPasgerBean, BaseViewHolder> {
    int type;
    int where;
    boolean isMy;

    public ExpenseAssigmentAdapter(@LayoutRes int layoutResId, @Nullable List<IlleglPasgerBean> data, int type, int where, boolean isMy) {
        super(layoutResId, data);
        this.type = type;
        this.where = where;
        this.isMy = isMy;
    }

    @Override
    protected void convert(BaseViewHolder helper, IlleglPasgerBean item) {
        LogUtils.e("nanke....." + item);
        // Only where 0 shows the card number; hiding it otherwise keeps a recycled row from
        // showing a previous passenger's card.
        if (where == 0) {
            helper.setVisible(R.id.tv_air_card, true);
            helper.setText(R.id.tv_air_card, item.getCardID());
        } else {
            helper.setVisible(R.id.tv_air_card, false);
        }
        helper.setText(R.id.tv_air_name, item.getPsgerName());
        if (type == 0) {
            //获取选择的成本中心
            IlleglPasgerBean.OrderCostCenterBean orderCostCenterBean;
            // A chosen cost centre wins; without one, the first entry of getOrderCostCenter is
            // shown, so for type 0 that list needs at least one element.
            if (item.getSelectOrderCostCenter() != null) {

                orderCostCenterBean = item.getSelectOrderCostCenter();
            } else {
                orderCostCenterBean = item.getOrderCostCenter().get(0);
            }
            helper.setText(R.id.bumen, orderCostCenterBean.getName());
            helper.addOnClickListener(R.id.bumen);
        }

        if (!isMy) {
            if (type == 0) {
                helper.setVisible(R.id.ll_feiyongguishu, true);

            } else {
                helper.setVisible(R.id.ll_feiyongguishu, false);
            }
            helper.getView(R.id.iv_del_logo).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_delete_logo);
                    swipeMenuLayout.smoothExpand();

                }
            });
            helper.addOnClickListener(R.id.ll_buchongxinxi);
            helper.getView(R.id.infor_delete_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not at bind time, so the event
                    // carries the row's current index even after items above it have moved.
                    EventBus.getDefault().post(new TraDeleteEvent(helper.getAdapterPosition()));
                    LogUtils.e("nanke------点击删除监听");

                }
            });

        } else {
            if (type == 0) {
                helper.setVisible(R.id.ll_feiyongguishu2, true);
            } else {
                helper.setVisible(R.id.ll_feiyongguishu2, false);
            }
        }

    }
}
