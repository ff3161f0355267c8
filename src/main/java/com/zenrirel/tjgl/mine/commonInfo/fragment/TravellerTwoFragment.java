/*
 * Shows the signed-in user's frequent passengers and, for enterprise users, a collapsible list of
 * company departments, both fetched by OkGo POST requests that send UserId and Token. The host
 * activity's "type" and "where" extras are read in beforeInitView and then decide the layout: type
 * 1 drops the department section, and where 1 swaps in a checkable adapter instead of the editable
 * one with a delete callback. Picked passengers live in app-wide state
 * (MyApplication.travellerClick and Site), and each reload re-marks the listed passengers that
 * match it. Child screens for search, department staff and add/edit report back through
 * onActivityResult: request 100 closes the host with RESULT_OK, and request 200 reloads the
 * passenger list.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.mine.addInfo.AddTravellerActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.EmployeesTwoActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.InforDeleteCallBack;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.TravellerAdapter;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.TravellerCheckAdapterTwo;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.TravellerCompanyAdapter;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.DepartmentBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.travesearch.TraveSearchActivity;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.FullyLinearLayoutManager;
import com.zenrirel.tjgl.tools.Site;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lets a passenger list be browsed, edited or picked from, while the chosen passengers stay in
 * Site so they outlive this fragment.
 */
public class TravellerTwoFragment extends BaseFragment {

    /**
     * Read from the "type" extra, defaulting to 0; 1 hides the enterprise department section and
     * skips its request.
     */
    private int type;
    /**
     * Read from the "where" extra, defaulting to 0; 1 means picking mode with checkboxes, and the
     * value is passed on to the search and department screens.
     */
    private int where;

    private TextView tv_delete;

    private ImageView iv_next;
    private RecyclerView recyclerViewCom;//企业部门
    private RecyclerView recyclerView;

    private RelativeLayout com_staff;//企业人员参标题  根布局
    private RelativeLayout rl_qiye;//企业布局
    private RelativeLayout rl_staff;

    private TextView tv_passger_number;
    private LinearLayout ll_qiye;

    private LinearLayout tra_search;//搜索

    /**
     * One backing list for both passenger adapters; staffPost refills it in place so whichever
     * adapter is attached sees the new rows.
     */
    private List<EmployeesBean> traBeanList = new ArrayList<>();
    /**
     * Replaced as a whole by each department response; item taps index into it by position.
     */
    private List<DepartmentBean> deparmentList = new ArrayList<>();

    private TravellerAdapter adapter;
    private TravellerCheckAdapterTwo checkAdapter;//普通员工
    private TravellerCompanyAdapter companyAdapter;//企业
    private FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
    private FullyLinearLayoutManager com_manager = new FullyLinearLayoutManager(getActivity());
    /**
     * Set only when a department row is tapped, so searches started before that pass a null
     * department id.
     */
    private String departMentId;

    /**
     * Placeholder and failure views from the base fragment, kept so later successes or retries can
     * hide them again.
     */
    View emptyView;
    View failView, departFailView;

    /**
     * Shared by every launch below, so after a child screen starts it holds that child's intent
     * rather than the host's.
     */
    private Intent intent;
    /**
     * Captured when the fragment is built and used by the department and delete requests;
     * staffPost reads fresh values instead.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_traveller;
    }

    @Override
    protected void beforeInitView() {

        // Must run before initView and initData, which both branch on these values; missing extras
        // give 0.
        intent = getActivity().getIntent();
        type = intent.getIntExtra("type", 0);
        where = intent.getIntExtra("where", 0);
    }

    @Override
    protected void initView(View rootView) {
        tra_search = (LinearLayout) findViewByIdNoCast(R.id.tra_search);
        com_staff = (RelativeLayout) findViewByIdNoCast(R.id.traveller_enterprises_staff_title);
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.traveller_general_staff);
        recyclerViewCom = (RecyclerView) findViewByIdNoCast(R.id.traveller_enterprises_staff);

        iv_next = (ImageView) findViewByIdNoCast(R.id.iv_next);
        ll_qiye = (LinearLayout) findViewByIdNoCast(R.id.ll_qiye);
        tv_delete = (TextView) findViewByIdNoCast(R.id.tv_delete);
        rl_staff = (RelativeLayout) findViewByIdNoCast(R.id.rl_traveller_general_staff);

        rl_qiye = (RelativeLayout) findViewByIdNoCast(R.id.rl_qiye);
        tv_passger_number = (TextView) findViewByIdNoCast(R.id.tv_passger_number_1);
        // Starts the badge at the count already held in Site, so earlier picks show at once.
        tv_passger_number.setText(Site.getTravellerNumber() + "");

        recyclerViewCom.setAdapter(companyAdapter);
        recyclerViewCom.setLayoutManager(com_manager);

        // With nested scrolling off, both lists scroll with their outer container instead of on
        // their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewCom.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(manager);
        // Both adapters wrap the same traBeanList, but only one is attached, chosen by where.
        checkAdapter = new TravellerCheckAdapterTwo(R.layout.item_employees_3, traBeanList);
        adapter = new TravellerAdapter(R.layout.item_traveller, traBeanList);
        if (where == 1) {
            recyclerView.setAdapter(checkAdapter);
        } else {
            // The delete callback is wired only outside picking mode, where rows can be edited and
            // removed.
            adapter.setInforDeleteCallBack(inforDeleteCallBack);
            recyclerView.setAdapter(adapter);
        }

        // These ids are routed to onClick below.
        setOnClick(new int[]{R.id.tv_add_travel, R.id.tv_sure, R.id.tv_search});
        initClick();

    }


    @Override
    protected void initData() {
        // The passenger request runs for every type; the department request runs only when type is
        // not 1.
        staffPost();
        tv_delete.setVisibility(View.GONE);
        if (type == 1) {
            rl_qiye.setVisibility(View.GONE);
            ll_qiye.setVisibility(View.GONE);
        } else {
            ll_qiye.setVisibility(View.VISIBLE);
            departmentListPost();
        }

    }

    /*
    * 获取常旅客列表 个人
    * */
    private void staffPost() {
        // Builds the request from the current user id and token, shows a blocking dialog that each
        // callback dismisses, then fills the passenger list.
        HttpParams params = new HttpParams();
        String userId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();
        params.put("UserId", userId);
        params.put("Token", token);
        dialogU.showDialog(getActivity());
        OkGo.<AppResults<List<EmployeesBean>>>post("http://203.0.113.26:8090/api/MyFrequentPassenger/GetFrequentPsger")
                .params(params)
                .execute(new StringCallback<AppResults<List<EmployeesBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<EmployeesBean>> traBeanListResult, Call call, Response response) {
                        dialogU.dismissDialog();
                        // Hides the placeholder from an earlier empty result before new data is
                        // shown.
                        if (emptyView != null) emptyView.setVisibility(View.GONE);
                        traBeanList.clear();
                        // clear then addAll keeps the same list object the adapters hold, rather
                        // than assigning a new one.
                        traBeanList.addAll(traBeanListResult.getResult());

                        /*已经选中的常旅客*/
                        List<EmployeesBean> beanList = MyApplication.getMyApplication().travellerClick;

                        // An empty result shows the placeholder under the staff block and leaves
                        // the adapter untouched.
                        if (traBeanList.size() == 0) {
                            emptyView = getEmptyView("暂无常旅客员工数据", rl_staff);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            LogUtils.e(traBeanList);
                            LogUtils.e(beanList);
                            // Marks as checked every listed passenger whose passgerUserId matches
                            // one already picked; for example, 20 rows and 3 picks take 60
                            // comparisons.
                            for (int i = 0; i < traBeanList.size(); i++) {
                                for (int j = 0; j < beanList.size(); j++) {
                                    if (traBeanList.get(i).getPassgerUserId().equals(beanList.get(j).getPassgerUserId())) {
                                        traBeanList.get(i).setChecked(true);
                                    }
                                }
                            }
                            // The adapter is set again for the current mode before the full
                            // refresh.
                            if (where == 1) {
                                recyclerView.setAdapter(checkAdapter);
                                checkAdapter.notifyDataSetChanged();
                            } else {
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        //网络失败View
                        failView = getFailView(rl_staff);
                        // On a failed request the failure view is shown and its reference kept, so
                        // the retry branch can hide it.
                        failView.setVisibility(View.VISIBLE);
                    }
                });
    }


    //点击事件逻辑处理
    private boolean SWH = true;

    /**
     * One dialog helper shared by staffPost's show and dismiss calls.
     */
    final DialogUtils dialogU = new DialogUtils();

    /*
    * 各种点击事件的实现
    * */
    private void initClick() {
        //展开或收起企业部门列表
        com_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // SWH true means the department block is open, which is how it starts; each tap
                // flips the visibility, the arrow icon and the flag together.
                if (SWH) {
                    rl_qiye.setVisibility(View.GONE);
                    iv_next.setImageDrawable(getResources().getDrawable(R.mipmap.nnnnnn));
                    SWH = false;
                } else {
                    rl_qiye.setVisibility(View.VISIBLE);
                    iv_next.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_down_gray));
                    SWH = true;
                }
            }
        });

        /*搜索*/
        tra_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Started without a result code, so this search does not close the host, unlike
                // the tv_search button below.
                intent = new Intent(getActivity(), TraveSearchActivity.class);
                intent.putExtra("departmentId", departMentId);
                intent.putExtra("where", where);
                startActivity(intent);
            }
        });


        /*企业部门条目  点击进入部门员工界面*/
        recyclerViewCom.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the id from the tapped row and opens that department's staff with request
                // 100, so a confirmed pick there also closes this screen.
                departMentId = deparmentList.get(position).getTId();
                intent = new Intent(getActivity(), EmployeesTwoActivity.class);
                intent.putExtra("departmentId", departMentId);
                intent.putExtra("where", where);
                startActivityForResult(intent, 100);
            }
        });


        /*item  上的点击事件*/
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Taps are told apart by the id of the child view inside the row.
                switch (view.getId()) {
                    case R.id.item_info_layout3:
                        // Opens the editor with the tapped passenger and where set to 1; request
                        // 200 reloads the list when it returns OK.
                        intent = new Intent(getActivity(), AddTravellerActivity.class);
                        intent.putExtra("traBean", (Serializable) traBeanList.get(position));
                        intent.putExtra("where", 1);  // 1   修改常旅客
                        startActivityForResult(intent, 200);
                        break;

                    case R.id.chose_layout3:
                        // A gender of 0 or an empty card id blocks selection, and a toast asks the
                        // user to fill in the missing data first.
                        if (traBeanList.get(position).getGender() == 0) {
                            ToastUtils.showToast("抱歉，你选择的旅客没有性别信息，请先补充信息");
                        } else if (TextUtils.isEmpty(traBeanList.get(position).getCardID())) {
                            ToastUtils.showToast("抱歉，你选择的旅客没有身份证信息，请先补充信息");
                        } else {
                            // Toggles the row: unchecking removes the passenger from Site and
                            // checking adds it; the badge is then read back from Site, so it shows
                            // Site's count, not just this list's.
                            if (traBeanList.get(position).isChecked()) {
                                traBeanList.get(position).setChecked(false);
                                Site.setRemoveTraveller(traBeanList.get(position));
                                tv_passger_number.setText(Site.getTravellerNumber() + "");
                            } else {
                                traBeanList.get(position).setChecked(true);
                                Site.setAppTraveller(traBeanList.get(position));
                                checkAdapter.notifyItemChanged(position);

                                tv_passger_number.setText(Site.getTravellerNumber() + "");
                            }
                            // Redraws every row of whichever adapter fired the tap.
                            baseAdapter.notifyDataSetChanged();
                        }

                        break;
                }
            }
        });


    }


    /*
    * 获取企业部门列表
    * */
    private void departmentListPost() {
        // Uses the field user id and token plus the enterprise user id, so it lists that
        // enterprise's departments.
        HttpParams param = new HttpParams();
        param.put("UserId", userId);
        param.put("Token", token);
        param.put("EnterpriseUserId", MyApplication.getMyApplication().getEnterpriseUserId());

        OkGo.<AppResults<List<DepartmentBean>>>post("http://203.0.113.26:8090/api/MyFrequentPassenger/GetListDepartment")
                .params(param)
                .execute(new StringCallback<AppResults<List<DepartmentBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<DepartmentBean>> results, Call call, Response response) {
                        // The list reference is replaced, so department taps read from the latest
                        // response.
                        deparmentList = results.getResult();
                        // An empty result adds a placeholder under the department block, but an
                        // adapter is still built over the empty list.
                        if (deparmentList.size() == 0) {
                            getEmptyView("暂无企业部门数据", rl_qiye);
                        }
                        // A fresh adapter is made and attached on each success.
                        companyAdapter = new TravellerCompanyAdapter(R.layout.item_com_traveller, deparmentList);
                        recyclerViewCom.setAdapter(companyAdapter);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The failure view is kept so the retry button knows the department
                        // request needs repeating too.
                        super.onError(call, response, e);

                        //网络失败View
                        departFailView = getFailView(rl_qiye);
                    }
                });
    }


    /*
    * 点击事件
    * */
    @Override
    public void onClick(View v) {
        // Handles the ids registered in initView, plus the retry button on the failure view.
        switch (v.getId()) {
            // Confirming returns RESULT_OK with no data; the picked passengers are already held in
            // Site.
            case R.id.tv_sure:
                /*保存*/
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            case R.id.tv_add_travel:
                /*创建新的旅客*/
                intent = new Intent(getActivity(), AddTravellerActivity.class);
                // where 0 opens the editor empty to create a passenger, while row taps pass 1 to
                // edit one; both use request 200.
                intent.putExtra("where", 0);
                startActivityForResult(intent, 200);
                break;

            case R.id.tv_search:
                /*通过关键字搜索*/
                intent = new Intent(getActivity(), TraveSearchActivity.class);
                // Unlike the search bar, this search passes isTrain true and waits on request 100,
                // so a confirmed pick there closes the host.
                intent.putExtra("departmentId", departMentId);
                intent.putExtra("where", where);
                intent.putExtra("isTrain",true);
                startActivityForResult(intent, 100);
                break;
            // Retry always repeats the passenger request; the department request repeats only if a
            // department failure view exists.
            case R.id.again_post_anniu:
                staffPost();
                if (failView != null) failView.setVisibility(View.GONE);
                if (departFailView != null) {
                    departFailView.setVisibility(View.GONE);
                    departmentListPost();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Turns a delete tap in the editable adapter into a server delete of that passenger.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {//个人常旅客操作项
        @Override
        public void delete(int position) {

            // Passes the row position too, so the same row can be removed from the list once the
            // server agrees.
            deleteData(traBeanList.get(position).getPassgerUserId(), position);
        }

        private void deleteData(String passgerId, final int position) {
            HttpParams params = new HttpParams();
            // Only the passenger id and token are sent, with no user id.
            params.put("Id", passgerId);
            params.put("Token", token);
            // The request is tagged with this callback instance, and its dialog callback manages
            // the progress dialog itself.
            OkGo.<AppResults<Integer>>post("http://203.0.113.26:8090/api/MyFrequentPassenger/DeleteFrequentPsger")
                    .tag(this)
                    .params(params)
                    .cacheTime(0)
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .execute(new DialogCallback<AppResults<Integer>>(getActivity()) {
                        @Override
                        public void onSuccess(AppResults<Integer> userAppResponse, Call call, Response response) {
                            LogUtils.e(userAppResponse);
                            // An ack of 1 removes the row at the position captured when delete was
                            // tapped; any other ack leaves the list unchanged and shows a failure
                            // toast.
                            if (userAppResponse.getResponseStatus().getAck() == 1) {
                                adapter.remove(position);
                                ToastUtils.tosasCenterShort("删除成功");
                            } else {
                                ToastUtils.tosasCenterShort("删除失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // An IllegalStateException has its own message shown; any other error
                            // gets a generic network or server message.
                            if (e instanceof IllegalStateException) {
                                ToastUtils.toasShort(e.getMessage());
                            } else {
                                ToastUtils.showToast("网络或服务器异常");
                            }
                        }
                    });
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled child screens change nothing; request 200
        // (create or edit) reloads the passengers through staffPost.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                /*选择乘机人回调*/
                case 100:
                    // Request 100 comes from the department or search screens; the host closes
                    // with RESULT_OK, passing the intent field, which at this point holds the last
                    // child intent launched.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    break;

                /*创建或修改常旅客*/
                case 200:
                    /*重新加载常旅客列表*/
                    staffPost();
                    break;
            }
        }
    }


}
