/*
 * Carries a message string and an int chose, both given at construction or set later.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.caendarevent;

public class CalendarEvent {
    private String Msg;
    private int chose;

    public int getChose() {
        return chose;
    }

    public void setChose(int chose) {
        this.chose = chose;
    }

    public CalendarEvent(String msg, int chose) {
        Msg = msg;
        this.chose = chose;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Leaves chose at the int default of 0.
     */
    public CalendarEvent(String msg) {
        Msg = msg;
    }
}
