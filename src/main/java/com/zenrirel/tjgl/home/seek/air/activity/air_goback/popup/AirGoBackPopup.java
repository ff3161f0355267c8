/*
 * Shows a bottom popup for filtering outbound or return flight results, with a left list of filter
 * categories and a right list of checkable options for the selected category. The constructor uses
 * isGoBack to choose the data set. It restores a category list from ACache under GOLIST or
 * BACKLIST when one is stored, and otherwise builds one from the SearchDetial lists and caches it.
 * Clicks on either list edit the checked flags of the DistrictBean objects held in listLfet,
 * because rightList holds the same objects as the selected category. Confirm turns the checked
 * options into comma-terminated strings, posts them as an EventPostGoBack on EventBus, caches
 * listLfet and dismisses; cancel clears every check, posts an empty event, caches and dismisses.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.SearchAirline;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.SearchArriveAirport;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.SearchCabinDescribe;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.SearchDepartAirport;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.SearchDetial;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.SearchTime;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.adapter.DistrictGoBackAdapter;
import com.zenrirel.tjgl.home.seek.hotel.bean.DistrictBean;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AirGoBackPopup extends BasePopupWindow {
    /**
     * Cache keys for the outbound and return filter trees; the stored value is the whole category
     * list with its checked flags, so reopening the popup restores the last selection.
     */
    public static String GOLIST = "AIR_GO_BACK_GOLIST";
    public static String BACKLIST = "AIR_GO_BACK_BACKLIST";
    private View popupView;
    private RecyclerView leftListView;
    private RecyclerView rightListView;
    private DistrictGoBackAdapter leftAdapter;
    private DistrictGoBackAdapter rightAdapter;
    private TextView cancleView;
    private TextView sureView;
    private AutoLinearLayout clearView;
    /**
     * True builds the outbound set with the extra "舱位" category and uses GOLIST; false builds four
     * categories and uses BACKLIST; the value is also copied into every posted event.
     */
    private boolean isGoBack;
    /**
     * Index into listLfet of the category whose options are on the right; chaneTwo reads it to
     * choose between single and multiple selection.
     */
    int count;//取当前选中Item的位置

    private SearchDetial searchAir;

    /**
     * Option lists built in setData or setData2, in order: departure times, airlines, cabins,
     * departure airports, arrival airports.
     */
    private List<DistrictBean> list1;
    private List<DistrictBean> list2;
    private List<DistrictBean> list3;
    private List<DistrictBean> list4;
    private List<DistrictBean> list5;
    /**
     * Categories shown in the left list, each holding its options in getList(); this is the list
     * that gets cached.
     */
    private ArrayList<DistrictBean> listLfet = new ArrayList<>();
    /**
     * Options of the selected category; addAll copies references, so toggling an entry here also
     * changes the same entry inside listLfet.
     */
    private ArrayList<DistrictBean> rightList = new ArrayList<>();

    private int listCount;
    private ACache aCache;

    /**
     * bindEvent runs here and fills the lists and listeners, but it only does so if
     * onCreatePopupView has already set popupView.
     */
    public AirGoBackPopup(Activity context, SearchDetial SearchAir, boolean isGoBack) {
        super(context);
        aCache=ACache.get(context);
        this.searchAir = SearchAir;
        this.isGoBack=isGoBack;
        setAutoLocatePopup(true);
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
        // Slides the panel from 350 dp below its resting place up to 0 over 450 ms; the overshoot
        // interpolator with tension 1 lets it pass the end point slightly before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,
                DimensUtils.dipToPx(getContext(),350),0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirror of the show animation: moves from 0 down to 350 dp over 450 ms, with tension -4
        // given to the interpolator.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,0,
                DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Looked up in the inflated layout, so onCreatePopupView must have run before the base
        // class asks for this view.
        return popupView.findViewById(R.id.popup_ari_goback_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_ari_goback, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_ari_goback_anima);
    }

    private void bindEvent() {
        // popupView is set only by onCreatePopupView; if it is still null, no views are bound, no
        // lists are loaded and no click listeners exist.
        if (popupView != null) {
            leftListView = (RecyclerView) popupView.findViewById(R.id.ari_goback_left_RecyclerView);
            rightListView = (RecyclerView) popupView.findViewById(R.id.ari_goback_right_RecyclerView);
            cancleView = (TextView) popupView.findViewById(R.id.popup_ari_goback_cancle);
            sureView = (TextView) popupView.findViewById(R.id.popup_ari_goback_sure);
            // Outbound and return modes read and write different cache keys, so their filter
            // states are kept apart.
            if (isGoBack){
                initDate();
            }else {
                initDate2();
            }
            iniClick();
        }
    }

    /**
     * 点击事件
     */
    private void iniClick() {
        sureView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each string collects checked option titles, each followed by a comma; for
                // example, airlines A and B give "A,B,".
                String departureTime = "";
                String airLineName = "";
                String space = "";
                String goAirport = "";
                String backAirport = "";

                for (int i = 0; i < listLfet.size(); i++) {//取左边列表内容
                    for (int p = 0; p < listLfet.get(i).getList().size(); p++) {
                        if (listLfet.get(i).getList().get(p).isChecked()) {
                            // Groups by category title; a title matching none of these five cases
                            // adds nothing.
                            switch (listLfet.get(i).getTitle()) {
                                case "起飞时间":
                                    // Departure times are sent as codes rather than text: with
                                    // "06:00-12:00" and "18:00-24:00" checked the result is
                                    // "2,4,". Any other title, including "不限", matches no case and
                                    // adds nothing.
                                    switch (listLfet.get(i).getList().get(p).getTitle()) {
                                        case "01:00-06:00":
                                            departureTime = departureTime + "1,";
                                            break;
                                        case "06:00-12:00":
                                            departureTime = departureTime + "2,";
                                            break;
                                        case "12:00-18:00":
                                            departureTime = departureTime + "3,";
                                            break;
                                        case "18:00-24:00":
                                            departureTime = departureTime + "4,";
                                            break;
                                    }
                                    break;
                                case "航空公司":
                                    airLineName = airLineName + listLfet.get(i).getList().get(p).getTitle() + ",";
                                    break;
                                case "舱位":
                                    space = space + listLfet.get(i).getList().get(p).getTitle() + ",";
                                    break;
                                case "起飞机场":
                                    goAirport = goAirport + listLfet.get(i).getList().get(p).getTitle() + ",";
                                    break;
                                case "降落机场":
                                    backAirport = backAirport + listLfet.get(i).getList().get(p).getTitle() + ",";
                                    break;
                            }
                        }
                    }
                }

                EventPostGoBack eventPostGoBack = new EventPostGoBack();
                // Removing "不限," makes a category left on its default option send an empty string;
                // for example, airline "不限," becomes "".
                eventPostGoBack.airLineName = airLineName.replace("不限,", "");
                eventPostGoBack.goAirport = goAirport.replace("不限,", "");
                eventPostGoBack.backAirport = backAirport.replace("不限,", "");
                eventPostGoBack.departureTime = departureTime.replace("不限,", "");
                eventPostGoBack.space = space.replace("不限,", "");
                eventPostGoBack.isGoBack = isGoBack;
                EventBus.getDefault().post(eventPostGoBack);
                //里面所有的List放入缓存
                if (isGoBack) {
                    aCache.put(GOLIST, listLfet);
                } else {
                    aCache.put(BACKLIST, listLfet);
                }
                dismiss();


            }
        });

        // An option click changes checked flags in place through chaneTwo and then redraws only
        // the right list.
        rightListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("点击");
                chaneTwo(rightList, position);
                rightAdapter.notifyDataSetChanged();
            }
        });

        leftListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Marks only the clicked category as checked, stores its index in count for
                // chaneTwo, and refills rightList with that category's options.
                changeOne(listLfet, position);
                count = position;
                if (rightList != null) rightList.clear();
                rightList.addAll(listLfet.get(position).getList());
                rightAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
            }
        });

        cancleView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clears every option, including each "不限" entry, so the tree cached below has
                // nothing checked in any category; an empty list skips everything, including the
                // dismiss.
                if (listLfet != null && listLfet.size() > 0) {
                    for (DistrictBean bean : listLfet) {
                        for (DistrictBean bean1 : bean.getList()) {
                            bean1.setChecked(false);
                        }
                    }
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                    // The event keeps its default empty strings, so every filter field is empty
                    // and only isGoBack is set.
                    EventPostGoBack eventPostGoBack = new EventPostGoBack();
                    eventPostGoBack.isGoBack = isGoBack;
                    EventBus.getDefault().post(eventPostGoBack);
                    if (isGoBack) {
                        aCache.put(GOLIST, listLfet);
                    } else {
                        aCache.put(BACKLIST, listLfet);
                    }
                    dismiss();
                }


            }
        });
    }

    /**
     * 去往设置数据
     */
    private void initDate() {


        //如果缓存中有数据就去缓存中取
        if (aCache.getAsObject(GOLIST) != null) {

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
            // Both lists are emptied and refilled in place with the cached categories.
            if (listLfet != null) {
                listLfet.clear();
                rightList.clear();
            }
            // The cast requires that GOLIST holds an ArrayList of DistrictBean, which is what
            // setData and the click handlers store.
            listLfet.addAll((ArrayList<DistrictBean>) aCache.getAsObject(GOLIST));
            leftListView.setLayoutManager(manager);
            rightListView.setLayoutManager(manager2);
            leftAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, listLfet, true, true, false);
            // Shows on the right the options of the first category whose checked flag is set and
            // records its index in count. If no category is checked, the last pass falls back to
            // category 0 and count is left unchanged. Example: five categories with only index 2
            // checked give count 2.
            for (int i = 0; i < listLfet.size(); i++) {
                if (listLfet.get(i).isChecked()) {
                    count = i;
                    rightList.addAll(listLfet.get(i).getList());
                    rightAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, rightList, false, false, true);
                    break;
                }
                if (i == listLfet.size() - 1) {
                    rightList.addAll(listLfet.get(0).getList());
                    rightAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, rightList, false, false, true);
                }
            }
            leftListView.setAdapter(leftAdapter);
            rightListView.setAdapter(rightAdapter);
        } else {
            setData();
        }
    }

    private void setData() {
        // Builds fresh lists each time; each category's options start with a "不限" entry followed
        // by the matching values from SearchDetial.
        listLfet = new ArrayList<>();
        rightList = new ArrayList<>();
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        list5 = new ArrayList<>();
        if (searchAir != null) {
            list1.add(new DistrictBean("不限"));
            list2.add(new DistrictBean("不限"));
            list3.add(new DistrictBean("不限"));
            list4.add(new DistrictBean("不限"));
            list5.add(new DistrictBean("不限"));
            for (SearchTime s1 : searchAir.searchTime) {
                list1.add(new DistrictBean(s1.DepartTime));
            }
            for (SearchAirline s2 : searchAir.searchAirline) {
                list2.add(new DistrictBean(s2.AirlineName));
            }
            for (SearchCabinDescribe s3 : searchAir.searchCabinDescribe) {
                list3.add(new DistrictBean(s3.CabinDescribeName));
            }
            for (SearchDepartAirport s4 : searchAir.searchDepartAirport) {
                list4.add(new DistrictBean(s4.DepartAirportName));
            }
            for (SearchArriveAirport s5 : searchAir.searchArriveAirport) {
                list5.add(new DistrictBean(s5.ArriveAirportName));
            }
        }
        listLfet.add(new DistrictBean("起飞时间", list1));
        listLfet.add(new DistrictBean("航空公司", list2));
        // Only the outbound set has the "舱位" category, so the outbound list has five categories
        // and the return list four.
        if (isGoBack) {
            listLfet.add(new DistrictBean("舱位", list3));
        }
        listLfet.add(new DistrictBean("起飞机场", list4));
        listLfet.add(new DistrictBean("降落机场", list5));
        // Default state: the first category is selected, and in every category the "不限" entry at
        // index 0 is checked.
        listLfet.get(0).setChecked(true);
        for (int i = 0; i < listLfet.size(); i++) {
            listLfet.get(i).getList().get(0).setChecked(true);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        leftListView.setLayoutManager(manager);
        rightListView.setLayoutManager(manager2);
        // The right list starts with the options of category 0, matching count's default of 0.
        rightList.addAll(listLfet.get(0).getList());
        leftAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, listLfet, true, true, false);
        rightAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, rightList, false, false, true);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);

        //放入缓存
        aCache.put(GOLIST, listLfet);


    }


    /**
     * 返程设置数据
     */
    private void initDate2() {

        //如果缓存中有数据就去缓存中取
        if (aCache.getAsObject(BACKLIST) != null) {

            // Same restore steps as initDate, but reading the BACKLIST entry.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
            if (listLfet != null) {
                listLfet.clear();
                rightList.clear();
            }
            listLfet.addAll((ArrayList<DistrictBean>) aCache.getAsObject(BACKLIST));
            leftListView.setLayoutManager(manager);
            rightListView.setLayoutManager(manager2);
            leftAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, listLfet, true, true, false);
            for (int i = 0; i < listLfet.size(); i++) {
                if (listLfet.get(i).isChecked()) {
                    count = i;
                    rightList.addAll(listLfet.get(i).getList());
                    rightAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, rightList, false, false, true);
                    break;
                }
                if (i == listLfet.size() - 1) {
                    rightList.addAll(listLfet.get(0).getList());
                    rightAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, rightList, false, false, true);
                }
            }
            leftListView.setAdapter(leftAdapter);
            rightListView.setAdapter(rightAdapter);
        } else {
            setData2();
        }
    }

    /**
     * Same as setData except that the "舱位" category is not added and the result is cached under
     * BACKLIST.
     */
    private void setData2() {
        listLfet = new ArrayList<>();
        rightList = new ArrayList<>();
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        list5 = new ArrayList<>();
        if (searchAir != null) {
            list1.add(new DistrictBean("不限"));
            list2.add(new DistrictBean("不限"));
            list3.add(new DistrictBean("不限"));
            list4.add(new DistrictBean("不限"));
            list5.add(new DistrictBean("不限"));
            for (SearchTime s1 : searchAir.searchTime) {
                list1.add(new DistrictBean(s1.DepartTime));
            }
            for (SearchAirline s2 : searchAir.searchAirline) {
                list2.add(new DistrictBean(s2.AirlineName));
            }
            for (SearchCabinDescribe s3 : searchAir.searchCabinDescribe) {
                list3.add(new DistrictBean(s3.CabinDescribeName));
            }
            for (SearchDepartAirport s4 : searchAir.searchDepartAirport) {
                list4.add(new DistrictBean(s4.DepartAirportName));
            }
            for (SearchArriveAirport s5 : searchAir.searchArriveAirport) {
                list5.add(new DistrictBean(s5.ArriveAirportName));
            }
        }
        listLfet.add(new DistrictBean("起飞时间", list1));
        listLfet.add(new DistrictBean("航空公司", list2));
        listLfet.add(new DistrictBean("起飞机场", list4));
        listLfet.add(new DistrictBean("降落机场", list5));
        listLfet.get(0).setChecked(true);
        for (int i = 0; i < listLfet.size(); i++) {
            listLfet.get(i).getList().get(0).setChecked(true);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        leftListView.setLayoutManager(manager);
        rightListView.setLayoutManager(manager2);
        rightList.addAll(listLfet.get(0).getList());
        leftAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, listLfet, true, true, false);
        rightAdapter = new DistrictGoBackAdapter(R.layout.item_district_goback_popup, rightList, false, false, true);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);

        //放入缓存
        aCache.put(BACKLIST, listLfet);


    }

    //一级链表数据点击处理
    private void changeOne(List<DistrictBean> list, int positon) {
        // Single selection: checks the entry at positon and clears all others, so a positon
        // outside the list leaves nothing checked.
        for (int i = 0; i < list.size(); i++) {
            if (i == positon) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
    }

    //二级链表数据点击处理
    private void chaneTwo(List<DistrictBean> list, int position) {
        // Choosing the "不限" entry at index 0 checks only it and clears every other option in the
        // category.
        if (position == 0) {
            changeOne(list, position);
        } else {
            // Any specific option first clears index 0, so "不限" is never checked together with a
            // real option.
            list.get(0).setChecked(false);
            // The "舱位" category, found through count, allows one option at a time: the clicked one
            // toggles and all others are cleared. Other categories toggle only the clicked option
            // and keep the rest.
            if (listLfet.get(count).getTitle().contains("舱位")) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        if (list.get(position).isChecked()) {
                            list.get(position).setChecked(false);
                        } else {
                            list.get(position).setChecked(true);
                        }
                    } else {
                        list.get(i).setChecked(false);
                    }
                }
            } else {
                if (list.get(position).isChecked()) {
                    list.get(position).setChecked(false);
                } else {
                    list.get(position).setChecked(true);
                }
            }

            // If nothing in the category is checked any more, index 0 is checked again. Example:
            // options [不限, A, B] with only A checked; clicking A unchecks it, nothing is checked,
            // so 不限 is checked again.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    break;
                } else {
                    if (i == list.size() - 1) {
                        list.get(0).setChecked(true);
                    }
                }
            }
        }

    }
}
