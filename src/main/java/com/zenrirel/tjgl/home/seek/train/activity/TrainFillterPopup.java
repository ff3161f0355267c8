/*
 * Builds the filter popup for the train list screen, which slides up over the area below its
 * anchor and lets the user toggle options grouped under headers. The construction step loads the
 * option list from the ACache entry "trainList", or builds it from the query condition details and
 * caches it, then wires a two-column grid and the click handlers. On confirm, the checked options
 * are gathered per group into four strings and handed to the TrainListActivity, and the list is
 * cached again. The same cache key is read at construction and written at confirm, so choices
 * carry over between openings.
 */
package com.zenrirel.tjgl.home.seek.train.activity;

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
import com.zenrirel.tjgl.home.seek.train.adapter.TrainFilterAdapter;
import com.zenrirel.tjgl.home.seek.train.bean.QueryCondition;
import com.zenrirel.tjgl.home.seek.train.bean.QueryConditionDetail;
import com.zenrirel.tjgl.home.seek.train.bean.TrainfilterBean;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描述　: 火车票列表页的条件筛选
 */

public class TrainFillterPopup extends BasePopupWindow {
    private View popupView;
    private RecyclerView recycle;
    private TrainFilterAdapter adapter;
    private ArrayList<TrainfilterBean> list;
    private TextView popup_train_Cancel, popup_train_sure;
    private ACache aCache;
    private TrainListActivity activity;

    private List<QueryConditionDetail> queryConditionDetailList;
    private boolean isHigh;

    public TrainFillterPopup(Activity context, QueryCondition queryCondition,boolean isHigh) {
        super(context);
        aCache = ACache.get(context);
        // The context must be a TrainListActivity, or this cast throws ClassCastException; the
        // confirm handler needs it to deliver the filter.
        activity = (TrainListActivity) context;
        queryConditionDetailList = queryCondition.getQueryConditionDetail();
        this.isHigh=isHigh;
        bindEvent();
    }

//    相对锚点显示
    @Override
    public void showPopupWindow(View v) {
//        类似showAsDropDown的实现 也就是拿起v的坐标辅助计算的意思
        setRelativeToAnchorView(true);
//        类似showAsDropDown效果 意思是直接从v的下方开始盖住
        setPopupWindowFullScreen(true);
        // Both flags are set before the base show call, so the popup is positioned by them on this
        // showing.
        super.showPopupWindow(v);
    }
    @Override
    protected Animation initShowAnimation() {
        // Moves the content from 350dp below its place up to rest, so it enters from the bottom.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0,
                DimensUtils.dipToPx(getContext(),350), 0);
        translateAnimation.setDuration(450);
        // A tension of 1 makes the motion pass its end slightly and settle back.
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0,
                0, DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping this view dismisses the popup.
        return popupView.findViewById(R.id.popup_train_guanbi);
    }
    @Override
    public View onCreatePopupView() {
        popupView= LayoutInflater.from(getContext()).inflate(R.layout.popup_train_filter, null);
        return popupView;
    }

    private void initClick(){
        recycle.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click inverts the checked flag of the bean at that position, and the
                // adapter is refreshed so the grid shows it.
                if(list.get(position).isChecked()){
                    list.get(position).setChecked(false);
                }else {
                    list.get(position).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        popup_train_Cancel.setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        popup_train_sure.setOnClickListener(new View.OnClickListener() {//确认按钮点击事件
            @Override
            public void onClick(View view) {
                String startCity="";
                String endCity="";
                String carTypey="";
                String time="";
                // Values are grouped by each bean's typeName, which setData copies from its
                // group's key. Checked beans of any other group are ignored.
                for(int i = 0; i < list.size(); i++){
                    if(list.get(i).isChecked()){
                        if(list.get(i).getTypeName().equals("出发")){
                            // Departure and arrival values each get a trailing comma: checking
                            // stations A and B gives "A,B,". Car types are run together with no
                            // separator. The time group passes keys, not values.
                            startCity+=list.get(i).getValue()+",";
                        }else if(list.get(i).getTypeName().equals("到达")){
                            endCity+=list.get(i).getValue()+",";
                        }else if(list.get(i).getTypeName().equals("车型")){
                            carTypey+=list.get(i).getValue();
                        }else if(list.get(i).getTypeName().equals("出发时间")){
                            time+=list.get(i).getKey();
                        }
                    }
                }
                // A group with nothing checked is passed as an empty string.
                activity.setFilter(startCity,endCity,carTypey,time);
                // The list with its checked states is stored for the next opening.
                aCache.put("trainList", list);
                dismiss();
            }
        });
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_train_neirong);
    }

    /**
     * 初始化控件，同时绑定事件
     */
    private void bindEvent(){
        recycle=popupView.findViewById(R.id.train_filter_RecyclerView);
        popup_train_Cancel=popupView.findViewById(R.id.popup_train_Cancel);
        popup_train_sure=popupView.findViewById(R.id.popup_train_sure);
        // initData must run first, since initClick reads list and the RecyclerView's adapter.
        initData();
        initClick();
    }

    private void initData(){
        // Once the entry exists, setData and its isHigh preselection are skipped. The
        // queryCondition passed in then has no effect on the shown options.
        if(aCache.getAsObject("trainList")!=null){//查询缓存里面是否有保存有数据，有就获取，无就根据查询条件生成并缓存
            list=(ArrayList<TrainfilterBean>) aCache.getAsObject("trainList");
        }else {
            list=new ArrayList<>();
            setData();
            aCache.put("trainList", list);
        }
        adapter = new TrainFilterAdapter(list);
        adapter.setHigh(isHigh);
        // Two spans per row: headers have size 2 and fill a row, options have size 1 and take
        // half.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return list.get(i).getSize();
            }
        });
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
    }

    /**
     * 根据查询条件生成筛选列表，每组先加标题项，再加该组的选项
     */
    private void setData(){
        // With no details the list stays empty, and the empty list is still cached by initData.
        if (queryConditionDetailList==null){
            return;
        }
        for (int i = 0; i <queryConditionDetailList.size() ; i++) {
            // Each group starts with a header bean of type 1 and span 2, holding the group key as
            // its value.
            list.add(new TrainfilterBean(1,2).setValue(queryConditionDetailList.get(i).getKey()));
            for (int j = 0; j <queryConditionDetailList.get(i).getQueryConditionAppDetail().size() ; j++) {
                // Options are tagged type 2 and span 1, and get the group key as typeName, which
                // the confirm handler matches against "出发", "到达", "车型" and "出发时间".
                list.add(queryConditionDetailList.get(i).getQueryConditionAppDetail().get(j).setType(2).setSize(1).setTypeName(queryConditionDetailList.get(i).getKey()));
                // With high-speed only, the list starts filtered to "高铁城际,动车": those start checked.
                TrainfilterBean bean = list.get(list.size() - 1);
                bean.setChecked(isHigh && (bean.getValue().equals("高铁城际") || bean.getValue().equals("动车")));
            }
        }
    }
}
