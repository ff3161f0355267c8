/*
 * Screen for adding or editing a delivery address, with the mode chosen by the "where" intent
 * extra. A value of 0 adds, 1 prefills the form from an AddressListBean extra, and any non-zero
 * value saves through the update call. Province, city and district are held in fields, filled
 * either from that bean or from a three-level CityPicker dialog opened by the region row. The save
 * button validates the inputs, builds a DeliveryAddress with the current user id, serializes it
 * with Gson and posts it through OkGo as JSON to the insert or update endpoint. On success it sets
 * RESULT_OK (-1) and finishes; failures show a toast and keep the form open.
 */
package com.zenrirel.tjgl.mine.addInfo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.addInfo.bean.CityPicker;
import com.zenrirel.tjgl.mine.addInfo.bean.DeliveryAddress;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.AddressListBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.StringUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AddSiteActivity extends BaseActivity {
    private EditText add_site_name,add_site_number,add_site_address,add_site_detailed;
    private RelativeLayout add_site_address_image;
    private Button add_site_button;
    private Intent intent;
    /**
     * Last DeliveryAddress built for a request, rebuilt on every save.
     */
    private DeliveryAddress address;
    /**
     * Region parts sent to the server. initData sets them in edit mode and the picker sets them on
     * selection; they stay null if neither ran.
     */
    private String province,city,district;
    /**
     * Read from MyApplication once, when the activity object is created.
     */
    private String userId=MyApplication.getMyApplication().getUserId_2();
    private TextView textView;
    private AddressListBean addSitelist;
    /**
     * 0 (the default) means add. Other values mean edit, and only 1 prefills the form.
     */
    private int where;
    private boolean isInfo,isModify;
    private SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        sharedPreferences=getSharedPreferences("User", Context.MODE_PRIVATE);
        // Present only when an existing address is passed in. updateAddressPost reads its
        // addressId.
        addSitelist= (AddressListBean) getIntent().getSerializableExtra("addressListBean");
        where= getIntent().getIntExtra("where",0);
        if (where==0){
            getToolbarTitle().setText("添加地址");
        }else {
            getToolbarTitle().setText("修改地址");
        }
        if (addSitelist !=null){
            isModify=true;
        }
        isShowBacking();
        // initView must come first, since initData and onClick use the views it finds.
        initView();
        initData();
        onClick();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_site;
    }

    @Override
    public void beforeInitView() {

    }
    @Override
    public void initView() {
        add_site_name=findViewById(R.id.add_site_name);
        add_site_number=findViewById(R.id.add_site_number);
        add_site_address=findViewById(R.id.add_site_address);
        add_site_detailed=findViewById(R.id.add_site_detailed_address);
        add_site_address_image=findViewById(R.id.add_site_address_image);
        add_site_button=findViewById(R.id.add_site_button);
        textView=findViewById(R.id.toolbar_subtitle);
        StringUtils.setEditText(add_site_name);
        StringUtils.setEditTextSZ(add_site_detailed);
        StringUtils.setEditTextSZFUH(add_site_number);
        StringUtils.setEditTextSZFUH(add_site_address);
    }

    @Override
    public void initData() {
        // Besides filling the fields, this seeds province, city and district. An edit that never
        // reopens the picker therefore still sends the old region.
        if (where==1) {
            add_site_name.setText(addSitelist.getAddressee());
            add_site_number.setText(addSitelist.getMobile());
            // Shown joined without separators, unlike the spaced text the picker writes. Only the
            // separate fields are sent to the server.
            add_site_address.setText(addSitelist.getProvince() + addSitelist.getCity() + addSitelist.getDistrict());
            add_site_detailed.setText(addSitelist.getAddress());
            province= addSitelist.getProvince();
            city= addSitelist.getCity();
            district= addSitelist.getDistrict();
        }

    }
    private void  onClick(){
        add_site_address_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only while the toolbar subtitle is not "编辑".
                if (textView.getText()!=null&&!textView.getText().toString().equals("编辑")) {
                    setAddress();
                    // Hides the soft keyboard that a previously focused text field may have
                    // raised, so it does not cover the picker.
                    InputMethodManager imm = (InputMethodManager) AddSiteActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(add_site_address_image.getWindowToken(), 0);
                }
            }
        });
        add_site_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Field checks run in order and stop at the first failure. The phone must be
                // exactly 11 characters, so 10 or 12 fails. Mode 0 goes through subMit; any other
                // mode updates directly.
                if (add_site_name.getText().toString().equals("")){
                    ToastUtils.tosasCenterShort("姓名不能为空");
                }else if (add_site_number.getText().toString().equals("")){
                    ToastUtils.tosasCenterShort("电话号码不能为空");
                }else if (TextUtils.isEmpty(add_site_address.getText().toString())){
                    ToastUtils.tosasCenterShort("地区不能为空");
                }else if (add_site_number.getText().length()<11||add_site_number.getText().length()>11){
                    ToastUtils.tosasCenterShort("电话号码格式不正确");
                }else if (where==0){
                    //添加地址
                    subMit();
                }else {
                    //修改地址
                    updateAddressPost();
                }

            }
        });
    }

    /**
     * 修改地址
     */
    private void updateAddressPost() {
        // Edit mode needs the addressListBean extra, since the id of the address to change comes
        // from it.
        int addressId=addSitelist.getAddressId();
        // Unlike the insert request, this constructor also takes addressId, which picks the record
        // to update.
        address=new DeliveryAddress(add_site_name.getText().toString(),add_site_number.getText().toString(),province,city,district,add_site_detailed.getText().toString(),userId,addressId,"610000");
        Gson gson =new Gson();
        // Gson turns the DeliveryAddress fields into the JSON body sent with upJson.
        String jsonSend = gson.toJson(address);
        ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/Address/UpdateAddress")
                .tag(this)
                .upJson(jsonSend)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE))
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> appResponse, Call call, Response response) {
                        // An ack of 1 counts as success. Any other value keeps the form open with
                        // a failure toast.
                        if (appResponse.getResponseStatus().getAck() == 1) {
                            ToastUtils.tosasCenterShort("提交成功");
                            // -1 is Activity.RESULT_OK, which tells the caller an address was
                            // saved.
                            setResult(-1);
                            finish();
                        } else {
                            ToastUtils.buttonToasts(AddSiteActivity.this, "地址提交失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.i(e.toString());
                        // An IllegalStateException's own message is shown as is. Any other error
                        // gets a generic message.
                        if (e instanceof IllegalStateException) {
                            ToastUtils.tosasCenterShort(e.getMessage());
                        } else {
                            ToastUtils.buttonToasts(AddSiteActivity.this,"修改失败");
                        }
                    }
                });
    }

    /**
     * Repeats the button's checks with prompt-style wording and also requires the detailed
     * address. Only when every check passes does it post.
     */
    private void subMit() {
        if (add_site_name.getText().toString().equals("")){
            ToastUtils.tosasCenterShort("请输入姓名");
            LogUtils.i(add_site_name.getText().toString());
        }else if (add_site_number.getText().toString().equals("")){
            ToastUtils.tosasCenterShort("请输入手机号码");
        }else if (add_site_address.getText().toString().equals("")){
            ToastUtils.tosasCenterShort("请输选择所在地区");
        }else if (add_site_detailed.getText().toString().equals("")){
            ToastUtils.tosasCenterShort("请输入详细地址");
        }else if (add_site_number.getText().length()!=11){
            ToastUtils.tosasCenterShort("请输入正确的手机号码");
        }else {
            addAddressPost();
        }

    }

    /**
     * 添加地址
     */
    private void addAddressPost() {
        // Same payload as the update call, but without an addressId.
        address=new DeliveryAddress(add_site_name.getText().toString(),add_site_number.getText().toString(),province,city,district,add_site_detailed.getText().toString(),userId,"610000");
        Gson gson =new Gson();
        String jsonSend = gson.toJson(address);
        ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/Address/InsertAddress")
                .tag(this)
                .upJson(jsonSend)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE))
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> appResponse, Call call, Response response) {
                        // Any response that reaches onSuccess is treated as saved. No ack value is
                        // read on this path.
                        ToastUtils.tosasCenterShort("提交成功");
                        setResult(-1);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.i(e.toString());
                        // Same error split as the update call, with the add-specific message.
                        if (e instanceof IllegalStateException) {
                            ToastUtils.tosasCenterShort(e.getMessage());
                        } else {
                            ToastUtils.buttonToasts(AddSiteActivity.this, "地址提交失败");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Clicks are handled by the anonymous listeners set in the private onClick(), so this override
     * does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 三级列表
     */
    private void setAddress() {
        // A new picker is built on each tap. It opens on 四川省 / 成都市 / 成华区, with the province wheel
        // looping and seven items visible.
        CityPicker cityPicker = new CityPicker.Builder(AddSiteActivity.this)
                .textSize(18)
                .title("地址选择")
                .titleBackgroundColor("#2C3A48")
                .titleTextColor("#cccccc")
                .backgroundPop(0)
                .confirTextColor("#cccccc")
                .cancelTextColor("#cccccc")
                .province("四川省")
                .city("成都市")
                .district("成华区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();

        // The listener is attached just after show. A selection needs a user tap, so the listener
        // is in place before any result arrives.
        cityPicker.show();
        //监听确定选择按钮
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Indexes 0 to 2 are province, city and district, shown space-separated (e.g. "四川省
                // 成都市 成华区") and kept in fields for the next save.
                add_site_address.setText(citySelected[0] + " " + citySelected[1] + " " + citySelected[2]);
                province = citySelected[0];
                LogUtils.i(province);
                city = citySelected[1];
                LogUtils.i(city);
                district = citySelected[2];
                LogUtils.i(district);
                String code = citySelected[3];

            }

            @Override
            public void onCancel() {

            }
        });
    }

}
