/*
 * Holds one flight cost block for the expense detail popup: the total and secbiati as display
 * strings, plus the list of Airmingxiziarray line entries. Extending ReservationsBean lets it sit
 * in Feiyongmingxiarray beside the hotel and discount blocks.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

import java.util.List;

public class AirArray extends ReservationsBean{
    private String zj;//总价
    private String secbiati;
    private List<Airmingxiziarray> airmingxiziarray;//明细

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getZj() {
        return zj;
    }

    public void setSecbiati(String secbiati) {
        this.secbiati = secbiati;
    }

    public String getSecbiati() {
        return secbiati;
    }

    public void setAirmingxiziarray(List<Airmingxiziarray> airmingxiziarray) {
        this.airmingxiziarray = airmingxiziarray;
    }

    public List<Airmingxiziarray> getAirmingxiziarray() {
        return airmingxiziarray;
    }
}
