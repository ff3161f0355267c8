/*
 * Shows the train list for one route and one departure day and lets the user change the day, sort
 * and filter it. Extras read in beforeInitView drive initView and initData, which fetch the list
 * from the public or private search endpoint chosen by type and hand the result to setData.
 * setData keeps the full result in trainInfoList, and Sort rebuilds the displayed list from it
 * each time the sort order, the filter or the data changes. The three date labels share the state
 * in dateOne, dateTwo, dateThree, Time, Time2 and Startime, and every day change refetches the
 * list.
 */
package com.zenrirel.tjgl.home.seek.train.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.ACache;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.train.adapter.TrainAdapter;
import com.zenrirel.tjgl.home.seek.train.bean.QueryCondition;
import com.zenrirel.tjgl.home.seek.train.bean.QueryTrainList;
import com.zenrirel.tjgl.home.seek.train.bean.TrainInfo;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.MyCalendarActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.caendarevent.CalendarEvent;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.DateUtils;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */

public class TrainListActivity extends BaseActivity {

    /**
     * Millisecond time of the day after the middle date; getTimeThree sets it and getTimeAdd and
     * getTimeReduce both shift it by one day.
     */
    private long Time;
    /**
     * Millisecond time of the day before the middle date; getTimeOne sets it and it moves in step
     * with Time.
     */
    private long Time2;
    /**
     * Labels in "yyyy年MM月dd日" form for the day before, the selected day and the day after; dateTwo
     * is the one that feeds Startime in setTime.
     */
    private String dateOne;
    private String dateTwo;
    private String dateThree;
    private TextView timeOneTv;
    private TextView timeTwoTv;
    private TextView timeThreeTv;
    private RecyclerView train_RecyclerView;
    private SwipeRefreshLayout train_SwipeRefreshLayout;

    private TrainAdapter adapter;
    /**
     * Filtered and sorted rows the adapter shows; the adapter holds this same list, so it is
     * changed in place and never reassigned.
     */
    private List<TrainInfo> list = new ArrayList<>();
    /**
     * Full, unfiltered result of the last search; Sort always rebuilds list from it, so filters
     * can be loosened again without a new request.
     */
    private List<TrainInfo> trainInfoList = new ArrayList<>();
    private LinearLayout train_list_filterLayout, train_list_timeLayout, train_list_consumeLayout, train_list_priceLayout;
    private ImageView train_list_filterIV, train_list_timeIV, train_list_consumeIV, train_list_priceIV;
    private TextView train_list_filterTV, train_list_timeTV, train_list_consumeTV, train_list_priceTV;
    private RelativeLayout train_back;
    private TextView train_title;
    private Intent intent;
    private String Startime;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

    private String cityGo = "成都";
    private String cityTo = "北京";
    DialogUtils dialogUtils = new DialogUtils();
    private QueryCondition queryCondition;
    boolean isHigh;
    private String carTypey;
    private String startCity;
    private String endCity;
    private String time;
    private String listTime;
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    /**
     * False while the selected day equals the day DateUtils.getTime2() gives, which blocks the
     * previous-day label; the next-day label has no such check.
     */
    private boolean isCheckEnble = true;
    /**
     * For price and consume, 0 means never clicked. After a click, 2 means Sort applies ascending
     * order and 1 means descending. timeSort starts at 2, so the first load is sorted early to
     * late.
     */
    private int priceSort = 0, timeSort = 2, consumeSort = 0;
    /**
     * Which single sort Sort applies; each sort click sets its own flag and clears the other two,
     * and the time sort is active before any click.
     */
    private boolean isPrice, isTime = true, isConsume;
    /**
     * 0 selects the public search (publicDataList) and any other value the private search, for
     * loading, refresh and day changes alike.
     */
    private int type;
    /**
     * Empty and fail views are kept so the retry button and the next public request can hide them
     * again.
     */
    View emptyView;
    View failView;

    /**
     * Cache for this screen; it is cleared on every day change and on destroy.
     */
    private ACache aCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train;
    }

    @Override
    public void beforeInitView() {
        // Registering with EventBus here is matched by the unregister in onDestroy; onMessage
        // receives the calendar result only while registered.
        AppManager.getAppManager().addActivity(this);
        EventBus.getDefault().register(this);
        aCache = ACache.get(this);
        intent = getIntent();
        // Startime is expected as "yyyy-MM-dd", because dateTotime parses it with that pattern in
        // initView.
        Startime = intent.getStringExtra("Startime");
        cityGo = intent.getStringExtra("StartCity");
        cityTo = intent.getStringExtra("EndCity");
        isHigh = intent.getBooleanExtra("High", false);
        type = getIntent().getIntExtra("type", 0);

        // These values from the current time are provisional; initView recomputes all three from
        // Startime, and these calls also set Time and Time2.
        dateOne = getTimeOne(System.currentTimeMillis());
        dateTwo = format.format(new Date());
        dateThree = getTimeThree(System.currentTimeMillis());
    }

    @Override
    public void initView() {
        train_RecyclerView = findViewByIdNoCast(R.id.train_RecyclerView);
        train_SwipeRefreshLayout = findViewByIdNoCast(R.id.train_SwipeRefreshLayout);
        timeOneTv = findViewByIdNoCast(R.id.train_timeOne);
        timeTwoTv = findViewByIdNoCast(R.id.train_timeTwo);
        timeThreeTv = findViewByIdNoCast(R.id.train_timeThree);
        train_list_filterLayout = findViewByIdNoCast(R.id.train_list_filterLayout);
        train_list_timeLayout = findViewByIdNoCast(R.id.train_list_timeLayout);
        train_list_consumeLayout = findViewByIdNoCast(R.id.train_list_consumeLayout);
        train_list_priceLayout = findViewByIdNoCast(R.id.train_list_priceLayout);
        train_list_filterTV = findViewByIdNoCast(R.id.train_list_filterTV);
        train_list_timeTV = findViewByIdNoCast(R.id.train_list_timeTV);
        train_list_consumeTV = findViewByIdNoCast(R.id.train_list_consumeTV);
        train_list_priceTV = findViewByIdNoCast(R.id.train_list_priceTV);
        train_list_filterIV = findViewByIdNoCast(R.id.train_list_filterIV);
        train_list_timeIV = findViewByIdNoCast(R.id.train_list_timeIV);
        train_list_consumeIV = findViewByIdNoCast(R.id.train_list_consumeIV);
        train_list_priceIV = findViewByIdNoCast(R.id.train_list_priceIV);
        train_back = findViewByIdNoCast(R.id.train_back);
        train_title = findViewByIdNoCast(R.id.train_title);
        train_title.setText(cityGo + "—" + cityTo);
        // With the High extra the train type filter starts as "高铁城际,动车", so the first Sort keeps
        // only trains whose type string is contained in it, and the filter label is highlighted.
        if (isHigh) {
            carTypey = "高铁城际,动车";
            train_list_filterIV.setImageResource(R.mipmap.train_fillter);
            train_list_filterTV.setTextColor(Color.parseColor("#2577e3"));
        } else {
            carTypey = "";
            train_list_filterIV.setImageResource(R.mipmap.train_fillter2);
            train_list_filterTV.setTextColor(Color.parseColor("#ffffff"));
        }
        setOnClick(train_back, timeOneTv, timeTwoTv, timeThreeTv, train_list_filterLayout, train_list_timeLayout,
                train_list_consumeLayout, train_list_priceLayout);

        // Rebuilds the three-day window around the requested day; getTimeOne and getTimeThree also
        // reset Time2 and Time to that day minus and plus one day.
        long l = dateTotime(Startime);
        dateOne = getTimeOne(l);
        dateTwo = format.format(l);
        dateThree = getTimeThree(l);

        train_SwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        train_SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same search for the current Startime; both callbacks
                // stop the refresh spinner.
                if (type == 0) {
                    publicDataList();
                } else {
                    privateDataList();
                }
            }
        });
    }

    @Override
    public void initData() {
        train_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built around list, so Sort only has to refill list and call
        // notifyDataSetChanged.
        adapter = new TrainAdapter(R.layout.item_train_list, list);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        train_RecyclerView.setAdapter(adapter);

        // setTime must run before the first request because it converts dateTwo into the
        // "yyyy-MM-dd" Startime sent to the server.
        setTime();
        setClick();

        if (type == 0) {
            publicDataList();
        } else {
            privateDataList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.train_back:
                this.onBackPressed();
                break;
            case R.id.train_timeOne:
                // Moves the window back one day. If the middle day is D, after the click dateThree
                // is D, dateTwo is D-1 and dateOne is D-2, and the list is fetched again for D-1.
                if (isCheckEnble) {
                    dateThree = dateTwo;
                    dateTwo = dateOne;
                    // getTimeReduce moves Time2 and Time back together, so later clicks on either
                    // side stay one day from the new middle.
                    dateOne = getTimeReduce();
                    setTime();
                    if (type == 0) {
                        publicDataList();
                    } else {
                        privateDataList();
                    }
                    aCache.clear();
                }
                break;
            case R.id.train_timeTwo:
                // Opens the calendar with the current date; the chosen day arrives through
                // onMessage, not through an activity result.
                intent = new Intent(this, MyCalendarActivity.class);
                intent.putExtra("departDate", Startime);
                startActivity(intent);

                break;
            case R.id.train_timeThree:
                // Moves the window forward one day with the same shift as the previous-day branch;
                // there is no upper bound on the date.
                dateOne = dateTwo;
                dateTwo = dateThree;
                dateThree = getTimeAdd();
                setTime();
                if (type == 0) {
                    publicDataList();
                } else {
                    privateDataList();
                }
                aCache.clear();
                break;
            case R.id.train_list_filterLayout:
                // The popup gets the filter options from the last response and the High flag; the
                // choices come back through setFilter.
                TrainFillterPopup popup = new TrainFillterPopup(this, queryCondition, isHigh);
                popup.showPopupWindow();
                break;
            case R.id.train_list_timeLayout:

                // A sort column only starts from 0 before its first click; every later click
                // toggles between 1 and 2, which sets both the label and the order Sort uses.
                if (timeSort == 0) {
                    timeSort = 1;
                }
                // The label names the order now applied: timeSort becomes 2 for early to late
                // (ComparatorImp1) and 1 for late to early (ComparatorImp2).
                if (timeSort == 1) {
                    train_list_timeTV.setText("时间 早→晚");
                    timeSort = 2;
                } else if (timeSort == 2) {
                    train_list_timeTV.setText("时间 晚→早");
                    timeSort = 1;
                }
                isTime = true;
                isPrice = false;
                isConsume = false;
                // Resetting the other columns to 1 makes their next click start in ascending
                // order, and their labels are set back to plain text below.
                priceSort = 1;
                consumeSort = 1;
                train_list_timeIV.setImageResource(R.mipmap.train_time);
                train_list_consumeIV.setImageResource(R.mipmap.train_time2);
                train_list_priceIV.setImageResource(R.mipmap.train_price2);
                train_list_priceTV.setText("价格");
                train_list_consumeTV.setText("耗时");
                train_list_timeTV.setTextColor(Color.parseColor("#2577e3"));
                train_list_consumeTV.setTextColor(Color.parseColor("#ffffff"));
                train_list_priceTV.setTextColor(Color.parseColor("#ffffff"));

                // Re-sorting is done locally on the data already loaded; no request is sent.
                Sort();
                break;
            case R.id.train_list_consumeLayout:
                // consumeSort becomes 2 for short to long (ComparatorImp5) and 1 for long to short
                // (ComparatorImp6).
                if (consumeSort == 0) {
                    consumeSort = 1;
                }
                if (consumeSort == 1) {
                    train_list_consumeTV.setText("耗时 短→长");
                    consumeSort = 2;
                } else if (consumeSort == 2) {
                    train_list_consumeTV.setText("耗时 长→短");
                    consumeSort = 1;
                }
                isConsume = true;
                isPrice = false;
                isTime = false;
                timeSort = 1;
                priceSort = 1;
                train_list_timeIV.setImageResource(R.mipmap.train_time2);
                train_list_consumeIV.setImageResource(R.mipmap.train_time);
                train_list_priceIV.setImageResource(R.mipmap.train_price2);
                train_list_timeTV.setTextColor(Color.parseColor("#ffffff"));
                train_list_consumeTV.setTextColor(Color.parseColor("#2577e3"));
                train_list_priceTV.setTextColor(Color.parseColor("#ffffff"));
                train_list_timeTV.setText("时间");
                train_list_priceTV.setText("价格");

                Sort();
                break;
            case R.id.train_list_priceLayout:

                // priceSort becomes 2 for low to high (ComparatorImp3) and 1 for high to low
                // (ComparatorImp4).
                if (priceSort == 0) {
                    priceSort = 1;
                }
                if (priceSort == 1) {
                    train_list_priceTV.setText("价格 低→高");
                    priceSort = 2;
                } else if (priceSort == 2) {
                    train_list_priceTV.setText("价格 高→低");
                    priceSort = 1;
                }
                isPrice = true;
                isTime = false;
                isConsume = false;
                timeSort = 1;
                consumeSort = 1;
                train_list_timeIV.setImageResource(R.mipmap.train_time2);
                train_list_consumeIV.setImageResource(R.mipmap.train_time2);
                train_list_priceIV.setImageResource(R.mipmap.train_price);
                train_list_timeTV.setTextColor(Color.parseColor("#ffffff"));
                train_list_consumeTV.setTextColor(Color.parseColor("#ffffff"));
                train_list_priceTV.setTextColor(Color.parseColor("#2577e3"));
                train_list_timeTV.setText("时间");
                train_list_consumeTV.setText("耗时");
                Sort();
                break;
            // Retry button of the empty or fail view. When both views exist only the fail view is
            // hidden, and here type 1 selects the private search and every other value the public
            // one.
            case R.id.again_post_anniu:
                if (failView != null) {
                    failView.setVisibility(View.GONE);
                } else if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (type == 1) {
                    privateDataList();
                } else {
                    publicDataList();
                }
                break;
        }
    }

    /**
     * Public search: besides the route and date it sends the employee and enterprise ids from the
     * application object, and the response goes to setData.
     */
    private void publicDataList() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("FromStation", cityGo, new boolean[0]);
        params.put("ArriveStation", cityTo, new boolean[0]);
        params.put("DepartureDate", Startime, new boolean[0]);
        params.put("EmpId", MyApplication.getMyApplication().getEmpId(), new boolean[0]);
        params.put("EnterpriseID", MyApplication.getMyApplication().getEnterpriseUserId(), new boolean[0]);
        dialogUtils.showDialog(this);
        // Hides an earlier "no data" view so it is not shown while the new request runs.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        OkGo.post("http://203.0.113.26:8090/api/Train/PublicSearchTrainList").params(params)
                .execute(new StringCallback<AppResults<QueryTrainList>>() {
                    @Override
                    public void onSuccess(AppResults<QueryTrainList> responseStatusAppResults, Call call, Response response) {
                        dialogUtils.dismissDialog();
                        train_SwipeRefreshLayout.setRefreshing(false);
                        // When the result is null, neither setData nor Sort runs and the previous
                        // rows stay on screen.
                        if (responseStatusAppResults.getResult() != null) {

                            setData(responseStatusAppResults.getResult());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogUtils.dismissDialog();
                        train_SwipeRefreshLayout.setRefreshing(false);
                        // On failure the sort and filter bar is hidden, and setData shows it again
                        // on the next success.
                        findViewById(R.id.train_shaixuan_layout).setVisibility(View.GONE);
                        failView = getFailView(null);
                        // The fail view replaces the adapter's empty view and is kept in failView
                        // so the retry branch can hide it.
                        adapter.setEmptyView(failView);
                    }
                });
    }

    private void setClick() {
        // Child clicks inside a row open the details screen; position indexes the filtered and
        // sorted list, so the details match the row shown.
        train_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                intent = new Intent(TrainListActivity.this, TrainDetailsActivity.class);
                intent.putExtra("TrainCode", list.get(position).getTrainCode());
                intent.putExtra("FromStation", list.get(position).getFromStation());
                intent.putExtra("ArriveStation", list.get(position).getArriveStation());

                // The selected day is passed as Startime, so the details screen uses the date
                // chosen here.
                intent.putExtra("DepartureDate", Startime);
                intent.putExtra("type", type);
                startActivity(intent);
            }

        });

    }

    /**
     * Private search: same route and date parameters as publicDataList but without the employee
     * and enterprise ids, sent with this activity as request tag.
     */
    private void privateDataList() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId, new boolean[0]);
        params.put("Token", token, new boolean[0]);
        params.put("FromStation", cityGo, new boolean[0]);
        params.put("ArriveStation", cityTo, new boolean[0]);
        params.put("DepartureDate", Startime, new boolean[0]);

        dialogUtils.showDialog(this);
        OkGo.post("http://203.0.113.26:8090/api/Train/SearchTrainList")
                .tag(this)
                .params(params)
                .execute(new StringCallback<AppResults<QueryTrainList>>() {
                    @Override
                    public void onSuccess(AppResults<QueryTrainList> appResults, Call call, Response response) {
                        dialogUtils.dismissDialog();
                        train_SwipeRefreshLayout.setRefreshing(false);
                        if (appResults.getResult() != null) {
                            setData(appResults.getResult());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogUtils.dismissDialog();
                        train_SwipeRefreshLayout.setRefreshing(false);
                        findViewById(R.id.train_shaixuan_layout).setVisibility(View.GONE);
                        // Unlike the public search, the fail view is built with the refresh layout
                        // and is neither stored in failView nor set on the adapter.
                        getFailView(train_SwipeRefreshLayout);
                    }
                });
    }


    /**
     * Replaces both lists with the new result; a null train list leaves them empty, so Sort then
     * shows the "暂无数据" view.
     */
    private void setData(QueryTrainList appResults) {
        train_SwipeRefreshLayout.setRefreshing(false);
        findViewById(R.id.train_shaixuan_layout).setVisibility(View.VISIBLE);
        LogUtils.e(appResults);
        // Kept for the filter popup, which offers the options the server returned for this search.
        queryCondition = appResults.getQueryCondition();
        list.clear();
        trainInfoList.clear();

        if (appResults.getAppTrainInfo() != null) {
            trainInfoList.addAll(appResults.getAppTrainInfo());
            list.addAll(trainInfoList);
        }
        Sort();
    }

    /**
     * Shifts the window forward: moves Time and Time2 on by one day (86,400,000 ms) and returns
     * the new day after the middle as a label.
     */
    public String getTimeAdd() {
        Time += (long) (24 * 60 * 60 * 1000);
        Date d = new Date(Time);
        Time2 += (long) (24 * 60 * 60 * 1000);
        return format.format(d);
    }

    /**
     * Shifts the window back: moves Time2 and Time back by one day and returns the new day before
     * the middle as a label.
     */
    public String getTimeReduce() {
        Time2 -= (long) (24 * 60 * 60 * 1000);
        Date d = new Date(Time2);
        Time -= (long) (24 * 60 * 60 * 1000);
        return format.format(d);
    }

    /**
     * Returns the label for l plus one day and stores that time in Time.
     */
    public String getTimeThree(long l) {
        long d1 = l + (long) (24 * 60 * 60 * 1000);
        Date d = new Date(d1);
        Time = d1;
        return format.format(d);
    }

    /**
     * Returns the label for l minus one day and stores that time in Time2.
     */
    public String getTimeOne(long l) {
        long d1 = l - (long) (24 * 60 * 60 * 1000);
        Date d = new Date(d1);
        Time2 = d1;
        return format.format(d);
    }

    /**
     * Turns dateTwo into the shown label and into Startime, and decides whether the previous-day
     * label may be used.
     */
    private void setTime() {

        Startime = dateTwo;
        // substring(5, 11) cuts "MM月dd日" out of "yyyy年MM月dd日", since "yyyy年" takes the first five
        // characters.
        timeTwoTv.setText(dateTwo.substring(5, 11) + "  " + DateUtils.getWeek(dateTwo));
        // Converts "yyyy年MM月dd日" to "yyyy-MM-dd", the form the search request and dateTotime both
        // use.
        Startime = dateTwo.replace("年", "-").replace("月", "-").replace("日", "");

        // the previous-day button is disabled when the selected date is today
        if (dateTwo.substring(5, 11).equals(DateUtils.getTime2().substring(5, 10).replace("-", "月") + "日")) {
            timeOneTv.setTextColor(Color.parseColor("#ff3131"));
            isCheckEnble = false;
        } else {
            timeOneTv.setTextColor(Color.parseColor("#999999"));
            isCheckEnble = true;
        }
    }


    /**
     * Parses a "yyyy-MM-dd" string to midnight of that day in milliseconds; on a parse error the
     * calendar keeps the current time, so the current moment is returned.
     */
    private long dateTotime(String time) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c.getTimeInMillis();
    }


    /**
     * Same as dateTotime for "yyyy-MM-dd HH:mm:ss" strings; a parse error also yields the current
     * time.
     */
    private long traintime(String time) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c.getTimeInMillis();
    }

    /**
     * Returns the last selected day as "Startime" with result code 7, so the calling screen can
     * take over the date chosen here.
     */
    @Override
    public void onBackPressed() {
        intent = new Intent();
        intent.putExtra("Startime", Startime);
        setResult(7, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the cache here, as after each day change, keeps cached data from outliving this
        // screen.
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread because it updates views and starts requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CalendarEvent calendarEvent) {


        // The message is taken as the new day in "yyyy-MM-dd" form and rebuilds the window exactly
        // as initView does.
        Startime = calendarEvent.getMsg();

        long l = dateTotime(Startime);
        dateOne = getTimeOne(l);
        dateTwo = format.format(l);
        dateThree = getTimeThree(l);

        setTime();
        if (type == 1) {
            privateDataList();
        } else {
            publicDataList();
        }
        aCache.clear();

    }


    /**
     * Stores the filter choices and re-runs Sort on the loaded data. Station filters are lists
     * with a comma after each name, time holds period digits from "0" to "3", and empty values
     * turn a filter off.
     */
    public void setFilter(String startCity, String endCity, String carTypey, String time) {
        this.startCity = startCity;
        this.endCity = endCity;
        this.carTypey = carTypey;
        this.time = time;
        // The filter label is highlighted while at least one of the four filters is set.
        if (TextUtils.isEmpty(startCity) && TextUtils.isEmpty(endCity) && TextUtils.isEmpty(carTypey) && TextUtils.isEmpty(time)) {
            train_list_filterIV.setImageResource(R.mipmap.train_fillter2);
            train_list_filterTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            train_list_filterIV.setImageResource(R.mipmap.train_fillter);
            train_list_filterTV.setTextColor(Color.parseColor("#2577e3"));
        }
        Sort();
    }

    /**
     * Rebuilds list from trainInfoList by keeping the trains that pass every set filter, then
     * applies the one active sort and refreshes the adapter.
     */
    private void Sort() {
        list.clear();
        for (int a = 0; a < trainInfoList.size(); a++) {
            // Start times such as "08:15" become the number 815, which makes both the period check
            // and the comparators plain integer comparisons.
            int StartTime = Integer.parseInt(trainInfoList.get(a).getStartTime().replace(":", ""));
            // Periods: below 600 is "0", 600–1200 is "1", above 1200 to 1800 is "2", above 1800 to
            // 2400 is "3". A boundary value goes to the earlier period, so 1200 is "1".
            if (StartTime < 600) {
                listTime = "0";
            } else if (StartTime >= 600 && StartTime <= 1200) {
                listTime = "1";
            } else if (StartTime >= 1200 && StartTime <= 1800) {
                listTime = "2";
            } else if (StartTime >= 1800 && StartTime <= 2400) {
                listTime = "3";
            }

            // A train passes when each set filter matches: its period digit is in time, its
            // station name followed by a comma is in startCity or endCity, and its type string is
            // in carTypey.
            if ((TextUtils.isEmpty(time) || time.contains(listTime)) &&
                    (TextUtils.isEmpty(startCity) || startCity.contains(trainInfoList.get(a).getFromStation() + ",")) &&
                    (TextUtils.isEmpty(endCity) || endCity.contains(trainInfoList.get(a).getArriveStation() + ",")) &&
                    (TextUtils.isEmpty(carTypey) || carTypey.contains(trainInfoList.get(a).getTrainTypeStr()))) {
                list.add(trainInfoList.get(a));
            }
        }

        // Only one of the three flags is true after any sort click, so one comparator is applied;
        // Collections.sort is stable, so equal keys keep server order.
        if (isPrice) {
            if (priceSort == 1) {
                Collections.sort(list, new ComparatorImp4());
            } else if (priceSort == 2) {
                Collections.sort(list, new ComparatorImp3());
            }
        }
        if (isTime) {
            if (timeSort == 1) {
                Collections.sort(list, new ComparatorImp2());
            } else if (timeSort == 2) {
                Collections.sort(list, new ComparatorImp1());
            }
        }
        if (isConsume) {
            if (consumeSort == 1) {
                Collections.sort(list, new ComparatorImp6());
            } else if (consumeSort == 2) {
                Collections.sort(list, new ComparatorImp5());
            }
        }
        // With no rows left, after filtering or from an empty response, the "暂无数据" view is
        // installed as the adapter's empty view.
        if (list.size() == 0) {
            emptyView = getEmptyView("暂无数据", null);
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Start time ascending, early to late: "06:30" (630) comes before "14:05" (1405).
     */
    public class ComparatorImp1 implements Comparator<TrainInfo> {
        @Override
        public int compare(TrainInfo s1, TrainInfo s2) {
            int t1 = Integer.parseInt(s1.getStartTime().replace(":", ""));
            int t2 = Integer.parseInt(s2.getStartTime().replace(":", ""));

            return t1 > t2 ? 1 : (t1 == t2 ? 0 : -1);
        }
    }

    /**
     * Start time descending, late to early, with the comparison reversed from ComparatorImp1.
     */
    public class ComparatorImp2 implements Comparator<TrainInfo> {
        @Override
        public int compare(TrainInfo s1, TrainInfo s2) {
            int t1 = Integer.parseInt(s1.getStartTime().replace(":", ""));
            int t2 = Integer.parseInt(s2.getStartTime().replace(":", ""));

            return t1 < t2 ? 1 : (t1 == t2 ? 0 : -1);
        }
    }

    /**
     * Ticket fee ascending, low to high, after rounding each fee up to a whole number.
     */
    public class ComparatorImp3 implements Comparator<TrainInfo> {
        @Override
        public int compare(TrainInfo a1, TrainInfo a2) {
            // Rounding up makes close fees compare equal, for example 120.5 and 120.9 both become
            // 121 and keep their order.
            int t1 = (int) Math.ceil(a1.getTicketFee());
            int t2 = (int) Math.ceil(a2.getTicketFee());

            return t1 > t2 ? 1 : (t1 == t2 ? 0 : -1);
        }
    }

    /**
     * Ticket fee descending, high to low, on the same rounded-up values.
     */
    public class ComparatorImp4 implements Comparator<TrainInfo> {
        @Override
        public int compare(TrainInfo a1, TrainInfo a2) {
            int t1 = (int) Math.ceil(a1.getTicketFee());
            int t2 = (int) Math.ceil(a2.getTicketFee());

            return t1 < t2 ? 1 : (t1 == t2 ? 0 : -1);
        }
    }

    /**
     * Travel time ascending, short to long, with each cost time rounded up to a whole number
     * before comparing.
     */
    public class ComparatorImp5 implements Comparator<TrainInfo> {
        @Override
        public int compare(TrainInfo a1, TrainInfo a2) {
            int t1 = (int) Math.ceil(a1.getCostTime());
            int t2 = (int) Math.ceil(a2.getCostTime());

            return t1 > t2 ? 1 : (t1 == t2 ? 0 : -1);
        }
    }

    /**
     * Travel time descending, long to short, on the same rounded-up values.
     */
    public class ComparatorImp6 implements Comparator<TrainInfo> {
        @Override
        public int compare(TrainInfo a1, TrainInfo a2) {
            int t1 = (int) Math.ceil(a1.getCostTime());
            int t2 = (int) Math.ceil(a2.getCostTime());

            return t1 < t2 ? 1 : (t1 == t2 ? 0 : -1);
        }
    }

}
