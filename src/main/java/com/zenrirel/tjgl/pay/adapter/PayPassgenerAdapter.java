/*
 * Fills flight-order passenger rows: convert runs for each bound row, shows the heading label only
 * on the first row, and writes the name and an ID-card line.
 */
package com.zenrirel.tjgl.pay.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.pay.FlightDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayPassgenerAdapter extends BaseQuickAdapter<FlightDetailBean.PassengerEntityBean, BaseViewHolder> {
    public PayPassgenerAdapter(@LayoutRes int layoutResId, @Nullable List<FlightDetailBean.PassengerEntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightDetailBean.PassengerEntityBean item) {
        TextView tv_person = helper.getView(R.id.tv_nothing);
        tv_person.setVisibility(View.VISIBLE);
            // The visibility set just above is replaced here by position. Row 0 keeps the label,
            // and later rows hide it but keep its space, so recycled views are reset either way.
            if (helper.getAdapterPosition()== 0) {
                tv_person.setVisibility(View.VISIBLE);
            } else
                tv_person.setVisibility(View.INVISIBLE);

        helper.setText(R.id.tv_traveler_name,item.getPassengerName());
        // The prefix is the word for ID card. A null certificate number would appear after it as
        // the text null.
        helper.setText(R.id.tv_traveler_id,"身份证"+item.getCertificateNumber());
    }
}
