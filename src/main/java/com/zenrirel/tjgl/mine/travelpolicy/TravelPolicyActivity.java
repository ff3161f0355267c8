/*
 * Builds a three-tab travel policy screen. initData creates the tab titles and the matching air
 * ticket, hotel and train fragments, hands both lists to a TabAdapter, and links the TabLayout to
 * the ViewPager. initData uses the views found in initView, so initView has to run first.
 */
package com.zenrirel.tjgl.mine.travelpolicy;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.adapter.TabAdapter;
import com.zenrirel.tjgl.mine.travelpolicy.fragment.AirTicketFragment;
import com.zenrirel.tjgl.mine.travelpolicy.fragment.HotelFragment;
import com.zenrirel.tjgl.mine.travelpolicy.fragment.TrainFragment;

import java.util.ArrayList;
import java.util.List;

public class TravelPolicyActivity extends BaseActivity {
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private TabAdapter vpAdapter;
    private List<String> titleList;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_policy;
    }

    @Override
    public void beforeInitView() {
        isShowBacking();
    }

    @Override
    public void initView() {
        setToolBarTitle("差旅政策");
        mViewPager = (ViewPager) findViewById(R.id.vp_policy);
        tabLayout = (TabLayout) findViewByIdNoCast(R.id.tb_policy);
    }

    @Override
    public void initData() {
        // Titles are added in the same order as the fragments below: position 0 is 机票 with
        // AirTicketFragment, 1 is 酒店 with HotelFragment, 2 is 火车票 with TrainFragment. Reorder both
        // lists together.
        titleList = new ArrayList<>();
        titleList.add("机票");
        titleList.add("酒店");
        titleList.add("火车票");

        fragments = new ArrayList<>();
        fragments.add(new AirTicketFragment());
        fragments.add(new HotelFragment());
        fragments.add(new TrainFragment());

        // MODE_FIXED splits the width evenly among the three tabs. setupWithViewPager runs after
        // setAdapter so the tabs are built from this adapter's pages and titles.
        vpAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titleList);

        //设置TabLayout的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //设置适配器
        mViewPager.setAdapter(vpAdapter);
        //TabLayout加载viewpager
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
    }
}
