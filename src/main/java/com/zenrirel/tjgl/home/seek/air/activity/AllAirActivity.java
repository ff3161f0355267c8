/*
 * Shows the flight search results between two cities for one date, with a horizontal price
 * calendar above the list. initData starts a permission check, the calendar request and one of two
 * flight searches, chosen by type. Each search callback refills allAirBeanList, which holds the
 * full result, and selAirBeanList, which is the list the adapter shows. It also resets the shared
 * visible-range statics. Filtering, sorting and the lowest-fare marking all work on
 * selAirBeanList. Tapping a calendar day, or returning from the calendar screen, searches again
 * for the new date.
 */
package com.zenrirel.tjgl.home.seek.air.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.ACache;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.adapter.AirListAdapter;
import com.zenrirel.tjgl.home.seek.air.adapter.CalendarPriceAdapter;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.home.seek.air.been.CalendarPriceItem;
import com.zenrirel.tjgl.home.seek.air.been.PermissionBean;
import com.zenrirel.tjgl.home.seek.air.pop.AirLowestPopu;
import com.zenrirel.tjgl.home.seek.air.pop.AirPopupOne;
import com.zenrirel.tjgl.home.seek.comparator.PriceAscComparator;
import com.zenrirel.tjgl.home.seek.comparator.PriceDescComparator;
import com.zenrirel.tjgl.home.seek.comparator.TimeAscComparator;
import com.zenrirel.tjgl.home.seek.comparator.TimeDescComparator;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.ArirCalendarActivity;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Its screen state lives in fields written by network callbacks and click listeners on the main
 * thread, so several fields hold whatever the last response or tap left behind.
 */
public class AllAirActivity extends BaseActivity {


    /**
     * These statics are shared by every instance. They hold the first and last visible list
     * positions, and both being 0 means the range is still unknown. initView and every refill of
     * the list reset them to 0.
     */
    public static int lastPositionStart;
    public static int lastPositionEnd;
    /**
     * The row whose departure time is the centre of the one-hour lowest-fare window. The scroll
     * listener sets it to the middle of the visible range, and a tap sets it to the tapped row.
     */
    public static int middlePositionEnd;
    private LinearLayout air_calendar;
    private RecyclerView air_calendar_recycler;
    private RecyclerView air_list_recycler;
    private MyLayoutManage select_manager;
    private AirListAdapter airListAdapter;
    private CalendarPriceAdapter calendarPriceAdapter;
    private String departDate,arriveCityCode,departCityCode,arriveCity,departCity;
    private int type;
    /**
     * The full result of the last search. updateRecyclerView rebuilds the shown list from it, so
     * filters never stack on top of each other.
     */
    private List<AllAirBean.FlightResponseBean> allAirBeanList = new ArrayList<>();
    /**
     * The list handed to airListAdapter. The code only ever clears, refills, removes from or sorts
     * this same list, and then notifies the adapter.
     */
    private List<AllAirBean.FlightResponseBean> selAirBeanList = new ArrayList<>();
    /**
     *acache缓存
     */
    private ACache aCache;
    /**
     * The calendar index the delayed scrolls work from. calendarPost and onActivityResult set it
     * to the selected index + 2, and a calendar tap sets it to the tapped index.
     */
    int pos;

    private Intent intent;
    private String flightProductId;
    private TextView tv_price;
    private TextView tv_time;
    private View view;
    /**
     * The search details from the last response, which AirPopupOne receives as its filter options.
     * While it is null, tapping the filter button does nothing.
     */
    private AllAirBean.SearchDetialBean airSortBean;
    private ArrayList<CalendarPriceItem> calendarBeanList = new ArrayList<>();
    private MyLayoutManangerTwo list_manager = new MyLayoutManangerTwo(this);
    /**
     * One instance is reused by both flight searches. checkPermissionPost and calendarPost build
     * their own local params instead.
     */
    HttpParams params = new HttpParams();
    /**
     * The user identifiers are read once from the application object when the activity is
     * constructed, not on each request.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private String enterpriseID = MyApplication.getMyApplication().getEnterpriseUserId();
    boolean bookPermission =MyApplication.getMyApplication().isBookPermission();
    private String agentId = MyApplication.getMyApplication().getAgentId();
    private String empId = MyApplication.getMyApplication().getEmpId();
    /**
     * The flights that share the lowest truncated fare within one hour of the middle row.
     * shoeLowestPricePopu rebuilds it, and a tap on a type 0 row checks against it.
     */
    List<AllAirBean.FlightResponseBean> lowestList = new ArrayList<>();
    private LinearLayout ll_lowest;//最低价标识
    /**
     * Stays false until checkPermissionPost succeeds with a result, so a tap before then skips the
     * lowest-fare check.
     */
    private boolean isNeedJudgeAir;
    private String enterpriseUserId=MyApplication.getMyApplication().getEnterpriseUserId();
    private RelativeLayout rl_air_list;
    View emptyView;
    View failView;
    TextView tv_ca_price;//日历

    public AllAirBean.SearchDetialBean getAirSortBean() {
        return airSortBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_plane;
    }

    @Override
    public void beforeInitView() {
        // This cache is cleared again in onDestroy.
        aCache = ACache.get(this);
        Intent intent2 = getIntent();
        departDate = intent2.getStringExtra("departDate");
        arriveCityCode = getIntent().getStringExtra("ArriveCityCode");
        departCityCode = getIntent().getStringExtra("DepartCityCode");
        arriveCity = getIntent().getStringExtra("ArriveCity");
        departCity = getIntent().getStringExtra("DepartCity");
        // type falls back to 0 when the extra is missing. Both the request choice and the
        // adapter's layout depend on it.
        type = getIntent().getIntExtra("type",0);


    }

    @Override
    public void initView() {
        // The title puts the arrival city before the departure city.
        setToolBarTitle(arriveCity + "---" + departCity);
        // The statics outlive any earlier instance of this screen, so they are zeroed here before
        // the new list appears.
        lastPositionStart = lastPositionEnd = 0;//新的列表,可见范围重新计算
        air_calendar_recycler = findViewByIdNoCast(R.id.air_select_recycler);
        air_list_recycler = findViewByIdNoCast(R.id.air_list_recycler);
        air_calendar = findViewByIdNoCast(R.id.air_calendar);
        tv_price = findViewByIdNoCast(R.id.air_priceTV);
        rl_air_list = findViewByIdNoCast(R.id.rl_air_list);
        tv_time = findViewByIdNoCast(R.id.air_timeTV);
        view = findViewByIdNoCast(R.id.view);

        select_manager = new MyLayoutManage(this, 1, 0, false);


        air_list_recycler.setLayoutManager(list_manager);
        air_calendar_recycler.setLayoutManager(select_manager);
        // calendarBeanList is still empty here, and calendarPost fills it in place later.
        calendarPriceAdapter = new CalendarPriceAdapter(R.layout.item_air_select, calendarBeanList);
        //PABULIC = 0; BULIC = 1;
        air_calendar_recycler.setAdapter(calendarPriceAdapter);
        //选择不同的适配器创建布局;
        airListAdapter = new AirListAdapter(R.layout.item_air_list, selAirBeanList,type);
        airListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        airListAdapter.isFirstOnly(true);
        air_list_recycler.setAdapter(airListAdapter);
        // onClick handles these four ids.
        setOnClick(new int[]{R.id.air_shaixuan, R.id.air_calendar, R.id.air_time, R.id.air_price});
        iniClick();
    }
    //所选日期在日历中没有价格时为true,请求完成后回填日历价格
    boolean isAirCalendar;
    /**
     * Registers the calendar day tap, the flight row tap and the idle-scroll listener that
     * re-marks the cheapest rows.
     */
    private void iniClick() {
        air_calendar_recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.air_select_click://日历点击
                        // Acts only when the tapped day is not already selected, so tapping the
                        // current day neither re-queries nor scrolls.
                        if (!calendarBeanList.get(i).isClick()) {
                            for (CalendarPriceItem priceItem : calendarBeanList) {
                                priceItem.setClick(false);
                            }
                            calendarBeanList.get(i).setClick(true);
                            // A price of 0 means the calendar has no fare for that day.
                            // isAirCalendar asks pabulicFlightPost to write the cheapest fare it
                            // finds back into the calendar.
                            if (calendarBeanList.get(i).getTicketPrice() == 0){
                                isAirCalendar = true;
                                tv_ca_price = view.findViewById(R.id.tv_ca_price);
                            }else {
                                isAirCalendar = false;
                            }
                            calendarPriceAdapter.notifyDataSetChanged();
                            departDate = calendarBeanList.get(i).getDepartDate();
                            if (type == 1) {
                                flightListPost(departDate);
                            }else{
                                pabulicFlightPost(departDate);
                            }
                            // Scrolls 500 ms later so the item lands two places past the tapped
                            // day, in the direction of travel. For example, with pos 10, a tap on
                            // 6 scrolls to 4 and a tap on 12 scrolls to 14. Any tap on 0–2 scrolls
                            // to 0.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    //解决点击到日历左相邻时，滑动与点击处的不协调
                                    if (pos>i && i>2){
                                        air_calendar_recycler.scrollToPosition(i - 2);
                                    }else {
                                        air_calendar_recycler.scrollToPosition(i + 2);
                                    }
                                    if (i<=2){
                                        air_calendar_recycler.scrollToPosition(0);
                                    }
                                    pos = i;
                                }
                            }, 500);
                        }
                        break;
                }
            }
        });
        air_list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllAirBean.FlightResponseBean nowPositionList = selAirBeanList.get(position);
                nowPositionList.isVipNoCabin();
                boolean checkMinute = nowPositionList.isCheckMinute();
                // Centres the one-hour window on the tapped flight, so lowestList is rebuilt
                // around its departure time before the check below.
                middlePositionEnd = position;
                shoeLowestPricePopu(air_list_recycler.getLayoutManager());

                //判断公司是否提示弹框,再看是否需要校验,再看是否在前后一小时的最低价列表中
                 if (type == 0){
                     if (isNeedJudgeAir){
                         if (checkMinute){
                             //当列表中包含这条数据时
                             if(lowestList.contains(nowPositionList) ){
                                 goToAirDetails(nowPositionList);
                             }else {//不包含这条数据时,提示最低价
                                 AirLowestPopu lowestPopu = new AirLowestPopu(AllAirActivity.this, lowestList, nowPositionList);
                                 lowestPopu.showPopupWindow();
                             }
                         }else {
                             goToAirDetails(nowPositionList);
                         }
                     }else {
                         goToAirDetails(nowPositionList);
                     }
                 }else {
                     goToAirDetails(nowPositionList);
                 }
            }
        });
        air_list_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes the range only when scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止状态
                    RecyclerView.LayoutManager linearLayout= recyclerView.getLayoutManager();
                    lastPositionStart = ((LinearLayoutManager) linearLayout).findFirstVisibleItemPosition();//第一个可见item下标
                    lastPositionEnd = ((LinearLayoutManager) linearLayout).findLastVisibleItemPosition();//最后一个可见的item下标
                    //计算中间item下标
                    middlePositionEnd = (lastPositionStart + lastPositionEnd) / 2;//仍不准确,但只要处于这两页(两个item的内部),就不影响
                    // The marking indexes into selAirBeanList, so it is skipped while the list is
                    // empty.
                    if (lastPositionStart >=0 &&
                            selAirBeanList!=null && selAirBeanList.size()!=0){

                        shoeLowestPricePopu(linearLayout);
                    }
                }
            }
        });

    }
    /**
     *标红方法,获取可显示的Item,获取对应控件
     */
    private void shoeLowestPricePopu(RecyclerView.LayoutManager linearLayout) {
        // Both bounds being 0 means the range was reset, so it is read from the layout manager.
        // This happens, for example, on a tap before any scroll.
        if (lastPositionStart == 0 && lastPositionEnd == 0){
            lastPositionStart = ((LinearLayoutManager) linearLayout).findFirstVisibleItemPosition();//第一个可见item下标
            lastPositionEnd = ((LinearLayoutManager) linearLayout).findLastVisibleItemPosition();
        }
        //找出前后一小时内最低和每页最低
        List<AllAirBean.FlightResponseBean> minListIn60 = new ArrayList<>();//前后一小时内的最低价
        AllAirBean.FlightResponseBean nowPositionList = selAirBeanList.get(middlePositionEnd);//当前页
        List<AllAirBean.FlightResponseBean> tempList = new ArrayList<>();//前后一小时集合
        for (int i = 0; i < selAirBeanList.size(); i++) {
            // Parsing "HH:mm" places both times on the same day, so the difference is plain
            // minutes. "08:00" and "08:45" differ by 2,700,000 ms, which is within the 3,600,000
            // limit. "08:00" and "09:01" differ by more and fall outside. There is no wrap past
            // midnight, so "23:30" and "00:10" are treated as nearly a day apart.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            //当前
            String nowStr = nowPositionList.getDepartTime();
            //i
            String iStr = selAirBeanList.get(i).getDepartTime();
            long nowP,iP;//存入毫秒的容器
            try {
                nowP = format.parse(nowStr).getTime();
                iP = format.parse(iStr).getTime();
                if (Math.abs(nowP - iP) <= 60 * 60 * 1000) {
                    tempList.add(selAirBeanList.get(i));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //前后一小时内最低
        AllAirBean.FlightResponseBean minBean = tempList.get(0);
        for (AllAirBean.FlightResponseBean b : tempList) {
            // Fares are cast to int before comparing, so 899.5 and 899.9 count as equal and both
            // join the ties below.
            int mini = (int) minBean.getTicketPrice();//最小的
            int curr = (int) b.getTicketPrice();//当前的
            if (mini > curr) {
                minBean = b;
            }
        }
        //把与最低值相等的添进去
        for (AllAirBean.FlightResponseBean b : tempList) {
            int mini = (int) minBean.getTicketPrice();//最小的
            int curr = (int) b.getTicketPrice();//当前的
            if (mini == curr) {
                minListIn60.add(b);
            }
        }
        //前后一小时内的最低价取第一个,如果存在
        int min60=0;
        if (minListIn60.size() > 0) {
            min60 = (int) minListIn60.get(0).getTicketPrice();//小于一小时的最低价
        }
        //找出当页最低
        int minPrice = (int) selAirBeanList.get(lastPositionStart).getTicketPrice();//当页最低价
        for (int k = lastPositionStart; k <= lastPositionEnd; k++) {
            // If the visible range runs past the end of the list, the method returns here.
            // lowestList and the bean flags then keep their values from the previous call.
            if (k<selAirBeanList.size()){
                AllAirBean.FlightResponseBean bean = selAirBeanList.get(k);
                int currPrice = (int) bean.getTicketPrice();
                LogUtils.e("nanke", "currPrice:" + currPrice);
                if (minPrice > currPrice) {
                    minPrice = currPrice;
                }
            }else {
                return;
            }
        }
        //走到这里了时,肯定有一个页最低,且有可能有一个区间内的最低(时间为基础的)
        //将全部删除,再全部添加,写法比较安全
        lowestList.clear();
        lowestList.addAll(minListIn60);

        LogUtils.e("nanke", "该页最低价:" + minPrice);
        for (int k = lastPositionStart; k <= lastPositionEnd; k++) {
            AllAirBean.FlightResponseBean bean = selAirBeanList.get(k);
            int currPrice = (int) bean.getTicketPrice();
            // A row is flagged as lowest only when it matches the visible minimum and that minimum
            // equals the one-hour minimum. With a window minimum of 600 and a visible minimum of
            // 550 from an earlier hour, no row is flagged, and only the middle row gets the middle
            // flag.
            if (currPrice == minPrice && minPrice == min60) {
                bean.setChecked(true);//一般最低
                bean.setMiddle(false);
            } else {
                if (k == middlePositionEnd) {//中间的
                    bean.setChecked(false);
                    bean.setMiddle(true);
                }else{
                    bean.setChecked(false);
                    bean.setMiddle(false);
                }
            }
        }
        // Styles the row views that are currently laid out. A red line marks fares equal to min60,
        // even where the checked flag above was not set. The lowest badge shows only for type 0
        // and non-VIP-no-cabin flights. The middle row gets a blue line, and every other row gets
        // amber.
        for (int k = lastPositionStart; k <= lastPositionEnd; k++) {
            LinearLayout ll = (LinearLayout) linearLayout.findViewByPosition(k);
            View line = ll.findViewById(R.id.view);
            // ll_lowest is overwritten for each row, so after the loop it points at the last
            // visible row's badge.
            ll_lowest = ll.findViewById(R.id.ll_lowest_price);
            AllAirBean.FlightResponseBean bean = selAirBeanList.get(k);
            int currPrice = (int) bean.getTicketPrice();
            if (currPrice == min60) {
                line.setBackgroundColor(Color.RED);
                if (type==0 && !(bean.isVipNoCabin())){
                    ll_lowest.setVisibility(View.VISIBLE);
                }else {
                    ll_lowest.setVisibility(View.GONE);
                }
            } else {//不同控制见布局LinearLayout可见性
                ll_lowest.setVisibility(View.GONE);
                if (k == middlePositionEnd) {
                    line.setBackgroundColor(Color.parseColor("#2577E3"));
                }else {
                    line.setBackgroundColor(Color.parseColor("#ffbb00"));
                }
            }
        }
    }

    /**
     * FlightProductId comes from the field, which holds the last flight of the last response, not
     * necessarily this bean. The date, however, is taken from the tapped bean.
     */
    private void goToAirDetails(AllAirBean.FlightResponseBean bean) {
        intent = new Intent(AllAirActivity.this, AirDetailsActivity.class);
        intent.putExtra("FlightProductId",flightProductId);
        intent.putExtra("type",type);
        intent.putExtra("chooseFlight",bean);//传点击的数据封装
        intent.putExtra("DepartCityCode",departCityCode);
        intent.putExtra("ArriveCityCode",arriveCityCode);
        intent.putExtra("DepartDate",bean.getDepartDate());
        startActivity(intent);
    }

    /**
     * The three requests run in parallel, and their callbacks may arrive in any order.
     */
    @Override
    public void initData() {
        checkPermissionPost();
        calendarPost();
        if (type == 1){
            flightListPost(departDate);
        }else{
            pabulicFlightPost(departDate);
        }
    }
    //查看公司政策,是否总是提示(最低价那一块)
    private void checkPermissionPost() {
        HttpParams params = new HttpParams();
        params.put("UserId",userId,new boolean[0]);
        params.put("Token",token,new boolean[0]);
        params.put("EmpId",empId,new boolean[0]);
        params.put("EnterpriseUserId",enterpriseUserId,new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/Verification/CheckBookPermission")
                .params(params)
                .execute(new StringCallback<AppResults<PermissionBean>>() {
                    @Override
                    public void onSuccess(AppResults<PermissionBean> responseStatusAppResults, Call call, Response response) {
                        if (responseStatusAppResults.getResult() != null) {
                            isNeedJudgeAir = responseStatusAppResults.getResult().isIsNeedJudgeAir();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    /**
     * The flight search used when type is not 1. It shows a loading dialog, hides any earlier
     * empty view, and posts through the shared params.
     */
    private void pabulicFlightPost(String departDate) {
        params.put("UserId",userId,new boolean[0]);
        params.put("Token",token,new boolean[0]);
        params.put("ArriveCityCode",arriveCityCode,new boolean[0]);
        params.put("DepartCityCode",departCityCode,new boolean[0]);
        params.put("DepartDate",departDate,new boolean[0]);
        params.put("EnterpriseID",enterpriseID,new boolean[0]);
        params.put("BookPermission",bookPermission,new boolean[0]);
        params.put("AgentId",agentId,new boolean[0]);
        params.put("EmpId",empId,new boolean[0]);
        final DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog(this);
        if (emptyView!=null) {
            emptyView.setVisibility(View.GONE);
        }
        OkGo.post("http://203.0.113.10:8090/api/FlightInfo/PublicFlightInfoSearch")
                .params(params)
                .execute(new StringCallback<AppResults<AllAirBean>>() {
                    @Override
                    public void onSuccess(AppResults<AllAirBean> publicAllAir, Call call, Response response) {
                        dialogUtils.dismissDialog();
                        rl_air_list.removeView(emptyView);
                        rl_air_list.removeView(failView);
                        // A new list arrives in server order, so the sort labels return to their
                        // default text.
                        tv_price.setText("票价");
                        tv_time.setText("从早到晚");
                        allAirBeanList.clear();
                        selAirBeanList.clear();
                        // Positions from the old list would index the new one, so the visible
                        // range is zeroed.
                        lastPositionStart = lastPositionEnd = 0;//新的列表,可见范围重新计算
                        if (publicAllAir.getResult() != null) {
                            allAirBeanList.addAll(publicAllAir.getResult().getFlightResponse());
                            selAirBeanList.addAll(publicAllAir.getResult().getFlightResponse());
                            if (selAirBeanList.size() == 0) {
                                // A fresh empty view is created for each empty result.
                                emptyView = getEmptyView("抱歉，暂无该航班数据", null);
                                airListAdapter.setEmptyView(emptyView);
                            } else {
                                // The loop runs over all flights, so flightProductId ends up
                                // holding the last flight's id.
                                for (int i = 0; i < allAirBeanList.size(); i++) {
                                    flightProductId = allAirBeanList.get(i).getFlightProductId()+"";//存入用以详情页请求
                                }
                                // On an empty result, airSortBean keeps whatever the previous
                                // search set.
                                airSortBean = publicAllAir.getResult().getSearchDetial();//筛选需要的bean
                                LogUtils.e(airSortBean.toString());
                            }
                            // Backfills the calendar when the selected day had no fare. The
                            // cheapest flight's price is written into the calendar entry whose
                            // date matches that flight's departure date. An empty result backfills
                            // nothing.
                            if (isAirCalendar){
                                AllAirBean.FlightResponseBean flightResponseBean = getMinBean(allAirBeanList);
                                if (flightResponseBean == null){
                                    airListAdapter.notifyDataSetChanged();
                                    return;
                                }
                                for (int i = 0; i < calendarBeanList.size(); i++) {
                                    if (flightResponseBean.getDepartDate().equals(calendarBeanList.get(i).getDepartDate())) {
                                        calendarBeanList.get(i).setTicketPrice(flightResponseBean.getTicketPrice());
                                    }
                                }
                                calendarPriceAdapter.setNewData(calendarBeanList);
                            }
                        }
                        airListAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.i(e.toString());
                        dialogUtils.dismissDialog();
                        failView = getFailView(null);
                        airListAdapter.setEmptyView(failView);
                    }
                });
    }
    /**
     * Returns the first flight holding the lowest int-truncated fare, or null for an empty list.
     * Fares of 900, 750, 750 return the entry at index 1.
     */
    private AllAirBean.FlightResponseBean getMinBean(List<AllAirBean.FlightResponseBean> selAirBeanList) {
        AllAirBean.FlightResponseBean flightResponseBean = null;
        if (selAirBeanList.size() > 0){
            int minPrice = (int) selAirBeanList.get(0).getTicketPrice();
            flightResponseBean = selAirBeanList.get(0);
            for (int i = 0; i < selAirBeanList.size(); i++) {
                int price = (int) selAirBeanList.get(i).getTicketPrice();
                if (minPrice > price) {
                    minPrice = (int) selAirBeanList.get(i).getTicketPrice();
                    flightResponseBean = selAirBeanList.get(i);
                }
            }
        }
        return flightResponseBean;
    }

    /**
     * The flight search used when type is 1. It sends fewer keys than pabulicFlightPost, and it
     * never writes fares back into the calendar.
     */
    private void flightListPost(String departDate ) {
        DialogUtils dialogUtils = new DialogUtils();
        params.put("UserId",userId,new boolean[0]);
        params.put("Token",token,new boolean[0]);
        params.put("ArriveCityCode",arriveCityCode,new boolean[0]);
        params.put("DepartCityCode",departCityCode,new boolean[0]);
        params.put("DepartDate",departDate,new boolean[0]);
        params.put("AgentId",agentId,new boolean[0]);
        dialogUtils.showDialog(this);
        OkGo.post("http://203.0.113.10:8090/api/FlightInfo/FlightInfoSearch")
                .params(params)
                .execute(new StringCallback<AppResults<AllAirBean>>() {
                    @Override
                    public void onSuccess(AppResults<AllAirBean> allAirResults, Call call, Response response) {
                        dialogUtils.dismissDialog();
                        if (emptyView!=null) {
                            rl_air_list.removeView(emptyView);
                        }
                        if (failView!=null) {
                            rl_air_list.removeView(failView);
                        }
                        allAirBeanList.clear();
                        selAirBeanList.clear();
                        lastPositionStart = lastPositionEnd = 0;//新的列表,可见范围重新计算
                        tv_price.setText("票价");
                        tv_time.setText("从早到晚");
                        if (allAirResults.getResult() != null) {
                            allAirBeanList.addAll(allAirResults.getResult().getFlightResponse());
                            selAirBeanList.addAll(allAirBeanList);
                            // The empty view is created and attached only the first time. Later
                            // empty results do not call setEmptyView again.
                            if (selAirBeanList.size() == 0) {
                                if (emptyView==null) {
                                    emptyView = getEmptyView("暂无该航班数据",null);
                                    airListAdapter.setEmptyView(emptyView);
                                }
                            }
                            // Unlike pabulicFlightPost, this stores the search details even when
                            // the result is empty.
                            airSortBean = allAirResults.getResult().getSearchDetial();//需要的
                            for (int i = 0; i < allAirBeanList.size(); i++) {
                                flightProductId = allAirBeanList.get(i).getFlightProductId()+"";
                            }
                        }
                        airListAdapter.notifyDataSetChanged();
                        Log.e("nanke", "因公请求到数据:" + String.valueOf(allAirResults.getResult()));
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.i(e.toString());
                        dialogUtils.dismissDialog();
                        // The fail view is reused and made visible again, because the retry button
                        // hides it.
                        if (failView==null){
                            failView = getFailView(null);
                        }
                        failView.setVisibility(View.VISIBLE);
                        airListAdapter.setEmptyView(failView);

                    }
                });
    }

    /**
     * Loads calendar fares for the city pair, marks the entry matching departDate as selected, and
     * scrolls it toward the middle.
     */
    private void calendarPost() {
        HttpParams params = new HttpParams();
        params.put("DepartCityCode",departCityCode,new boolean[0]);
        params.put("ArriveCityCode",arriveCityCode,new boolean[0]);
        OkGo.post("http://203.0.113.10:8090/api/PriceCalendarInfoRequest/GetPriceCalendarInfo")
                .params(params)
                .execute(new StringCallback<AppResults<List<CalendarPriceItem>>>() {
                    @Override
                    public void onSuccess(AppResults<List<CalendarPriceItem>> responseStatusAppResults, Call call, Response response) {
                        calendarBeanList.clear();
                        calendarBeanList.addAll(responseStatusAppResults.getResult());
                        for (int i = 0; i < calendarBeanList.size(); i++) {
                            if (departDate.equals(calendarBeanList.get(i).getDepartDate())) {
                                calendarBeanList.get(i).setClick(true);
                                //获取选中的位置,使适配器选中的位置居中
                                pos = i + 2;//pos处为第三个
                                if (pos>calendarBeanList.size()){
                                    pos= calendarBeanList.size()-1;//防止超出最后
                                }
                                break;
                            }
                        }
                        calendarPriceAdapter.notifyDataSetChanged();
                        // The first three days are already visible, so no scroll is needed for
                        // them.
                        if (pos>2) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    air_calendar_recycler.scrollToPosition(pos+2);//选中位置向右移位,让其位于中间
                                }
                            },500);
                        }
                    }
                });
    }
    //筛选
    public void updateRecyclerView() {//要显示的就是减去筛选剩除的

        //1,条件集合
        Set<AllAirBean.FlightResponseBean> set = new HashSet<>();
        //全部添加到屏幕集合里面来     selAirBeandList集合 与 剔除出来集合 做差集
        selAirBeanList.clear();
        selAirBeanList.addAll(allAirBeanList);
        LogUtils.e("nanke","筛选前数量:"+selAirBeanList.size());
        String[] condition1 = airPopupOne.getSaveSelect1().split(",");//起飞时间段
        String[] condition2 = airPopupOne.getSaveSelect2().split(",");//航空公司
        String[] condition3 = airPopupOne.getSaveSelect3().split(",");//舱位
        String[] condition4 = airPopupOne.getSaveSelect4().split(",");//登机地点
        String[] condition5 = airPopupOne.getSaveSelect5().split(",");//降落地点

        //通过迭代器去给集合添加，遍历，判断selAirBeanList集合
        ListIterator<AllAirBean.FlightResponseBean> it = selAirBeanList.listIterator();
        Log.e("nanke", "1-->" + condition1.length);
        Log.e("nanke", "2-->" + condition2.length);
        Log.e("nanke", "3-->" + condition3.length);
        Log.e("nanke", "4-->" + condition4.length);
        Log.e("nanke", "5-->" + condition5.length);


        //遍历出对象
        while (it.hasNext()) {
            AllAirBean.FlightResponseBean bean = it.next();//每个对象
            // The cabin flags of an earlier filter go, so 不限 shows the plain fare again.
            bean.setFirstTotal(false);
            bean.setBusinessTotal(false);
            bean.setEconomyTotal(false);
            boolean isRetains = false;//不保留时，加入set中
            if (null != condition1 && condition1.length != 0) {
                for (String str : condition1) {
                    // Each entry is "start-end" and is compared as strings, which orders
                    // zero-padded "HH:mm" times correctly. With "06:00-12:00", "08:30" is kept and
                    // "12:05" is not. An entry without "-" keeps every flight.
                    String[] arr = str.split("-");
                    if (arr.length < 2) {
                        isRetains = true;
                        break;
                    }
                    String targetTime = bean.getDepartTime();
                    //str是时间段,起止时间用"-"分隔
                    if (!(arr.length <= 1)) {
                        if (targetTime.compareTo(arr[0]) >= 0 && targetTime.compareTo(arr[1]) <= 0) {
                            isRetains = true;
                            break;
                        }
                    }
                }
            } else {
                isRetains = true;
            }
            if (!isRetains) {
                set.add(bean);
                continue;
            }
            //con2,航空公司(之下)
            isRetains = false;//不保留时，加入set中
            if (null != condition2 && condition2.length != 0) {
                for (String str : condition2) {
                    String my = bean.getAirlineName();
                    // "不限" keeps every flight. Any other entry keeps a flight whose airline name
                    // contains it.
                    if (str.equals("不限")) {
                        isRetains = true;
                        break;
                    } else if (my.contains(str)) {
                        isRetains = true;
                        break;
                    }
                }
            } else {
                isRetains = true;
            }
            if (!isRetains) {
                set.add(bean);
                continue;
            }
            //con3
            isRetains = false;//不保留时，加入set中
            if (null != condition3 && condition3.length != 0) {
                for (String str : condition3) {
                    LogUtils.e("nanke-----"+condition3);
                    // "头等舱" checks the first-class price and then stops the loop, even when that
                    // price is 0. "公务舱" and any other entry, which is treated as economy, do not
                    // stop the loop, so later entries can also keep the flight and set more flags.
                    if (str.equals("不限")) {
                        isRetains = true;
                        break;
                    }
                    if (str.equals("头等舱")) {
                        LogUtils.e("nanke------"+str);
                        if (bean.getFirstTotalPrice()>0) {
                            isRetains = true;
                            bean.setFirstTotal(true);
                        }
                        break;
                    }else if (str.equals("公务舱")) {
                        LogUtils.e("nanke------"+str);
                        if (bean.getBusinessTotalPrice()>0) {
                            isRetains = true;
                            bean.setBusinessTotal(true);
                        }
                    }else {
                        LogUtils.e("nanke------"+str);
                        if (bean.getEconomyTotalPrice()>0) {
                            isRetains = true;
                            bean.setEconomyTotal(true);
                        }
                    }
                }
            } else {
                isRetains = true;
            }
            if (!isRetains) {
                set.add(bean);
                LogUtils.e("nanke-----"+bean);
                continue;
            }
            //con4
            isRetains = false;//不保留时，加入set中
            // Same rule as the airline group, applied to the departure airport name.
            if (null != condition4 && condition4.length != 0) {
                for (String str : condition4) {
                    String my = bean.getDepartAirport();
                    if (str.equals("不限")) {
                        isRetains = true;
                        break;
                    } else if (my.contains(str)) {
                        isRetains = true;
                        break;
                    }
                }
            } else {
                isRetains = true;
            }
            if (!isRetains) {
                set.add(bean);
                continue;
            }
            //con5
            isRetains = false;//不保留时，加入set中
            // Same rule again, applied to the arrival airport name.
            if (null != condition5 && condition5.length != 0) {
                for (String str : condition5) {
                    String myInput = bean.getArriveAirport();
                    if (str.equals("不限")) {
                        isRetains = true;
                        break;
                    } else if (myInput.contains(str)) {
                        isRetains = true;
                        break;
                    }
                }
            } else {
                isRetains = true;
            }
            if (!isRetains) {
                set.add(bean);
            }

        }//while结束
        //表示允许的   需显示的
        //集合做差集操作
        selAirBeanList.removeAll(set);
        lastPositionStart = lastPositionEnd = 0;//新的列表,可见范围重新计算
        // A fresh empty view is attached each time filtering leaves nothing.
        if (selAirBeanList.size() == 0) {
            airListAdapter.setEmptyView(getEmptyView("暂无数据",null));
        }

        if (airListAdapter != null) {
            airListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * comparator holds whichever sort was applied last. isAsc and isPriceAsc decide the direction
     * of the next time or price sort.
     */
    Comparator comparator ;
    boolean isAsc = true;
    boolean isPriceAsc = true;
    /**
     * Created on each filter tap and read by updateRecyclerView.
     */
    AirPopupOne airPopupOne;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String date = data.getStringExtra("date");
                    departDate = date;
                    // The loop has no break, so every other day is explicitly unselected.
                    for (int i = 0; i < calendarBeanList.size(); i++) {
                        if (date.equals(calendarBeanList.get(i).getDepartDate())) {
                            calendarBeanList.get(i).setClick(true);
                            pos = i + 2;//pos处为第三个
                            if (pos>calendarBeanList.size()){
                                pos= calendarBeanList.size()-1;//防止超出最后
                            }
                        } else {
                            calendarBeanList.get(i).setClick(false);
                        }
                    }
                    if (pos>2) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                air_calendar_recycler.scrollToPosition(pos + 2);
                            }
                        },500);
                    }
                    if (type == 0){
                        pabulicFlightPost(date);
                    }else{
                        flightListPost(date);
                    }
                    calendarPriceAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.air_shaixuan:
                    // Without search details from a response there are no filter options to show.
                    if (airSortBean == null) {
                        break;
                    }
                    airPopupOne = new AirPopupOne(this, airSortBean);
                    LogUtils.e("nanke---------"+airSortBean.toString());
                    airPopupOne.showPopupWindow();
                break;
            case R.id.air_time:
                if (airListAdapter!=null){
                    // The first tap sorts from early to late, and each further tap flips the
                    // order. The price toggle is reset so the next price sort starts from low to
                    // high.
                    if (isAsc) {
                        comparator =new TimeAscComparator();
                        tv_time.setText("从早到晚");
                        tv_price.setText("票价");
                    }else {
                        comparator =new TimeDescComparator();
                        tv_time.setText("从晚到早");
                        tv_price.setText("票价");
                    }
                     // Only the shown list is sorted, so a later filter refills it from
                     // allAirBeanList in server order.
                     Collections.sort(selAirBeanList, (Comparator<? super AllAirBean.FlightResponseBean>) comparator);
                    airListAdapter.notifyDataSetChanged();
                    isAsc = isAsc ? false : true;
                    isPriceAsc = true;
                }

                break;
            case R.id.air_price:
                if (airListAdapter!=null){
                    // Alternates between low-to-high and high-to-low in the same way, and resets
                    // the time toggle.
                    if (isPriceAsc) {
                        comparator = new PriceAscComparator();
                        tv_price.setText("从低到高");
                        tv_time.setText("时间");
                    }else {
                        comparator = new PriceDescComparator();
                        tv_price.setText("从高到低");
                        tv_time.setText("时间");
                    }
                    Collections.sort(selAirBeanList, (Comparator<? super AllAirBean.FlightResponseBean>) comparator);
                    airListAdapter.notifyDataSetChanged();
                    isPriceAsc = isPriceAsc ? false : true;
                    isAsc = true;
                }
                break;
            case R.id.air_calendar:
                //点击进入日历
                Intent intent = new Intent(this, ArirCalendarActivity.class);
                intent.putExtra("departCityCode",departCityCode);
                intent.putExtra("arriveCityCode",arriveCityCode);
                intent.putExtra("departDate",departDate);
                // The result comes back through onActivityResult with request code 100.
                startActivityForResult(intent, 100);//公用
                break;
            case R.id.again_post_anniu://网络请求失败点击重试
                // Retries the request for the current date, then hides the fail view.
                if (type==0){
                    pabulicFlightPost(departDate);
                }else {
                    flightListPost(departDate);
                }
                failView.setVisibility(View.GONE);
            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the ACache obtained in beforeInitView.
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * The list's layout manager. Any IndexOutOfBoundsException thrown during child layout is
     * caught and printed instead of propagating, while the callbacks clear and refill the list in
     * place.
     */
    class MyLayoutManangerTwo extends LinearLayoutManager {
        public MyLayoutManangerTwo(Context context) {
            super(context);
        }
        //捕获下面代码的越界异常
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }


}
