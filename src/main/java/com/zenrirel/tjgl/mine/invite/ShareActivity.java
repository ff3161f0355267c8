/*
 * Lets the user share a fixed promotional web page (title, summary, link and icon) to WeChat, QQ
 * or Qzone from four tappable rows. onCreate creates the QQ `Tencent` instance and one
 * `QQShareListener`, registers with the WeChat API, and then binds the rows and their click
 * handlers. The two WeChat rows go through `WeixinShareManager` and differ only in a final int
 * argument. The QQ and Qzone rows build the same `Bundle` and pass the shared listener. QQ results
 * return through onActivityResult, which hands them to the Tencent SDK so the listener is called.
 */
package com.zenrirel.tjgl.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.zenrirel.tjgl.wxapi.WeixinShareManager;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShareActivity extends BaseActivity {

	/**
	 * The same id is passed both to createWXAPI and to registerApp, so the two calls always agree.
	 */
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public IWXAPI api;
	/**
	 * One listener serves both the QQ and Qzone shares and the result forwarding in
	 * onActivityResult, so every share outcome reaches the same callbacks.
	 */
	private QQShareListener listener;

	private Tencent tencent;

	private LinearLayout share_WeiXin,share_friends,share_QQ,share_Zone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		getToolbarTitle().setText("分享");

		// Created before Click runs, so `tencent` is set by the time any QQ or Qzone row can be
		// tapped.
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		listener = new QQShareListener();
		//注册微信
		registerWeChat(this);
		isShowBacking();
		// Must come before Click, which calls setOnClickListener on the four row fields that stay
		// null until initView assigns them.
		initView();
		Click();

	}
	/**
	 * 微信注册方法
	 * @param mContext
	 */
	public void registerWeChat(Context mContext){
		api = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
		api.registerApp(APP_ID);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_share;
	}

	@Override
	public void beforeInitView() {

	}

	@Override
	public void initView() {
		setToolBarTitle("分享APP");
		share_WeiXin = (LinearLayout)findViewById(R.id.share_WeiXin);
		share_friends = (LinearLayout)findViewById(R.id.share_friends);
		share_QQ = (LinearLayout)findViewById(R.id.share_QQ);
		share_Zone = (LinearLayout)findViewById(R.id.share_Zone);
	}

	@Override
	public void initData() {

	}

	/**
	 * 点击监听
	 */
	private void Click(){
		share_WeiXin.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				WeixinShareManager wsm = WeixinShareManager.getInstance(ShareActivity.this);
				// The final argument 0 is the only thing that separates this row from the one
				// below, which passes 1.
				wsm.shareByWeixin(wsm.new ShareContentWebpage("畅游旅行",
						"畅游旅行是一个为商务、旅游客户提供便捷化出行服务的平台。创始人利用多年的行业经验结合航旅大数据分析，以舒服出行的灵魂 贯穿整个平台。",
						"http://app.travel.example/enterprise", R.mipmap.icon58), 0);
			}
		});
		share_friends.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				WeixinShareManager wsm = WeixinShareManager.getInstance(ShareActivity.this);
				wsm.shareByWeixin(wsm.new ShareContentWebpage("畅游旅行",
						"畅游旅行是一个为商务、旅游客户提供便捷化出行服务的平台。创始人利用多年的行业经验结合航旅大数据分析，以舒服出行的灵魂 贯穿整个平台。",
						"http://app.travel.example/enterprise", R.mipmap.icon58), 1);
			}
		});

		share_QQ.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// The QQ share goes ahead only when isWebchatAvaliable returns true; otherwise a
				// long toast is shown and nothing is sent.
				if (!isWebchatAvaliable()){
					Toast.makeText(ShareActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
				}else {
					ArrayList<String> listimage = new ArrayList<String>();
					listimage.add("http://images.travel.example/Image/logo.png");
					Bundle params = new Bundle();
					params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
					params.putString(QQShare.SHARE_TO_QQ_TITLE, "畅游旅行");
					params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "畅游旅行是一个为商务、旅游客户提供便捷化出行服务的平台。创始人利用多年的行业经验结合航旅大数据分析，以舒服出行的灵魂 贯穿整个平台。");
					params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://app.travel.example/enterprise");
					// The image is passed as a list holding one URL, under the image-URL key.
					params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, listimage);
					tencent.shareToQQ(ShareActivity.this, params, listener);
				}

			}
		});
		share_Zone.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// Builds the same parameters as the QQ row but with no install check, and sends
				// them through shareToQzone.
				ArrayList<String> listimage = new ArrayList<String>();
				listimage.add("http://images.travel.example/Image/logo.png");
				Bundle params = new Bundle();
				params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
				params.putString(QQShare.SHARE_TO_QQ_TITLE, "畅游旅行");
				params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "畅游旅行是一个为商务、旅游客户提供便捷化出行服务的平台。创始人利用多年的行业经验结合航旅大数据分析，以舒服出行的灵魂 贯穿整个平台。");
				params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://app.travel.example/enterprise");
				params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, listimage);
				tencent.shareToQzone(ShareActivity.this, params, listener);
			}
		});
	}




	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result to the Tencent SDK together with the shared listener, so onComplete,
		// onError or onCancel can fire.
		Tencent.onActivityResultData(requestCode, resultCode, data, listener);
		// For REQUEST_API results that carry one of the three share codes, the data is also handed
		// to handleResultData with the same listener.
		if (requestCode == Constants.REQUEST_API) {
			if (resultCode == Constants.REQUEST_QQ_SHARE || resultCode == Constants.REQUEST_QZONE_SHARE
					|| resultCode == Constants.REQUEST_OLD_SHARE) {
				Tencent.handleResultData(data, listener);
			}
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppManager.getAppManager().finishActivity(this);
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Asks PackageManager for the package info; any exception, such as the package not being
	 * found, makes the result false.
	 */
	private boolean isWebchatAvaliable() {
		//检查微信是否已安装
		boolean isWeixinAvilible = false;
		try {
			getPackageManager().getPackageInfo("com.tencent.mm",PackageManager.GET_ACTIVITIES);
			isWeixinAvilible = true;
		} catch (Exception e) {
			isWeixinAvilible = false;
		}
		return isWeixinAvilible;
	}







	/**
	 * Cancel and error are only logged; only success shows a toast to the user.
	 */
	private class QQShareListener implements IUiListener {

		@Override
		public void onCancel() {
			LogUtils.e("取消分享");
		}


		@Override
		public void onError(UiError uiError) {
			LogUtils.e("分享失败");
		}

		@Override
		public void onComplete(Object result) {
			ToastUtils.toasShort("分享成功");
		}
	}
}
