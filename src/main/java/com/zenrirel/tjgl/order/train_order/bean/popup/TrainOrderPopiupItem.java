/*
 * Wraps a title or a TrainOrderBean as one entry of a multi-type list. getItemType returns the
 * constructor's int unchanged, and BaseQuickAdapter's multi-item support uses it to pick a layout;
 * TITLE, ITEM and ITEMS name those codes.
 */
package com.zenrirel.tjgl.order.train_order.bean.popup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//里面套Item
public class TrainOrderPopiupItem implements MultiItemEntity {
    public static final int TITLE = 0;
    public static final int ITEM= 1;
    public static final int ITEMS = 2;


    private int ItemType;

    public String Title;
    public TrainOrderBean Beam;

    public TrainOrderPopiupItem(int itemType) {
        this.ItemType = itemType;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }

}
