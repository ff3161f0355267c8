/*
 * Lists passengers with name, card number and their checked cost centre in swipeable rows, in two
 * modes set through setIsMy. When IsMy is false, a delete action removes the passenger from the
 * application-wide employee list and from this adapter's data, refreshes the list and reports the
 * bean with code 0. When IsMy is true, the delete controls are hidden. Taps on the department area
 * report the bean with code 1, so one listener tells the two actions apart by code.
 */
package com.zenrirel.tjgl.order.adapter;

import android.content.Context;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class PersonListPublicAdapter extends BaseCompleteRecyclerAdapter<IlleglPasgerBean> {
    /**
     * Defaults to false, so delete controls show until setIsMy(true) is called; a new value takes
     * effect on the next bind.
     */
    boolean IsMy;

    public PersonListPublicAdapter(Context context) {
        super(context);
    }

    public PersonListPublicAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_person_list);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setIsMy(boolean isMy) {
        IsMy = isMy;
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, final int position, final IlleglPasgerBean bean) {

        final SwipeMenuLayout swipe_delete_logo = (SwipeMenuLayout) holder.getViewById(R.id.swipe_delete_logo);
        holder.setText(R.id.person_NameTV, bean.getPsgerName());
        holder.setText(R.id.person_IdTV, bean.getCardID());

        //显示选中的成本中心
        holder.setText(R.id.department_value, "");
        if (bean.getOrderCostCenter() != null && bean.getOrderCostCenter().size() > 0) {
            // Shows the first checked cost centre. If none is checked, department_value stays
            // empty.
            for (IlleglPasgerBean.OrderCostCenterBean costCenterBean : bean.getOrderCostCenter()) {
                if (costCenterBean.isChecked()) {
                    holder.setText(R.id.department_value, costCenterBean.getName());
                    break;
                }
            }
        }


        // Both branches set the visibility of both controls, since a reused holder could carry the
        // other mode's state.
        if (!IsMy) {
            holder.getViewById(R.id.iv_del_logo).setVisibility(View.VISIBLE);
            holder.getViewById(R.id.delete).setVisibility(View.VISIBLE);
            holder.getViewById(R.id.iv_del_logo).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    swipe_delete_logo.smoothExpand();

                }
            });
            holder.getViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removePerson(bean);
                    getDatas().remove(bean);
                    notifyDataSetChanged();
                    getListener().onInteraction(0, bean);
                }
            });
        } else {
            holder.getViewById(R.id.iv_del_logo).setVisibility(View.INVISIBLE);
            // The logo becomes INVISIBLE while the delete button becomes GONE, so the logo's space
            // stays reserved and the delete button takes none.
            holder.getViewById(R.id.delete).setVisibility(View.GONE);

        }
        holder.getViewById(R.id.department_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onInteraction(1, bean);
            }
        });




    }

    /**
     * The employee list holds EmployeesBean, not IlleglPasgerBean, so a match needs both passenger
     * user id and card number to be equal. Only the first match is removed, and the loop stops
     * right after removing so it never advances over the changed list.
     */
    private void removePerson(IlleglPasgerBean bean) {
        for (EmployeesBean bean1 : MyApplication.getMyApplication().employeesAllBeanList) {
            if (bean.getPassgerUserId().equals(bean1.getPassgerUserId()) && bean.getCardID().equals(bean1.getCardID())) {
                MyApplication.getMyApplication().employeesAllBeanList.remove(bean1);
                break;
            }
        }
    }

}
