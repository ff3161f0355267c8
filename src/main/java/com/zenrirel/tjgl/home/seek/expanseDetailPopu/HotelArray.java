/*
 * Holds one hotel cost block: the total and secbiati as display strings and the list of
 * Hotelmingxiziarray line entries, in the same shape as the flight block, so Feiyongmingxiarray
 * can hold both.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

import java.util.List;

public class HotelArray extends ReservationsBean{
    private String zj;//总价
    private String secbiati;
    private List<Hotelmingxiziarray> hotelmingxiziarray;//明细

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

    public void setHotelmingxiziarray(List<Hotelmingxiziarray> hotelmingxiziarray) {
        this.hotelmingxiziarray = hotelmingxiziarray;
    }

    public List<Hotelmingxiziarray> getHotelmingxiziarray() {
        return hotelmingxiziarray;
    }
}
