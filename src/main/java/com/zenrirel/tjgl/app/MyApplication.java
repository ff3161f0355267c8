/*
 * The Android application object keeps the signed-in user's profile and the in-memory lists that
 * the app's screens share. In onCreate it stores itself and its context in static fields, sets up
 * PreferenceTools, CrashHand and the OkGo HTTP client, opens the "userInfo" preferences and builds
 * a device UUID. Most profile getters re-read their value from "userInfo" on every call, so they
 * need onCreate to have run first. Some setters (telPhone, email, birthday, sex, UserName) also
 * write to that file through saveObjToPrefrences; the others only change the field, and the next
 * getter call replaces that value with the stored one.
 */
package com.zenrirel.tjgl.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.AddressListBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.ExpenseBean;
import com.zenrirel.tjgl.tool.city.bean.City;
import com.zenrirel.tjgl.utils.PreferenceTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned only in onCreate. Every preference-backed getter dereferences it.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Fields like this one are overwritten by their getter on each call, so they only hold the
     * last value that was read or set.
     */
    private int UserIdentity;
    private boolean IsAllowTrain;
    public String UserName;
    public String UDID;
    /**
     * Public mutable lists that screens share through the application object. Nothing here
     * synchronizes access to them.
     */
    public List<EmployeesBean> travellerClick = new ArrayList<>();
    public ArrayList<City> sortAirArray = new ArrayList<City>();
    public ArrayList<City> sortHotelArray = new ArrayList<City>();
    public ArrayList<City> hotelList = new ArrayList<City>();
    public ArrayList<City> AirList = new ArrayList<City>();
    private AddressListBean addressBean;
    private ExpenseBean expenseBean;
    private List<EmployeesBean> employeesBeanList = new ArrayList<>();
    public List<EmployeesBean> employeesAllBeanList = new ArrayList<>();
    private boolean bookPermission;

    public int getUserIdentity() {
        // Returns 0 when the "userIdentity" key has never been stored.
        UserIdentity = sp.getInt("userIdentity", 0);
        return UserIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        UserIdentity = userIdentity;
    }

    public boolean isAllowTrain() {
        IsAllowTrain = sp.getBoolean("IsAllowTrain", false);
        return IsAllowTrain;
    }

    public void setAllowTrain(boolean allowTrain) {
        IsAllowTrain = allowTrain;
    }

    public String getEmpId() {
        // Missing keys give an empty string here, while getCd, getTelPhone and the id getters give
        // null.
        empId = sp.getString("empId", "");
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public boolean isAllowHotel() {
        isAllowHotel = sp.getBoolean("isAllowHotel", false);
        return isAllowHotel;
    }

    public void setAllowHotel(boolean allowHotel) {
        isAllowHotel = allowHotel;
    }

    private String empId;
    private boolean isAllowHotel;
    private String cd;
    private String telPhone;
    private String email;
    private String birthday;
    private String enterpriseName;
    private String sex;
    private boolean isExamine;
    private String departmentName;

    public String getAgentId() {
        // The literal is assigned on every call, so a value passed to setAgentId is never what
        // this getter returns.
        agentId = "170705111839000";
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    private String agentId;
    private boolean isAllowFlight;

    public boolean isAllowFlight() {
        isAllowFlight = sp.getBoolean("isAllowFlight", false);
        return isAllowFlight;
    }

    public boolean isBookPermission() {
        bookPermission = sp.getBoolean("bookPermission", false);
        return bookPermission;
    }

    public void setBookPermission(boolean bookPermission) {
        this.bookPermission = bookPermission;
    }

    public void setAllowFlight(boolean allowFlight) {
        isAllowFlight = allowFlight;
    }

    public String getCd() {
        cd = sp.getString("cd", null);
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getTelPhone() {
        telPhone = sp.getString("telPhone", null);
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
        // Writes through with commit, so the value is already on disk when this returns.
        saveObjToPrefrences("telPhone", telPhone);
    }

    public String getEmail() {
        // When the key is absent, the current field value is the default, so a value held only in
        // memory is returned until the key is stored.
        email = sp.getString("email", email);
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        saveObjToPrefrences("email", email);
    }

    public String getBirthday() {
        birthday = sp.getString("birthday", null);
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        saveObjToPrefrences("birthday", birthday);
    }

    public String getEnterpriseName() {
        enterpriseName = sp.getString("enterpriseName", "");
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getSex() {
        sex = sp.getString("sex", "");
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        saveObjToPrefrences("sex", sex);
    }

    public String getDepartmentName() {
        // setDepartmentName does not persist, so its value is returned only while "departmentName"
        // is absent from the file.
        departmentName = sp.getString("departmentName", departmentName);
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getUserName() {
        // Reads key "UserName" into the private field userName, not into the public UserName
        // field.
        userName = sp.getString("UserName", "");
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        saveObjToPrefrences("UserName", userName);
    }

    /**
     * Opens the same "userInfo" file as sp (mode 0 is MODE_PRIVATE) and commits synchronously.
     */
    private void saveObjToPrefrences(String key, String value) {
        SharedPreferences preferences = getSharedPreferences("userInfo", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }


    public boolean isExamine() {
        isExamine = sp.getBoolean("isExamine", false);
        return isExamine;
    }

    public void setExamine(boolean examine) {
        isExamine = examine;
    }

    public int getIsIllegal() {
        IsIllegal = sp.getInt("isIllegal", 0);
        return IsIllegal;
    }

    public void setIsIllegal(int isIllegal) {
        IsIllegal = isIllegal;
    }

    private String userName;
    private int IsIllegal;


    private String enterpriseUserId;
    private String userId;
    private String token;

    public String getEnterpriseUserId() {
        enterpriseUserId = sp.getString("enterpriseUserId", null);
        return enterpriseUserId;
    }

    public void setEnterpriseUserId(String enterpriseUserId) {
        this.enterpriseUserId = enterpriseUserId;
    }

    /**
     * Returns null until a "userId" value has been stored.
     */
    public String getUserId_2() {
        userId = sp.getString("userId", null);
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        token = sp.getString("token", null);
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    private static Context mContext;


    /**
     * Holds the application context from onCreate, so it is null before onCreate runs.
     */
    public static Context getContext() {
        return mContext;
    }


    /**
     * 获取Mac地址
     */
    public String getMacAddress() {
        // callCmd returns the first output line of "busybox ifconfig" that contains "HWaddr", null
        // if no line matches, or an empty string if the command failed.
        String result = callCmd("busybox ifconfig", "HWaddr");
        if (result == null) {
            // A null result (no matching line) returns a fixed message meaning "network error,
            // please check the network" in place of an address.
            return "网络出错，请检查网络";
        }
        // An empty result skips this block and comes back as "" after trim.
        if (result.length() > 0 && result.contains("HWaddr")) {
            // Takes everything after "HWaddr" and drops the last character. For example, "eth0 ...
            // HWaddr 0A:1B:2C:3D:4E:5F " gives " 0A:1B:2C:3D:4E:5F", which is lowercased and then
            // trimmed.
            String mac = result.substring(result.indexOf("HWaddr") + 6, result.length() - 1);
            if (mac.length() > 1) {
                result = mac.toLowerCase();
            }
        }
        return result.trim();
    }

    private static String callCmd(String cmd, String filter) {
        String result = "";
        String line = "";
        Process proc = null;
        try {
            proc = Runtime.getRuntime().exec(cmd);
            InputStreamReader is = new InputStreamReader(proc.getInputStream());
            BufferedReader br = new BufferedReader(is);
            // The null check comes first, so the loop stops cleanly at the end of output. Lines
            // that don't match are logged and discarded.
            while ((line = br.readLine()) != null && !line.contains(filter)) {
                Log.i("test", "line: " + line);
            }
            // After the loop, line is either the matching line or null at end of stream. An
            // exception skips this, leaving "".
            result = line;
            Log.i("test", "result: " + result);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (proc != null) {
                // The process is destroyed whether or not a matching line was found.
                proc.destroy();
            }
        }
        return result;
    }

    public AddressListBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressListBean addressBean) {
        this.addressBean = addressBean;
    }

    public ExpenseBean getExpenseBean() {
        return expenseBean;
    }

    public void setExpenseBean(ExpenseBean expenseBean) {
        this.expenseBean = expenseBean;
    }

    public List<EmployeesBean> getEmployeesBeanList() {
        return employeesBeanList;
    }

    public void setEmployeesBeanList(List<EmployeesBean> employeesBeanList) {
        this.employeesBeanList = employeesBeanList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else, so getMyApplication returns this framework-created instance
        // from here on.
        myApplication = this;


        mContext = this.getApplicationContext();

        PreferenceTools.getInstance().init(this);


        CrashHand.getInstance();

        // Any exception during HTTP client setup is printed and startup continues with the steps
        // below.
        try {
            //必须调用初始化
            OkGo.init(myApplication);
            // Parsed once and captured by the interceptor, which reuses it for every request.
            final HttpUrl server = HttpUrl.parse(getString(R.string.server_url));


            //统一配置项目的缓存模式和默认缓存时间
            OkGo.getInstance().debug("OkGo", Level.SEVERE, true)

                    .setCookieStore(new PersistentCookieStore())
                    .setRetryCount(0)
                    .setConnectTimeout(60000)  //60秒
                    .setReadTimeOut(60000)     //60秒
                    .setWriteTimeOut(60000)    //60秒
                    .setCacheMode(CacheMode.NO_CACHE) //不缓存
                    .setCacheTime(-1)//永不过期
                    .addInterceptor(new Interceptor() {
                        // Sends every request to the server that the server_url setting names, path kept.
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            HttpUrl url = chain.request().url().newBuilder().scheme(server.scheme())
                                    .host(server.host()).port(server.port()).build();
                            // Only the URL is replaced on the request builder, so the method,
                            // headers, body and query string pass through unchanged.
                            return chain.proceed(chain.request().newBuilder().url(url).build());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opened after the network setup. Preference getters called before this line would find sp
        // null.
        sp = getSharedPreferences("userInfo", MODE_PRIVATE);
        editor = sp.edit();

        String token = sp.getString("token", null);
        String userId = sp.getString("userId", null);
        String enterpriseUserId = sp.getString("enterpriseUserId", null);

        // These setters only cache the stored values in fields, and the getters read them from sp
        // again anyway.
        setToken(token);
        setUserId(userId);
        setEnterpriseUserId(enterpriseUserId);

        // getDeviceId and getSimSerialNumber need the phone-state permission at runtime.
        TelephonyManager tm = (TelephonyManager) this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

        String tmDevice, tmSerial, androidId;
        // Prefixing "" turns a null value into the text "null", so the hashCode calls below never
        // get a null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The high 64 bits come from the Android ID hash, and the low 64 bits join the device-id
        // hash (shifted into the upper half) with the SIM serial hash. The same inputs give the
        // same UDID on every launch.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        UDID = deviceUuid.toString();

    }

    private static MyApplication myApplication;

    /**
     * Normally returns the instance stored in onCreate. If called earlier, it creates a plain
     * instance whose onCreate has not run, so its sp is null.
     */
    public static MyApplication getMyApplication() {
        if (myApplication == null) {
            synchronized (MyApplication.class) {
                if (myApplication == null) {
                    myApplication = new MyApplication();
                }
            }
        }
        return myApplication;
    }


}
