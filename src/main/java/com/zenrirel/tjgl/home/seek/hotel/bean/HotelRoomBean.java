/*
 * Immutable holder for the display text of one room-count option, set once in the constructor.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

/**
 * 可订房间数的一项，如“2间”
 */
public class HotelRoomBean {
    private String roomNumber;

    public HotelRoomBean(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getRoomNumber() {
        return roomNumber;
    }
}
