/*
 * Renders AirPolicyItem rows in two layouts chosen by each item's type: type 0 shows a policy
 * title and type 1 shows a detail line.
 */
package com.zenrirel.tjgl.mine.travelpolicy.adapter;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.travelpolicy.bean.AirPolicyItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TravelPolicyAdapter extends BaseMultiItemQuickAdapter<AirPolicyItem, BaseViewHolder> {
    public static final int Travel_ONE = 0;
    public static final int Travel_TWO = 1;


    public TravelPolicyAdapter(List<AirPolicyItem> data) {
        super(data);
        addItemType(Travel_ONE, R.layout.item_train);
        addItemType(Travel_TWO, R.layout.item_train_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirPolicyItem item) {
        // The cast must match the type: a type 0 item has to carry a TravelPolicy and a type 1
        // item a TravelPolicyDetail, or a ClassCastException is thrown. Any other type falls to
        // default and sets no text.
        switch (helper.getItemViewType()) {
            case Travel_ONE:
                helper.setText(R.id.tv_title_policy, ((AirPolicyItem.TravelPolicy) item.getAllBean()).getName());
                break;
            case Travel_TWO:
                helper.setText(R.id.tv_policy_1, ((AirPolicyItem.TravelPolicy.TravelPolicyDetail) item.getAllBean()).getDetail());
                break;
            default:
                break;
        }

    }
}
