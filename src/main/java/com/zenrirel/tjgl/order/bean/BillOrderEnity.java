/*
 * Pairs a BillInfoId with a DeliveryAddressId. The empty constructor leaves both null, and the
 * class has no accessors.
 */
package com.zenrirel.tjgl.order.bean;

//保存发票信息Id和配送地址Id

public class BillOrderEnity {
   private String  BillInfoId;
   private String  DeliveryAddressId;

    public BillOrderEnity(String billInfoId, String deliveryAddressId) {
        BillInfoId = billInfoId;
        DeliveryAddressId = deliveryAddressId;
    }

    public BillOrderEnity() {
    }
}
