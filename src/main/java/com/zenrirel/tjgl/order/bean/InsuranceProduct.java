/*
 * Holds one product code, set only through the constructor, with no getter.
 */
package com.zenrirel.tjgl.order.bean;

public class InsuranceProduct {
    private String ProductCode;

    public InsuranceProduct(String productCode) {
        ProductCode = productCode;
    }
}
