/*
 * Receives WeChat's pay result and routes the user by it, using order details another screen
 * stored in the "wxpayMsg" preferences before paying. The SDK's handleIntent, called at creation
 * and on each new intent, dispatches to onResp, which handles only pay responses. Success opens
 * PaySuccessActivity, a user cancel only shows a toast, and any other code opens PayFailActivity;
 * in each case this activity then finishes itself.
 */
package com.zenrirel.tjgl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zenrirel.tjgl.pay.PayFailActivity;
import com.zenrirel.tjgl.pay.PaySuccessActivity;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：按支付界面保存在wxpayMsg中的订单信息打开支付成功或失败界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the latest intent when this activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // Missing keys fall back to 0 and missing prices to "0", so an absent order yields 0 and
        // 0.0; a stored price text that is not a number makes parseDouble throw
        // NumberFormatException.
        SharedPreferences sp = getSharedPreferences("wxpayMsg", MODE_PRIVATE);
        long orderNumber = sp.getLong("OrderNumber", 0);
        int where = sp.getInt("where", 0);
        double payPrice = Double.parseDouble(sp.getString("payPrice", "0"));
        double makeUpPrice = Double.parseDouble(sp.getString("makeUpPrice", "0"));
        Intent intent;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtils.tosasCenterShort("支付成功");
            intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("orderNumber", orderNumber);
            intent.putExtra("empPrice", makeUpPrice);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showToast("您取消了支付，订单将在30分钟后取消，请及时支付");
            finish();
            return;
        } else {
            ToastUtils.tosasCenterShort("支付失败");
            intent = new Intent(this, PayFailActivity.class);
            intent.putExtra("orderNumber", orderNumber);
            // The fail screen gets the make-up price cast to int, which truncates, e.g. 12.9
            // becomes 12.
            intent.putExtra("personalPrice", (int) makeUpPrice);
        }
        // Both the success and fail branches reach here; the cancel branch has already returned.
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("where", where);
        startActivity(intent);
        finish();
    }
}
