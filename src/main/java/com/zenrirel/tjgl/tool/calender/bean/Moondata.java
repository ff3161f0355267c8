/*
 * A section entry for CalendarAdapter whose item value is a Daydata.
 */
package com.zenrirel.tjgl.tool.calender.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class Moondata extends SectionEntity<Daydata>{
    public String hdate;
    public String guolubiaoshi;
    public List<Daydata> daydata;

    public String getGuolubiaoshi() {
        return guolubiaoshi;
    }

    public void setGuolubiaoshi(String guolubiaoshi) {
        this.guolubiaoshi = guolubiaoshi;
    }

    public String getHdate() {
        return hdate;
    }
    public void setHdate(String hdate) {
        this.hdate = hdate;
    }
    public List<Daydata> getDaydata() {
        return daydata;
    }

    public void setDaydata(List<Daydata> daydata) {
        this.daydata = daydata;
    }

    /**
     * The header string goes to the base class, but CalendarAdapter's convertHead displays hdate,
     * so hdate must be set for the header to show text.
     */
    public Moondata(boolean isHeader, String header) {
        super(isHeader, header);

    }

    /**
     * Stores daydata as the entry's item, which CalendarAdapter reads back through t.
     */
    public Moondata(Daydata daydata) {
        super(daydata);
    }
}
