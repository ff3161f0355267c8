/*
 * Shows a month-by-month date grid fetched from the server and lets the user pick a start and end
 * date in two taps. onCreate reads the isAir extra, then HotelCarandarPost posts user id and
 * token, parses the reply into TrainCarandarBean with Gson, flattens it into moondatas (a header
 * entry per month, then an entry per day) and binds it to a seven-span grid. The listener set in
 * Click uses chose, isOk and timeOne to hold the pending start; the second valid tap marks the
 * range, posts a CaendarEventS with both date strings on the default EventBus and finishes the
 * screen.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendars;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.TrainCarandarBean;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.adapter.CalendarSAdapter;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Daydata;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.FlightData;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Moondata;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.caendarevent.CaendarEventS;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MyCalendarActivityS extends BaseActivity {

    @Override
    public void onClick(View v) {

    }

    private RecyclerView recyclerView;
    private CalendarSAdapter calendarSAdapter;
    /**
     * Flat list backing the adapter: header entries carry no Daydata (t is null), day entries wrap
     * one; positions in the click handler index straight into it.
     */
    private List<Moondata> moondatas;
    /**
     * Scratch references reused while building moondatas in onSuccess.
     */
    private Moondata moondata;
    private Daydata daydata;

    private FlightData flightData;


    private Button calendar_btn;//确定按钮

    /**
     * Both hold a day's nianyuerizhou string; they are posted together once the range is complete.
     */
    private String timeOne;//第一次时间
    private String timeTwo;//第二次时间

    private Intent intent;
    private boolean isAir;//是否是机票
    /**
     * Index in moondatas of the current start day. It starts at 0, the first month header's
     * position, so no day matches it before the first pick.
     */
    private int chose;//选中位置的第一个

    private boolean isOk = true;//true：下一次点击为第一次选择

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("日期选择");
        isShowBacking();
        intent = getIntent();

        // isAir switches the second-tap rules: with it, the start day itself may also end the
        // range; without it, the end must be a later day.
        isAir = intent.getBooleanExtra("isAir", false);
        flightData = (FlightData) intent.getSerializableExtra("FlightData");

        recyclerView = (RecyclerView) findViewById(R.id.calen_recycler);


        // The grid is filled asynchronously; until the reply arrives there is no adapter, so no
        // item clicks can reach the listener.
        HotelCarandarPost();

        Click();
    }

    private void Click() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.day_item:
                        // Days whose guoqi is "1" or whose day text is empty (null counts, via
                        // TextUtils) are ignored and nothing changes.
                        if (moondatas.get(position).t.getGuoqi().equals("1") ||
                                TextUtils.isEmpty(moondatas.get(position).t.getDay())) {
                            break;
                        }
                        // Without isAir, tapping the pending start again does nothing; with isAir
                        // it falls through and ends the range on that same day.
                        if (chose == position && !isAir) {
                            break;
                        }
                        // A first pick resets any earlier marks so only this day is lit, then
                        // waits for a second tap; the toast text differs by isAir.
                        if (isOk) {
                            for (int i = 0; i < moondatas.size(); i++) {
                                // Header entries hold no Daydata, so they are skipped.
                                if (!moondatas.get(i).isHeader) {
                                    moondatas.get(i).t.setState(false);
                                }
                            }
                            moondatas.get(position).t.setState(true);
                            chose = position;
                            isOk = false;
                            timeOne = moondatas.get(position).t.getNianyuerizhou();
                            moondatas.get(position).t.setBiaoji("1");
                            if (isAir) {
                                ToastUtils.toasShort("请选择返程日期");
                            } else {
                                ToastUtils.toasShort("请选择离店日期");
                            }
                        } else {
                            if (isAir) {
                                // A tap before the start moves the start there instead of ending
                                // the range. Example: start at 8, tap at 4, so 4 becomes chose and
                                // timeOne, and the next tap is still a second pick.
                                if (position < chose) {
                                    moondatas.get(position).t.setState(true);
                                    moondatas.get(chose).t.setState(false);
                                    chose = position;
                                    calendarSAdapter.notifyDataSetChanged();
                                    timeOne = moondatas.get(position).t.getNianyuerizhou();
                                    moondatas.get(position).t.setBiaoji("1");
                                    // Leaves the switch here, so the shared notifyDataSetChanged
                                    // below is skipped; it was already called above.
                                    break;
                                }
                                // Marks every day from chose to position inclusive, across month
                                // headers, and clears the rest. Example: chose 8, tap 20, so the
                                // days at 8..20 are lit; tapping 8 itself gives a one-day range.
                                for (int i = 0; i < moondatas.size(); i++) {
                                    if (!moondatas.get(i).isHeader) {
                                        if (chose <= i && i <= position) {
                                            moondatas.get(i).t.setState(true);
                                        } else {
                                            moondatas.get(i).t.setState(false);
                                        }
                                    }
                                }
                                moondatas.get(position).t.setBiaoji("2");
                                LogUtils.e("aaaaaaaaaaa" + moondatas.get(position).t.getNianyuerizhou());
                                timeTwo = moondatas.get(position).t.getNianyuerizhou();
                                // Subscribers receive start and end as the two nianyuerizhou
                                // strings, start first.
                                EventBus.getDefault().post(new CaendarEventS(timeOne, timeTwo));
                                ToastUtils.cancelCurrentToast();
                                AppManager.getAppManager().finishActivity();
                                isOk = true;
                            } else {
                                // Uses <=, but equality never arrives here because the earlier
                                // guard already swallowed a repeat tap on the start without isAir,
                                // so any tap before the start just moves it.
                                if (position <= chose) {
                                    moondatas.get(position).t.setState(true);
                                    moondatas.get(chose).t.setState(false);
                                    chose = position;
                                    calendarSAdapter.notifyDataSetChanged();
                                    timeOne = moondatas.get(position).t.getNianyuerizhou();
                                    moondatas.get(position).t.setBiaoji("1");
                                    break;
                                }
                                // Same range marking as the isAir branch, except the end is always
                                // after the start, so the range here covers at least two day
                                // entries.
                                for (int i = 0; i < moondatas.size(); i++) {
                                    if (!moondatas.get(i).isHeader) {
                                        if (chose <= i && i <= position) {
                                            moondatas.get(i).t.setState(true);
                                        } else {
                                            moondatas.get(i).t.setState(false);
                                        }
                                    }
                                }
                                moondatas.get(position).t.setBiaoji("2");
                                LogUtils.e("aaaaaaaaaaa" + moondatas.get(position).t.getNianyuerizhou());
                                timeTwo = moondatas.get(position).t.getNianyuerizhou();
                                EventBus.getDefault().post(new CaendarEventS(timeOne, timeTwo));
                                ToastUtils.cancelCurrentToast();
                                AppManager.getAppManager().finishActivity();
                                isOk = true;
                            }
                        }
                        // Redraws after a first pick or a completed range; the start-moving
                        // branches break out before reaching it.
                        calendarSAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {

    }


    /**
     * Posts UserId, Token and an empty Value; on a non-empty result it rebuilds moondatas from
     * scratch and creates a new adapter, so a repeat call replaces the grid rather than adding to
     * it.
     */
    private void HotelCarandarPost() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("UserId", MyApplication.getMyApplication().
                getUserId_2(), new boolean[0]);
        httpParams.put("Token", MyApplication.getMyApplication().getToken(), new boolean[0]);
        httpParams.put("Value", "", new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/Train/TrainCalendar")
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        moondatas = new ArrayList<>();
                        // fromJson returns null for an empty body, hence the null check before
                        // reading Result.
                        TrainCarandarBean calendarBean = new Gson().
                                fromJson(s, TrainCarandarBean.class);

                        if (calendarBean != null && calendarBean.getResult() != null) {
                            if (calendarBean.getResult().size()>0) {
                                List<TrainCarandarBean.ResultBean> allcalist = calendarBean.getResult();
                                for (TrainCarandarBean.ResultBean bean : allcalist) {
                                    // Each month contributes one header entry, then one entry per
                                    // day. Example: months of 30 and 31 days give 63 entries, with
                                    // headers at positions 0 and 31.
                                    moondata = new Moondata(true, null);
                                    moondata.setHdate(bean.getHDate());
                                    moondatas.add(moondata);
                                    for (TrainCarandarBean.ResultBean.DaydataBean ban : bean.getDaydata()) {
                                        daydata = new Daydata();
                                        daydata.setDay(ban.getDay());//1到30

                                        daydata.setGuoqi(ban.getOverdueDate());//1过期
                                        daydata.setHuoqibiaoshiriqi(ban.getIsOverdue());
                                        daydata.setNianyuerizhou(ban.getDate());
                                        daydata.setSellMoney(ban.getPrice());
                                        daydata.setMinPrice(ban.getMinPrice()==null?"":(String) ban.getMinPrice());
                                        moondatas.add(new Moondata(daydata));
                                    }
                                }

                                calendarSAdapter = new CalendarSAdapter(R.layout.item_calendar_item, R.layout.item_calendar_title, moondatas);
                                calendarSAdapter.setAir(isAir);
                                // Seven spans per row, and each day entry takes one span.
                                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
                                recyclerView.setLayoutManager(staggeredGridLayoutManager);
                                recyclerView.setAdapter(calendarSAdapter);
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

}
