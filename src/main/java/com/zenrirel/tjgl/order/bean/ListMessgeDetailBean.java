package com.zenrirel.tjgl.order.bean;

/**
 * One entry of IlleglMessgeBean's listMessgeDetail, holding a single text value.
 */
public class ListMessgeDetailBean {
    private String Values;

    public String getValues() {
        return Values;
    }

    public void setValues(String values) {
        Values = values;
    }
}
