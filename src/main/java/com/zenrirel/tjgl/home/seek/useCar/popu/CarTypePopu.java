/*
 * Shows a full-screen list of car types placed relative to an anchor view, sliding up from below,
 * and reports the chosen type through the default EventBus. The two-argument constructor keeps the
 * given list and hands that same list object to a CarTypeAdapter, so adapter rows and the list
 * read on click share positions. A tap posts the CardTypeBean at that position, which any
 * subscriber for that type receives, then dismisses.
 */
package com.zenrirel.tjgl.home.seek.useCar.popu;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.useCar.adapter.CarTypeAdapter;
import com.zenrirel.tjgl.home.seek.useCar.bean.CardTypeBean;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class CarTypePopu extends BasePopupWindow {

    private RecyclerView recyclerView;
    private View popupView;
    /**
     * The one-argument constructor never calls bindEvent, so with it no adapter is set and the
     * list shows no rows.
     */
    private List<CardTypeBean> cardTypeBeanList = new ArrayList<>();
    private CarTypeAdapter carTypeAdapter;

    public CarTypePopu(Activity context) {
        super(context);
    }

    public CarTypePopu(Activity context, List<CardTypeBean> cardTypeBeanList) {
        super(context);
        // The caller's list is stored, not copied, so later changes to it alter which bean a click
        // posts, while the rows change only after the adapter is notified.
        this.cardTypeBeanList = cardTypeBeanList;
        // 绑定事件
        bindEvent();
    }

    public View getPopupView() {
        return popupView;
    }

    @Override
    public void showPopupWindow(View v) {
        // Placement relative to the anchor v and full-screen mode are both set before the base
        // class shows the popup.
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Enters from 350dp below its place and rises over 450 ms, the mirror of CancelCarPopu's
        // drop from above.
        TranslateAnimation hideAnimation = new TranslateAnimation(0, 0, DimensUtils.dipToPx(getContext(),350), 0);
        hideAnimation.setDuration(450);
        hideAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        return hideAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation hideAnimation = new TranslateAnimation(0, 0, 0, DimensUtils.dipToPx(getContext(),350));
        hideAnimation.setDuration(450);
        hideAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return hideAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_ari_hotel_guanbi);
    }

    @Override
    public View onCreatePopupView() {

        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_car_typer, null);
        recyclerView = (RecyclerView) popupView.findViewById(R.id.car_type_recycle);
        initClick();
        return popupView;
    }

    private void initClick() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes cardTypeBeanList directly, which matches the tapped row only
                // because the adapter holds the same list; tapping the third row posts
                // cardTypeBeanList.get(2).
                EventBus.getDefault().post(cardTypeBeanList.get(position));
                dismiss();
            }
        });

    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_ari_hotel_anima);
    }

    private void bindEvent() {
        //创建适配器
        carTypeAdapter = new CarTypeAdapter(R.layout.item_car_type, cardTypeBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(carTypeAdapter);
    }

}
