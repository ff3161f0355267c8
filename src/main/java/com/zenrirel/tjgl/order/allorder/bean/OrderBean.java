/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.zenrirel.tjgl.order.allorder.bean;

public class OrderBean {
}
