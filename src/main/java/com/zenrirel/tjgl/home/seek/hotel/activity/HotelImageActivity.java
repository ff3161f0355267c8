/*
 * Shows a hotel's photos in a two-column grid, split into five tabs by category. The hotel id
 * comes from the launching intent. initData posts it with the user id and token. On success it
 * sorts the returned entries by title name into the all, outside, inside, room and other lists,
 * then builds the tabs with per-category image totals. Selecting a tab copies one of those lists
 * into hotelImageBeanList, the list the adapter displays, and tapping a grid item opens
 * ShowGrogImageActivity with that entry's image list.
 */
package com.zenrirel.tjgl.home.seek.hotel.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.hotel.adapter.HotelImageAdapter;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelImageBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.CustomGridLayoutManager;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotelImageActivity extends BaseActivity {

    private TabLayout tabLayout;
    /**
     * Tab captions in tab-position order; onTabSelected depends on the same order, mapping
     * positions 0 to 4 onto all, outside, inside, room and other.
     */
    private String[] titles = {"全部", "外景", "内景设置", "房间", "周边其他"};
    private RecyclerView recyclerView;
    private List<HotelImageBean.ListImageBean> ImageBeanList = new ArrayList<>();
    private String hotelId, userId, token;
    private HotelImageAdapter hotelImageAdapter;
    /**
     * Backing list shared with hotelImageAdapter; it is cleared and refilled in place rather than
     * reassigned, so the adapter keeps seeing the same list object.
     */
    private List<HotelImageBean> hotelImageBeanList;
    private List<HotelImageBean> all = new ArrayList<>();
    private DialogUtils dialogU;
    private Intent intent;
    /**
     * Per-category buckets, filled once in onSuccess; tab switches copy from them and never modify
     * them.
     */
    private List<HotelImageBean> outside = new ArrayList<>();
    private List<HotelImageBean> inside = new ArrayList<>();
    private List<HotelImageBean> room = new ArrayList<>();
    private List<HotelImageBean> other = new ArrayList<>();
    private int outsideNumber;
    private RelativeLayout rl_photo;

    /**
     * User id and token are read from the application singleton when the activity object is
     * constructed, so later changes there are not picked up.
     */
    public HotelImageActivity() {
        userId = MyApplication.getMyApplication().getUserId_2();
        token = MyApplication.getMyApplication().getToken();
        hotelImageBeanList = new ArrayList<>();
        dialogU = new DialogUtils();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_image;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("酒店图片");
        tabLayout = (TabLayout) findViewByIdNoCast(R.id.tl_hotel_image);
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_hotel_image);
        rl_photo = (RelativeLayout) findViewByIdNoCast(R.id.rl_photo);
        // Must be set before initData runs, since that request sends this value as HotelId.
        hotelId = getIntent().getStringExtra("hotelId");
        hotelImageAdapter = new HotelImageAdapter(R.layout.item_hotel_image, hotelImageBeanList);
        // Two items per row.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(hotelImageAdapter);
        initClick();
    }

    private void initClick() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch replaces the adapter's contents with one bucket and notifies, so
                // both the grid and the click positions refer to the selected category.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    hotelImageBeanList.clear();
                    hotelImageBeanList.addAll(all);
                    hotelImageAdapter.notifyDataSetChanged();
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    hotelImageBeanList.clear();
                    hotelImageBeanList.addAll(outside);
                    // Guards get(0) when the outside bucket is empty.
                    if (hotelImageBeanList.size() != 0) {
                        outsideNumber = hotelImageBeanList.get(0).getImgCount();
                    }
                    hotelImageAdapter.notifyDataSetChanged();
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    hotelImageBeanList.clear();
                    hotelImageBeanList.addAll(inside);
                    hotelImageAdapter.notifyDataSetChanged();
                } else if (tabLayout.getSelectedTabPosition() == 3) {
                    hotelImageBeanList.clear();
                    hotelImageBeanList.addAll(room);
                    hotelImageAdapter.notifyDataSetChanged();
                } else if (tabLayout.getSelectedTabPosition() == 4) {
                    hotelImageBeanList.clear();
                    hotelImageBeanList.addAll(other);
                    hotelImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(HotelImageActivity.this, ShowGrogImageActivity.class);
                // position indexes the currently displayed list, so the extra holds the image list
                // of the entry tapped in the selected tab; the cast is needed because putExtra
                // here takes a Serializable.
                intent.putExtra("Images", (Serializable) hotelImageBeanList.get(position).getListImage());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        HttpParams params = new HttpParams();
        params.put("HotelId", hotelId);
        params.put("UserId", userId);
        params.put("Token", token);
        // The loading dialog is dismissed in both onSuccess and onError.
        dialogU.showDialog(this);
        ((PostRequest) OkGo.post("http://203.0.113.1:8090/api/HotleInfo/GetHotelImgByHotelId").params(params))
                .execute(new StringCallback<AppResults<List<HotelImageBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<HotelImageBean>> results, Call call, Response response) {
                        dialogU.dismissDialog();
                        if (results.getResult().size() != 0) {
                            // Fills the adapter's list with every returned entry, so until a tab
                            // is selected the grid shows all entries regardless of category.
                            hotelImageBeanList.addAll(results.getResult());
                            for (int i = 0; i < hotelImageBeanList.size(); i++) {
                                if (hotelImageBeanList.get(i).getTitleName().equals("全部")) {
                                    all.add(hotelImageBeanList.get(i));
                                }
                                if (hotelImageBeanList.get(i).getTitleName().equals("外观")) {
                                    outside.add(hotelImageBeanList.get(i));
                                }
                                if (hotelImageBeanList.get(i).getTitleName().equals("内景")) {
                                    inside.add(hotelImageBeanList.get(i));
                                }
                                if (hotelImageBeanList.get(i).getTitleName().equals("房间")) {
                                    room.add(hotelImageBeanList.get(i));
                                }
                                // An entry whose title name matches none of the four checked names
                                // goes to other, so each entry lands in exactly one bucket.
                                if (!hotelImageBeanList.get(i).getTitleName().equals("外观") && !hotelImageBeanList.get(i)
                                        .getTitleName().equals("内景") && !hotelImageBeanList.get(i).getTitleName()
                                        .equals("房间") && !hotelImageBeanList.get(i).getTitleName().equals("全部")) {
                                    other.add(hotelImageBeanList.get(i));
                                }
                            }
                            hotelImageAdapter.notifyDataSetChanged();
                        } else {
                            // With an empty result the empty view is shown, but execution
                            // continues and the tabs are still added, each with a total of 0.
                            getEmptyView("暂无该酒店图片", rl_photo);
                        }
                        // Each tab's number is the sum of getImgCount over its bucket, not the
                        // number of entries; for example two outside entries with counts 3 and 4
                        // give that tab 7 on its second line.
                        int allCount = 0, outSideCount = 0, insideCount = 0, roomCount = 0, otherCount = 0;
                        for (int i = 0; i < all.size(); i++) {
                            allCount += all.get(i).getImgCount();
                        }

                        for (int i = 0; i < outside.size(); i++) {
                            outSideCount += outside.get(i).getImgCount();
                        }

                        for (int i = 0; i < inside.size(); i++) {
                            insideCount += inside.get(i).getImgCount();
                        }

                        for (int i = 0; i < room.size(); i++) {
                            roomCount += room.get(i).getImgCount();
                        }

                        for (int i = 0; i < other.size(); i++) {
                            otherCount += other.get(i).getImgCount();
                        }

                        // Tabs are only created here, so after a failed request the TabLayout
                        // stays empty.
                        tabLayout.addTab(tabLayout.newTab().setText(titles[0] + "\n" + allCount));
                        tabLayout.addTab(tabLayout.newTab().setText(titles[1] + "\n" + outSideCount));
                        tabLayout.addTab(tabLayout.newTab().setText(titles[2] + "\n" + insideCount));
                        tabLayout.addTab(tabLayout.newTab().setText(titles[3] + "\n" + roomCount));
                        tabLayout.addTab(tabLayout.newTab().setText(titles[4] + "\n" + otherCount));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        // Shows the failure view in the same container used for the empty view.
                        getFailView(rl_photo);
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }
}
