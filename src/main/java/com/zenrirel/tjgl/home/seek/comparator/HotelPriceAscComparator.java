/*
 * Sorts hotel list entries by getMinPrice from cheapest to dearest; ties return 0, so a stable
 * sort such as Collections.sort keeps tied hotels in their incoming order.
 */
package com.zenrirel.tjgl.home.seek.comparator;

import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelBean;

import java.util.Comparator;

public class HotelPriceAscComparator implements Comparator<AllHotelBean.HotelListBean> {
    @Override
    public int compare(AllHotelBean.HotelListBean o1, AllHotelBean.HotelListBean o2) {
        if (o1.getMinPrice()>o2.getMinPrice()){
            return 1;
        }else if (o1.getMinPrice()<o2.getMinPrice()){
            return -1;
        }else{
            return 0;
        }
    }

}
