/*
 * Shows the return-leg flight list for a round trip. It reads a GoBack from the intent, shows the
 * chosen outbound flight in a header and marks the return date in the date strip. It then posts a
 * search whose results fill the list adapter inherited from the base activity. A new date from the
 * strip, from the full calendar screen (received as a CalendarEvent with chose 4) or a
 * pull-to-refresh runs the same search again through geiBackListDate. Tapping a flight either
 * opens a cheaper-flight popup or copies that flight into goBack and opens the details screen.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.AirNewListBean;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.AirNewListCalendarBean;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.FlightResponse;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.GoBack;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.AloneCalendarActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.AirGBDetailsActvivty;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.AirGoBackPopup;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.MinBackPopup;
import com.zenrirel.tjgl.okgo.NewDialogCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean.caendarevent.CalendarEvent;
import com.zenrirel.tjgl.tool.dialog.SiteDialog;
import com.zenrirel.tjgl.tools.Site;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirBackListActivity extends AirGoBackBaseActivity {
    /**
     * Holds the activity itself so the anonymous listeners below can pass it where a plain this
     * would mean the listener.
     */
    private Activity getActivity = this;
    /**
     * Replaced with the server's list after each successful search.
     */
    private List<FlightResponse> flightResponseList = new ArrayList<>();
    private GoBack goBack;
    private Intent intent;
    private List<AirNewListCalendarBean> listCalendarBeanList = new ArrayList<>();
    /**
     * Handed to NewDialogCallback for the next request. Only pull-to-refresh sets it to true, and
     * onAfter resets it to false.
     */
    private boolean isDialog;
    MaterialDialog dialog;

    @Override
    protected void init() {
        // The caller must put a GoBack under "GoBack". If it is missing, goBack is null and the
        // title line throws.
        goBack = (GoBack) getIntent().getSerializableExtra("GoBack");
        // The return route is BackCity to GoCity, the reverse of the outbound leg.
        getToolbarTitle().setText("选返程: " + goBack.BackCity + " - " + goBack.GoCity);
        isGoBack = false;
    }

    @Override
    protected void iniView() {
        // The header summarises the outbound flight that was already chosen: its date, its times
        // and its airline plus flight number.
        air_base_onewaylayout.setVisibility(View.VISIBLE);
        air_base_oneway_date.setText(goBack.GoTime);
        air_base_oneway_time.setText(goBack.DepartTime + " - " + goBack.ArriveTime);
        air_base_oneway_flightNo.setText(goBack.AirlineName + goBack.FlightNo);
    }

    @Override
    protected void iniDate() {
        // Finds the strip entry for the current return date and checks it. If none matches,
        // nothing is checked and count keeps its earlier value.
        for (int i = 0; i < airRiLiAllList.size(); i++) {
            if (airRiLiAllList.get(i).getDepartDate().equals(goBack.BackTime)) {
                airRiLiAllList.get(i).setChecked(true);
                count = i;
                break;
            }
        }
        notifyCalendar();
        geiBackListDate();
    }

    @Override
    protected void iniClick() {
        air_base_calendar_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chose value 4 is the code onMessage tests for. The picked date comes back
                // through EventBus, not through an activity result.
                intent = new Intent(AirBackListActivity.this, AloneCalendarActivity.class);
                intent.putExtra("goBack", goBack);
                intent.putExtra("chose", 4);
                startActivity(intent);
            }
        });
        air_base_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Set before the request so this refresh's callback receives true.
                isDialog = true;
                geiBackListDate();
            }
        });
        air_base_list_re.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // Keeps a single selection: every row is cleared and then only the tapped row is
                // flagged.
                for (int i = 0; i < listBeanList.size(); i++) {
                    listBeanList.get(i).isClick = false;
                }
                listBeanList.get(position).isClick = true;
                airNewListAdapter.notifyDataSetChanged();
                // For type 2, offer cheaper flights when the chosen one is not the lowest price
                if ((minPrice(listBeanList, position) != listBeanList.get(position).AllPrice)
                        && goBack.Type == 2) {
                    // The popup gets the list built by minPriceList, the shared goBack and the
                    // flight the user tapped.
                    MinBackPopup minBackPopup = new MinBackPopup(getActivity, minPriceList(listBeanList, position), goBack, listBeanList.get(position));
                    minBackPopup.showPopupWindow();
                    LogUtils.e(minPriceList(listBeanList, position));
                } else {
                    // This branch is reached when Type is not 2 or the tapped flight already has
                    // the lowest price. The flight's number, departure city, date and cabin are
                    // written into the shared goBack before it is sent on, so each tap overwrites
                    // the previous choice.
                    intent = new Intent(getActivity, AirGBDetailsActvivty.class);
                    goBack.voyageFlightNo = listBeanList.get(position).FlightNo;
                    goBack.HttpBackCity = listBeanList.get(position).DepartCityName;
                    goBack.HttpBackTime = listBeanList.get(position).DepartDate;
                    goBack.BackSpace = listBeanList.get(position).CabinLevel;
                    intent.putExtra("GoBack", goBack);
                    startActivity(intent);
                }
            }
        });
        air_base_calendar_re.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the date that is already selected does nothing.
                if (position != count) {
                    // Compares the two dates as time values. A negative difference means the
                    // return date is before the outbound date, so the error dialog is shown and
                    // count and BackTime stay unchanged. A return on the same day gives a
                    // difference of 0 and is accepted.
                    if ((Site.dateTotime(airRiLiAllList.get(position).getDepartDate())
                            - (Site.dateTotime(goBack.GoTime))) < 0L) {
                        dialog = SiteDialog.getOnebuttonRe(AirBackListActivity.this, "选择日期错误,返程时间不能早于去程时间。");
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        count = position;
                        goBack.BackTime = airRiLiAllList.get(position).getDepartDate();
                        notifyCalendar();
                        geiBackListDate();
                    }
                }
            }
        });
    }

    /**
     * The request always describes the outbound leg (its date, origin, destination, cabin and
     * flight number) and sends the return date as VoyageDate with VoyageType 2. Type 2 also sends
     * booking permission, user ID and employee ID, and it uses the public voyage endpoint.
     */
    private void geiBackListDate() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("DepartDate", goBack.GoTime);
        httpParams.put("AgentId", MyApplication.getMyApplication().getAgentId());
        httpParams.put("DepartCityCode", goBack.GoCityID);
        httpParams.put("ArriveCityCode", goBack.BackCityID);
        httpParams.put("VoyageDate", goBack.BackTime);
        httpParams.put("CabinLevel", goBack.GoSpace);
        httpParams.put("FlightNo", goBack.FlightNo);
        httpParams.put("VoyageType", 2);
        if (goBack.Type == 2) {
            httpParams.put("BookPermission", MyApplication.getMyApplication().isBookPermission());
            httpParams.put("UserId", MyApplication.getMyApplication().getUserId_2());
            httpParams.put("EmpId", MyApplication.getMyApplication().getEmpId());
        }

        String Url;
        if (goBack.Type == 2) {
            Url = "http://203.0.113.1:8090/api/FlightInfo/PublicFlightInfoSearchVoyage";
        } else {
            Url = "http://203.0.113.1:8090/api/FlightInfo/FlightInfoSearchVoyage";
        }
        OkGo.post(Url).params(httpParams).execute(new NewDialogCallback<AppResults<AirNewListBean>>(getActivity, isDialog) {
            @Override
            public void onSuccess(AppResults<AirNewListBean> results, Call call, Response response) {
                // An empty result sets the empty view, but the list is still passed to notifyList
                // so rows from the earlier search are replaced.
                if (results.getResult().flightResponse.isEmpty()) {
                    airNewListAdapter.setEmptyView(getEmpty("未查询到航班信息", null));
                }
                flightResponseList = results.getResult().flightResponse;
                notifyList(flightResponseList);
                setSort(results.getResult().searchDetial);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A ConnectException shows the no-network view, and clicking it runs this same
                // search again. Any other error shows the server-error text.
                if (e instanceof ConnectException) {
                    airNewListAdapter.setEmptyView(getNoWIFIView(null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            geiBackListDate();
                        }
                    }));
                } else {
                    airNewListAdapter.setEmptyView(getEmpty("服务器异常", null));
                }
            }

            @Override
            public void onAfter(@Nullable AppResults<AirNewListBean> results, @Nullable Exception e) {
                super.onAfter(results, e);
                // Runs after both success and error. It stops the refresh animation and clears
                // isDialog so later searches pass false.
                air_base_refreshLayout.finishRefreshing();
                isDialog = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the entry that AirGoBackPopup cached under BACKLIST when this screen is destroyed.
        mACache.remove(AirGoBackPopup.BACKLIST);
    }

    /**
     * With POSTING mode the handler runs on the thread that posted the event, so the calendar and
     * list updates below run on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CalendarEvent event) {
        // Reacts only to events from the calendar opened with chose 4. Events with other chose
        // values are ignored.
        if (event.getChose() == 4) {
            goBack.BackTime = event.getMsg();
            // If the picked date is not in the strip, count is unchanged, but BackTime is still
            // set and the search still uses the new date.
            for (int i = 0; i < airRiLiAllList.size(); i++) {
                if (airRiLiAllList.get(i).getDepartDate().equals(goBack.BackTime)) {
                    count = i;
                    break;
                }
            }
            notifyCalendar();
            geiBackListDate();
        }
    }
}
