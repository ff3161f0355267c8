/*
 * Adds a name, a count and a price to TrainOrderBean, which declares no fields of its own.
 */
package com.zenrirel.tjgl.order.train_order.bean.popup;

public class PopupItem extends TrainOrderBean {
    public String Name;
    public int Number;
    public double Price;
}
