/*
 * Lets the user choose a departure place for a car order and hands it back to the caller as an
 * AddressBean under the result extra "data". On start it loads the user's saved entries from the
 * SelectCarAddress endpoint. Typing queries the association endpoint instead, and clearing the
 * text restores the cached saved list. Saved home or company entries with no coordinates open
 * SelectAddressActivity in add or modify mode. When that screen returns RESULT_OK, the saved list
 * is reloaded. The Location passed to getIntent must carry an extras Bundle with a "City" string,
 * because init and every request read it.
 */
package com.zenrirel.tjgl.home.seek.car;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.car.adapter.GoRecyclerAdapter;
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

import tang.com.maplibrary.bean.AddressBean;
import tang.com.maplibrary.bean.GoSearchItem;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.activity.base.BaseSearchLocationActivity;
import tang.com.maplibrary.ui.view.adapter.base.BaseRecyclerAdapter;

public class GoSearchLocationActivity extends BaseSearchLocationActivity<GoSearchItem> implements OnListener.OnInteractionListener {
    /**
     * Shared by every launch of SelectAddressActivity, whether in add or modify mode, so
     * onActivityResult can treat all of them with the single reload branch.
     */
    public final static int REQUEST_CODE_SELECTADDRESS = 0x1;
    Location mLocation;
    /**
     * Cache of the last non-empty saved-address list; it stays null until posHttp first succeeds
     * with at least one entry, and requestSearch uses that null to decide whether to refetch.
     */
    List<GoSearchItem> items;
    AddressBean bean;
    /**
     * Read once when the activity object is constructed and reused by every request this screen
     * makes.
     */
    private String token = MyApplication.getMyApplication().getToken();
    private String userID = MyApplication.getMyApplication().getUserId_2();
    /**
     * The location is always stored under "data", while "bean" is added only when non-null, so
     * init gets null for bean whenever the caller passed none.
     */
    public static Intent getIntent(Context context, Location location, AddressBean bean){
        Intent intent = new Intent(context,GoSearchLocationActivity.class);
        intent.putExtra("data", location);
        if(bean!=null){
            intent.putExtra("bean", bean);
        }
        return intent;
    }

    @Override
    protected void init() {
        mLocation = getIntent().getParcelableExtra("data");
        bean = getIntent().getParcelableExtra("bean");

        title_TextView.setText("出发地点");
        search_EditText.setHint("从哪儿出发");
        // The "City" extra supplies both the visible city label and the city sent with the
        // association search.
        city_TextView.setText(mLocation.getExtras().getString("City"));
        loadingView.setVisibility(View.VISIBLE);
        posHttp(mLocation.getExtras().getString("City"));

    }

    @Override
    protected BaseRecyclerAdapter buildRecyclerAdapter() {
        return mAdapter = new GoRecyclerAdapter(this,this);
    }

    @Override
    protected void requestSearch(String s) {
        Log.i("tang","文字变化"+s);
        // Any in-flight association search is cancelled before either branch, so a late response
        // cannot overwrite the new query's results or the restored saved list.
        OkGo.getInstance().cancelTag("posHttpASSOCIATION_SEARCH");
        if(s!=null&&s.length()>0){
            String city = mLocation.getExtras().getString("City");
            posHttpSearch(city,s);
        }else{
            // A null cache means no saved list has loaded yet, so it is requested again; otherwise
            // the cached list is shown without a network call.
            if(items==null){
                posHttp(mLocation.getExtras().getString("City"));
            }else{
                refreshDatas(items);
            }

            search_EditText.setHint("从哪儿出发");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the address editor triggers a reload; a cancelled edit leaves the
        // current list as is.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_SELECTADDRESS:
                    loadingView.setVisibility(View.VISIBLE);
                    posHttp(mLocation.getExtras().getString("City"));
                    break;
            }
        }
    }

    /**
     * 获取家庭、公司及历史地址
     */
    private void posHttp(String CityId){
        HttpParams params = new HttpParams();
        // 城市 ID 固定传 "17"，未使用参数 CityId
        params.put("CityId", "17");
        params.put("UserId", userID);
        params.put("Token",token);
        PostRequest request = (PostRequest) OkGo.<AppResults<List<SearchSelectBean>>>post("http://api.travel.example/Enterprise.WebApi/api/Didi/SelectCarAddress")
                .params(params);
        request.execute(new StringCallback<AppResults<List<SearchSelectBean>>>() {
            @Override
            public void onSuccess(AppResults<List<SearchSelectBean>> listAppResults, Call call, Response response) {
                // A null or empty result leaves both the displayed list and the items cache
                // unchanged.
                if(listAppResults.getResult()!=null&&listAppResults.getResult().size()>0){
                    items = newDatas(listAppResults.getResult());
                    refreshDatas(items);
                }
            }

            // Maps server type strings to item view types: "0" becomes 3, "1" becomes 1, and "2"
            // becomes two items, 2 and 1000, that share the same bean; any other type is skipped.
            // For example, a home entry plus a company entry yields three items.
            private List<GoSearchItem> newDatas(List<SearchSelectBean> results){
                List<GoSearchItem> datas = null;
                if(results!=null&&results.size()>0){
                    datas = new ArrayList<>();

                    for(SearchSelectBean bean : results){
                        switch (bean.getType()){
                            case "0":
                                datas.add(new GoSearchItem(bean,3));
                                break;
                            case "1":
                                datas.add(new GoSearchItem(bean,1));
                                break;
                            case "2":
                                datas.add(new GoSearchItem(bean,2));
                                datas.add(new GoSearchItem(bean,1000));
                                break;
                        }
                    }
                }
                return datas;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A transport or parse failure clears the list by passing null.
                refreshDatas(null);
            }
        });

    }

    private void posHttpSearch(String CityName,String input){
        HttpParams params = new HttpParams();
        params.put("city", CityName);
        params.put("input", input);
        params.put("Token",token);
        // The tag lets requestSearch cancel this request when the text changes again.
        PostRequest request = (PostRequest)OkGo.<AppResults<DiDiAssociationResult>>post("http://api.travel.example/Enterprise.WebApi/api/Didi/DidiGetAddressAssociate")
                .params(params).tag("posHttpASSOCIATION_SEARCH");
        request.execute(new StringCallback<AppResults<DiDiAssociationResult>>() {
            @Override
            public void onSuccess(AppResults<DiDiAssociationResult> diDiAssociationResultAppResults, Call call, Response response) {
                // Results are shown only when the response status ack equals 1; any other ack logs
                // and clears the list.
                if(diDiAssociationResultAppResults.getResponseStatus().getAck()==1){

                    List<GoSearchItem> datas = newDatas(diDiAssociationResultAppResults.getResult());
                    refreshDatas(datas);
                }else{
                    LogUtils.e("搜索失败");
                    refreshDatas(null);
                }
            }


            // Each place becomes a type-0 item, which onInteraction treats as a search hit; a null
            // result or place list returns null, which also clears the list.
            private List<GoSearchItem> newDatas(DiDiAssociationResult result){
                List<GoSearchItem> datas = null;
                if(result!=null&&result.getPlace_data()!=null){
                    datas = new ArrayList<>();

                    for(DiDiAssociationBean temp:result.getPlace_data()){
                        datas.add(new GoSearchItem(temp,0));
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

    @Override
    public void onInteraction(int type, Object object) {
        // The type comes from the adapter item clicked. Types 0 and 3, and types 1 and 2 when
        // coordinates are present, finish this screen with RESULT_OK and the built AddressBean;
        // the rest launch the address editor.
        Intent i = new Intent();
        AddressBean data = new AddressBean();
        switch (type){
            case 0:
                DiDiAssociationBean bean = (DiDiAssociationBean) object;
                data.setArea(bean.getArea());
                data.setCityName(bean.getCity());
                data.setName(bean.getDisplayname());
                // Latitude and longitude come from the bean and are parsed with Double.valueOf
                // before building the point, latitude first.
                data.setLatLonPoint(new LatLonPoint(Double.valueOf(bean.getLat()),Double.valueOf(bean.getLng())));

                i.putExtra("data",data);
                setResult(RESULT_OK,i);
                finish();
                break;
            case 2:
                SearchSelectBean companyBean = (SearchSelectBean) object;
                // A null latitude marks a company entry that has no address yet, so the editor
                // opens with address type "2" in add mode "0" instead of returning a result.
                if(companyBean.getLat()==null){
                    startActivityForResult(SelectAddressActivity.getIntent(this,mLocation.getExtras().getString("City")
                            ,"2","0",companyBean),REQUEST_CODE_SELECTADDRESS);
                }else{
                    // Saved entries put their city id into both Area and CityID, while search hits
                    // set Area and CityName instead.
                    data.setArea(companyBean.getCityId());
                    data.setCityID(companyBean.getCityId());
                    data.setName(companyBean.getDisplayName());
                    data.setLatLonPoint(new LatLonPoint(Double.valueOf(companyBean.getLat()),Double.valueOf(companyBean.getLng())));

                    i.putExtra("data", data);
                    setResult(RESULT_OK,i);
                    finish();
                }
                break;
            case 3:
                SearchSelectBean historyBean = (SearchSelectBean) object;
                data.setArea(historyBean.getCityId());
                data.setCityID(historyBean.getCityId());
                data.setName(historyBean.getDisplayName());
                data.setLatLonPoint(new LatLonPoint(Double.valueOf(historyBean.getLat()),Double.valueOf(historyBean.getLng())));

                i.putExtra("data",data);
                setResult(RESULT_OK,i);
                finish();
                break;
            case 1:
                SearchSelectBean homeBean = (SearchSelectBean) object;
                // Same as the company case, but for a home entry with address type "1".
                if(homeBean.getLat()==null){
                    mLocation.getExtras().getString("City");
                    startActivityForResult(SelectAddressActivity.getIntent(this,mLocation.getExtras().getString("City")
                            ,"1","0",homeBean),REQUEST_CODE_SELECTADDRESS);
                }else{
                    data.setArea(homeBean.getCityId());
                    data.setCityID(homeBean.getCityId());
                    data.setName(homeBean.getDisplayName());
                    data.setLatLonPoint(new LatLonPoint(Double.valueOf(homeBean.getLat()),Double.valueOf(homeBean.getLng())));

                    i.putExtra("data",data);
                    setResult(RESULT_OK,i);
                    finish();
                }
                break;
            // Types 100 and 101 always open the editor in modify mode "1", for address types "1"
            // and "2" respectively, whatever coordinates the entry has.
            case 100:
                SearchSelectBean HOMEBean = (SearchSelectBean) object;
                startActivityForResult(SelectAddressActivity.getIntent(this,mLocation.getExtras().getString("City")
                        ,"1","1",HOMEBean),REQUEST_CODE_SELECTADDRESS);
                break;
            case 101:
                SearchSelectBean COMPANYBean = (SearchSelectBean) object;
                startActivityForResult(SelectAddressActivity.getIntent(this,mLocation.getExtras().getString("City")
                        ,"2","1",COMPANYBean),REQUEST_CODE_SELECTADDRESS);
                break;
        }
    }
}
