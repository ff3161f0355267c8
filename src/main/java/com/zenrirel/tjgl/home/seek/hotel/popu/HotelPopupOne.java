/*
 * Dropdown that picks the hotel sort order, shown below its anchor and sliding down from above.
 * Each of the four rows stands for a code from 1 to 4, as listed in the block comment above
 * textColor. A tap highlights that row, stores its code, sends the code string to the optional
 * listener and dismisses the popup. The constructor takes the current code as a string and marks
 * it selected; an empty string counts as code 1.
 */
package com.zenrirel.tjgl.home.seek.hotel.popu;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class HotelPopupOne extends BasePopupWindow implements View.OnClickListener {


    private View popupView;
    private CheckBox cb_lowest_price, cb_highest, cb_good, cb_tuijian;
    private RelativeLayout rl_tuijianpaixu, rl_lowestPrice, rl_highestPrice, rl_haoping;
    private TextView tv_good, tv_lowest, tv_highest, tv_tuijian;
    /**
     * Always holds a decimal code string once construction is done. textColor overwrites it before
     * the listener reads it.
     */
    private String sortType;

    /**
     * Optional. When it is null, a selection only updates the state and closes the popup.
     */
    OnCllBackListener l;

    public void setOnCllBackListener(OnCllBackListener l) {
        this.l = l;
    }

    /**
     * sortType must be either "" or a parseable integer, or Integer.valueOf throws
     * NumberFormatException. bindEvent depends on the views that onCreatePopupView finds.
     */
    public HotelPopupOne(Activity context, String sortType) {
        super(context);
        this.sortType = sortType;
        bindEvent();
        // Moves the popup down by the anchor's height so that it opens under the anchor. The
        // callback returns true only when there is an anchor.
        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupView, View anchorView, boolean positionChanged) {
                if (anchorView != null) {
                    setOffsetY(anchorView.getHeight());
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void showPopupWindow(View v) {
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // The content starts 350dp above its resting place and drops into view. The exit animation
        // slides it back up.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_hotel_one_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_one, null);
        rl_tuijianpaixu = popupView.findViewById(R.id.rl_tuijianpaixu);
        rl_lowestPrice = popupView.findViewById(R.id.rl_lowestPrice);
        rl_highestPrice = popupView.findViewById(R.id.rl_highestPrice);
        rl_haoping = popupView.findViewById(R.id.rl_haoping);
        cb_lowest_price = popupView.findViewById(R.id.cb_lowest_price);
        cb_highest = popupView.findViewById(R.id.cb_highest);
        cb_good = popupView.findViewById(R.id.cb_good);
        cb_tuijian = popupView.findViewById(R.id.cb_tuijian);
        // The checkboxes can't be clicked, so taps go to the row layouts, whose listener sets the
        // check state. Each checkbox only mirrors the current selection.
        cb_lowest_price.setClickable(false);
        cb_highest.setClickable(false);
        cb_good.setClickable(false);
        cb_tuijian.setClickable(false);
        tv_good = popupView.findViewById(R.id.tv_good);
        tv_lowest = popupView.findViewById(R.id.tv_lowest);
        tv_highest = popupView.findViewById(R.id.tv_highest);
        tv_tuijian = popupView.findViewById(R.id.tv_tuijian);

        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_hotel_one_neirong);
    }


    private void bindEvent() {

        // An empty string falls back to code 1. For example, "3" selects the highest-price row.
        if (sortType.equals("")) {
            textColor(1);
        } else {
            textColor(Integer.valueOf(sortType));
        }

        initClick();

    }

    private void initClick() {
        rl_tuijianpaixu.setOnClickListener(this);
        rl_lowestPrice.setOnClickListener(this);
        rl_highestPrice.setOnClickListener(this);
        rl_haoping.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tuijianpaixu:
                textColor(1);
                break;
            case R.id.rl_lowestPrice:
                textColor(2);
                break;
            case R.id.rl_highestPrice:
                textColor(3);
                break;
            case R.id.rl_haoping:
                textColor(4);
                break;
        }

        // textColor has already run, so the listener gets the new code. For example, a tap on
        // rl_haoping sends "4".
        if (l != null) {
            l.onBack(sortType);
        }
        dismiss();
    }

    /*         推荐排序    1
                最低价排序   2
                最高价排序   3
               好评排序    4
*/
    private void textColor(int type) {
        // sortType takes any int. Only codes 1 to 4 change the views: each case checks its own row
        // and colours its text #2577E3, then sets the other three rows to #333333 and unchecks
        // them, so exactly one row stays highlighted.
        sortType = String.valueOf(type);
        switch (type) {
            case 1:
                cb_tuijian.setChecked(true);
                tv_tuijian.setTextColor(Color.parseColor("#2577E3"));
                tv_lowest.setTextColor(Color.parseColor("#333333"));
                tv_good.setTextColor(Color.parseColor("#333333"));
                tv_highest.setTextColor(Color.parseColor("#333333"));
                cb_lowest_price.setChecked(false);
                cb_highest.setChecked(false);
                cb_good.setChecked(false);
                break;
            case 2:
                cb_lowest_price.setChecked(true);
                tv_lowest.setTextColor(Color.parseColor("#2577E3"));
                tv_tuijian.setTextColor(Color.parseColor("#333333"));
                tv_good.setTextColor(Color.parseColor("#333333"));
                tv_highest.setTextColor(Color.parseColor("#333333"));
                cb_highest.setChecked(false);
                cb_good.setChecked(false);
                cb_tuijian.setChecked(false);
                break;
            case 3:
                cb_highest.setChecked(true);
                tv_highest.setTextColor(Color.parseColor("#2577E3"));
                tv_lowest.setTextColor(Color.parseColor("#333333"));
                tv_tuijian.setTextColor(Color.parseColor("#333333"));
                tv_good.setTextColor(Color.parseColor("#333333"));
                cb_lowest_price.setChecked(false);
                cb_good.setChecked(false);
                cb_tuijian.setChecked(false);
                break;

            case 4:

                cb_good.setChecked(true);
                tv_good.setTextColor(Color.parseColor("#2577E3"));
                tv_lowest.setTextColor(Color.parseColor("#333333"));
                tv_tuijian.setTextColor(Color.parseColor("#333333"));
                tv_highest.setTextColor(Color.parseColor("#333333"));
                cb_highest.setChecked(false);
                cb_lowest_price.setChecked(false);
                cb_tuijian.setChecked(false);
                break;
        }
    }


    /**
     * Single callback that carries the chosen sort code as a string from "1" to "4".
     */
    public interface OnCllBackListener {
        void onBack(String type);
    }

}
