/*
 * Represents a keyword entry on the hotel search screen that also serves as a multi-type list row.
 * The item type chooses the title or keyword layout, and the span size tells a grid how many
 * columns the row takes. The class inherits from SearchBean and can also point to a separate
 * SearchBean, a nested keyword list and search criteria.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import com.zenrirel.tjgl.home.search.SearchCriteriaBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class KeyWordBean extends SearchBean implements MultiItemEntity, Serializable {
    private List<SearchCriteriaBean> searchCriteria;
    /**
     * Span sizes: a title takes 4 spans and an item takes 1, so four item cells fill the width of
     * one title row.
     */
    public static final int GROG_SEARCH_ITEM_SZ = 1;
    public static final int GROG_SEARCH_TITLR_SZ = 4;
    /**
     * Item type values: GROG_SEARCH_ITEM is 1 and GROG_SEARCH_TITLR is 0.
     */
    public static final int GROG_SEARCH_ITEM = 1;
    public static final int GROG_SEARCH_TITLR = 0;
    private String KeyWords;
    private int itemType;
    private int spanSize;
    /**
     * Holds child keywords of the same type and stays null until set.
     */
    private List<KeyWordBean> keyWordBeanList;
    private SearchBean searchBean;
    private int position;
    // 是否高亮显示搜索字体
    boolean isChecked;
    // 是否有icon
    boolean hasIcon;

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isHasIcon() {
        return hasIcon;
    }

    public void setHasIcon(boolean hasIcon) {
        this.hasIcon = hasIcon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(SearchBean searchBean) {
        this.searchBean = searchBean;
    }

    /**
     * Leaves itemType at 0, which equals GROG_SEARCH_TITLR. The class has no setter for itemType,
     * so a bean built this way always reports the title type. spanSize stays 0 until setSpanSize
     * is called.
     */
    public KeyWordBean() {
    }


    /**
     * Pass a type constant with its matching span. For example, (GROG_SEARCH_TITLR,
     * GROG_SEARCH_TITLR_SZ) gives a title row 4 spans wide.
     */
    public KeyWordBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public List<KeyWordBean> getKeyWordBeanList() {
        return keyWordBeanList;
    }

    public void setKeyWordBeanList(List<KeyWordBean> keyWordBeanList) {
        this.keyWordBeanList = keyWordBeanList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String KeyWords) {
        this.KeyWords = KeyWords;
    }

    public List<SearchCriteriaBean> getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(List<SearchCriteriaBean> searchCriteria) {
        this.searchCriteria = searchCriteria;
    }
}
