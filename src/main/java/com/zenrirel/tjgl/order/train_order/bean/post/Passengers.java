/*
 * Plain public fields for one passenger's mobile, document type, name and number.
 */
package com.zenrirel.tjgl.order.train_order.bean.post;

public class Passengers {
    public String Mobile;
    public String DoumentType;
    public String Name;
    public  String Number;
}
