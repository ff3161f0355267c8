/*
 * Pairs two int values, a voyage number and a cabin number, with getters, setters and a toString;
 * it implements Serializable so instances can go through Java object serialization.
 */
package com.zenrirel.tjgl.order.bean;

import java.io.Serializable;

public class FlightCabinBean implements Serializable {

    /**
     * SpecificVoyage : 1
     * CabinNumber : 2
     */

    private int SpecificVoyage;
    private int CabinNumber;

    public int getSpecificVoyage() {
        return SpecificVoyage;
    }

    public void setSpecificVoyage(int SpecificVoyage) {
        this.SpecificVoyage = SpecificVoyage;
    }

    public int getCabinNumber() {
        return CabinNumber;
    }

    public void setCabinNumber(int CabinNumber) {
        this.CabinNumber = CabinNumber;
    }

    @Override
    public String toString() {
        // Prints both ints bare, for example FlightCabinBean{SpecificVoyage=1, CabinNumber=2}.
        return "FlightCabinBean{" +
                "SpecificVoyage=" + SpecificVoyage +
                ", CabinNumber=" + CabinNumber +
                '}';
    }
}
