/*
 * Describes one row of the expense detail list. Its int item type picks the layout in
 * PopupAdapter, and its span size feeds the popup's grid. Title rows take their text from
 * TitleText and TitlePrice, while air, hotel and discount rows take it from Bean.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 费用明细多布局列表的条目
 */
public class ReservationsItems implements MultiItemEntity {

    public static final int Titles = 0;
    public static final int AirArray = 1;
    public static final int HotelArray = 2;
    public static final int PreferentialArray = 3;

    /**
     * All spans are 1 because the popup grid has one column; GridLayoutManager rejects a row that
     * needs more columns than the span count.
     */
    public static final int TitlesSZ = 1;
    public static final int AirArraySZ = 1;
    public static final int HotelArraySZ = 1;
    public static final int PreferentialArraySZ = 1;
    private int itemType;
    private int spanSize;//占几列
    private String TitleText;//大标题
    private String TitlePrice;//总价
    private String youhuijia;//优惠价格
    /**
     * Bean's concrete class must match itemType, since PopupAdapter casts it without checking:
     * Airmingxiziarray for 1, Hotelmingxiziarray for 2, PreferentialArray for 3.
     */
    private ReservationsBean Bean;//bean

    private Feiyongmingxiarray feiyongmingxiarray;//费用明细
    public String getTitleText() {
        return TitleText;
    }

    public void setTitleText(String titleText) {
        TitleText = titleText;
    }

    public String getTitlePrice() {
        return TitlePrice;
    }

    public void setTitlePrice(String titlePrice) {
        TitlePrice = titlePrice;
    }

    /**
     * Both values are required up front; for example, new ReservationsItems(Titles, TitlesSZ)
     * makes a header row spanning the single column.
     */
    public ReservationsItems(int itemType,int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public int getSpanSize() {
        return spanSize;
    }
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
    public ReservationsBean getBean() {
        return Bean;
    }

    public void setBean(ReservationsBean bean) {
        Bean = bean;
    }

    public void setYouhuijia(String youhuijia) {
        this.youhuijia = youhuijia;
    }

    public String getYouhuijia() {
        return youhuijia;
    }

    public void setFeiyongmingxiarray(Feiyongmingxiarray feiyongmingxiarray) {
        this.feiyongmingxiarray = feiyongmingxiarray;
    }

    public Feiyongmingxiarray getFeiyongmingxiarray() {
        return feiyongmingxiarray;
    }
}
