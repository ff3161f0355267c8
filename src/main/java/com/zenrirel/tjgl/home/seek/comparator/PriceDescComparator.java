/*
 * Orders flight results by getTicketPrice, dearest first, by swapping the signs of the ascending
 * version; equal prices return 0 and keep their relative order in a stable sort.
 */
package com.zenrirel.tjgl.home.seek.comparator;

import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;

public class PriceDescComparator extends BaseComparator {
    @Override
    public int compare(AllAirBean.FlightResponseBean o1, AllAirBean.FlightResponseBean o2) {
        if (o1.getTicketPrice()>o2.getTicketPrice()){
            return -1;
        }else if (o1.getTicketPrice()<o2.getTicketPrice()){
            return 1;
        }else{
            return 0;
        }
    }

}
