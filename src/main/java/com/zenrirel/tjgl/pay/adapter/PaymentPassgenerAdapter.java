/*
 * Fills passenger rows whose text depends on a mode set through setWhere. The first row shows a
 * heading label, and the label text and ID line change for hotel, train or other orders. setWhere
 * does not refresh rows already shown, so set it before the list binds.
 */
package com.zenrirel.tjgl.pay.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.pay.popu.ReturnFlightBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaymentPassgenerAdapter extends BaseQuickAdapter<ReturnFlightBean.FlightPassengerEntityBean, BaseViewHolder> {
    //1.酒店 2.机票 3.火车票
    private int where;

    public void setWhere(int where) {
        this.where = where;
    }

    public PaymentPassgenerAdapter(@LayoutRes int layoutResId, @Nullable List<ReturnFlightBean.FlightPassengerEntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnFlightBean.FlightPassengerEntityBean item) {
        TextView tv_person = helper.getView(R.id.tv_nothing);
        tv_person.setVisibility(View.VISIBLE);
            if (helper.getAdapterPosition()== 0) {
                tv_person.setVisibility(View.VISIBLE);
            } else
                tv_person.setVisibility(View.INVISIBLE);
        // Mode 1 labels the heading as check-in guest and hides the ID line. Mode 3 uses the
        // train-passenger label. Any other value, including the default 0, uses the
        // flight-passenger label. The last two modes put the ID-card word before the number.
        if (where  ==1) {
            helper.setText(R.id.tv_nothing,"入住人");
            helper.setVisible(R.id.tv_traveler_id,false);
        } else if (where  ==3){
            helper.setText(R.id.tv_nothing,"乘车人");
            helper.setText(R.id.tv_traveler_id,"身份证"+item.getNumber());
        } else {
            helper.setText(R.id.tv_nothing,"乘机人");
            helper.setText(R.id.tv_traveler_id,"身份证"+item.getNumber());
        }


        helper.setText(R.id.tv_traveler_name,item.getName());

    }
}
