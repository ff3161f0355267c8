/*
 * Immutable event that carries the room-count popup's choice as both display text and a number.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

/**
 * 选房间数弹窗的结果：roomNumber 显示的文字，roomNum 间数（从 1 开始）
 */
public class PopuRoomEvent {
    private String roomNumber;
    /**
     * There are no setters, so both values stay as constructed.
     */
    private int roomNum;

    public PopuRoomEvent(String roomNumber, int roomNum) {
        this.roomNumber = roomNumber;
        this.roomNum = roomNum;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public int getRoomNum() {
        return roomNum;
    }
}
