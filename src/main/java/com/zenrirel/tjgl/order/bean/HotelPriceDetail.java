/*
 * Holds hotel price details: hotel name, a double price, room and day counts, an int pNumber and a
 * room name, with a six-argument constructor plus a getter and setter for each field. No method
 * multiplies price by rooms or days; any total is computed by callers.
 */
package com.zenrirel.tjgl.order.bean;

public class HotelPriceDetail {
    private String HotelName;
    private double Price;
    private int RoomNumber;
    private int DayNumber;
    private int pNumber;
    private String hotelRoomName;

    /**
     * Positional arguments: name, price, room count, day count, pNumber, then room name last.
     */
    public HotelPriceDetail(String hotelName, double price, int roomNumber, int dayNumber, int pNumber, String hotelRoomName) {
        HotelName = hotelName;
        Price = price;
        RoomNumber = roomNumber;
        DayNumber = dayNumber;
        this.pNumber = pNumber;
        this.hotelRoomName = hotelRoomName;


    }

    public String getHotelRoomName() {
        return hotelRoomName;
    }

    public void setHotelRoomName(String hotelRoomName) {
        this.hotelRoomName = hotelRoomName;
    }

    public HotelPriceDetail() {
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getRoomNumber() {
        return RoomNumber;
    }

    public void setRoomNumber(int roomNumber) {
        RoomNumber = roomNumber;
    }

    public int getDayNumber() {
        return DayNumber;
    }

    public void setDayNumber(int dayNumber) {
        DayNumber = dayNumber;
    }

    /**
     * Named getpNumber with a lowercase p, matching the field pNumber.
     */
    public int getpNumber() {
        return pNumber;
    }

    public void setpNumber(int pNumber) {
        this.pNumber = pNumber;
    }
}
