/*
 * Base activity that wraps every layout passed to setContentView in a RelativeLayout with a
 * full-screen loading overlay on top, and keeps a cache of popup windows keyed by tag. showLoading
 * and hideLoading toggle the overlay and its message; getPopupWindow and showPopupWindow build a
 * window for a tag on first use and reuse it afterwards. The prompt window reports button presses
 * through OnBack with the tag given to shoePromptWindow. setContentView must run before any
 * loading method, because the overlay views are created there.
 */
package tang.com.maplibrary.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import tang.com.maplibrary.R;
import tang.com.maplibrary.tools.StringTools;
import tang.com.maplibrary.ui.view.popu.CenterPopuWindow;

public class BaseLoadingActivity extends AppCompatActivity implements View.OnClickListener, CenterPopuWindow.OnBackListener {
    /**
     * These three tags are the only values buildWindow turns into a window; the two error tags get
     * a fixed message and a hidden left button.
     */
    public static final int TAG_WINDOW_SERVER_ERROR = 100;
    public static final int TAG_WINDOW_NETWORK_ERROR = 101;
    public static final int TAG_WINDOW_CENTER = 102;
    private View mLoadingViwe;
    private TextView mLoadingMsgTV;
    /**
     * Created in onCreate, so windows can only be requested after super.onCreate has run.
     */
    private Map<Integer, BasePopupWindow> windows;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windows = new HashMap<>();

    }

    public <E extends BasePopupWindow> E getPopupWindow(int tag) {
        BasePopupWindow window;
        // Builds the window on first request and caches it; the cast to E is unchecked, and every
        // window built here is a CenterPopuWindow.
        if (windows.containsKey(tag))
            window = windows.get(tag);
        else {
            windows.put(tag, buildWindow(tag));
            window = windows.get(tag);
        }
        return (E) window;
    }

    public void showPopupWindow(int tag) {
        // Dismisses every cached window first so only one popup shows at a time.
        hideAllWindow();
        if (windows.get(tag) == null) {
            windows.put(tag, buildWindow(tag));
        }
        windows.get(tag).showPopupWindow();
    }

    private BasePopupWindow buildWindow(int tag) {
        BasePopupWindow window;
        switch (tag) {
            case TAG_WINDOW_SERVER_ERROR:
                window = new CenterPopuWindow(this);
                ((CenterPopuWindow) window).hideLeft();
                ((CenterPopuWindow) window).setContent("服务器异常 请稍后再试");
                break;
            case TAG_WINDOW_NETWORK_ERROR:
                window = new CenterPopuWindow(this);
                ((CenterPopuWindow) window).hideLeft();
                ((CenterPopuWindow) window).setContent("请检查你的网络连接...");
                break;
            case TAG_WINDOW_CENTER:
                window = new CenterPopuWindow(this);
                break;
            default:
                // Any other tag yields null, which the callers store in the cache as is.
                window = null;
                break;
        }
        return window;
    }

    public Context getContext() {
        return this;
    }

    public void hideAllWindow() {
        for (BasePopupWindow window : windows.values()) {
            if (window.isShowing()) {
                window.dismiss();
            }
        }
    }

    public void shoePromptWindow(int tag, String content) {
        hideAllWindow();
        // Reuses the single TAG_WINDOW_CENTER window, so its content, button labels and listener
        // are overwritten on each call.
        CenterPopuWindow window = (CenterPopuWindow) getPopupWindow(TAG_WINDOW_CENTER);
        // The tag passed here is the one OnBack later receives, letting subclasses tell prompts
        // apart.
        window.setOnBackListener(this, tag);
        window.setContent(content);
        window.setLeft("退出");
        window.setRight("重试");
        window.showPopupWindow();

    }

    @Override
    public void setContentView(int layoutResID) {
        RelativeLayout rootLayout = new RelativeLayout(this);

        //主动加载布局
        View childView = LayoutInflater.from(this).inflate(layoutResID, null);
        mLoadingViwe = LayoutInflater.from(this).inflate(R.layout.view_loading, null);
        mLoadingMsgTV = ((TextView) mLoadingViwe.findViewById(R.id.loading_msgTV));
        rootLayout.addView(childView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added after the content so it is drawn above it.
        rootLayout.addView(mLoadingViwe, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Starts with the content uncovered; hideLoading acts only if the overlay is not already
        // INVISIBLE.
        hideLoading();

        super.setContentView(rootLayout);
    }

    public void setLoadingMsg(CharSequence msg) {
        mLoadingMsgTV.setText(msg);
    }


    public <T extends View> T findViewByIdNoCast(@IdRes int id) {
        return (T) findViewById(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any popup still open as the activity is destroyed.
        hideAllWindow();
    }

    public void showLoading(CharSequence msg) {
        setLoadingMsg(msg);
        showLoading();
    }

    public void showLoading() {
        // Does nothing while the overlay is already visible, so showLoading(msg) then leaves plain
        // text without rebuilding the waving spans.
        if (mLoadingViwe.getVisibility() != View.VISIBLE) {
            mLoadingViwe.setVisibility(View.VISIBLE);
            // The click listener makes the overlay take the taps, so touches do not reach the
            // content beneath while loading; onClick itself does nothing.
            mLoadingViwe.setOnClickListener(this);
            mLoadingMsgTV.setText(buildSpannableStringBuilder(mLoadingMsgTV));
        }
    }

    private SpannableStringBuilder buildSpannableStringBuilder(TextView view) {
        // Copies the current text into a spannable builder that StringTools.buildWavingSpans then
        // decorates using the view.
        SpannableStringBuilder sbb = new SpannableStringBuilder(view.getText());
        StringTools.buildWavingSpans(sbb, view);
        return sbb;
    }

    public void hideLoading() {
        if (mLoadingViwe.getVisibility() != View.INVISIBLE) {
            mLoadingViwe.setVisibility(View.INVISIBLE);
            mLoadingViwe.setOnClickListener(null);
            // Resets the message so that the next showLoading called without text shows the
            // default.
            setLoadingMsg("加载中...");
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnBack(int tag, int type, Object obj) {

    }
}
