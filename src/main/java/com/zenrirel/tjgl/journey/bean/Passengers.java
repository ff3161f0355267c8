/*
 * Empty JourneyBean subclass that declares no fields, methods or constructors.
 */
package com.zenrirel.tjgl.journey.bean;

public class Passengers extends JourneyBean {


}
