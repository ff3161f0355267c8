/*
 * Hotel star-level and price filter popup that slides up from the bottom of the screen. On
 * construction it restores the star list and the two slider positions from ACache, or it builds a
 * default six-item list. A four-column grid of star items and a range slider let the user edit the
 * filter, and the price labels show each slider position times 50. Confirm writes the list and
 * both positions back to the cache, then passes the comma-joined checked names and the raw
 * positions to the host HotelSeekActivity. Cancel, or a tap on the dismiss view, closes the popup
 * without saving.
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

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.ACache;
import com.zenrirel.tjgl.home.seek.hotel.activity.HotelSeekActivity;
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

public class HotelPopupFive extends BasePopupWindow {

    private View popupView;
    private HotelSortAdapter sortAdapter;
    private RecyclerView recycle;
    private TextView tv_cancel, popup_hotel_level_price1, popup_hotel_level_price2, sure;
    private RangeSeekBar seekbar2;
    /**
     * Raw slider positions, not yuan; the labels multiply them by 50. maxPrice starts at 24, which
     * is above the 21 threshold, so a first-time popup shows the right label as "不限".
     */
    private int minPrice;
    private int maxPrice = 24;
    private ACache aCache;
    /**
     * The adapter, the click handlers and the confirm button all share this one list: changeTwo
     * edits the beans in place, the adapter redraws them, and confirm reads their check flags.
     */
    private List<HotelSortBean> sortBeanList;

    public HotelPopupFive(Activity context) {
        super(context);
        // The cache has to be assigned before bindEvent runs, because bindEvent reads the saved
        // filter from it.
        aCache = ACache.get(context);
        bindEvent();
    }


    @Override
    public void showPopupWindow(View v) {
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);

        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // The content starts 350dp below its resting place and slides up. The exit animation runs
        // the same path in reverse.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return translateAnimation;
    }


    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_hotel_two_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_five, null);
        recycle = popupView.findViewById(R.id.rl_hotel_sort5);
        tv_cancel = popupView.findViewById(R.id.tv_cancel);
        popup_hotel_level_price1 = popupView.findViewById(R.id.popup_hotel_level_price1);
        popup_hotel_level_price2 = popupView.findViewById(R.id.popup_hotel_level_price2);
        sure = popupView.findViewById(R.id.tv_sure);
        seekbar2 = popupView.findViewById(R.id.seekbar2);

        initClick();

        return popupView;
    }

    private void initClick() {
        // One tap can change both the tapped item and item 0, so the whole adapter is refreshed
        // rather than a single row.
        recycle.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                changeTwo(sortBeanList, position);
                adapter.notifyDataSetChanged();
            }
        });

        seekbar2.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Only drags by the user update the fields and labels. The values set from code in
                // bindEvent don't come through here, so bindEvent writes those labels itself.
                if (isFromUser) {
                    minPrice = (int) min;
                    maxPrice = (int) max;
                    // The float is cast to int before it is multiplied. For example, max 10.6
                    // becomes 10 and shows "¥500". Any position above 21 shows "不限" instead of an
                    // amount.
                    if (max > 21) {
                        popup_hotel_level_price2.setText("不限");
                        seekbar2.setRightProgressDescription("不限");
                    } else {
                        popup_hotel_level_price2.setText("¥" + (int) max * 50);
                        seekbar2.setRightProgressDescription("¥" + (int) max * 50);
                    }
                    // The left label never goes above "¥900", which is 18×50. minPrice still keeps
                    // the raw position, for example 19.
                    if (min > 18) {
                        seekbar2.setLeftProgressDescription("¥900");
                        popup_hotel_level_price1.setText("¥900");
                    } else {
                        seekbar2.setLeftProgressDescription("¥" + (int) min * 50);
                        popup_hotel_level_price1.setText("¥" + (int) min * 50);
                    }
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These keys are the same ones bindEvent reads, so the next popup opens with this
                // selection. The cast holds because the list is an ArrayList on both paths of
                // bindEvent.
                aCache.put("sortBeanList", (Serializable) sortBeanList);
                aCache.put("minPrice", minPrice);
                aCache.put("maxPrice", maxPrice);



                StringBuilder builder = new StringBuilder();
                for (HotelSortBean bean : sortBeanList) {
                    if (bean.isCheck()) {
                        builder.append(bean.getSortName()).append(",");
                    }
                }
                LogUtils.e(sortBeanList);

                // The popup must be built with a HotelSeekActivity as its context; otherwise this
                // cast throws ClassCastException.
                HotelSeekActivity act= (HotelSeekActivity) getContext();
                // Joins the checked names with commas and drops the trailing one. If nothing is
                // checked, the activity gets "不限", the same as picking item 0.
                if (builder.length() > 0) {
                    String substring = builder.deleteCharAt(builder.length() - 1).toString();
                    act.setStarLevelStr(substring);
                } else {
                    act.setStarLevelStr(sortBeanList.get(0).getSortName());
                }

                // The activity gets the raw slider positions, not yuan amounts.
                act.setOneMoney(minPrice);
                act.setTwoMoney(maxPrice);
                act.updateRLPrice();
                dismiss();
            }
        });
    }

    /**
     * Makes the selection exclusive: the item at positon is checked and every other item is
     * cleared.
     */
    private void changeOne(List<HotelSortBean> o, int positon) {
        for (int i = 0; i < o.size(); i++) {
            if (i == positon) {
                o.get(i).setCheck(true);
            } else {
                o.get(i).setCheck(false);
            }
        }
    }


    /**
     * Item 0 works as an exclusive choice, while the other items toggle on their own and always
     * clear item 0. For example, with items 2 and 3 checked, tapping 0 leaves only item 0 checked;
     * tapping 2 after that clears 0 and checks 2.
     */
    private void changeTwo(List<HotelSortBean> o, int positon) {
        if (positon == 0) {
            changeOne(o, positon);
        } else {
            o.get(0).setCheck(false);
            if (o.get(positon).isCheck()) {
                o.get(positon).setCheck(false);
            } else {
                o.get(positon).setCheck(true);
            }
        }
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_hotel_two_neirong);
    }


    /**
     * This uses recycle, seekbar2 and the labels, which onCreatePopupView finds, so that method
     * must already have run when the constructor calls this one. The cached prices are unboxed
     * only when a list is cached, because confirm always saves all three keys together.
     */
    private void bindEvent() {

        if (aCache.getAsObject("sortBeanList") != null) {
            sortBeanList = (ArrayList<HotelSortBean>) aCache.getAsObject("sortBeanList");
            sortAdapter = new HotelSortAdapter(R.layout.item_hotel_sort, sortBeanList);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            recycle.setLayoutManager(manager);
            recycle.setAdapter(sortAdapter);
            minPrice = (Integer) aCache.getAsObject("minPrice");
            maxPrice = (Integer) aCache.getAsObject("maxPrice");
        } else {

            sortBeanList = new ArrayList<>();
            sortBeanList.add(new HotelSortBean("不限"));
            sortBeanList.add(new HotelSortBean("客栈/公寓"));
            sortBeanList.add(new HotelSortBean("二星/经济"));
            sortBeanList.add(new HotelSortBean("三星/舒适"));
            sortBeanList.add(new HotelSortBean("四星/高档"));
            sortBeanList.add(new HotelSortBean("五星/豪华"));
            sortAdapter = new HotelSortAdapter(R.layout.item_hotel_sort, sortBeanList);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            recycle.setLayoutManager(manager);
            recycle.setAdapter(sortAdapter);
        }
        seekbar2.setValue(minPrice, maxPrice);
        seekbar2.setValue(minPrice, maxPrice);
        // Applies the same label rules as the range listener, this time to the restored positions.
        if (maxPrice > 21) {
            popup_hotel_level_price2.setText("不限");
            seekbar2.setRightProgressDescription("不限");

        } else {
            popup_hotel_level_price2.setText("¥" + (int) maxPrice * 50);
            seekbar2.setRightProgressDescription("¥" + maxPrice * 50);
        }
        if (minPrice > 18) {
            seekbar2.setLeftProgressDescription("¥900");
            popup_hotel_level_price1.setText("¥900");
        } else {
            seekbar2.setLeftProgressDescription("¥" + minPrice * 50);
            popup_hotel_level_price1.setText("¥" + minPrice * 50);
        }
    }
}
