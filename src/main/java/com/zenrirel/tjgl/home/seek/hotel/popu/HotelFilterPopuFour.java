/*
 * Popup filter with two tabs sharing one right-hand list: the pinPai tab shows HotelBrandNewBean
 * groups on the left and the chosen group's detail items on the right, while the sheShi tab hides
 * the left list and shows facility items on the right. setData builds the PopuFourItem trees,
 * putting an id -1 placeholder first in each right-hand list, and has to run before setDefSel, the
 * tab clicks or confirm, since it creates the lists and sets they read. PopuFourAdapter reports
 * taps through onBack, which keeps selPinPai and selSheShi in step with the checked flags. confirm
 * turns both sets into comma-joined "name+id" strings, the same form setDefSel parses, and hands
 * them to the OnCallBackListener.
 */
package com.zenrirel.tjgl.home.seek.hotel.popu;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.adapter.PopuFourAdapter;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelFliterPopuBean;
import com.zenrirel.tjgl.home.seek.hotel.bean.PopuFourItem;
import com.zenrirel.tjgl.utils.DimensUtils;
import com.zenrirel.tjgl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

public class HotelFilterPopuFour extends BasePopupWindow implements PopuFourAdapter.OnCllBackListener, View.OnClickListener {

    TextView pinPaiTV;
    TextView sheShiTV;
    RecyclerView leftRecyclerView;
    RecyclerView rightRecyclerView;
    TextView cancleTV;
    TextView sureTV;

    /**
     * confirm calls this without a check, so it must be set before the sure view can be clicked.
     */
    private OnCallBackListener l;

    public void setOnCallBackListener(OnCallBackListener l) {
        this.l = l;
    }

    /*----左边数据----*/
    private List<PopuFourItem> leftItems;
    /*----选中的左边数据----*/
    private Set<HotelFliterPopuBean.HotelBrandNewBean.HotelBranDetialBean> selPinPai;
    /*----左侧Adapter----*/
    private PopuFourAdapter leftRecyclerAdapter;

    /*----右边数据----*/
    private List<PopuFourItem> rightItems;
    /*----选中的右边数据----*/
    private Set<HotelFliterPopuBean.HotelFacilityBean> selSheShi;
    /*----右侧Adapter----*/
    private PopuFourAdapter rightRecyclerAdapter;

    public HotelFilterPopuFour(Activity context) {
        super(context);
        initViews();
        initListener();
        // Shifts the popup down by the anchor's height so it opens below the anchor; with no
        // anchor it sets no offset and returns false.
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


    /**
     * @param sheShi 用户已经选择的设施
     * @param pinPai 用户已经选择的品牌
     */
    public void setDefSel(String sheShi, String pinPai) {
        // Both sets come from setData, so this throws if setData has not run yet.
        selSheShi.clear();
        selPinPai.clear();

        List<String> sheShiIDs = new ArrayList<>();
        // Each comma-separated entry is split on '+' and its second piece kept as the id, e.g.
        // "A+12,B+7" gives ids 12 and 7; an entry without '+' throws, and names holding ',' or '+'
        // shift the pieces.
        if (sheShi.length() > 0) {
            String[] strings = sheShi.split(",");
            for (String s : strings) {
                sheShiIDs.add(s.split("\\+")[1]);
            }
        }

        // Every facility item, the placeholder included, is first unchecked and then checked and
        // added to selSheShi if its parentId matches a parsed id; a non-numeric id makes
        // Integer.valueOf throw.
        for (PopuFourItem item : rightItems) {
            item.setChecked(false);
            if (sheShiIDs.size() > 0) {
                HotelFliterPopuBean.HotelFacilityBean bean = (HotelFliterPopuBean.HotelFacilityBean) item.getBean();
                for (String id : sheShiIDs) {
                    if (bean.getParentId() == Integer.valueOf(id)) {
                        item.setChecked(true);
                        selSheShi.add(bean);
                    }
                }
            }
        }

        List<String> pinPaiIDs = new ArrayList<>();
        if (pinPai.length() > 0) {
            String[] strings = pinPai.split(",");
            for (String s : strings) {
                pinPaiIDs.add(s.split("\\+")[1]);
            }
        }
        // Same restore for the detail items of every group; a group's own flag is reset too, and
        // only children are matched against the ids.
        for (PopuFourItem item : leftItems) {
            item.setChecked(false);
            List<PopuFourItem> _items = item.getItems();
            for (PopuFourItem _item : _items) {
                _item.setChecked(false);
                if (pinPaiIDs.size() > 0) {
                    HotelFliterPopuBean.HotelBrandNewBean.HotelBranDetialBean bean = (HotelFliterPopuBean.HotelBrandNewBean.HotelBranDetialBean) _item.getBean();
                    for (String id : pinPaiIDs) {
                        if (bean.getHotelBrandId() == Integer.valueOf(id)) {
                            _item.setChecked(true);
                            selPinPai.add(bean);
                        }
                    }
                }
            }
        }
        // performClick runs the pinPai branch of onClick, which reloads both adapters so the
        // restored flags show from the first group.
        leftItems.get(0).setChecked(true);
        pinPaiTV.performClick();
    }

    public void setData(List<HotelFliterPopuBean.HotelBrandNewBean> hotelBrandNew,
                        List<HotelFliterPopuBean.HotelFacilityBean> hotelFacility) {
        // Only a null or empty group list or a null facility list stops here, keeping the old
        // state; an empty facility list passes and leaves rightItems empty.
        if (hotelBrandNew == null || hotelBrandNew.isEmpty() || hotelFacility == null || hotelFacility.size() < 0) {
            ToastUtils.showToast("数据为空");
            return;
        }
        // Fresh sets and lists on every call drop any earlier selection; the adapters keep showing
        // the old lists until performClick below reloads them.
        selPinPai = new HashSet<>();
        selSheShi = new HashSet<>();
        leftItems = new ArrayList<>();
        rightItems = new ArrayList<>();
        for (HotelFliterPopuBean.HotelBrandNewBean bean : hotelBrandNew) {
            PopuFourItem item = new PopuFourItem(bean, PopuFourItem.ITEM_TYPE_0);
            leftItems.add(item);
            List<PopuFourItem> pinPaiItems = new ArrayList<>();
            // The -1 placeholder is added just before the first real child, so a group with 3
            // details gets 4 items and a group with none gets an empty list, which is why onBack
            // and removeSelPinPai check isEmpty.
            for (HotelFliterPopuBean.HotelBrandNewBean.HotelBranDetialBean DetialBean : bean.getHotelBranDetial()) {
                if (pinPaiItems.size() == 0) {
                    pinPaiItems.add(
                            new PopuFourItem(new HotelFliterPopuBean().newHotelBrandNewBean().newHotelBranDetial(-1, "不限"), PopuFourItem.ITEM_TYPE_1)
                    );
                }
                pinPaiItems.add(new PopuFourItem(DetialBean, PopuFourItem.ITEM_TYPE_1));
            }
            item.setItems(pinPaiItems);
        }
        // Same rule for facilities: 3 beans give 4 items with the placeholder at index 0.
        for (HotelFliterPopuBean.HotelFacilityBean bean : hotelFacility) {
            if (rightItems.size() == 0) {
                rightItems.add(new PopuFourItem(new HotelFliterPopuBean().newHotelFacilityBean(-1, "不限"), PopuFourItem.ITEM_TYPE_2));
            }
            rightItems.add(new PopuFourItem(bean, PopuFourItem.ITEM_TYPE_2));
        }
        // Getting index 0 cannot fail here because the group list was checked non-empty above.
        leftItems.get(0).setChecked(true);
        pinPaiTV.performClick();
    }

    private void initListener() {
        sheShiTV.setOnClickListener(this);
        pinPaiTV.setOnClickListener(this);
        cancleTV.setOnClickListener(this);
        sureTV.setOnClickListener(this);
    }

    /**
     * Both adapters start with null data and get their lists from onClick via setNewData; the
     * right adapter shows either a group's children or rightItems, so code reading its getData
     * sees whichever tab is open.
     */
    private void initViews() {
        pinPaiTV = (TextView) findViewById(R.id.popup_hotel_tv1);
        sheShiTV = (TextView) findViewById(R.id.popup_hotel_tv2);
        leftRecyclerView = (RecyclerView) findViewById(R.id.popup_hotel_RecyclerView1);
        rightRecyclerView = (RecyclerView) findViewById(R.id.popup_hotel_RecyclerView2);
        cancleTV = (TextView) findViewById(R.id.popup_hotel_cancle);
        sureTV = (TextView) findViewById(R.id.popup_hotel_sure);

        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        leftRecyclerView.setAdapter(leftRecyclerAdapter = new PopuFourAdapter(this, null));
        rightRecyclerView.setAdapter(rightRecyclerAdapter = new PopuFourAdapter(this, null));
    }

    /**
     * Branches decide between add and remove by item.isChecked(), so the adapter must already have
     * updated that flag when it calls here; pos is only used for group taps.
     */
    @Override
    public void onBack(int type, PopuFourItem item, int pos) {
        switch (type) {
            case PopuFourItem.ITEM_TYPE_0:
                // When the tapped group's placeholder is checked, its other children are unchecked
                // so the placeholder stands alone; selPinPai is not touched here.
                List<PopuFourItem> items = leftItems.get(pos).getItems();
                if (!items.isEmpty() && items.get(0).isChecked()) {
                    for (PopuFourItem _item : items) {
                        _item.setChecked(false);
                    }
                    items.get(0).setChecked(true);
                }
                rightRecyclerAdapter.setNewData(leftItems.get(pos).getItems());
                break;
            case PopuFourItem.ITEM_TYPE_1:
                HotelFliterPopuBean.HotelBrandNewBean.HotelBranDetialBean detialBean = (HotelFliterPopuBean.HotelBrandNewBean.HotelBranDetialBean) item.getBean();
                // A checked placeholder clears every brand choice; unchecking it clears the
                // placeholder flag in every group.
                if (detialBean.getHotelBrandId() == -1) {
                    if (item.isChecked()) {
                        removeSelPinPai();
                    } else {
                        for (PopuFourItem _item : leftItems) {
                            List<PopuFourItem> _items = _item.getItems();
                            if (!_items.isEmpty()) _items.get(0).setChecked(false);
                        }
                    }
                } else {
                    if (item.isChecked()) {
                        selPinPai.add(detialBean);
                        // Index 0 of the shown list is that group's placeholder, since setData
                        // puts it first; picking a real brand while it is checked unchecks all
                        // groups' placeholders and redraws.
                        if (((PopuFourItem) rightRecyclerAdapter.getData().get(0)).isChecked()) {
                            for (PopuFourItem _item : leftItems) {
                                List<PopuFourItem> _items = _item.getItems();
                                if (!_items.isEmpty()) _items.get(0).setChecked(false);
                            }
                            rightRecyclerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        selPinPai.remove(detialBean);
                    }
                }
                break;
            case PopuFourItem.ITEM_TYPE_2:
                HotelFliterPopuBean.HotelFacilityBean facilityBean = (HotelFliterPopuBean.HotelFacilityBean) item.getBean();
                // A checked placeholder clears selSheShi; unlike removeSelPinPai this changes only
                // the set, not any item's flag.
                if (facilityBean.getParentId() == -1 && item.isChecked()) {
                    removeSelSheShi();
                } else {
                    if (item.isChecked()) {
                        selSheShi.add(facilityBean);
                    } else {
                        selSheShi.remove(facilityBean);
                    }
                }
                break;
        }
    }

    private void removeSelSheShi() {
        if (selSheShi.size() > 0) {
            selSheShi.clear();
        }
    }

    /**
     * Runs only from a brand placeholder tap, so the right adapter holds a brand group's children;
     * every group's placeholder is checked and, in the shown list, only index 0 stays checked.
     */
    private void removeSelPinPai() {
        if (selPinPai.size() > 0) {
            selPinPai.clear();
        }
        for (PopuFourItem item : leftItems) {
            List<PopuFourItem> items = item.getItems();
            if (!items.isEmpty()) items.get(0).setChecked(true);
        }

        for (PopuFourItem item : rightRecyclerAdapter.getData()) {
            item.setChecked(false);
        }
        rightRecyclerAdapter.getData().get(0).setChecked(true);
        rightRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switching to the pinPai tab always resets the group choice to the first group and
            // reloads both lists, while the children's checked flags are kept.
            case R.id.popup_hotel_tv1:
                pinPaiTV.setTextColor(Color.parseColor("#333333"));
                pinPaiTV.setBackgroundColor(Color.parseColor("#ffffff"));
                sheShiTV.setTextColor(Color.parseColor("#888888"));
                sheShiTV.setBackgroundColor(Color.parseColor("#f0f0f0"));
                leftRecyclerView.setVisibility(View.VISIBLE);
                for (PopuFourItem item : leftItems) {
                    item.setChecked(false);
                }
                leftItems.get(0).setChecked(true);
                leftRecyclerAdapter.setNewData(leftItems);
                rightRecyclerAdapter.setNewData(leftItems.get(0).getItems());
                break;
            // Hiding the left list leaves the right adapter as the only visible list, now holding
            // rightItems.
            case R.id.popup_hotel_tv2:
                sheShiTV.setTextColor(Color.parseColor("#333333"));
                sheShiTV.setBackgroundColor(Color.parseColor("#ffffff"));
                pinPaiTV.setTextColor(Color.parseColor("#888888"));
                pinPaiTV.setBackgroundColor(Color.parseColor("#f0f0f0"));
                leftRecyclerView.setVisibility(View.GONE);
                rightRecyclerAdapter.setNewData(rightItems);
                break;
            // Dismisses without calling the listener, but flags and sets changed by onBack stay as
            // they are.
            case R.id.popup_hotel_cancle:
                dismiss();
                break;
            case R.id.popup_hotel_sure:
                confirm();
                break;
        }
    }

    /**
     * Builds one "name+id," pair per selected bean, e.g. facilities A with id 3 and B with id 5
     * give "A+3,B+5" once the trailing comma is removed; pair order follows HashSet iteration, and
     * an empty set gives "".
     */
    private void confirm() {
        StringBuffer sheShi = new StringBuffer("");
        StringBuffer pinPai = new StringBuffer("");

        if (selSheShi.size() > 0) {
            for (HotelFliterPopuBean.HotelFacilityBean bean : selSheShi) {
                sheShi.append(bean.getParentName()).append("+").append(bean.getParentId()).append(",");
            }
        }
        if (selPinPai.size() > 0) {
            for (HotelFliterPopuBean.HotelBrandNewBean.HotelBranDetialBean bean : selPinPai) {
                pinPai.append(bean.getHotelBrandName()).append("+").append(bean.getHotelBrandId()).append(",");
            }
        }

        // Drops the final ','; skipped when nothing was appended, so the empty case stays "".
        if (sheShi.length() > 0) {
            sheShi.deleteCharAt(sheShi.length() - 1);
        }
        if (pinPai.length() > 0) {
            pinPai.deleteCharAt(pinPai.length() - 1);
        }
        l.onCallBack(sheShi.toString(), pinPai.toString());
        dismiss();
    }


    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_hotel_popu, null);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the content from 350 dp above into place over 450 ms with an
        // OvershootInterpolator of tension 1.0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // The view with id popup_hotel_one_guanbi is the one the popup base class treats as
        // click-to-dismiss.
        return findViewById(R.id.popup_hotel_one_guanbi);
    }

    @Override
    protected Animation initExitAnimation() {
        // Exit moves the content back up by the same 350 dp over the same 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View initAnimaView() {
        // The show and exit animations run on the popup_hotel_one_neirong view.
        return findViewById(R.id.popup_hotel_one_neirong);
    }


    /**
     * Both strings use the comma-joined "name+id" form built in confirm and either may be empty.
     */
    public interface OnCallBackListener {
        void onCallBack(String sheShi, String pinPai);
    }
}
