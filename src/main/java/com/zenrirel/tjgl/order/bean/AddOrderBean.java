/*
 * Typed reply for order creation: it binds AppResults' payload to ResultBean so that Gson fills
 * Result.OrderNumber.
 */
package com.zenrirel.tjgl.order.bean;

import com.zenrirel.tjgl.okgo.okbean.AppResults;

/**
 * 创建订单的应答：Result.OrderNumber 为订单号，"0" 表示未创建成功
 */
public class AddOrderBean extends AppResults<AddOrderBean.ResultBean> {

    /**
     * Static nested class, so Gson can build it without an enclosing AddOrderBean.
     */
    public static class ResultBean {
        private String OrderNumber;

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }
    }
}
