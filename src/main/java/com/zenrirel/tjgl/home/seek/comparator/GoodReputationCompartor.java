/*
 * Orders hotel list entries by getCtripCommRate, lowest first, so a sort puts the lowest-rated
 * hotel at the front; equal rates return 0.
 */
package com.zenrirel.tjgl.home.seek.comparator;

import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelBean;

import java.util.Comparator;

public class GoodReputationCompartor implements Comparator<AllHotelBean.HotelListBean> {
    @Override
    public int compare(AllHotelBean.HotelListBean o1, AllHotelBean.HotelListBean o2) {
        // Ratings are compared as doubles, so 4.2 and 4.8 stay distinct.
        double good1 = o1.getCtripCommRate();
        double good2 = o2.getCtripCommRate();
        // Example: rates 4.8 and 4.2 return 1, which places the 4.8 hotel after the 4.2 one.
        if (good1>good2){
            return 1;
        }else if(good1<good2){
            return -1;
        }else {
            return 0;
        }
    }
}
