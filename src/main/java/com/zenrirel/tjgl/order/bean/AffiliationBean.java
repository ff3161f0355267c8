/*
 * Plain holder pairing an int with a String, both set by the constructor.
 */
package com.zenrirel.tjgl.order.bean;

public class AffiliationBean {
    public int i;
    public String item;

    public AffiliationBean( int i, String item) {
        this.i = i;
        this.item = item;
    }
}
