/*
 * Places three groups of markers on an AMap map, each kept in its own list: recommended points
 * from POI results, a start and end pair, and a second start and end pair shown while waiting
 * after a call, whose start marker shows an elapsed-time label. Every icon is built by inflating a
 * layout and turning it into a bitmap with BitmapDescriptorFactory.fromView. When
 * setCallCarStartMarker gets null beans, it reads them back from the pair placed by
 * setStartOrEndMarker and then removes that pair, so that call has to come first. One shared
 * 60-second TimeCount redraws the waiting start marker every second until it ends or is cancelled.
 */
package tang.com.maplibrary.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tang.com.maplibrary.R;
import tang.com.maplibrary.bean.AddressBean;
import tang.com.maplibrary.tools.DateUtils;
import tang.com.maplibrary.tools.MapUtils;

public class CarOverlay {

    private AMap mAMap;
    private Context mContext;
    private List<Marker> mRecommendMarkers;//推荐地点marker 集合

    /**
     * All three lists and the single timer are created here, so the other methods add to them
     * without null checks; the timer runs 60000 ms in 1000 ms steps.
     */
    public CarOverlay(AMap amap, Context context) {
        mAMap = amap;
        mContext = context;
        mRecommendMarkers = new ArrayList<>();
        mStartOrEndMarkers = new ArrayList<>();
        mCallCarStartMarkers = new ArrayList<>();
        mTimeCount = new TimeCount(60000, 1000);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Scales by display density and adds 0.5 before truncating to round: at density 3, 5 dp gives
     * (int)(15 + 0.5) = 15.
     */
    public int dip2px(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    //设置推荐地点marker
    public void setRecommendMarkers(ArrayList<PoiItem> poiItems) {
        // Overlap is tested on current screen positions, so the result depends on the map's zoom
        // and position at the time of the call.
        int overlapCount = getOverlap(poiItems);
        // Any overlapping pair shows only the first point. An empty list counts 0 and the loop
        // adds nothing, so get(0) is only reached with two or more items.
        switch (overlapCount) {
            case 0:
                //推荐地点合理，都展示
                for (int i = 0; i < poiItems.size(); i++) {
                    PoiItem item = poiItems.get(i);
                    addRecommendMarker(item);
                }
                break;
            default:
                //只设置第一个推荐地点
                addRecommendMarker(poiItems.get(0));
                break;
        }
    }

    //推荐地点marker填加
    private void addRecommendMarker(PoiItem item) {
        BitmapDescriptor bit = BitmapDescriptorFactory.fromView(getRecommendView(item.getTitle()));
        int iconWidth = bit.getWidth();
        // Integer division runs before the float conversion: at density 2, dip2px(5) is 10, giving
        // 5 pixels.
        float recommend_anchor_icon_width = dip2px(5.0f) / 2;
        Marker marker = mAMap.addMarker(new MarkerOptions().
                position(MapUtils.castlatLng(item.getLatLonPoint())).
                icon(bit));
        mRecommendMarkers.add(marker);
        // The horizontal anchor is that pixel offset as a fraction of the icon width (5 / 200 =
        // 0.025 for a 200 px icon), and 0.5 centres it vertically.
        marker.setAnchor((float) (recommend_anchor_icon_width / (iconWidth * 1.0)), 0.5f);

        animMarker(marker);
    }

    //获取推荐地点View两两重叠的数量
    private int getOverlap(List<PoiItem> list) {

        // Each rectangle starts at the projected screen point and extends right and down by the
        // icon size.
        List<RectF> rects = new ArrayList<>();
        for (PoiItem item : list) {
            Point point = mAMap.getProjection().toScreenLocation(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
            BitmapDescriptor bit = BitmapDescriptorFactory.fromView(getRecommendView(item.getTitle()));
            int iconWidth = bit.getWidth();
            int iconHeight = bit.getHeight();
            rects.add(new RectF(point.x, point.y, point.x + iconWidth, point.y + iconHeight));
            // The descriptor is only needed for its size, so its bitmap is released at once;
            // addRecommendMarker builds another for the real marker.
            bit.recycle();
        }

        int overlapCount = 0;
        // k starts after i, so each unordered pair counts once: three mutually overlapping items
        // give 3, not 6.
        for (int i = 0; i < rects.size(); i++) {
            for (int k = i + 1; k < rects.size(); k++) {
                if (isOverlap(rects.get(i), rects.get(k))) {
                    overlapCount++;
                }
            }
        }

        return overlapCount;
    }

    //两个view是否碰撞
    private boolean isOverlap(RectF rc1, RectF rc2) {
        float w1 = rc1.right - rc1.left;
        float w2 = rc2.right - rc2.left;
        float h1 = rc1.bottom - rc1.top;
        float h2 = rc2.bottom - rc2.top;
        // Strict comparisons mean rectangles that only share an edge do not overlap: a 100 px wide
        // box at left 0 and one at left 100 give 0 + 100 > 100, which is false.
        return (rc1.left + w1 > rc2.left
                && rc2.left + w2 > rc1.left
                && rc1.top + h1 > rc2.top
                && rc2.top + h2 > rc1.top);
    }

    //开始标记和结束标记集合
    private List<Marker> mStartOrEndMarkers;

    //设置起点和终点Marker
    public void setStartOrEndMarker(AddressBean startBean, AddressBean endBean) {

        BitmapDescriptor start = BitmapDescriptorFactory.fromView(getStratView());
        BitmapDescriptor end = BitmapDescriptorFactory.fromView(getEndView());
        MarkerOptions markerOptionsStart = new MarkerOptions().
                position(MapUtils.castlatLng(startBean.getLatLonPoint())).
                icon(start);
        MarkerOptions markerOptionsEnd = new MarkerOptions().
                position(MapUtils.castlatLng(endBean.getLatLonPoint())).
                icon(end);
        Marker startMarker = mAMap.addMarker(markerOptionsStart);
        Marker endMarker = mAMap.addMarker(markerOptionsEnd);
        startMarker.setFlat(false);
        // The beans ride on the markers so setCallCarStartMarker can read them back; start is
        // added before end because that method reads indexes 0 and 1.
        startMarker.setObject(startBean);
        endMarker.setFlat(false);
        endMarker.setObject(endBean);
        mStartOrEndMarkers.add(startMarker);
        mStartOrEndMarkers.add(endMarker);

        animMarker(startMarker);
        animMarker(endMarker);
    }

    //叫车时起点Marker集合  //倒计时处理起点标记
    private List<Marker> mCallCarStartMarkers;
    /**
     * One timer shared by every setCallCarStartMarker call and cancelled by stopTimeCount and
     * removeAllMarker.
     */
    private TimeCount mTimeCount;
    /*****设置叫车起点标记*/
    public void setCallCarStartMarker(AddressBean startBean, AddressBean endBean) {
        // Null beans fall back to those on the start and end markers; this must run before
        // removeAllMarker(1), which removes those markers and clears the list.
        if (startBean == null && mStartOrEndMarkers.size() > 0) {
            startBean = (AddressBean) mStartOrEndMarkers.get(0).getObject();
        }
        if (endBean == null && mStartOrEndMarkers.size() > 0) {
            endBean = (AddressBean) mStartOrEndMarkers.get(1).getObject();
        }
        removeAllMarker(1);/*发起叫车之前 移除起点和终点标记*/

        View view_msg = getStratMsgView();
        TextView textView = ((TextView) view_msg.findViewById(R.id.textView));
        textView.setText("正在通知车辆 等待00:00");

        BitmapDescriptor start = BitmapDescriptorFactory.fromView(view_msg);
        BitmapDescriptor end = BitmapDescriptorFactory.fromView(getEndView());
        MarkerOptions markerOptionsStart = new MarkerOptions().
                position(MapUtils.castlatLng(startBean.getLatLonPoint())).
                icon(start);
        MarkerOptions markerOptionsEnd = new MarkerOptions().
                position(MapUtils.castlatLng(endBean.getLatLonPoint())).
                icon(end);
        Marker startMarker = mAMap.addMarker(markerOptionsStart);
        Marker endMarker = mAMap.addMarker(markerOptionsEnd);
        startMarker.setFlat(false);
        endMarker.setFlat(false);
        // Start goes at index 0 and end at index 1; onTick replaces only index 0, so the end
        // marker is never touched.
        mCallCarStartMarkers.add(startMarker);
        mCallCarStartMarkers.add(endMarker);

        // Each redrawn start marker is placed at startBean, so setData must run before start().
        mTimeCount.setData(startBean, endBean);
        mTimeCount.start();
    }
    /**
     * Only stops the ticks; the waiting markers stay on the map with their last label.
     */
    public void stopTimeCount(){
        if (mTimeCount!=null){
            mTimeCount.cancel();
        }
    }

    /******* 倒计时 等待时
     ******/
    public class TimeCount extends CountDownTimer {
        /**
         * Kept because onTick is given the time left, while the label shows the time elapsed.
         */
        long millisInFuture;
        AddressBean startBean;
        AddressBean endBean;
        View view;
        TextView textView;

        public void setData(AddressBean startBean, AddressBean endBean) {
            this.startBean = startBean;
            this.endBean = endBean;
        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.millisInFuture = millisInFuture;
        }

        /**
         * Nothing is done at the end, so after 60 seconds the start marker stays on the map with
         * its last label.
         */
        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each marker icon is a bitmap taken from a view, so every tick makes a new view and a
            // new marker.
            view = getStratMsgView();
            textView = ((TextView) view.findViewById(R.id.textView));
            // Elapsed time is total minus remaining: with 45000 ms left of 60000, 15000 ms is
            // formatted with pattern mm:ss.
            textView.setText("正在通知车辆 等待" + DateUtils.formatDate(millisInFuture - millisUntilFinished, "mm:ss"));
            Spannable span = new SpannableString(textView.getText());
            // Index 9 is the length of the fixed prefix 正在通知车辆 等待 (six characters, a space and two
            // more), so only the time is coloured.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC04E")),
                    9, textView.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);

            BitmapDescriptor start = BitmapDescriptorFactory.fromView(view);
            MarkerOptions markerOptionsStart = new MarkerOptions().
                    position(MapUtils.castlatLng(startBean.getLatLonPoint())).
                    icon(start);
            // The new marker is added before the old one is removed and then put at index 0, so
            // the end marker stays at index 1.
            com.amap.api.maps.model.Marker startMarker = mAMap.addMarker(markerOptionsStart);
            startMarker.setFlat(false);
            // On an empty list the new marker is only added, with nothing removed.
            if (mCallCarStartMarkers.size() > 0){
                mCallCarStartMarkers.get(0).remove();
                mCallCarStartMarkers.remove(0);
            }
            mCallCarStartMarkers.add(0,startMarker);
        }
    }

    //marker填加动画
    public void animMarker(Marker marker) {
        // Fades from 10% to full opacity while growing from nothing to full size, both over 250
        // ms.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(250);
        marker.setAnimation(animationSet);
        marker.startAnimation();
    }

    //推荐地点View
    private View getRecommendView(String msg) {
        View v = View.inflate(getContext(), R.layout.recommend_icon, null);
        TextView tv = (TextView) v.findViewById(R.id.recommend_tv);
        tv.setText(msg);
        return v;
    }

    private View getStratView() {
        View v = View.inflate(getContext(), R.layout.view_start, null);
        return v;
    }

    private View getStratMsgView() {
        View v = View.inflate(getContext(), R.layout.view_start_msg, null);
        return v;
    }

    private View getEndView() {
        View v = View.inflate(getContext(), R.layout.view_end, null);
        return v;
    }

    //移除标记 0.推荐地点集合，1.起点和终点集合，2.叫车起点集合
    public final static int TAG_RECOMMEND_MARKER = 0;
    public final static int TAG_START_OR_END_MARKER = 1;
    public final static int TAG_CALL_CAR_START_MARKER = 2;


    /**
     * Takes every marker of one group off the map and empties its list; any tag other than 0, 1 or
     * 2 does nothing.
     */
    public void removeAllMarker(int tag) {
        Marker marker = null;
        switch (tag) {
            case TAG_RECOMMEND_MARKER:
                Iterator<Marker> markerIterator = mRecommendMarkers.iterator();
                while (markerIterator.hasNext()) {
                    marker = markerIterator.next();
                    marker.remove();
                }
                mRecommendMarkers.clear();
                break;
            case TAG_START_OR_END_MARKER:
                markerIterator = mStartOrEndMarkers.iterator();
                while (markerIterator.hasNext()) {
                    marker = markerIterator.next();
                    marker.remove();
                }
                mStartOrEndMarkers.clear();
                break;
            case TAG_CALL_CAR_START_MARKER:
                // The timer is cancelled first so no further tick adds a start marker while this
                // group is cleared.
                mTimeCount.cancel();
                markerIterator = mCallCarStartMarkers.iterator();
                while (markerIterator.hasNext()) {
                    marker = markerIterator.next();
                    marker.remove();
                }
                mCallCarStartMarkers.clear();
                break;
        }
    }
}
