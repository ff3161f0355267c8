/*
 * A flight search form: the user picks a trip purpose (type 0 or 1), one-way or round trip, two
 * cities and the dates, then the search button opens a one-way result list or a round-trip list.
 * initView fills the route from Site.getAirUser() when a start city is saved, or else from default
 * codes. Both dates are filled from today. initData posts a booking-permission check whose
 * response overwrites the flags that the search button reads. City and date pickers are opened
 * with request codes 1, 2, 100 and 200, and onActivityResult writes each result back into the
 * matching field. Each search also stores the route in the "airMessage" preferences.
 */
package com.zenrirel.tjgl.home.seek.air.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.AirGoListActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.GoBack;
import com.zenrirel.tjgl.home.seek.air.been.PermissionBean;
import com.zenrirel.tjgl.home.seek.air.pop.AirPopuAllowFlight;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.ArirCalendarActivity;
import com.zenrirel.tjgl.tool.city.CityAirActivity;
import com.zenrirel.tjgl.tool.city.bean.City;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.tools.Site;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import tang.com.maplibrary.tools.DateUtils;

public class AirSeekActivity extends BaseActivity {

    /**
     * True for one-way, false for round trip; the two trip tabs in onClick toggle it, and the
     * search listener uses it to choose the target screen.
     */
    private boolean isSingle = true;
    private LinearLayout tv_dancheng_lyout;
    private LinearLayout tv_back_lyout;
    private LinearLayout air_button;
    private TextView tvPpublic;
    private TextView tvPersonal;
    private TextView tvGoCity;
    private TextView tvBackCity;
    private TextView tv_single;
    private TextView tvBackB;
    private View view1;
    private View view2;
    private TextView tv_go_date;
    private LinearLayout ll_fancheng;
    private TextView tv_back_date;
    private String today;
    /**
     * Kept as the opposite of isSingle by the trip tabs; it is only forwarded to the calendar
     * screen as "isReturn".
     */
    boolean isReturn;
    /**
     * These values are read from MyApplication once, when the activity object is built.
     * isAllowFlight and isBookPermission are replaced by checkPermissionPost when the server
     * answers.
     */
    private String token = MyApplication.getMyApplication().getToken();
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private boolean isAllowFlight = MyApplication.getMyApplication().isAllowFlight();
    private boolean isBookPermission= MyApplication.getMyApplication().isBookPermission();
    private String   enterpriseUserId=MyApplication.getMyApplication().getEnterpriseUserId();
    /**
     * Set only from the permission response; it starts false.
     */
    private boolean isNeedJudgeAir;
    private DialogUtils dialog = new DialogUtils();
    private Intent intent;
    /**
     * Display names sent to the calendar. They change only when a picked city name matches an
     * entry in AirList.
     */
    private String SCity = "成都";
    private String ECity = "北京";
    /**
     * Airport or city codes sent to every result and calendar screen; initView sets them first,
     * and the city pickers update them.
     */
    private String arriveCityCode;
    private String departCityCode;
    /**
     * Trip purpose, 0 or 1, set by the two purpose tabs and starting at 0; type 1 skips the
     * isAllowFlight check on search.
     */
    private int type;
    /**
     * Area id of the departure city, filled in only when a departure pick matches AirList.
     */
    private String areId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_plane;
    }

    @Override
    public void beforeInitView() {
        setToBack(R.id.air_seek_back);
    }

    /**
     * The saved route is used only when its start city is non-empty; otherwise fixed default codes
     * are used, and the city text views keep their layout text. In both branches the departure
     * date is today and the return date is three days later.
     */
    @Override
    public void initView() {
        tv_dancheng_lyout = (LinearLayout) findViewByIdNoCast(R.id.tv_dancheng_lyout);
        tv_back_lyout = (LinearLayout) findViewByIdNoCast(R.id.tv_back_lyout);
        air_button = (LinearLayout) findViewByIdNoCast(R.id.air_button);
        tvPpublic = (TextView) findViewByIdNoCast(R.id.tv_official_business);
        tvPersonal = (TextView) findViewByIdNoCast(R.id.tv_personal);
        tvGoCity = (TextView) findViewByIdNoCast(R.id.go_city);
        tvBackCity = (TextView) findViewByIdNoCast(R.id.tv_back_city);
        tv_single = (TextView) findViewByIdNoCast(R.id.tv_dancheng);
        tvBackB = (TextView) findViewByIdNoCast(R.id.tv_back_b);
        view1 = findViewByIdNoCast(R.id.view_1);
        view2 = findViewByIdNoCast(R.id.view_2);
        tv_go_date = (TextView) findViewByIdNoCast(R.id.tv_go_date);
        ll_fancheng = (LinearLayout) findViewByIdNoCast(R.id.ll_fancheng);
        tv_back_date = (TextView) findViewByIdNoCast(R.id.tv_back_date);
        if (!TextUtils.isEmpty(Site.getAirUser().CityStart)) {
            arriveCityCode = Site.getAirUser().CityEndID;
            departCityCode = Site.getAirUser().CityStartID;
            tvGoCity.setText(Site.getAirUser().CityStart);
            tvBackCity.setText(Site.getAirUser().CityEnd);
            // Dates are kept as yyyy-MM-dd text, and the picker and comparison code later read
            // them back from the TextViews.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            today = formatter.format(new Date());
            tv_go_date.setText(today);
            tv_back_date.setText(Site.getDateStraAdd(today,3));
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            today = formatter.format(new Date());
            tv_go_date.setText(today);
            tv_back_date.setText(Site.getDateStraAdd(today, 3));
            departCityCode = "CTU";
            arriveCityCode = "BJS";
        }
        // The search button gets its own double-click-guarded listener, while every id in this
        // array is routed to onClick below.
        iniClick();
        setOnClick(new int[]{R.id.go_city, R.id.tv_back_city, R.id.tv_official_business, R.id.tv_personal, R.id.tv_go_date, R.id.tv_back_date, R.id.tv_back_lyout, R.id.tv_dancheng_lyout});
    }

    /**
     * Posts the user, token, enterprise and employee ids and shows a progress dialog, which is
     * dismissed on both success and error. Until the answer arrives, the search button works with
     * the MyApplication values loaded at construction.
     */
    private void checkPermissionPost() {
        HttpParams params = new HttpParams();
        // The empty boolean array passes no replace flag to HttpParams.put, so the library's
        // default applies.
        params.put("UserId", userId,
                new boolean[0]);
        params.put("Token", token,
                new boolean[0]);
        params.put("EnterpriseUserId",
                enterpriseUserId,
                new boolean[0]);
        params.put("EmpId",
                MyApplication.getMyApplication().getEmpId(),
                new boolean[0]);
        dialog.showDialog(this);
        PostRequest postRequest =
                OkGo.post("http://203.0.113.10:8090/api/Verification/CheckBookPermission")
                        .params(params);
        postRequest.execute(new StringCallback<AppResults<com.zenrirel.tjgl.home.seek.air.been.PermissionBean>>() {


            @Override
            public void onSuccess(AppResults<PermissionBean> responseStatusAppResults, Call call, Response response) {
                // Three permission flags are replaced together from the result. isAllowFlight is
                // the one the search button checks.
                dialog.dismissDialog();
                isBookPermission = responseStatusAppResults.getResult().isBookPermission();
                isNeedJudgeAir = responseStatusAppResults.getResult().isIsNeedJudgeAir();
                isAllowFlight= responseStatusAppResults.getResult().isIsAllowFlight();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dialog.dismissDialog();
                // On error only isAllowFlight is refreshed, from the application-wide value; the
                // other flags keep their current values.
                isAllowFlight = MyApplication.getMyApplication().isAllowFlight();
            }
        });
    }


    /**
     * The search decision runs in this order: trip kind, then permission. For example, one-way
     * with isAllowFlight false and type 0 shows the not-allowed popup, and the same with type 1
     * opens AllAirActivity. A round trip under the same rules opens AirGoListActivity with a
     * GoBack bundle.
     */
    private void iniClick() {
        air_button.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isSingle) {
                        // Personal trips (type 1) may search even when isAllowFlight is false.
                        if (isAllowFlight || type==1){
                            intent = new Intent(
                                    AirSeekActivity.this,
                                    AllAirActivity.class);
                            // The departure date is passed as the TextView's CharSequence, not as
                            // a String.
                            intent.putExtra(
                                    "departDate",
                                    tv_go_date
                                            .getText());
                            intent.putExtra(
                                    "ArriveCityCode",
                                    arriveCityCode);
                            intent.putExtra(
                                    "DepartCityCode",
                                    departCityCode);
                            intent.putExtra(
                                    "ArriveCity",
                                    tvGoCity.getText().toString());
                            intent.putExtra(
                                    "DepartCity",
                                    tvBackCity.getText().toString());
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }else
                        {
                            AirPopuAllowFlight popuAllowFlight = new AirPopuAllowFlight(AirSeekActivity.this, 0);
                            popuAllowFlight.showPopupWindow();

                        }

                } else if (!isAllowFlight && type != 1) {
                    AirPopuAllowFlight popuAllowFlight = new AirPopuAllowFlight(AirSeekActivity.this, 0);
                    popuAllowFlight.showPopupWindow();
                } else {

                    intent = new Intent(
                            AirSeekActivity.this,
                            AirGoListActivity.class);
                    GoBack goBack = new GoBack();
                    goBack.GoTime = tv_go_date.getText().toString();
                    goBack.BackTime = tv_back_date.getText().toString();
                    goBack.BackCityID = arriveCityCode;
                    goBack.GoCityID = departCityCode;
                    goBack.GoCity =  tvGoCity.getText().toString();
                    goBack.BackCity = tvBackCity.getText().toString();
                    // Purpose is renumbered for the round-trip screen: type 1 stays 1, and type 0
                    // becomes 2.
                    goBack.Type = type == 1 ? 1 : 2;
                    intent.putExtra("GoBack", goBack);
                    startActivity(intent);
                }
                // Runs after every branch, even when the popup was shown. commit() writes the
                // current names and codes synchronously.
                SharedPreferences sp =  getSharedPreferences("airMessage", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor =  sp.edit();
                editor.putString("CityEnd", tvBackCity.getText().toString());
                editor.putString("CityStart",  tvGoCity.getText().toString());
                editor.putString("CityEndID", arriveCityCode);
                editor.putString("CityStartID", departCityCode);
                editor.commit();
            }
        });
    }
    @Override
    public void initData() {
        // Starts the permission request, which runs in the background while the form is already
        // usable.
        checkPermissionPost();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The two purpose tabs only set type and swap the highlight colour between them.
            case R.id.tv_official_business:
                type = 0;
                tvPpublic.setTextColor(getResources().getColor(
                        R.color.background));
                tvPersonal
                        .setTextColor(getResources().getColor(R.color.C2));
                break;
            case R.id.tv_personal:
                type = 1;
                tvPersonal.setTextColor(getResources().getColor(
                        R.color.background));
                tvPpublic
                        .setTextColor(getResources().getColor(R.color.C2));
                break;
            // One-way hides the return-date row with INVISIBLE, so its space in the layout stays
            // reserved.
            case R.id.tv_dancheng_lyout:
                isSingle = true;
                isReturn = false;
                ll_fancheng.setVisibility(View.INVISIBLE);
                tv_single
                        .setTextColor(getResources().getColor(
                                R.color.background));
                tvBackB.setTextColor(getResources().getColor(R.color.C3));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                break;
            // Switching to round trip always resets the return date to the departure date plus
            // three days, dropping any earlier return pick.
            case R.id.tv_back_lyout:
                isSingle = false;
                isReturn = true;
                ll_fancheng.setVisibility(View.VISIBLE);
                tvBackB.setTextColor(getResources().getColor(
                        R.color.background));
                tv_single
                        .setTextColor(getResources().getColor(R.color.C3));
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                tv_back_date.setText(Site.getDateStraAdd(tv_go_date.getText().toString(), 3));

                break;

            // The "chose" extra and the request code (1 for departure, 2 for arrival) tell
            // onActivityResult which city field to update.
            case R.id.go_city:
                intent = new Intent(this, CityAirActivity.class);
                intent.putExtra("chose", "1");
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_back_city:
                intent = new Intent(this, CityAirActivity.class);
                intent.putExtra("chose", "2");
                startActivityForResult(intent, 2);
                break;

            // Both date pickers get the same extras; only the request code, 100 or 200, decides
            // which date the result fills.
            case R.id.tv_go_date:
                //去程机票跳转日历
                intent = new Intent(this, ArirCalendarActivity.class);
                putExtra();
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_back_date:
                //back机票跳转日历
                intent = new Intent(this, ArirCalendarActivity.class);
                putExtra();
                startActivityForResult(intent, 200);
                break;
        }
    }
    /**
     * Last dates returned by the calendar; backDate is what case 200 compares against the
     * departure date.
     */
    String sGoDate = "";
    String backDate = "";

    /**
     * Writes onto the intent field, so the intent must already be assigned to the calendar Intent
     * before this call.
     */
    private void putExtra() {
        intent.putExtra("arriveCityCode",arriveCityCode);
        intent.putExtra("departCityCode",departCityCode);
        intent.putExtra("departCity",SCity);
        intent.putExtra("arriveCity",ECity);
        intent.putExtra("isReturn",isReturn);
        intent.putExtra("departDate",tv_go_date.getText().toString());
    }

    /**
     * Results that are not RESULT_OK, such as a cancelled picker, change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Departure city: the first AirList entry whose name equals the pick sets SCity,
                // areId and the departure code. When no entry matches, the text still changes but
                // the code stays the previous one.
                case 1:
                    if (data != null) {
                        String city = data.getStringExtra("picked_city");

                        ArrayList<City> citys_Start = MyApplication.getMyApplication()
                                .AirList;
                        for (int m = 0; m < citys_Start.size(); m++) {
                            if (city.equals(citys_Start.get(m)
                                    .getCityname())) {
                                SCity = citys_Start.get(m)
                                        .getCityname();
                             areId= citys_Start.get(m)
                                     .getAreaId();
                                LogUtils.e("areId",areId);
                                departCityCode = citys_Start.get(m)
                                        .getSzm();
                                break;
                            }
                        }
                        tvGoCity.setText(city);

                    }
                    break;
                // Arrival city: the TextView is set from ECity, not from the picked name, so a
                // pick with no AirList match leaves the previous arrival name shown.
                case 2:
                    if (data != null) {
                        String city = data.getStringExtra("picked_city");
                        ArrayList<City> citys_End = MyApplication
                                .getMyApplication().AirList;
                        for (int j = 0; j < citys_End.size(); j++) {
                            if (city.equals(citys_End.get(j)
                                    .getCityname())) {
                                ECity = citys_End.get(j)
                                        .getCityname();
                                arriveCityCode = citys_End.get(j)
                                        .getSzm();
                                break;
                            }
                        }
                        tvBackCity.setText(ECity);
                    }
                    break;
                // New departure date: on a round trip, if the return date is now earlier, it is
                // pushed to the new departure date plus three days. For example, moving departure
                // past the return date sets return to departure plus three days.
                case 100:
                    if (data != null) {
                        sGoDate = data.getStringExtra("date");
                        tv_go_date.setText(sGoDate);
                    }
                    if (!isSingle){
                        long goTime = DateUtils.getMillisecond(tv_go_date
                                .getText().toString());
                        long backTime = DateUtils.getMillisecond(tv_back_date
                                .getText().toString());
                        if(backTime < goTime){
                            tv_back_date.setText(Site.getDateStraAdd(
                                    tv_go_date.getText().toString(),
                                    3));
                        }
                    }
                    break;
                // New return date: on a round trip, a date strictly earlier than departure is
                // rejected with a toast; the same day is accepted. On one-way the date is stored
                // in backDate but not shown.
                case 200:
                    if (data != null) {
                        backDate = data.getStringExtra("date");
                    }
                    if (!isSingle){
                        long goTime = DateUtils.getMillisecond(tv_go_date
                                .getText().toString());
                        long backTime = DateUtils.getMillisecond(backDate);
                        if(backTime < goTime){
                            ToastUtils.toasShort("返程时间不能小于去程时间, 请重新选择");
                        }else
                        tv_back_date.setText(backDate);
                    }
                    break;
            }

        }
    }

    /**
     * Both exits also remove this activity from AppManager's tracked list.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(AirSeekActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(AirSeekActivity.this);
    }
}
