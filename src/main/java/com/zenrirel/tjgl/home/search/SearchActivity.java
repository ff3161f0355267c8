/*
 * Shows the hotel search criteria for a city as a grid of collapsible groups and returns the
 * user's choice to the calling activity. initData fetches the groups by POST into list, and
 * setData flattens list into keyWordBeanList: one header row per group, followed by its entries,
 * which SearchAdapter draws. Tapping a header toggles its group index in integerList and rebuilds
 * the grid. Tapping an entry, or sending free text from SearchPopup over EventBus, ends the
 * activity with RESULT_OK and a keyWord extra. The EventBus registration made in beforeInitView is
 * undone in onDestroy.
 */
package com.zenrirel.tjgl.home.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.seek.hotel.bean.KeyWordBean;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {


    /**
     * These are read once, when the activity object is constructed, so the request sends the
     * values present at that moment.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();


    private RecyclerView recyclerView;
    private SearchAdapter searchAdapter;
    private KeyWordBean searchItem;

    private String cityId;
    private String hotelKeyWord;


    /**
     * Rows shown by the adapter. Only setData builds them, clearing and refilling the list, so the
     * positions passed to click callbacks index into it.
     */
    private List<KeyWordBean> keyWordBeanList = new ArrayList<>();
    /**
     * Raw groups from the server. Each successful response replaces it, even a null or empty one,
     * but setData is only called when it has items.
     */
    private List<KeyWordBean> list = new ArrayList<>();


    /**
     * Indices into list of the groups currently expanded. A group listed here shows all its
     * entries; any other shows at most 8.
     */
    private List<Integer> integerList = new ArrayList<>();

    /**
     * Grows by one term in each onMessage call and is never cleared here.
     */
    private List<SearchCriteriaBean> searchCriteriaBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void beforeInitView() {
        // Registering before the view is built puts the subscriber in place before SearchPopup can
        // post a term.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // Sent to the server as CityName in getNetData.
        cityId = getIntent().getStringExtra("cityId");
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.rl_search_place);
        searchAdapter = new SearchAdapter(keyWordBeanList);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        // Each row's width comes from its bean's getSpanSize, out of the 4 columns set on the
        // manager; setData builds headers as KeyWordBean(0, 4) and entries as KeyWordBean(1, 1).
        searchAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return keyWordBeanList.get(position).getSpanSize();
            }
        });
        recyclerView.setAdapter(searchAdapter);

        initClick();

        setOnClick(R.id.grog_search_edt, R.id.grog_search_return);
    }

    private void initClick() {

        // Child clicks fire only for the views the adapter registered with addOnClickListener: the
        // header title layout and the entry text.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.search_item_title_layout:
                        KeyWordBean bean = keyWordBeanList.get(position);

                        // Toggle the expanded state of the clicked group
                        int p = searchAdapter.getData().get(position).getPosition();
                        // The loop removes p if it finds it, and adds p on reaching the last
                        // element without a match. For example, with [2], tapping group 5 gives
                        // [2, 5]; then tapping group 2 gives [5]. An empty list skips the loop and
                        // adds p directly.
                        if (integerList.size() != 0) {
                            for (int i = 0; i < integerList.size(); i++) {
                                if (p == integerList.get(i)) {
                                    integerList.remove(i);
                                    break;
                                }
                                if (i == integerList.size() - 1) {
                                    integerList.add(p);
                                    break;
                                }
                            }
                        } else {
                            integerList.add(p);
                        }

                        // Rebuilding from list makes the toggled group show all its entries or
                        // fall back to the first 8, and flips its arrow through isChecked.
                        setData();
                        break;

                    case R.id.search_item_item:
                        Intent intent = new Intent();
                        // The tapped entry row itself is returned to the caller.
                        intent.putExtra("keyWord", keyWordBeanList.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                        break;

                }
            }
        });
    }

    private void getData() {
        getNetData();
    }

    /**
     * POSTs the city, user ID and token as form parameters, and parses the reply into a result
     * wrapping a list of groups.
     */
    private void getNetData() {
        HttpParams params = new HttpParams();
        params.put("CityName", cityId);
        params.put("UserId", userId);
        params.put("Token", token);

        ((PostRequest) OkGo.post("http://203.0.113.10:8090/api/HotelFilter/HotelSearchCriteria")
                .params(params))
                .execute(new StringCallback<AppResults<List<KeyWordBean>>>() {

                    @Override
                    public void onSuccess(AppResults<List<KeyWordBean>> resultsBean, Call call, Response response) {
                        list = resultsBean.getResult();
                        // A null or empty result leaves the grid as it was rather than clearing
                        // it.
                        if(list != null && list.size() > 0){
                            setData();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The error is logged and its message shown as a toast; the grid keeps
                        // whatever it showed before.
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Rebuilds keyWordBeanList from list and the expanded set. Each group whose criteria list is
     * non-null yields one header followed by its entries; a group whose criteria list is null adds
     * no rows. An expanded group gets a checked header and all its entries, and any other group
     * gets an unchecked header and at most 8. For example, a group with 11 entries shows 8 and an
     * arrow, or all 11 once expanded.
     */
    private void setData() {
        keyWordBeanList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (integerList.size() == 0) {
                searchItem = new KeyWordBean(0, 4);
                searchItem.setSearchBean(list.get(i));
                // Records the group index that the header click handler reads back.
                searchItem.setPosition(i);
                searchItem.setKeyWords(list.get(i).getKeyWords());
                List<SearchCriteriaBean> searchCriteria = list.get(i).getSearchCriteria();
                if(searchCriteria != null){
                    // hasIcon marks groups with more than 8 entries, the only ones cut off when
                    // collapsed.
                    if (list.get(i).getSearchCriteria().size() > 8) {
                        searchItem.setHasIcon(true);

                    } else {
                        searchItem.setHasIcon(false);
                    }
                    keyWordBeanList.add(searchItem);

                    for (int j = 0; j < list.get(i).getSearchCriteria().size() && j < 8 ; j++) {
                        searchItem = new KeyWordBean(1, 1);
                        SearchCriteriaBean bean = list.get(i).getSearchCriteria().get(j);
                        searchItem.setSearchBean(bean);
                        keyWordBeanList.add(searchItem);
                    }
                }

            } else {
                // Adds each group at most once. A match adds the expanded form and breaks; the
                // collapsed form is added only after the last index has been checked without a
                // match.
                for (int a = 0; a < integerList.size(); a++) {
                    if (i == integerList.get(a)) {
                        searchItem = new KeyWordBean(0, 4);
                        searchItem.setSearchBean(list.get(i));
                        searchItem.setChecked(true);
                        searchItem.setPosition(i);
                        searchItem.setKeyWords(list.get(i).getKeyWords());
                        List<SearchCriteriaBean> searchCriteria = list.get(i).getSearchCriteria();
                        if(searchCriteria != null){
                            if (list.get(i).getSearchCriteria().size() > 8) {
                                searchItem.setHasIcon(true);

                            } else {
                                searchItem.setHasIcon(false);

                            }
                            keyWordBeanList.add(searchItem);
                            for (int j = 0; j < list.get(i).getSearchCriteria().size(); j++) {
                                searchItem = new KeyWordBean(1, 1);
                                searchItem.setSearchBean(list.get(i).getSearchCriteria().get(j));
                                keyWordBeanList.add(searchItem);
                            }
                            break;
                        }
                    } else if (a == integerList.size() - 1) {
                        searchItem = new KeyWordBean(0, 4);
                        searchItem.setSearchBean(list.get(i));
                        searchItem.setPosition(i);
                        searchItem.setKeyWords(list.get(i).getKeyWords());
                        List<SearchCriteriaBean> searchCriteria = list.get(i).getSearchCriteria();
                        if(searchCriteria != null){
                            if (list.get(i).getSearchCriteria().size() > 8) {
                                searchItem.setHasIcon(true);
                            } else {
                                searchItem.setHasIcon(false);
                            }
                            keyWordBeanList.add(searchItem);
                            for (int j = 0; j < list.get(i).getSearchCriteria().size() && j < 8 ; j++) {
                                searchItem = new KeyWordBean(1, 1);
                                searchItem.setSearchBean(list.get(i).getSearchCriteria().get(j));
                                keyWordBeanList.add(searchItem);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // One full refresh after the rebuild, since rows shift when a group grows or shrinks.
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grog_search_return:
                finish();
                break;
            case R.id.grog_search_edt:
                // The popup posts the typed text on EventBus, and onMessage receives it.
                SearchPopup searchPopup = new SearchPopup(this);
                searchPopup.showPopupWindow();
                break;
        }
    }

    //   监听EventBus中的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String keyWord) {
        // Any String posted on the default EventBus while this activity is registered lands here,
        // on the main thread. The term is wrapped as a SearchCriteriaBean, used both as the bean's
        // search bean and inside its criteria list. It is returned under keyWord with a btnSearch
        // extra, which marks a typed search rather than a tapped entry.
        hotelKeyWord = keyWord;
        LogUtils.e("hhhhhhhh" + hotelKeyWord);
        SearchCriteriaBean scb = new SearchCriteriaBean(hotelKeyWord);
        searchCriteriaBeanList.add(scb);
        KeyWordBean bean = new KeyWordBean();
        bean.setSearchCriteria(searchCriteriaBeanList);
        bean.setSearchBean(scb);
        Intent intent = new Intent();
        intent.putExtra("keyWord", bean);
        intent.putExtra("btnSearch", "btnSearch");
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in beforeInitView, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
