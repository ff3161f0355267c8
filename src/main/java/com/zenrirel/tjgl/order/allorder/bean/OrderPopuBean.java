/*
 * Selectable filter option holding display text, a status code and a mutable selected flag.
 */
package com.zenrirel.tjgl.order.allorder.bean;

/**
 * 订单筛选弹窗的一项：name 显示文字，status 查询时传的值
 */
public class OrderPopuBean {
    private String name;
    private int status;
    private boolean check;//是否选中

    /**
     * check defaults to false, so this constructor always creates an unselected option.
     */
    public OrderPopuBean(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public OrderPopuBean(String name, int status, boolean check) {
        this.name = name;
        this.status = status;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * check is the only field that can change after construction; name and status stay fixed.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
