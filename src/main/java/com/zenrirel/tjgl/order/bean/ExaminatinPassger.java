/*
 * Empty public class with no fields or methods, usable only as a type.
 */
package com.zenrirel.tjgl.order.bean;

public class ExaminatinPassger {
}
