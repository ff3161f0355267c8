/*
 * Carries one product code as a String, whereas TrainBaoxianItem holds ProductCode as an int.
 */
package com.zenrirel.tjgl.order.train_order.bean.post;

public class InsuranceProduct {

    public String ProductCode;
}
