/*
 * Shared base screen for one leg of a round-trip flight search, showing a horizontal calendar
 * strip and a list of flights that can be sorted and filtered. Subclasses load results and hand
 * them to notifyList, which keeps the full set in BeanList and shows the filtered, sorted subset
 * in listBeanList. A filter chosen in the popup comes back as an EventPostGoBack event and is
 * reapplied to BeanList by the same Screen method. The sort key and direction live in sort and
 * updown, so clicks, new results and new filters all share one current order. The two adapters are
 * bound to these list objects, so the lists are always refilled in place rather than replaced.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.ACache;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.adapter.AirNewCalendarAdapter;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.adapter.AirNewListAdapter;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.FlightResponse;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.SearchDetial;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.MonthBean;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.RiLiBean;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.AirGoBackPopup;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.EventPostGoBack;
import com.zenrirel.tjgl.utils.MyDateUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class  AirGoBackBaseActivity extends BaseActivity {
    public ACache mACache;

    /**
     * Current filter, read by Screen on every refilter; replaced by each matching event from the
     * popup.
     */
    public EventPostGoBack postGoBack = new EventPostGoBack();
    public Activity getActivity = this;
    public SearchDetial searchAir = new SearchDetial();
    /**
     * Tells this screen which leg it shows; onMessage ignores events whose flag differs, and the
     * popup receives it.
     */
    public boolean isGoBack;

    public LinearLayout air_base_onewaylayout,air_base_BottomVIew;
    public TwinklingRefreshLayout air_base_refreshLayout;
    public RecyclerView air_base_calendar_re;
    public RecyclerView air_base_list_re;
    public TextView air_base_calendar_ck, air_base_oneway_date, air_base_oneway_time, air_base_oneway_flightNo;
    public TextView air_base_priceTV,air_base_timeTV,air_base_filterTV;
    public ImageView air_base_priceIV,air_base_timeIV,air_base_filterIV;
    public LinearLayout air_base_priceLayout,air_base_timeLayout,air_base_filterLayout;

    /**
     * Bound to airNewListAdapter at construction, so it must only be cleared and refilled, never
     * reassigned, or the list view stops updating.
     */
    public List<FlightResponse> listBeanList = new ArrayList<>();
    /**
     * Unfiltered copy of the latest results, kept so a new filter can rebuild listBeanList without
     * reloading.
     */
    public List<FlightResponse> BeanList = new ArrayList<>();
    public List<RiLiBean> airRiLiAllList = new ArrayList<>();
    public ArrayList<MonthBean> monthBeanArrayList,moondatas;
    /**
     * Index into airRiLiAllList of the selected calendar day, read by notifyCalendar.
     */
    public int count;
    public AirNewCalendarAdapter airNewCalendarAdapter = new AirNewCalendarAdapter(R.layout.item_air_select_goback,airRiLiAllList);
    public AirNewListAdapter airNewListAdapter = new AirNewListAdapter(R.layout.item_air_list_goback,listBeanList);
    public LinearLayoutManager airListManager = new LinearLayoutManager(this);
    public LinearLayoutManager airCalendarManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    /**
     * sort picks the key (1 price, 0 time) and updown the direction (1 ascending, 0 descending);
     * Screen reads both, so every refilter keeps the last chosen order.
     */
    private int sort = 1;// 默认按照价格排序
    private int updown = 1;// 默认从低到高

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_go_back_base;
    }

    @Override
    public void beforeInitView() {
        mACache = ACache.get(this);
        // Registration here is paired with the unregister in onDestroy; without it the filter
        // events from the popup never reach onMessage.
        EventBus.getDefault().register(this);
        // The null check builds the calendar only once per instance; only day beans whose isShow()
        // is false become entries in the calendar strip.
        if (moondatas == null){
            moondatas = (ArrayList)MyDateUtils.newDatas(System.currentTimeMillis(), 365);
            for (MonthBean monthBean:moondatas){
                if (monthBean.getDayBean()!=null && !monthBean.getDayBean().isShow()){
                    airRiLiAllList.add(monthBean.getDayBean());
                }
            }
        }



        // Runs after the calendar list is filled, so subclasses can already use airRiLiAllList.
        init();
    }

    protected abstract void init();

    @Override
    public void initView() {
        air_base_onewaylayout = findViewById(R.id.air_base_onewaylayout);
        air_base_BottomVIew = findViewById(R.id.air_base_BottomVIew);
        air_base_refreshLayout = findViewById(R.id.air_base_refreshLayout);
        air_base_calendar_re = findViewById(R.id.air_base_calendar_re);
        air_base_list_re = findViewById(R.id.air_base_list_re);
        air_base_calendar_ck = findViewById(R.id.air_base_calendar_ck);
        air_base_oneway_date = findViewById(R.id.air_base_oneway_date);
        air_base_oneway_time = findViewById(R.id.air_base_oneway_time);
        air_base_oneway_flightNo = findViewById(R.id.air_base_oneway_flightNo);
        air_base_priceTV = findViewById(R.id.air_base_priceTV);
        air_base_timeTV = findViewById(R.id.air_base_timeTV);
        air_base_filterTV = findViewById(R.id.air_base_filterTV);
        air_base_priceIV = findViewById(R.id.air_base_priceIV);
        air_base_timeIV = findViewById(R.id.air_base_timeIV);
        air_base_filterIV = findViewById(R.id.air_base_filterIV);
        air_base_priceLayout = findViewById(R.id.air_base_priceLayout);
        air_base_timeLayout = findViewById(R.id.air_base_timeLayout);
        air_base_filterLayout = findViewById(R.id.air_base_filterLayout);


        // Both adapters were created at field initialisation around the list fields, so attaching
        // them here shows whatever those lists hold now.
        air_base_calendar_re.setAdapter(airNewCalendarAdapter);
        air_base_calendar_re.setLayoutManager(airCalendarManager);

        air_base_list_re.setAdapter(airNewListAdapter);
        air_base_list_re.setLayoutManager(airListManager);
        SinaRefreshView headerViews = new SinaRefreshView(this);
        air_base_refreshLayout.setHeaderView(headerViews);
        // Pull-to-refresh keeps only the header; loading more and overscroll are turned off.
        air_base_refreshLayout.setAutoLoadMore(false);
        air_base_refreshLayout.setEnableOverScroll(false);
        air_base_refreshLayout.setEnableLoadmore(false);
        // These three layout ids are the cases handled in onClick.
        setOnClick(new int[]{R.id.air_base_priceLayout,R.id.air_base_timeLayout,R.id.air_base_filterLayout});
        // Subclass hooks run after every view is found and both lists are attached, so they may
        // use any of the view fields.
        iniView();
        iniClick();

    }

    @Override
    public void initData() {
       iniDate();
    }

    protected abstract void iniDate();

    protected  abstract void iniView();

    protected abstract void iniClick();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.air_base_priceLayout:// 价格排序
                // updown is shared with the time button, so each click flips the direction left by
                // the last sort of either kind. From the defaults (updown 1), the first price
                // click sorts high to low and sets updown to 0; a following time click then sorts
                // early to late and sets updown back to 1.
                if (updown == 0){
                    air_base_priceTV.setText("价格 低→高");
                    updown = 1;
                    Collections.sort(listBeanList, new ComparatorImp3());
                }else if(updown == 1){
                    air_base_priceTV.setText("价格 高→低");
                    updown = 0;
                    Collections.sort(listBeanList, new ComparatorImp4());
                }
                // Records price as the key so later refilters in Screen sort by price, and resets
                // the time label to its neutral text.
                sort = 1;
                air_base_timeTV.setText("时间排序");
                airNewListAdapter.notifyDataSetChanged();

                LogUtils.e(sort);
                LogUtils.e(updown);

                break;
            case R.id.air_base_timeLayout:
                if (updown == 0){
                    air_base_timeTV.setText("时间 早→晚");
                    updown = 1;

                    Collections.sort(listBeanList, new ComparatorImp1());
                }else if(updown == 1){
                    air_base_timeTV.setText("时间 晚→早");
                    updown = 0;

                    Collections.sort(listBeanList, new ComparatorImp2());
                }
                // Records time as the key so Screen reorders by departure time after the next
                // filter or new result set.
                sort = 0;
                air_base_priceTV.setText("价格排序");
                airNewListAdapter.notifyDataSetChanged();

                LogUtils.e(sort);
                LogUtils.e(updown);
                break;
            case R.id.air_base_filterLayout:
                // The popup gets the current search detail and the leg flag, which onMessage later
                // compares against the flag in the posted event.
                AirGoBackPopup popup = new AirGoBackPopup(getActivity, searchAir,isGoBack);
                popup.showPopupWindow();
                break;
        }
    }
    // 按照起飞时间排序
    public class ComparatorImp1  implements Comparator<FlightResponse> { // 早到晚
        @Override
        public int compare(FlightResponse arg0, FlightResponse arg1) {
            // Compares the ints directly and returns 0 on ties; Collections.sort is stable, so
            // flights with equal times keep their previous relative order.
            return arg0.DepartTimeNumber > arg1.DepartTimeNumber ? 1 : (arg0.DepartTimeNumber == arg1.DepartTimeNumber ? 0 : -1);
        }

    }
    public class ComparatorImp2  implements Comparator<FlightResponse> { //  晚到早
        @Override
        public int compare(FlightResponse arg0, FlightResponse arg1) {
            // Reversed comparison of the same key, giving latest departure first.
            return arg0.DepartTimeNumber < arg1.DepartTimeNumber ? 1 : (arg0.DepartTimeNumber == arg1.DepartTimeNumber ? 0 : -1);
        }

    }

    // 按照价格排序
    public class ComparatorImp3  implements Comparator<FlightResponse> {// 低到高
        @Override
        public int compare(FlightResponse arg0, FlightResponse arg1) {
            // Sorts by AllPrice, which Screen sets from the cabin price it matched, so price order
            // follows the cabin chosen in the filter.
            return arg0.AllPrice > arg1.AllPrice ? 1 : (arg0.AllPrice == arg1.AllPrice ? 0 : -1);
        }

    }
    public class ComparatorImp4  implements Comparator<FlightResponse> { // 高到低
        @Override
        public int compare(FlightResponse arg0, FlightResponse arg1) {
            return arg0.AllPrice < arg1.AllPrice ? 1 : (arg0.AllPrice == arg1.AllPrice ? 0 : -1);
        }

    }


    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventPostGoBack Key) {
        // The outbound list stays open under the return list; each takes only its own filter.
        if (Key.isGoBack != isGoBack) {
            return;
        }
        if (listBeanList != null){
            listBeanList.clear();
        }
        // Storing the event makes later notifyList calls reuse this filter for new results.
        postGoBack = Key;
        // Filters from BeanList, the full set, so loosening a filter brings back flights an
        // earlier filter removed.
        listBeanList.addAll(Screen(BeanList, postGoBack));
        airNewListAdapter.notifyDataSetChanged();




       }

    /*
  刷新日历
   */
    public void notifyCalendar() {
        // Exactly one entry, the one at count, ends up checked; if count is outside the list, none
        // is.
        for (int i = 0; i < airRiLiAllList.size(); i++) { // 更新日历选中效果
            if (i == count) { // 日历选中效果
                airRiLiAllList.get(i).setChecked(true);
            } else {
                airRiLiAllList.get(i).setChecked(false);
            }
        }
        airNewCalendarAdapter.notifyDataSetChanged();
        // Counts below 2 skip the scroll because count - 2 would be negative. For count 5, item 3
        // is placed at the left edge, leaving two days visible before the selected one; the 500 ms
        // delay lets the adapter refresh lay out first.
        if (count >= 2) { // 日历滑动到指定位置
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) air_base_calendar_re.getLayoutManager()).scrollToPositionWithOffset(count - 2, 0);
                }
            }, 500);
        }
    }

    public  void notifyList(List<FlightResponse> list){
        // A null list leaves both the full and the shown results unchanged.
        if (list != null){
            if (listBeanList != null){
                listBeanList.clear();
            }
            if (BeanList != null){
                BeanList.clear();
            }
            BeanList.addAll(list);
            // Applies the current filter and sort, so new results appear in the order the user
            // last picked.
            listBeanList.addAll(Screen(list, postGoBack));
            airNewListAdapter.notifyDataSetChanged();
        }

       }

    public void setSort(SearchDetial detial) {
        // A null detail keeps the previous search and leaves the bottom bar's visibility as it
        // was.
        if (detial != null){
            searchAir = detial;
            air_base_BottomVIew.setVisibility(View.VISIBLE);
        }
    }


    public  List<FlightResponse> Screen(List<FlightResponse> airFilghtList, EventPostGoBack Key) {
        // Builds a new list but writes AllPrice and CabinLevel into the passed flight objects, so
        // the prices shown depend on the last filter applied.
        List<FlightResponse> detaileds = new ArrayList<>();
        for (int i = 0; i < airFilghtList.size(); i++) {
            String time = "";
            // Buckets the departure number into four bands. Boundary values go to the earlier
            // band: 600 gives band 2 and 1200 gives band 2, not 3. Numbers above 2400 leave time
            // empty, and since contains("") is true, such flights pass any departure-time filter.
            if (airFilghtList.get(i).DepartTimeNumber < 600) {
                time = "1";
            } else if (airFilghtList.get(i).DepartTimeNumber <= 1200 && airFilghtList.get(i).DepartTimeNumber >= 600) {
                time = "2";
            } else if (airFilghtList.get(i).DepartTimeNumber <= 1800 && airFilghtList.get(i).DepartTimeNumber >= 1200) {
                time = "3";
            } else if (airFilghtList.get(i).DepartTimeNumber <= 2400 && airFilghtList.get(i).DepartTimeNumber >= 1800) {
                time = "4";
            }

            // An empty filter field accepts every flight; otherwise the flight's value must occur
            // as a substring of the filter string, so one string can hold several choices.
            if ((Key.departureTime.equals("") || Key.departureTime.contains(time)) // 出发时间
                    && (Key.airLineName.equals("") || Key.airLineName.contains(airFilghtList.get(i).AirlineName)) // 航空公司
                    && (Key.goAirport.equals("") || Key.goAirport.contains(airFilghtList.get(i).DepartAirport)) // 出发机场
                    && (Key.backAirport.equals("") || Key.backAirport.contains(airFilghtList.get(i).ArriveAirport))) { // 到达机场

                // With no cabin chosen, the total price is used and CabinLevel is 0.
                if (TextUtils.isEmpty(Key.space) ) {// 未选舱位时添加全部
                    airFilghtList.get(i).AllPrice = (int) airFilghtList.get(i).TotalPrice;
                    airFilghtList.get(i).CabinLevel = 0;
                    detaileds.add(airFilghtList.get(i));
                }
                // Each cabin word present in space adds the flight once if that cabin has a
                // positive price. Several words can add the same object more than once, and since
                // these entries are one object, each shows the values of the last cabin matched
                // (checked in the order economy, first, business).
                if (!TextUtils.isEmpty(Key.space) && Key.space.contains("经济") && airFilghtList.get(i).EconomyTotalPrice > 0) {
                    airFilghtList.get(i).AllPrice = (int) airFilghtList.get(i).EconomyTotalPrice;
                    airFilghtList.get(i).CabinLevel = 3;
                    detaileds.add(airFilghtList.get(i));
                }
                if (!TextUtils.isEmpty(Key.space) && Key.space.contains("头等") && airFilghtList.get(i).FirstTotalPrice > 0) {
                    airFilghtList.get(i).AllPrice = (int) airFilghtList.get(i).FirstTotalPrice;
                    airFilghtList.get(i).CabinLevel = 1;
                    detaileds.add(airFilghtList.get(i));
                }
                if (!TextUtils.isEmpty(Key.space) && Key.space.contains("公务") && airFilghtList.get(i).BusinessTotalPrice > 0) {
                    airFilghtList.get(i).AllPrice = (int) airFilghtList.get(i).BusinessTotalPrice;
                    airFilghtList.get(i).CabinLevel = 2;
                    detaileds.add(airFilghtList.get(i));
                }
            }
        }
        // The sort fields select one of the four comparators; other values of sort or updown leave
        // the list in input order.
        if (sort == 0){// 时间排序
            LogUtils.e("时间排序"+ sort + updown );
            if (updown == 0){// 从晚到早
                Collections.sort(detaileds,new ComparatorImp2());

            }
            if (updown == 1){// 从早到晚
                Collections.sort(detaileds,new ComparatorImp1());

            }
        }
        if (sort == 1){// 价格排序
            LogUtils.e("价格排序"+ sort + updown );
            if (updown == 0){ // 高到低
                Collections.sort(detaileds, new ComparatorImp4());

            }
            if (updown == 1){ // 低到高
                Collections.sort(detaileds, new ComparatorImp3());

            }
        }
        return detaileds;
    }



    //最低价格
    public List<FlightResponse> minPriceList(List<FlightResponse> airFilghtList,int position){
        double minPrice;
        List<FlightResponse> Onedetaileds = new ArrayList<>();
        List<FlightResponse> minprices = new ArrayList<>();
        // position must be a valid index into the list, or get throws; the window is 100 either
        // side of that flight's number, so for 1000 it covers 900 to 1100 inclusive.
        int minimumTime = airFilghtList.get(position).DepartTimeNumber;// 时间
        int  minimumTimeD = minimumTime+100;// 上限
        int minimumTimeX = minimumTime-100;// 下限
        for (int j = 0; j < airFilghtList.size(); j++) { // 通过时间筛选选择机票
            if((airFilghtList.get(j).DepartTimeNumber <=(minimumTimeD))&&(airFilghtList.get(j).DepartTimeNumber >=(minimumTimeX))) {
                Onedetaileds.add(airFilghtList.get(j));
            }
        }

        // The selected flight always falls inside its own window, so this list is never empty
        // here.
        minPrice = Onedetaileds.get(0).AllPrice;
        for (int i = 0; i < Onedetaileds.size(); i++) {     //循环价格
            // Using <= finds the same minimum as <; ties are handled by the next loop.
            if ( Onedetaileds.get(i).AllPrice <= minPrice){ //将最小值赋予最小值变量
                minPrice = Onedetaileds.get(i).AllPrice;
            }
        }

        // Returns every flight in the window that shares the lowest price, so several can come
        // back; for prices 900, 750, 750 both 750 flights are returned.
        for (int k = 0; k < Onedetaileds.size(); k++) { //  判断最小值
            if (Onedetaileds.get(k).AllPrice == minPrice) {
                minprices.add(Onedetaileds.get(k));
            }
        }

        return minprices;
    }
    // 最小价格
    public double minPrice(List<FlightResponse> airFilghtList,int position) {
        double minPrice;
        List<FlightResponse> Onedetaileds = new ArrayList<>();
        // Same time window as minPriceList, but returns only the lowest AllPrice value itself.
        int minimumTime = airFilghtList.get(position).DepartTimeNumber;// 时间
        int  minimumTimeD = minimumTime+100;// 上限
        int minimumTimeX = minimumTime-100;// 下限
        for (int j = 0; j < airFilghtList.size(); j++) { // 通过时间筛选选择机票
            if((airFilghtList.get(j).DepartTimeNumber <=(minimumTimeD))&&(airFilghtList.get(j).DepartTimeNumber >=(minimumTimeX))) {
                Onedetaileds.add(airFilghtList.get(j));
            }
        }

        minPrice = Onedetaileds.get(0).AllPrice;
        for (int i = 0; i < Onedetaileds.size(); i++) {     //循环价格
            if ( Onedetaileds.get(i).AllPrice <= minPrice){ //将最小值赋予最小值变量
                minPrice = Onedetaileds.get(i).AllPrice;
            }
        }

        return minPrice;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in beforeInitView so the destroyed activity no longer receives
        // filter events.
        EventBus.getDefault().unregister(this);
    }
}
