/*
 * Shows a full-screen popup that slides up 350 dp to list a booking's cost breakdown. bindEvent
 * looks up the RecyclerView and close button inside the inflated popupView. Click then attaches a
 * PopupAdapter over the caller's ReservationsItems list in a one-column grid, taking each row's
 * span from its item.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ExpanseDetailPopup extends BasePopupWindow {
    private List<ReservationsItems> list;
    private List<PopupTitle> popupTitles;
    private PopupItem popupItem;
    private PopupTitle popupTitle;
    private PopupAdapter popupAdapter;
    private RecyclerView recyclerView;
    private LinearLayout guanbi;
    private View popupView;//Popup的根布局
    public ExpanseDetailPopup(Activity context , List<ReservationsItems> list) {
        super(context);
        // list must be set before bindEvent, because Click builds the adapter and the span lookup
        // from it; swapping these lines would hand PopupAdapter a null list.
        this.list = list;

        // bindEvent wires views only if popupView is already set, which requires onCreatePopupView
        // to have run during super(context). popupView must therefore keep having no field
        // initializer, since one would run after super returns and reset it.
        bindEvent();
        setPopupWindowFullScreen(true);
    }
    @Override
    public void showPopupWindow(View v) {
        setRelativeToAnchorView(true);
        // v.getHeight() is 0 before the anchor is laid out, so the offset only takes effect for a
        // measured anchor.
        setOffsetY(v.getHeight());
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation showanimation = new TranslateAnimation(0, 0, DimensUtils.dipToPx(getContext(), 350), 0);
        showanimation.setDuration(450);
        showanimation.setInterpolator(new OvershootInterpolator(1f));
        return showanimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation exitanimation = new TranslateAnimation(0, 0, 0, DimensUtils.dipToPx(getContext(), 350));
        exitanimation.setDuration(450);
        // A negative tension makes the exit dip slightly backward, about 5% of the 350 dp
        // distance, before it accelerates out.
        exitanimation.setInterpolator(new OvershootInterpolator(-4f));
        return exitanimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }//点击后关闭的控件
    @Override
    public View onCreatePopupView() {
        //Popup需要设置layout资源和布局
         popupView = LayoutInflater.from(getContext()).inflate(R.layout
                .item_reservation_popup, null);
        return popupView;
    }//创建

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }//初始化

    /**
     * 初始化控件
     */
    private void bindEvent() {
        if (popupView != null){
            recyclerView = (RecyclerView) popupView.findViewById(R.id.reservation_popup_recyclerview);
            guanbi = (LinearLayout) popupView.findViewById(R.id.popup_guanbi);
            Click();
        }
    }

    /**
     * 控件添加事件
     */
    private void Click(){
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        popupAdapter = new PopupAdapter(list);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        popupAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup(){

            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Every span constant in ReservationsItems is 1, matching the one-column grid; a
                // larger span would exceed the span count, and GridLayoutManager rejects it.
                return list.get(position).getSpanSize();
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(popupAdapter);
    }
}
