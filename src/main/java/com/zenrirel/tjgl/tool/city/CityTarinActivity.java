package com.zenrirel.tjgl.tool.city;

/**
 * 选择火车票的出发或到达城市（全部城市），选中的城市名以 "picked_city" 返回
 */
public class CityTarinActivity extends CityHotelActivity {
}
