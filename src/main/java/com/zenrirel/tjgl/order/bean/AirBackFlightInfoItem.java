/*
 * Pairs a bean of any type with an int type, where TYPE_GO is 0 and TYPE_BACK is 1. The setters
 * allow both to change after construction, and nothing checks that type is one of the two
 * constants.
 */
package com.zenrirel.tjgl.order.bean;

/**
 * 航线信息 去返Item
 */
public class AirBackFlightInfoItem<Bean> {
    /** 去程 */
    public static final int TYPE_GO = 0;
    /** 返程 */
    public static final int TYPE_BACK = 1;
    /** 去程或返程Javabean */
    private Bean bean;
    /** Item类型 */
    private int type;

    public AirBackFlightInfoItem(Bean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public void setBean(Bean bean) {
        this.bean = bean;
    }

    public Bean getBean() {
        return bean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
