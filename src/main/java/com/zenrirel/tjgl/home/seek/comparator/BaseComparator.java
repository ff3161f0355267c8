package com.zenrirel.tjgl.home.seek.comparator;

import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;

import java.util.Comparator;

/**
 * 航班列表排序的基类，子类按价格或时间比较
 */
public abstract class BaseComparator implements Comparator<AllAirBean.FlightResponseBean> {
}
