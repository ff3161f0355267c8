/*
 * Shows a full-screen filter popup, slid down from above, for hotel categories and a price range.
 * It also saves those choices in ACache. On construction it restores the category list and slider
 * bounds from the cache, or seeds six default categories and saves them at once. It then mirrors
 * the bounds onto the slider and two price labels. Category taps go through changeTwo, slider
 * drags update minPrice and maxPrice, and the confirm button writes everything back to the cache.
 * Confirm then passes the bounds and the checked names to the registered OnCllBackListener. Slider
 * values are steps, and each step shows as ¥50.
 */
package com.zenrirel.tjgl.home.seek.hotel.popu;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.ACache;
import com.zenrirel.tjgl.home.seek.hotel.activity.AllHotelActivity;
import com.zenrirel.tjgl.home.seek.hotel.adapter.HotelSortAdapter;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelSortBean;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.zenrirel.tjgl.views.RangeSeekBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 排序筛选
 */
public class HotelPopupTwo extends BasePopupWindow {

    private RecyclerView rl_hotel_sort;
    private List<HotelSortBean> hotelSortBeanList;
    private HotelSortAdapter sortAdapter;
    private View popupView;
    /**
     * Lower slider bound in steps, not yuan; it starts at 0, which shows as ¥0.
     */
    private int minPrice;
    /**
     * Upper slider bound in steps; above 21 the label reads 不限, so this default of 24 starts as
     * unlimited.
     */
    private int maxPrice = 24;
    private String price;
    private TextView popup_hotel_level_price1;
    private TextView popup_hotel_level_price2;
    private TextView sure, cancle;

    public void setOnCllBackListener(OnCllBackListener onCllBackListener) {
        this.onCllBackListener = onCllBackListener;
    }

    /**
     * Optional; confirm checks it for null and still saves to the cache and dismisses without it.
     */
    private OnCllBackListener onCllBackListener;

    public interface OnCllBackListener {
        /**
         * minPrice and maxPrice arrive as raw slider steps, not yuan. The third argument holds the
         * checked category names joined by commas, e.g. "三星/舒适,四星/高档", or an empty string when
         * none is checked.
         */
        void onCllBack(int minPrice, int maxPrice, String hotelSoryIds);
    }

    boolean isFirstShow = true;
    private int type;
    private ACache aCache;
    private RangeSeekBar seekbar3;

    @Override
    public void showPopupWindow(View v) {
        // Full-screen mode is set on every show, before the base class shows the window.
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    public HotelPopupTwo(Activity context, int type) {
        // bindEvent reads rl_hotel_sort and seekbar3, which are assigned in onCreatePopupView, so
        // it must run after super(context) has created the popup view.
        super(context);
        aCache = ACache.get(context);
        this.type = type;
        bindEvent();
        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                // Stays false without an anchor, so no offset is applied in that case.
                boolean  result=false;
                //有锚点时，弹窗向下偏移锚点的高度

                if (anchorView!=null) {
                    // Moves the popup down by the anchor's height so it opens just below the
                    // anchor, e.g. below a filter bar.
                    setOffsetY(anchorView.getHeight());
                    result = true;
                }
                return result;
            }

        });

    }

    @Override
    protected Animation initShowAnimation() {
        // The content starts 350dp above its resting place and slides down over 450 ms; tension 1
        // gives a slight bounce at the end.
        final float height = DimensUtils.dipToPx(getContext(), 350);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -height, 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        final float height = DimensUtils.dipToPx(getContext(), 350);
        // The exit reverses the entry, sliding 350dp up, but with its own interpolator tension.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -height);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // A click on this view closes the popup.
        return popupView.findViewById(R.id.popup_hotel_two_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_two, null);
        rl_hotel_sort = (RecyclerView) popupView.findViewById(R.id.rl_hotel_sort);
        seekbar3 = (RangeSeekBar) popupView.findViewById(R.id.seekbar);
        popup_hotel_level_price1 = (TextView) popupView.findViewById(R.id.popup_hotel_level_price1);
        popup_hotel_level_price2 = (TextView) popupView.findViewById(R.id.popup_hotel_level_price2);
        sure = (TextView) popupView.findViewById(R.id.popup_hotel_level_sure);
        cancle = (TextView) popupView.findViewById(R.id.tv_cancel_1);
        initClick();
        return popupView;
    }

    private void initClick() {
        // Category taps edit hotelSortBeanList in place and then redraw the whole grid, because
        // one tap can change several check marks.
        rl_hotel_sort.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                changeTwo(hotelSortBeanList, position);
                adapter.notifyDataSetChanged();
            }


        });
        seekbar3.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Only user drags reach this block; bindEvent sets the labels itself after its own
                // setValue call.
                if (isFromUser) {

                    // The floats are cut to whole steps, e.g. 7.8 becomes 7, which shows as ¥350.
                    minPrice = (int) min;
                    maxPrice = (int) max;
                    // Above 21 the upper bound means no limit. Otherwise steps × 50 is shown, e.g.
                    // 12 becomes ¥600.
                    if (max > 21) {
                        popup_hotel_level_price2.setText("不限");
                        seekbar3.setRightProgressDescription("不限");
                    } else {
                        popup_hotel_level_price2.setText("¥" + (int) max * 50);
                        seekbar3.setRightProgressDescription("¥" + (int) max * 50);
                    }
                    // The lower label is capped at ¥900, so 19 steps or more still reads ¥900
                    // while minPrice keeps the real step.
                    if (min > 18) {
                        seekbar3.setLeftProgressDescription("¥900");
                        popup_hotel_level_price1.setText("¥900");
                    } else {
                        seekbar3.setLeftProgressDescription("¥" + (int) min * 50);
                        popup_hotel_level_price1.setText("¥" + (int) min * 50);
                    }

                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These three keys are saved together, so the next popup's bindEvent takes its
                // restore branch and finds all of them.
                aCache.put("sortBeanList", (Serializable) hotelSortBeanList);
                aCache.put("minPrice", minPrice);
                aCache.put("maxPrice", maxPrice);
                AllHotelActivity context = (AllHotelActivity) getContext();
                StringBuilder stringBuilder = new StringBuilder();
                // Keeps list order, so names appear in the grid's order, with "不限" first when it
                // is checked.
                for (HotelSortBean hotelSortBean : hotelSortBeanList) {
                    if (hotelSortBean.isCheck()) {

                        stringBuilder.append(hotelSortBean.getSortName()).append(",");
                    }
                }
                // Removes the trailing comma: "二星/经济,三星/舒适," becomes "二星/经济,三星/舒适". An empty
                // builder is left empty.
                if (stringBuilder.length() > 0) {     ///移除最后的 ，
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                if (onCllBackListener != null) {
                    onCllBackListener.onCllBack(minPrice, maxPrice, stringBuilder.toString());
                }
                dismiss();
            }
        });
    }


    @Override
    public View initAnimaView() {
        // The show and exit animations run on this content view.
        return popupView.findViewById(R.id.popup_hotel_two_neirong);
    }


    private void bindEvent() {

        // A cached list means the user confirmed before, or the seeds were saved; either way
        // minPrice and maxPrice were saved with it.
        if (aCache.getAsObject("sortBeanList") != null) {
            // This same list goes to the adapter and is later changed by clicks and saved again on
            // confirm.
            hotelSortBeanList = (ArrayList<HotelSortBean>) aCache.getAsObject("sortBeanList");
            sortAdapter = new HotelSortAdapter(R.layout.item_hotel_sort, hotelSortBeanList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            rl_hotel_sort.setLayoutManager(gridLayoutManager);
            rl_hotel_sort.setAdapter(sortAdapter);
            // The cached Objects are unboxed as Integer values; they were stored with put(String,
            // int) alongside the list.
            minPrice = (int) aCache.getAsObject("minPrice");
            maxPrice = (int) aCache.getAsObject("maxPrice");
        } else {
            // "不限" must stay at index 0, because changeTwo treats position 0 as the all-categories
            // entry.
            hotelSortBeanList = new ArrayList<>();
            hotelSortBeanList.add(new HotelSortBean("不限"));
            hotelSortBeanList.add(new HotelSortBean("客栈/公寓"));
            hotelSortBeanList.add(new HotelSortBean("二星/经济"));
            hotelSortBeanList.add(new HotelSortBean("三星/舒适"));
            hotelSortBeanList.add(new HotelSortBean("四星/高档"));
            hotelSortBeanList.add(new HotelSortBean("五星/豪华"));
            sortAdapter = new HotelSortAdapter(R.layout.item_hotel_sort, hotelSortBeanList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            rl_hotel_sort.setLayoutManager(gridLayoutManager);
            rl_hotel_sort.setAdapter(sortAdapter);
            // Seeds are cached at once, so later popups restore them even if this one is never
            // confirmed.
            aCache.put("sortBeanList", (Serializable) hotelSortBeanList);
            aCache.put("minPrice", minPrice);
            aCache.put("maxPrice", maxPrice);
        }

        // The slider's change listener ignores changes made in code, so the labels are set here
        // with the same 21 and 18 limits as the drag handler.
        seekbar3.setValue(minPrice, maxPrice);
        if (maxPrice>21){
            popup_hotel_level_price2.setText("不限");
            seekbar3.setRightProgressDescription("不限");
        }else {
            popup_hotel_level_price2.setText("¥" + maxPrice * 50);
            seekbar3.setRightProgressDescription("¥" + maxPrice * 50);
        }
        if (minPrice>18) {
            seekbar3.setLeftProgressDescription("¥900");
            popup_hotel_level_price1.setText("¥900");
        }else {
            seekbar3.setLeftProgressDescription("¥" + minPrice * 50);
            popup_hotel_level_price1.setText("¥" + minPrice * 50);
        }


    }


    /**
     * Makes the selection exclusive: after the loop only index positon is checked.
     */
    private void changeOne(List<HotelSortBean> hotelSortBeanList, int positon) {    //只选中 positon 这一项，其余全部取消
        for (int i = 0; i < hotelSortBeanList.size(); i++) {
            if (i == positon) {
                hotelSortBeanList.get(i).setCheck(true);
            } else {
                hotelSortBeanList.get(i).setCheck(false);
            }

        }


    }

    /**
     * Position 0 ("不限") clears every other item. Any other position unchecks index 0 and flips its
     * own state. E.g. with 三星 checked, tapping 四星 gives 三星 and 四星, and tapping 三星 again leaves
     * only 四星.
     */
    private void changeTwo(List<HotelSortBean> hotelSortBeanList, int position) {
        if (position == 0) {
            changeOne(hotelSortBeanList, position);
        } else {
            hotelSortBeanList.get(0).setCheck(false);     ///第一个为全部，需特殊处理
            if (hotelSortBeanList.get(position).isCheck()) {
                hotelSortBeanList.get(position).setCheck(false);
            } else {
                hotelSortBeanList.get(position).setCheck(true);
            }
        }
    }
}
