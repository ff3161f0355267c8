/*
 * Shows the user's confirmed wallet balance. initData posts the user id to the wallet balance
 * endpoint. On success, the callback writes the returned WalletBean's SureBalanceMoney into
 * tvMoney with two decimals; on failure it shows a toast. The callback uses tvMoney, so initView
 * must have assigned it before the response arrives.
 */
package com.zenrirel.tjgl.mine.money;

import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class MyMoneyActivity extends BaseActivity {
    /**
     * Read once when the activity object is built, so a user id changed later is not seen by this
     * screen.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private TextView tvMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("我的钱包");
        tvMoney = (TextView) findViewByIdNoCast(R.id.tv_money);
    }

    @Override
    public void initData() {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/QueryWallet/QueryWalletBalanceApp")
                .params(params))
                .execute(new StringCallback<AppResults<WalletBean>>() {

                    @Override
                    public void onSuccess(AppResults<WalletBean> reResults, Call call, Response response) {
                        //获取钱包余额
                        double price = reResults.getResult().getSureBalanceMoney();
                        // %.2f rounds to two places and pads, so 3.5 shows as 3.50, and the
                        // decimal separator follows the device's default locale.
                        tvMoney.setText(String.format("%.2f", price));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast("网络或服务器异常");
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }
}
