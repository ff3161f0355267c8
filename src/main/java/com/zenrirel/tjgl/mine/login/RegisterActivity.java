/*
 * Collects an enterprise registration form (company name, contact name, phone, SMS code,
 * province/city/district and street address) and posts it as JSON. initView binds the fields and
 * routes clicks to onClick. onClick branches to the region picker, the code request, the register
 * submission, a customer-service dial prompt or back. The region picker writes the shared
 * province, city and district fields that getJson later reads. getValidate starts a 60-second
 * TimeCount that locks the code button, and a successful submit opens RegisterSuccessActivity and
 * finishes this screen.
 */
package com.zenrirel.tjgl.mine.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.addInfo.bean.CityPicker;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity {

    /**
     * Shows a progress dialog around the registration request; the same instance is dismissed in
     * both the success and error callbacks.
     */
    private DialogUtils dialogU = new DialogUtils();
    private EditText ed_qiye_name;
    private TextView tv_choose_place;
    private EditText ed_address_detail;
    private EditText ed_phone;
    private EditText ed_person_name;
    private EditText ed_yanzhengma;
    private TextView getSecurity;
    private TextView tv_register;
    /**
     * Along with city and district, filled only by the picker callback in setAddress; null until
     * the user confirms a selection.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Countdown for the code button; null until the first successful code request, and replaced on
     * each later one.
     */
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void beforeInitView() {

    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        ed_qiye_name = (EditText) findViewByIdNoCast(R.id.ed_qiye_name);
        tv_choose_place = (TextView) findViewByIdNoCast(R.id.tv_choose_place);
        ed_address_detail = (EditText) findViewByIdNoCast(R.id.ed_address_detail);
        ed_phone = (EditText) findViewByIdNoCast(R.id.ed_phone);
        ed_person_name = (EditText) findViewByIdNoCast(R.id.ed_person_name);
        ed_yanzhengma = (EditText) findViewByIdNoCast(R.id.ed_yanzhengma);
        getSecurity = (TextView) findViewByIdNoCast(R.id.tv_get_validate);
        tv_register = (TextView) findViewByIdNoCast(R.id.tv_register);
        // Each id listed here is dispatched to onClick; a clickable view left out of this array
        // gets no handler from this activity.
        setOnClick(new int[]{
                R.id.tv_choose_place,
                R.id.tv_get_validate,
                R.id.tv_register,
                R.id.tv_service,
                R.id.iv_back_bb
        });
    }

    /**
     * 检查输入
     *
     * @return 通过标识
     */
    private boolean checking() {
        // Checks run in a fixed order and stop at the first empty field, so one toast shows per
        // attempt. For example, with both name fields and the phone empty, only the
        // enterprise-name message appears.
        boolean isPass = true;
        if (TextUtils.isEmpty(ed_qiye_name.getText())) {//判断企业名称
                isPass = false;
            ToastUtils.showToast("您还没有输入企业名称");
            return isPass;
        } else if (TextUtils.isEmpty(ed_person_name.getText())) {//判断用户名字
                isPass = false;
            ToastUtils.showToast("您还没有填写名字");
            return isPass;
        } else if (TextUtils.isEmpty(ed_phone.getText())) {//判断电话
                isPass = false;
            ToastUtils.showToast("您还没有填写电话");
            return isPass;
        } else if (TextUtils.isEmpty(ed_yanzhengma.getText())) {//判断验证码
                isPass = false;
            ToastUtils.showToast("您还没有填写验证码");
            return isPass;
        } else if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(district)) {//地址选择
                isPass = false;
            ToastUtils.showToast("您还没有选择省市区");
            return isPass;
        } else {
            return isPass;
        }
    }

    /**
     * 得到json
     *
     * @return json
     */
    private String getJson() {
        // Reads every field as it is at the moment of the call; the region values come from the
        // last picker selection and may still be null.
        String EnterpriseName = ed_qiye_name.getText().toString();
        String Province = province;
        String City = city;
        String District = district;
        String Address = ed_address_detail.getText().toString();
        String LinkName = ed_person_name.getText().toString();
        String Mobile = ed_phone.getText().toString();
        String ValidateCode = ed_yanzhengma.getText().toString();
        RegisterJson json = new RegisterJson(EnterpriseName, Province, City, District, Address, LinkName, Mobile, ValidateCode);
        // Gson serializes RegisterJson's private fields under their own names, so the JSON keys
        // match the field names, including AgentId and SourceType set by its constructor.
        String param = new Gson().toJson(json);
        return param;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps onTick and onFinish from touching the code button after
        // the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_bb:
                finish();
                break;
            case R.id.tv_service:
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("客服电话")
                        .setContentText("400-000-0000")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still places the call.
                                intent.setData(Uri.parse("tel:" + "400-000-0000"));
                                startActivity(intent);
                                sDialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.tv_choose_place://获取选择地点
                setAddress();
                // The picker is a popup, so the soft keyboard left open by an earlier text field
                // is hidden to keep it from covering the wheels.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tv_choose_place.getWindowToken(), 0);//隐藏软键盘
                break;
            case R.id.tv_get_validate://获取验证码
                String ph = ed_phone.getText().toString();
                // Only emptiness is checked here; the number's format is passed to the server
                // unchanged.
                if (TextUtils.isEmpty(ph)) {
                    ToastUtils.showToast("您还没有填写电话");
                    return;
                }
                getValidate();
                break;
            case R.id.tv_register:
                // The JSON is built before validation, but it is sent only when checking() returns
                // true.
                final String param = getJson();
                if (checking()) {
                    dialogU.showDialog(this);
                    // onSuccess does not inspect the result body; reaching it is treated as an
                    // accepted application. Finishing this screen drops it from the back stack
                    // behind RegisterSuccessActivity.
                    OkGo.post("http://203.0.113.10:8090/api/Home/RegisterEnterprise").upJson(param).execute(new StringCallback<AppResults<Integer>>() {
                        @Override
                        public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                            dialogU.dismissDialog();
                            ToastUtils.showToast("提交注册申请成功");
                            startActivity(new Intent(RegisterActivity.this, RegisterSuccessActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The progress dialog is dismissed here as well, so the form is usable
                            // again after an error.
                            super.onError(call, response, e);
                            dialogU.dismissDialog();
                            ToastUtils.showToast(e.getMessage());
                        }
                    });
                }

                break;
        }
    }

    /**
     * Requests an SMS code for the entered phone. The countdown starts only in onSuccess, so after
     * an error the button stays clickable.
     */
    private void getValidate() {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", ed_phone.getText().toString());
        params.put("TemplateName", "示例公司");
        OkGo.post("http://203.0.113.10:8090/api/Login/GetRegisterValidate").params(params).tag(this).execute(new StringCallback<AppResults<String>>() {
            @Override
            public void onSuccess(AppResults<String> results, Call call, Response response) {
                // The server's result string is shown as the toast text.
                ToastUtils.toasShort(results.getResult());
                // Cancelling a running countdown before creating a new one keeps two timers from
                // writing the button label at the same time.
                if (time != null) {
                    time.cancel();
                }
                // A 60000 ms span with 1000 ms steps gives about one label update per second for
                // one minute.
                time = new TimeCount(60000, 1000);
                time.start();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast(e.getMessage());
                // Puts back the idle label after a failed request.
                getSecurity.setText("点击获取验证码");
            }
        });
    }

    private void setAddress() {
        // The wheels open preset to the default province, city and district set below, not to the
        // user's last choice.
        CityPicker cityPicker = new CityPicker.Builder(this)
                //标题
                .textSize(18)
                .title("地址选择")
                .titleBackgroundColor("#2C3A48")
                .titleTextColor("#cccccc")
                //背景
                .backgroundPop(0)
                // 确定 取消 文本颜色
                .confirTextColor("#cccccc")
                .cancelTextColor("#cccccc")
                //默认的省 市 区
                .province("四川省")
                .city("成都市")
                .district("成华区")
                .textColor(Color.parseColor("#333333"))
                //省 市 区循环显示
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                //滚轮显示的item个数
                .visibleItemsCount(7)
                //滚轮item间距
                .itemPadding(10)
                //设置是否仅显示省市级
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                LogUtils.i(province);
                //城市
                city = citySelected[1];
                LogUtils.i(city);
                // When province and city are equal, the city is left out of the label. For
                // example, province "A", city "A" and district "B" display as "A B".
                if (province.equals(city)) {
                    tv_choose_place.setText(citySelected[0] + " " + citySelected[2]);
                } else {
                    tv_choose_place.setText(citySelected[0] + " " + citySelected[1] + " " + citySelected[2]);
                }
                // Switches the label from its placeholder color to C2 once a selection exists.
                tv_choose_place.setTextColor(getResources().getColor(R.color.C2));
                //地区
                district = citySelected[2];
                LogUtils.i(district);
            }

            //取消回调
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 倒计时
     */
    public class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    倒数的时间
         * @param countDownInterval 倒计时 间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is made clickable again only in onFinish; CountDownTimer.cancel does not
            // call onFinish, so a cancelled timer leaves it as it was.
            getSecurity.setClickable(false);
            // Integer division drops the remainder, e.g. 42300 ms left shows 42.
            getSecurity.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getSecurity.setText("点击获取验证码");
            getSecurity.setClickable(true);
        }
    }
}
