/*
 * Shows a flight price calendar in a seven-column grid and returns the day the user taps to the
 * calling activity. initView reads the city codes, departure date and return flag from the intent
 * and wires up the adapter, then initData posts the city codes to the price calendar service. On
 * success, the returned months are flattened into one list of MonthBean cells. Each month gets a
 * title cell, blank cells that align its first day under the right weekday, generated filler days
 * for the first and last months, then the days the server sent. The tapped cell's departDate is
 * sent back as the "date" extra with RESULT_OK.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.calender.bean.DayBean;
import com.zenrirel.tjgl.tool.calender.bean.MonthBean;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.adapter.ArirCalendarAdapter;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.tools.Site;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ArirCalendarActivity extends BaseActivity {

    /**
     * Read from the intent in initView, but only handed to the adapter in onSuccess, just before
     * the cell list is set.
     */
    private String departDate;
    private RecyclerView recyclerView;
    private ArirCalendarAdapter mAdapter;
    /**
     * Defaults to false when the caller passes no "isReturn" extra.
     */
    private boolean isReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_calendar;
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public void initView() {
        getToolbarTitle().setText("日历");
        departCityCode = getIntent().getStringExtra("departCityCode");
        arriveCityCode = getIntent().getStringExtra("arriveCityCode");
        departDate = getIntent().getStringExtra("departDate");
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        recyclerView = (RecyclerView) findViewById(R.id.calen_recycler);
        // The first layout is used for day cells and the second for month title cells.
        mAdapter = new ArirCalendarAdapter(R.layout.item_calendar_item, R.layout.item_calendar_title);
        mAdapter.setReturn(isReturn);
        // Seven spans give one column per weekday; the blank cells counted by getDateEmp depend on
        // this count.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        initClick();
    }

    @Override
    public void initData() {
        AirCarandarPost();
    }

    private void initClick() {
        mAdapter.setOnCallBackListener(new ArirCalendarAdapter.OnCallBackListener() {
            @Override
            public void OnBack(MonthBean item) {
                Intent intent = new Intent();
                // Sends back the tapped cell's departDate string, the same field that getDate
                // fills for generated days.
                intent.putExtra("date", item.getDayBean().getDepartDate());
                LogUtils.e("date" + item.getDayBean().getDepartDate());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 显示日历获取机票的数据
     */
    private String departCityCode;
    private String arriveCityCode;

    private void AirCarandarPost() {
        HttpParams params = new HttpParams();
        params.put("DepartCityCode", departCityCode, new boolean[0]);
        params.put("ArriveCityCode", arriveCityCode, new boolean[0]);
        // The response is typed as an AppResults wrapping a list of MonthBean, one entry per
        // served month.
        OkGo.<AppResults<List<MonthBean>>>post("http://203.0.113.1:8090/api/PriceCalendarInfoRequest/GetPriceCalendarInfoForAndroid")
                .params(params)
                .execute(new DialogCallback<AppResults<List<MonthBean>>>(this) {
                    @Override
                    public void onSuccess(AppResults<List<MonthBean>> listAppResults, Call call, Response response) {

                        List<MonthBean> datas = listAppResults.getResult();
                        // A null or empty result leaves both the adapter's data and its departDate
                        // untouched.
                        if (datas != null && datas.size() > 0) {
                            List<MonthBean> newDatas = newDatas(datas);
                            mAdapter.setDepartDate(departDate);
                            mAdapter.setNewData(newDatas);
                        }
                    }

                    // Flattens the server months into grid cells in order. A month whose day list
                    // is null or empty is skipped entirely, including its title cell and padding.
                    private List<MonthBean> newDatas(List<MonthBean> datas) {
                        MonthBean monthBean;
                        List<MonthBean> newDatas = new ArrayList<>();
                        for (int j = 0; j < datas.size(); j++) {
                            MonthBean bean = datas.get(j);
                            List<DayBean> days = bean.getListResponsePriceCalendarEntity();
                            if (days == null || days.size() == 0) {
                                continue;
                            }
                            // A cell built with true and null carries the month's date and opens
                            // each month's block of cells.
                            monthBean = new MonthBean(true, null);
                            monthBean.setDate(bean.getDate());
                            newDatas.add(monthBean);
                            // The blank count comes from the month of the first served day, not
                            // from that day itself, so the grid's day 1 lands in its weekday
                            // column.
                            int emp = getDateEmp(days.get(0).getDepartDate());
                            for (int i = 0; i < emp; i++) {
                                MonthBean mb = new MonthBean();
                                newDatas.add(mb);
                            }
                            // For the first month only, adds maxDay - days.size() generated days
                            // dated 1, 2, ... ahead of the served ones, which assumes the served
                            // days run to month end. For example, maxDay 31 with 12 served days
                            // gives generated days 1 to 19.
                            if (j == 0) {
                                int maxDay = Site.getMaxDay(days.get(0).getDepartDate());
                                for (int i = 0; i < maxDay - days.size(); i++) {
                                    MonthBean mb = new MonthBean();
                                    DayBean bean1 = new DayBean();
                                    // Adds i + 1 because i starts at 0 and days of the month start
                                    // at 1.
                                    bean1.setDepartDate(getDate(days.get(0).getDepartDate(), i + 1));
                                    bean1.setShow(true);
                                    mb.setDayBean(bean1);
                                    newDatas.add(mb);
                                }
                            }
                            // Served days go in unchanged, after any filler days.
                            for (DayBean day : days) {
                                MonthBean mb = new MonthBean();
                                mb.setDayBean(day);
                                newDatas.add(mb);
                            }

                            // For the last month of a multi-month result, appends generated days
                            // after the served ones. The j > 0 check stops a single-month result
                            // from being padded both before and after.
                            if (j == datas.size() - 1 && j > 0) {
                                int maxDay = Site.getMaxDay(days.get(0).getDepartDate());
                                int startDay = days.size();
                                for (int i = 0; i < maxDay - days.size(); i++) {
                                    MonthBean mb = new MonthBean();
                                    DayBean bean2 = new DayBean();
                                    // The pre-increment makes the first generated day days.size()
                                    // + 1. For example, 10 served days with maxDay 30 yields days
                                    // 11 to 30.
                                    startDay++;
                                    bean2.setDepartDate(getDate(days.get(0).getDepartDate(), startDay));
                                    bean2.setShow(true);
                                    mb.setDayBean(bean2);
                                    newDatas.add(mb);
                                }

                            }
                        }
                        return newDatas;
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds a yyyy-MM-dd string for the given day, using the year and month read from positions
     * 0-4 and 5-7 of strDate, so strDate must follow that layout. A day past the month's end rolls
     * into the next month, because Calendar is lenient by default.
     */
    private String getDate(String strDate, int day) {
        int year = Integer.parseInt(strDate.substring(0, 4));
        int month = Integer.parseInt(strDate.substring(5, 7));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.YEAR, year);
        c.set(java.util.Calendar.MONTH, month - 1);
        c.set(java.util.Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(c.getTime());
    }

    /**
     * 这一天是这个月的第一天，它的前面应该有几个空的格子
     */
    private int getDateEmp(String strDate) {
        // Only the year and month are read from strDate; its day part is ignored and day 1 is used
        // instead.
        int year = Integer.parseInt(strDate.substring(0, 4));
        int month = Integer.parseInt(strDate.substring(5, 7));
        int day = 1;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.YEAR, year);
        c.set(java.util.Calendar.MONTH, month - 1);
        c.set(java.util.Calendar.DAY_OF_MONTH, day);
        int week = c.get(java.util.Calendar.DAY_OF_WEEK);
        int emp = 0;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the switch yields week - 1
        // blanks for a Sunday-first grid. A month starting on a Wednesday (4) gets 3.
        switch (week) {
            case 1:
                emp = 0;
                break;
            case 2:
                emp = 1;
                break;
            case 3:
                emp = 2;
                break;
            case 4:
                emp = 3;
                break;
            case 5:
                emp = 4;
                break;
            case 6:
                emp = 5;
                break;
            case 7:
                emp = 6;
                break;
        }
        return emp;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

}
