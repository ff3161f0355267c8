/*
 * Shows a full-screen popup with a hotel order's price: the hotel and room names, the nightly
 * price with the number of nights and rooms, and a fixed extra amount when isOpen is true. The
 * views bound in onCreatePopupView must exist when the constructor calls bindEvent. Showing the
 * popup places it below the anchor with a vertical slide.
 */
package com.zenrirel.tjgl.order.expanseDetailPopu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.HotelPriceDetail;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class HotelExpanseDetailPopup extends BasePopupWindow {

    private  TextView tv_fapiao_price,popu_groy_name,hotel_popu_price,item_room_name;
    private  RelativeLayout ll_hotel_fapiaomingxi;
    private  View popupView;
    /**
     * True shows tv_fapiao_price with a fixed amount; false hides the ll_hotel_fapiaomingxi row.
     */
    private boolean  isOpen;

    public HotelExpanseDetailPopup(Activity context, HotelPriceDetail priceDetailBeen,boolean isOpen) {
        super(context);
        this.priceDetailBeen = priceDetailBeen;
        this.isOpen=isOpen;
        bindEvent();
        setPopupWindowFullScreen(true);
    }

    /**
     * Declared after the constructor but assigned there before bindEvent reads it.
     */
    private HotelPriceDetail priceDetailBeen;

    @Override
    public void showPopupWindow(View v) {
        setRelativeToAnchorView(true);
        // With a 40 px tall anchor, the popup sits 40 px lower; this is set before
        // super.showPopupWindow so the positioning uses it.
        setOffsetY(v.getHeight());
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, DimensUtils.dipToPx(getContext(), 350.0f), 0.0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        //如果需要更多动画,你可以在这里对translateAnimation对象进行更多的设置(如,动画播放完成监听等)
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, DimensUtils.dipToPx(getContext(), 350.0f));
        translateAnimation.setDuration(450);
        // Mirrors the entry slide: from 0 down to the converted 350 over 450 ms.
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return translateAnimation;
    }
    @Override
    public View getClickToDismissView() {
        //不阻止事件传递
        return popupView.findViewById(R.id.click_to_dismiss);

    }

    @Override
    public View onCreatePopupView() {
        //创建一个popwindowView并通过 inflater去填充
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.item_hotel_price_detail_popu, null);
        // bindEvent writes to each of these five views, so the layout must contain every id.
        hotel_popu_price=popupView.findViewById(R.id.hotel_popu_price);
        popu_groy_name=popupView.findViewById(R.id.popu_groy_name);
        item_room_name=popupView.findViewById(R.id.item_room_name);
        tv_fapiao_price=popupView.findViewById(R.id.tv_fapiao_price);
        ll_hotel_fapiaomingxi=popupView.findViewById(R.id.ll_hotel_fapiaomingxi);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        // The cast drops fractions: a price of 399.5 for 2 nights and 1 room reads "¥399(2晚)x1间".
        int price = (int) priceDetailBeen.getPrice();
        popu_groy_name.setText(priceDetailBeen.getHotelName());
        item_room_name.setText(priceDetailBeen.getHotelRoomName());
        hotel_popu_price.setText("¥" + price +"("+priceDetailBeen.getDayNumber()+"晚)x"+priceDetailBeen.getRoomNumber()+"间");
        if (isOpen){
            tv_fapiao_price.setVisibility(View.VISIBLE);
            // The amount is a fixed 10, not taken from priceDetailBeen.
            tv_fapiao_price.setText("¥"+10);
        }else {
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            ll_hotel_fapiaomingxi.setVisibility(View.INVISIBLE);
        }
    }
}
