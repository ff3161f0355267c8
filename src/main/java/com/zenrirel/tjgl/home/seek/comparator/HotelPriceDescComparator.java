/*
 * Mirror of the ascending hotel price order: the higher getMinPrice comes first, so prices 300 and
 * 500 sort as 500, 300, and ties return 0.
 */
package com.zenrirel.tjgl.home.seek.comparator;

import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelBean;

import java.util.Comparator;

public class HotelPriceDescComparator implements Comparator<AllHotelBean.HotelListBean> {
    @Override
    public int compare(AllHotelBean.HotelListBean o1, AllHotelBean.HotelListBean o2) {
        if (o1.getMinPrice()>o2.getMinPrice()){
            return -1;
        }else if (o1.getMinPrice()<o2.getMinPrice()){
            return 1;
        }else{
            return 0;
        }
    }

}
