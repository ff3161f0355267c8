/*
 * Groups a booking's cost detail into one hotel block, one flight block and one discount block.
 * Each is a single object rather than a list, and any block left unset stays null.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

public class Feiyongmingxiarray extends ReservationsBean{
    private HotelArray hotelArray;//酒店数组
    private AirArray airArray;//机票数组
    private PreferentialArray preferentialArray;//优惠数组

    public void setAirArray(AirArray airArray) {
        this.airArray = airArray;
    }

    public AirArray getAirArray() {
        return airArray;
    }

    public void setHotelArray(HotelArray hotelArray) {
        this.hotelArray = hotelArray;
    }

    public HotelArray getHotelArray() {
        return hotelArray;
    }

    public void setPreferentialArray(PreferentialArray preferentialArray) {
        this.preferentialArray = preferentialArray;
    }

    public PreferentialArray getPreferentialArray() {
        return preferentialArray;
    }
}
