/*
 * Shows a full-screen, anchor-relative two-level filter popup for the flight list, with five
 * filter categories in the left RecyclerView and the items of the checked category in the right
 * one. onCreatePopupView reads the filter source from the hosting AllAirActivity and opens the
 * ACache instance. bindEvent then finds the views, initDate restores the lists from the
 * "airSortList" cache or has setData build them, and Click wires the listeners. The right list
 * holds the same DistrictBean objects as the chosen category's item list, so toggling an item
 * changes listLfet directly. Confirming rebuilds the five comma-joined saveSelect strings from the
 * checked items, calls the activity's updateRecyclerView and writes listLfet back to the cache.
 */
package com.zenrirel.tjgl.home.seek.air.pop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.ACache;
import com.zenrirel.tjgl.home.seek.air.activity.AllAirActivity;
import com.zenrirel.tjgl.home.seek.air.adapter.DistrictAdapter;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.DistrictBean;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/*
* 机票筛选条件的两级列表弹窗：
*   左边为筛选类别，右边为所选类别下的条目。
*   列表状态保存在ACache的"airSortList"中，再次打开时从缓存恢复，没有缓存时由setData()生成。
* */

public class AirPopupOne extends BasePopupWindow {

    /**
     * Assigned in onCreatePopupView; getClickToDismissView, initAnimaView and bindEvent all look
     * views up in it, so they need that assignment first.
     */
    private View popupView;


    private RecyclerView leftListView;
    private RecyclerView rightListView;

    /**
     * Both adapters are created in initDate or setData and are read by the click listeners, so
     * they must exist before any row is tapped.
     */
    private DistrictAdapter leftAdapter;
    private DistrictAdapter rightAdapter;
    /**
     * 数据源
     */
    private List<DistrictBean> list1,list2,list3,list4,list5;
    /**
     * 左边数据源
     */
    private ArrayList<DistrictBean> listLfet;
    /**
     * 右边数据源
     */
    private ArrayList<DistrictBean> rightList;
    /**
     * 取消
     */
    private TextView cancleView;
    /**
     * 清除
     */
    private AutoLinearLayout clearView;
    /**
     * 确定
     */
    private TextView sureView;
    /**
     * 存储用户选择内容
     */
    private String saveSelect1 = "";
    private String saveSelect2 = "";
    private String saveSelect3 = "";
    private String saveSelect4 = "";
    private String saveSelect5 = "";
    int prePos = 0;
    /**
     * 上次打开的类别，0/1/2/3/4
     */
    int pre = 0;
    /**
     * Holds "airSortList", the left list with its nested item lists and checked flags; initDate
     * reads it, setData and the confirm button write it.
     */
    private ACache aCache;
    /**
     * Set by the two-argument constructor and again in onCreatePopupView from the activity;
     * setData builds its lists from whichever value was assigned last.
     */
    private AllAirBean.SearchDetialBean searchAir;

    public AirPopupOne(Activity context) {
        super(context);
    }


    public AirPopupOne(Activity context,AllAirBean.SearchDetialBean searchAir) {
        super(context);
        this.searchAir = searchAir;
        setAutoLocatePopup(true);
    }

    @Override
    public void showPopupWindow(View anchorView) {
        // Full-screen display placed relative to the anchor; both settings are made before the
        // base class shows the window.
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);
        super.showPopupWindow(anchorView);
    }



    @Override
    protected Animation initShowAnimation() {
        // Slides the animated view up from 350dp below its resting place over 450 ms; tension 1.0
        // lets it pass the end slightly and settle back.
        TranslateAnimation outAnim = new TranslateAnimation(0.0f, 0.0f,
                DimensUtils.dipToPx(getContext(), 350), 0);
        outAnim.setDuration(450);
        outAnim.setInterpolator(new OvershootInterpolator(1.0f));
        return outAnim;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation: moves from the resting place to 350dp below over 450 ms,
        // with tension -4.0.
        TranslateAnimation outAnim = new TranslateAnimation(0.0f, 0.0f, 0,
                DimensUtils.dipToPx(getContext(), 350));
        outAnim.setDuration(450);
        outAnim.setInterpolator(new OvershootInterpolator(-4.0f));
        return outAnim;
    }

    //点击该视图时关闭弹窗
    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_ari_hotel_guanbi);
    }


    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_ari_filter, null);
        // The cast means this popup must be created from an AllAirActivity; any other Activity
        // throws ClassCastException here.
        AllAirActivity act = (AllAirActivity) getContext();
        searchAir = act.getAirSortBean();
        aCache = ACache.get((AllAirActivity) getContext());
        //在这里完成绑定点击事件等等操作，和初始化数据
        bindEvent();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_ari_hotel_anima);
    }


    /**
     * 初始化数据进行初始化
     */
    private void initDate() {

        // A cached list means the user confirmed or the lists were built before, so the checked
        // state is restored instead of rebuilt.
        if (aCache.getAsObject("airSortList") !=null) {
            LinearLayoutManager leftManager = new LinearLayoutManager(getContext());
            LinearLayoutManager rightManager = new LinearLayoutManager(getContext());
            rightList = new ArrayList<>();
            listLfet = new ArrayList<>();
            listLfet.addAll((ArrayList<DistrictBean>)aCache.getAsObject("airSortList"));

            leftListView.setLayoutManager(leftManager);
            rightListView.setLayoutManager(rightManager);

            leftAdapter = new DistrictAdapter(R.layout.item_district_popup, listLfet,true,true,false);
            // count and pre take the index of the first checked category, so chaneTwo and the next
            // left tap refer to the restored one. If none is checked, both keep their current
            // values (0 on a fresh instance), which matches category 0 being shown.
            for (int i = 0; i < listLfet.size(); i++) {
                //右边显示缓存中被选中的类别的条目，没有被选中的类别时显示第一个类别的条目
                if (listLfet.get(i).isChecked()) {
                    count = i;
                    pre = i;
                    // addAll copies references, so the right rows are the very beans inside that
                    // category's list.
                    rightList.addAll(listLfet.get(i).getList());
                    rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList,false,false,true);
                    break;
                }else if ( i == listLfet.size()-1) {
                    rightList.addAll(listLfet.get(0).getList());
                    rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList,false,false,true);
                }
            }
            leftListView.setAdapter(leftAdapter);
            rightListView.setAdapter(rightAdapter);
        } else {
            setData();
        }
    }


    /**
     * 根据searchAir生成数据源
     * 并存到aCache
     */
    private void setData()
    {
        listLfet = new ArrayList<>();
        rightList = new ArrayList<>();

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        list5 = new ArrayList<>();

        // With no searchAir, all five item lists stay empty, so the categories still appear but
        // the right list shows nothing.
        if (searchAir!=null) {
            // Each list starts with a "不限" entry at index 0; chaneTwo treats index 0 as the choice
            // that excludes all others.
            list1.add(new DistrictBean("不限"));
            list2.add(new DistrictBean("不限"));
            list3.add(new DistrictBean("不限"));
            list4.add(new DistrictBean("不限"));
            list5.add(new DistrictBean("不限"));
            for (AllAirBean.SearchDetialBean.SearchTimeBean s1:searchAir.getSearchTime()) {
                list1.add(new DistrictBean(s1.getDepartTime()));
            }

            for (AllAirBean.SearchDetialBean.SearchAirlineBean s2:searchAir.getSearchAirline()) {
                list2.add(new DistrictBean(s2.getAirlineName()));
            }
            for (AllAirBean.SearchDetialBean.SearchCabinDescribeBean s3:searchAir.getSearchCabinDescribe()) {
                list3.add(new DistrictBean(s3.getCabinDescribeName()));
            }
            for (AllAirBean.SearchDetialBean.SearchDepartAirportBean s4:searchAir.getSearchDepartAirport()) {
                list4.add(new DistrictBean(s4.getDepartAirportName()));
            }
            for (AllAirBean.SearchDetialBean.SearchArriveAirportBean s5:searchAir.getSearchArriveAirport()) {
                list5.add(new DistrictBean(s5.getArriveAirportName()));
            }
        }

        // The category order fixes the index mapping used everywhere else: 0 departure time, 1
        // airline, 2 cabin, 3 departure airport, 4 arrival airport.
        listLfet.add(new DistrictBean("起飞时间", list1));
        listLfet.add(new DistrictBean("航空公司", list2));
        listLfet.add(new DistrictBean("舱位", list3));
        listLfet.add(new DistrictBean("起飞机场", list4));
        listLfet.add(new DistrictBean("降落机场", list5));
        // Category 0 is checked and its items fill the right list; count and pre are not set here
        // and are 0 on a fresh instance.
        listLfet.get(0).setChecked(true);
        LinearLayoutManager leftManager = new LinearLayoutManager(getContext());
        LinearLayoutManager rightManager = new LinearLayoutManager(getContext());
        leftListView.setLayoutManager(leftManager);
        rightListView.setLayoutManager(rightManager);

        rightList.addAll(listLfet.get(0).getList());

        leftAdapter = new DistrictAdapter(R.layout.item_district_popup, listLfet,true,true,false);
        rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList,false,false,true);

        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);

        if (listLfet!=null&&listLfet.size()>0) {

        }
        // Caching the fresh lists means the next initDate restores them rather than calling
        // setData again.
        aCache.put("airSortList", listLfet);
    }

    private void bindEvent() {
        if (popupView != null) {
            // The views are found before initDate, which needs the RecyclerViews, and before
            // Click, which needs the buttons.
            leftListView = popupView.findViewById(R.id.ari_hotel_left_RecyclerView);
            rightListView = popupView.findViewById(R.id.ari_hotel_right_RecyclerView);
            cancleView = popupView.findViewById(R.id.popup_ari_hotel_cancle);
            clearView = popupView.findViewById(R.id.popup_ari_hotel_clear);
            sureView = popupView.findViewById(R.id.popup_ari_hotel_sure);

            initDate();
            Click();
        }
    }


    /**
     * Index of the category whose items the right list shows; chaneTwo reads it to tell whether
     * the cabin rules apply.
     */
    int count ;
    private void Click() {

        leftListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                count = position;
                // Empties the string of the tapped category; there are five categories, so
                // positions above 4 match no case.
                switch (position) {
                    case 0:
                        saveSelect1 = "";
                        break;
                    case 1:
                        saveSelect2 = "";
                        break;
                    case 2:
                        saveSelect3 = "";
                        break;
                    case 3:
                        saveSelect4 = "";
                        break;
                    case 4:
                        saveSelect5 = "";
                        break;
                }
                // Records the checked items of the category shown so far (pre). Index i matches
                // listLfet.get(pre).getList() because rightList was filled from that list. For
                // example, if pre is 1 and rows 2 and 3 are checked, their titles are appended to
                // saveSelect2 as "title2,title3,".
                for (int i = 0 ; i < rightList.size() ; i++) {
                    DistrictBean rBean = rightList.get(i);

                    if (rBean.isChecked ()) {
                        //把上次打开的类别中被选中的条目记录到对应的选中字符串中
                        switch (pre) {
                            case 0:
                                saveSelect1 += listLfet.get(0).getList().get(i).getTitle() + ",";
                                break;
                            case 1:
                                saveSelect2 += listLfet.get(1).getList().get(i).getTitle() + ",";
                                break;
                            case 2:
                                saveSelect3 += listLfet.get(2).getList().get(i).getTitle() + ",";
                                break;
                            case 3:
                                saveSelect4 += listLfet.get(3).getList().get(i).getTitle() + ",";
                                break;
                            case 4:
                                saveSelect5 += listLfet.get(4).getList().get(i).getTitle() + ",";
                                break;
                        }
                    }
                }

                // Highlights only the tapped category; the right list is then refilled with that
                // category's beans and both adapters are refreshed.
                changeOne(leftAdapter.getData(), position);


                rightList.clear();
                rightList.addAll(listLfet.get(position).getList());
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
                // Stored last so that the next left tap records the checks of the category now
                // shown.
                pre = position;
            }
        });


        rightListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // chaneTwo applies the selection rules to the shared beans, so the change is also
                // visible through listLfet.
                chaneTwo(rightAdapter.getData(), i);
                rightAdapter.notifyDataSetChanged();
            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listLfet is null only if the lists were never built; in that case the popup
                // simply closes.
                if (listLfet == null) {
                    dismiss();
                } else {
                    clearDate();

                    if (listLfet!=null&&listLfet.size()>0) {

                    }
                }
            }
        });

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listLfet!=null&&listLfet.size()>0) {

                }
                // Cancel only closes the popup; the saveSelect strings and the cache are left as
                // they were, while checked flags changed in the beans stay in memory.
                dismiss();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first does not stop the rest of the handler; the strings and cache
                // are still updated below.
                dismiss();

                if (listLfet!=null) {
                    if (listLfet!=null&&listLfet.size()>0) {
                    }

                    //清空所有类别的已选内容
                    saveSelect1 = "";
                    saveSelect2 = "";
                    saveSelect3 = "";
                    saveSelect4 = "";
                    saveSelect5 = "";
                    // Every string is rebuilt from scratch, so earlier left-tap recordings are
                    // replaced. "不限" is included when it is the checked item, and each title keeps
                    // a trailing comma.
                    for (int i = 0 ; i < listLfet.size() ; i++) {
                        //i代表左边项目的某一项
                        for (DistrictBean rBean : listLfet.get(i).getList()) {
                            if (rBean.isChecked()) {
                                switch (i) {

                                    case 0:
                                        saveSelect1 += rBean.getTitle() + ",";
                                        break;
                                    case 1:
                                        saveSelect2 += rBean.getTitle() + ",";
                                        break;
                                    case 2:
                                        saveSelect3 += rBean.getTitle() + ",";
                                        break;
                                    case 3:
                                        saveSelect4 += rBean.getTitle() + ",";
                                        break;
                                    case 4:
                                        saveSelect5 += rBean.getTitle() + ",";
                                        break;
                                }
                            }
                        }
                    }

                    //到这里将多个选项卡中的字段获取成功
                    AllAirActivity act = (AllAirActivity) getContext();
                    // The activity is refreshed after all five strings are filled, and the lists
                    // are cached so the next opening restores these checks.
                    act.updateRecyclerView();
                    aCache.put("airSortList",listLfet);
                }
            }
        });

    }

    /**
     * "清除"
     * 清除所有选中状态
     */
    private void clearDate() {
        // Also unchecks every category, so no left row stays highlighted. The saveSelect strings
        // and the cache change only when the user confirms.
        for (DistrictBean l : listLfet) {

            l.setChecked(false);
            for (DistrictBean rBean : l.getList()) {
                rBean.setChecked(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();

    }

    /**
     * 变换选中，设置状态为选中，其他为非选中
     * @param list
     * @param positon
     */
    private void changeOne(List<DistrictBean> list, int positon) {
        // Exactly one entry ends checked when positon is in range: with four rows and positon 2,
        // the flags become false, false, true, false. An out-of-range positon leaves all of them
        // unchecked.
        for (int i = 0; i<list.size(); i++) {
            if (i == positon) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
    }

    /**
     * Applies the selection rules to a right-hand tap: index 0 ("不限") is exclusive, the cabin
     * category allows at most one other item, and the other categories allow several. Any other
     * tap first unchecks index 0.
     */
    private void chaneTwo(List<DistrictBean> list, int position) {
        if (position == 0) {
            changeOne(list, position);
        } else {
            //设置第一项不选中
            list.get(0).setChecked(false);
            //舱位只能单选，其他类别可以多选
            if (listLfet.get(count).getTitle().contains("舱位")) {
                // Cabin is single choice that can be toggled off: with rows [不限, A, B] and B
                // checked, tapping A gives [false, true, false], and tapping A again unchecks it.
                for (int i = 0 ; i < list.size() ; i++) {
                    if (i == position) {
                        if(list.get(position).isChecked()) {
                            list.get(position).setChecked(false);
                        }else{
                            list.get(position).setChecked(true);
                        }
                    } else {
                        list.get(i).setChecked(false);
                    }
                }
            } else {
                // Other categories toggle only the tapped row, so several items can stay checked
                // together.
                if (list.get(position).isChecked()) {
                    list.get(position).setChecked(false);
                } else {
                    list.get(position).setChecked(true);
                }
            }

            //没有任何选项被选中时，第1个变为被选中
            for (int i = 0; i < list.size(); i++) {
                // Falls back to "不限" when nothing is left checked: with [不限, A] and only A
                // checked, tapping A unchecks it, the loop reaches the last index and checks index
                // 0.
                if (list.get(i).isChecked()) {
                    break;
                } else {
                    if (i == list.size()-1) {
                        list.get(0).setChecked(true);
                    }
                }
            }
        }
    }

    public View getPopupView() {
        return popupView;
    }

    public void setPopupView(View popupView) {
        this.popupView = popupView;
    }


    /**
     * saveSelect1 to saveSelect5 follow the category order from setData: departure time, airline,
     * cabin, departure airport, arrival airport.
     */
    public String getSaveSelect1() {
        return saveSelect1;
    }

    public void setSaveSelect1(String saveSelect1) {
        this.saveSelect1 = saveSelect1;
    }

    public String getSaveSelect5() {
        return saveSelect5;
    }

    public void setSaveSelect5(String saveSelect5) {
        this.saveSelect5 = saveSelect5;
    }

    public String getSaveSelect4() {
        return saveSelect4;
    }

    public void setSaveSelect4(String saveSelect4) {
        this.saveSelect4 = saveSelect4;
    }

    public String getSaveSelect3() {
        return saveSelect3;
    }

    public void setSaveSelect3(String saveSelect3) {
        this.saveSelect3 = saveSelect3;
    }

    public String getSaveSelect2() {
        return saveSelect2;
    }

    public void setSaveSelect2(String saveSelect2) {
        this.saveSelect2 = saveSelect2;
    }
}
