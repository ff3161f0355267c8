/*
 * Builds an expandable room list for a hotel detail page. Level-0 rows are HotelDetailItemTwo
 * rooms and level-1 rows are HotelRoomDetailBean rate plans shown under an expanded room. The
 * constructor maps each view type to its own layout, and convert() switches on the view type.
 * Tapping a room row calls the base adapter's expand() or collapse() to show or hide its plans.
 * The type passed in decides whether the tv_illegl_hotel notice can appear on plan rows.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelDetailItemTwo;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelRoomDetailBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class HDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys; an item whose type is neither of these falls to the default branch in
     * convert() and gets no data bound.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Adapter position of the most recently bound level-0 row; it is overwritten on every room
     * bind, so it follows bind order, not which room was tapped.
     */
    public int parentPos;
    /**
     * Only the value 0 lets the tv_illegl_hotel label become visible for plans flagged illegal.
     */
    private int type;
    public HDetailAdapter(List<MultiItemEntity> data, int type) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_hotel_choose_1);
        addItemType(TYPE_LEVEL_1, R.layout.item_hotel_choose_2);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final HotelDetailItemTwo lv0 = (HotelDetailItemTwo) item;
                // The arrow is picked from the room's expanded state each time the row is bound.
                helper.setImageResource(R.id.item_grog_arrows,  lv0.isExpanded() ? R.mipmap.arrow_down_gray : R.drawable.arrows);
                helper.setText(R.id.item_grog_details_roomname, lv0.getRoomTitle());
                String s = "";
                // A null bed title becomes "" so the bed part is left blank; e.g. size 25, bed
                // "大床", window "有窗" gives "25m²  大床 有窗".
                if(lv0.getRoomBedTitle() != null)
                    s = lv0.getRoomBedTitle();
                helper.setText(R.id.item_grog_details_roomother, lv0.getRoomSize() + "m²  "+ s + " " + lv0.getRoomWindow());
                // The price is truncated to whole units, so 358.8 shows as "¥358".
                int p = (int) lv0.getRoomPrice();
                helper.setText(R.id.item_grog_details_roomprice, "¥" + p);
                parentPos = helper.getAdapterPosition();
                // Without an image URL the placeholder itself is loaded, so a recycled row does
                // not keep another room's picture.
                if (lv0.getRoomImageUrl() != null) {
                    Uri uri1 = Uri.parse("" + lv0.getRoomImageUrl());
                    Glide.with(mContext).load(uri1)
                            .centerCrop()
                            .placeholder(R.mipmap.wutup)
                            .into((ImageView) helper.getView(R.id.item_grog_details_roomimage));
                } else {
                    Glide.with(mContext).load(R.mipmap.wutup)
                            .into((ImageView) helper.getView(R.id.item_grog_details_roomimage));
                }
                //开关判断
                helper.addOnClickListener(R.id.asdasdasdasd);
                // The listener is set on every bind and reads helper.getAdapterPosition() at click
                // time. It therefore targets the current position even after an expand or collapse
                // has shifted the rows.
                helper.getView(R.id.asdasdasdasd).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lv0.isExpanded()) {
                            collapse(helper.getAdapterPosition());
                        } else {
                            expand(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                HotelRoomDetailBean lv1 = (HotelRoomDetailBean) item;
                LogUtils.e("nanke-------" + lv1.toString());
                helper.addOnClickListener(R.id.item_buy);
                boolean isIllegal = lv1.isIllegal();
                TextView tv_illegal = helper.getView(R.id.tv_illegl_hotel);

                // Both branches set visibility because rows are recycled; INVISIBLE keeps the
                // label's space in the layout.
                if(type == 0 && isIllegal){
                    tv_illegal.setVisibility(View.VISIBLE);
                }else{
                    tv_illegal.setVisibility(View.INVISIBLE);
                }

                helper.setText(R.id.item_cancel,lv1.getPolicyTypeString());

                // A plan whose confirm text is "非立即确认" hides the confirm badge; any other text is
                // shown in it.
                if (lv1.getIsConfirm().equals("非立即确认")) {
                    helper.getView(R.id.item_sure).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item_sure).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_sure,lv1.getIsConfirm());
                }
                helper.setText(R.id.roommianji, lv1.getRoomName());
                helper.setText(R.id.item_grog_details_jiudianyudingmanyidu, lv1.getBedType() + "  " + lv1.getBreakfastStr());
                int price = (int) lv1.getPrice();
                LogUtils.e("nanke--------" + price);
                helper.setText(R.id.item_jiage, price + "");
                // A reduction of exactly "0" hides the badge; any other value is shown as "已减" +
                // amount + "元", e.g. "15" gives "已减15元".
                if (lv1.getReducePrice().equals("0")) {
                    helper.getView(R.id.item_jianmian).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item_jianmian).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_jianmian, "已减" + lv1.getReducePrice() + "元");
                }

                LinearLayout item_grog_Self_support = helper.getView(R.id.item_grog_Self_support);
                // Cleared first so a recycled row does not keep its old tags on top of this
                // plan's; a null tag list leaves the row empty.
                item_grog_Self_support.removeAllViews();
                if (lv1.getTagName() != null) {
                    //循环动态添加View
                    for (HotelRoomDetailBean.TagNameBean bean : lv1.getTagName()) {
                        item_grog_Self_support.addView(LabelTextView(bean.getTitle()));
                    }
                }
                break;
            default:
                break;
        }


    }

    /**
     * Builds one white, centred 12sp tag label on the s_itembutindent3 background, with padding
     * and margins in raw pixels. The margins set after setLayoutParams still apply because the
     * same params object stays attached to the view.
     */
    private TextView LabelTextView(String s) {
        TextView textView = new TextView(mContext);
        AutoLinearLayout.LayoutParams mParams = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.WRAP_CONTENT,
                AutoLinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setPadding(7, 2, 7, 2);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.s_itembutindent3);
        textView.setText(s);
        textView.setTextSize(12);
        textView.setLayoutParams(mParams);
        mParams.setMargins(25, 0, 0, 0);
        return textView;
    }
}
