/*
 * Orders flight results by getDepartTimeNumber with the largest value first, mirroring the
 * ascending time order; equal numbers return 0.
 */
package com.zenrirel.tjgl.home.seek.comparator;

import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;

public class TimeDescComparator extends BaseComparator {

    @Override
    public int compare(AllAirBean.FlightResponseBean o1, AllAirBean.FlightResponseBean o2) {
        int time1 = o1.getDepartTimeNumber();
        int time2 = o2.getDepartTimeNumber();
        if (time1>time2){
            return -1;
        }else if(time1<time2){
            return 1;
        }else{
            return 0;
        }
    }

}
