/*
 * Shows the user's orders in three tabs: all orders, pending approval and pending payment. Each
 * tab is a fragment in a ViewPager linked to a TabLayout. initView reads the "payFlag" and "which"
 * extras from the launching Intent, and initData uses which to choose the starting tab. Both the
 * toolbar's back arrow and the back key use payFlag. When it is true, they start MainActivity with
 * the flag before finishing this screen; otherwise they just finish it.
 */
package com.zenrirel.tjgl.order.allorder;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.adapter.TabAdapter;
import com.zenrirel.tjgl.order.allorder.fragment.AllOrderFragment;
import com.zenrirel.tjgl.order.allorder.fragment.WaitingApproveFragment;
import com.zenrirel.tjgl.order.allorder.fragment.WaitingPayFragment;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    private List<String> listTitle;
    private List<Fragment> listFragment;
    private boolean isPaySuccess;
    /**
     * Starting tab selector: 1 opens tab 0 and 2 opens tab 1. Any other value, including the
     * default 0 when the extra is missing, opens tab 2.
     */
    private int which;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("我的订单");
        tabLayout = (TabLayout) findViewByIdNoCast(R.id.tl_order_info);
        viewPager = (ViewPager) findViewByIdNoCast(R.id.vp_order_info);
        isPaySuccess = getIntent().getBooleanExtra("payFlag", false);
        // initData relies on this value, so the extra must be read before the tabs are built.
        which = getIntent().getIntExtra("which", 0);
    }

    @Override
    public void initData() {
        listTitle = new ArrayList<>();
        listTitle.add("全部订单");
        listTitle.add("待审批");
        listTitle.add("待支付");
        listFragment = new ArrayList<>();
        listFragment.add(new AllOrderFragment());
        listFragment.add(new WaitingApproveFragment());
        listFragment.add(new WaitingPayFragment());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Titles and fragments are matched by index, so the two lists must keep the same length
        // and order.
        tabAdapter = new TabAdapter(getSupportFragmentManager(), listFragment, listTitle);

        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Example: which = 2 selects index 1, the "待审批" tab, and which = 5 falls through to index
        // 2.
        if (which == 1) {
            viewPager.setCurrentItem(0);
        } else if (which == 2) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(2);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set again each time onStart runs, replacing any earlier one on the
        // toolbar.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPaySuccess) {
                    Intent intent2 = new Intent(MyOrderActivity.this, MainActivity.class);
                    intent2.putExtra("payFlag", isPaySuccess);
                    startActivity(intent2);
                    // Unlike the back-key path, the toolbar path also asks AppManager to finish
                    // WXPayEntryActivity before finishing this screen.
                    AppManager.getAppManager().finishActivity(WXPayEntryActivity.class);
                    AppManager.getAppManager().finishActivity();
                } else {
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs before backPress(), so the default back handling happens
        // first and the MainActivity launch follows it.
        super.onBackPressed();
        backPress();
    }

    /**
     * Shared by the back key. When payFlag was set, MainActivity receives the same flag again so
     * it can react to the completed payment.
     */
    private void backPress() {
        if (isPaySuccess) {
            Intent intent = new Intent(MyOrderActivity.this, MainActivity.class);
            intent.putExtra("payFlag", isPaySuccess);
            startActivity(intent);
            AppManager.getAppManager().finishActivity();
        } else {
            AppManager.getAppManager().finishActivity();
        }
    }
}
