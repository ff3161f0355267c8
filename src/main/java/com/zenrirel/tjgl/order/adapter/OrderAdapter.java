/*
 * Maps order items to layouts by item type: type 1 uses the air-ticket layout, and types 4 and 7
 * use fill-in layouts.
 */
package com.zenrirel.tjgl.order.adapter;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.allorder.bean.OrderItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderItem, BaseViewHolder> {
    public static final int OrderAIR = 1;//机票

    public static final int Order4 = 4;
    public static final int Order7 = 7;

    public OrderAdapter(List<OrderItem> data) {
        super(data);

        addItemType(OrderAIR, R.layout.item_order_air);

        addItemType(Order4, R.layout.item_order_fillin_2);
        addItemType(Order7, R.layout.item_order_fillin_5);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        // Every row type, whichever layout it uses, registers tv_add_person as a child-click
        // target; no other data is bound here.
        helper.addOnClickListener(R.id.tv_add_person);
        helper.getItemViewType();
    }
}
