/*
 * Four private String fields with no constructor arguments or accessors.
 */
package com.zenrirel.tjgl.order.bean;

public class PublicFlightInfoRequestModel {
    private String ArriveCityCode;
    private String DepartCityCode;
    private String DepartDate;
    private String FlightProductId;
}
