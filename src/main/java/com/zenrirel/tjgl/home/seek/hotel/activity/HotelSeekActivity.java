/*
 * Hotel search screen that collects a city, check-in and check-out dates, a keyword (free text,
 * brand or position) and price/star filters, then passes them all to AllHotelActivity. The city
 * comes from AMap location fixes resolved to an id by a server lookup, from CityHotelActivity
 * results, or from LinkSearchBean events, while the dates arrive only through a CaendarEventS
 * event. Click handlers, onActivityResult and EventBus subscribers all write the same filter
 * fields, and updateRLPrice and updateRLKeyWord redraw the labels from those fields. EventBus
 * registration in beforeInitView is paired with unregistering in onDestroy, and a server
 * permission check can change isAllowHotel, which gates business-trip searches.
 */
package com.zenrirel.tjgl.home.seek.hotel.activity;

import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.ACache;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.search.SearchActivity;
import com.zenrirel.tjgl.home.search.SearchCriteriaBean;
import com.zenrirel.tjgl.home.seek.air.been.PermissionBean;
import com.zenrirel.tjgl.home.seek.air.pop.AirPopuAllowFlight;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelSortBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.KeyWordBean;
import com.zenrirel.tjgl.home.seek.hotel.popu.HotelPopupFive;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.HotelCalendarActivity;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.caendarevent.CaendarEventS;
import com.zenrirel.tjgl.tool.city.CityHotelActivity;
import com.zenrirel.tjgl.tool.city.bean.City;
import com.zenrirel.tjgl.tool.city.bean.LinkSearchBean;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.TimeFormatUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotelSeekActivity extends BaseActivity {


    /**
     * Trip type: 0 is a business trip and 1 is a private trip. Only the two toggle handlers set
     * it, and the search button reads it.
     */
    private int type;

    private View viewIn;
    private View viewCh;
    private TextView tvIn;
    private TextView tvCh;
    private TextView tvGong;
    private TextView tvSi;
    private TextView tvLocation;
    private LinearLayout grog_key;
    private TextView tv_arrive_date;
    private TextView tv_leave_date;
    private TextView tv_leave_week;
    private TextView tv_new_choose;
    private TextView tv_key;
    private TextView tv_arrive_week;
    private TextView tv_all_night;
    private LinearLayout hotel_button;
    private ImageView ll_price_star;
    private TextView gsog_xingji;
    private Intent intent;
    private ACache aCache;
    /**
     * Price bounds are stored as step indices, not amounts: updateRLPrice multiplies them by 50,
     * and an upper index of 0 means no price filter.
     */
    private int TwoMoney;
    private int OneMoney;
    private List<String> list;
    private LocationManager locationManager;
    LocationListener locationListener;
    private SearchCriteriaBean scb;
    private String cityName;
    private String threeCode="";
    private String keyWord="";
    private String StarLevelStr="";
    /**
     * Seven fixed categories are appended by addData and sent unchanged to AllHotelActivity with
     * every search.
     */
    private ArrayList<HotelSortBean> hotelSortBeanList = new ArrayList<>();
    /**
     * Grows by one entry for each HotelSortBean event, duplicates included. It is never cleared
     * here.
     */
    private ArrayList<HotelSortBean> checkedSortBeanList = new ArrayList<>();
    /**
     * Position coordinates of the chosen keyword. The pair 0.0/0.0 means no position;
     * onActivityResult checks for it to pick a brand instead.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
     /**
      * The user, token, employee and enterprise ids are read from the application when the
      * activity is constructed and sent with both server requests.
      */
     private String userId = MyApplication.getMyApplication().getUserId_2();
       private String token = MyApplication.getMyApplication().getToken();
        String empId = MyApplication.getMyApplication().getEmpId();
    // Whether hotel booking is allowed for business trips
    boolean isAllowHotel = MyApplication.getMyApplication().isAllowHotel();
    /**
     * A single dialog instance is shown while the permission request runs and dismissed on both
     * success and error.
     */
    private DialogUtils dialog = new DialogUtils();

    /**
     * Public accessors for the filter fields. Setting a field does not refresh the screen;
     * updateRLPrice or updateRLKeyWord must run afterwards to update the labels.
     */
    public String getSheShi() {
        return sheShi;
    }

    public void setSheShi(String sheShi) {
        this.sheShi = sheShi;
    }

    public String getPinPai() {
        return pinPai;
    }

    public void setPinPai(String pinPai) {
        this.pinPai = pinPai;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getTwoMoney() {
        return TwoMoney;
    }

    public void setTwoMoney(int twoMoney) {
        TwoMoney = twoMoney;
    }

    public int getOneMoney() {
        return OneMoney;
    }

    public void setOneMoney(int oneMoney) {
        OneMoney = oneMoney;
    }

    public String getStarLevelStr() {
        return StarLevelStr;
    }

    public void setStarLevelStr(String starLevelStr) {
        StarLevelStr = starLevelStr;
    }

    /**
     * Created in initLocation and released in onDestroy. Its listener writes the located city into
     * tvLocation.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Keyword filters are kept in encoded forms: pinPai is "name+keyId", weiZhi is
     * "name+longitude|latitude" and sheShi is returned by AllHotelActivity. updateRLKeyWord shows
     * the part before '+'.
     */
    private String sheShi = "";
    private String pinPai = "";
    private String weiZhi = "";
    /**
     * Default city name and id, used until a location fix, a picker result or a LinkSearchBean
     * replaces them.
     */
    private String SCity = "\u6210\u90fd";
    private String cityId = "2511";
    String howNight;
    private String areId = "";
    private ImageView grog_jiantous;
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_hotel;
    }

    @Override
    public void beforeInitView() {
        // Registering here, before the views exist, lets the CaendarEventS and LinkSearchBean
        // subscribers receive events for the whole life of the activity. onDestroy must unregister
        // to match.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        viewIn = findViewByIdNoCast(R.id.view_in);
        viewCh = findViewByIdNoCast(R.id.view_china);
        tvIn = (TextView) findViewByIdNoCast(R.id.tv_international);
        tvCh = (TextView) findViewByIdNoCast(R.id.tv_china);
        tvGong = (TextView) findViewByIdNoCast(R.id.tv_gong);
        grog_jiantous = (ImageView) findViewByIdNoCast(R.id.grog_jiantous);
        tvSi = (TextView) findViewByIdNoCast(R.id.tv_si);
        tvLocation = (TextView) findViewByIdNoCast(R.id.tv_location);
        tv_arrive_date = (TextView) findViewByIdNoCast(R.id.tv_arrive_date);
        tv_leave_date = (TextView) findViewByIdNoCast(R.id.tv_leave_date);
        tv_leave_week = (TextView) findViewByIdNoCast(R.id.tv_leave_week);
        tv_new_choose = (TextView) findViewByIdNoCast(R.id.tv_dangqian);
        tv_key = (TextView) findViewByIdNoCast(R.id.point_key);
        tv_arrive_week = (TextView) findViewByIdNoCast(R.id.tv_arrive_week);
        tv_all_night = (TextView) findViewByIdNoCast(R.id.tv_all_night);
        hotel_button = (LinearLayout) findViewByIdNoCast(R.id.hotel_button);
        ll_price_star = (ImageView) findViewByIdNoCast(R.id.ll_price_star);
        grog_key = (LinearLayout) findViewByIdNoCast(R.id.grog_key_delete);
        gsog_xingji = (TextView) findViewByIdNoCast(R.id.gsog_xingji);

        // The default stay runs from tomorrow to the date given by getThirdDate. Until a
        // CaendarEventS event arrives, the week and night labels keep their layout text.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        tv_arrive_date.setText(TimeFormatUtils.getTomoData());
        tv_leave_date.setText(TimeFormatUtils.getThirdDate());

        // Location starts before the click handlers are wired. A fix can therefore arrive at any
        // point afterwards and overwrite tvLocation.
        initLocation();

        setOnClick(new int[]{

                R.id.hotel_button,
                R.id.rl_kerWord,
                R.id.gsog_xingji,
                R.id.rl_price,
                R.id.tv_international,
                R.id.tv_china,
                R.id.tv_gong,
                R.id.tv_si,
                R.id.tv_location,
                R.id.tv_arrive_date,
                R.id.tv_leave_date,
                R.id.air_seek_back,
                R.id.grog_key_delete,


        });


    }

    @Override
    public void initData() {
        addData();
        // The permission request runs when the trip type is business (0) or hotels are already
        // allowed. Until it answers, the search button uses the value cached in the application.
        if (type == 0 || isAllowHotel) {
            checkPermissionPost();
        }
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous updates: every successful fix rewrites the city label and starts a new
        // getCityId request, replacing any city picked by hand.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private void addData() {
        hotelSortBeanList.add(new HotelSortBean("\u4e0d\u9650"));
        hotelSortBeanList.add(new HotelSortBean("\u5ba2\u6808\u516c\u5bd3"));
        hotelSortBeanList.add(new HotelSortBean("\u7ecf\u6d4e\u8fde\u9501"));
        hotelSortBeanList.add(new HotelSortBean("\u4e8c\u661f\u5176\u4ed6"));
        hotelSortBeanList.add(new HotelSortBean("\u4e09\u661f\u8212\u9002"));
        hotelSortBeanList.add(new HotelSortBean("\u56db\u661f\u516c\u5bd3"));
        hotelSortBeanList.add(new HotelSortBean("\u4e94\u661f\u9152\u5e97"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.air_seek_back:
                this.onBackPressed();
                break;

            case R.id.tv_gong:
                // Toggles only the colours and type. The filters are not reset, so a switch keeps
                // the current city, dates and keywords.
                type = 0;
                tvGong.setTextColor(getResources().getColor(R.color.background));
                tvSi.setTextColor(getResources().getColor(R.color.C2));
                break;
            case R.id.tv_si:
                type = 1;
                tvSi.setTextColor(getResources().getColor(R.color.background));
                tvGong.setTextColor(getResources().getColor(R.color.C2));
                break;
            case R.id.tv_location:
                intent = new Intent(this, CityHotelActivity.class);
                // Request code 3 is handled in onActivityResult, which matches the picked name
                // against the application's hotel city list.
                intent.putExtra("chose", "3");
                if (cityId != null && SCity != null) {
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("cityName", SCity);
                    intent.putExtra("areId", areId);
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_arrive_date:
                intent = new Intent(this, HotelCalendarActivity.class);
                // onActivityResult has no branch for request codes 100 and 200. The date fields
                // change only in the CaendarEventS subscriber.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_leave_date:
                intent = new Intent(this, HotelCalendarActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_price:
                // Clears the price and star filters. It restores the same placeholder text and
                // icon state that updateRLPrice shows when no filter is set.
                gsog_xingji.setText("\u4ef7\u683c/\u661f\u7ea7");
                ll_price_star.setVisibility(View.GONE);
                grog_jiantous.setVisibility(View.VISIBLE);
                StarLevelStr="";
                OneMoney=0;
                TwoMoney=0;
                break;
            case R.id.gsog_xingji:
                // The popup receives this activity, which exposes the public price and star
                // accessors and updateRLPrice.
                HotelPopupFive hotelPopupFive = new HotelPopupFive(HotelSeekActivity.this);
                hotelPopupFive.showPopupWindow();
                break;
            case R.id.rl_kerWord:
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("cityId", cityId);
                // Request code 1 returns a KeyWordBean, which onActivityResult turns into a
                // free-text keyword, a brand or a position.
                startActivityForResult(intent, 1);

                break;

            case R.id.grog_key_delete:
                // Resets every keyword-related filter, including the coordinates, so no brand or
                // position from an earlier choice reaches the next search.
                tv_key.setText("\u5173\u952e\u5b57");
                longitude = 0.0;
                latitude = 0.0;
                keyWord="";
                pinPai="";
                weiZhi="";
                sheShi="";

                grog_key.setVisibility(View.GONE);
                grog_jiantous.setVisibility(View.VISIBLE);
                break;

            case R.id.hotel_button:

                // Private trips, or business trips with hotel permission
                if (type == 1 || isAllowHotel) {
                    intent = new Intent(this, AllHotelActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("departCity", tvLocation.getText());
                    // The leave date is sent as departTime and the arrive date as arriveTime. Code
                    // 300 brings back any filters the user changes on the results screen.
                    intent.putExtra("departTime", tv_leave_date.getText());
                    intent.putExtra("arriveTime", tv_arrive_date.getText());
                    intent.putExtra("threeCode", threeCode);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("areId", areId);
                    // The keyword extra is left out when it holds the placeholder label text, so
                    // the label itself is never searched for.
                    if (!(keyWord.contains("\u5173\u952e\u5b57"))) {
                        intent.putExtra("tv_key", keyWord);
                    }
                   if (!(getStarLevelStr().contains("\u4ef7\u683c/\u661f\u7ea7"))) {
                        intent.putExtra("StarLevelStr", StarLevelStr);
                    }
                    intent.putExtra("tv_arrive_week", tv_arrive_week.getText().toString());
                    intent.putExtra("tv_leave_week", tv_leave_week.getText().toString());
                    intent.putExtra("hotelSortBeanList", hotelSortBeanList);
                    intent.putExtra("TwoMoney", TwoMoney);
                    intent.putExtra("OneMoney", OneMoney);
                    intent.putExtra("pinPai", pinPai);
                    intent.putExtra("sheShi", sheShi);
                    intent.putExtra("weiZhi", weiZhi);
                    startActivityForResult(intent, 300);
                } else {
                    // Shown when a business trip is chosen and isAllowHotel is false.
                    AirPopuAllowFlight popuAllowFlight = new AirPopuAllowFlight(this,1);
                    popuAllowFlight.showPopupWindow();
                }
                 break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so every filter keeps its previous
        // value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    LogUtils.e("HotelSeekActivity","\u8fd4\u56de\u7684Intent:" + data);
                    KeyWordBean bean = (KeyWordBean) data.getSerializableExtra("keyWord");
                    scb =  (SearchCriteriaBean)bean.getSearchBean();

                    // A non-empty btnSearch means the user searched free text. That text becomes
                    // keyWord and clears the brand, position and facility filters.
                    String btnSearch = data.getStringExtra("btnSearch");
                    if (!TextUtils.isEmpty(btnSearch)) {
                        keyWord = scb.getKeyValue();
                        pinPai="";
                        weiZhi="";
                        sheShi="";
                        tv_key.setText(scb.getKeyValue());
                    } else {
                        if (!String.valueOf(scb.getLongitude()).equals("") && !String.valueOf(scb.getLatitude()).equals("")) {
                            // The coordinates are copied even when they are zero; the test below
                            // then decides between position and brand.
                            longitude = scb.getLongitude();
                            latitude = scb.getLatitude();
                            tv_key.setText(scb.getKeyValue());

                            // Without coordinates the keyword is a brand, otherwise a position
                            if (!(longitude == 0.0 && latitude == 0.0)) {
                                // Example: value "Station", longitude 104.06 and latitude 30.57
                                // give weiZhi "Station+104.06|30.57". A 0.0/0.0 pair instead gives
                                // pinPai "value+keyId".
                                weiZhi = scb.getKeyValue() + "+" + longitude + "|" + latitude ;
                                pinPai="";
                            } else {
                                pinPai = scb.getKeyValue() + "+" + scb.getKeyId();
                                weiZhi="";
                            }
                            keyWord="";
                            sheShi="";
                        }
                    }
                    // The delete button is shown in both branches, because some keyword was chosen
                    // either way.
                    grog_key.setVisibility(View.VISIBLE);
                    LogUtils.e("HotelSeekActivity","\u8fd4\u56de\u5173\u952e\u5b57:"+bean.getKeyWords()+" >>>>>> "+scb.getKeyValue());
                    break;

                case 3:
                    if (data != null) {
                        String city = data.getStringExtra("picked_city");
                        LogUtils.e(city);
                        ArrayList<City> cities = MyApplication.getMyApplication().hotelList;
                        // The first city whose name equals the picked name sets all four city
                        // fields. If none matches, they keep their old values, the label shows the
                        // old SCity, and the cache still stores the picked name.
                        for (int i = 0; i < cities.size(); i++) {
                            if (city.equals(cities.get(i).getCityname())) {
                                SCity = cities.get(i).getCityname();
                                areId = cities.get(i).getAreaId();
                                cityId = cities.get(i).getCityid();
                                threeCode = cities.get(i).getSzm();
                                break;
                            }
                        }
                        tv_new_choose.setText("\u5f53\u524d\u9009\u62e9");
                        ACache.get(this).put("SCity", city);
                        tvLocation.setText(SCity);
                    }
                    break;
                case 300:
                    if (data != null) {
                        // Filters edited on the results screen replace the local ones. A missing
                        // extra gives null, which the TextUtils.isEmpty checks in the two update
                        // methods treat as empty.
                        keyWord = data.getStringExtra("keyWord");
                        pinPai = data.getStringExtra("pinPai");
                        sheShi = data.getStringExtra("sheShi");
                        StarLevelStr = data.getStringExtra("starLevel");
                        weiZhi = data.getStringExtra("weiZhi");
                        OneMoney = data.getIntExtra("oneMoney",0);
                        TwoMoney = data.getIntExtra("twoMoney",0);
                        // Both labels are redrawn because the results screen may have changed the
                        // price, star and keyword filters.
                        updateRLPrice();
                        updateRLKeyWord();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows one keyword source in fixed priority: free text, then brand, then position. The split
     * uses "\\+" because '+' is a regex operator; "Hilton+12" shows "Hilton".
     */
    private void updateRLKeyWord() {
        if(!TextUtils.isEmpty(keyWord)){
            tv_key.setText(keyWord);
            grog_key.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(pinPai)){
            tv_key.setText(pinPai.split("\\+")[0]);
            grog_key.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(weiZhi)){
            tv_key.setText(weiZhi.split("\\+")[0]);
            grog_key.setVisibility(View.VISIBLE);
        }else{
            tv_key.setText("\u5173\u952e\u5b57");
            grog_key.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering must pair with the register call in beforeInitView. The location client is
        // destroyed so no fixes reach the listener after the activity is gone.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(HotelSortBean sortBean) {
        // Every event is appended, so repeated selections of the same category add duplicates.
        checkedSortBeanList.add(sortBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CaendarEventS caendarEventS) {
        tv_arrive_date.setText(caendarEventS.timeOne);
        tv_arrive_week.setText("\u661f\u671f" + TimeFormatUtils.getWeekByDateStr(caendarEventS.timeOne));
        tv_leave_date.setText(caendarEventS.timeTwo);
        tv_leave_week.setText("\u661f\u671f" + TimeFormatUtils.getWeekByDateStr(caendarEventS.timeTwo));
        // The night count is computed from the two date strings, with the leave date passed first,
        // and shown between the two literal parts of the night label.
        howNight = TimeFormatUtils.getTotalNightDate(caendarEventS.timeTwo, caendarEventS.timeOne);
        tv_all_night.setText("\u5171" + howNight + "\u665a");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LinkSearchBean linkSearchBean) {
        // Only cityId, cityName and areId are updated. SCity and threeCode keep their old values,
        // so the city picker still receives the previous SCity.
        cityId = "" + linkSearchBean.getAppCityId();
        cityName = linkSearchBean.getName();
        areId = "" + linkSearchBean.getAppareaId();
        tv_new_choose.setText("\u5f53\u524d\u9009\u62e9");
        tvLocation.setText(cityName);
    }


    /**
     * Shows the chosen price range (steps of 50, 1200 meaning no upper limit) and star level.
     */
    public void updateRLPrice() {
        // The icon is made visible first; the final branch below hides it again when no filter
        // text was built.
        ll_price_star.setVisibility(View.VISIBLE);
        String text = "";
        if(TwoMoney > 0){
            // Index 24 gives 1200, the top of the range, which is shown as open-ended. Example:
            // OneMoney 2 and TwoMoney 6 give "100-300"; with star text "S" the label becomes
            // "100-300,S".
            if(TwoMoney*50 == 1200){
                text += OneMoney*50 + "-" + "\u4e0d\u9650";
            }else{
                text += OneMoney*50 + "-" + TwoMoney*50;
            }
        }
        if(!TextUtils.isEmpty(StarLevelStr)){
            if(!TextUtils.isEmpty(text)){
                text += ",";
            }
            text += StarLevelStr;
        }
        if(!TextUtils.isEmpty(text)){
            gsog_xingji.setText(text);
            ll_price_star.setVisibility(View.VISIBLE);
        }else{
            gsog_xingji.setText("\u4ef7\u683c/\u661f\u7ea7");
            ll_price_star.setVisibility(View.GONE);
        }
    }


    /**
     * Asks the server whether the user may book hotels.
     */
    private void checkPermissionPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("EmpId", empId);
        params.put("EnterpriseUserId", enterpriseUserId);
        dialog.showDialog(this);
        ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/Verification/CheckBookPermission")
                .params(params))
                .execute(new StringCallback<AppResults<PermissionBean>>() {
                    @Override
                    public void onSuccess(AppResults<PermissionBean> responseStatusAppResults, Call call, Response response) {
                        dialog.dismissDialog();
                        if (responseStatusAppResults.getResult() != null) {
                            // A null result leaves isAllowHotel unchanged. Only a non-null result
                            // replaces the value.
                            isAllowHotel = responseStatusAppResults.getResult().isIsAllowHotel();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        // On failure the flag falls back to the application's cached value, which
                        // is the same value the field started with.
                        isAllowHotel = MyApplication.getMyApplication().isAllowHotel();
                        ToastUtils.showToast("\u83b7\u53d6\u6743\u9650\u5931\u8d25");
                    }
                });
    }


    /**
     * Looks up the city id for the city name shown in the location field.
     */
    private void getCityId() {
        // The same one-character suffix is stripped here as in the location listener, so a name
        // typed by hand or returned by a fix is queried in the same form.
        String city = tvLocation.getText().toString().replace("\u5e02", "");
        HttpParams param = new HttpParams();
        param.put("UserId", userId);
        param.put("Token", token);
        param.put("CityName", city);
        ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/MyTravelPolicy/QueryCityIdByCityName")
                .params(param))
                .execute(new StringCallback<AppResults<Integer>>() {

                    @Override
                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                        // There is no error handler here, so a failed request leaves cityId
                        // unchanged. A null result is stored as the text "null".
                        cityId = "" + String.valueOf(responseStatusAppResults.getResult());
                    }
                });
    }


    public class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 is AMap's success code. Only then are the city and its id
                // refreshed; any other code shows a toast and logs the code and message.
                if (aMapLocation.getErrorCode() == 0) {
                    LogUtils.e("\u4f4d\u7f6e\uff1a",aMapLocation.getAddress());
                    tvLocation.setText(aMapLocation.getCity().replace("\u5e02", ""));
                    getCityId();
                } else {
                    ToastUtils.showToast("\u83b7\u53d6\u5b9a\u4f4d\u5931\u8d25");
                    LogUtils.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
