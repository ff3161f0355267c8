/*
 * Runs the login screen. If a token is already stored in the "userInfo" preferences it goes
 * straight to MainActivity; otherwise it offers password login (type 0) or phone-code login (type
 * 1). Text watchers on the phone and password fields enable the login button only when both fields
 * have text. Pressing the button copies both fields into loginP, and initHttp posts them to the
 * endpoint that type selects. A successful reply is unpacked into fields by getUserInfo and
 * written back to the same preferences by putUserInfo before MainActivity starts. TimeCount
 * throttles the code-request button, and the back key needs two presses within two seconds to
 * exit.
 */
package com.zenrirel.tjgl.mine.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    /**
     * True means the next eye tap reveals the password; the click handler reads it to pick the
     * transformation and then flips it.
     */
    boolean isChecked = true;
    private TextView loginAccount;
    private TextView dynamicAccount;
    private EditText edPwd;
    private EditText phone;
    private Button getSecurity;
    private Button btLogin;
    private String account;
    private String pwd;


    /**
     * Request body shared by both login endpoints; it is reused across presses and refilled with
     * Account and PassWord on each press.
     */
    private HttpParams loginP = new HttpParams();
    private LinearLayout ll_forgot;
    /**
     * 0 selects password login and 1 selects phone-code login; it starts at 0 and initHttp
     * branches on it.
     */
    private int type;
    private String token;

    //设置是否返回
    private boolean isBack = true;
    /**
     * Handles only message 2, which onKeyDown posts two seconds after the first back press.
     */
    private Handler handler;
    private DialogUtils dialogUtils = new DialogUtils();

    /**
     * Holds only the most recent countdown, so onDestroy can cancel it.
     */
    private TimeCount time;
    /**
     * The fields from here down are filled from the reply by getUserInfo and read only by
     * putUserInfo.
     */
    private String userId;
    private String enterpriseUserId;
    private boolean bookPermission;
    private boolean isExamine;
    private String userName;
    private String telPhone;
    private String email;
    private String birthday;
    private String enterpriseName;
    private String sex;
    private String departmentName;
    private String cdnumber;
    private String agentId;
    private String empId;
    private int IsIllegal;
    private boolean IsAllowTrain;
    private boolean isAllowFlight;
    private boolean isAllowHotel;
    private int userIdentity;
    private boolean isAllowCar;

    @Override
    protected int getLayoutId() {
        // Mode 0 is MODE_PRIVATE; putUserInfo writes this same "userInfo" file, so a previous
        // successful login makes token non-null here.
        SharedPreferences shared = getSharedPreferences("userInfo", 0);
        token = shared.getString("token", null);

        // A stored token bypasses the form: MainActivity starts and this activity finishes, but
        // the layout id below is still returned.
        if (token != null) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        return R.layout.activity_login;
    }

    @Override
    public void beforeInitView() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 两秒后恢复返回提示
                if (msg.what == 2) {
                    isBack = true;
                }
            }
        };
    }


    @Override
    public void initView() {
        loginAccount = (TextView) findViewByIdNoCast(R.id.login_commonregister);
        dynamicAccount = (TextView) findViewByIdNoCast(R.id.login_dynamicregister);
        edPwd = (EditText) findViewByIdNoCast(R.id.ed_password);
        phone = (EditText) findViewByIdNoCast(R.id.login_edphone);
        getSecurity = (Button) findViewByIdNoCast(R.id.login_obtaincode);
        btLogin = (Button) findViewByIdNoCast(R.id.bt_login);
        ll_forgot = (LinearLayout) findViewByIdNoCast(R.id.ll_forgot);


        // Routes these ids to onClick; the login button is not in this list and gets its own
        // listener in iniClick.
        setOnClick(new int[]{R.id.login_commonregister, R.id.login_dynamicregister, R.id.login_eyes, R.id.tv_forgot, R.id.login_obtaincode, R.id.ll_apply_account});
        iniClick();

        // initEd also starts the login button disabled until both fields have text.
        initEd();


    }

    private void iniClick() {
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are read at press time, so after a mode switch whatever is in them
                // now is sent; checking() is not called, and only the button's enabled state gates
                // the request.
                account = phone.getText().toString();
                pwd = edPwd.getText().toString();
                loginP.put("Account", account);
                loginP.put("PassWord", pwd);
                initHttp();


            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Validates only the phone field, for the code request: empty shows one toast, and any length
     * other than 11 shows another, so a 10-digit number returns false.
     */
    private boolean checking() {
        String p = phone.getText().toString();
        if (TextUtils.isEmpty(p)) {
            ToastUtils.tosasCenterShort("手机号不能为空");
            return false;
        } else if (p.length() != 11) {
            ToastUtils.tosasCenterShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // These are read on every click, including clicks that do not use them.
        account = phone.getText().toString();
        pwd = edPwd.getText().toString();

        switch (v.getId()) {
            // Password mode clears the field so a typed code does not carry over, masks the input,
            // hides the code button and shows the forgot-password row.
            case R.id.login_commonregister:
                type = 0;

                edPwd.getText().clear();
                edPwd.setHint("请输入密码");
                getSecurity.setVisibility(View.GONE);
                ll_forgot.setVisibility(View.VISIBLE);
                loginAccount.setTextColor(getResources().getColor(R.color.background));
                dynamicAccount.setTextColor(getResources().getColor(R.color.C4));
                //隐藏密码
                edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                // The two underline views swap so that only the active tab is underlined.
                findViewById(R.id.logo_line1).setVisibility(View.VISIBLE);
                findViewById(R.id.logo_line2).setVisibility(View.INVISIBLE);

                break;
            // Code mode clears the field, shows the input as plain text, reveals the code button
            // and hides the forgot-password row.
            case R.id.login_dynamicregister:

                ll_forgot.setVisibility(View.GONE);
                type = 1;

                edPwd.getText().clear();
                edPwd.setHint("输入验证码");
                //显示密码
                edPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                getSecurity.setVisibility(View.VISIBLE);
                dynamicAccount.setTextColor(getResources().getColor(R.color.background));
                loginAccount.setTextColor(getResources().getColor(R.color.C4));

                findViewById(R.id.logo_line1).setVisibility(View.INVISIBLE);
                findViewById(R.id.logo_line2).setVisibility(View.VISIBLE);

                break;
            // Stops after checking()'s toast if the phone is invalid; otherwise it posts the
            // phone, a template name and the app's agent id, with the request tagged to this
            // activity.
            case R.id.login_obtaincode:///api/Login/GetLoginValidate
                if (!checking()) {
                    break;
                }
                HttpParams params = new HttpParams();
                params.put("phoneNumber", phone.getText().toString());
                params.put("TemplateName", "天津国旅");
                params.put("AgentId", MyApplication.getMyApplication().getAgentId());
                OkGo.<AppResults<String>>post("http://203.0.113.10:8090/api/Login/GetLoginValidate").params(params).tag(this).execute(new StringCallback<AppResults<String>>() {
                    @Override
                    public void onSuccess(AppResults<String> results, Call call, Response response) {
                        ToastUtils.toasShort(results.getResult());
                        // A 60000 ms timer ticking every 1000 ms; it makes the button unclickable
                        // while counting down, and onFinish restores it. A new TimeCount is
                        // created on each success.
                        time = new TimeCount(60000, 1000);
                        time.start();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(e.getMessage());
                        // Resets the button to its clickable label.
                        getSecurity.setText("点击获取验证码");
                        getSecurity.setClickable(true);
                    }
                });


                break;
            case R.id.login_eyes:
                // The login_eyes view is cast to ImageView here so that its icon can be swapped.
                ImageView iv = (ImageView) v;
                if (isChecked) {
                    //显示密码
                    edPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.eyeon));
                } else {
                    edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.eyeoff));
                }
                isChecked= !isChecked;
                break;
            case R.id.tv_forgot:
                startActivity(new Intent(this, GetSecurityActivity.class));

                break;
            case R.id.ll_apply_account:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Disables the button before sending, so further taps are ignored until one of the callbacks
     * re-enables it; type 0 goes to the account-password call and any other value to the
     * phone-code call.
     */
    private void initHttp() {
        updateLoginButton(false,false);
        if (type == 0) {
            nomalHttpPost();

        } else {
            dyncmicHttpPost();
        }
    }

    /**
     * Posts loginP to the phone-code endpoint while a progress dialog shows. On success the reply
     * is copied into fields and saved before MainActivity starts; this activity is not finished.
     */
    private void dyncmicHttpPost() {
        dialogUtils.showDialog(this);
        OkGo.<AppResults<LoginBean>>post("http://203.0.113.10:8090/api/Login/LoginPhoneAccount").params(loginP).execute(new StringCallback<AppResults<LoginBean>>() {
            @Override
            public void onSuccess(AppResults<LoginBean> loginResults, Call call, Response response) {
                dialogUtils.dismissDialog();
                LoginBean result = loginResults.getResult();
                getUserInfo(result);
                putUserInfo();

                ToastUtils.showToast("登录成功");
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Re-enabled with (true,true) whatever the field contents are, because the request
                // is over.
                updateLoginButton(true,true);


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dialogUtils.dismissDialog();
                ToastUtils.showToast(e.getMessage());
                updateLoginButton(true,true);
            }
        });
    }

    /**
     * Same flow as dyncmicHttpPost but against the account-password endpoint; keep the two in step
     * when changing either one.
     */
    private void nomalHttpPost() {

        dialogUtils.showDialog(this);
        OkGo.<AppResults<LoginBean>>post("http://203.0.113.10:8090/api/Login/LoginAccount").params(loginP).execute(new StringCallback<AppResults<LoginBean>>() {
            @Override
            public void onSuccess(AppResults<LoginBean> accountResults, Call call, Response response) {
                dialogUtils.dismissDialog();
                LoginBean result = accountResults.getResult();

                getUserInfo(result);
                putUserInfo();

                ToastUtils.showToast("登录成功");
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                updateLoginButton(true,true);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dialogUtils.dismissDialog();
                ToastUtils.showToast(e.getMessage());
                updateLoginButton(true,true);
            }
        });

    }

    /**
     * Must run before putUserInfo, which writes these fields rather than the bean itself.
     */
    private void getUserInfo(LoginBean bean) {
        userId = bean.getUserId();
        token = bean.getToken();
        enterpriseUserId = bean.getEnterpriseUserId();
        IsIllegal = bean.getIsIllegalType();
        bookPermission = bean.isBookPermission();
        isExamine = bean.isIsExamine();
        isAllowHotel = bean.isIsAllowHotel();

        userName = bean.getUserName();
        telPhone = bean.getTelPhone();
        email = bean.getEmil();
        birthday = bean.getBrithDay();
        enterpriseName = bean.getEnterpriseName();
        sex = bean.getSex();
        departmentName = bean.getDepartmentName();


        cdnumber = bean.getCertificates();
        isAllowFlight = bean.isIsAllowFlight();
        IsAllowTrain = bean.isIsAllowTrain();
        agentId = bean.getAgentId();
        empId = bean.getEmpId();
        userIdentity = bean.getUserIdentity();
        isAllowCar = bean.isAllowCar();

    }

    /**
     * Writes to "userInfo", the file getLayoutId reads, so the saved token skips the form the next
     * time this activity opens. commit() writes synchronously and its result is ignored.
     */
    private void putUserInfo() {
        SharedPreferences preferences = getSharedPreferences("userInfo", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userId", userId);
        editor.putString("token", token);
        editor.putString("enterpriseUserId", enterpriseUserId);
        editor.putInt("isIllegal", IsIllegal);
        editor.putBoolean("bookPermission", bookPermission);
        editor.putBoolean("isAllowFlight", isAllowFlight);
        editor.putBoolean("isAllowHotel", isAllowHotel);
        editor.putBoolean("isExamine", isExamine);
        editor.putString("agentId", agentId);
        editor.putString("empId", empId);
        editor.putString("UserName", userName);
        editor.putString("telPhone", telPhone);

        editor.putString("email", email);
        editor.putString("birthday", birthday);
        editor.putString("enterpriseName", enterpriseName);
        editor.putString("sex", sex);

        editor.putBoolean("IsAllowTrain", IsAllowTrain);
        editor.putString("departmentName", departmentName);
        // The certificates value is stored under the key "cd".
        editor.putString("cd", cdnumber);


        editor.putInt("userIdentity", userIdentity);
        editor.putBoolean("isAllowCar", isAllowCar);
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no pending tick touches getSecurity after the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Declared as an inner class so its callbacks can reach getSecurity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getSecurity.setText("点击获取验证码");
            getSecurity.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getSecurity.setClickable(false);
            // Integer division floors the seconds, so 59999 ms left shows 59.
            getSecurity.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }
    }

    /**
     * Non-empty flags for the code/password field and the phone field; each watcher updates its
     * own flag and passes both, so the button needs both fields filled.
     */
    private boolean Edverification;
    private boolean Edphone;
    /**
     * Shared by both watchers: beforeTextChanged stores the sequence it receives, and
     * afterTextChanged reads that sequence's length.
     */
    private CharSequence temp;  //监听前的文本
    private int editStart;      //光标开始位置
    private int editEnd;        //光标结束位置

    private void initEd() {

        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        // Starts disabled; only the watchers below, or a finished request, enable it.
        btLogin.setEnabled(false);

        phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 这里用不上
            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
                editStart = phone.getSelectionStart();
                editEnd = phone.getSelectionEnd();
                // Above 20 characters it deletes the one character before the cursor and puts the
                // cursor back there; with the cursor at 21, index 20 is removed and the cursor
                // goes to 20. setText runs this watcher again.
                if (temp.length() > 20) {
                    Toast.makeText(LoginActivity.this, "输入的字数已经超过了限制！",
                            Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart - 1;
                    phone.setText(s);
                    phone.setSelection(tempSelection);
                }
                // Any non-zero length sets the flag, and zero clears it.
                if (temp.length() > 0) {
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                updateLoginButton(Edphone, Edverification);
            }
        });
        edPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 这里用不上
            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
                editStart = edPwd.getSelectionStart();
                editEnd = edPwd.getSelectionEnd();
                if (temp.length() > 20) {
                    Toast.makeText(LoginActivity.this, "输入的字数已经超过了限制！",
                            Toast.LENGTH_SHORT).show();
                    int tempSelection = editStart - 1;
                    s.delete(editStart - 1, editEnd);
                    edPwd.setText(s);
                    // The cursor is clamped to the shortened text length.
                    edPwd.setSelection(Math.min(tempSelection, s.length()));
                }
                if (temp.length() > 0) {
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                updateLoginButton(Edphone, Edverification);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press shows a toast, clears isBack and arms message 2 for 2000 ms; a second
        // press before that fires calls AppExit. Returning false skips super, so the default back
        // handling never runs for this key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBack) {
                ToastUtils.showToast("再点一次退出");
                isBack = false;
                handler.sendEmptyMessageDelayed(2, 2000);
            } else {
                AppManager.getAppManager().AppExit(this);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The parameters shadow the phone field and are just two flags: both true enables the button
     * with the solid background, otherwise it is disabled with the lighter one.
     */
    private void updateLoginButton(boolean phone, boolean edit){
        if (phone&&edit){
            btLogin.setEnabled(true);
            btLogin.setBackground(getResources().getDrawable(R.drawable.all_blue_background));

        }else {
            btLogin.setEnabled(false);
            btLogin.setBackground(getResources().getDrawable(R.drawable.little_bule_background));

        }
    }
}
