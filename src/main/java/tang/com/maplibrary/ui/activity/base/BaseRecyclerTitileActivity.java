/*
 * Base activity for a titled list screen: onCreate sets a fixed layout, finds the title and
 * RecyclerView, installs a vertical LinearLayoutManager and the subclass's adapter, wires the back
 * button to finish, and only then calls init. Subclasses push data with refreshDatas, which stores
 * the list and redraws the adapter.
 */
package tang.com.maplibrary.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tang.com.maplibrary.R;
import tang.com.maplibrary.ui.view.adapter.base.BaseRecyclerAdapter;

public abstract class BaseRecyclerTitileActivity<T> extends BaseLoadingActivity implements View.OnClickListener {
    protected BaseRecyclerAdapter mAdapter;
    protected LinearLayoutManager mManager;
    protected List<T> datas;
    protected TextView title_TextView;
    protected RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through BaseLoadingActivity.setContentView, so this layout also gets the loading
        // overlay.
        setContentView(R.layout.activity_base_recycler_title);
        initViews();
        initListener();
        init();
    }

    protected abstract void init();

    private void initListener() {
        findViewById(R.id.titleBar_back).setOnClickListener(this);
    }

    private void initViews() {
        title_TextView = (TextView) findViewById(R.id.title_TextView);
        mRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        // buildRecyclerAdapter runs before init, so it must not depend on state that init sets up.
        mRecyclerView.setAdapter(mAdapter = buildRecyclerAdapter());

    }

    protected void refreshDatas(List<T> datas) {
        this.datas = datas;
        mAdapter.setDatas(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.titleBar_back) {
            finish();
        }
    }

    protected abstract BaseRecyclerAdapter buildRecyclerAdapter();
}
