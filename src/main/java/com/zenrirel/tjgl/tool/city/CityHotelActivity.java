/*
 * Reuses the air city picker unchanged except for the source, which is the full pinyin-sorted
 * hotel list instead of the airport-only one.
 */
package com.zenrirel.tjgl.tool.city;

import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.tool.city.bean.City;

import java.util.List;

/**
 * 选择酒店城市（全部城市），选中的城市名以 "picked_city" 返回
 */
public class CityHotelActivity extends CityAirActivity {

    @Override
    protected List<City> getCities() {
        return MyApplication.getMyApplication().sortHotelArray;
    }
}
