/*
 * Full-screen popup that picks either an audit department or an auditor from a list of approval
 * beans, depending on type. With type 0 it lists the beans themselves, and a tap posts the first
 * examiner of the tapped department. With any other type it gathers the examiners of every bean
 * whose name equals the given name, removes duplicates and lists them; a tap then posts the tapped
 * examiner. In both cases the choice goes out on the default EventBus and the popup dismisses. The
 * list is built in the constructor after the arguments are stored, while the views come from
 * onCreatePopupView.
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
import com.zenrirel.tjgl.order.bean.AffiliationBean;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.zenrirel.tjgl.order.popu.popuAdapter.AirChooseDepartmentThreeAdapter;
import com.zenrirel.tjgl.order.popu.popuAdapter.AirChooseDepartmentTwoAdapter;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AirChooseDepartmentTwoPopu extends BasePopupWindow {

    private View popupView;
    private RecyclerView recyclerView;
    private TextView tv_room;

    private List<AffiliationBean> list = new ArrayList<>();
    /**
     * 部门相关
     */
    private AirChooseDepartmentTwoAdapter adapter;
    private AirChooseDepartmentThreeAdapter threeAdapter;
    public int type;
    private List<ApprovelBean> airApprovelList;
    private String name;

    public AirChooseDepartmentTwoPopu(Activity context, List<ApprovelBean> airApprovelList, int type, String name) {
        super(context);
        list.addAll(list);
        this.type = type;
        this.airApprovelList = airApprovelList;
        this.name = name;
        LogUtils.e(airApprovelList);
        // Called last so that type, airApprovelList and name are already set. The views it fills
        // were assigned in onCreatePopupView during super(context).
        bindEvent();
    }

    /**
     * Holds the examiners shown when type is not 0. The click handler indexes this list, and it
     * lines up with the rows because threeAdapter is given this very list.
     */
    List<ApprovelBean.ListExaminatinPassgerBean> listExaminatinPassger = new ArrayList<>();
    private void initClick() {
        //RecyclerView监听,对审核部门/审核人的选择
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("nanke" + position);
                if (type == 0) {
                    // In type 0 the rows are departments, so a tap posts that department's first
                    // examiner. Every department is expected to have at least one, or get(0)
                    // throws IndexOutOfBoundsException.
                    EventBus.getDefault().post(airApprovelList.get(position).getListExaminatinPassger().get(0));
                } else {
                    // Only filled by bindEvent when type is not 0, so this branch must match the
                    // branch chosen there.
                    EventBus.getDefault().post(listExaminatinPassger.get(position));
                }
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
        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }

    private void bindEvent() {
        if (type == 0) {
            // Only this branch builds the department adapter; the click handler's type test must
            // agree with it.
            tv_room.setText("请选择审核部门");
            adapter = new AirChooseDepartmentTwoAdapter(R.layout.item_room_popu, airApprovelList);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        } else {
            tv_room.setText("请选择审核人");
            for (int j = 0; j < airApprovelList.size(); j++) {
                // getName() is called on every bean, so each bean needs a non-null name. Several
                // beans may share the name, and all their examiners are appended; for example, two
                // matching beans with 2 and 3 examiners give 5 entries before de-duplication.
                if (airApprovelList.get(j).getName().equals(name)) {
                    for (int i = 0; i < airApprovelList.get(j).getListExaminatinPassger().size(); i++) {
                        listExaminatinPassger.add(airApprovelList.get(j).getListExaminatinPassger().get(i));
                    }
                }
            }
            //去重
            HashSet<ApprovelBean.ListExaminatinPassgerBean> hashSet = new HashSet<>();
            for (ApprovelBean.ListExaminatinPassgerBean name : listExaminatinPassger) {
                hashSet.add(name);
            }
            listExaminatinPassger.clear();
            listExaminatinPassger.addAll(hashSet);
            // Given the de-duplicated list, so the row positions match the indexes the click
            // handler uses.
            threeAdapter = new AirChooseDepartmentThreeAdapter(R.layout.item_room_popu, listExaminatinPassger);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(threeAdapter);
        }
    }
}
