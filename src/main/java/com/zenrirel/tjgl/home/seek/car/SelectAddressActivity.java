/*
 * Adds or modifies a saved home or company address for the current user. The caller's extras fix
 * the address type ("1" for home, "2" for company) and the mode ("0" for add, "1" for modify).
 * Typed text queries the association endpoint. Tapping a type-0 result posts it to AddCarAddress
 * or UpdataCarAddress, depending on the mode. Only a server reply with ack 1 and a true result
 * sets RESULT_OK and finishes, which lets the caller reload its list.
 */
package com.zenrirel.tjgl.home.seek.car;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.car.adapter.SelectRecyclerAdapter;
import com.zenrirel.tjgl.home.seek.car.bean.DiDiAssociationBean;
import com.zenrirel.tjgl.home.seek.car.bean.DiDiAssociationResult;
import com.zenrirel.tjgl.home.seek.car.bean.SearchSelectBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import tang.com.maplibrary.bean.SelectItem;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.activity.base.BaseSearchLocationActivity;
import tang.com.maplibrary.ui.view.adapter.base.BaseRecyclerAdapter;

public class SelectAddressActivity extends BaseSearchLocationActivity<SelectItem> implements OnListener.OnInteractionListener {
    /**
     * Address type taken from the intent: "1" selects the home title and hint, "2" the company
     * ones; it is also sent as the Type field of both add and update.
     */
    String type;
    String cityName;
    String modifyType;
    String inputHint;

    /**
     * Used only by the update request, for its CarAddressId, so it must be passed whenever
     * modifyType is "1".
     */
    private SearchSelectBean selectBean;
    private String token = MyApplication.getMyApplication().getToken();
    private String userID = MyApplication.getMyApplication().getUserId_2();
    private String userName = MyApplication.getMyApplication().getUserName();
    // 0 新增  1 修改

    public static Intent getIntent(Context context,String cityName,String address,String modifyType,SearchSelectBean bean){
        Intent i = new Intent(context,SelectAddressActivity.class);
        i.putExtra("cityName",cityName);
        i.putExtra("type",address);
        i.putExtra("modifyType",modifyType);
        if(bean!=null){
            i.putExtra("bean",bean);
        }
        return i;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        modifyType = getIntent().getStringExtra("modifyType");
        cityName = getIntent().getStringExtra("cityName");
        // The bean is read back as a Serializable; it is null when the caller passed none.
        selectBean = (SearchSelectBean) getIntent().getSerializableExtra("bean");

        // A type other than "1" or "2" leaves the title unchanged and inputHint null, so the
        // search hint is cleared.
        switch (type){
            case "1":
                title_TextView.setText(getModifyType(modifyType)+"家庭地址");
                inputHint = "请输入家庭地址";
                break;
            case "2":
                title_TextView.setText(getModifyType(modifyType)+"公司地址");
                inputHint = "请输入公司地址";
                break;
        }
        search_EditText.setHint(inputHint);

    }

    /**
     * Returns the add or modify prefix for the title, or an empty string for any other mode value.
     */
    public String getModifyType(String modifyType) {
        String type ="";
        switch (modifyType){
            case "0":
                type ="新增";
                break;
            case "1":
                type = "修改";
                break;
        }
        return type;
    }

    @Override
    protected BaseRecyclerAdapter buildRecyclerAdapter() {
        return new SelectRecyclerAdapter(this,this);
    }

    @Override
    protected void requestSearch(String s) {
        Log.i("tang","文字变化"+s);
        // Empty text sends no request and only restores the hint.
        if(s!=null&&s.length()>0){
            posHttp(cityName,s);
        }else{
            search_EditText.setHint(inputHint);
        }

    }

    private void posHttp(String cityName,String input){
        // Cancels any earlier association search still running under the same tag, so only the
        // latest input's results can reach the list.
        OkGo.getInstance().cancelTag("posHttpASSOCIATION_SEARCH");
        HttpParams params = new HttpParams();
        params.put("city",cityName);
        params.put("input",input);
        params.put("Token",token);
        PostRequest request = (PostRequest)OkGo.<AppResults<DiDiAssociationResult>>post("http://api.travel.example/Enterprise.WebApi/api/Didi/DidiGetAddressAssociate")
                .params(params).tag("posHttpASSOCIATION_SEARCH");
        request.execute(new StringCallback<AppResults<DiDiAssociationResult>>() {
            @Override
            public void onSuccess(AppResults<DiDiAssociationResult> diDiAssociationResultAppResults, Call call, Response response) {
                // Results are shown only when ack equals 1; otherwise the list is cleared.
                if(diDiAssociationResultAppResults.getResponseStatus().getAck()==1){
                    List<SelectItem> datas = newDatas(diDiAssociationResultAppResults.getResult());
                    refreshDatas(datas);
                }else{
                    LogUtils.e("搜索失败");
                    refreshDatas(null);
                }
            }

            // Each place becomes a type-0 SelectItem, the only type that onInteraction handles; a
            // null result or place list yields null.
            private List<SelectItem> newDatas(DiDiAssociationResult results){
                List<SelectItem> datas = null;
                if(results!=null&&results.getPlace_data()!=null){
                    datas = new ArrayList<>();
                    for(DiDiAssociationBean temp: results.getPlace_data()){
                        datas.add(new SelectItem(temp, 0));
                    }
                }
                return datas;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                refreshDatas(null);
            }
        });
    }

    /**
     * Sends the chosen place as the new content of the saved entry identified by selectBean's
     * CarAddressId. The place's area is sent as CityId, which matches how GoSearchLocationActivity
     * reads CityId back into Area.
     */
    private void posHttpUpdataCarAddress(DiDiAssociationBean bean){
        HttpParams params = new HttpParams();
        params.put("UserId",userID);
        params.put("CarAddressId",selectBean.getCarAddressId());
        params.put("Modifier",userName);
        params.put("DisplayName",bean.getDisplayname());
        params.put("CityId",bean.getArea());
        params.put("AddressDetail",bean.getAddress());
        params.put("Type",type);
        params.put("Lng",bean.getLng());
        params.put("Lat",bean.getLat());
        params.put("Token",token);
        PostRequest request = (PostRequest)OkGo.<AppResults<Boolean>>post("http://api.travel.example/Enterprise.WebApi/api/Didi/UpdataCarAddress")
                .params(params);
        request.execute(new StringCallback<AppResults<Boolean>>() {
            @Override
            public void onSuccess(AppResults<Boolean> diDiAssociationResultAppResults, Call call, Response response) {
                // Both an ack of 1 and a true result are needed to finish; any other reply leaves
                // the screen open with no message.
                if(diDiAssociationResultAppResults.getResponseStatus().getAck()==1){
                    if(diDiAssociationResultAppResults.getResult()){
                        setResult(RESULT_OK);
                        SelectAddressActivity.this.finish();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The toast appears only when the request itself fails, not when the server
                // answers with a rejection.
                Toast.makeText(SelectAddressActivity.this, "修改地址失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 新增地址
     */
    private void posHttpAddCarAddress(DiDiAssociationBean bean){
        // Creates a new saved entry of the current type, with Status "1" and the user name as
        // Creator.
        HttpParams params = new HttpParams();
        params.put("UserId",userID);
        params.put("CityId",bean.getArea());
        params.put("DisplayName",bean.getDisplayname());
        params.put("AddressDetail",bean.getAddress());
        params.put("Type",type);
        params.put("Lng",bean.getLng());
        params.put("Lat",bean.getLat());
        params.put("Status","1");
        params.put("Creator",userName);
        params.put("Token",token);
        PostRequest request = (PostRequest)OkGo.<AppResults<Boolean>>post("http://api.travel.example/Enterprise.WebApi/api/Didi/AddCarAddress")
                .params(params);
        request.execute(new StringCallback<AppResults<Boolean>>() {
            @Override
            public void onSuccess(AppResults<Boolean> diDiAssociationResultAppResults, Call call, Response response) {
                if(diDiAssociationResultAppResults.getResponseStatus().getAck()==1){
                    if(diDiAssociationResultAppResults.getResult()){
                        setResult(RESULT_OK);
                        SelectAddressActivity.this.finish();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(SelectAddressActivity.this, "新增地址失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onInteraction(int type, Object object) {
        // Only type-0 items, which are search hits, act on a tap; the mode decides between add and
        // update, and a mode other than "0" or "1" does nothing.
        switch (type){
            case 0:
                DiDiAssociationBean bean = (DiDiAssociationBean) object;
                switch (modifyType){
                    case "0":
                        posHttpAddCarAddress(bean);
                        break;
                    case "1":
                        posHttpUpdataCarAddress(bean);
                        break;
                }
                break;
        }
    }


}
