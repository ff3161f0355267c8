/*
 * Shows the outbound leg of a round-trip flight search: it reads the trip from the launching
 * Intent, marks its departure day on a date strip and posts a search whose results fill the list.
 * Picking a date on the strip or through the calendar event moves the departure date, pushes the
 * return date forward when needed and searches again. Picking a flight either shows a popup, when
 * a cheaper option exists for type 2 trips, or copies the flight into the shared GoBack object and
 * opens the return list with it.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.AirNewListBean;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.FlightResponse;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.GoBack;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.AloneCalendarActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.AirGoBackPopup;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.MinGoPopup;
import com.zenrirel.tjgl.okgo.NewDialogCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.caendarevent.CalendarEvent;
import com.zenrirel.tjgl.tools.Site;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirGoListActivity extends AirGoBackBaseActivity {

    /**
     * Trip state read in init and then changed in place by the date handlers and the flight click,
     * so it must be set before any other hook runs.
     */
    private GoBack goBack;

    private Activity getActivity = this;

    private Intent intent;

    /**
     * Passed to NewDialogCallback for each search; only a pull-to-refresh sets it true, and
     * onAfter clears it so later searches pass false again.
     */
    private boolean isDialog;

    /**
     * Holds the flights from the last successful search; it is replaced, not appended, on each
     * response.
     */
    private List<FlightResponse> flightResponseList = new ArrayList<>();

    @Override
    protected void init() {
        // Depends on the launching Intent carrying a GoBack under this key; without it the title
        // line throws on the null trip.
        goBack = (GoBack) getIntent().getSerializableExtra("GoBack");
        getToolbarTitle().setText("选去程: " + goBack.GoCity + " - " + goBack.BackCity);
    }

    @Override
    protected void iniView() {
        air_base_onewaylayout.setVisibility(View.GONE);
        // Sets the base-class flag for a round trip, unlike the one-way layout hidden above.
        isGoBack = true;
    }

    @Override
    protected void iniDate() {

        // Marks the first strip entry whose date string equals the trip's departure date and
        // stores its index in count; if none match, count keeps the base class value.
        for (int i = 0; i < airRiLiAllList.size(); i++) {
            if (airRiLiAllList.get(i).getDepartDate().equals(goBack.GoTime)) {
                airRiLiAllList.get(i).setChecked(true);
                count = i;
                break;
            }
        }
        // The strip is refreshed before the first search so the checked day shows while results
        // load.
        notifyCalendar();
        geiGoListDate();
    }

    @Override
    protected void iniClick() {
        air_base_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Only pull-to-refresh searches pass true to the callback.
                isDialog = true;
                geiGoListDate();
            }
        });

        air_base_calendar_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(AirGoListActivity.this, AloneCalendarActivity.class);
                intent.putExtra("goBack", goBack);
                // Tells AloneCalendarActivity which date to pick; the chosen date returns as a
                // CalendarEvent whose chose value 3 is handled in onMessage.
                intent.putExtra("chose", 3);
                startActivity(intent);
            }
        });

        air_base_list_re.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);

                // Clears every row's isClick so that only the tapped row stays marked after the
                // adapter redraws.
                for (int i = 0; i < listBeanList.size(); i++) {
                    listBeanList.get(i).isClick = false;
                }
                listBeanList.get(position).isClick = true;
                airNewListAdapter.notifyDataSetChanged();

                // For type 2 trips, if minPrice finds a total other than the tapped flight's
                // AllPrice, the popup gets the list from minPriceList instead of opening the
                // return list.
                if (minPrice(listBeanList, position) != listBeanList.get(position).AllPrice && goBack.Type == 2) {

                    MinGoPopup popup = new MinGoPopup(getActivity, minPriceList(listBeanList, position), goBack, listBeanList.get(position));
                    popup.showPopupWindow();

                    LogUtils.e(minPriceList(listBeanList, position));
                } else {
                    // Copies the tapped flight's city, date, cabin, product, policy, times and
                    // airline into the shared GoBack, which then rides in the Intent to the return
                    // list.
                    intent = new Intent(getActivity, AirBackListActivity.class);
                    goBack.HttpGoCityID = listBeanList.get(position).DepartCityCode;
                    goBack.HttpGoCity = listBeanList.get(position).DepartCityName;
                    goBack.HttpGoTime = listBeanList.get(position).DepartDate;
                    goBack.CabinCode = listBeanList.get(position).CabinCode;
                    goBack.CabinCode = listBeanList.get(position).CabinCode;
                    goBack.FlightNo = listBeanList.get(position).FlightNo;
                    goBack.FlightProductId = listBeanList.get(position).FlightProductId;
                    goBack.AirLineProductId = listBeanList.get(position).FlightProductId;
                    goBack.PolicyId = listBeanList.get(position).PolicyId;
                    goBack.DepartTime = listBeanList.get(position).DepartTime;
                    goBack.ArriveTime = listBeanList.get(position).ArriveTime;
                    goBack.AirlineName = listBeanList.get(position).AirlineName;
                    goBack.GoSpace = listBeanList.get(position).CabinLevel;
                    LogUtils.e(goBack);
                    intent.putExtra("GoBack", goBack);
                    startActivity(intent);
                    LogUtils.e("最低价");
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        air_base_calendar_re.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the day already selected does nothing, so no repeat search is sent.
                if (position != count) {
                    count = position;
                    goBack.GoTime = airRiLiAllList.get(position).getDepartDate();
                    // Runs only when the return date falls before the new departure date;
                    // otherwise the return date is kept.
                    if (Site.dateTotime(goBack.BackTime) - Site.dateTotime(airRiLiAllList.get(count).getDepartDate()) < 0) {
                        // Moves the return date up to three strip entries past departure, fewer
                        // near the end. With 10 entries: count 5 gives index 8, count 6 gives 6+2
                        // = 8, count 7 gives 7+1 = 8, and count 9 gives 9, the same day.
                        if(count < airRiLiAllList.size() - 4){
                            goBack.BackTime = airRiLiAllList.get(count + 3).getDepartDate();
                        }else if(count < airRiLiAllList.size() - 3){
                            goBack.BackTime = airRiLiAllList.get(count + 2).getDepartDate();
                        }else if(count < airRiLiAllList.size() - 1){
                            goBack.BackTime = airRiLiAllList.get(count + 1).getDepartDate();
                        }else if(count == airRiLiAllList.size() - 1){
                            goBack.BackTime = airRiLiAllList.get(count).getDepartDate();
                        }
                    }
                    notifyCalendar();
                    geiGoListDate();
                }
            }
        });

    }

    /**
     * Builds the search from the current GoBack, so every call uses the latest departure and
     * return dates. Callers update GoBack and the strip first, then call this.
     */
    private void geiGoListDate() {

        HttpParams params = new HttpParams();
        params.put("DepartDate", goBack.GoTime);
        params.put("AgentId", MyApplication.getMyApplication().getAgentId());
        params.put("DepartCityCode", goBack.GoCityID);
        params.put("ArriveCityCode", goBack.BackCityID);
        params.put("VoyageDate", goBack.BackTime);
        params.put("VoyageType", 1);

        // Type 2 trips also send booking permission, user and employee ids, and use the public
        // voyage endpoint below; other types use the plain endpoint.
        if (goBack.Type == 2) {
            params.put("BookPermission", MyApplication.getMyApplication().isBookPermission());
            params.put("UserId", MyApplication.getMyApplication().getUserId_2());
            params.put("EmpId", MyApplication.getMyApplication().getEmpId());
        }

        String Url = null;
        if(goBack.Type == 2){
            Url = "http://203.0.113.10:8090/api/FlightInfo/PublicFlightInfoSearchVoyage";
        }else {
            Url = "http://203.0.113.10:8090/api/FlightInfo/FlightInfoSearchVoyage";
        }

        // Hides the empty view left by an earlier search, or the failure view when no empty view
        // exists, before a new request starts.
        if(emptyView != null){
            emptyView.setVisibility(View.GONE);
        }else if(failViewOne != null){
            failViewOne.setVisibility(View.GONE);
        }

        PostRequest NewBeanPostRequest = OkGo.post(Url)
                .params(params);

        // The callback is tied to this activity through getActivity, and its handlers update the
        // list adapter and refresh layout.
        NewBeanPostRequest.execute(new NewDialogCallback<AppResults<AirNewListBean>>(getActivity, isDialog) {
            @Override
            public void onSuccess(AppResults<AirNewListBean> list, Call call, Response response) {
                // An empty result sets the not-found view but still falls through, so notifyList
                // gets the empty list and clears old rows.
                if(list.getResult().flightResponse.isEmpty()){
                    airNewListAdapter.setEmptyView(getEmpty("未查询到航班信息", null));
                }
                // searchDetial from the same response is passed to setSort after the list is
                // updated.
                flightResponseList = list.getResult().flightResponse;
                notifyList(flightResponseList);
                setSort(list.getResult().searchDetial);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (e instanceof ConnectException) {
                    // A connection failure shows the no-network view, whose retry button calls the
                    // search again with the same GoBack.
                    airNewListAdapter.setEmptyView(getNoWIFIView(null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            geiGoListDate();
                        }
                    }));
                } else {
                    airNewListAdapter.setEmptyView(getEmpty("服务器异常", null));
                }
            }

            @Override
            public void onAfter(@Nullable AppResults<AirNewListBean> newBean, @Nullable Exception e) {
                super.onAfter(newBean, e);
                // onAfter runs after success and after error, so the refresh spinner always stops
                // and the dialog flag resets to false.
                air_base_refreshLayout.finishRefreshing();
                isDialog = false;
            }
        });
    }

    /**
     * Gets dates posted by the calendar screen; POSTING runs it on the poster's thread, and only
     * chose value 3 is handled.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CalendarEvent calendarEvent) {
        switch (calendarEvent.getChose()) {
            case 3:
                goBack.GoTime = calendarEvent.getMsg();
                // Unlike iniDate, this only finds the index and does not set any entry checked; if
                // the date is not on the strip, count keeps the old day, and the return-date check
                // uses that day.
                for (int i = 0; i < airRiLiAllList.size(); i++) {
                    if (airRiLiAllList.get(i).getDepartDate().equals(goBack.GoTime)) {
                        count = i;
                        break;
                    }
                }
                // Same return-date push as the strip click, e.g. with 10 entries a departure at
                // index 5 moves an earlier return date to index 8.
                if (Site.dateTotime(goBack.BackTime) - Site.dateTotime(airRiLiAllList.get(count).getDepartDate()) < 0) {
                    if(count < airRiLiAllList.size() - 4){
                        goBack.BackTime = airRiLiAllList.get(count + 3).getDepartDate();
                    }else if(count < airRiLiAllList.size() - 3){
                        goBack.BackTime = airRiLiAllList.get(count + 2).getDepartDate();
                    }else if(count < airRiLiAllList.size() - 1){
                        goBack.BackTime = airRiLiAllList.get(count + 1).getDepartDate();
                    }else if(count == airRiLiAllList.size() - 1){
                        goBack.BackTime = airRiLiAllList.get(count).getDepartDate();
                    }
                }
                notifyCalendar();
                geiGoListDate();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the GOLIST entry from the shared cache so a later screen does not read it after
        // this one closes.
        mACache.remove(AirGoBackPopup.GOLIST);
    }
}
