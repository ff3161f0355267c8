/*
 * Empty shared supertype, letting one AllBean field hold any policy level.
 */
package com.zenrirel.tjgl.mine.travelpolicy.bean;

public class AllBean {
}
