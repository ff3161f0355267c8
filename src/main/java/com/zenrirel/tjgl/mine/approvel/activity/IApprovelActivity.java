/*
 * Screen for approvals started by the current user, shown with a fixed layout and no data loading
 * of its own. initView reads where and payFlag from the Intent. The toolbar's navigation button,
 * the hardware back key and onBackPressed all lead to backPress. After a successful payment,
 * backPress uses where to close the booking screens that led here and then finishes this one.
 * Otherwise it calls AppManager's no-argument finishActivity.
 */
package com.zenrirel.tjgl.mine.approvel.activity;

import android.view.KeyEvent;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AirDetailsActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.home.seek.air.activity.AllAirActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.AirBackListActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.AirGoListActivity;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.AirGBDetailsActvivty;
import com.zenrirel.tjgl.home.seek.hotel.activity.AllHotelActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelDetailActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelSeekActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainDetailsActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainListActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainSeekActivity;
import com.zenrirel.tjgl.order.AirFillInOrderActivity;
import com.zenrirel.tjgl.order.AirReturnOrderActivity;
import com.zenrirel.tjgl.order.HotelFillInOrderActivity;
import com.zenrirel.tjgl.order.train_order.TrainOrderActivity;
import com.zenrirel.tjgl.tools.AppManager;

public class IApprovelActivity extends BaseActivity {

    /**
     * Picks which booking screens backPress closes: 1, 2 and 3 each have a list, and any other
     * value, including the default 0, uses the AirReturnOrder list.
     */
    private int where;
    /**
     * From the payFlag extra, false when absent; decides whether backPress closes earlier screens
     * at all.
     */
    private boolean isPaySuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iapprovel;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        setToolBarTitle("由我发起的审核");

        where = getIntent().getIntExtra("where", 0);
        isPaySuccess = getIntent().getBooleanExtra("payFlag", false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The navigation listener is set again on every onStart, so each time the activity is
        // shown the toolbar back arrow runs backPress.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPress();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here and super is not called, so the default back handling does
        // not also run for this key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){

            backPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then backPress, so both the default handling and the
        // custom closing happen.
        super.onBackPressed();

        backPress();
    }

    // after a successful payment, close the booking flow that led here
    private void backPress() {

        if (isPaySuccess){

            // Example: where 2 with payFlag true closes HotelFillInOrderActivity,
            // HotelDetailActivity, AllHotelActivity and HotelSeekActivity, then this activity.
            if (where == 1){

                AppManager.getAppManager().finishActivity(AirFillInOrderActivity.class);
                AppManager.getAppManager().finishActivity(AirDetailsActivity.class);
                AppManager.getAppManager().finishActivity(AllAirActivity.class);
                AppManager.getAppManager().finishActivity(AirSeekActivity.class);

            }else if (where == 2){

                AppManager.getAppManager().finishActivity(HotelFillInOrderActivity.class);
                AppManager.getAppManager().finishActivity(HotelDetailActivity.class);
                AppManager.getAppManager().finishActivity(AllHotelActivity.class);
                AppManager.getAppManager().finishActivity(HotelSeekActivity.class);

            }else if (where == 3){

                AppManager.getAppManager().finishActivity(TrainOrderActivity.class);
                AppManager.getAppManager().finishActivity(TrainDetailsActivity.class);
                AppManager.getAppManager().finishActivity(TrainListActivity.class);
                AppManager.getAppManager().finishActivity(TrainSeekActivity.class);

            }else {

                // The fallback list has five screens, one more than the other branches, and also
                // closes AirSeekActivity.
                AppManager.getAppManager().finishActivity(AirReturnOrderActivity.class);
                AppManager.getAppManager().finishActivity(AirGBDetailsActvivty.class);
                AppManager.getAppManager().finishActivity(AirBackListActivity.class);
                AppManager.getAppManager().finishActivity(AirGoListActivity.class);
                AppManager.getAppManager().finishActivity(AirSeekActivity.class);
            }

            // finish is called only on the paid path; the unpaid path relies on AppManager alone.
            finish();
        }else {
            AppManager.getAppManager().finishActivity();
        }
    }
}
