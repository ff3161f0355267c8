/*
 * Lists the cost centers of a passenger bean in a full-screen popup and lets the user pick one as
 * the department. The constructor stores the bean, then binds its cost-center list to the
 * RecyclerView built in onCreatePopupView. A tap writes the chosen entry back into that same bean,
 * posts the bean on the default EventBus and closes the popup. The type value is only logged.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.popu.popuAdapter.AirChooseDepartmentAdapter;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AirChooseDepartmentOnePopu extends BasePopupWindow {

    private View popupView;
    private RecyclerView recyclerView;
    private TextView tv_room,tv_title_popu;
    IlleglPasgerBean illeglPasgerBean;
    /**
     * 部门相关
     */
    private AirChooseDepartmentAdapter adapter;
    private int type;

    public AirChooseDepartmentOnePopu(Activity context, IlleglPasgerBean illeglPasgerBean, int type) {
        super(context);
        this.illeglPasgerBean = illeglPasgerBean;
        this.type = type;
        // bindEvent runs here rather than in onCreatePopupView because illeglPasgerBean is only
        // assigned after super returns. It relies on recyclerView having already been set while
        // the base constructor built the view.
        bindEvent();
    }

    private String departmentName;

    private void initClick() {
        //RecyclerView监听,对部门的选择
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was given this same getOrderCostCenter() list, so the tapped
                // position indexes the matching entry; for example, tapping the third row selects
                // element 2.
                IlleglPasgerBean.OrderCostCenterBean orderCostCenterBean = illeglPasgerBean.getOrderCostCenter().get(position);
                illeglPasgerBean.setSelectOrderCostCenter(orderCostCenterBean);
                LogUtils.e(type);
                // The whole bean is posted, not just the cost center, so subscribers read the
                // choice through the selection set on the line above. Because the instance is
                // shared, the caller's own reference sees the change too.
                EventBus.getDefault().post(illeglPasgerBean);
                dismiss();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

    }

    @Override
    public void showPopupWindow(View anchor) {
        setPopupWindowFullScreen(true);
        super.showPopupWindow(anchor);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                -DimensUtils.dipToPx(getContext(), 350), 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1));
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                0, -DimensUtils.dipToPx(getContext(), 350));
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_three, null);
        recyclerView = popupView.findViewById(R.id.rl_hotel_room);
        tv_room = popupView.findViewById(R.id.tv_choose_num);
        // The heading is fixed because this popup only ever picks a department.
        tv_room.setText("请选择部门");
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {
        // The item layout is shared with the other chooser popups. The list passed here is the one
        // the click handler indexes.
        adapter = new AirChooseDepartmentAdapter(R.layout.item_room_popu, illeglPasgerBean.getOrderCostCenter());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
}
