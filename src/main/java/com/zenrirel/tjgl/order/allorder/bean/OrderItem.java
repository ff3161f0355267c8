/*
 * Minimal multi-type list entry that stores only its view type, fixed at construction and reported
 * through getItemType.
 */
package com.zenrirel.tjgl.order.allorder.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 订单填写页的一块，itemType 决定 OrderAdapter 用哪个布局
 */
public class OrderItem implements MultiItemEntity {
    private int itemType;

    public OrderItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
