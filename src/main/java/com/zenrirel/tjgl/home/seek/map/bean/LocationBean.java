/*
 * Declares an empty class with no fields or methods.
 */
package com.zenrirel.tjgl.home.seek.map.bean;

public class LocationBean {
}
