/*
 * Collects a phone number and a verification code for a password reset. One button posts the
 * number to ask for an SMS code and starts a 60-second countdown. The next button posts the
 * account and the code to a check endpoint, and on success opens `ResetPasswordActivity` with the
 * account and closes this screen. The `which` extra picks the mode: when it is 1, the account
 * comes prefilled from the "account" extra and counts as present whatever its text. Two
 * TextWatchers share the `temp`, `editStart` and `editEnd` fields and the two presence flags, and
 * both call updateNextButton, which enables the next button only when both inputs count as
 * present.
 */
package com.zenrirel.tjgl.mine.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class GetSecurityActivity extends BaseActivity {

    private EditText edAccount,edSecurity;
    private Button btSecurity;
    private Button bt_next;
    private TimeCount time;// 计时器
    private String phoneNew;
    /**
     * Holds the CharSequence handed to beforeTextChanged by whichever watcher fired last; both
     * afterTextChanged methods measure its length.
     */
    private CharSequence temp;
    private int editStart;
    private int editEnd;
    /**
     * True while the account field is non-empty; it is ignored when `which` is 1.
     */
    private boolean Edphone;
    /**
     * True while the code field is non-empty.
     */
    private boolean Edverification;
    /**
     * Read from the "which" extra with a default of 0; only the value 1 changes behaviour, in
     * initEdit and updateNextButton.
     */
    private int which;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_security_code;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("获取验证码");

        phoneNew = getIntent().getStringExtra("account");
        which = getIntent().getIntExtra("which",0);
        edAccount = (EditText)findViewByIdNoCast(R.id.ed_account);
        btSecurity = (Button)findViewByIdNoCast(R.id.bt_security);
        edSecurity = (EditText)findViewByIdNoCast(R.id.ed_security);
        bt_next = (Button)findViewByIdNoCast(R.id.bt_next);
        initEdit();

    }

    private void initEdit(){
        // In mode 1 the account is prefilled and the code button is enabled at once; getSecurity
        // also calls setEnabled(true) whenever it runs.
        if (which ==1){
            edAccount.setText(phoneNew);
            btSecurity.setEnabled(true);
        }else {
            btSecurity.setEnabled(false);
        }

        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = edAccount.getSelectionStart();
                editEnd = edAccount.getSelectionEnd();
                // 判断输入的字数是否超过限制
                if (temp.length() > 20) {
                    Toast.makeText(GetSecurityActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    //设置光标在最后输入的位置
                    int tempSelection = editStart - 1;
                    edAccount.setText(editable);
                    edAccount.setSelection(tempSelection);

                }
                // Any non-empty text counts as a phone number; no format or length is checked
                // here.
                if (temp.length() > 0) {//手机号
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                updateNextButton(Edphone, Edverification);
            }
        });

        edSecurity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = edSecurity.getSelectionStart();
                editEnd = edSecurity.getSelectionEnd();
                // 判断输入的字数是否超过限制
                if (temp.length() > 20) {
                    Toast.makeText(GetSecurityActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    //设置光标在最后输入的位置
                    int tempSelection = editStart - 1;
                    edSecurity.setText(editable);
                    edSecurity.setSelection(tempSelection);

                }
                if (temp.length() > 0) {//验证码
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                updateNextButton(Edphone, Edverification);
            }
        });
    }

    @Override
    public void initData() {
        getSecurity();
        goNext();
    }

    /**
     * 下一步
     */
    private void goNext(){
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String account = edAccount.getText().toString();
                String password = edSecurity.getText().toString();
                // The request is sent only when checking finds both fields non-empty.
                if (checking()) {
                    HttpParams params = new HttpParams();
                    params.put("Account",account);
                    // The verification code is sent under the "Password" key.
                    params.put("Password",password);
                    OkGo.post("http://203.0.113.10:8090/api/LoginCheckValidate/GetCheckResettingPWD").params(params).execute(new StringCallback<AppResults<LoginBean>>() {
                        @Override
                        public void onSuccess(AppResults<LoginBean> getSecurityResults, Call call, Response response) {
                            // Reads the account field again at success time, so it passes whatever
                            // the field holds when the response arrives. finish then removes this
                            // screen from the back stack.
                            Intent intent = new Intent(GetSecurityActivity.this,ResetPasswordActivity.class);
                            intent.putExtra("account",edAccount.getText().toString());
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtils.showToast(e.getMessage());
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getSecurity(){
        // Re-enables the button and installs its click listener. TimeCount.onFinish calls this
        // again to make the button usable after the countdown.
        btSecurity.setEnabled(true);
        btSecurity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HttpParams params = new HttpParams();
                    String account = edAccount.getText().toString();
                    params.put("phoneNumber",account);
                    params.put("TemplateName","天津国旅");
                    // Disabled as soon as it is tapped, so the code cannot be requested again
                    // while the request and countdown run.
                    btSecurity.setEnabled(false);
                    OkGo.post("http://203.0.113.10:8090/api/ResettingPassWordValidate/GetResettingPWDValidate").params(params).execute(new StringCallback<AppResults<String>>() {
                        @Override
                        public void onSuccess(AppResults<String> securityResults, Call call, Response response) {
                            ToastUtils.showToast("验证码发送成功，请注意查收");
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtils.showToast(e.getMessage());
                        }
                    });
                    // 60000 ms with ticks every 1000 ms drives the label shown in onTick. Each tap
                    // replaces `time`, so onDestroy cancels only the latest timer.
                    time = new TimeCount(60000, 1000);
                    time.start();
                }
            });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer change the button after the screen is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private boolean checking(){
        boolean isPass = true;
        // The account is checked first, so when both fields are empty only the phone-number toast
        // is shown.
        if (TextUtils.isEmpty(edAccount.getText())) {
            ToastUtils.toasShort("手机号不能为空");
            isPass = false;
        }else if (TextUtils.isEmpty(edSecurity.getText())){
            ToastUtils.toasShort("验证码不能为空");
            isPass = false;
        }
        return isPass;
    }

    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label and clickability, then getSecurity re-enables the button and sets
            // its listener again.
            btSecurity.setText("点击获取验证码");
            btSecurity.setClickable(true);
            getSecurity();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btSecurity.setClickable(false);
            // Integer division drops partial seconds; for example, 45800 ms remaining shows
            // "(45)".
            btSecurity.setText("重新获取" + "(" + millisUntilFinished / 1000 + ")");
        }
    }


    /**
     * 判断下一步按钮状态
     *
     * @param Edphone
     * @param Edverification
     */
    private void updateNextButton(boolean Edphone, boolean Edverification) {
        // In mode 1 the phone counts as present whatever Edphone says, so only the code field
        // decides the button state.
        boolean isphone = which!=1?Edphone:true;
            if (isphone&&Edverification) {
                // The enabled state uses the login selector and colour C7; every other case gets
                // the disabled, gray look.
                bt_next.setEnabled(true);
                bt_next.setTextColor(getResources().getColor(R.color.C7));
                bt_next.setBackground(getResources().getDrawable(R.drawable.login_selector));
            } else {
                bt_next.setEnabled(false);
                bt_next.setTextColor(getResources().getColor(R.color.background));
                bt_next.setBackground(getResources().getDrawable(R.drawable.all_gray_background));
            }
        }
}
