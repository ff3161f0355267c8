/*
 * Lists employees with name and ID-card number in swipeable rows, hiding the department area. A
 * delete tap removes the employee from the application-wide employeesAllBeanList and from this
 * adapter's data. It then refreshes the list and reports the removed bean to the interaction
 * listener with code 0.
 */
package com.zenrirel.tjgl.order.adapter;

import android.content.Context;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class PersonListAdapter extends BaseCompleteRecyclerAdapter<EmployeesBean> {

    public PersonListAdapter(Context context) {
        super(context);
    }

    public PersonListAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_person_list);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, final int position, final EmployeesBean bean) {
       final SwipeMenuLayout swipe_delete_logo = (SwipeMenuLayout) holder.getViewById(R.id.swipe_delete_logo);

        holder.getViewById(R.id.department_root).setVisibility(View.GONE);
        holder.setText(R.id.person_NameTV, bean.getPsgerName());
        holder.setText(R.id.person_IdTV, "身份证 : " + bean.getCardID());

        // The logo tap opens the swipe menu by code, so the delete button can be reached without
        // swiping.
        holder.getViewById(R.id.iv_del_logo).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                swipe_delete_logo.smoothExpand();
            }
        });
        holder.getViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both removals go by the bean's equals, and the listener runs last, so it sees
                // both lists already without the employee.
                MyApplication.getMyApplication().employeesAllBeanList.remove(bean);
                getDatas().remove(bean);
                notifyDataSetChanged();
                getListener().onInteraction(0, bean);
            }
        });
    }
}
