/*
 * Static helpers around search state: they read the last flight and train queries from
 * preferences, do date arithmetic on yyyy-MM-dd strings through DateUtils2, keep the shared
 * selected-traveller list on MyApplication free of duplicate ids, and scroll a ScrollView to its
 * end after layout.
 */
package com.zenrirel.tjgl.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ScrollView;

import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.app.UserMsg;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.utils.DateUtils2;
import com.zenrirel.tjgl.utils.PreferenceTools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 查询条件的读取与常用的小工具
 */
public class Site {

    /**
     * 上次的机票查询（AirSeekActivity写入airMessage）
     */
    public static UserMsg getAirUser() {
        // Any key never written comes back null.
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("airMessage", Context.MODE_PRIVATE);
        UserMsg msg = new UserMsg();
        msg.CityStart = sp.getString("CityStart", null);
        msg.CityEnd = sp.getString("CityEnd", null);
        msg.CityStartID = sp.getString("CityStartID", null);
        msg.CityEndID = sp.getString("CityEndID", null);
        return msg;
    }

    /**
     * 上次的火车票查询（TrainSeekActivity通过PreferenceTools写入）
     */
    public static UserMsg getTrainMsg() {
        PreferenceTools tools = PreferenceTools.getInstance();
        UserMsg msg = new UserMsg();
        msg.StartCity = tools.readPreferences("StartCity", null);
        msg.EndCity = tools.readPreferences("EndCity", null);
        msg.Startime = tools.readPreferences("Startime", null);
        // isHigh defaults to false when it was never stored.
        msg.isHigh = tools.readPreferences("isHigh", false);
        return msg;
    }

    /**
     * 选中的车站名去掉末尾的“站”
     */
    public static String getTrainCity(String city) {
        // Removes only one trailing "站": "北京站" becomes "北京"; null is returned unchanged.
        if (city != null && city.endsWith("站")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    /**
     * yyyy-MM-dd 转毫秒
     */
    public static long dateTotime(String date) {
        return DateUtils2.getMillisecond(date);
    }

    /**
     * date之后第days天
     */
    public static String getDateStraAdd(String date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateUtils2.getMillisecond(date));
        // Calendar.add rolls over month and year, so adding days past the end of a month lands in
        // the next month, and negative days go backwards.
        c.add(Calendar.DAY_OF_MONTH, days);
        return DateUtils2.formatDate(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * date所在月的天数
     */
    public static Integer getMaxDay(String date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateUtils2.getMillisecond(date));
        // getActualMaximum takes month length and leap years into account, giving 28 to 31.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 已选乘客人数
     */
    public static String getTravellerNumber() {
        // Always a duplicate-free count, because setAppTraveller removes repeated ids on every
        // add.
        return String.valueOf(MyApplication.getMyApplication().travellerClick.size());
    }

    public static void setAppTraveller(EmployeesBean bean) {
        List<EmployeesBean> list = MyApplication.getMyApplication().travellerClick;
        // Appends, then removes duplicates; if the id is already present, the new bean is the one
        // dropped, because the earlier entry wins.
        list.add(bean);
        List<EmployeesBean> single = removeDuplicateWithOrder(list);
        // Rewrites the same list object in place, so every holder of travellerClick sees the
        // change.
        list.clear();
        list.addAll(single);
    }

    public static void setRemoveTraveller(EmployeesBean bean) {
        List<EmployeesBean> list = MyApplication.getMyApplication().travellerClick;
        // Walks backward so that removing index i does not shift indexes still to be checked;
        // every entry with a matching id is removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getPassgerUserId().equals(bean.getPassgerUserId())) {
                list.remove(i);
            }
        }
    }

    /**
     * 去掉重复的乘客（同一PassgerUserId只留第一个），顺序不变
     */
    public static List<EmployeesBean> removeDuplicateWithOrder(List<EmployeesBean> list) {
        Set<String> ids = new HashSet<>();
        List<EmployeesBean> result = new ArrayList<>();
        for (EmployeesBean bean : list) {
            // Set.add returns false for an id already seen, so later duplicates are skipped; a
            // null id counts as one id.
            if (ids.add(bean.getPassgerUserId())) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * ScrollView滚动到底部
     */
    public static void scrollToBottom(final ScrollView scrollView, final View inner) {
        // post runs the scroll after the pending layout pass, when measured heights are known.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // The target is the content height minus the viewport height, clamped at 0 when
                // the content is shorter; for example, inner 1500px in a 900px view scrolls to
                // 600.
                int offset = inner.getMeasuredHeight() - scrollView.getHeight();
                scrollView.smoothScrollTo(0, Math.max(offset, 0));
            }
        });
    }
}
