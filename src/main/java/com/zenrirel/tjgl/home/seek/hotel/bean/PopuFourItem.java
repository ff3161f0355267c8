/*
 * Wraps one filter-list entry: a bean of any type, an item type that a multi-type adapter switches
 * on (one of the three ITEM_TYPE constants), a checked flag, and optional child entries, so a
 * group entry can carry its own detail list.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PopuFourItem<Bean> implements MultiItemEntity {
    public static final int ITEM_TYPE_0 = 1;
    public static final int ITEM_TYPE_1 = 2;
    public static final int ITEM_TYPE_2 = 3;
    private int itemType;
    private Bean bean;
    /**
     * Child entries of a group; stays null until setItems is called.
     */
    private List<PopuFourItem> items;
    private boolean checked;

    public PopuFourItem(Bean bean,int itemType) {
        this.bean = bean;
        this.itemType = itemType;
    }

    public void setItems(List<PopuFourItem> items) {
        this.items = items;
    }

    public List<PopuFourItem> getItems() {
        return items;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Bean getBean() {
        return bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
