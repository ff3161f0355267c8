/*
 * Base search screen that extends AppCompatActivity directly, unlike the titled list base, and
 * uses a loading view from its own layout. Each text change in the search box shows that view and
 * calls requestSearch with the full current text; the subclass answers by calling refreshDatas,
 * which hides the view and refreshes the adapter. The adapter is built in initViews, before init
 * runs.
 */
package tang.com.maplibrary.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tang.com.maplibrary.R;
import tang.com.maplibrary.ui.view.adapter.base.BaseRecyclerAdapter;

public abstract class BaseSearchLocationActivity<T> extends AppCompatActivity implements View.OnClickListener, TextWatcher {
    protected BaseRecyclerAdapter mAdapter;
    protected LinearLayoutManager mManager;
    protected EditText search_EditText;
    protected ImageView delete_ImageView;
    protected TextView title_TextView;
    protected RecyclerView search_result_RecyclerView;
    protected View loadingView;
    protected TextView city_TextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_search_location);
        initViews();
        initListener();
        init();
    }

    protected abstract void init();

    /*设置请求的类型*/
    protected String getPoiType(){
        StringBuffer sb = new StringBuffer();
        sb.append("交通地名|").append("通行设施");
        return sb.toString();
    }

    private void initListener() {
        findViewById(R.id.titleBar_back).setOnClickListener(this);
        // Runs after initViews, because these fields are only found there.
        delete_ImageView.setOnClickListener(this);
        search_EditText.addTextChangedListener(this);
    }

    private void initViews() {
        title_TextView = (TextView) findViewById(R.id.title_TextView);
        city_TextView = (TextView) findViewById(R.id.city_TextView);
        search_EditText = (EditText) findViewById(R.id.search_EditText);
        delete_ImageView = (ImageView) findViewById(R.id.delete_ImageView);
        search_result_RecyclerView = (RecyclerView) findViewById(R.id.search_result_RecyclerView);
        loadingView = findViewById(R.id.loading);
        search_result_RecyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        search_result_RecyclerView.setAdapter(mAdapter = buildRecyclerAdapter());
    }

    protected void refreshDatas(List<T> datas) {
        loadingView.setVisibility(View.INVISIBLE);
        mAdapter.setDatas(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.titleBar_back) {
            finish();
        }else if(view.getId() == R.id.delete_ImageView)
        {
            // Clearing the box also fires onTextChanged, so requestSearch is called with an empty
            // string.
            search_EditText.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every keystroke, giving one request per change; the loading view stays visible
        // until refreshDatas is called.
        loadingView.setVisibility(View.VISIBLE);
        requestSearch(search_EditText.getText().toString());
    }



    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Receives the whole box content, possibly empty; results are expected back through
     * refreshDatas.
     */
    protected abstract void requestSearch(String text);

    protected abstract BaseRecyclerAdapter buildRecyclerAdapter();
}
