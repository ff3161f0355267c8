/*
 * Fills train-order passenger rows: convert shows the heading only on the first row, labels it as
 * train passenger, and writes the name and a line with document type and number.
 */
package com.zenrirel.tjgl.pay.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.TrainOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPayPassgenerAdapter extends BaseQuickAdapter<TrainOrderBean.PassengerEntityBean,BaseViewHolder> {
    public TrainPayPassgenerAdapter(@LayoutRes int layoutResId, @Nullable List<TrainOrderBean.PassengerEntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainOrderBean.PassengerEntityBean item) {
        TextView tv_person = helper.getView(R.id.tv_nothing);
        // Both branches reset recycled views. INVISIBLE keeps the label's space on later rows so
        // the names stay aligned.
        if (helper.getAdapterPosition()== 0) {
            tv_person.setVisibility(View.VISIBLE);
        } else
            tv_person.setVisibility(View.INVISIBLE);
        helper.setText(R.id.tv_nothing,"乘车人");
        helper.setText(R.id.tv_traveler_name,item.getPassengerName());
        // The document type text and the number are joined with two spaces, so "A" and "B" give "A
        // B". A null part shows as the text null.
        helper.setText(R.id.tv_traveler_id,item.getDoumentTypeStr()+"  "+item.getNumber());
    }
}
