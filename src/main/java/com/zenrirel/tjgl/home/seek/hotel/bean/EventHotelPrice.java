/*
 * Declares an empty type with no fields or methods, so an instance carries no data.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

public class EventHotelPrice {
}
