/*
 * Shows a full-screen, swipeable gallery of hotel images passed in through the "Images" intent
 * extra, with a counter that reads like "1/5". onCreate registers the activity with AppManager,
 * blanks the toolbar title and makes the toolbar background transparent, and reads the image list.
 * It then looks up the views and sets the page listener before filling the banner. Date() needs
 * the views that iniView() assigns, so that order matters.
 */
package com.zenrirel.tjgl.home.seek.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelImageBean;
import com.zenrirel.tjgl.tools.AppManager;

import java.util.ArrayList;
import java.util.List;

public class ShowGrogImageActivity extends BaseActivity {

    private TextView grogImageAt, grogImageSum;
    private HotelImageBean imageItem;
    private ViewPager viewPager;
    private ConvenientBanner convenientBanner;
    private List<HotelImageBean.ListImageBean> roomList = new ArrayList<>();
    private int pson;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(ShowGrogImageActivity.this);
        getToolbarTitle().setText(" ");
        getToolbar().setBackgroundColor(getResources().getColor(R.color.TouMing));
        intent = getIntent();
        // Replaces the empty initial list with the serialized list from the intent; the unchecked
        // cast relies on the sender having put a List of HotelImageBean.ListImageBean under this
        // key.
        roomList = (List<HotelImageBean.ListImageBean>) intent.getSerializableExtra("Images");
        isShowBacking();
        // iniView() must run before Date(): Date() writes to grogImageSum and convenientBanner,
        // which stay null until findViewById assigns them.
        iniView();
        Date();
    }


    private void iniView() {
        convenientBanner = (ConvenientBanner) findViewById(R.id.grog_convenientBanner);
        grogImageAt = (TextView) findViewById(R.id.grog_image_at);
        grogImageSum = (TextView) findViewById(R.id.grog_image_sum);
        Click();
    }

    private void Click() {
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                grogImageAt.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void Date() {
        // Only the total is written here; the current page number is set by the page-change
        // listener from Click().
        grogImageSum.setText("/" + roomList.size());
        for (int j = 0; j < roomList.size(); j++) {

        }
        Banner(roomList);
        convenientBanner.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_image;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Binds the list to the banner with a creator that makes a new LocalImage holder for each
     * page. It hides the banner's point view while still setting right-aligned indicator
     * drawables, and lets the user swipe pages by hand.
     */
    private void Banner(List listBeans) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImage();
            }
        }, listBeans);
        convenientBanner.setPointViewVisible(false);
        convenientBanner.setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        convenientBanner.setManualPageable(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(ShowGrogImageActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, not only after a back press, so the AppManager call is reached
        // however the activity ends.
        AppManager.getAppManager().finishActivity(ShowGrogImageActivity.this);
    }
}
