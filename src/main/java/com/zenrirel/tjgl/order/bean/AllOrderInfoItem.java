/*
 * List entry that reports item type 0 for every instance.
 */
package com.zenrirel.tjgl.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AllOrderInfoItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
