/*
 * Bottom panel for choosing a pickup place and a destination, and for choosing between riding now
 * and booking a time. Two tabs switch the mode with an animation that slides bgView and grows or
 * shrinks the booking time row. Tapping that row fills a three-level picker (day, hour, ten-minute
 * slot) starting from the current time and shows it, and the pick is written back as the booking
 * time. Picked addresses and the booking time are kept in the tags of their text views, and the
 * getters read those tags. Clicks on the location rows report codes 2 and 3 to the listener taken
 * from the Context.
 */
package tang.com.maplibrary.ui.view.map;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import tang.com.maplibrary.R;
import tang.com.maplibrary.bean.AddressBean;
import tang.com.maplibrary.bean.HHBean;
import tang.com.maplibrary.bean.MMBean;
import tang.com.maplibrary.bean.MMDDBean;
import tang.com.maplibrary.tools.DateUtils;
import tang.com.maplibrary.tools.Logger;

public class BottomLocationView extends LinearLayout implements View.OnClickListener {
    TextView nowTV;
    TextView orderTV;
    View bgView;
    LinearLayout orderTime_layout;
    TextView orderTimeTV;
    TextView goLocationTV;
    TextView toLocationTV;

    //预约弹出框

    /**
     * 滚轮选择器*
     */
    OptionsPickerView mPickerView;

    /**
     * 滚轮数据列表*
     */
    List<MMDDBean> options1Items;
    List<List<HHBean>> options2Items;
    List<List<List<MMBean>>> options3Items;

    /**
     * Set only in the constructors, and only when the Context implements the listener interface;
     * otherwise it stays null.
     */
    CarMapControlView.OnCarMapControlViewListener listener;

    public CarMapControlView.OnCarMapControlViewListener getListener() {
        return listener;
    }

    public BottomLocationView(Context context) {
        super(context);
        if (context instanceof CarMapControlView.OnCarMapControlViewListener)
            listener = (CarMapControlView.OnCarMapControlViewListener) context;
        init();
    }


    public BottomLocationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof CarMapControlView.OnCarMapControlViewListener)
            listener = (CarMapControlView.OnCarMapControlViewListener) context;
        init();
    }

    public BottomLocationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof CarMapControlView.OnCarMapControlViewListener)
            listener = (CarMapControlView.OnCarMapControlViewListener) context;
        init();
    }


    /**
     * Order matters: the layout must be inflated before initViews looks up children, and initData
     * creates the item lists that setOptionsData later clears.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_car_bottom_location, this);
        initViews();
        initListener();
        initData();

    }

    private void initData() {

        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
    }

    private void initViews() {
        nowTV = (TextView) findViewById(R.id.nowTV);
        orderTV = (TextView) findViewById(R.id.orderTV);
        bgView = findViewById(R.id.bgView);
        orderTime_layout = (LinearLayout) findViewById(R.id.orderTime_layout);
        orderTimeTV = (TextView) findViewById(R.id.orderTimeTV);
        goLocationTV = (TextView) findViewById(R.id.goLocationTV);
        toLocationTV = (TextView) findViewById(R.id.toLocationTV);


        // The panel starts in "now" mode: nowTV is selected and orderTV is not, which is the state
        // onClick and startAnim toggle.
        nowTV.setSelected(true);
        initDatePickerView();
    }

    private void initDatePickerView() {
        // The picker is built once here, and its items are replaced on every opening through
        // setOptionsData.
        mPickerView = new OptionsPickerView.Builder(getContext(), new MYOptionsSelectListener())
                .setTitleText("")
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setTitleSize(20)
                .build();
    }

    /**
     * The three indices walk parallel lists: options2Items[options1] holds the hours of the chosen
     * day, and options3Items[options1][options2] holds the minute slots of the chosen hour. Hours
     * are not zero-padded, so hour 9 with slot "30" yields "<day> 9:30:00".
     */
    class MYOptionsSelectListener implements OptionsPickerView.OnOptionsSelectListener {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            String time = options1Items.get(options1).getTime() + " " +
                    options2Items.get(options1).get(options2).getH() + ":" +
                    options3Items.get(options1).get(options2).get(options3).getM() + ":00";
            Logger.i("选择的预约时间 : " + time);
            setOrderTime(time);
        }
    }

    /**
     * Builds three days of choices, starting 30 minutes after the given time. Only the first day
     * is cut to start at that moment's hour and rounded minute slot.
     */
    private void setOptionsData(long time) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        time += 1000 * 60 * 30;
        for (int i = 0; i < 3; i++) {
            // The first pass adds nothing and each later pass adds one day, so the days are start,
            // start plus 1 day, and start plus 2 days.
            time += i == 0 ? 0 : 1000 * 60 * 60 * 24;
            options1Items.add(new MMDDBean(DateUtils.formatDate(time, "MM月dd日")
                    , DateUtils.formatDate(time, "yyyy-MM-dd")));

            List<HHBean> hhBeans = new ArrayList<>();
            List<List<MMBean>> mmBeans = new ArrayList<>();
            // H is computed on every pass but only limits day 0. Later days list hours 0 to 23
            // with all six slots.
            int H = Integer.valueOf(DateUtils.formatDate(time, "HH"));
            for (int j = (i == 0) ? H : 0; j < 24; j++) {

                hhBeans.add(new HHBean(j + "时", j + ""));
                List<MMBean> mmBeans1 = new ArrayList<>();
                if (i == 0 && j == H) {
                    // The two minute digits become "d.d" and are rounded half-up to a tens slot.
                    // For example, minute 47 becomes "4.7", then 5, so the slots start at 50.
                    // Minute 44 becomes 4, so they start at 40.
                    char[] m = DateUtils.formatDate(time, "mm").toCharArray();
                    StringBuffer sb = new StringBuffer();
                    sb.append(m[0]).append(".").append(m[1]);
                    int mm = new BigDecimal(sb.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                    // Minute 55 or later rounds to 6, which would leave the hour with no slot, so
                    // it is clamped to 5 and slot 50 stays available.
                    mm = mm == 6 ? 5 : mm;
                    for (int k = (i == 0) ? mm : 0; k < 6; k++) {
                        // Each slot's label is "k0分" and its value is "k0", which the select
                        // listener appends as minutes.
                        mmBeans1.add(new MMBean(k + "0分", k + "0"));
                    }
                } else {
                    for (int k = 0; k < 6; k++) {
                        mmBeans1.add(new MMBean(k + "0分", k + "0"));
                    }
                }
                mmBeans.add(mmBeans1);
            }
            options2Items.add(hhBeans);
            options3Items.add(mmBeans);
        }
        // All three levels are replaced together, so their indices stay aligned for the select
        // listener.
        mPickerView.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Clears the tag, so after a plain-text name getGoLocation returns null and the destination
     * row shows the pickup toast.
     */
    public void setGoLocation(String name) {
        goLocationTV.setText(name);
        goLocationTV.setTag(null);
    }

    /**
     * A null address shows a waiting message and clears the tag. Text and tag are always set
     * together.
     */
    public void setGoLocation(AddressBean addressBean) {
        if (addressBean != null) {
            goLocationTV.setText(addressBean.getName());
            goLocationTV.setTag(addressBean);
        } else {
            goLocationTV.setText("正在获取位置信息请稍后...");
            goLocationTV.setTag(null);
        }
    }

    public AddressBean getGoLocation() {
        // The tag is expected to hold an AddressBean or null, as set by the setters here.
        return goLocationTV.getTag() == null ? null : (AddressBean) goLocationTV.getTag();
    }

    public AddressBean getToLocation() {
        return toLocationTV.getTag() == null ? null : (AddressBean) toLocationTV.getTag();
    }

    public void setToLocation(AddressBean addressBean) {
        if (addressBean != null) {
            toLocationTV.setText(addressBean.getName());
            toLocationTV.setTag(addressBean);
        } else {
            toLocationTV.setText("请选择到达位置");
            toLocationTV.setTag(null);
        }
    }

    /**
     * 设置预约时间
     */
    public void setOrderTime(String url) {
        // Null restores the placeholder text and clears the tag, so getOrderTime returns null
        // until a time is picked.
        if (url != null) {
            orderTimeTV.setText(url);
            orderTimeTV.setTag(url);
        } else {
            orderTimeTV.setText("预约时间");
            orderTimeTV.setTag(null);
        }
    }

    public String getOrderTime() {
        return orderTimeTV.getTag() == null ? null : (String) orderTimeTV.getTag();
    }

    private void initListener() {
        findViewById(R.id.nowTV).setOnClickListener(this);
        findViewById(R.id.orderTV).setOnClickListener(this);
        findViewById(R.id.orderTime_layout).setOnClickListener(this);
        findViewById(R.id.goLocation_layout).setOnClickListener(this);
        findViewById(R.id.toLocation_layout).setOnClickListener(this);
    }

    /**
     * Adds 0.5 before truncating, to round to the nearest pixel. For example, 50dp at density 2.75
     * gives 137.5 + 0.5, which truncates to 138.
     */
    public int dip2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * isContrary true means going back to "now": view slides from its width back to 0, and the row
     * height shrinks from 50dp to 0. False slides view right by its width and grows the row from 0
     * to 50dp. Both animations run together for 150 ms.
     */
    private void startAnim(final View view, final View orderTime_layout, final boolean isContrary) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator1;
        ValueAnimator valueAnimator;
        if (isContrary) {
            animator1 = ObjectAnimator.ofFloat(view, TRANSLATION_X, view.getWidth(), 0);
            valueAnimator = ValueAnimator.ofFloat(1, 0);
        } else {
            animator1 = ObjectAnimator.ofFloat(view, TRANSLATION_X, 0, view.getWidth());
            valueAnimator = ValueAnimator.ofFloat(0, 1);
        }
        // The cast requires the row's parent to be a RelativeLayout. The same LayoutParams object
        // is resized on every frame.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) orderTime_layout.getLayoutParams();
        final int height = dip2px(50);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The row is made visible on the first frame even when collapsing. A collapsed row
                // ends at height 0 and stays visible.
                if (orderTime_layout.getVisibility() != VISIBLE) {
                    orderTime_layout.setVisibility(VISIBLE);
                }
                // The tab selection flips on the first frame rather than at the end, so a second
                // tap on the same tab during the animation fails onClick's isSelected guard and
                // does nothing.
                if (isContrary && !nowTV.isSelected()) {
                    nowTV.setSelected(true);
                    orderTV.setSelected(false);
                }
                if (!isContrary && !orderTV.isSelected()) {
                    orderTV.setSelected(true);
                    nowTV.setSelected(false);
                }

                float cVal = (float) animation.getAnimatedValue();
                // For example, cVal 0.5 with a height of 138px sets the row to 69px.
                lp.height = (int) (height * cVal);
                orderTime_layout.setLayoutParams(lp);
            }
        });
        set.playTogether(animator1, valueAnimator);
        set.setDuration(150);
        set.start();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.nowTV) {
            if (!nowTV.isSelected()) {
                // Switching to "now" clears any picked time, so getOrderTime returns null in this
                // mode.
                setOrderTime(null);
                startAnim(bgView, orderTime_layout, true);
            }

        } else if (v.getId() == R.id.orderTV) {
            if (!orderTV.isSelected()) {
                // Switching to booking also starts with no time, until one is picked from the row.
                setOrderTime(null);
                startAnim(bgView, orderTime_layout, false);
            }

        } else if (v.getId() == R.id.orderTime_layout) {
            // The options are rebuilt from the current clock on every opening, so the first day's
            // earliest hour and slot move with the time.
            setOptionsData(System.currentTimeMillis());
            mPickerView.show();

        } else if (v.getId() == R.id.goLocation_layout) {
            getListener().onCarMapControlViewCallback(2);

        } else if (v.getId() == R.id.toLocation_layout) {
            // The destination can only be chosen after an AddressBean has been set as the pickup
            // through setGoLocation(AddressBean).
            if (getGoLocation() == null) {
                Toast.makeText(getContext(), "请先选择上车地点", Toast.LENGTH_SHORT).show();
            } else
                getListener().onCarMapControlViewCallback(3);
        }
    }
}
