/*
 * Carries a single message string, given at construction and replaceable through setMsg.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.caendarevent;

public class CaendarEvent12 {

    private String Msg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public CaendarEvent12(String msg) {
        Msg = msg;
    }
}
