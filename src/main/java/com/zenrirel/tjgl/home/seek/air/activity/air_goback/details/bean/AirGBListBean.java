/*
 * Groups one round-trip result: two leg detail objects, its SegmentList fares and three text
 * values.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean;

import java.util.List;

public class AirGBListBean {

    public TravelFlight TravelFlight;
    public VoyageFlight VoyageFlight;
    public List<SegmentList> SegmentList;
    public String VoyagePrice;
    public String TagChangeBack;
    public String TagOfficial;
}
