/*
 * Shows the approval screen as a ViewPager of fragments under a TabLayout, with the pages picked
 * by the application-wide isExamine flag. initView looks up the pager and the tab strip, and
 * initData then fills listTitle and listFragment, hands them to a TabAdapter and links the tabs to
 * the pager. With the flag set, there are two pages, ApproveByMeFragment then IApproveFragment.
 * Without it, only IApproveFragment is shown, the tab strip is hidden and the toolbar title is
 * replaced.
 */
package com.zenrirel.tjgl.mine.approvel;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApproveActivity extends BaseActivity {
    private List<String> listTitle;
    private List<Fragment> listFragment;
    private TabAdapter tabAdapter;
    private TabLayout tb;
    private ViewPager viewPager;
    /**
     * Read once when the activity object is created, so a change to the application flag only
     * takes effect in the next instance.
     */
    boolean isExamine = MyApplication.getMyApplication().isExamine();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("审批");
        viewPager = findViewByIdNoCast(R.id.vp_approve);
        tb = findViewByIdNoCast(R.id.tl_approve);

    }

    @Override
    public void initData() {
        // Needs tb and viewPager already found by initView; in both branches the titles and
        // fragments are added in the same order.
        if (isExamine){
            LogUtils.e("devuser"+isExamine);
            listTitle = new ArrayList<>();
            listFragment = new ArrayList<>();
            listTitle.add("由我审核");
            listTitle.add("我发起的审核");
            listFragment.add(new ApproveByMeFragment());
            listFragment.add(new IApproveFragment());
            tb.setTabMode(TabLayout.MODE_FIXED);
            tabAdapter = new TabAdapter(getSupportFragmentManager(), listFragment, listTitle);
            viewPager.setAdapter(tabAdapter);
            // setupWithViewPager runs after the adapter is set, so the tabs are built from that
            // adapter.
            tb.setupWithViewPager(viewPager);
        }else {
            tb.setVisibility(View.GONE);
            listTitle = new ArrayList<>();
            listFragment = new ArrayList<>();
            listTitle.add("我发起的审核");
            listFragment.add(new IApproveFragment());
            tb.setTabMode(TabLayout.MODE_FIXED);
            tabAdapter = new TabAdapter(getSupportFragmentManager(), listFragment, listTitle);
            viewPager.setAdapter(tabAdapter);
            tb.setupWithViewPager(viewPager);
            setToolBarTitle("由我发起的审批");
        }
    }

    @Override
    public void onClick(View v) {

    }
}
