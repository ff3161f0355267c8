/*
 * Lets the user find a place by typing. Each text change posts the text and a fixed city to a
 * backend address search, and the returned places fill a RecyclerView through PlaceSeekAdapter.
 * Tapping an entry returns that PlaceDataBean to the caller as the "choosePlace" extra with
 * RESULT_OK and closes the screen. A separate AMap POI search stores its results in poiList and
 * logs them, and searchAddressListByKeyword starts an input-tips request.
 */
package com.zenrirel.tjgl.home.seek.useCar.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.useCar.adapter.PlaceSeekAdapter;
import com.zenrirel.tjgl.home.seek.useCar.bean.PlaceDataBean;
import com.zenrirel.tjgl.home.seek.useCar.bean.PlaceSeekBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PlaceSeekActivity extends BaseActivity {
    private EditText ed_where_you_go;
    private RecyclerView recyclerView;
    /**
     * Replaced by each accepted search response. The click handler indexes into this field, so it
     * must stay the same list the adapter shows.
     */
    private List<PlaceDataBean> placeDataBeanList = new ArrayList<>();
    private PlaceSeekAdapter seekAdapter;
    /**
     * 这个坐标是固定的  它表示你要从这个位置出发
     */
    private double latitude;
    private double longitude;

    //以下变量为结果列表使用
    private List<PoiItem> poiList;
    private PoiResult poiResult; // poi返回的结果

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_seek;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        ed_where_you_go = findViewByIdNoCast(R.id.ed_where_you_go);
        recyclerView = findViewByIdNoCast(R.id.rl_places);
        initClick();
        // The adapter starts with the same, initially empty, list object.
        seekAdapter = new PlaceSeekAdapter(R.layout.item_seek_place, placeDataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(seekAdapter);


    }

    private void initClick() {
        ed_where_you_go.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke sends its own request, including one for empty text. The list
                // shows only the response for the text now in the field.
                getAddressPost(charSequence.toString());//地址联动
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                Intent in = new Intent();
                // The chosen PlaceDataBean is put in the extra as a Serializable, so the caller
                // reads it back with getSerializableExtra("choosePlace").
                in.putExtra("choosePlace", (Serializable) placeDataBeanList.get(position));
                //设置Result内容，并且返回
                setResult(RESULT_OK, in);
                finish();
            }
        });

    }

    //地点模糊搜索接口
    private void getAddressPost(final String s) {
        HttpParams params = new HttpParams();
        // The city is fixed, so suggestions do not follow the start or end place.
        String city = "成都";
        params.put("city", city);
        params.put("input", s);
        params.put("Token", MyApplication.getMyApplication().getToken());


        OkGo.<AppResults<PlaceSeekBean>>post("https://backend.example/api/Didi/DidiGetAddressAssociate").params(params).execute(new StringCallback<AppResults<PlaceSeekBean>>() {
            @Override
            public void onSuccess(AppResults<PlaceSeekBean> placeSeekBeanAppResults, Call call, Response response) {

                // A null result is ignored and the list keeps its previous entries. A response
                // whose text no longer matches the field is dropped. For example, the response for
                // "ab" is discarded once the field reads "abc".
                if (placeSeekBeanAppResults.getResult() != null && s.equals(ed_where_you_go.getText().toString())) {

                    // The field and the adapter are updated together, so click positions match the
                    // displayed rows.
                    placeDataBeanList = placeSeekBeanAppResults.getResult().getPlace_data();
                    seekAdapter.setNewData(placeDataBeanList);
                }
            }
        });
    }

    PoiSearch.OnPoiSearchListener mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int rcode) {
            Log.d("dev1", "resultCode = " + rcode);

            // The result is stored even when it is null, before the null check returns.
            poiResult = result;
            if (poiResult == null || poiResult.getPois() == null) {
                return;
            }
            poiList = poiResult.getPois();
            Log.d("dev-1", "POI结果:" + String.valueOf(poiList));

            for (PoiItem poiItem : poiList) {
                Log.e("dev2", "poiItem ---> " + poiItem);
            }

        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    public void updatePOIInfo(String text, String cityName) {
        // Uses an empty POI type, 10 results per page and the first page.
        this.updatePOIInfo(text, "", cityName, 10, 1);
    }

    public void updatePOIInfo(String address, String type, String cityName, int pageSize, int currentPage) {
        PoiSearch.Query query = new PoiSearch.Query(address, type, cityName);
        query.setPageSize(pageSize);
        query.setPageNum(currentPage);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Limits the search to a 10000-meter circle around latitude and longitude.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 地址查询，实现补全功能
     *
     * @param keyword  搜索的关键字
     * @param cityName 搜索城市限定
     */
    public void searchAddressListByKeyword(String keyword, String cityName) {
        InputtipsQuery inputquery = new InputtipsQuery(keyword, cityName);
        // Restricts the tips to cityName instead of only favoring it.
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.requestInputtipsAsyn();

    }
}
