/*
 * Holds only a public isClick flag for one ticket row, read and set through the matching getter
 * and setter.
 */
package com.zenrirel.tjgl.order.train_order.bean;

public class TrainTicketItem  {

    public boolean isClick;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
