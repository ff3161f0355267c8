/*
 * Edits one personal field, chosen by the int extra "what": 1 name, 2 phone, 3 email, 4
 * certificate number. initView reads the mode, and initData sets the title and hint; for mode 4 it
 * also takes the CdBean from the intent. A click on the add button checks that the input is
 * non-empty, then sends a form post for modes 1 to 3 or a JSON post for mode 4. On success the new
 * text goes back to the caller as the "value" extra with RESULT_OK and the screen finishes; the
 * value field carries the text from the request into the callback.
 */
package com.zenrirel.tjgl.mine.change;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.bean.CdBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ChangeNameActivity extends BaseActivity {
	private EditText ed_name;
	private int what;
	/**
	 * These ids are read once when the activity is created, so later changes in the application
	 * are not seen here.
	 */
	private String userId = MyApplication.getMyApplication().getUserId_2();
	private String token = MyApplication.getMyApplication().getToken();
	String empId = MyApplication.getMyApplication().getEmpId();
	private DialogUtils dialog = new DialogUtils();
	private String value;
	private CdBean cdBean;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_name;
	}

	@Override
	public void beforeInitView() {

	}

	@Override
	public void initView() {
		ed_name = (EditText) findViewByIdNoCast(R.id.ed_change_name);
		// The fallback is the field's own value, 0, so a missing extra matches no mode: no title
		// is set and clicks do nothing.
		what = getIntent().getIntExtra("what", what);
		setOnClick(R.id.tv_add_cd);
	}

	@Override
	public void initData() {
		if (what == 1) {
			setToolBarTitle("修改名字");
			ed_name.setHint("请输入姓名");
		} else if (what == 2) {
			setToolBarTitle("修改电话");
			ed_name.setHint("请输入电话");
		} else if (what == 3) {
			setToolBarTitle("修改邮箱");
			ed_name.setHint("请输入邮箱");
		} else if (what == 4) {
			setToolBarTitle("修改证件号码");
			ed_name.setHint("请输入证件号码");
			cdBean = (CdBean) getIntent().getSerializableExtra("CdBean");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_add_cd:
			if (what == 1) {
				if (TextUtils.isEmpty(ed_name.getText().toString())) {
					ToastUtils.showToast("请输入正确的个人姓名");
				} else {
					changePost(1);
				}
			}
			if (what == 2) {
				if (TextUtils.isEmpty(ed_name.getText().toString())) {
					ToastUtils.showToast("请输入正确的手机号码");
				} else {
					changePost(2);
				}
			}
			if (what == 3) {
				if (TextUtils.isEmpty(ed_name.getText().toString())) {
					ToastUtils.showToast("请输入正确的邮箱");
				} else {
					// Mode 3 sends Type 5, while modes 1 and 2 send their own number.
					changePost(5);
				}
			}
			if (what == 4) {
				if (TextUtils.isEmpty(ed_name.getText().toString())) {
					ToastUtils.showToast("请输入正确的证件号码");
				} else {
					changeCertificates();
				}
			}
			break;

		}
	}

	/**
	 * 修改姓名、电话、邮箱
	 */
	private void changePost(int i) {
		HttpParams params = new HttpParams();
		value = ed_name.getText().toString();
		params.put("Value", value);
		params.put("UserId", userId);
		params.put("Token", token);
		params.put("Type", i);
		params.put("EmpId", empId);
		dialog.showDialog(this);
		OkGo.<AppResults<Integer>>post("http://203.0.113.10:8090/api/MyPersonalCenter/UpdatetPersonalCenter")
				.params(params).execute(new StringCallback<AppResults<Integer>>() {

					@Override
					public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
						dialog.dismissDialog();
						// Local state is updated by what, not by the Type sent, so mode 3 stores
						// the email; the response body is not read.
						if (what == 1) {
							MyApplication.getMyApplication().setUserName(value);
						}
						if (what == 2) {
							MyApplication.getMyApplication().setTelPhone(value);
						}
						if (what == 3) {
							MyApplication.getMyApplication().setEmail(value);
						}
						ToastUtils.showToast("修改成功");
						Intent in = new Intent();
						in.putExtra("value", value);
						setResult(RESULT_OK, in);
						finish();
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						dialog.dismissDialog();
						// An IllegalStateException's message is shown as is; any other failure
						// gets a fixed network-error text.
						if (e instanceof IllegalStateException) {
							new SweetAlertDialog(ChangeNameActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("错误信息")
									.setContentText(e.getMessage()).show();
						} else {
							new SweetAlertDialog(ChangeNameActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("错误信息")
									.setContentText("网络连接错误").show();
						}
					}
				});
	}

	/**
	 * 修改证件号码
	 */
	private void changeCertificates() {
		// Without a CdBean in the intent a click does nothing, with no dialog or message.
		if(cdBean!=null){
			Map<String, Object> map = new HashMap<>();
			value = ed_name.getText().toString();
			map.put("Type", cdBean.getCertificateType());
			map.put("Code", value);
			map.put("EmpId", empId);
			map.put("CertificateId",cdBean.getCertificateId());
			// Unlike changePost, this sends a JSON body with Type, Code, EmpId and CertificateId,
			// and no UserId or Token.
			JSONObject object = new JSONObject(map);
			dialog.showDialog(this);
			OkGo.<AppResults<Object>>post("http://203.0.113.10:8090/api/MyCertificate/UpdateCertificate")
					.upJson(object)
					.execute(new StringCallback<AppResults<Object>>() {
						@Override
						public void onSuccess(AppResults<Object> responseStatusAppResults, Call call, Response response) {
							dialog.dismissDialog();
							// Nothing is stored in the application for certificates; only the
							// result extra carries the new number back.
							ToastUtils.showToast("修改成功");
							Intent in = new Intent();
							in.putExtra("value", value);
							setResult(RESULT_OK, in);
							finish();
						}

						@Override
						public void onError(Call call, Response response, Exception e) {
							super.onError(call, response, e);
							dialog.dismissDialog();
							if (e instanceof IllegalStateException) {
								new SweetAlertDialog(ChangeNameActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("错误信息")
										.setContentText(e.getMessage()).show();
							} else {
								new SweetAlertDialog(ChangeNameActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("错误信息")
										.setContentText("网络连接错误").show();
							}
						}
					});
		}
	}
}
