/*
 * Holds three strings, stored as Msg, Lat and ID, set once by the constructor.
 */
package com.zenrirel.tjgl.home.search;

public class HotelListEvent {
    private String Msg;
    private String Lat;
    private String ID;

    public HotelListEvent(String Msg, String Lat, String ID) {
        this.Msg = Msg;
        this.Lat = Lat;
        this.ID = ID;
    }
}
