/*
 * Shows a full-screen room picker that slides down from above. It reports the tapped room through
 * EventBus instead of a listener. The constructor keeps the caller's room list and binds it
 * through HotelRoomAdapter in a vertical list. A tap on a row's child view posts a PopuRoomEvent
 * with that room's number and its 1-based position, then closes the popup.
 */
package com.zenrirel.tjgl.home.seek.hotel.popu;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.adapter.HotelRoomAdapter;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelRoomBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.PopuRoomEvent;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 酒店选房间的弹窗
 */
public class HotelRoomPopup extends BasePopupWindow {
    private View popupView;
    private RecyclerView recyclerView;


    /**
     * This empty list is replaced by the constructor's argument before use.
     */
    private List<HotelRoomBean> hotelRoomBeanList = new ArrayList<>();
    private HotelRoomAdapter roomAdapter;
    private String roomNum;
    public HotelRoomPopup(Activity context, List<HotelRoomBean> sortBeanList) {
        super(context);
        // Keeps the caller's list reference, so the adapter and the click handler index the same
        // list.
        hotelRoomBeanList=sortBeanList;
        // Uses recyclerView, so it relies on onCreatePopupView having run inside super(context).
        bindEvent();
    }

    private void initClick() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The position indexes hotelRoomBeanList directly, so rows must stay in the list's
                // order.
                String roomNumber = hotelRoomBeanList.get(position).getRoomNumber();
                 roomNum=roomNumber;
                // Converts the 0-based adapter position to a 1-based number, e.g. the third row
                // posts 3.
                int pos=position+1;
                // Any subscriber on the default bus receives the choice; the popup closes right
                // after posting.
                EventBus.getDefault().post(new PopuRoomEvent(roomNum,pos));
                dismiss();
            }

        });
    }

    @Override
    public void showPopupWindow(View v) {
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Same entry as HotelPopupTwo: a 350dp drop over 450 ms with slight overshoot.
        final float height = DimensUtils.dipToPx(getContext(), 350);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -height, 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        final float height = DimensUtils.dipToPx(getContext(), 350);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -height);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Clicking this view closes the popup without posting a room.
        return popupView.findViewById(R.id.popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_three, null);
        recyclerView = (RecyclerView) popupView.findViewById(R.id.rl_hotel_room);
        initClick();
        return popupView;
    }


    @Override
    public View initAnimaView() {
        // The show and exit animations run on this content view.
        return popupView.findViewById(R.id.popup_neirong);
    }


    private void bindEvent() {
        // One row per room, built from the list passed to the constructor.
        roomAdapter = new HotelRoomAdapter(R.layout.item_room_popu, hotelRoomBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(roomAdapter);


    }

}
