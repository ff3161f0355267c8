/*
 * Binds passengers in one of two row styles chosen by where. A value of 0 gives a name with an
 * illegal marker and a clickable ll_wei area; any other value gives a traveller row whose second
 * line depends on type.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IlleglPasgerAdapter extends BaseQuickAdapter<IlleglPasgerBean, BaseViewHolder> {

    int where;
    int type;

    public IlleglPasgerAdapter(@LayoutRes int layoutResId, @Nullable List<IlleglPasgerBean> data, int where, int type) {
        super(layoutResId, data);
        this.where = where;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IlleglPasgerBean item) {
        if (where == 0) {
            helper.setText(R.id.tv_illegl_name, item.getPsgerName());
            if (item.isIsIllegal()) {
                helper.setVisible(R.id.tv_wei, true);
            } else {
                helper.setVisible(R.id.tv_wei, false);
            }
            helper.addOnClickListener(R.id.ll_wei);
        } else {
            helper.setText(R.id.tv_traveler_name, item.getPsgerName());
            // type 0 shows the card number after an ID-card label; any other type shows the phone
            // number instead.
            if (type == 0) {
                helper.setText(R.id.tv_traveler_id, "身份证  " + item.getCardID());
            } else {
                helper.setText(R.id.tv_traveler_id, item.getPhone());

            }
            TextView textView = helper.getView(R.id.tv_nothing);
            // Only the row at adapter position 0 shows tv_nothing; INVISIBLE rather than GONE
            // keeps the view's space in the other rows.
            if (helper.getAdapterPosition() == 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }

        }
    }
}
