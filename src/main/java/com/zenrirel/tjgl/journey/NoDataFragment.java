/*
 * Empty-state panel that the trip list shows when no trips come back. Each of its three entries
 * starts the air, hotel or train search screen.
 */
package com.zenrirel.tjgl.journey;

import android.content.Intent;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.home.seek.air.activity.AirSeekActivity;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelSeekActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainSeekActivity;

public class NoDataFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_data;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView(View rootView) {
        // Passes the three entry ids to setOnClick; onClick below switches on the same ids.
        setOnClick(new int[]{R.id.ll_air_journey, R.id.ll_hotel_journey, R.id.ll_train_journey});
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each id starts its own search activity from the host activity; any other id starts
        // nothing.
        switch (v.getId()) {
            case R.id.ll_air_journey:
                getActivity().startActivity(new Intent(getActivity(), AirSeekActivity.class));
                break;
            case R.id.ll_hotel_journey:
                getActivity().startActivity(new Intent(getActivity(), HotelSeekActivity.class));
                break;
            case R.id.ll_train_journey:
                getActivity().startActivity(new Intent(getActivity(), TrainSeekActivity.class));
                break;
        }
    }
}
