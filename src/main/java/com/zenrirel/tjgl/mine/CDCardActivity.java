/*
 * Lets the user view and add identity documents. It loads the user's documents from the server
 * into cdBeanList, adds a new empty row of a type chosen in a picker, takes numbers typed inline
 * through CdCallBack or returned from a separate edit screen, and posts the new rows back. That
 * one list is shared by the adapter, the picker callback, the text callback and onActivityResult.
 * Each of them changes it in place and then refreshes the adapter.
 */
package com.zenrirel.tjgl.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.bean.AddCertificate;
import com.zenrirel.tjgl.mine.bean.CdBean;
import com.zenrirel.tjgl.mine.change.ChangeNameActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CDCardActivity extends BaseActivity {
    private TextView addCard;
    private RecyclerView recyclerView;
    private CdCardAdapter adapter;
    private OptionsPickerView pickerView;
    /**
     * Options handed to the picker in Options; the add-button handler clears and refills this same
     * list before each show.
     */
    private List<String> cardType = new ArrayList<>();
    private List<String> model = new ArrayList<>();
    private List<CdBean> cdBeanList = new ArrayList<>();
    private String keyValue = "";
    private List<String> selects = new ArrayList<>();
    private AddCertificate addCertificate;
    /**
     * Position of the row sent to the edit screen, read in onActivityResult to pick the bean that
     * receives the returned number.
     */
    int count;
    /**
     * The user id, token and employee id are read from the application when the activity is
     * created, and are sent with every request.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    String empId = MyApplication.getMyApplication().getEmpId();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cd_card;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {

        setToolBarTitle("证件");
        addCard = findViewByIdNoCast(R.id.tv_add_cd);
        recyclerView = findViewByIdNoCast(R.id.recy_cd);
        setOnClick(R.id.tv_add_cd, R.id.tv_save);
        adapter = new CdCardAdapter(R.layout.item_ca_card_layout, cdBeanList);
        adapter.setCdCallBack(cdCallBack);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with a nonzero certificate id open the edit screen; rows with id 0,
                // which addCertificatePost treats as newly added, are edited inline instead.
                if (cdBeanList.get(position).getCertificateId() != 0) {

                    count = position;
                    // The whole bean travels as an extra under request code 4, and the cast
                    // requires CdBean to be Serializable.
                    startActivityForResult(new Intent(CDCardActivity.this,
                            ChangeNameActivity.class)
                            .putExtra("what", 4)
                            .putExtra("CdBean", (Serializable) cdBeanList.get(position)), 4);
                }
            }
        });


    }

    @Override
    public void initData() {
        Options();

        //这里直接调用网络接口，加载数据
        getCdCardPost();
    }

    private void getCdCardPost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("EmpId", empId);


        // Sends the three ids as form parameters. On success the list is cleared and refilled in
        // place, so the adapter, which was built on this list, shows the server rows and drops any
        // unsaved local ones.
        OkGo.<AppResults<List<CdBean>>>post("http://203.0.113.10:8090/api/MyCertificate/GetCertificate")
                .params(params)
                .execute(new StringCallback<AppResults<List<CdBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<CdBean>> result, Call call, Response response) {
                        // A null result leaves the current rows as they are.
                        if (result != null) {
                            cdBeanList.clear();
                            cdBeanList.addAll(result.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                addCertificatePost();
                break;
            case R.id.tv_add_cd:
                //弹出选择框
                if (cardType != null) {
                    cardType.clear();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addCard.getWindowToken(), 0);
                // The picker list holds a single entry after each refill, so the only selectable
                // index is 0, which onOptionsSelect maps to type 1.
                cardType.add("身份证");
                pickerView.show();
                break;
        }
    }


    private void addCertificatePost() {
        // Only rows with a number typed in and id 0 are sent. For example, from rows {id 5}, {id
        // 0, empty number} and {id 0, number 123}, only the last is posted.
        List<CdBean> list = new ArrayList<>();
        for (CdBean bean : cdBeanList) {
            if (TextUtils.isEmpty(bean.getCertificateNumber()) || bean.getCertificateId() != 0) {//值为空或者不是新添加的证件
                continue;
            }
            list.add(bean);
        }

        addCertificate = new AddCertificate(userId, token, list, empId);
        // The request body is the JSON of AddCertificate, built from the user, token, filtered
        // rows and employee id, and sent with upJson rather than as form parameters.
        String param = new Gson().toJson(addCertificate);
        OkGo.<AppResults<Object>>post("http://203.0.113.10:8090/api/MyCertificate/AddCertificate")
                .upJson(param).execute(new StringCallback<AppResults<Object>>() {
            @Override
            public void onSuccess(AppResults<Object> results, Call call, Response response) {
                LogUtils.e(results);
                ToastUtils.showToast("添加成功");
                // Reloads the list from the server, so the local rows are replaced by what the
                // server now returns.
                getCdCardPost();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast("添加失败");

            }
        });
    }

    /**
     * 仿IOS选择控件
     */
    private void Options() {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                for (CdBean bean : cdBeanList) {
                    // The picker index is zero-based and certificate types are one-based, so index
                    // 0 becomes type 1; a type already present in the list is refused with a toast
                    // and nothing is added.
                    if (bean.getCertificateType() == options1 + 1) {
                        ToastUtils.showToast("请勿添加相同类型证件");
                        return;
                    }
                }
                // The new row has no number, so the adapter shows it empty and editable, and its
                // id is what addCertificatePost checks.
                CdBean cdb = new CdBean();
                cdb.setCertificateType(options1 + 1);
                cdBeanList.add(cdb);
                adapter.notifyDataSetChanged();
            }
        })
                .setTitleText("")
                .setSubCalSize(18)//确定和取消文字大小
                .setContentTextSize(20)
                .setTitleSize(20)
                .build();
        pickerView.setPicker(cardType);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return carrying data, whatever the request or result code, writes its value extra
        // into the row stored in count.
        if (data != null) {
            cdBeanList.get(count).setCertificateNumber(data.getStringExtra("value"));
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Lets the adapter write a row's edited text back into cdBeanList at that row's position.
     */
    public interface CdCallBack {
        void fillData(int position, String key);

    }

    private CdCallBack cdCallBack = new CdCallBack() {
        @Override
        public void fillData(int position, String key) {
            // Typed text goes straight into the bean; nothing reaches the server until save is
            // tapped.
            cdBeanList.get(position).setCertificateNumber(key);
        }

    };
}
