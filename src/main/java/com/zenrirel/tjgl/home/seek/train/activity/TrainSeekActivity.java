/*
 * Builds the train-ticket search screen. Departure city, arrival city and date start from the
 * values in Site.getTrainMsg() when a departure city is stored there; otherwise the date defaults
 * to tomorrow. These values then change through city and calendar screens opened for result, or
 * through EventBus events. A route history kept in the SQLite table "trainCity" is shown as
 * tappable rows, while two background requests load banner images and the booking permission.
 * Pressing search checks that permission unless the trip type is 1, records the route, rebuilds
 * the history, opens TrainListActivity and writes the criteria to preferences.
 */
package com.zenrirel.tjgl.home.seek.train.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.home.seek.air.been.PermissionBean;
import com.zenrirel.tjgl.home.seek.air.pop.AirPopuAllowFlight;
import com.zenrirel.tjgl.home.seek.train.bean.BannerList;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.MyCalendarActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.caendarevent.CalendarEvent;
import com.zenrirel.tjgl.tool.city.CityTarinActivity;
import com.zenrirel.tjgl.tool.city.popup.bean.TrainSearchItem;
import com.zenrirel.tjgl.tool.sql.SqlUtils;
import com.zenrirel.tjgl.tool.sql.TrainHistoryCity;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.tools.Site;
import com.zenrirel.tjgl.utils.DateUtils;
import com.zenrirel.tjgl.utils.DateUtils2;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ImageLoader;
import com.zenrirel.tjgl.utils.PreferenceTools;
import com.zenrirel.tjgl.utils.TimeFormatUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainSeekActivity extends BaseActivity {
    private TextView train_seek_seekgo;
    private SwitchView train_SwitchView;
    private TextView train_seek_startCity;
    private TextView train_seek_endCity;
    private TextView train_seek_Time;
    private TextView train_seek_onedate;
    private TextView train_tv_gong;
    private TextView train_tv_si;
    /**
     * Trip type sent to the list screen: 0 after tapping train_tv_gong, 1 after train_tv_si; only
     * 1 lets a search bypass the isAllowTrain check.
     */
    private int type = 0;
    private LinearLayout train_seek_circle;
    private View train_seek_change;
    private LinearLayout train_history_Layout;
    private TextView train_history_clear;
    private ConvenientBanner banner;
    private LinearLayout air_seek_back;
    private SimpleDateFormat sDateFormat;
    /**
     * Departure date string passed to TrainListActivity and saved to preferences; after a
     * CalendarEvent it can differ from the displayed label, which is formatted separately.
     */
    private String Startime;
    private List<String> imgList = new ArrayList<>();
    boolean isHigh;//是否是高铁
    private Intent intent;
    private String StartCity;
    private String EndCity;
    /**
     * Saved routes, reversed from the database query order; addSql uses it for the duplicate check
     * and to pick which row to drop.
     */
    private List<TrainHistoryCity> list;
    private SqlUtils sqlUtils;
    /**
     * Request code (5 start, 6 end) of the last city picker opened, so a TrainSearchItem event
     * fills the field that picker was opened for; 0 until one is opened.
     */
    private int CityCode;
    DialogUtils dialog = new DialogUtils();
    /**
     * Starts from the application-wide flag and is replaced by the server answer in
     * checkPermissionPost once it arrives, so a search made before that uses the application
     * value.
     */
    private boolean isAllowTrain = MyApplication.getMyApplication().isAllowTrain();//是否能查看火车票 是否有权限

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_seek;
    }

    @Override
    public void beforeInitView() {
        // Registers for CalendarEvent and TrainSearchItem delivery; paired with the unregister in
        // onDestroy, without which the bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        // The formatter and database helper built here are used by initView, for the date
        // comparison and by setData, so this must run before it.
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        sqlUtils = new SqlUtils(this);

    }

    @Override
    public void initView() {
        train_seek_seekgo = (TextView) findViewByIdNoCast(R.id.train_seek_seekgo);
        train_SwitchView = (SwitchView) findViewByIdNoCast(R.id.train_SwitchView);
        train_seek_startCity = (TextView) findViewByIdNoCast(R.id.train_seek_startCity);
        train_seek_endCity = (TextView) findViewByIdNoCast(R.id.train_seek_endCity);
        train_seek_change = (View) findViewByIdNoCast(R.id.train_seek_change);
        train_seek_Time = (TextView) findViewByIdNoCast(R.id.train_seek_Time);
        train_seek_onedate = (TextView) findViewByIdNoCast(R.id.train_seek_onedate);
        train_tv_gong = (TextView) findViewByIdNoCast(R.id.train_tv_gong);
        train_tv_si = (TextView) findViewByIdNoCast(R.id.train_tv_si);
        train_seek_circle = (LinearLayout) findViewByIdNoCast(R.id.train_seek_circle);
        train_history_Layout = (LinearLayout) findViewByIdNoCast(R.id.train_history_Layout);
        train_history_clear = (TextView) findViewByIdNoCast(R.id.train_history_clear);
        banner = (ConvenientBanner) findViewByIdNoCast(R.id.train_banner);
        air_seek_back = (LinearLayout) findViewByIdNoCast(R.id.air_seek_back);
        /*********************判断从其他页面带入的数据****************************/
        if (!TextUtils.isEmpty(Site.getTrainMsg().StartCity)) {
            StartCity = Site.getTrainMsg().StartCity;
            train_seek_startCity.setText(StartCity);
            EndCity = Site.getTrainMsg().EndCity;
            train_seek_endCity.setText(EndCity);
            String today = sDateFormat.format(new Date());
            // Both dates are compared as milliseconds; a stored date earlier than today is
            // replaced by today, so the form never offers a past departure.
            if (DateUtils2.getMillisecond(Site.getTrainMsg().Startime) < DateUtils2.getMillisecond(today)) {
                Startime = today;
            } else {
                Startime = Site.getTrainMsg().Startime;
            }
            train_seek_Time.setText(Startime);
            isHigh = Site.getTrainMsg().isHigh;
            if (isHigh) {
                train_SwitchView.setOpened(true);
            } else {
                train_SwitchView.setOpened(false);
            }
            //周几
            String week = DateUtils.getWeekByDateStr(sDateFormat.format(new Date()), Startime);//周几
            train_seek_onedate.setText(week);
        } else {
            // No prefill: the date defaults to tomorrow and train_seek_onedate keeps its layout
            // text.
            Startime = TimeFormatUtils.getTomoData();//明天时间
            train_seek_Time.setText(TimeFormatUtils.getTomoData());
        }
        list = new ArrayList<>();
        // list must exist before setData fills it from the database.
        setData();
        // Clicks on these ids are routed to onClick; this includes train_seek_date, which has no
        // field.
        setOnClick(new int[]{R.id.train_tv_gong, R.id.train_tv_si, R.id.train_seek_date, R.id.train_seek_endCity,
                R.id.train_seek_startCity, R.id.train_seek_seekgo, R.id.air_seek_back, R.id.train_seek_change});
    }

    /**
     * 数据处理
     */
    @Override
    public void initData() {
        // Clearing empties the in-memory list, the rows and the trainCity table together, so a
        // later setData or addSql does not bring cleared routes back.
        train_history_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                list.clear();
                train_history_Layout.removeAllViews();
                train_history_Layout.setVisibility(View.GONE);
                sqlUtils.clearData("trainCity");
            }
        });
        // Both requests are asynchronous and independent; the screen is usable before either
        // returns.
        checkPermissionPost();
        request();
    }

    /**
     * Asks the server whether the user may book train tickets, sending user id, token, employee id
     * and enterprise user id.
     */
    private void checkPermissionPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", MyApplication.getMyApplication().getUserId_2());
        params.put("Token", MyApplication.getMyApplication().getToken());
        params.put("EmpId", MyApplication.getMyApplication().getEmpId());
        params.put("EnterpriseUserId", MyApplication.getMyApplication().getEnterpriseUserId());
        OkGo.post("http://203.0.113.10:8090/api/Verification/CheckBookPermission")
            .params(params).execute(new StringCallback<AppResults<PermissionBean>>() {
            @Override
            public void onSuccess(AppResults<PermissionBean> responseStatusAppResults, Call call, Response response) {
                // A null result leaves isAllowTrain unchanged.
                if (responseStatusAppResults.getResult() != null) {
                    isAllowTrain = responseStatusAppResults.getResult().isIsAllowTrain();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure it falls back to the application-wide flag.
                isAllowTrain = MyApplication.getMyApplication().isAllowTrain();
            }
        });
    }

    /**
     * Fetches the banner list and collects each entry's URL into imgList. The banner is built only
     * when at least one entry arrives, so an empty or null result leaves it without pages or dots.
     */
    private void request() {
        OkGo.post("http://203.0.113.10:8090/api/Train/GetTrainBanner")
            .execute(new StringCallback<AppResults<List<BannerList>>>() {
                @Override
                public void onSuccess(
                    AppResults<List<BannerList>> results, Call call, Response response) {
                    List<BannerList> datas = results.getResult();
                    if (datas != null && datas.size() > 0) {
                        for (int i = 0; i < datas.size(); i++) {
                            String image = datas.get(i).getUrl();
                            imgList.add(image);
                        }
                        setBannerData(imgList);
                    }
                }
            });

    }

    /**
     * ViewPage数据
     */
    private void setBannerData(List<String> datas) {

        // One indicator dot per image, 25 by 25 pixels with a 20 pixel right margin; the first is
        // drawn as selected to match page 0.
        for (int i = 0; i < datas.size(); i++) {
            ImageView view = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = 25;
            params.height = 25;
            params.setMargins(0, 0, 20, 0);
            view.setLayoutParams(params);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.enabletrue);
            } else {
                view.setBackgroundResource(R.drawable.enablefalse);
            }
            train_seek_circle.addView(view);
        }
        // Pages auto-turn every 2000 ms, and the library's own page indicator is centred
        // horizontally.
        banner
            .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // Marks only the dot whose index equals the selected page; with three images
                    // and position 2, the third dot gets enabletrue and the other two enablefalse.
                    for (int i = 0; i < train_seek_circle.getChildCount(); i++) {
                        ImageView image = (ImageView) train_seek_circle.getChildAt(i);
                        if (position == i) {
                            image.setBackgroundResource(R.drawable.enabletrue);
                        } else {
                            image.setBackgroundResource(R.drawable.enablefalse);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            }).startTurning(2000)
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new MyHolder();
            }
        }, datas);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.air_seek_back:
                finish();
                break;
            case R.id.train_tv_gong://区类型 公务或私事
                type = 0;
                // The selected option is drawn in the background colour and the other in C2.
                train_tv_si.setTextColor(getResources().getColor(R.color.C2));
                train_tv_gong.setTextColor(getResources().getColor(R.color.background));
                break;
            case R.id.train_tv_si:
                type = 1;
                train_tv_gong.setTextColor(getResources().getColor(R.color.C2));
                train_tv_si.setTextColor(getResources().getColor(R.color.background));
                break;
            case R.id.train_seek_startCity://起始地点
                intent = new Intent(this, CityTarinActivity.class);
                // CityCode is recorded so that a TrainSearchItem event coming from this picker
                // fills the start field.
                startActivityForResult(intent, 5);
                CityCode = 5;
                break;
            case R.id.train_seek_change://交换位置
                changeCityData();
                break;
            case R.id.train_seek_endCity://到达位置
                intent = new Intent(this, CityTarinActivity.class);
                startActivityForResult(intent, 6);
                CityCode = 6;
                break;
            case R.id.train_seek_date://日期
                intent = new Intent(this, MyCalendarActivity.class);
                // The current label is passed so the calendar can open on it; the answer comes
                // back with request code 8 or as a CalendarEvent.
                intent.putExtra("departDate", train_seek_Time.getText().toString());
                startActivityForResult(intent, 8);
                break;
            case R.id.train_seek_seekgo://查询车票
                //1.是否有权限
                if (type != 1 && !isAllowTrain) {//不是私事且无权限时提示
                    // Returns before anything is recorded or opened, so a refused search leaves
                    // history and preferences untouched.
                    AirPopuAllowFlight popuAllowFlight = new AirPopuAllowFlight(this, 2);
                    popuAllowFlight.showPopupWindow();
                    return;
                }

                intent = new Intent(this, TrainListActivity.class);
                intent.putExtra("Startime", Startime);
                intent.putExtra("StartCity", train_seek_startCity.getText().toString());
                intent.putExtra("EndCity", train_seek_endCity.getText().toString());
                intent.putExtra("type", type);
                // The high-speed flag is read from the switch at search time, not taken from the
                // prefill.
                if (train_SwitchView.isOpened()) {
                    isHigh = true;
                    intent.putExtra("High", isHigh);
                } else {
                    isHigh = false;
                    intent.putExtra("High", isHigh);
                }
                // The route is stored before setData so the history already shows it on return.
                // Both cities are read from the labels, which a picker, a swap or a history row
                // may have changed.
                addSql(train_seek_startCity.getText().toString(), train_seek_endCity.getText().toString());
                setData();
                startActivityForResult(intent, 7);
                //保存到本地
                PreferenceTools.getInstance().writePreferences("Startime", Startime);
                // These keys hold the last search criteria: date, cities and the high-speed flag.
                PreferenceTools.getInstance().writePreferences("StartCity", train_seek_startCity.getText().toString());
                PreferenceTools.getInstance().writePreferences("EndCity", train_seek_endCity.getText().toString());
                PreferenceTools.getInstance().writePreferences("isHigh", isHigh);
                break;
        }
    }

    /**
     * 颠倒起始地编
     */
    private void changeCityData() {
        // The end label's x position is the distance each label slides to reach the other's place.
        float endCityX = train_seek_endCity.getX();//获取结束点
        // Both texts are captured before the animations start, because the labels are rewritten
        // when the animations end.
        final String startCity = train_seek_startCity.getText().toString();
        final String endCity = train_seek_endCity.getText().toString();
        // 创建平移动画对象
        Animation anim1 = new TranslateAnimation(0, endCityX, 0, 0);
        anim1.setDuration(1000);
        // Mirror slide for the end label, so the two labels cross over during the same 1000 ms.
        Animation anim2 = new TranslateAnimation(0, -endCityX, 0, 0);
        anim2.setDuration(1000);
        // The swap button turns 180 degrees about its own centre over the same 1000 ms.
        Animation anim3 = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);
        anim3.setDuration(1000);

        anim1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 停在最终的位置上，就要设置在XML中或者代码中调用setFillAfter()，否则会回到原来的地方
            @Override
            public void onAnimationEnd(Animation animation) {
                // The start label takes the old end city only once its slide has finished.
                train_seek_startCity.setText(endCity);
            }
        });
        anim2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 停在最终的位置上，就要设置在XML中或者代码中调用setFillAfter()，否则会回到原来的地方
            @Override
            public void onAnimationEnd(Animation animation) {
                // Likewise, the end label takes the old start city when its slide finishes.
                train_seek_endCity.setText(startCity);
            }
        });
        // All three animations start together and each lasts 1000 ms.
        train_seek_startCity.startAnimation(anim1);
        train_seek_endCity.startAnimation(anim2);
        train_seek_change.startAnimation(anim3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as when a picker is left without choosing, changes nothing.
        if (data != null) {
            if (requestCode == 5) {
                // The picked name goes through Site.getTrainCity before display.
                train_seek_startCity.setText(Site.getTrainCity(data.getStringExtra("picked_city")));

            } else if (requestCode == 6) {
                train_seek_endCity.setText(Site.getTrainCity(data.getStringExtra("picked_city")));
            } else if (requestCode == 8) {
                // Startime takes the calendar's date string as it is, and the weekday label is
                // recomputed from it.
                Startime = data.getStringExtra("date");
                train_seek_Time.setText(Startime);
                //周几
                String week = DateUtils.getWeekByDateStr(sDateFormat.format(new Date()), Startime);//周几
                train_seek_onedate.setText(week);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CalendarEvent calendarEvent) {
        // Only events whose chose value is 6 are handled. Startime keeps the raw message, while
        // the label shows the DateUtils.getTimeS form of it.
        if (calendarEvent.getChose() == 6) {
            Startime = calendarEvent.getMsg();
            train_seek_Time.setText(DateUtils.getTimeS(Startime));
            //周几
            String week = DateUtils.getWeekByDateStr(sDateFormat.format(new Date()), Startime);//周几
            train_seek_onedate.setText(week);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(TrainSearchItem searchItem) {
        // The station name goes to whichever field the last picker was opened for; any other
        // CityCode value ignores the event.
        if (CityCode == 5) {
            train_seek_startCity.setText(searchItem.RailwayStationName);
        } else if (CityCode == 6) {
            train_seek_endCity.setText(searchItem.RailwayStationName);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /********************
     * 查询历史车票
     *************************/
    private void setData() {
        // Rows and list are rebuilt from scratch on each call, so repeated calls from initView and
        // from search never duplicate entries.
        train_history_Layout.removeAllViews();
        list.clear();
        list.addAll(sqlUtils.QueryHistoryAll("trainCity"));
        Collections.reverse(list);//取得的数据和添加顺序相反
        LogUtils.e(list);
        if (list.size() > 0) {
            train_history_Layout.setVisibility(View.VISIBLE);
        } else {
            train_history_Layout.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            // One inflated row per route, labelled start city, dash, end city.
            LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.item_train_history, null);
            TextView item_air_historyTv = (TextView) layout.findViewById(R.id.item_air_historyTv);
            item_air_historyTv.setText(list.get(i).CityGo + "—" + list.get(i).CityTo);
            train_history_Layout.addView(layout);
            // finalI fixes the index for the listener; tapping a row copies its two cities into
            // the labels without starting a search.
            final int finalI = i;
            layout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    train_seek_startCity.setText(list.get(finalI).CityGo);
                    train_seek_endCity.setText(list.get(finalI).CityTo);
                }
            });
        }
    }

    /***********
     * 添加数据到数据库
     *******************/
    private void addSql(String StartCity, String EndCity) {
        boolean isXiangTong = false;
        // A route matching an existing row on both cities returns at once, so nothing is written
        // for a route already shown.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).CityGo.equals(StartCity) && list.get(i).CityTo.equals(EndCity)) {
                return;
            }
        }
        if (!isXiangTong) {
            // When exactly six rows are shown, the last shown row, list.get(5), is passed to
            // removeAirCity before the new route is inserted.
            if (list.size() == 6) {
                sqlUtils.removeAirCity(list.get(5), "trainCity");
            }
            sqlUtils.addHistoryCity(new TrainHistoryCity(StartCity, EndCity),"trainCity");
        }
    }

    /**
     * Banner page holder: createView makes one SimpleDraweeView per page, and UpdateUI loads that
     * page's URL into it through ImageLoader.
     */
    class MyHolder implements Holder<String> {
        SimpleDraweeView sv;

        @Override
        public View createView(Context context) {
            sv = new SimpleDraweeView(TrainSeekActivity.this);
            return sv;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ImageLoader.getInstance().disPlayImage(sv, data);
        }
    }
}
