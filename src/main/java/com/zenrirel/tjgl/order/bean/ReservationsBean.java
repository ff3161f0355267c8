/*
 * Declares an empty type that ReservationsItems holds as its Bean reference.
 */
package com.zenrirel.tjgl.order.bean;

public class ReservationsBean {
}
