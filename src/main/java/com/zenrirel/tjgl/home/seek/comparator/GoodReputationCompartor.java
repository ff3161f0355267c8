package com.zenrirel.tjgl.home.seek.comparator;

import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelBean;

import java.util.Comparator;

/**
 * Orders hotels by getCtripCommRate, lowest first.
 */
public class GoodReputationCompartor implements Comparator<AllHotelBean.HotelListBean> {
    @Override
    public int compare(AllHotelBean.HotelListBean o1, AllHotelBean.HotelListBean o2) {
        // The int cast drops fractions, so 4.2 and 4.8 both become 4 and tie.
        int good1 = (int)o1.getCtripCommRate();
        int good2 = (int)o2.getCtripCommRate();
        if (good1>good2){
            return 1;
        }else if(good1<good2){
            return -1;
        }else {
            return 0;
        }
    }
}
