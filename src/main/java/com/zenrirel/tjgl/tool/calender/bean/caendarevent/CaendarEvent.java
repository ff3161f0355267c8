/*
 * Holds one calendar event's values as public fields: one or two time strings and a type, set
 * directly or through the two- and three-argument constructors.
 */
package com.zenrirel.tjgl.tool.calender.bean.caendarevent;

public class CaendarEvent {

	public String timeOne;
	public String timeTwo;
	public String type;

	public CaendarEvent(String timeOne, String timeTwo, String type) {
		this.timeOne = timeOne;
		this.timeTwo = timeTwo;
		this.type = type;
	}

	public CaendarEvent() {}

	public CaendarEvent(String timeOne, String type) {
		this.timeOne = timeOne;
		this.type = type;
	}

}
