package com.zenrirel.tjgl.order.train_order.bean.popup;

/**
 * Empty base type; any subclass fits the Beam field of TrainOrderPopiupItem.
 */
public class TrainOrderBean {
        /*
        *  来去
        *  成人车票
        *  儿童车票
        *  预定人保险
        *  乘客保险
        *  台刷服务费
        *  提交
        *  */

}
