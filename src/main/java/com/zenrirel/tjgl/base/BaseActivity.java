/*
 * Registers each activity with AppManager from onCreate until onDestroy. It also offers reusable
 * empty, fail and error pages through showView, which redisplays a page already inside the given
 * ViewGroup or inflates a new one. Clicks bound by setOnClick and by the fail page's retry button
 * reach the subclass's onClick.
 */
package com.zenrirel.tjgl.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.tools.AppManager;

/**
 * 所有界面的基类：setContentView(getLayoutId())，再依次调用beforeInitView、initView、initData。
 * 布局中include的base_toolbar作为标题栏，有返回箭头（点击结束界面）。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null when the layout has no R.id.toolbar; each toolbar step checks for that.
     */
    private Toolbar toolbar;
    /**
     * Null when the layout lacks R.id.toolbar_title, and setToolBarTitle then throws
     * NullPointerException.
     */
    private TextView toolbarTitle;
    //空数据、加载失败、错误提示页面
    protected View emptyView;
    /**
     * Shared by getFailView and getNoWIFIView, so both pages are one view whose message and retry
     * listener are replaced on each call.
     */
    protected View failViewOne;
    protected View errorView;

    protected abstract int getLayoutId();

    public abstract void beforeInitView();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Hides the action bar's own title so that only toolbarTitle shows text.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Runs after the toolbar is set up, so a subclass may call setToolBarTitle from any of the
        // three hooks.
        beforeInitView();
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart rather than onCreate, so the back arrow is applied again on every start;
        // a subclass turns it off by overriding isShowBacking.
        if (toolbar != null && isShowBacking()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 是否显示返回箭头，默认显示
     */
    protected boolean isShowBacking() {
        return true;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolBarTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * 自定义的返回按钮，点击结束界面
     */
    public void setToBack(int id) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setOnClick(int... ids) {
        for (int id : ids) {
            // Each id must exist in the current layout, or findViewById returns null and this line
            // throws NullPointerException.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewByIdNoCast(int id) {
        // The cast is unchecked; a wrong target type fails with ClassCastException at the caller's
        // assignment, not here.
        return (V) findViewById(id);
    }

    /**
     * 空数据页面，viewGroup不为空时加在其中
     */
    public View getEmptyView(String msg, ViewGroup viewGroup) {
        // Keeping the page in emptyView lets a later call with the same ViewGroup reuse it instead
        // of adding a second one.
        emptyView = showView(this, emptyView, R.layout.base_empty_view, viewGroup);
        ((TextView) emptyView.findViewById(R.id.base_msg)).setText(msg);
        return emptyView;
    }

    public View getEmpty(String msg, ViewGroup viewGroup) {
        return getEmptyView(msg, viewGroup);
    }

    /**
     * 列表中的空数据页面，高度随内容
     */
    public View getEmptyViewTwo(String msg, ViewGroup viewGroup) {
        // Passing null as old forces a new view on every call, and that view is not kept in
        // emptyView.
        View view = showView(this, null, R.layout.base_empty_view, viewGroup);
        ((TextView) view.findViewById(R.id.base_msg)).setText(msg);
        if (viewGroup == null) {
            // Only a detached view gets these params; when viewGroup is given, showView has
            // already added it as MATCH_PARENT in both directions.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /**
     * 加载失败页面，点击重新加载（again_post_anniu）回到onClick
     */
    public View getFailView(ViewGroup viewGroup) {
        // Passing this sends the retry click to the subclass's onClick.
        return getFailView(viewGroup, "加载失败，请点击重新加载", this);
    }

    public View getFailView2(ViewGroup viewGroup) {
        return getFailView(viewGroup);
    }

    /**
     * 无网络页面，点击重新加载调用listener
     */
    public View getNoWIFIView(ViewGroup viewGroup, View.OnClickListener listener) {
        return getFailView(viewGroup, "网络连接失败，请检查网络", listener);
    }

    private View getFailView(ViewGroup viewGroup, String msg, View.OnClickListener listener) {
        failViewOne = showView(this, failViewOne, R.layout.base_fail_view, viewGroup);
        ((TextView) failViewOne.findViewById(R.id.base_msg)).setText(msg);
        // Replaces any earlier listener, so the last caller of getFailView or getNoWIFIView
        // decides what retry does.
        failViewOne.findViewById(R.id.again_post_anniu).setOnClickListener(listener);
        return failViewOne;
    }

    /**
     * 错误提示页面，提示文字在error_Msg中
     */
    public void getError(String msg, ViewGroup viewGroup) {
        errorView = showView(this, errorView, R.layout.base_error_view, viewGroup);
        ((TextView) errorView.findViewById(R.id.error_Msg)).setText(msg);
    }

    /**
     * 已在viewGroup中的old重新显示，否则新建一个（viewGroup不为空时铺满加入其中）
     */
    static View showView(Context context, View old, int layoutId, ViewGroup viewGroup) {
        View view = old;
        // Inflates anew when there is no parent to reuse, no old view, or old sits in another
        // parent; for example, a second call with the same list container finds old inside it and
        // only makes it visible again.
        if (viewGroup == null || old == null || old.getParent() != viewGroup) {
            view = View.inflate(context, layoutId, null);
            if (viewGroup != null) {
                viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        view.setVisibility(View.VISIBLE);
        return view;
    }
}
