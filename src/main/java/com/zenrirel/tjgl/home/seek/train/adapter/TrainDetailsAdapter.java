/*
 * Shows the seat classes of one train as rows, each with a name, settle fee, remaining count and a
 * book button. The remaining count decides the count text, its colour and whether the button
 * shows. The type passed in at construction decides whether a per-seat warning view can appear.
 * AutoUtils rescales each row after the base adapter binds it.
 */
package com.zenrirel.tjgl.home.seek.train.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.train.bean.SeatInfos;
import com.zenrirel.tjgl.utils.StringFormatUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TrainDetailsAdapter extends BaseQuickAdapter<SeatInfos, BaseViewHolder> {
    /**
     * When type is 0, the warning view follows each seat's IsIllegal flag. Any other value hides
     * it on every row.
     */
    int type;
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public TrainDetailsAdapter(int layoutResId, List<SeatInfos> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, SeatInfos bean) {

        // Registers the book button so the adapter's child-click listener fires for it.
        holder.addOnClickListener(R.id.item_train_details_Book);
        TextView item_train_details_Book = holder.getView(R.id.item_train_details_Book);
        holder.setText(R.id.item_train_details_name,bean.getSeatTypeStr());
        holder.setText(R.id.item_train_details_price,bean.getSettleFee()+"");
        TextView tv_number = holder.getView(R.id.item_train_details_number);
        // On the first bind, the view's original colour list is stored as a tag under its own id.
        // The counted branch restores it later, because a recycled view may still carry C3 or C1
        // from the no-ticket or plenty branches.
        if(tv_number.getTag(R.id.item_train_details_number)==null){
            tv_number.setTag(R.id.item_train_details_number,tv_number.getTextColors());
        }
        if(bean.getSeatNum()==0){
            tv_number.setText("无票");
            tv_number.setTextColor(mContext.getResources().getColor(R.color.C3));
            // INVISIBLE keeps the button's space, so the row's layout does not shift when it
            // hides.
            item_train_details_Book.setVisibility(View.INVISIBLE);
        }else{
            // Only exactly 100 gives 充足. A count of 150 falls through and shows "150张".
            if(bean.getSeatNum()==100){
                holder.setText(R.id.item_train_details_number,"充足");
                tv_number.setTextColor(mContext.getResources().getColor(R.color.C1));
            }else{
                tv_number.setTextColor((ColorStateList) tv_number.getTag(R.id.item_train_details_number));
                String wholeStr = bean.getSeatNum()+"张";
                // Passes the "张" suffix and C2 to StringFormatUtil for highlighting, so 8 shows
                // "8张".
                StringFormatUtil spanStr = new StringFormatUtil(mContext,wholeStr,"张",R.color.C2).fillColor();
                tv_number.setText(spanStr.getResult());
            }

            item_train_details_Book.setVisibility(View.VISIBLE);
        }
        TextView tv = holder.getView(R.id.item_train_details_wei);
        if(type==0){
            if(bean.getIsIllegal()){

                tv.setVisibility(View.VISIBLE);
            }else{
                tv.setVisibility(View.GONE);
            }
        }else{
            tv.setVisibility(View.GONE);
        }
    }
}
