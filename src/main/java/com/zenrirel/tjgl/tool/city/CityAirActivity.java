/*
 * Shows a searchable city list and returns the tapped city's name. initData lists every city, and
 * each edit reruns search, which rebuilds the adapter and the parallel shown list together so that
 * a row position maps to its City. Subclasses change only the source list by overriding getCities.
 */
package com.zenrirel.tjgl.tool.city;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.tool.city.bean.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择机票城市：列表按拼音排序，可按城市名、拼音或三字码搜索，
 * 选中的城市名以 "picked_city" 返回
 */
public class CityAirActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    private ArrayAdapter<String> adapter;
    /**
     * Kept index-aligned with the adapter rows, because onItemClick looks up the tapped city as
     * shown.get(position).
     */
    private List<City> shown = new ArrayList<>();//列表中显示的城市

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // Any chose value other than "1" or "2", including null, falls back to the generic title.
        String chose = getIntent().getStringExtra("chose");//1 出发城市，2 到达城市
        setToolBarTitle("1".equals(chose) ? "出发城市" : "2".equals(chose) ? "到达城市" : "选择城市");
        EditText city_search = (EditText) findViewById(R.id.city_search);
        ListView city_list = (ListView) findViewById(R.id.city_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        city_list.setAdapter(adapter);
        city_list.setOnItemClickListener(this);
        city_search.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        search("");
    }

    /**
     * 可选的城市
     */
    protected List<City> getCities() {
        // Returns the shared application list itself, which DataFromAssets has already sorted by
        // pinyin, so search walks the cities in that order.
        return MyApplication.getMyApplication().sortAirArray;
    }

    /**
     * A city matches when its name contains key, its pinyin starts with the lowercased key, or key
     * equals its szm ignoring case; an empty key matches every city, and "SHA" matches an szm of
     * "sha" or a pinyin starting with "sha".
     */
    private void search(String key) {
        // Both lists are cleared together so their positions stay aligned.
        shown.clear();
        adapter.clear();
        for (City city : getCities()) {
            if (city.getCityname().contains(key) || city.getPinyin().startsWith(key.toLowerCase())
                    || key.equalsIgnoreCase(city.getSzm())) {
                shown.add(city);
                adapter.add(city.getCityname());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra("picked_city", shown.get(position).getCityname()));
        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed so that leading or trailing spaces do not stop a match.
        search(s.toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View v) {

    }
}
