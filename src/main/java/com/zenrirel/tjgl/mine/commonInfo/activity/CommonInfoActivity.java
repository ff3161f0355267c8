/*
 * Hosts three tabbed pages (frequent traveller, address, expense voucher) in a ViewPager linked to
 * a TabLayout, and opens on the page the caller asks for. initView finds the views and reads the
 * "which" extra, and initData then builds the page titles and fragments, attaches the adapter,
 * links the tabs and picks the first visible page.
 */
package com.zenrirel.tjgl.mine.commonInfo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.adapter.TabAdapter;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.AdressFragment;
import com.zenrirel.tjgl.mine.commonInfo.fragment.ExpenseAccountFragment;
import com.zenrirel.tjgl.mine.commonInfo.fragment.TravellerFragment;

import java.util.ArrayList;
import java.util.List;

public class CommonInfoActivity extends BaseActivity {

    private List<Fragment> listFragment;
    private List<String> listTitle;

    private TabAdapter tabAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Index of the page to open first, from the "which" extra; 0 when the extra is missing.
     */
    private int which;
    private EmployeesBean EmployeesBean;


    public CommonInfoActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_info;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("常用信息");

        tabLayout = (TabLayout) findViewByIdNoCast(R.id.tl_common_info);
        viewPager = (ViewPager) findViewByIdNoCast(R.id.vp_common_info);

        which = getIntent().getIntExtra("which", 0);
    }

    @Override
    public void initData() {
        //准备数据
        listTitle = new ArrayList<>();
        listTitle.add("常旅客");
        listTitle.add("地址");
        listTitle.add("报销凭证");

        listFragment = new ArrayList<>();
        listFragment.add(new TravellerFragment());
        listFragment.add(new AdressFragment());
        listFragment.add(new ExpenseAccountFragment());
        //设置TabLayout的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabAdapter = new TabAdapter(getSupportFragmentManager(), listFragment, listTitle);
        viewPager.setAdapter(tabAdapter);

        //将TabLayout和ViewPager进行关联，让两者联动起来
        tabLayout.setupWithViewPager(viewPager);
        // Only 1 and 2 move the pager; 0 or any other value leaves it on the first page.
        if (which == 1) {
            viewPager.setCurrentItem(1);
        } else if (which == 2) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onClick(View v) {

    }

}
