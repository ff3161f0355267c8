/*
 * Lets a user add a new reimbursement invoice header or edit an existing one, then sends it to the
 * server as JSON. initView reads the intent extras, binds the views and registers the listeners,
 * and initData fills the tabs and, in edit mode, the fields from the passed ExpenseBean. The
 * personal/company tab and the invoice switch update the shared type and isNeedValueAddedTax
 * fields, which decide what checking requires and what gets posted. On submit, the form goes to
 * billInfoPost when adding or to updateBillInfo when editing, and a success result is returned
 * with code 4.
 */
package com.zenrirel.tjgl.mine.addInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.addInfo.bean.CTBillInfo;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.ExpenseBean;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.StringUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoLinearLayout;

import okhttp3.Call;
import okhttp3.Response;

public class AddVoucherActivity extends BaseActivity {
    private ExpenseBean expenseBean;
    private Button add_voucher_button;
    private TabLayout tabLayout;
    private SwitchView switchView;
    private AutoLinearLayout add_voucher_company;
    private EditText add_voucher_name, add_voucher_serialnumber, add_voucher_address,
            add_voucher_phone, add_voucher_bank_name, add_voucher_bank_account;
    private TextView textView;
    private LinearLayout add_voucher_zhengzhi,ll_gongsishuihao;
    private boolean isDefault = true;
    /**
     * Read from the application object once, when the activity is constructed, and sent with every
     * insert or update request.
     */
    private String empId = MyApplication.getMyApplication().getUserId_2();
    private String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
    private int type = 1;//1是个人  2是公司
    private HttpParams params;
    private boolean isNeedValueAddedTax;
    private String title;
    private String taxNumber;
    private String registAddress;
    private String moble;
    private String accountBank;
    private String bankNumber;
    private String invoicetype;
    /**
     * Bound in initView but not read anywhere else in this class.
     */
    private MyRelativeLayout add_voucher_parent;
    private CTBillInfo ctBillInfo;
    private TextView add_voucher_title;
    private boolean isChange;
    /**
     * Stays 0 when no ExpenseBean was passed, so a new header is posted with the id "0".
     */
    private int billId;
    private SharedPreferences sharedPreferences;
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Preferences are opened here but not read or written anywhere else in this class.
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        if (expenseBean != null) {
            isModify = true;
        }
        isShowBacking();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voucher;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // The ExpenseBean extra is the record being edited, and isChange selects edit mode. Edit
        // mode depends on that extra being present, because initData and updateBillInfo
        // dereference it without a null check.
        expenseBean = (ExpenseBean) getIntent().getSerializableExtra("ExpenseBean");
        isChange = getIntent().getBooleanExtra("isChange", false);

        if (isChange) {
            getToolbarTitle().setText("修改报销凭证");
        } else {
            getToolbarTitle().setText("添加报销凭证");
        }

        switchView = (SwitchView) findViewById(R.id.add_voucher_switchview);
        textView = (TextView) findViewById(R.id.toolbar_subtitle);
        add_voucher_title = (TextView) findViewById(R.id.add_voucher_title);
        add_voucher_name = (EditText) findViewById(R.id.add_voucher_name);
        add_voucher_serialnumber = (EditText) findViewById(R.id.add_voucher_serialnumber);
        add_voucher_address = (EditText) findViewById(R.id.add_voucher_address);
        add_voucher_phone = (EditText) findViewById(R.id.add_voucher_phone);
        ll_gongsishuihao = (LinearLayout) findViewByIdNoCast(R.id.ll_gongsishuihao);

        add_voucher_bank_name = (EditText) findViewById(R.id.add_voucher_bank_name);
        add_voucher_bank_account = (EditText) findViewById(R.id.add_voucher_bank_account);
        tabLayout = (TabLayout) findViewById(R.id.add_voucher_tablayout);
        add_voucher_zhengzhi = (LinearLayout) findViewById(R.id.add_voucher_zhengzhi);

        add_voucher_company = (AutoLinearLayout) findViewById(R.id.add_voucher_company);
        add_voucher_button = (Button) findViewById(R.id.add_voucher_button);
        add_voucher_parent = (MyRelativeLayout) findViewById(R.id.add_voucher_parent);
        StringUtils.setEditTextSZ(add_voucher_name);
        StringUtils.setEditTextSZ(add_voucher_bank_name);

        StringUtils.setEditTextSZFUH(add_voucher_serialnumber);
        StringUtils.setEditTextSZFUH(add_voucher_address);
        StringUtils.setEditTextSZFUH(add_voucher_phone);
        StringUtils.setEditTextSZFUH(add_voucher_bank_account);
        // Both listener registrations happen here, so the tab listener is already in place if tabs
        // are added later in initData.
        iniClick();
        onclick();
    }

    private void iniClick() {
        // Keeps isNeedValueAddedTax in step with the switch and shows the extra company fields
        // only while it is on. checking reads the switch state directly when deciding which fields
        // are required.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView view) {    // 开启发票
                add_voucher_zhengzhi.setVisibility(View.VISIBLE);
                view.setOpened(true);
                isNeedValueAddedTax = true;
            }

            @Override
            public void toggleToOff(SwitchView view) {   //关闭发票
                findViewById(R.id.add_voucher_zhengzhi).setVisibility(View.GONE);
                view.setOpened(false);
                isNeedValueAddedTax = false;
            }
        });
    }

    @Override
    public void initData() {
        // The extra invoice section starts hidden. In company edit mode it is shown again further
        // down if the saved record needs a VAT invoice.
        add_voucher_zhengzhi.setVisibility(View.GONE);
        if (expenseBean != null) {
            billId = expenseBean.getBillId();
        }
        // In edit mode only one tab is added, matching the saved type, so the user cannot switch
        // between personal and company while editing.
        if (isChange) {
            // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected and
            // calls setLayoutVisbility. The fields hidden here are hidden again by that callback.
            if (expenseBean.getType() == 1) {
                add_voucher_name.setText(expenseBean.getTitle());
                add_voucher_name.setEnabled(true);
                add_voucher_company.setVisibility(View.GONE);
                ll_gongsishuihao.setVisibility(View.GONE);
                tabLayout.addTab(tabLayout.newTab().setText("个人"));
                type = 1;
            } else {
                // Selecting this single tab runs setLayoutVisbility(true), which shows the company
                // block and tax-number row. Their values are filled from the record on the
                // following lines.
                tabLayout.addTab(tabLayout.newTab().setText("公司"));
                add_voucher_name.setText(expenseBean.getTitle());
                add_voucher_name.setEnabled(true);
                add_voucher_serialnumber.setText(expenseBean.getTaxNumber());
                add_voucher_address.setText(expenseBean.getRegistAddress());
                add_voucher_phone.setText(expenseBean.getMoble());
                add_voucher_bank_name.setText(expenseBean.getAccountBank());
                add_voucher_bank_account.setText(expenseBean.getBankNumber());
                isNeedValueAddedTax = expenseBean.isIsNeedValueAddedTax();
                switchView.setOpened(isNeedValueAddedTax);
                add_voucher_zhengzhi.setVisibility(isNeedValueAddedTax ? View.VISIBLE : View.GONE);
                type = 2;
            }
        } else {
            // The first tab added, "个人", is selected automatically, which keeps the default type
            // of 1.
            tabLayout.addTab(tabLayout.newTab().setText("个人"));
            tabLayout.addTab(tabLayout.newTab().setText("公司"));
        }
    }

    /**
     * 提交新的发票信息到服务器
     */
    private void billInfoPost() {
        // The current text of all six inputs is sent even for a personal header, where the company
        // fields are hidden and may be empty.
        title = add_voucher_name.getText().toString();
        taxNumber = add_voucher_serialnumber.getText().toString();
        registAddress = add_voucher_address.getText().toString();
        moble = add_voucher_phone.getText().toString();
        accountBank = add_voucher_bank_name.getText().toString();
        bankNumber = add_voucher_bank_account.getText().toString();
        // isDefault is never changed in this class, so every request sends true.
        ctBillInfo = new CTBillInfo(enterpriseUserId, empId, title, taxNumber, registAddress, moble, accountBank, bankNumber, type, isNeedValueAddedTax, isDefault, billId + "");
        String d = new Gson().toJson(ctBillInfo);

        PostRequest post = (PostRequest) OkGo.post("http://203.0.113.10:8090/api/BillInfo/InsertBill").upJson(d);
        post.execute(new DialogCallback<AppResults<Integer>>(this) {
            @Override
            public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                // Whatever message the server returns is shown, and the screen closes with result
                // 4 without checking the ack value, unlike updateBillInfo.
                String message = responseStatusAppResults.getResponseStatus().getMessage();
                ToastUtils.showToast(message);
                setResult(4);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The exception message is shown to the user after DialogCallback's own error
                // handling runs.
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 设置布局的显示与隐藏
     */
    private void setLayoutVisbility(boolean visbility) {
        // true means the company layout: the label and hint switch to company wording, and the
        // company block and tax-number row become visible. false restores the personal wording and
        // hides both.
        if (visbility) {
            add_voucher_title.setText("公司名称");
            add_voucher_name.setHint("请输入公司名称");
            add_voucher_company.setVisibility(View.VISIBLE);
            ll_gongsishuihao.setVisibility(View.VISIBLE);
        } else {
            add_voucher_title.setText("个人");
            add_voucher_name.setHint("请输个人名字");
            add_voucher_company.setVisibility(View.GONE);
            ll_gongsishuihao.setVisibility(View.GONE);
        }
    }

    /**
     * 添加点击事件
     */
    public void onclick() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The choice is made by comparing the tab's text with "公司", so type and the layout
                // follow the tab label, not the tab's position.
                if (tab.getText().equals("公司")) {
                    type = 2;
                    setLayoutVisbility(true);
                } else {
                    type = 1;
                    setLayoutVisbility(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        add_voucher_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A personal header only needs a non-empty title. A company header goes through
                // checking, which adds more required fields.
                if (type == 1) {
                    if (TextUtils.isEmpty(add_voucher_name.getText())) {
                        ToastUtils.showToast("抬头不能为空");
                        return;
                    } else {
                        // Edit mode updates the record identified by billId, and add mode inserts
                        // a new one.
                        if (isChange) {
                            updateBillInfo();
                        } else {
                            billInfoPost();
                        }
                    }
                } else {
                    if(checking()){
                        if (isChange) {
                            updateBillInfo();
                        } else {
                            billInfoPost();
                        }
                    }

                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is handed back to AppManager here and again in onDestroy, matching the
        // addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
/**
 * The checks run in order and stop at the first empty field, showing one centred message. With the
 * switch on, all six fields are required. With it off, only the title and tax number are required.
 * For example, a filled title with an empty tax number shows the tax-number message and returns
 * false, and no request is sent.
 */
private boolean checking(){
    if(switchView.isOpened()){
    if (TextUtils.isEmpty(add_voucher_name.getText().toString())) {
        ToastUtils.tosasCenterShort("抬头不能为空");
        return false;
    }else if(TextUtils.isEmpty(add_voucher_serialnumber.getText().toString())){
        ToastUtils.tosasCenterShort("公司纳税人识别号不能为空");
        return false;
    }else  if(TextUtils.isEmpty(add_voucher_address.getText().toString())){
        ToastUtils.tosasCenterShort("公司注册地址不能为空");
        return false;
    }else if(TextUtils.isEmpty(add_voucher_phone.getText().toString())){
        ToastUtils.tosasCenterShort("公司电话不能为空");
        return false;
    }else if(TextUtils.isEmpty(add_voucher_bank_name.getText().toString())){
        ToastUtils.tosasCenterShort("公司开户行不能为空");
        return false;
    }else if(TextUtils.isEmpty(add_voucher_bank_account.getText().toString())){
        ToastUtils.tosasCenterShort("公司开户账户不能为空");
        return false;
    }else {
        return true;
    }
}else {
        if (TextUtils.isEmpty(add_voucher_name.getText().toString())) {
        ToastUtils.tosasCenterShort("抬头不能为空");
        return false;
        }else if(TextUtils.isEmpty(add_voucher_serialnumber.getText().toString())){
        ToastUtils.tosasCenterShort("公司纳税人识别号不能为空");
        return false;
        }else {
        return true;
        }
   }
}

    /**
     * Clicks are handled by the anonymous listeners set in onclick, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 修改发票信息
     */
    private void updateBillInfo() {
        // The enterprise user id is taken from the edited record instead of the application value
        // read at construction, so the update goes to the record's owner.
        enterpriseUserId = expenseBean.getEnterpriseUserId();
        title = add_voucher_name.getText().toString();
        taxNumber = add_voucher_serialnumber.getText().toString();
        registAddress = add_voucher_address.getText().toString();
        moble = add_voucher_phone.getText().toString();
        accountBank = add_voucher_bank_name.getText().toString();
        bankNumber = add_voucher_bank_account.getText().toString();
        // billId comes from the record passed in, which identifies the row to update. The other
        // values come from the current form and switch state.
        ctBillInfo = new CTBillInfo(enterpriseUserId, empId, title, taxNumber, registAddress, moble, accountBank, bankNumber, type, isNeedValueAddedTax, isDefault, billId + "");
        String d = new Gson().toJson(ctBillInfo);
        PostRequest postRequest = (PostRequest) OkGo.post("http://203.0.113.10:8090/api/BillInfo/Update").upJson(d);
        postRequest.execute(new DialogCallback<AppResults<Integer>>(this) {
            @Override
            public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                // The screen only closes with result 4 when the server's ack is 1. Any other ack
                // leaves the form open with no message.
                if (responseStatusAppResults.getResponseStatus().getAck() == 1) {
                    ToastUtils.showToast("修改成功");
                    setResult(4);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the DialogCallback default error handling runs, so unlike billInfoPost no
                // exception message is shown here.
                super.onError(call, response, e);
            }
        });
    }
}
