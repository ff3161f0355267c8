/*
 * Wraps either a month header or one Daydata as a SectionEntity, the form the grid adapter takes;
 * the activity sets hdate only on header entries.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class Moondata extends SectionEntity<Daydata>{//月集合

    private String guolubiaoshi;
    private String hdate;//年月
    /**
     * The activity leaves this list unset; days travel as separate entries instead.
     */
    private List<Daydata> daydata;//日集合

    /**
     * Header constructor: t stays null, so code must check isHeader before reading t.
     */
    public Moondata(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public Moondata(Daydata daydata) {
        super(daydata);
    }

    public void setGuolubiaoshi(String guolubiaoshi) {
        this.guolubiaoshi = guolubiaoshi;
    }

    public String getGuolubiaoshi() {
        return guolubiaoshi;
    }

    public void setHdate(String hdate) {
        this.hdate = hdate;
    }

    public String getHdate() {
        return hdate;
    }

    public void setDaydata(List<Daydata> daydata) {
        this.daydata = daydata;
    }

    public List<Daydata> getDaydata() {
        return daydata;
    }
}
