/*
 * Gives fragments the same lifecycle hooks as BaseActivity and reuses its showView for the empty
 * and fail pages. rootView is set before the hooks run, so setOnClick and findViewByIdNoCast work
 * from initView onward.
 */
package com.zenrirel.tjgl.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrirel.tjgl.R;

/**
 * 所有Fragment的基类：加载getLayoutId()的布局，再依次调用beforeInitView、initView、initData。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private View emptyView;
    private View failView;

    protected abstract int getLayoutId();

    protected abstract void beforeInitView();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        beforeInitView();
        initView(rootView);
        initData();
        return rootView;
    }

    public void setOnClick(int... ids) {
        for (int id : ids) {
            // Throws NullPointerException if called before onCreateView or with an id that
            // rootView does not contain.
            rootView.findViewById(id).setOnClickListener(this);
        }
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewByIdNoCast(int id) {
        return (V) rootView.findViewById(id);
    }

    /**
     * 空数据页面，viewGroup不为空时加在其中
     */
    public View getEmptyView(String msg, ViewGroup viewGroup) {
        // getActivity is null once the fragment is detached, so this needs an attached fragment.
        emptyView = BaseActivity.showView(getActivity(), emptyView, R.layout.base_empty_view, viewGroup);
        ((TextView) emptyView.findViewById(R.id.base_msg)).setText(msg);
        return emptyView;
    }

    /**
     * 加载失败页面，点击重新加载（again_post_anniu）回到onClick
     */
    public View getFailView(ViewGroup viewGroup) {
        failView = BaseActivity.showView(getActivity(), failView, R.layout.base_fail_view, viewGroup);
        ((TextView) failView.findViewById(R.id.base_msg)).setText("加载失败，请点击重新加载");
        // Retry clicks go to the subclass's onClick.
        failView.findViewById(R.id.again_post_anniu).setOnClickListener(this);
        return failView;
    }
}
