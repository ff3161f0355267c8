/*
 * Binds each EmployeesBean to a passenger row that shows the name and the ID card number after a
 * "身份证 " label. Taps on R.id.bumen go through the adapter's child-click listener. Taps on the
 * delete view post a TraDeleteEvent on the default EventBus, so removing the row is left to
 * whichever subscriber receives it.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.TraDeleteEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TakeAirPersonAdapter extends BaseQuickAdapter<EmployeesBean,BaseViewHolder> {
    public TakeAirPersonAdapter(@LayoutRes int layoutResId, @Nullable List<EmployeesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EmployeesBean item) {
        helper.setText(R.id.tv_air_name,item.getPsgerName());
        helper.setText(R.id.tv_air_card,"身份证 " + item.getCardID());
        helper.addOnClickListener(R.id.bumen);
        helper.getView(R.id.infor_delete_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows any insertions or removals made since. It can be
                // RecyclerView.NO_POSITION (-1) if the row is already detached.
                EventBus.getDefault().post(new TraDeleteEvent(helper.getAdapterPosition()));
            }
        });
    }
}
