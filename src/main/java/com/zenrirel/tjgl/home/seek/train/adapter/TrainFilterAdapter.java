/*
 * Shows filter options as a list of two kinds of row, chosen by each TrainfilterBean's item type.
 * Title rows show only text. Content rows register a click target and show a chosen or unchosen
 * image based on the bean's checked flag. convert only reads that flag, so a tap changes nothing
 * on screen until the caller updates the bean and refreshes the row.
 */
package com.zenrirel.tjgl.home.seek.train.adapter;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.train.bean.TrainfilterBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainFilterAdapter extends BaseMultiItemQuickAdapter<TrainfilterBean, BaseViewHolder> {
    /**
     * setHigh only stores the flag; the popup checks the high-speed types when it builds the list.
     */
    boolean isHigh;

    public void setHigh(boolean high) {
        isHigh = high;
    }

    public TrainFilterAdapter(List<TrainfilterBean> data) {
        super(data);
        // Types 1 and 2 are TrainfilterBean.TITLE and CONTENT. The literal cases in convert must
        // stay in step with these constants.
        addItemType(TrainfilterBean.TITLE, R.layout.item_train_filter_title);
        addItemType(TrainfilterBean.CONTENT, R.layout.item_train_filter_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainfilterBean item) {
        // Any other item type, such as the 0 left by a bean built without setType, falls to
        // default and stays unbound.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.item_train_title, item.getValue());
                break;
            case 2:
                holder.addOnClickListener(R.id.item_train_contentLayout);
                holder.setText(R.id.item_train_contentTv, item.getValue());
                LogUtils.e("nanke"+"........"+item.getValue()+isHigh );
                if (item.isChecked()) {
                    holder.setImageResource(R.id.item_train_contentIv, R.mipmap.train_chose);
                } else {
                    holder.setImageResource(R.id.item_train_contentIv, R.mipmap.train_nochose);

                }
                break;
            default:
                break;
        }
    }
}
