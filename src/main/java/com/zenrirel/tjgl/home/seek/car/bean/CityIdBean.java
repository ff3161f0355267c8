/*
 * Describes one city as seven string fields: its names, a three-letter-style code, two ids and an
 * airport name. Each field is stored and returned unchanged, and toString prints all seven in
 * single quotes for reading.
 */
package com.zenrirel.tjgl.home.seek.car.bean;

public class CityIdBean {

    private String CityName;
    private String SimpleName;
    private String SimpleShortName;
    private String ThreeCode;
    private String CityId;
    private String CtripAreaId;
    private String AirportName;

    public String getCityName() {
        return CityName;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the store
     * reach the field. Without it the line would assign the parameter to itself, and CityName
     * would stay null. The same holds for every setter in this class.
     */
    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getSimpleName() {
        return SimpleName;
    }

    public void setSimpleName(String SimpleName) {
        this.SimpleName = SimpleName;
    }

    public String getSimpleShortName() {
        return SimpleShortName;
    }

    public void setSimpleShortName(String SimpleShortName) {
        this.SimpleShortName = SimpleShortName;
    }

    public String getThreeCode() {
        return ThreeCode;
    }

    public void setThreeCode(String ThreeCode) {
        this.ThreeCode = ThreeCode;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCtripAreaId() {
        return CtripAreaId;
    }

    public void setCtripAreaId(String CtripAreaId) {
        this.CtripAreaId = CtripAreaId;
    }

    public String getAirportName() {
        return AirportName;
    }

    public void setAirportName(String AirportName) {
        this.AirportName = AirportName;
    }

    @Override
    public String toString() {
        return "CityIdBean{" +
                "CityName='" + CityName + '\'' +
                ", SimpleName='" + SimpleName + '\'' +
                ", SimpleShortName='" + SimpleShortName + '\'' +
                ", ThreeCode='" + ThreeCode + '\'' +
                ", CityId='" + CityId + '\'' +
                ", CtripAreaId='" + CtripAreaId + '\'' +
                ", AirportName='" + AirportName + '\'' +
                '}';
    }
}
