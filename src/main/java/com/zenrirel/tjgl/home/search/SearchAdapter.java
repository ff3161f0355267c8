/*
 * Draws the rows built by SearchActivity.setData in two layouts chosen by item type: type 0 is a
 * group header and type 1 a single criterion. Click listeners go on the header's title layout and
 * the criterion's text, the ids SearchActivity's child click handler switches on.
 */
package com.zenrirel.tjgl.home.search;

import android.util.Log;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.KeyWordBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<KeyWordBean, BaseViewHolder> {


    public SearchAdapter(List<KeyWordBean> data) {
        super(data);
        addItemType(1, R.layout.search_grog_item_items);
        addItemType(0, R.layout.search_grog_item_title);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeyWordBean searchItem) {
        switch (holder.getItemViewType()) {
            case 1:
                // Type 1 rows must hold a SearchCriteriaBean as their search bean, as setData
                // arranges; the cast fails otherwise.
                SearchCriteriaBean searchCriteriaBean = (SearchCriteriaBean) searchItem.getSearchBean();
                holder.setText(R.id.search_item_item, searchCriteriaBean.getKeyValue());
                holder.addOnClickListener(R.id.search_item_item);
                break;
            case 0:
                // The arrow shows only for groups that setData flagged as having more than 8
                // entries.
                if (searchItem.isHasIcon()) {
                    holder.setVisible(R.id.search_item_jianTou, true);
                } else {
                    holder.setVisible(R.id.search_item_jianTou, false);
                }
                holder.addOnClickListener(R.id.search_item_title_layout);
                String keyWords = searchItem.getKeyWords();
                Log.d("fanhy","keyWords=" + keyWords);
                if(keyWords != null){
                    /**
                     * 地铁和品牌不需要改变箭头的样式
                     */
                    if("地铁".equals(keyWords) || "品牌".equals(keyWords)){
                        holder.setImageResource(R.id.search_item_jianTou,R.drawable.arrows);
                    }else{
                        // Other groups point up when expanded and down when collapsed.
                        if (searchItem.isChecked()) {
                            holder.setImageResource(R.id.search_item_jianTou,R.mipmap.arrow_up_gray);
                        } else {
                            holder.setImageResource(R.id.search_item_jianTou,R.mipmap.arrow_down_gray);
                        }
                    }
                    // When keyWords is null, neither the arrow image nor the title text is set.
                    holder.setText(R.id.search_item_title, searchItem.getKeyWords());
                }

                break;
            default:
                break;
        }
    }
}
