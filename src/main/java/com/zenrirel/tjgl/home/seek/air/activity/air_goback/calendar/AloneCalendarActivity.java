/*
 * Shows a month-sectioned calendar grid for picking a go or return date. onCreate reads the trip,
 * the mode (chose), optional month data and the day prices from the intent. iniView then builds or
 * reuses the month list, and addPrice marks the current date and merges in the prices. Tapping a
 * selectable day posts a CalendarEvent with that date and mode on the default EventBus and
 * finishes the activity. In mode 4, a day before GoTime is refused.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.GoBack;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.caendarevent.CalendarEvent;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.MyDateUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AloneCalendarActivity extends BaseActivity{


    private RecyclerView recyclerView;
    private AloneCalendarAdapter adapter;
    private GoBack goBack;
    private Intent intent;
    /**
     * dayCount is the number of days the generated calendar spans; chose is the mode and decides
     * which GoBack date is preselected.
     */
    private int dayCount,chose;
    private RiLiData2 riLiData2;
    private List<DayBean> list;
    private List<MonthBean> moondatas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("日历");
        isShowBacking();
        intent = getIntent();
        goBack = (GoBack) intent.getSerializableExtra("goBack");
        chose = intent.getIntExtra("chose", 0);
         // The day prices come from the AirTicketCal extra. When that extra is absent, list stays
         // null and addPrice skips the price merge.
         riLiData2= (RiLiData2) intent.getSerializableExtra("AirTicketCal");
        moondatas = (ArrayList<MonthBean>) intent.getSerializableExtra("moondatas");
        if(riLiData2!=null){
            list=riLiData2.AirTicketCal;
        }
        // Modes 1 to 4 span 365 days, mode 5 spans 90, and modes 7 to 9 span 60. Any other value,
        // such as 6 or the default 0, leaves dayCount at 0. dayCount matters only when no
        // moondatas extra was passed.
        if (chose==1||chose==2||chose==3||chose==4){
            dayCount=365;
        }
        if (chose==5){
            dayCount=90;
        }
        if (chose==7||chose==8||chose==9){
            dayCount=60;
        }
        iniView();
        Click();
    }
    private void iniView() {
        recyclerView= (RecyclerView) findViewById(R.id.calen_recycler);
        adapter=new AloneCalendarAdapter(R.layout.item_calendar_item,R.layout.item_calendar_title);
        StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Month data passed in the intent is reused as it is; otherwise it is generated from the
        // current time for dayCount days.
        if(moondatas==null){
            moondatas = MyDateUtils.newDatas(System.currentTimeMillis(), dayCount);
        }
        LogUtils.e(moondatas);
        // addPrice changes the day beans before setNewData, so the first bind already shows the
        // check mark and the prices.
        addPrice();
        adapter.setNewData(moondatas);
    }
    // Marks the current go/back date as checked and copies the day prices onto the calendar days
    void addPrice(){
        for (MonthBean monthBean : moondatas){
            if (monthBean.getDayBean()==null){

            }else{
                // The preselected date is BackTime in mode 4 and GoTime in every other mode.
                // Matching is exact string equality.
                if (monthBean.getDayBean().getDepartDate().equals(chose==4?goBack.BackTime:goBack.GoTime)){
                    monthBean.getDayBean().setChecked(true);
                }
                  // Every price record is checked against every day, so a date with several
                  // records ends up with the values of the last one in list order.
                  if(list!=null&&list.size()>0){
                      for (DayBean dayBean:list){
                          if (dayBean.nianyuerizhou.equals(monthBean.getDayBean().getDepartDate())){
                              monthBean.getDayBean().setMinPrice(dayBean.MinPrice);
                              monthBean.getDayBean().setSellMoney(dayBean.sellMoney);
                          }
                      }
                  }
            }
        }

    }
    private void Click() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()){
                    case R.id.day_item:
                        // Empty cells and greyed days are ignored; the adapter also registers no
                        // child click for greyed days.
                        if (moondatas.get(position).getDayBean()==null||moondatas.get(position).getDayBean().isShow()){

                        }else{
                            if(chose==4){
                                // compareDate returns the tapped day minus GoTime in milliseconds,
                                // so an earlier day gives a negative value. For example, a GoTime
                                // two days after the tapped day gives -172800000 and shows the
                                // toast. An unparseable date yields -1 and is refused too.
                                if (compareDate(goBack.GoTime,moondatas.get(position).getDayBean().getDepartDate())<0){
                                    ToastUtils.toasShort("返程时间不能小于去程时间");
                                    return;
                                }
                            }
                            boolean a = moondatas.get(position).getDayBean().isChecked();

                            if (a) {
                                moondatas.get(position).getDayBean().setChecked(false);
                                adapter.notifyDataSetChanged();
                            } else {
                                moondatas.get(position).getDayBean().setChecked(true);
                                adapter.notifyDataSetChanged();
                            }
                            // Subscribers receive the tapped date together with chose, so they can
                            // tell which mode the pick belongs to.
                            EventBus.getDefault().post(new CalendarEvent(moondatas.get(position).getDayBean().getDepartDate(), chose));
                            finish();
                        }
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_calendar;
    }

    @Override
    public void initData() {

    }
    @Override
    public void onClick(View v) {

    }
    /**
     * Both back navigation and destruction remove the activity from AppManager, which registered
     * it in onCreate.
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
    // Returns data2 minus data1 in milliseconds, or -1 if either date can't be parsed
    public long  compareDate(String data1, String data2) {
        long d = -1;
        long d1;
        long d2;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d_1 = df.parse(data1);
            Date d_2 = df.parse(data2);
            d1 = d_2.getTime();

            d2 = d_1.getTime();
            // For two dates one day apart in order, the result is 86400000; swapping them gives
            // -86400000.
            d = d1 - d2;
        } catch (Exception e) {
        }
        return d;
    }
}
