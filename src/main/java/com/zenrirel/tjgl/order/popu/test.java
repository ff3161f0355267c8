/*
 * Declares an empty public class test with no fields or methods.
 */
package com.zenrirel.tjgl.order.popu;

public class test {
}
