/*
 * Serializable holder for one string, used as an element of IlleglMessgeBean's detail list.
 */
package com.zenrirel.tjgl.order.bean;

import java.io.Serializable;

public class ListMessgeDetailBean implements Serializable {
    private String Values;

    public String getValues() {
        return Values;
    }

    public void setValues(String values) {
        Values = values;
    }
}
