/*
 * Lets a user set a new password for the account passed in the "account" intent extra. Two text
 * watchers track whether each field is non-empty, using Edphone for the confirm field and
 * Edverification for the new-password field. updateDoneButton enables the done button only when
 * both flags are true. Tapping it runs checking(), which enforces length, no spaces and a match,
 * and then resetPwd posts the new password with the account. An ack of 1 shows a success dialog
 * that leads to LoginActivity; any other ack shows the server's message.
 */
package com.zenrirel.tjgl.mine.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 重设密码
 */
public class ResetPasswordActivity extends BaseActivity {

    private EditText edNew;
    private Button bt_done;
    private EditText edAgain;
    /**
     * Set by edAgain's watcher; true while temp is non-empty.
     */
    private boolean Edphone;
    /**
     * Set by edNew's watcher; true while temp is non-empty.
     */
    private boolean Edverification;
    /**
     * Shared by both watchers: each beforeTextChanged stores its field's text here, and the
     * matching afterTextChanged reads it.
     */
    CharSequence temp;
    private int editStart;
    private int editEnd;
    private String account;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("重置密码");
        // Read once when the view is built and sent as given with the new password.
        account = getIntent().getStringExtra("account");
        edNew = (EditText) findViewByIdNoCast(R.id.ed_new);
        bt_done = (Button) findViewByIdNoCast(R.id.bt_done);
        edAgain = (EditText) findViewByIdNoCast(R.id.ed_again);
        initEdit();
        initClick();
    }

    private void initClick() {
        bt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checking()) {//检查输入内容
                    resetPwd();

                }
            }
        });
    }

    private void resetPwd() {
        HttpParams params=new HttpParams();
        params.put("PassWord", edNew.getText().toString());
        params.put("Account",account);
        OkGo.post("http://203.0.113.10:8090/api/ResettingPassWord/GetResettingPWD").params(params).execute(new StringCallback<AppResults<String>>(){

            @Override
            public void onSuccess(AppResults<String> resetResults, Call call, Response response) {
                // Success is decided by the ack in the response status, not by reaching onSuccess.
                // For example, ack 0 shows the server message and keeps the user on this screen.
                int code = resetResults.getResponseStatus().getAck();
                String msg= resetResults.getResponseStatus().getMessage();
                if (code == 1) {
                    new SweetAlertDialog(ResetPasswordActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("修改密码成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    // The success dialog's confirm button starts LoginActivity
                                    // without finishing this activity.
                                    startActivity(new Intent(ResetPasswordActivity.this,LoginActivity.class));
                                }
                            })
                            .show();
                } else {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 检查
     */
    private boolean checking() {
        boolean isPass = true;

        // Length counts characters, so "abc 12345" (9 characters) passes this check and is then
        // stopped by the space check.
        if (edNew.getText().length() < 8) {
            ToastUtils.showToast("为了您的账号安全，请输入8位以上密码");
            isPass = false;
            return isPass;
        } else if (edNew.getText().toString().contains(" ")) {
            ToastUtils.showToast("不能输入空格");
            isPass = false;
            return isPass;
        } else if (!edNew.getText().toString().equals(edAgain.getText().toString())){
            ToastUtils.showToast("第二次密码和第一次密码不一致，请重新输入");
            isPass = false;
        }
        return isPass;
    }

    /**
     * 监听输入
     */
    private void initEdit() {
        edAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = edAgain.getSelectionStart();
                editEnd = edAgain.getSelectionEnd();
                // Past 20 characters, the range from one before the cursor to the selection end is
                // deleted. For example, with 21 characters and the cursor at the end, start and
                // end are both 21, so [20,21) is removed and 20 are left.
                if (temp.length() > 20) {
                    Toast.makeText(ResetPasswordActivity.this,
                            "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    int tempSelection = editStart - 1;
                    editable.delete(editStart - 1, editEnd);
                    edAgain.setText(editable);
                    // Math.min keeps the restored cursor inside the shortened text.
                    edAgain.setSelection(Math.min(tempSelection, editable.length()));
                }
                if (temp.length() > 0) {
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                updateDoneButton(Edphone, Edverification);
            }
        });

        edNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = edNew.getSelectionStart();
                editEnd = edNew.getSelectionEnd();
                // Applies the same 20-character limit and cursor repair as the confirm field.
                if (temp.length() > 20) {
                    Toast.makeText(ResetPasswordActivity.this,
                            "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    int tempSelection = editStart - 1;
                    editable.delete(editStart - 1, editEnd);
                    edNew.setText(editable);
                    edNew.setSelection(Math.min(tempSelection, editable.length()));
                }
                if (temp.length() > 0) {
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                updateDoneButton(Edphone, Edverification);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Enabled state and look change together: enabled uses C7 text on login_selector, and disabled
     * uses background-colored text on all_gray_background.
     */
    private void updateDoneButton(boolean phone, boolean yanzheng) {
        if (phone && yanzheng) {
            bt_done.setEnabled(true);
            bt_done.setTextColor(getResources().getColor(R.color.C7));
            bt_done.setBackground(getResources().getDrawable(R.drawable.login_selector));
        } else {
            bt_done.setEnabled(false);
            bt_done.setTextColor(getResources().getColor(R.color.background));
            bt_done.setBackground(getResources().getDrawable(R.drawable.all_gray_background));
        }
    }
}
