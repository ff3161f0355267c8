/*
 * Shows a two-pane location filter popup: the left list has one entry per zone keyword, and the
 * right list shows the options of the selected zone, each zone starting with a "不限" option.
 * initData turns the zone data from the constructor into FunctiontBean trees, and setWeizhi can
 * later re-tick options from an earlier result string. Clicks flip checked flags on option beans
 * that leftList and rightList share, so ticks stay on the beans when the selected zone changes.
 * Confirm walks every zone, hands a comma-joined "title+longitude|latitude" string to the
 * listener, then dismisses.
 */
package com.zenrirel.tjgl.home.seek.hotel.popu;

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
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelFliterPopuBean;
import com.zenrirel.tjgl.tool.adapter.FunctionAdapter;
import com.zenrirel.tjgl.tool.adapter.FunctiontBean;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HotelLocationPopu extends BasePopupWindow implements View.OnClickListener {

    private RecyclerView leftListView;
    private RecyclerView rightListView;
    private TextView cancleView, sureView;
    /**
     * Receives the confirm result; if it is never set, confirm only dismisses.
     */
    private OnCallBackListener l;
    private FunctionAdapter leftAdapter, rightAdapter;
    /**
     * leftList holds one bean per zone, and each bean's getList() holds that zone's options;
     * rightList holds the same option objects as the selected zone, so a tick in the right list
     * also lands in the zone bean.
     */
    private ArrayList<FunctiontBean> leftList, rightList;
    private List<HotelFliterPopuBean.ZoneInfoBean> zonInfoBeanList;

    /**
     * Without a zone list, initData only shows a toast and returns. leftList stays null, so
     * setWeizhi returns at once and confirm only dismisses.
     */
    public HotelLocationPopu(Activity context) {
        super(context);
        init();
    }

    public HotelLocationPopu(Activity context, List<HotelFliterPopuBean.ZoneInfoBean> zonInfoBeanList) {
        super(context);
        setAutoLocatePopup(true);
        // The list must be stored before init(), because initData reads it.
        this.zonInfoBeanList = zonInfoBeanList;
        init();
    }

    public void setOnCallBackListener(OnCallBackListener l) {
        this.l = l;
    }

    /**
     * Re-ticks options from a string in confirm's format. Each comma part is cut at the first "+"
     * and compared with every option title in every zone, so "A+x|y,B+x|y" ticks the options
     * titled A and B. Zone ticks are all cleared and the first zone becomes the selected one.
     */
    public void setWeizhi(String weizhi) {
        if (weizhi == null || weizhi.length() < 0 || leftList == null || leftList.isEmpty())
            return;
        for (FunctiontBean bean : leftList) {
            bean.setChecked(false);
            for (FunctiontBean bean2 : bean.getList()) {
                bean2.setChecked(false);
                for (String s : weizhi.split(",")) {
                    // split takes a regex, so the plus is escaped; a part with no "+" is compared
                    // whole.
                    if (bean2.getTitle().equals(s.split("\\+")[0]))
                        bean2.setChecked(true);
                }
            }
        }
        // Selection falls back to the first zone, as in initData, and the right list is refilled
        // with its options.
        leftList.get(0).setChecked(true);
        rightList.clear();
        rightList.addAll(leftList.get(0).getList());
        leftSel = leftList.get(0).getTitle();
        leftAdapter.setNewData(leftList);
        rightAdapter.setNewData(rightList);
    }

    private void init() {
        // initViews must run first, because initData hands its lists to the adapters created there
        // and initListener attaches to those views.
        initViews();
        initData();
        initListener();
        // Before each show, the popup is offset by the anchor's height so it sits below the
        // anchor; with no anchor view the callback reports false to the library.
        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                if (anchorView != null) {
                    setOffsetY(anchorView.getHeight());
                    return true;
                }
                return false;
            }
        });
    }

    private void initViews() {
        leftListView = (RecyclerView) findViewById(R.id.ari_hotel_left);
        rightListView = (RecyclerView) findViewById(R.id.ari_hotel_right);
        cancleView = (TextView) findViewById(R.id.tv_cancel);
        sureView = (TextView) findViewById(R.id.tv_sure);
        leftListView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start with no data until initData or setWeizhi passes lists in; they
        // differ only in the third constructor argument.
        leftListView.setAdapter(leftAdapter = new FunctionAdapter(R.layout.item_district_popup, null, true));
        rightListView.setAdapter(rightAdapter = new FunctionAdapter(R.layout.item_district_popup, null, false));
    }


    private void initData() {
        if (zonInfoBeanList == null) {
            ToastUtils.showToast("数据为空");
            return;
        }
        leftList = new ArrayList<>();
        rightList = new ArrayList<>();
        // Each zone becomes a left bean whose children are a leading "不限" option followed by one
        // option per info entry, with its title and coordinates copied.
        for (int i = 0; i < zonInfoBeanList.size(); i++) {
            HotelFliterPopuBean.ZoneInfoBean z = zonInfoBeanList.get(i);
            List<FunctiontBean> list = new ArrayList<>();
            FunctiontBean bu = new FunctiontBean("不限");
            // Options of any zone whose keyword is not "商圈" get setAlone(true). The right-click
            // handler uses the same keyword test to allow only one tick in those zones.
            if (!(z.getKeyword().equals("商圈"))) {
                bu.setAlone(true);
            }
            list.add(bu);
            for (int j = 0; j < z.getInfolist().size(); j++) {
                FunctiontBean bean = new FunctiontBean();
                bean.setLatitude(z.getInfolist().get(j).getLatitude());
                bean.setLongitude(z.getInfolist().get(j).getLongitude());
                bean.setTitle(z.getInfolist().get(j).getInfoName());
                if (!(z.getKeyword().equals("商圈"))) {
                    bean.setAlone(true);
                }
                list.add(bean);
            }
            leftList.add(new FunctiontBean(z.getKeyword(), list));
        }
        // With an empty zone list, the adapters keep no data and leftSel stays empty.
        if (leftList.size() > 0) {
            leftList.get(0).setChecked(true);
            leftSel = leftList.get(0).getTitle();
            rightList.addAll(leftList.get(0).getList());
            leftAdapter.setNewData(leftList);
            rightAdapter.setNewData(rightList);
        }
    }


    private void initListener() {
        cancleView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        leftListView.addOnItemTouchListener(new LeftItemClickListener());
        rightListView.addOnItemTouchListener(new RightItemClickListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                confirm();
                break;
            default:
        }
    }

    /**
     * Collects ticked options from all zones in left-list order, not only from the selected zone.
     * Ticked options A and B give "A+lonA|latA,B+lonB|latB," before the trailing comma is cut.
     */
    private void confirm() {
        if (leftList == null) {
            dismiss();
            return;
        }
        StringBuilder builder=new StringBuilder();
        for (FunctiontBean bean : leftList) {
            for (FunctiontBean bean2 : bean.getList()) {
                if (bean2.isChecked()) {
                    // A ticked "不限" adds nothing, so a zone left on "不限" contributes no part to
                    // the result.
                    if(bean2.getTitle().equals("不限")){
                        builder.append("");
                    }else {
                        builder.append(bean2.getTitle()).append("+").append(bean2.getLongitude()).append("|").append(bean2.getLatitude()).append(",");
                    }
                }
            }
        }
        // Drops the trailing comma. If nothing is ticked, the empty string is still passed to the
        // listener.
        if (builder.length()>0){
            builder.deleteCharAt(builder.length()-1);
        }
        if (l != null)
            l.onCallBack(builder.toString());
        dismiss();
    }


    /**
     * Title of the selected zone, which decides the right-list rules. It is set to the first zone
     * when the data loads, and changes on a left click or setWeizhi.
     */
    private String leftSel="";

    /**
     * A left click selects exactly one zone, unticks the other zones, and refills rightList with
     * the clicked zone's options.
     */
    class LeftItemClickListener extends OnItemChildClickListener {
        @Override
        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            refreshPos(position);
        }

        private void refreshPos(int position) {
            for (int i = 0; i < leftList.size(); i++) {
                if (position == i) {
                    leftList.get(i).setChecked(true);
                    leftSel=leftList.get(i).getTitle();
                } else {
                    leftList.get(i).setChecked(false);
                }
            }
            leftAdapter.setNewData(leftList);

            rightList.clear();
            rightList.addAll(leftList.get(position).getList());
            rightAdapter.setNewData(rightList);
        }
    }

    class RightItemClickListener extends OnItemChildClickListener {
        @Override
        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            refreshPos(position);
        }

        /**
         * In the "商圈" zone several options may be ticked. Clicking "不限" at index 0 toggles it, and
         * if that ticks it, every other option is unticked; clicking any other option toggles that
         * option and unticks "不限". In every other zone a click toggles the option and unticks the
         * rest, so at most one option stays ticked.
         */
        private void refreshPos(int position) {
            for (int i = 0; i < rightList.size(); i++) {
                if(leftSel.equals("商圈")){
                    if (position == i) {
                        rightList.get(i).setChecked(!rightList.get(i).isChecked());
                        if (position != 0 && rightList.get(0).isChecked()) {
                            rightList.get(0).setChecked(false);
                        }
                    } else {
                        if (position==0&&rightList.get(position).isChecked()){
                            rightList.get(i).setChecked(false);
                        }
                    }
                }else {
                    if (position == i) {
                        rightList.get(i).setChecked(!rightList.get(i).isChecked());
                    } else {
                        rightList.get(i).setChecked(false);
                    }
                }
            }

            // Only a click that leaves an option ticked clears ticks in the unselected zones;
            // unticking an option leaves the other zones alone.
            if(!leftSel.equals("商圈")){
                if(rightList.get(position).isChecked())
                    refreshAll();
            }
            if(leftSel.equals("商圈")){
                if(rightList.get(position).isChecked())
                    refreshAll2();
            }

            rightAdapter.setNewData(rightList);
        }

        private void refreshAll(){
            for (int i=0;i<leftList.size();i++){
                if(!leftList.get(i).isChecked()){
                    for (FunctiontBean bean : leftList.get(i).getList()) {
                        bean.setChecked(false);
                    }
                }
            }
        }

        /**
         * Works like refreshAll, but any zone titled "商圈" keeps its ticks even when it is not
         * selected.
         */
        private void refreshAll2(){
            for (int i=0;i<leftList.size();i++){
                if(!leftList.get(i).isChecked()&&!leftList.get(i).getTitle().equals("商圈")){
                    for (FunctiontBean bean : leftList.get(i).getList()) {
                        bean.setChecked(false);
                    }
                }
            }
        }
    }

    public interface OnCallBackListener {
        void onCallBack(String result);
    }

    @Override
    public void showPopupWindow(View v) {
        // These two settings are applied before every show, ahead of the base class's own showing
        // logic.
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // The content slides in from 350dp above its place over 450 ms with a slight overshoot.
        // The exit animation runs the same path in reverse, with an interpolator tension of -4.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.popup_hotel_two_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.hotel_popu_location, null);
    }

    /**
     * The show and exit animations run on this content view.
     */
    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_hotel_two_neirong);
    }

}
