/*
 * Lays a control overlay over a map, made of a top slot, a center area, a my-location button and a
 * bottom slot. The content of the top and bottom slots is switched by TYPE constants. Each type's
 * view is built once by buildCacheView, kept in mCacheView, and reused whenever that type is shown
 * again, so it keeps its state between switches. Events go out through one
 * OnCarMapControlViewListener as ACTION codes with extra values. That listener is the Context when
 * the Context implements the interface. Size changes of the center area become a pixel point
 * reported as ACTION_CENTER_CHANGED, and taps on the location button become
 * ACTION_CLICK_MYLOCTION.
 */
package tang.com.maplibrary.ui.view.map;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import tang.com.maplibrary.R;

public class CarMapControlView extends RelativeLayout implements CoverCenterLayout.OnSizeChangedListener, View.OnClickListener {


    /**
     * Top and bottom types share one cache map, so every TYPE value must be distinct or two slots
     * would get the same view instance.
     */
    public static final int TYPE_BOTTOM_CARBOTTOMLOCATION = 0;
    public static final int TYPE_TOP_CARBOTTOMLOCATION = 1;

    public static final int TYPE_BOTTOM_CALL_CAR = 2;
    public static final int TYPE_TOP_CALL_CAR = 3;

    public static final int TYPE_BOTTOM_CALL_CAR_START = 4;
    public static final int TYPE_TOP_CALL_CAR_START = 5;

    public static final int TYPE_BOTTOM_CALL_CAR_FINISH = 6;
    public static final int TYPE_TOP_CALL_CAR_FINISH = 7;

    public static final int TYPE_BOTTOM_TRIP_ING = 8;// 行程中
    public static final int TYPE_BOTTOM_TRIP_FINISH = 9;// 行程结束
    public static final int TYPE_BOTTOM_PAY = 10;
    public static final int TYPE_BOTTOM_PAY_FINISH = 11;
    public static final int TYPE_TOP_TRIP_ING = 12;
    public static final int TYPE_TOP_TRIP_FINISH = 13;
    public static final int TYPE_TOP_PAY = 14;
    public static final int TYPE_TOP_PAY_FINISH = 15;


    /**
     * Action codes are the first argument of onCarMapControlViewCallback and are numbered
     * separately from the TYPE constants.
     */
    public static final int ACTION_CENTER_CHANGED = 0;// 中心点变换
    public static final int ACTION_CLICK_MYLOCTION = 1;// 重新定位
    public static final int ACTION_CLICK_GO_LOCTION = 2;// 去XX
    public static final int ACTION_CLICK_TO_LOCTION = 3;// 到XX
    public static final int ACTION_CLICK_CALL_CAR = 4;// 呼叫XX车
    public static final int ACTION_CLICK_CANCEL_CALL_CAR = 5;// 取消用车
    public static final int ACTION_SWITCH_CAR_TYPE = 6;// 切换车型
    public static final int ACTION_TRIP_FINISH_PAY = 7;// 确认支付
    public static final int ACTION_FEE_DETAILS = 8;// 费用详情

    RelativeLayout topLayout;
    CoverCenterLayout mCenterLayout;
    RelativeLayout mMyLocationView;
    RelativeLayout bottomLayout;

    // 用来缓存视图数据
    protected Map<Integer, View> mCacheView;

    public interface OnCarMapControlViewListener {
        /**
         * values holds the extras for each action, for example the x and y of
         * ACTION_CENTER_CHANGED or the pay type that comes with ACTION_TRIP_FINISH_PAY.
         */
        void onCarMapControlViewCallback(int action, Object... values);
    }

    /**
     * Assigned only in the constructors, and left null when the Context does not implement the
     * interface.
     */
    OnCarMapControlViewListener listener;

    public OnCarMapControlViewListener getListener() {
        return listener;
    }

    public RelativeLayout getTopLayout() {
        return topLayout;
    }

    public CoverCenterLayout getCenterLayout() {
        return mCenterLayout;
    }

    public RelativeLayout getBottomLayout() {
        return bottomLayout;
    }


    /**
     * Multiplies by the screen density and adds 0.5 before the int cast truncates, so the result
     * rounds to the nearest pixel. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which
     * becomes 5.
     */
    public int dip2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * All four constructors run the same two steps: they pick up the listener from the Context,
     * then call init.
     */
    public CarMapControlView(Context context) {
        super(context);
        if (context instanceof OnCarMapControlViewListener) {
            listener = (OnCarMapControlViewListener) context;
        }
        init();
    }

    public CarMapControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof OnCarMapControlViewListener) {
            listener = (OnCarMapControlViewListener) context;
        }
        init();
    }

    public CarMapControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof OnCarMapControlViewListener) {
            listener = (OnCarMapControlViewListener) context;
        }
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CarMapControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (context instanceof OnCarMapControlViewListener) {
            listener = (OnCarMapControlViewListener) context;
        }
        init();
    }

    /**
     * The child lookups must come before initListener and the replace calls, which use topLayout,
     * bottomLayout and mCenterLayout. The overlay then starts with the location bottom view and an
     * empty top placeholder.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_carmap_control_layout, this);

        topLayout = (RelativeLayout) findViewById(R.id.view_control_titleBar);
        mCenterLayout = (CoverCenterLayout) findViewById(R.id.view_control_centerLayout);
        mMyLocationView = (RelativeLayout) findViewById(R.id.view_control_location);
        bottomLayout = (RelativeLayout) findViewById(R.id.view_control_bottomLayout);
        initListener();
        // The map must exist before the replace calls below, because they read it first.
        mCacheView = new HashMap<>();
        replaceBottomView(TYPE_BOTTOM_CARBOTTOMLOCATION);
        replacTopView(TYPE_TOP_CARBOTTOMLOCATION);
    }

    private void initListener() {
        mCenterLayout.setOnSizeChangedListener(this);
        mMyLocationView.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
    }

    /**
     * Builds and caches the view on the first request for a type, then shows it alone in the
     * bottom slot at full width and wrap-content height. If buildCacheView has no case for the
     * type it returns null, and a NullPointerException is thrown. The return uses an unchecked
     * cast, so a caller that asks for the wrong class gets a ClassCastException at the call site.
     * For example, TYPE_BOTTOM_PAY yields a ButtomPayView.
     */
    public <E extends View> E replaceBottomView(int type) {
        if (mCacheView.get(type) == null) {
            mCacheView.put(type, buildCacheView(type));
        }
        if (mCacheView.get(type) == null) {
            throw new NullPointerException("请构建与type相应的缓存视图");
        }
        // A view can have only one parent. Clearing the slot first detaches the previous content,
        // and also detaches this same cached view when it is shown again, so that addView does not
        // fail.
        bottomLayout.removeAllViews();
        bottomLayout.addView(mCacheView.get(type), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return (E) mCacheView.get(type);
    }

    /**
     * Works like replaceBottomView but fills topLayout. Because the cache is shared, passing a
     * bottom type here moves that same instance into the top slot.
     */
    public <E extends View> E replacTopView(int type) {
        if (mCacheView.get(type) == null) {
            mCacheView.put(type, buildCacheView(type));
        }
        if (mCacheView.get(type) == null) {
            throw new NullPointerException("请构建与type相应的缓存视图");
        }
        topLayout.removeAllViews();
        topLayout.addView(mCacheView.get(type), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return (E) mCacheView.get(type);
    }

    /**
     * Top types get a plain empty View as a placeholder. Any value outside 0 to 15 matches no case
     * and returns null.
     */
    private View buildCacheView(int type) {
        View view = null;
        switch (type) {
            case TYPE_BOTTOM_CARBOTTOMLOCATION:
                view = new BottomLocationView(getContext());
                break;
            case TYPE_TOP_CARBOTTOMLOCATION:
                view = new View(getContext());
                break;
            case TYPE_BOTTOM_CALL_CAR:
                view = new BottomCallCarView(getContext());
                break;
            case TYPE_TOP_CALL_CAR:
                view = new View(getContext());
                break;
            case TYPE_BOTTOM_CALL_CAR_START:
                view = new BottomCallCarStart(getContext());
                break;
            case TYPE_TOP_CALL_CAR_START:
                view = new View(getContext());
                break;
            case TYPE_BOTTOM_CALL_CAR_FINISH:
                view = new BottomCallCarFinish(getContext());
                break;
            case TYPE_TOP_CALL_CAR_FINISH:
                view = new View(getContext());
                break;
            case TYPE_BOTTOM_TRIP_ING:
                view = new BottomTripIng(getContext());
                break;
            case TYPE_BOTTOM_TRIP_FINISH:
                view = new BottomTripFinish(getContext());
                break;
            case TYPE_BOTTOM_PAY:
                view = new ButtomPayView(getContext());
                break;
            case TYPE_BOTTOM_PAY_FINISH:
                view = new ButtomPayFinishView(getContext());
                break;
            case TYPE_TOP_TRIP_ING:
                view = new View(getContext());
                break;
            case TYPE_TOP_TRIP_FINISH:
                view = new View(getContext());
                break;
            case TYPE_TOP_PAY:
                view = new View(getContext());
                break;
            case TYPE_TOP_PAY_FINISH:
                view = new View(getContext());
                break;
        }
        return view;
    }

    /**
     * Only reads the cache, so it returns null for a type that has not yet been shown, instead of
     * building it.
     */
    public <E extends View> E getCacheView(int type) {
        return (E) mCacheView.get(type);
    }

    /**
     * init always shows TYPE_BOTTOM_CARBOTTOMLOCATION first, so this entry is filled once
     * construction finishes.
     */
    public BottomLocationView getBottomLocationView() {
        return (BottomLocationView) mCacheView.get(TYPE_BOTTOM_CARBOTTOMLOCATION);
    }

    @Override
    public void onClick(View view) {
        // Clicks on topLayout and bottomLayout also arrive here, but they match no branch.
        if (view.getId() == R.id.view_control_location) {// 定位方法

            getListener().onCarMapControlViewCallback(ACTION_CLICK_MYLOCTION);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh, CoverCenterLayout v) {
        Log.i("MapControl", "控制层中心大小发生改变 ;  w : " + w + " , h : " + h);
        // The point is measured from the top of this view. x is half the center width, and y adds
        // half the center height, the top bar's height and half the pin's height. For example,
        // w=1080, h=1400, a top bar of 150 and a pin of 100 give x=540 and y=700+150+50=900.
        // Integer division truncates odd sizes, so h=1401 still gives 700.
        int x = w / 2;
        int y = h / 2 + getTopLayout().getMeasuredHeight() + getCenterLayout().getGuidePinView().getMeasuredHeight() / 2;
        // x and y are autoboxed and arrive as values[0] and values[1].
        getListener().onCarMapControlViewCallback(ACTION_CENTER_CHANGED, x, y);
    }
}
