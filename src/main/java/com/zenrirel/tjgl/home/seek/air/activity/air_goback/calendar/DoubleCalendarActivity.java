/*
 * Shows a month-by-month calendar and lets the user pick a start and an end date: outbound and
 * return dates when isAir is set, otherwise check-in and check-out dates. onCreate reads the
 * intent extras, iniView builds the cell list with MyDateUtils and merges prices into it through
 * addPrice, and Click then installs the two-tap selection logic. The adapter holds the same
 * moondatas list, so a tap changes the RiLiBean objects in place and then calls
 * notifyDataSetChanged. When both dates are chosen they are posted as a CaendarEventS on the
 * default EventBus and the screen closes.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.FlightData;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.caendarevent.CaendarEventS;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.MyDateUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoubleCalendarActivity extends BaseActivity {

    private DoubleCalendarAdapter adapter;
    private RecyclerView recyclerView;
    private List<MonthBean> moondatas;
    private String timeOne;
    private String timeTwo;
    private Intent intent;
    private FlightData flightData;
    /**
     * Number of days handed to MyDateUtils.newDatas, chosen from the chose extra in onCreate.
     */
    private int dayCount;
    private int chose;
    /**
     * List index of the start cell set by the first tap. It is 0 until the first tap.
     */
    private int oldPosition;
    private RiLiData2 riLiData2;
    /**
     * Price entries from the AirTicketCal extra. It stays null when that extra is absent.
     */
    private List<DayBean> list;
    /**
     * True while waiting for the first tap of a range. False while waiting for the end date. It is
     * set back to true once the end date is taken.
     */
    private boolean isOk=true;
    /**
     * Switches between flight rules and wording and hotel rules and wording. In flight mode a
     * same-day return is allowed.
     */
    private boolean isAir;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("日历");
        isShowBacking();

        intent=getIntent();
        // addPrice reads flightData.GoTime for every day cell, so a FlightData extra is expected
        // here.
        flightData= (FlightData) intent.getSerializableExtra("FlightData");
        chose=intent.getIntExtra("chose",0);
        isAir=intent.getBooleanExtra("isAir",false);
        riLiData2= (RiLiData2) intent.getSerializableExtra("AirTicketCal");
        if (riLiData2!=null){
            list=riLiData2.AirTicketCal;
        }

        // chose 10 gives a 365-day range and chose 11 a 90-day range. Any other value leaves
        // dayCount at 0.
        if (chose==10){
            dayCount=365;
        }
        if (chose==11){
            dayCount=90;
        }

        // iniView must run before Click, because Click attaches its listener to the recyclerView
        // that iniView looks up.
        iniView();
        Click();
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

    }

    @Override
    public void initData() {


    }

    private void iniView() {
        // The cells are built only once per instance, starting from the current time and covering
        // dayCount days.
        if (moondatas==null){
            moondatas= MyDateUtils.newDatas(System.currentTimeMillis(),dayCount);
        }
        // Prices and the preselected date are written into the cells before the adapter first
        // draws them.
        addPrice();
        recyclerView = (RecyclerView) findViewById(R.id.calen_recycler);

        adapter = new DoubleCalendarAdapter(R.layout.item_calendar_item,R.layout.item_calendar_title,moondatas);

        adapter.setAir(isAir);
        // Seven columns, so each row holds seven cells.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7,StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(adapter);

    }
    /**
     * Marks the day whose departDate equals flightData.GoTime as checked. It also copies MinPrice
     * and sellMoney from every DayBean in list whose nianyuerizhou equals that day's date. Header
     * and filler rows (null day bean) are skipped. The inner loop does not stop at a match, so
     * when dates repeat the last matching entry wins.
     */
    void addPrice(){
        for (MonthBean bean:moondatas ) {
            if (bean.getDayBean()!=null){
                if (bean.getDayBean().getDepartDate().equals(flightData.GoTime)){
                    bean.getDayBean().setChecked(true);
                }
                if (list!=null&&list.size()>0){
                    for (DayBean dayBean:list){
                        if (dayBean.nianyuerizhou.equals(bean.getDayBean().getDepartDate())){
                            bean.getDayBean().setMinPrice(dayBean.MinPrice);
                            bean.getDayBean().setSellMoney(dayBean.sellMoney);
                        }
                    }
                }
            }

        }

    }

    /**
     * Two-tap state machine driven by isOk. The first tap sets the start. A later tap either moves
     * the start or completes the range and closes the screen.
     */
    private void Click() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.day_item:
                        // Only real day cells that are not greyed out react. The adapter also adds
                        // no click listener to greyed cells.
                        if (moondatas.get(position).getDayBean()!=null&&!moondatas.get(position).getDayBean().isShow()){
                            // In hotel mode a tap on the current start cell is ignored. In air
                            // mode it gets through, which lets the same day be both outbound and
                            // return.
                            if (oldPosition!=position||isAir){
                                if (isOk){
                                    // First tap: clear every earlier check, including a
                                    // preselected GoTime cell, then mark this cell as the start
                                    // with biaoji "1".
                                    for (int j=0;j<moondatas.size();j++){
                                        if (moondatas.get(j).getDayBean()!=null){
                                            moondatas.get(j).getDayBean().setChecked(false);
                                        }
                                    }

                                    moondatas.get(position).getDayBean().setChecked(true);
                                    oldPosition=position;
                                    isOk=false;
                                    timeOne=moondatas.get(position).getDayBean().getDepartDate();
                                    moondatas.get(position).getDayBean().setBiaoji("1");
                                    if (isAir){
                                        ToastUtils.toasShort("请选择返程日期");
                                    }else {
                                        ToastUtils.toasShort("请选择离店日期");
                                    }

                                }else{
                                    if (isAir){
                                        // A day earlier than the start moves the start there
                                        // instead of closing the range. The method returns early
                                        // because it has already notified the adapter. The old
                                        // cell keeps biaoji "1", but since it is now unchecked the
                                        // adapter draws no label for it.
                                        if (position<oldPosition){
                                            moondatas.get(position).getDayBean().setChecked(true);
                                            moondatas.get(oldPosition).getDayBean().setChecked(false);
                                            oldPosition=position;
                                            adapter.notifyDataSetChanged();
                                            timeOne=moondatas.get(position).getDayBean().getDepartDate();
                                            moondatas.get(position).getDayBean().setBiaoji("1");
                                            return;
                                        }else{
                                            // A day on or after the start: check every day cell
                                            // from the start through this one and uncheck all
                                            // others. Example: start at index 5, tap index 9, and
                                            // indices 5 to 9 become checked while index 9 gets
                                            // biaoji "2".
                                            for (int j=0;j<moondatas.size();j++){
                                                if (moondatas.get(j).getDayBean()!=null){
                                                    if (oldPosition<=j&&j<=position){
                                                        moondatas.get(j).getDayBean().setChecked(true);
                                                    }else{
                                                        moondatas.get(j).getDayBean().setChecked(false);
                                                    }
                                                }

                                            }
                                            moondatas.get(position).getDayBean().setBiaoji("2");
                                            timeTwo=moondatas.get(position).getDayBean().getDepartDate();
                                            // Hands both dates to CaendarEventS subscribers before
                                            // the screen is closed.
                                            EventBus.getDefault().post(new CaendarEventS(timeOne,timeTwo));
                                            AppManager.getAppManager().finishActivity();
                                            isOk=true;
                                        }
                                    }else{
                                        // Hotel mode uses <= here, but the equal case never
                                        // arrives because of the check above, so only an earlier
                                        // day moves the start.
                                        if (position<=oldPosition){
                                            moondatas.get(position).getDayBean().setChecked(true);
                                            moondatas.get(oldPosition).getDayBean().setChecked(false);
                                            oldPosition=position;
                                            adapter.notifyDataSetChanged();
                                            timeOne=moondatas.get(position).getDayBean().getDepartDate();
                                            moondatas.get(position).getDayBean().setBiaoji("1");
                                            return;
                                        }else{
                                            for (int j=0;j<moondatas.size();j++){
                                                if (moondatas.get(j).getDayBean()!=null){
                                                    if (oldPosition<=j&&j<=position){
                                                        moondatas.get(j).getDayBean().setChecked(true);
                                                    }else{
                                                        moondatas.get(j).getDayBean().setChecked(false);
                                                    }
                                                }

                                            }
                                            moondatas.get(position).getDayBean().setBiaoji("2");
                                            timeTwo=moondatas.get(position).getDayBean().getDepartDate();
                                            EventBus.getDefault().post(new CaendarEventS(timeOne,timeTwo));
                                            // Any pending "select check-out" toast is cancelled
                                            // before the screen closes.
                                            ToastUtils.cancelCurrentToast();
                                            finish();
                                            isOk=true;
                                        }
                                    }
                                }
                                // Redraws after a first tap or a completed range. The early-return
                                // branches have already redrawn.
                                adapter.notifyDataSetChanged();
                            }

                        }
                        break;

                    default:
                        break;

                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Besides the default back handling, asks AppManager to finish this activity, the counterpart
     * of addActivity in onCreate.
     */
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
     * Returns the milliseconds from data1 to data2, with both parsed as yyyy-MM-dd. Two
     * consecutive days give 86,400,000, and a reversed pair gives a negative value. If either
     * string fails to parse, the exception is swallowed and -1 is returned.
     */
    public  long compareDate(String data1, String data2) {

        // 初始化日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        long diff=-1;
        try {
            // 解析获取 data1, data2 的日期
            Date d1 = df.parse(data1);
            Date d2 = df.parse(data2);
            // date1 到 date2 相差的毫秒数
            diff = d2.getTime() - d1.getTime();
        } catch (Exception e) {
        }
        return diff;
    }
}
