/*
 * Loads the city list from the bundled city.json and fills the application's shared lists, so
 * getCityData must run before any picker reads them. readCities parses the file with Gson;
 * getCityData splits the result into airport cities and all cities, then builds a pinyin-sorted
 * copy of each.
 */
package com.zenrirel.tjgl.tool.city;

import android.content.Context;
import android.text.TextUtils;

import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.tool.city.bean.City;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市数据：assets/city.json，按省份排列
 */
public class DataFromAssets {

    public static List<City> readCities(Context context) {
        try {
            // Decoded as UTF-8 explicitly, so Chinese names read the same whatever the platform
            // default charset is.
            InputStreamReader reader = new InputStreamReader(context.getAssets().open("city.json"), "UTF-8");
            try {
                return new Gson().fromJson(reader, new TypeToken<List<City>>() {
                }.getType());
            } finally {
                // Closing in finally releases the asset stream even when Gson throws.
                reader.close();
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers need no
            // try/catch.
            throw new IllegalStateException("city.json", e);
        }
    }

    /**
     * 机票城市（有机场的）放进 AirList，酒店城市（全部）放进 hotelList，
     * sortAirArray、sortHotelArray 是按拼音排序的同样两组，供城市选择页使用
     */
    public static void getCityData(Context context) {
        MyApplication app = MyApplication.getMyApplication();
        // Clearing first makes a repeated call rebuild the lists instead of appending to them.
        app.AirList.clear();
        app.hotelList.clear();
        for (City city : readCities(context)) {
            // A city counts as an airport city only when szm is non-empty; every city, with or
            // without a code, also goes into hotelList.
            if (!TextUtils.isEmpty(city.getSzm())) {
                app.AirList.add(city);
            }
            app.hotelList.add(city);
        }
        sort(app.sortAirArray, app.AirList);
        sort(app.sortHotelArray, app.hotelList);
    }

    /**
     * Fills sorted with a copy of cities and sorts that copy by pinyin, leaving the source order
     * untouched; Collections.sort is stable, so cities with equal pinyin keep their file order.
     */
    private static void sort(ArrayList<City> sorted, List<City> cities) {
        sorted.clear();
        sorted.addAll(cities);
        Collections.sort(sorted, new Comparator<City>() {
            @Override
            public int compare(City c1, City c2) {
                return c1.getPinyin().compareTo(c2.getPinyin());
            }
        });
    }
}
