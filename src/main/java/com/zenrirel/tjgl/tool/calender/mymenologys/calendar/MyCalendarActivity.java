/*
 * Shows a train ticket calendar and returns the tapped date to the caller both as a result intent
 * and as a CalendarEvent on the default EventBus. initView finds the grid and reads departDate
 * from the intent, then initData posts the user id and token to the train calendar service, and
 * the raw JSON reply is parsed with Gson. Each returned month becomes a title Moondata followed by
 * one Moondata per day. The adapter and seven-column layout are attached only once that list is
 * built, and the click listener reads moondatas by the same positions the adapter was created
 * with.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.adapter.CalendarAdapter;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.TrainCarandarBean;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.caendarevent.CalendarEvent;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Daydata;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Moondata;
import com.zenrirel.tjgl.tools.AppManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MyCalendarActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private CalendarAdapter calendarAdapter;
    /**
     * Rebuilt from scratch on each successful response, and indexed by adapter position in Click.
     */
    private List<Moondata> moondatas;
    private Intent intent;
    private String departDate;
    /**
     * daydata and moondata are reused as loop temporaries in onSuccess; after parsing, they point
     * at the last day and month built.
     */
    private Daydata daydata;
    private Moondata moondata;

    private void TrainCarandarPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", MyApplication.getMyApplication().getUserId_2(), new boolean[0]);
        params.put("Token", MyApplication.getMyApplication().getToken(), new boolean[0]);
        // Value is always sent as an empty string.
        params.put("Value", "", new boolean[0]);
        OkGo.<String>post("http://203.0.113.1:8090/api/Train/TrainCalendar")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Replaced before parsing, so a reply with a null or empty result leaves
                        // an empty list and no adapter, and the grid stays blank.
                        moondatas = new ArrayList<Moondata>();
                        TrainCarandarBean carandarBean = new Gson().fromJson(s, TrainCarandarBean.class);
                        if (carandarBean != null && carandarBean.getResult() != null && carandarBean.getResult().size() > 0) {
                            List<TrainCarandarBean.ResultBean> resultBeens = carandarBean.getResult();
                            for (TrainCarandarBean.ResultBean bean : resultBeens) {
                                // A cell built with true and null, holding the month's HDate,
                                // starts each month's block.
                                moondata = new Moondata(true, null);
                                moondata.setHdate(bean.getHDate());
                                moondatas.add(moondata);
                                for (TrainCarandarBean.ResultBean.DaydataBean ban : bean.getDaydata()) {
                                    daydata = new Daydata();
                                    // Every day starts with state true; a tap flips it.
                                    daydata.setState(true);
                                    daydata.setDay(ban.getDay());
                                    daydata.setGuoqi(ban.getOverdueDate());
                                    daydata.setHuoqibiaoshiriqi(ban.getIsOverdue());
                                    daydata.setNianyuerizhou(ban.getDate());
                                    daydata.setSellMoney(ban.getPrice());
                                    // A null minimum price becomes an empty string; any other
                                    // value is cast to String.
                                    daydata.setMinPrice(ban.getMinPrice() == null ? "" : (String) ban.getMinPrice());
                                    moondatas.add(new Moondata(daydata));
                                }
                            }
                            calendarAdapter = new CalendarAdapter(R.layout.item_calendar_item, R.layout.item_calendar_title, moondatas);
                            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(manager);
                            calendarAdapter.setDepartDate(departDate);
                            recyclerView.setAdapter(calendarAdapter);
                        }
                    }
                });

    }


    //add Click事件
    private void Click() {
        // Registered on the RecyclerView before any adapter exists. Only clicks on child views
        // with id day_item are handled.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.day_item:
                        //过期的和为空串的日期不能点击
                        if (!moondatas.get(i).t.getGuoqi().equals("1") && !TextUtils.isEmpty(moondatas.get(i).t.getDay())) {
                            // Flips the day's state and redraws the whole grid before the activity
                            // finishes.
                            boolean state = moondatas.get(i).t.isState();
                            if (state) {
                                moondatas.get(i).t.setState(false);
                                calendarAdapter.notifyDataSetChanged();
                            } else {
                                moondatas.get(i).t.setState(true);
                                calendarAdapter.notifyDataSetChanged();
                            }
                            // The date is delivered twice: posted as a CalendarEvent and put in
                            // the result intent under "date".
                            EventBus.getDefault().post(new CalendarEvent(moondatas.get(i).t.getNianyuerizhou()));
                            Intent intent = new Intent();
                            intent.putExtra("date", moondatas.get(i).t.getNianyuerizhou());
                            LogUtils.e("date" + moondatas.get(i).t.getNianyuerizhou());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_calendar;
    }

    @Override
    public void beforeInitView() {
        // Registers with AppManager in beforeInitView, while the other calendar activities do it
        // in onCreate.
        AppManager.getAppManager().addActivity(this);


    }

    @Override
    public void initView() {
        getToolbarTitle().setText("日历");
        isShowBacking();
        recyclerView = (RecyclerView) findViewById(R.id.calen_recycler);
        intent = getIntent();
        departDate = intent.getStringExtra("departDate");
        Click();

    }


    @Override
    public void initData() {
        TrainCarandarPost();
    }

    @Override
    public void onClick(View view) {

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


    /**
     * Returns data2 minus data1 in milliseconds, with both parsed as yyyy-MM-dd at midnight. For
     * example, data2 one day after data1 gives 86400000 outside daylight-saving changes. Any parse
     * failure is swallowed and yields -1.
     */
    public long compareDate(String data1, String data2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        long l = -1;
        try {
            Date d2 = df.parse(data1);
            Date d1 = df.parse(data2);
            l = d1.getTime() - d2.getTime();
        } catch (Exception e) {
        }
        return l;
    }


}
