/*
 * Drives a filter popup list of three kinds of rows sharing one layout: brand categories (type 1),
 * brand entries (type 2) and hotel facilities (type 3), each item wrapping a bean of the matching
 * class. convert dispatches on item type to a bind method that casts the wrapped bean, draws the
 * check state and installs a row click listener. Each listener changes the checked flags in
 * getData() directly, redraws the affected rows and then reports the item, its type and its data
 * position to the listener given at construction. Type 1 acts as a single choice across the whole
 * list, type 2 as independent toggles, and type 3 as toggles where the entry with parent id -1
 * resets the others.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelFliterPopuBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.PopuFourItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopuFourAdapter extends BaseMultiItemQuickAdapter<PopuFourItem, BaseViewHolder> {
    /**
     * Receives every state change made by a row click; it is called without a null check, so a
     * null listener would throw on the first click.
     */
    private OnCllBackListener callbackListener;

    public PopuFourAdapter(OnCllBackListener callbackListener, List<PopuFourItem> data) {
        super(data);
        this.callbackListener = callbackListener;
        addItemType(1, R.layout.item_district_popup);
        addItemType(2, R.layout.item_district_popup);
        addItemType(3, R.layout.item_district_popup);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopuFourItem item) {
        // Converts the holder's layout position into an index into getData() by subtracting header
        // rows, e.g. with one header the row at layout position 3 is data item 2; the value is
        // captured at bind time and reused by the row's click listener.
        final int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        switch (item.getItemType()) {
            case 1:
                onBindITEM_TYPE_0(helper, item, pos);
                break;
            case 2:
                onBindITEM_TYPE_1(helper, item, pos);
                break;
            case 3:
                onBindITEM_TYPE_2(helper, item, pos);
                break;
        }
    }

    /**
     * Facility rows are left-aligned with a 30-pixel left padding and a check icon reflecting the
     * item's flag.
     */
    private void onBindITEM_TYPE_2(BaseViewHolder helper, final PopuFourItem item, final int pos) {
        final HotelFliterPopuBean.HotelFacilityBean bean = (HotelFliterPopuBean.HotelFacilityBean) item.getBean();
        TextView tv = helper.getView(R.id.item_district_tv);
        tv.setGravity(Gravity.LEFT);
        tv.setPadding(30,0,0,0);
        tv.setText(bean.getParentName());
        if (item.isChecked()) {
            helper.setImageResource(R.id.item_district_iv, R.mipmap.checkedtrue);
        } else {
            helper.setImageResource(R.id.item_district_iv, R.mipmap.checkedfalse);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    // Checking the entry with parent id -1 clears every flag in the list and then
                    // checks item 0, the position the code treats as the reset option.
                    if (bean.getParentId()  == -1) {
                        for (PopuFourItem item : getData()) {
                            item.setChecked(false);
                        }
                        getData().get(0).setChecked(true);
                    } else {
                        // Checking any other facility unchecks item 0 and redraws just that row,
                        // so the reset entry and a concrete choice are never checked together by
                        // this path.
                        if (getData().get(0).isChecked()) {
                            getData().get(0).setChecked(false);
                            notifyItemChanged(0);
                        }
                    }
                }
                // A change on the reset entry can touch every row, so the whole list is redrawn;
                // otherwise only the clicked row is.
                if (bean.getParentId() == -1){
                    notifyDataSetChanged();
                }else {
                    notifyItemChanged(pos);
                }
                // Fires for both checking and unchecking.
                callbackListener.onBack(item.getItemType(), item, pos);
            }
        });
    }

    /**
     * Brand rows toggle independently: a click flips only this item's flag, redraws its row and
     * reports it.
     */
    private void onBindITEM_TYPE_1(BaseViewHolder helper, final PopuFourItem item, final int pos) {
        final HotelFliterPopuBean.HotelBrandNewBean.HotelBranDetialBean bean = (HotelFliterPopuBean.HotelBrandNewBean.HotelBranDetialBean) item.getBean();
        TextView tv = helper.getView(R.id.item_district_tv);
        tv.setGravity(Gravity.LEFT);
        tv.setPadding(30,0,0,0);
        tv.setText(bean.getHotelBrandName());
        if (item.isChecked()) {
            helper.setImageResource(R.id.item_district_iv, R.mipmap.checkedtrue);
        } else {
            helper.setImageResource(R.id.item_district_iv, R.mipmap.checkedfalse);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                notifyItemChanged(pos);
                callbackListener.onBack(item.getItemType(), item, pos);
            }
        });
    }

    private void onBindITEM_TYPE_0(BaseViewHolder helper, final PopuFourItem item, final int pos) {
        // Category rows get a white background and blue text when checked and a grey background
        // with dark text otherwise, so the selected category stands apart from the rest.
        final HotelFliterPopuBean.HotelBrandNewBean bean = (HotelFliterPopuBean.HotelBrandNewBean) item.getBean();
        TextView tv = helper.getView(R.id.item_district_tv);
        tv.setGravity(Gravity.CENTER);
        if (item.isChecked()) {
            helper.setBackgroundColor(R.id.item_district_layout, Color.WHITE);
            tv.setTextColor(Color.parseColor("#2577E3"));
        } else {
            helper.setBackgroundColor(R.id.item_district_layout, Color.parseColor("#EFEFF3"));
            tv.setTextColor(Color.parseColor("#333333"));
        }
        tv.setText(bean.getHotelBranTypeName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking an already checked category does nothing and fires no callback;
                // otherwise every other item in getData(), of any type, is unchecked, making this
                // a single choice, and the full list is redrawn.
                if (!item.isChecked()) {
                    item.setChecked(true);
                    for (int i = 0; i < getData().size(); i++) {
                        if (i != pos) {
                            getData().get(i).setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                    callbackListener.onBack(item.getItemType(), item, pos);
                }
            }
        });
    }

    /**
     * Row-click callback: type is the clicked item's type, item is the item after its flag
     * changed, and position is the data index computed at bind time.
     */
    public interface OnCllBackListener {
        void onBack(int type, PopuFourItem item, int position);
    }
}
