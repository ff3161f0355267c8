/*
 * Serializable holder for the per-day price list passed as the AirTicketCal extra.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar;

import java.io.Serializable;
import java.util.List;

public class RiLiData2 implements Serializable {
    public List<DayBean> AirTicketCal;
}
