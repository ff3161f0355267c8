/*
 * Binds employee rows in one of two modes fixed by where. In any nonzero mode an item that
 * matches, by myEquals, an entry of the application-wide employeesAllBeanList gets its checked
 * flag set, and the tick icon shows that flag. In mode zero the icon is a forward arrow, and the
 * delete view posts a TraDeleteEvent with the row's position on the default EventBus.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.TraDeleteEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmployeesAdapter extends BaseQuickAdapter<EmployeesBean, BaseViewHolder> {

    /**
     * Zero selects the delete mode; any other value selects the tick mode.
     */
    int where;

    public EmployeesAdapter(@LayoutRes int layoutResId, @Nullable List<EmployeesBean> data, int where) {
        super(layoutResId, data);
        this.where = where;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EmployeesBean item) {
        helper.addOnClickListener(R.id.item_info_layout);
        helper.setText(R.id.item_info_name, item.getPsgerName());
        helper.setText(R.id.item_cd_number, "身份证：" + item.getCardID());

        if (where != 0) {
            helper.setImageResource(R.id.cb_employ, R.mipmap.checkedfalse);
            // The saved list is read on every bind. A match only ever sets the flag to true, so an
            // item checked earlier stays checked even when it is no longer in the saved list.
            List<EmployeesBean> saveList = MyApplication.getMyApplication().employeesAllBeanList;
            EmployeesBean eb = item;
            for (int i = 0; i < saveList.size(); i++) {
                EmployeesBean b = saveList.get(i);
                if (eb.myEquals(b)) {
                    item.setChecked(true);//设置是否选择
                    break;
                }
            }

            if (!item.isChecked()) {
                for (int i = 0; i < saveList.size(); i++) {
                    EmployeesBean b = saveList.get(i);
                    if (eb.myEquals(b)) {
                        item.setChecked(true);//设置是否选择
                        break;
                    }
                }
            }

            if (item.isChecked()) {
                helper.setImageResource(R.id.cb_employ, R.mipmap.checkedtrue);
            } else {
                helper.setImageResource(R.id.cb_employ, R.mipmap.checkedfalse);
            }

        } else {
            helper.setImageResource(R.id.cb_employ, R.mipmap.bule_next);
            helper.getView(R.id.infor_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, so it follows rows that have
                    // shifted. It is RecyclerView.NO_POSITION (-1) if the row is being removed.
                    EventBus.getDefault().post(new TraDeleteEvent(helper.getAdapterPosition()));//升起一个事件
                    LogUtils.e("点击了......." + view);
                }
            });
        }

    }
}
