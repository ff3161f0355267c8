/*
 * Destination picker screen. It reads a Location from its Intent, whose extras carry a "City"
 * string, plus an optional AddressBean. On start it fills the list with the user's saved home,
 * company and history places, and it switches to server suggestions as the user types. Both lists
 * are posted to the web API with OkGo and turned into GoSearchItem rows whose type numbers pick
 * layouts in GoRecyclerAdapter: 0 suggestion, 1 home, 2 company, 3 history and 1000 divider. Row
 * taps come back through onInteraction. A place with coordinates is returned to the caller as an
 * AddressBean under "data" with RESULT_OK, and the screen finishes. An unset or edited home or
 * company instead opens SelectAddressActivity, and the saved list is fetched again when that
 * returns RESULT_OK.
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
import com.zenrirel.tjgl.home.seek.car.adapter.ToRecyclerAdapter;
import com.zenrirel.tjgl.home.seek.car.bean.DiDiAssociationBean;
import com.zenrirel.tjgl.home.seek.car.bean.DiDiAssociationResult;
import com.zenrirel.tjgl.home.seek.car.bean.SearchSelectBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import tang.com.maplibrary.bean.AddressBean;
import tang.com.maplibrary.bean.GoSearchItem;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.activity.base.BaseSearchLocationActivity;
import tang.com.maplibrary.ui.view.adapter.base.BaseRecyclerAdapter;

/**
 * The GoSearchItem type argument is the row type the base search screen holds, and implementing
 * OnInteractionListener lets the adapter report row taps back to this activity.
 */
public class ToSearchLocationActivity extends BaseSearchLocationActivity<GoSearchItem> implements OnListener.OnInteractionListener {

    /**
     * Request code for every SelectAddressActivity launch; onActivityResult reloads the saved
     * places only for this code.
     */
    public static final int REQUEST_CODE_SELECTADDRESS = 1;

    /**
     * Builds the launch Intent. The Location must carry an extras bundle with "City", because init
     * and every request read it. The bean extra is added only when non-null, so reading "bean"
     * back yields null when none was given.
     */
    public static Intent getIntent(Context context, Location data, AddressBean bean) {
        Intent intent = new Intent(context, ToSearchLocationActivity.class);
        intent.putExtra("data", data);
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        return intent;
    }

    /**
     * Origin location from the Intent; its extras supply the city name used for suggestion
     * requests and passed to SelectAddressActivity.
     */
    Location mLocation;
    /**
     * Optional address passed in by the caller; null when getIntent received none.
     */
    AddressBean bean;
    /**
     * Rows of saved places from the last successful posHttp. requestSearch reuses them when the
     * search box is cleared instead of asking the server again. They stay null until a response
     * has at least one entry.
     */
    List<GoSearchItem> items;

    /**
     * Both values are read once when the activity object is constructed, so this instance keeps
     * the token and user id it started with.
     */
    private String token = MyApplication.getMyApplication().getToken();
    private String userID = MyApplication.getMyApplication().getUserId_2();

    @Override
    protected void init() {
        // Both extras are Parcelable. mLocation is dereferenced right below, so the screen depends
        // on "data" having been put by getIntent.
        mLocation = getIntent().getParcelableExtra("data");
        bean = getIntent().getParcelableExtra("bean");
        title_TextView.setText("到达地点");
        search_EditText.setHint("你要去哪儿");
        city_TextView.setText(mLocation.getExtras().getString("City"));


        // The loading view is shown before the saved-places request starts.
        loadingView.setVisibility(View.VISIBLE);
        posHttp(mLocation.getExtras().getString("City"));

    }


    @Override
    protected BaseRecyclerAdapter buildRecyclerAdapter() {
        return new GoRecyclerAdapter(this, this);
    }


    /**
     * Called with the current search text. Any pending suggestion request is first cancelled by
     * its tag, so a reply for older text does not replace the list for newer text. Non-empty text
     * asks for suggestions. Empty text shows the cached saved places, or fetches them if nothing
     * has been cached yet.
     */
    @Override
    protected void requestSearch(String key) {
        Log.i("tang", "文字变化" + key);
        OkGo.getInstance().cancelTag("posHttpASSOCIATION_SEARCH");
        if (key != null && key.length() > 0) {
            String City = mLocation.getExtras().getString("City");
            posHttpSearch(City, key);
        } else {
            // items is still null when the first load failed or returned no entries, so the saved
            // places are requested again rather than showing an empty list.
            if (items == null) {
                posHttp(mLocation.getExtras().getString("City"));
            } else {
                refreshDatas(items);
            }

            search_EditText.setHint("你要去哪儿");
        }


    }

    /**
     * RESULT_OK for REQUEST_CODE_SELECTADDRESS means a home or company address was added or
     * edited, so the saved list is fetched again. Other results leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECTADDRESS:
                    loadingView.setVisibility(View.VISIBLE);
                    posHttp(mLocation.getExtras().getString("City"));
                    break;
            }
        }
    }

    /**
     * 获取常去地点
     */
    private void posHttp(String CityId) {

        // Posts the saved-places request with the user id and token; a non-empty reply becomes
        // both the cached items and the shown rows.
        HttpParams params = new HttpParams();
        params.put("CityId", "17");
        params.put("UserId", userID);
        params.put("Token", token);

        OkGo.post("http://203.0.113.79/Travel.Enterprise.WebApi/api/Didi/SelectCarAddress")
                .params(params)
                .execute(new StringCallback<AppResults<List<SearchSelectBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<SearchSelectBean>> results, Call call, Response response) {
                        // A null or empty result leaves the shown rows and the items cache
                        // unchanged.
                        if (results.getResult() != null && results.getResult().size() > 0) {
                            items = newDatas(results.getResult());
                            refreshDatas(items);
                        }

                    }

                    // Maps each saved place by its Type string: "0" becomes a type 3 row, "1" a
                    // type 1 row, and "2" a type 2 row followed by a type 1000 divider carrying
                    // the same bean. Other Type values are dropped. For example, Types "1", "2",
                    // "0" give rows 1, 2, 1000, 3. Returns null for a null or empty input.
                    private List<GoSearchItem> newDatas(List<SearchSelectBean> result) {
                        List<GoSearchItem> items = null;
                        if (result != null && result.size() > 0) {
                            items = new ArrayList<>();
                            for (SearchSelectBean searchSelectBean : result) {
                                switch (searchSelectBean.getType()) {
                                    // 历史选择
                                    case "0":
                                        items.add(new GoSearchItem(searchSelectBean, 3));
                                        break;
                                    // 家
                                    case "1":
                                        items.add(new GoSearchItem(searchSelectBean, 1));
                                        break;
                                    // 公司，后接分隔线
                                    case "2":
                                        items.add(new GoSearchItem(searchSelectBean, 2));
                                        items.add(new GoSearchItem(searchSelectBean, 1000));
                                        break;
                                }

                            }

                        }

                        return items;
                    }


                    // A failed request clears the shown list with null, while items keeps what it
                    // held before.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        refreshDatas(null);
                    }
                });
    }

    /**
     * 搜索地点
     */
    private void posHttpSearch(String city, String key) {

        // Sends the city and typed key as the suggestion query; the tag is what requestSearch
        // cancels when the text changes again.
        HttpParams params = new HttpParams();
        params.put("city", city);
        params.put("input", key);
        params.put("Token", token);
        OkGo.post("http://203.0.113.79/Travel.Enterprise.WebApi/api/Didi/DidiGetAddressAssociate")
                .params(params)
                .tag("posHttpASSOCIATION_SEARCH")
                .execute(new StringCallback<AppResults<DiDiAssociationResult>>() {
                    @Override
                    public void onSuccess(AppResults<DiDiAssociationResult> diDiAssociationResultAppResults, Call call, Response response) {
                        // An ack other than 1 counts as failure and clears the list, just as a
                        // network error does.
                        if (diDiAssociationResultAppResults.getResponseStatus().getAck() != 1) {
                            LogUtils.e("搜索失败");
                            refreshDatas(null);
                            return;
                        }
                        List<GoSearchItem> newDatas = newDatas(diDiAssociationResultAppResults.getResult());
                        refreshDatas(newDatas);

                    }

                    // Turns every place into a type 0 row. Returns null when the result or its
                    // place list is null, and an empty list when the place list has no entries.
                    private List<GoSearchItem> newDatas(DiDiAssociationResult result) {
                        List<GoSearchItem> items = null;
                        if (result != null && result.getPlace_data() != null) {
                            items = new ArrayList<>();
                            for (DiDiAssociationBean bean : result.getPlace_data()) {
                                items.add(new GoSearchItem(bean, 0));
                            }
                        }

                        return items;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        refreshDatas(null);
                    }
                });
    }

    /**
     * Receives taps from GoRecyclerAdapter: type is the row type or an EDITOR_ constant, and
     * object is that row's bean. Direct choices fill an AddressBean, put it under "data" with
     * RESULT_OK and finish, so the caller gets exactly one address back.
     */
    @Override
    public void onInteraction(int type, Object object) {
        Intent intent;
        // Created on every tap but filled and returned only in the branches that finish the
        // screen.
        AddressBean againstAddress = new AddressBean();
        switch (type) {
            // 联想结果
            case 0:
                DiDiAssociationBean yuanbean = (DiDiAssociationBean) object;
                againstAddress.setArea(yuanbean.getArea());
                againstAddress.setCityName(yuanbean.getCity());
                againstAddress.setName(yuanbean.getDisplayname());
                // Lat and lng arrive as text, and Double.valueOf throws NumberFormatException on
                // non-numeric text, so the result is set only after both parse.
                againstAddress.setLatLonPoint(new LatLonPoint(Double.valueOf(yuanbean.getLat()),
                        Double.valueOf(yuanbean.getLng())));
                intent = new Intent();
                intent.putExtra("data", againstAddress);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // 家
            case 1:
                SearchSelectBean HOMEbean = (SearchSelectBean) object;
                // A null latitude marks a home slot with no saved address. Instead of returning a
                // result, it opens SelectAddressActivity with "1" and "0", and the company branch
                // does the same with "2". On return, onActivityResult reloads the list.
                if (HOMEbean.getLat() == null) {
                    String City = mLocation.getExtras().getString("City");
                    startActivityForResult(SelectAddressActivity.getIntent(this,
                            mLocation.getExtras().getString("City"),
                            "1",
                            "0",
                            HOMEbean),
                            REQUEST_CODE_SELECTADDRESS);
                } else {
                    // For home, company and history the area is filled with the city id, while the
                    // suggestion branch uses the bean's own area.
                    againstAddress.setArea(HOMEbean.getCityId());
                    againstAddress.setCityID(HOMEbean.getCityId());
                    againstAddress.setName(HOMEbean.getDisplayName());
                    againstAddress.setLatLonPoint(new LatLonPoint(Double.valueOf(HOMEbean.getLat()),
                            Double.valueOf(HOMEbean.getLng())));
                    intent = new Intent();
                    intent.putExtra("data", againstAddress);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            // 公司
            case 2:
                SearchSelectBean COMPANYbean = (SearchSelectBean) object;
                if (COMPANYbean.getLat() == null) {
                    startActivityForResult(SelectAddressActivity.getIntent(this,
                            mLocation.getExtras().getString("City"),
                            "2",
                            "0",
                            COMPANYbean),
                            REQUEST_CODE_SELECTADDRESS);
                } else {
                    againstAddress.setArea(COMPANYbean.getCityId());
                    againstAddress.setCityID(COMPANYbean.getCityId());
                    againstAddress.setName(COMPANYbean.getDisplayName());
                    againstAddress.setLatLonPoint(new LatLonPoint(Double.valueOf(COMPANYbean.getLat()),
                            Double.valueOf(COMPANYbean.getLng())));
                    intent = new Intent();
                    intent.putExtra("data", againstAddress);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            // 历史选择
            case 3:
                SearchSelectBean historybean = (SearchSelectBean) object;
                againstAddress.setArea(historybean.getCityId());
                againstAddress.setCityID(historybean.getCityId());
                againstAddress.setName(historybean.getDisplayName());
                againstAddress.setLatLonPoint(new LatLonPoint(Double.valueOf(historybean.getLat()),
                        Double.valueOf(historybean.getLng())));
                intent = new Intent();
                intent.putExtra("data", againstAddress);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // 编辑家
            case GoRecyclerAdapter.EDITOR_HOME:
                // The edit actions open SelectAddressActivity with "1" as the fourth argument for
                // an address that already has coordinates, and they share the same request code
                // and reload path as adding one.
                SearchSelectBean editorHomebean = (SearchSelectBean) object;
                startActivityForResult(SelectAddressActivity.getIntent(this,
                        mLocation.getExtras().getString("City"),
                        "1",
                        "1",
                        editorHomebean),
                        REQUEST_CODE_SELECTADDRESS);
                break;

            // 编辑公司
            case GoRecyclerAdapter.EDITOR_COMPANY:
                SearchSelectBean editorCompanyBean = (SearchSelectBean) object;
                startActivityForResult(SelectAddressActivity.getIntent(this,
                        mLocation.getExtras().getString("City"),
                        "2",
                        "1",
                        editorCompanyBean),
                        REQUEST_CODE_SELECTADDRESS);
                break;

        }

    }
}
