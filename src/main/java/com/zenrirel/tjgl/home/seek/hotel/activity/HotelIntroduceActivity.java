/*
 * Shows a hotel's introduction: its description text, a two-column grid of facilities and a list
 * of policy entries. initView reads the hotel code, a HotelDetailItemOne and coordinates from the
 * launching intent, and binds two RecyclerViews to lists that initData fills from a single POST
 * response. The map row opens HotelMapActivity with the coordinates, and when that screen returns
 * RESULT_OK this activity closes as well.
 */
package com.zenrirel.tjgl.home.seek.hotel.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.hotel.adapter.HotelIntroduce2Adapter;
import com.zenrirel.tjgl.home.seek.hotel.adapter.HotelIntroduceAdapter;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelDetailItemOne;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelIntroduceBean;
import com.zenrirel.tjgl.home.seek.map.HotelMapActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.FullyGridLayoutManager;
import com.zenrirel.tjgl.tool.FullyLinearLayoutManager;
import com.zenrirel.tjgl.tools.AppManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotelIntroduceActivity extends BaseActivity {

    private String sourceHotelCode;
    private TextView tv_hotel_info;
    private LinearLayout rl_show_in_map;
    private TextView tvShowInMap;
    private RecyclerView rl_hotel_introduce, rl_hotel_introduce2;
    private TextView tv_hotel_childen, tv_hotel_ruzhu;
    /**
     * Read from the application singleton during field initialization, when the activity object is
     * constructed.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    private List<HotelIntroduceBean.HotelAllFacilityBean> hotelAllFacilityBeanList = new ArrayList<>();
    private List<HotelIntroduceBean.PolicyInformationBean> policyInformationBeanList = new ArrayList<>();
    private HotelIntroduceAdapter introduceAdapter;
    private HotelIntroduce2Adapter introduceAdapter2;
    private HotelDetailItemOne hotelDetailItem;
    private double latitude, longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_introduce;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        sourceHotelCode = getIntent().getStringExtra("sourceHotelCode");
        // The intent must carry this extra; hotelDetailItem is dereferenced below and in onClick
        // without a null check.
        hotelDetailItem = (HotelDetailItemOne) getIntent().getSerializableExtra("hotelItemOne");
        // Missing coordinates default to 0.0 and are passed unchanged to the map screen.
        latitude = getIntent().getDoubleExtra("latitude", 0D);
        longitude = getIntent().getDoubleExtra("longitude", 0D);
        tv_hotel_info = (TextView) findViewByIdNoCast(R.id.tv_hotel_introduce);
        rl_show_in_map = (LinearLayout) findViewByIdNoCast(R.id.rl_show_in_map);
        tvShowInMap = (TextView) findViewByIdNoCast(R.id.tv_show_in_map);
        rl_hotel_introduce = (RecyclerView) findViewByIdNoCast(R.id.rl_hotel_introduce);
        rl_hotel_introduce2 = (RecyclerView) findViewByIdNoCast(R.id.rl_hotel_introduce_2);
        if (hotelDetailItem.getHotelName() != null) {
            setToolBarTitle(hotelDetailItem.getHotelName());
        }
        introduceAdapter = new HotelIntroduceAdapter(R.layout.item_hotel_introduce, hotelAllFacilityBeanList);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2);
        // Nested scrolling is turned off for both lists, so they are not nested-scrolling children
        // of their container.
        rl_hotel_introduce.setNestedScrollingEnabled(false);
        rl_hotel_introduce.setLayoutManager(manager);
        rl_hotel_introduce.setAdapter(introduceAdapter);

        introduceAdapter2 = new HotelIntroduce2Adapter(R.layout.item_hotel_introduce_2, policyInformationBeanList);
        FullyLinearLayoutManager manager1 = new FullyLinearLayoutManager(this);
        rl_hotel_introduce2.setNestedScrollingEnabled(false);
        rl_hotel_introduce2.setLayoutManager(manager1);
        rl_hotel_introduce2.setAdapter(introduceAdapter2);
        // Both the row and its text label are routed to onClick, which handles them identically.
        setOnClick(new int[]{R.id.tv_show_in_map, R.id.rl_show_in_map});
    }

    @Override
    public void initData() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        // sourceHotelCode is set in initView, so that must have run before this request is built.
        params.put("HotelInfoID", sourceHotelCode);
        ((PostRequest) OkGo.post("http://203.0.113.1:8090/api/HotleInfo/HotleSynopsis").params(params))
                .execute(new StringCallback<AppResults<HotelIntroduceBean>>() {

                    @Override
                    public void onSuccess(AppResults<HotelIntroduceBean> results, Call call, Response response) {
                        // Appends into the lists the two adapters already hold, then notifies both
                        // so they redraw with the new rows.
                        hotelAllFacilityBeanList.addAll(results.getResult().getHotelAllFacility());
                        policyInformationBeanList.addAll(results.getResult().getPolicyInformation());
                        tv_hotel_info.setText(results.getResult().getSynopsis().getDescribe());
                        introduceAdapter2.notifyDataSetChanged();
                        introduceAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_show_in_map:
            case R.id.tv_show_in_map:
                Intent intent = new Intent(this, HotelMapActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("hotelName", hotelDetailItem.getHotelName());
                // Request code 200 is what onActivityResult checks to recognize this launch's
                // result.
                intent.putExtra("where", 2);
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 200 finishes this screen through AppManager; any other result
        // leaves it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    AppManager.getAppManager().finishActivity(this);
                    break;
                default:
                    break;
            }
        }
    }
}
