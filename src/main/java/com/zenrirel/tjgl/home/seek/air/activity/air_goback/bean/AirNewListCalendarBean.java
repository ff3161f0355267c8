/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean;

public class AirNewListCalendarBean {
}
