/*
 * Shows the signed-in user's profile and lets the user change parts of it. initView binds the
 * views and registers clicks; initData and onResume fill them from MyApplication fields and the
 * "userInfo" preferences. A swipe refresh posts to the personal-center endpoint, stores the reply
 * in "userInfo" and shows it. Gender and birthday pickers post an update with a Type code (3 for
 * gender, 4 for birthday) and, on success, write the new value into the view and MyApplication.
 * initView must run before initData, and initData before onResume, because each uses what the
 * earlier one sets.
 */
package com.zenrirel.tjgl.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.change.ChangeNameActivity;
import com.zenrirel.tjgl.mine.login.GetSecurityActivity;
import com.zenrirel.tjgl.mine.login.LoginActivity;
import com.zenrirel.tjgl.mine.login.LoginBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人详情
 *
 */

public class PersonalDetailActivity extends BaseActivity {
    /**
     * Bound in initView; every later method writes into these views, so none may run before it.
     */
    private TextView tvName,tvPhone,tvSex,tvBorn,tvEmail,tvBuMen,tvCd;
    private String cdnumber;
    /**
     * name, phone, emails, birthdays, departMent and cd are copied from MyApplication in onResume,
     * while userName, telPhone, email, birthday, sex, departmentName and cdnumber hold the latest
     * server reply from updatePersonalPost.
     */
    private String name;
    private String phone;
    private String birthday;
    private String email;
    private String sex;
    private String userName;
    private String telPhone;
    private String departmentName;
    private String emails;
    private String birthdays;
    private String gendar;
    private String departMent;
    private String cd;
    private SwipeRefreshLayout swipeLayout_person;
    /**
     * Assigned in initData and read in onResume to show the stored "sex" value.
     */
    private SharedPreferences sp;
    Intent intent;
    /**
     * Gender code sent with a Type 3 update: 1 or 2, keeping its previous value when the picked
     * text matches neither.
     */
    private int value;
    private RelativeLayout rl_xingbie;
    private TextView tv_xingbie;
    /**
     * Backing list for the gender picker; emptied and refilled with the two options on each
     * rl_xingbie click.
     */
    private List<String> selects = new ArrayList<>();
    private String selectsName;
    private OptionsPickerView pickerView;
    private TimePickerView timePickerView;
    /**
     * userId, token and empId are read from MyApplication once, when the activity object is built,
     * and sent with every request here.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private TwinklingRefreshLayout personal_refreshLayout;
    private String token = MyApplication.getMyApplication().getToken();
    private int identityType;
    String empId = MyApplication.getMyApplication().getEmpId();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_detail;
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public void initView() {
        setToolBarTitle("个人中心");
        tvName = (TextView) findViewByIdNoCast(R.id.tv_person_name);
        tvPhone = (TextView) findViewByIdNoCast(R.id.tv_person_phone);
        tvCd = (TextView) findViewByIdNoCast(R.id.tv_person_cd);
        swipeLayout_person = (SwipeRefreshLayout) findViewByIdNoCast(R.id.swipeLayout_person);
        swipeLayout_person.setColorSchemeColors(Color.rgb(47, 223, 189));
        tvSex = (TextView) findViewByIdNoCast(R.id.tv_person_gendar);
        tvBorn = (TextView) findViewByIdNoCast(R.id.tv_person_born);
        rl_xingbie = (RelativeLayout) findViewByIdNoCast(R.id.rl_xingbie);
        tvEmail = (TextView) findViewByIdNoCast(R.id.tv_person_email);
        tv_xingbie = (TextView) findViewByIdNoCast(R.id.tv_xingbie);
        tvBuMen = (TextView) findViewByIdNoCast(R.id.tv_person_bumen);
        // Each id listed here is dispatched to onClick; a view whose id is missing from this array
        // never reaches its case there.
        setOnClick(new int[]{R.id.tv_exit_login,R.id.change_card,R.id.rl_exchange_pwd,
                R.id.rl_birthday,R.id.rl_department,R.id.rl_xingbie,R.id.rl_department,R.id.ll_change_name,R.id.ll_email});
    }

    private void initClick() {
        swipeLayout_person.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits one second on the main thread, then starts the request and hides the
                // spinner at once, without waiting for the reply to arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updatePersonalPost();
                        swipeLayout_person.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }
    /**
     * 获取当前用户信息
     */
    private void updatePersonalPost() {
        // The three values identify the user to the server; the reply is parsed as AppResults
        // wrapping a LoginBean.
        HttpParams params = new HttpParams();
        params.put("UserId",userId);
        params.put("Token", token);
        params.put("EmpId", empId);
        OkGo.post("http://203.0.113.10:8090/api/MyFrequentPassenger/PersonalCenter")
                .params(params)
                .execute(new StringCallback<AppResults<LoginBean>>() {
                    @Override
                    public void onSuccess(AppResults<LoginBean> accountResults, Call call, Response response) {
                        // A reply with no result leaves both the views and the stored preferences
                        // unchanged.
                        if (accountResults.getResult() != null) {
                            userName = accountResults.getResult().getUserName();
                            telPhone = accountResults.getResult().getTelPhone();
                            email = accountResults.getResult().getEmil();
                            birthday = accountResults.getResult().getBrithDay();
                            sex = accountResults.getResult().getSex();
                            departmentName = accountResults.getResult().getDepartmentName();
                            cdnumber = accountResults.getResult().getCertificates();
                            // Saved before display so that the "sex" value read back by onResume
                            // matches what this reply showed.
                            putUserInfo();
                            tvName.setText(userName);
                            tvPhone.setText(telPhone);
                            tvEmail.setText(email);
                            tvBorn.setText(birthday);
                            tvSex.setText(sex);
                            tvBuMen.setText(departmentName);
                            tvCd.setText(cdnumber);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failures go only to the base callback; the views keep their earlier
                        // values.
                        super.onError(call, response, e);
                    }
                });
    }
    //将信息存起来
    private void putUserInfo() {
        // Same "userInfo" file that initData and onResume read and that logout clears; commit
        // writes it synchronously.
        SharedPreferences preferences=getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("UserName",userName);
        editor.putString("telPhone",telPhone);
        editor.putString("email",email);
        editor.putString("birthday",birthday);
        editor.putString("sex",sex);
        editor.putString("departmentName",departmentName);
        editor.putString("cd",cdnumber);
        editor.commit();
    }

    @Override
    public void initData() {
        // Only the sex field comes from preferences; the others come from the fields copied in
        // onResume, which may still be null on the first pass.
        sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        tvName.setText(name);
        tvPhone.setText(phone);
        tvCd.setText(cd);
        tvSex.setText(sp.getString("sex",""));
        tvEmail.setText(emails);
        tvBorn.setText(birthdays);
        tvBuMen.setText(departMent);
        // The gender picker must exist before an rl_xingbie click calls show on it.
        Options();
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so values changed in MyApplication while another screen was on
        // top appear on return; tvSex still shows the stored preference, not gendar.
        name = MyApplication.getMyApplication().getUserName();
        phone = MyApplication.getMyApplication().getTelPhone();
        gendar = MyApplication.getMyApplication().getSex();
        emails = MyApplication.getMyApplication().getEmail();
        birthdays = MyApplication.getMyApplication().getBirthday();
        departMent = MyApplication.getMyApplication().getDepartmentName();
        cd = MyApplication.getMyApplication().getCd();
        tvName.setText(name);
        tvPhone.setText(phone);
        tvCd.setText(cd);
        tvSex.setText(sp.getString("sex",""));
        tvEmail.setText(emails);
        tvBorn.setText(birthdays);
        tvBuMen.setText(departMent);
    }

    /**
     * 性别弹框
     */
    private void Options() {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, int option2, int options3, View v) {
                // options1 indexes selects, which onClick fills as "男" then "女", so index 0 gives
                // 1 and index 1 gives 2.
                final String tx = selects.get(options1);
                if (tx.equals("男")){
                    value = 1;
                }else if (tx.equals("女")){
                    value = 2;
                }
                HttpParams params = new HttpParams();
                params.put("Value",value);
                params.put("UserId",userId);
                params.put("Token", token);
                // Type 3 tells the update endpoint that Value is a gender code.
                params.put("Type",3);
                params.put("EmpId", empId);
                OkGo.post("http://203.0.113.10:8090/api/MyPersonalCenter/UpdatetPersonalCenter")
                        .params(params)
                        .execute(new StringCallback<AppResults<Object>>() {
                            @Override
                            public void onSuccess(AppResults<Object> responseStatusAppResults, Call call, Response response) {
                                    // The reply body is not inspected; any callback success
                                    // updates the label and MyApplication with the picked text.
                                    tvSex.setText(tx);
                                    ToastUtils.showToast("修改成功");
                                    MyApplication.getMyApplication().setSex(tx);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.showToast("网络连接失败，请稍后重试");
                            }
                        });
                // Maps each certificate-type label to a code from 1 to 7 in identityType; text
                // matching none of them leaves the code as it was.
                if (tx.equals("身份证")){
                    identityType =1;
                }
                if (tx.equals("护照")){
                    identityType =2;
                }
                if (tx.equals("军官证")){
                    identityType =3;
                }
                if (tx.equals("回乡证")){
                    identityType =4;
                }
                if (tx.equals("台胞证")){
                    identityType =5;
                }
                if (tx.equals("港澳通行证")){
                    identityType =6;
                }
                if (tx.equals("其他")){
                    identityType =7;
                }
            }
        })
                .setTitleText("选择性别")
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setTitleSize(20)
                .build();
        // The list is empty at this point; onClick fills it before each show.
        pickerView.setPicker(selects);
        /**
         * 时间弹框
         */
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This picker only sets the label and sends no request.
                tvBorn.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(20)
                .setTitleSize(20)
                .setTitleText("选择日期")
                .build();
    }

    /**
     * 把日期格式化为 yyyy-MM-dd
     */
    private String getTime(Date date) {
        // Pattern gives a zero-padded four-digit year, two-digit month and day joined by hyphens,
        // matching what the birthday picker parses back from tvBorn.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //退出登录
            case R.id.tv_exit_login:
                // Logout removes every key in "userInfo", then finishes this screen so Back does
                // not return to it.
                SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                startActivity(new Intent(PersonalDetailActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.change_card:
                startActivity(new Intent(PersonalDetailActivity.this, CDCardActivity.class));
                break;
            case R.id.rl_xingbie://性别选择
                // Cleared first so that repeated opens do not leave duplicate options.
                if (selects != null) {
                    selects.clear();
                }
                // Hides any open keyboard before the picker covers the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rl_xingbie.getWindowToken(), 0);
                selectsName = "选择性别";
                selects.add("男");
                selects.add("女");
                pickerView.show();
                break;
            case R.id.rl_birthday://时间选择
                // calendar is the picker's starting date, calendarS its lower bound and calendarE
                // its upper bound.
                Calendar calendar = Calendar.getInstance();
                Calendar calendarS = Calendar.getInstance();
                Calendar calendarE = Calendar.getInstance();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = new Date();
                    // The seconds-level string is parsed back with the date-only pattern; parse
                    // reads the leading date and ignores the rest, so the upper bound becomes the
                    // start of today.
                    DateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = formats.format(date);
                    // An existing label must be in yyyy-MM-dd form; otherwise the ParseException
                    // is caught and the start date and both bounds stay at the current time.
                    if (tvBorn.getText() != null && tvBorn.getText().length() > 0){
                        calendar.setTime(format.parse(tvBorn.getText().toString()));
                    }else {
                        calendar.setTime(format.parse("1980-06-15"));
                    }
                    calendarS.setTime(format.parse("1900-01-01"));
                    calendarE.setTime(format.parse(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Rebuilt on every click so the start date follows whatever tvBorn shows now.
                timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(final Date date, View v) {
                        HttpParams params = new HttpParams();
                        params.put("Value",getTime(date));
                        params.put("UserId",userId);
                        params.put("Token", token);
                        // Type 4 marks Value as a yyyy-MM-dd birthday.
                        params.put("Type",4);
                        params.put("EmpId", empId);
                        OkGo.post("http://203.0.113.10:8090/api/MyPersonalCenter/UpdatetPersonalCenter")
                                .params(params)
                                .execute(new StringCallback<AppResults<Object>>() {
                                    @Override
                                    public void onSuccess(AppResults<Object> responseStatusAppResults, Call call, Response response) {
                                        // The label and MyApplication change only after the server
                                        // reports success; a failure shows a toast and keeps the
                                        // old date.
                                        tvBorn.setText(getTime(date));
                                        ToastUtils.showToast("修改成功");
                                        MyApplication.getMyApplication().setBirthday(getTime(date));
                                    }
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        ToastUtils.showToast("修改失败");
                                    }
                                });

                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setContentSize(20)
                        .setTitleSize(20)
                        .setTitleText("选择日期")
                        .setDate(calendar)
                        .setRangDate(calendarS,calendarE)
                        .build();
                timePickerView.show();
                break;
            case R.id.ll_email:
                intent = new Intent(PersonalDetailActivity.this, ChangeNameActivity.class);
                // The "what" extra (3 here, 1 for the name) and the request codes 300 and 100 tell
                // the two launches apart.
                intent.putExtra("what",3);
                startActivityForResult(intent,300);
                break;
            case R.id.ll_change_name://修改姓名
                intent = new Intent(PersonalDetailActivity.this, ChangeNameActivity.class);
                intent.putExtra("what",1);
                startActivityForResult(intent,100);
                break;
            case R.id.rl_exchange_pwd://修改密码
                intent = new Intent(PersonalDetailActivity.this, GetSecurityActivity.class);
                // phone is the value onResume copied from MyApplication; it is passed as the
                // account, together with which set to 1.
                intent.putExtra("account",phone);
                intent.putExtra("which",1);
                startActivity(intent);
                break;
        }
    }
}
