/*
 * Lists the price lines of a hotel order's payment info. The room count and total nights given at
 * construction are shown as the multiplier on every line except the invoice price.
 */
package com.zenrirel.tjgl.mine.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelOrderDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelApprovelExpenseAdapter extends BaseQuickAdapter<HotelOrderDetailBean.PayInfoBean.PriceModelBean, BaseViewHolder> {


    /**
     * Both counts are fixed at construction, so a different order needs a new adapter.
     */
    int allNight;
    int bookNumber;
    public HotelApprovelExpenseAdapter(@LayoutRes int layoutResId, @Nullable List<HotelOrderDetailBean.PayInfoBean.PriceModelBean> data,int bookNumber,int allNight) {
        super(layoutResId, data);
        this.bookNumber = bookNumber;
        this.allNight = allNight;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelOrderDetailBean.PayInfoBean.PriceModelBean item) {

        helper.setText(R.id.tv_insurance_name,item.getPriceName());
       int price = (int)item.getPrice();
        RelativeLayout rl_insurance  = helper.getView(R.id.rl_insurance);

        // The invoice line shows only its price. Other lines, for example price 300 with 2 nights
        // and 1 room, read "¥300x2(晚)x1(间)". A null price name throws here.
        if(item.getPriceName().equals("发票价格")){
            helper.setText(R.id.tv_payinfo_price,"¥" + price );
        }else{
            helper.setText(R.id.tv_payinfo_price,"¥" + price + "x" + allNight+"(晚)x"+bookNumber+"(间)");
        }
        // The check uses the truncated price, so a line priced at 0.5 is hidden too.
        if(price == 0){
            rl_insurance.setVisibility(View.GONE);
        }else{
            rl_insurance.setVisibility(View.VISIBLE);
        }




    }
}
