/*
 * Shows one train's seats for a chosen departure date, lets the user step that date by a day or
 * pick one from a calendar, and opens booking for a seat row. beforeInitView registers for
 * EventBus and reads the train and date extras. initView needs DepartureDate from there to build
 * three day labels: previous, current and next day. initData attaches the adapter and queries
 * either the public or the private seat endpoint, chosen by type. The date labels, the millisecond
 * fields Time and Time2, and DepartureDate are shared state: every date change rotates the labels,
 * lets setTime rewrite DepartureDate in yyyy-MM-dd form, and then re-runs the same query.
 */
package com.zenrirel.tjgl.home.seek.train.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.train.adapter.TrainDetailsAdapter;
import com.zenrirel.tjgl.home.seek.train.bean.SeatInfos;
import com.zenrirel.tjgl.home.seek.train.bean.TrainInfo;
import com.zenrirel.tjgl.home.seek.train.bean.TrainTimeData;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.train_order.TrainOrderActivity;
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
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//火车票详情页面


public class TrainDetailsActivity extends BaseActivity {
    private Intent intent;
    private TrainDetailsAdapter adapter;
    /**
     * Search keys from the intent; DepartureDate is also rewritten by setTime and is sent with
     * each request.
     */
    private String TrainCode, FromStation, ArriveStation, DepartureDate;
    private List<SeatInfos> list;
    /**
     * Also passed to the adapter and to the order page.
     */
    private int type; // 0 : 公共综合服务 其他 : 私有综合服务
    private TextView train_details_portGo;
    private TextView train_details_timeGo;
    private TextView train_details_portTo;
    private TextView train_details_timeTo;
    private TextView train_details_time;
    private TextView train_details_number;
    /**
     * Latest query result; it is null after a query that returns no result and is sent to the
     * order page as is.
     */
    private TrainInfo trainInfo;
    private LinearLayout train_details_layouts;
    private LinearLayout train_details_Timetable;
    private TextView timeOneTv, timeTwoTv, timeThreeTv;
    /**
     * Labels for the previous, current and next day in the yyyy年MM月dd日 format.
     */
    private String dateOne, dateTwo, dateThree;
    private RelativeLayout train_details_Back;
    private RecyclerView train_details_recyclerview;
    private TextView train_details_Reservation_notes;
    private LinearLayout train_timeOne_layout;
    private LinearLayout train_timeTwo_layout;
    private LinearLayout train_timeThree_layout;
    /**
     * Millis of the day shown as dateThree, kept in step with the labels by getTimeThree,
     * getTimeAdd and getTimeReduce.
     */
    private long Time;
    /**
     * Millis of the day shown as dateOne, changed in the same places as Time.
     */
    private long Time2;
    private TextView train_title;
    private TextView train_timeTwo;
    /**
     * Label format; setTime relies on the month starting at character 5 and the day label ending
     * at character 10.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Credentials are read once, when this activity object is created, and sent with every
     * request.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    TrainTimeData trainTimeData;
    private String empId = MyApplication.getMyApplication().getEmpId();
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_details;
    }

    DialogUtils dialogUtils = new DialogUtils();

    @Override
    public void beforeInitView() {
        //注册订阅者
        EventBus.getDefault().register(this);
        // Registered here so that onBackPressed and onDestroy can remove it again.
        AppManager.getAppManager().addActivity(this);

        //得到从火车票界面传过来的数据

        //发车车次
        intent = getIntent();
        TrainCode = intent.getStringExtra("TrainCode");
        FromStation = intent.getStringExtra("FromStation");
        ArriveStation = intent.getStringExtra("ArriveStation");
        LogUtils.e("nanke......." + ArriveStation);
        DepartureDate = intent.getStringExtra("DepartureDate");
        // Defaults to 0, which selects the public query.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        train_details_recyclerview = (RecyclerView) findViewByIdNoCast(R.id.train_details_recyclerview);
        train_details_Back = (RelativeLayout) findViewByIdNoCast(R.id.train_details_Back);
        train_timeOne_layout = (LinearLayout) findViewByIdNoCast(R.id.train_timeOne_layout);
        train_timeTwo_layout = (LinearLayout) findViewByIdNoCast(R.id.train_timeTwo_layout);
        train_timeThree_layout = (LinearLayout) findViewByIdNoCast(R.id.train_timeThree_layout);

        train_details_Reservation_notes = (TextView) findViewByIdNoCast(R.id.train_details_Reservation_notes);
        train_details_portGo = (TextView) findViewByIdNoCast(R.id.train_details_portGo);
        train_details_timeGo = (TextView) findViewByIdNoCast(R.id.train_details_timeGo);
        train_details_number = (TextView) findViewByIdNoCast(R.id.train_details_number);
        train_details_time = (TextView) findViewByIdNoCast(R.id.train_details_time);
        train_details_portTo = (TextView) findViewByIdNoCast(R.id.train_details_portTo);
        train_details_timeTo = (TextView) findViewByIdNoCast(R.id.train_details_timeTo);

        train_timeTwo = (TextView) findViewByIdNoCast(R.id.train_timeTwo);


        train_details_layouts = (LinearLayout) findViewByIdNoCast(R.id.train_details_layouts);
        train_details_Timetable = (LinearLayout) findViewByIdNoCast(R.id.train_details_Timetable);

        timeOneTv = (TextView) findViewByIdNoCast(R.id.train_timeOne);
        timeTwoTv = (TextView) findViewByIdNoCast(R.id.train_timeTwo);
        timeThreeTv = (TextView) findViewByIdNoCast(R.id.train_timeThree);

        //设置订票时间
        long time = dateTotime(DepartureDate);
        dateOne = getTimeOne(time);
        dateTwo = format.format(time);
        dateThree = getTimeThree(time);
        // Applies the labels and turns the previous-day button on or off.
        setTime();
        setOnClick(train_details_Back, train_timeOne_layout, train_timeTwo_layout, train_timeThree_layout,
                train_details_Reservation_notes, train_details_Timetable
        );
    }

    @Override
    public void initData() {

        list = new ArrayList<>();
        // The adapter shares this list, so later clear() and addAll() calls followed by notify
        // change what it shows.
        adapter = new TrainDetailsAdapter(R.layout.item_train_details, list, type);

        train_details_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        train_details_recyclerview.setAdapter(adapter);


        // 0 uses the query with employee and enterprise fields, any other value the shorter one.
        if (type == 0) {
            publicDataTrainDetails();
        } else {
            privateDataTrainDetails();
        }
        setOnclick();
    }


    private void setOnclick() {

        // The child listener is attached as an item touch listener on the RecyclerView, so only
        // clicks on the book button inside a row are handled.
        train_details_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_train_details_Book:
                        LogUtils.e(trainInfo);
                        intent = new Intent(TrainDetailsActivity.this, TrainOrderActivity.class);
                        intent.putExtra("TrainInfo", trainInfo);
                        // The position of the row within the seat list is passed so that the order
                        // page can pick the seat.
                        intent.putExtra("position", position);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        break;
                }

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.train_details_Back:
                finish();
                break;
            case R.id.train_details_Reservation_notes:
                intent = new Intent(this, TrainNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.train_timeThree_layout:
                // Next day: each label shifts one place left and getTimeAdd builds the new third
                // label. Example: with labels D-1, D, D+1 and Time = D+1, they become D, D+1, D+2,
                // Time becomes D+2 and Time2 becomes D.
                dateOne = dateTwo;
                dateTwo = dateThree;
                dateThree = getTimeAdd();


                // Must run before the query, because it writes the new DepartureDate that the
                // request sends.
                setTime();
                if (type == 0) {
                    publicDataTrainDetails();
                } else {
                    privateDataTrainDetails();
                }
                break;

            case R.id.train_timeTwo_layout:
                // Opens the calendar with the current date; a date chosen there is handled in
                // onMessage through a CalendarEvent.
                intent = new Intent(this, MyCalendarActivity.class);
                intent.putExtra("departDate", DepartureDate);
                startActivity(intent);
                break;

            case R.id.train_timeOne_layout:
                // Cleared by setTime when the middle date matches the day from DateUtils.getTime2,
                // and then previous-day clicks are ignored.
                if (isCheckEnble) {
                    dateThree = dateTwo;
                    dateTwo = dateOne;
                    // Mirror of the next-day step: labels shift right and getTimeReduce moves
                    // Time2 and Time back a day.
                    dateOne = getTimeReduce();
                    setTime();
                    if (type == 0) {
                        publicDataTrainDetails();
                    } else {
                        privateDataTrainDetails();
                    }
                }
                break;


            case R.id.train_details_Timetable:
                intent = new Intent(this, TrainTimeActivity.class);
                intent.putExtra("FromStation", FromStation);
                intent.putExtra("ArriveStation", ArriveStation);
                intent.putExtra("TrainCode", TrainCode);
                startActivity(intent);
                break;
            case R.id.again_post_anniu:
                // Reruns the same query as initData for the current type.
                if (type == 0) {
                    publicDataTrainDetails();
                } else {
                    privateDataTrainDetails();
                }
                break;
            default:
                break;

        }
    }

    //有权限查询火车票详情
    private void publicDataTrainDetails() {

        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("TrainCode", TrainCode);
        params.put("FromStation", FromStation);
        params.put("ArriveStation", ArriveStation);
        params.put("DepartureDate", DepartureDate);
        params.put("EmpId", empId);
        // Only this query sends the employee and enterprise ids.
        params.put("EnterpriseID", enterpriseUserId);
        // Hides the base class's empty view, if one is set, before the new request.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        dialogUtils.showDialog(this);
        //火车票列表的网络请求
        OkGo.<AppResults<TrainInfo>>post("http://203.0.113.10:8090/api/Train/PublicSearchTrainSeat")
                .params(params).tag(this)
                .execute(new StringCallback<AppResults<TrainInfo>>() {
                    @Override
                    public void onSuccess(AppResults<TrainInfo> trainInfoAppResults, Call call, Response response) {
                        dialogUtils.dismissDialog();
                        // Clears the timetable data on each new result.
                        trainTimeData = null;
                        trainInfo = trainInfoAppResults.getResult();
                        //设置总布局可以显示
                        train_details_layouts.setVisibility(View.VISIBLE);
                        // A null result clears the rows and shows the empty view with a message;
                        // otherwise setData fills the header and the seat rows.
                        if (trainInfo != null) {
                            //提交成功把数据设置给适配器
                            setData();
                        } else {
                            //展示列表为空，则展示缺省页面
                            if (list.size() != 0) {
                                list.clear();
                            }
                            adapter.setEmptyView(getEmptyView("暂无火车列表数据", null));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogUtils.dismissDialog();
                        list.clear();
                        // On failure the list is emptied, the adapter shows the base class's
                        // failure view and the detail layout is hidden.
                        adapter.setEmptyView(getFailView(null));
                        adapter.notifyDataSetChanged();
                        train_details_layouts.setVisibility(View.GONE);
                    }
                });
    }

    //无权限查询火车票详情
    private void privateDataTrainDetails() {

        HttpParams params = new HttpParams();

        params.put("UserId", userId);
        params.put("Token", token);
        params.put("TrainCode", TrainCode);
        params.put("FromStation", FromStation);
        params.put("ArriveStation", ArriveStation);
        params.put("DepartureDate", DepartureDate);

        dialogUtils.showDialog(this);
        //火车票列表的网络请求
        OkGo.<AppResults<TrainInfo>>post("http://203.0.113.10:8090/api/Train/SearchTrainSeat")
                .tag(this)
                .params(params)
                .execute(new StringCallback<AppResults<TrainInfo>>() {
                    @Override
                    public void onSuccess(AppResults<TrainInfo> appResults, Call call, Response response) {
                        dialogUtils.dismissDialog();
                        LogUtils.e(appResults);
                        trainTimeData = null;
                        trainInfo = appResults.getResult();
                        //设置总布局可以显示
                        findViewById(R.id.train_details_layouts).setVisibility(View.VISIBLE);
                        if (trainInfo != null) {
                            //提交成功把数据设置给适配器
                            setData();
                        } else {
                            list.clear();
                            adapter.setEmptyView(getEmptyView("暂无火车列表数据", null));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogUtils.dismissDialog();
                        list.clear();
                        adapter.setEmptyView(getFailView(null));
                        adapter.notifyDataSetChanged();
                        findViewById(R.id.train_details_layouts).setVisibility(View.GONE);
                    }
                });
    }

    //把数据装载戴列表中
    private void setData() {


        //把数据设置给控件
        train_details_portGo.setText(trainInfo.getFromStation());
        train_details_timeGo.setText(trainInfo.getStartTime());
        train_details_portTo.setText(trainInfo.getArriveStation());
        train_details_timeTo.setText(trainInfo.getEndTime());
        train_details_number.setText(trainInfo.getTrainCode());
        train_details_time.setText(trainInfo.getCostTimeFormat() + "");


        // The rows are replaced, never appended; a null seat list leaves the list empty, and the
        // empty view shows its message.
        list.clear();
        if (trainInfo.getSeatInfos() != null) {
            list.addAll(trainInfo.getSeatInfos());
        }

        if (list.size() == 0) {
            adapter.setEmptyView(getEmptyView("没有查询到列车信息", null));
        }
        //设置完数据后，刷新原来的数据源
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    //传值刷新当前页头部时间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CalendarEvent event) {
        // The event text is expected in yyyy-MM-dd form, since dateTotime parses it with that
        // pattern.
        DepartureDate = event.getMsg();
        long time = dateTotime(DepartureDate);
        // Rebuilds all three labels from the new date and resets Time and Time2 just as initView
        // does, then queries again.
        dateOne = getTimeOne(time);
        dateTwo = format.format(time);
        dateThree = getTimeThree(time);
        setTime();
        if (type == 0) {
            publicDataTrainDetails();
        } else {
            privateDataTrainDetails();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels any request still pending under this activity's tag.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }

    public String getTimeAdd() {
        // 86400000 ms is 24 × 60 × 60 × 1000, one day; both day fields move forward and the new
        // Time is returned as the next-day label.
        Time += 86400000;
        Date dat = new Date(Time);
        Time2 += 86400000;
        return format.format(dat);
    }

    public String getTimeReduce() {
        // Moves both day fields back one day and returns the new Time2 as the previous-day label.
        Time2 -= 86400000;
        Date dat = new Date(Time2);
        Time -= 86400000; //单位换算得到一天的毫秒数
        return format.format(dat);
    }


    public String getTimeThree(long time) {
        long aa;
        aa = time;
        aa += (86400000);
        Date dat = new Date(aa);
        // Also records the next day in Time, which is the base for getTimeAdd.
        Time = aa;
        return format.format(dat);
    }

    public String getTimeOne(long time) {
        long aa;
        aa = time;
        aa -= (86400000);
        Date dat = new Date(aa);
        // Also records the previous day in Time2, which is the base for getTimeReduce.
        Time2 = aa;
        return format.format(dat);
    }

    private void setTime() {
        // Turns yyyy年MM月dd日 into yyyy-MM-dd, the form dateTotime parses and the requests send.
        DepartureDate = dateTwo.replace("年", "-").replace("月", "-").replace("日", "");
        // Characters 5 to 10 of the label are MM月dd日, shown with the weekday from DateUtils.
        timeTwoTv.setText((dateTwo.substring(5, 11) + "  " + DateUtils.getWeek(dateTwo)));
        // Characters 5 to 9 of DateUtils.getTime2() are put into the same MM月dd日 form; a match
        // sets a different text color and blocks stepping to the previous day.
        if (dateTwo.substring(5, 11).equals(DateUtils.getTime2().substring(5, 10).replace("-", "月") + "日")) {
            timeOneTv.setTextColor(Color.parseColor("#ff3131"));
            isCheckEnble = false;
        } else {
            timeOneTv.setTextColor(Color.parseColor("#999999"));
            isCheckEnble = true;
        }
    }

    private boolean isCheckEnble = true;

    private long dateTotime(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // If parsing fails the stack trace is printed and the calendar keeps the current time,
            // so that time in millis is returned.
            calendar.setTime(sdf.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        // Also unregisters here, so the subscription ends even when the activity closes other than
        // by the back key.
        EventBus.getDefault().unregister(this);
    }

}
