/*
 * Lets the user pick a reason for cancelling a car order and submit it. init reads the order
 * number and requests the reason list, whose result is wrapped as CancelItems: one type 0 item,
 * one type 1 item per reason, then one type 2 and one type 3 item. The adapter reports back
 * through onInteraction: action 2 hands over an EditText, and action 3 submits the checked
 * reason's code with that EditText's text. The activity closes once the submit request completes
 * without an exception.
 */
package com.zenrirel.tjgl.home.seek.car;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.car.adapter.CancelReasonAdapter;
import com.zenrirel.tjgl.home.seek.car.bean.ReasonBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import tang.com.maplibrary.bean.CancelItem;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.tools.Logger;
import tang.com.maplibrary.ui.activity.base.BaseRecyclerTitileActivity;
import tang.com.maplibrary.ui.view.adapter.base.BaseRecyclerAdapter;

public class CancelReasonActivity extends BaseRecyclerTitileActivity<CancelItem> implements OnListener.OnInteractionListener {
    EditText mEditText;

    String mOrderNumber;

    /**
     * Read once when the activity instance is created; both requests send it as Token.
     */
    String token = MyApplication.getMyApplication().getToken();

    /**
     * The order number travels under "OrderNumber", which init reads back.
     */
    public static Intent getIntent(Context context, String OrderNumber) {
        Intent i = new Intent(context, CancelReasonActivity.class);
        i.putExtra("OrderNumber", OrderNumber);
        return i;
    }

    @Override
    protected void init() {
        title_TextView.setText("取消原因");

        mOrderNumber = getIntent().getStringExtra("OrderNumber");

        posHttpCancelReasonList();
    }

    private void posHttpCancelReasonList() {
        HttpParams params = new HttpParams();
        params.put("Token", token);

        OkGo.<AppResults<List<ReasonBean>>>post("http://203.0.113.10:8090/api/Didi/CancelReasonList")
                .params(params)
                .execute(new StringCallback<AppResults<List<ReasonBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<ReasonBean>> results, Call call, Response response) {
                        // A null or empty list leaves the screen unchanged, which also keeps
                        // newData from calling get(0) on an empty list.
                        if (results.getResult() != null && results.getResult().size() > 0) {
                            List<CancelItem> items = newData(results.getResult());

                            refreshDatas(items);
                        }
                    }
                    // For three reasons this yields six items: type 0, three type 1 wrapping the
                    // reasons, then types 2 and 3; index 0 of the reasons is the one checked.
                    private List<CancelItem> newData(List<ReasonBean> result) {
                        List<CancelItem> items = new ArrayList<>();

                        // 默认选中第一个原因
                        result.get(0).setCheck(true);

                        items.add(new CancelItem("", 0));
                        for (ReasonBean bean : result) {
                            items.add(new CancelItem(bean, 1));
                        }
                        items.add(new CancelItem("", 2));
                        items.add(new CancelItem("", 3));
                        return items;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Toast.makeText(CancelReasonActivity.this, "加载取消原因失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * ReasonName is whatever the caller passes; onInteraction passes the typed text.
     */
    private void posHttpSubmitCancelReason(String OrderNumber, String ReasonCode, String ReasonName) {
        HttpParams params = new HttpParams();
        params.put("OrderNumber", OrderNumber);
        params.put("ReasonCode", ReasonCode);
        params.put("ReasonName", ReasonName);
        params.put("Token", token);

        OkGo.<AppResults<String>>post("http://192.168.3.79/Example.WebApi/api/Didi/SubmitCancelReason")
                .params(params)
                .execute(new StringCallback<AppResults<String>>() {
                    // Nothing happens here; closing is handled in onAfter.
                    @Override
                    public void onSuccess(AppResults<String> results, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(@Nullable AppResults<String> stringAppResults, @Nullable Exception e) {
                        // 提交成功 关闭页面
                        if (e == null) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the activity stays open, so the user can submit again.
                        Toast.makeText(CancelReasonActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter buildRecyclerAdapter() {
        // The activity is passed both as the context and as the OnInteractionListener, so adapter
        // events arrive in onInteraction.
        return new CancelReasonAdapter(this, this);
    }

    /**
     * 获取选中状态的 取消原因
     */
    private ReasonBean getSelCancelReason() {
        // Checks every type 1 item; if several are checked the last one wins, and the result is
        // null when none is checked.
        ReasonBean selBean = null;

        for (CancelItem item : datas) {
            if (item.getType() == 1) {
                ReasonBean bean = (ReasonBean) item.getBean();
                if (bean.isCheck()) {
                    selBean = bean;
                }
            }
        }
        return selBean;
    }

    @Override
    public void onInteraction(int action, Object o) {
        switch (action) {
            // Action 2 keeps the adapter's EditText so the submit can read its text; objects of
            // any other type are ignored.
            case 2:
                if (o instanceof EditText) {
                    mEditText = (EditText) o;
                }
                break;
            // Action 3 logs the selection and typed text when the EditText is known, then submits
            // the selected reason's code with the typed text.
            case 3:
                if (mEditText != null) {
                    Logger.i("tang", "选中的原因 : " + getSelCancelReason());
                    Logger.i("tang", "输入的类容 : " + mEditText.getText().toString());
                }

                posHttpSubmitCancelReason(mOrderNumber, getSelCancelReason().getReasonCode(), mEditText.getText().toString());
                break;
        }
    }
}
