/*
 * Wraps any payload object with a row type, so a BaseRecyclerViewAdapterHelper multi-type adapter
 * can show mixed rows from one list; getItemType returns whatever type was last given to the
 * constructor or setItemType.
 */
package com.zenrirel.tjgl.mine.approvel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TrainInfoItem<Bean> implements MultiItemEntity {

    /**
     * Type codes 0 to 5 are offered to callers, but the constructor accepts any int and does not
     * check it against these codes.
     */
    public static final int ITEM_TYPE_TITLE = 0;
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;

    Bean bean;
    int itemType;

    public TrainInfoItem(Bean bean, int itemType) {
        this.bean = bean;
        this.itemType = itemType;
    }


    public Bean getBean() {
        return bean;
    }

    public void setBean(Bean bean) {
        this.bean = bean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
