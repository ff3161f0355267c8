/*
 * Shows a list of frequent travellers and, when the host screen's type is not 1, a collapsible
 * list of company departments, in a screen that either picks travellers for a booking or manages
 * them. Flags from the host activity's intent choose the mode: where picks the checkbox adapter or
 * the delete-capable one, isHotel and bookNumber cap how many travellers can be checked, and type
 * hides the department section. Checked travellers are merged into the application-wide
 * employeesAllBeanList by addSelect before the host closes with RESULT_OK. Child screens opened
 * with request code 100 close this screen on RESULT_OK; request code 200 reloads the traveller
 * list.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.mine.addInfo.AddTravellerActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.EmployeesActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.InforDeleteCallBack;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.TravellerAdapter;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.TravellerCheckAdapter;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.TravellerCompanyAdapter;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.DepartmentBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.travesearch.TraveSearchActivity;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.FullyLinearLayoutManager;
import com.zenrirel.tjgl.tools.AppManager;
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

public class TravellerFragment extends BaseFragment {

    private LinearLayout tra_search;
    private RecyclerView recyclerView; //普通员工
    private RecyclerView recyclerViewCom; //企业部门 内容
    private RelativeLayout rl_lvke;
    private RelativeLayout rl_qiye;
    private LinearLayout ll_qiye;
    private RelativeLayout com_staff;//企业部门头部布局
    private ImageView iv_next;
    private TextView tv_delete;
    private RelativeLayout rl_staff;
    private LinearLayout employees_layoutbuttom;
    private TextView tv_passger_number;

    /**
     * Both traveller adapters are built over this same list, and staffPost refills it in place, so
     * the adapters only need notifyDataSetChanged to see new data.
     */
    private List<EmployeesBean> traBeanList = new ArrayList<>();//常旅客集合----员工集合
    /**
     * Replaced outright by the department request's result rather than refilled, which is why that
     * request also builds a new adapter.
     */
    private List<DepartmentBean> deparmentList = new ArrayList<>();//常旅客企业部门集合

    private FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
    private FullyLinearLayoutManager com_manager = new FullyLinearLayoutManager(getActivity());//部门

    private TravellerCheckAdapter checkAdapter;
    private TravellerCompanyAdapter companyAdapter; //部门
    private TravellerAdapter adapter; //员工

    /**
     * Read once when the fragment is created; staffPost reads fresh values instead, while
     * departmentListPost and deleteData use these.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    View emptyView, failView, departFailView;
    int pos;
    /**
     * True while the department list is shown; the header click flips it together with the list
     * visibility and the arrow icon.
     */
    private boolean SWH = true;
    final DialogUtils dialogU = new DialogUtils();
    private Intent intent;
    /**
     * Number of rooms booked, read from the intent with a default of 1; it is the upper limit on
     * checked travellers in hotel mode.
     */
    int bookNumber = 1;
    private boolean isHotel;
    /**
     * Scratch list that addSelect empties and addSel refills with the checked travellers not yet
     * in the global selection.
     */
    private List<EmployeesBean> selectNormalList = new ArrayList<>();
    /**
     * Count shown in tv_passger_number; initView resets it to the global selection size and each
     * checkbox click recounts it from traBeanList.
     */
    int count = MyApplication.getMyApplication().employeesAllBeanList.size();
    private int where;//where == 0 为不可点击 1可点击
    private int type;
    /**
     * Set when a department row is tapped and then passed to the search screen, so a search opened
     * before any department tap gets null.
     */
    private String departMentId;
    String enterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();//企业用户Id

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

        // All mode flags come from the host activity's intent; initView reads where, so this must
        // run before it.
        isHotel = getActivity().getIntent().getBooleanExtra("isHotel", false);
        type = getActivity().getIntent().getIntExtra("type", 0);
        where = getActivity().getIntent().getIntExtra("where", 0);//where ==1编辑 where == 0 不可编辑
        bookNumber = getActivity().getIntent().getIntExtra("bookNumber", 1);//订的房间数

    }

    @Override
    protected void initView(View rootView) {
        tra_search = (LinearLayout) findViewByIdNoCast(R.id.tra_search);
        com_staff = (RelativeLayout) findViewByIdNoCast(R.id.traveller_enterprises_staff_title);
        employees_layoutbuttom = (LinearLayout) findViewByIdNoCast(R.id.employees_layoutbuttom);
        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.traveller_general_staff);
        recyclerViewCom = (RecyclerView) findViewByIdNoCast(R.id.traveller_enterprises_staff);
        iv_next = (ImageView) findViewByIdNoCast(R.id.iv_next);
        rl_lvke = (RelativeLayout) findViewByIdNoCast(R.id.rl_lvke);//空
        ll_qiye = (LinearLayout) findViewByIdNoCast(R.id.ll_qiye);
        tv_delete = (TextView) findViewByIdNoCast(R.id.tv_delete);
        rl_staff = (RelativeLayout) findViewByIdNoCast(R.id.rl_traveller_general_staff);//员工加载失败
        rl_qiye = (RelativeLayout) findViewByIdNoCast(R.id.rl_qiye);//部门加载失败
        tv_passger_number = (TextView) findViewByIdNoCast(R.id.tv_passger_number_1);

        recyclerViewCom.setAdapter(companyAdapter);
        recyclerViewCom.setLayoutManager(com_manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewCom.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);

        // On open the counter shows how many travellers are already in the global selection, not
        // how many rows are checked.
        count = MyApplication.getMyApplication().employeesAllBeanList.size();
        tv_passger_number.setText(count + "");


        // Both adapters are created so click handling can refer to either; only one is attached
        // depending on where.
        checkAdapter = new TravellerCheckAdapter(R.layout.item_employees_2, traBeanList);
        adapter = new TravellerAdapter(R.layout.item_traveller, traBeanList);
        // Only the non-selecting adapter gets the delete callback, so deletion is reachable only
        // when where is 0.
        if (where == 1) {
            recyclerView.setAdapter(checkAdapter);
        } else {
            adapter.setInforDeleteCallBack(inforDeleteCallBack);
            recyclerView.setAdapter(adapter);
        }

        setOnClick(R.id.tv_add_travel, R.id.tv_sure);
        initClick();//事件处理
    }

    @Override
    protected void initData() {
        // With type 1 the department section is hidden and its request is never sent; the
        // traveller request is sent in every mode.
        if (type == 1) {
            recyclerViewCom.setVisibility(View.GONE);
        } else {
            recyclerViewCom.setVisibility(View.VISIBLE);
            departmentListPost();
        }
        staffPost();//常旅客请求

        // Read-only mode hides the confirm bar and the whole department block; selecting mode
        // shows the bar and hides the delete entry.
        if (where == 0) {
            employees_layoutbuttom.setVisibility(View.GONE);
            ll_qiye.setVisibility(View.GONE);
            rl_qiye.setVisibility(View.GONE);
        } else {
            // The department block is shown only when selecting with type 0, matching the case
            // where departments were requested.
            if (type == 0){
                ll_qiye.setVisibility(View.VISIBLE);
                rl_qiye.setVisibility(View.VISIBLE);
            }

            employees_layoutbuttom.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
        }
    }

    /**
     * 常旅客列表请求
     */
    private void staffPost() {
        // Sends the traveller list request and shows a blocking dialog that both callbacks
        // dismiss.
        HttpParams params = new HttpParams();
        String userId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();
        params.put("UserId", userId);//用户Id
        params.put("Token", token);
        // Only the first page of 10 travellers is requested, so anything past that is never listed
        // here.
        params.put("PageNo", 1);//页码
        params.put("PageSize", 10);//页面数量
        dialogU.showDialog(getActivity());
        PostRequest post = (PostRequest) OkGo.post("http://203.0.113.10:8090/api/MyFrequentPassenger/GetFrequentPsger").params(params);
        post.execute(new StringCallback<AppResults<List<EmployeesBean>>>() {

            @Override
            public void onSuccess(AppResults<List<EmployeesBean>> traBeanListResult, Call call, Response response) {
                dialogU.dismissDialog();
                // Hides any empty view from an earlier load before the list is refilled, so a
                // reload after adding a traveller clears the placeholder.
                if (emptyView != null) emptyView.setVisibility(View.GONE);
                traBeanList.clear();

                //转换成Boolean 后traBeanList 中已选择的变成true
                traBeanList.addAll(traBeanListResult.getResult());
                List<EmployeesBean> beanList = MyApplication.getMyApplication().employeesAllBeanList;

                // The empty placeholder is built once and reused; later empty results only make it
                // visible again.
                if (traBeanList.size() == 0) {
                    tv_delete.setVisibility(View.GONE);
                    if (emptyView == null) {
                        // Inflating into rl_lvke attaches the layout and returns rl_lvke itself,
                        // so the placeholder is taken as its last child.
                        getEmptyView("暂无常旅客员工数据", rl_lvke);
                        emptyView = rl_lvke.getChildAt(rl_lvke.getChildCount() - 1);
                    }
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    tv_delete.setVisibility(View.VISIBLE);
                    // Pre-checks every row whose passenger user id equals one already in the
                    // global selection; with 10 rows and 3 selected, 30 comparisons run and up to
                    // 3 rows come back checked.
                    for (int i = 0; i < traBeanList.size(); i++) {
                        for (int j = 0; j < beanList.size(); j++) {
                            if (traBeanList.get(i).getPassgerUserId().equals(beanList.get(j).getPassgerUserId())) {
                                traBeanList.get(i).setChecked(true);
                            }
                        }
                    }
                    // Only the adapter attached in initView is refreshed, chosen by the same where
                    // test.
                    if (where == 1)
                        checkAdapter.notifyDataSetChanged();
                    else
                        adapter.notifyDataSetChanged();//界面刷新
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dialogU.dismissDialog();
                // A failed load shows the retry view inside rl_staff, whose again_post_anniu
                // button is handled in onClick.
                failView = getFailView(rl_staff);
                failView.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.GONE);
            }

        });

    }


    /**
     * 空页面
     *
     * @param Msg
     * @param viewGroup
     * @return
     */
    @Override
    public View getEmptyView(String Msg, ViewGroup viewGroup) {
        // With a non-null parent View.inflate returns the parent, and with null it returns the
        // inflated layout, so the text lookup finds the message view in both cases.
        View view = View.inflate(getActivity(), R.layout.view_no_1, viewGroup);
        TextView textView = (TextView) view.findViewById(R.id.no_data_msg);
        textView.setText(Msg);
        return view;
    }

    /**
     * 初始化事件
     */
    private void initClick() {
        /**企业部门展开/收起*/
        com_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses or expands the department list and swaps the arrow icon; the two
                // branches keep SWH equal to the list's visible state.
                if (SWH) {
                    recyclerViewCom.setVisibility(View.GONE);
                    iv_next.setImageDrawable(getResources().getDrawable(R.mipmap.nnnnnn));
                    SWH = false;
                } else {
                    recyclerViewCom.setVisibility(View.VISIBLE);
                    iv_next.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_down_gray));
                    SWH = true;
                }
            }
        });
        /** 搜索监听*/
        tra_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search gets the last tapped department id and the where flag; its RESULT_OK
                // closes this screen through request code 100.
                intent = new Intent(getActivity(), TraveSearchActivity.class);
                intent.putExtra("departmentId", departMentId);
                intent.putExtra("where", where);
                startActivityForResult(intent, 100);
            }
        });
        /**企业部门点击*/

        recyclerViewCom.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Travellers checked on this screen are merged first, so the room count below
                // already includes them.
                addSelect();//添加员工
                // Rooms left after the selection; for example bookNumber 3 with 2 selected gives
                // 1, so the department screen may add one more person.
                int bNum = bookNumber - MyApplication.getMyApplication().employeesAllBeanList.size();
                if (isHotel) {
                    if (bNum > 0) {
                        intent = new Intent(getActivity(), EmployeesActivity.class);
                        departMentId = deparmentList.get(position).getTId();//代表部门Id;
                        intent.putExtra("departmentId", departMentId);
                        intent.putExtra("where", where);
                        intent.putExtra("isHotel", isHotel);
                        intent.putExtra("bookNumber", bNum);
                        startActivityForResult(intent, 100);
                    } else {
                        // With no rooms left the department screen is not opened; the host closes
                        // with RESULT_OK, keeping the merge just done.
                        ToastUtils.showToast("订的房间人数已满，请增加房间数");
                        getActivity().setResult(Activity.RESULT_OK);
                        AppManager.getAppManager().finishActivity();
                    }
                } else {
                    // Outside hotel mode no room check is made, and bNum is passed on even if it
                    // is zero or negative.
                    intent = new Intent(getActivity(), EmployeesActivity.class);
                    departMentId = deparmentList.get(position).getTId();//代表部门Id;
                    intent.putExtra("departmentId", departMentId);
                    intent.putExtra("where", where);
                    intent.putExtra("isHotel", isHotel);
                    intent.putExtra("bookNumber", bNum);
                    startActivityForResult(intent, 100);
                }

            }
        });
        /** 员工点击*/
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Item children of the traveller list: the checkbox toggles selection, the row
                // body opens the edit screen.
                switch (view.getId()) {
                    case R.id.cb_employ:
                        CheckBox cb = (CheckBox) view;
                        EmployeesBean eb = traBeanList.get(position);
                        if (isHotel) {
                            if (type == 0) {
                                // In hotel mode with type 0, a traveller already in the global
                                // selection cannot be unchecked from here, and new checks are
                                // limited by the room count.
                                boolean isExistAllList = isExistAllList(eb);
                                if (isExistAllList) {
                                    if (cb.isChecked()) {
                                        ToastUtils.showToast("已经添加成功，不能在此处取消");
                                        cb.setChecked(true);
                                    }
                                } else {
                                    if (cb.isChecked()) {
                                        eb.setChecked(false);
                                    } else {

                                        // Counts the global selection plus rows checked here that
                                        // are not in it; with bookNumber 3, 1 already selected and
                                        // 1 more checked, selectedNum is 2 and 3 - 2 > 0 allows
                                        // the check, while a third would give 0 and be refused.
                                        int selectedNum = MyApplication.getMyApplication().employeesAllBeanList.size();
                                        for (int i = 0; i < traBeanList.size(); i++) {
                                            if (traBeanList.get(i).isChecked() && !isExistAllList(traBeanList.get(i))) selectedNum++;
                                        }
                                    /*
                                    多选住宿人数 - 选中的员工不能大于 选中人数
                                     */
                                        boolean canAdd = ((bookNumber - selectedNum) > 0);

                                        if (canAdd) {//通过
                                            eb.setChecked(true);
                                        } else {
                                            ToastUtils.showToast("入住人数量不能超过房间数量");
                                            eb.setChecked(false);
                                            cb.setChecked(false);
                                        }
                                    }
                                }
                            } else {
                                // In the other modes checking needs a non-empty ID card number;
                                // without one the bean stays unchecked and a toast asks for it.
                                if (cb.isChecked()) {
                                    eb.setChecked(false);
                                } else {
                                    if (!TextUtils.isEmpty(eb.getCardID())) {
                                        eb.setChecked(true);
                                    } else {
                                        ToastUtils.showToast("抱歉，您选择的乘客暂无身份证信息，请补充后再添加");
                                    }
                                }
                            }
                        } else {
                            if (cb.isChecked()) {
                                eb.setChecked(false);
                            } else {
                                if (!TextUtils.isEmpty(eb.getCardID())) {
                                    eb.setChecked(true);
                                } else {
                                    ToastUtils.showToast("抱歉，您选择的乘客暂无身份证信息，请补充后再添加");
                                }
                            }
                        }

                        // Recounts checked rows after every toggle, so the counter shows this
                        // list's checked rows rather than the global selection size.
                        count = 0;
                        for (int i = 0; i < traBeanList.size(); i++) {
                            if (traBeanList.get(i).isChecked()) {
                                count++;
                            }
                        }
                        tv_passger_number.setText(count + "");
                        // Re-attaching the checkbox adapter redraws every row from the beans'
                        // checked flags, which also resets a box the bean did not accept.
                        recyclerView.setAdapter(checkAdapter);
                        break;
                    case R.id.ll_traveller:
                        // Opens the tapped traveller for editing with where 1; returning RESULT_OK
                        // under code 200 reloads the list.
                        intent = new Intent(getActivity(), AddTravellerActivity.class);
                        intent.putExtra("traBean", (Serializable) traBeanList.get(position));
                        intent.putExtra("where", 1);
                        startActivityForResult(intent, 200);
                        break;
                }
            }
        });
    }


    /**
     * 判断是否已存在
     *
     * @param eb
     * @return
     */
    private boolean isExistAllList(EmployeesBean eb) {
        // Linear scan of the global selection using myEquals; an empty selection gives false.
        List<EmployeesBean> allList = MyApplication.getMyApplication().employeesAllBeanList;
        boolean isExist = false;
        for (EmployeesBean ab : allList) {
            if (ab.myEquals(eb)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }


    /**
     * 判断默认选中的部门
     */
    private int getSelectDepartNum() {
        // Counts entries in the global selection whose role type is 1; zero for an empty
        // selection.
        int selectDepartNum = 0;
        List<EmployeesBean> allList = MyApplication.getMyApplication().employeesAllBeanList;
        for (EmployeesBean ab : allList) {
            if (ab.getRoseType() == 1) {
                selectDepartNum++;
            }
        }
        return selectDepartNum;
    }


    /**
     * 企业部门列表
     */
    private void departmentListPost() {
        // Requests the company's departments with the user id, token and enterprise user id read
        // when the fragment was created.
        HttpParams param = new HttpParams();
        param.put("UserId", userId);//用户ID
        param.put("Token", token);//用户验证码
        param.put("EnterpriseUserId", enterpriseUserId);//所属企业用户Id
        PostRequest postRequest = (PostRequest) OkGo.post("http://203.0.113.10:8090/api/MyFrequentPassenger/GetListDepartment").params(param);
        postRequest.execute(new StringCallback<AppResults<List<DepartmentBean>>>() {
            @Override
            public void onSuccess(AppResults<List<DepartmentBean>> results, Call call, Response response) {

                // A null result leaves the previous adapter in place; any non-null result, even
                // empty, gets a fresh adapter.
                deparmentList = results.getResult();
                if (deparmentList != null) {
                    companyAdapter = new TravellerCompanyAdapter(R.layout.item_com_traveller, deparmentList);
                    if (deparmentList.size() == 0)
                        companyAdapter.setEmptyView(getEmptyView("暂无企业部门数据", null));
                    recyclerViewCom.setAdapter(companyAdapter);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed department load shows a retry view in rl_qiye and keeps its reference,
                // which onClick uses to decide whether to retry departments.
                departFailView = getFailView(rl_qiye);
                departFailView.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure://确定
                // Confirm merges the checked travellers into the global selection and then closes
                // the host with RESULT_OK.
                addSelect();//添加员工
                getActivity().setResult(Activity.RESULT_OK);
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_add_travel://添加乘客
                intent = new Intent(getActivity(), AddTravellerActivity.class);
                startActivityForResult(intent, 200);
                break;
            // Retry always reloads travellers, but reloads departments only if a department
            // failure view was ever created.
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

    /**
     * 常旅客
     */

    private void addSelect() {
        // Clearing first keeps travellers from an earlier call from being added a second time.
        selectNormalList.clear();
        addSel();//添加常旅客
    }

    /**
     * 添加常旅客
     */
    private void addSel() {
        // Appends each checked traveller that myEquals finds nowhere in employeesAllBeanList to
        // both that list and getEmployeesBeanList.
        List<EmployeesBean> saveList = MyApplication.getMyApplication().employeesAllBeanList;
        List<EmployeesBean> currList = MyApplication.getMyApplication().getEmployeesBeanList();
        for (int i = 0; i < traBeanList.size(); i++) {
            EmployeesBean eb = traBeanList.get(i);
            LogUtils.e("nanke------" + eb.isChecked());
            if (eb.isChecked()) {
                boolean exist = false;
                // The check runs against the global list as it was before this call, so two equal
                // checked rows in traBeanList would both be appended.
                for (int j = 0; j < saveList.size(); j++) {
                    EmployeesBean b = saveList.get(j);
                    if (eb.myEquals(b)) {
                        exist = true;
                        LogUtils.e("nanke===========" + eb.getPassgerUserId() + ": " + b.getPassgerUserId());
                    }
                }
                if (!exist) {
                    selectNormalList.add(eb);
                }
            }
        }
        // Both lists receive the same new entries in the same order.
        currList.addAll(selectNormalList);
        saveList.addAll(selectNormalList);
    }

    /**
     * 删除常旅客
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(int position) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否要删除")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The row is looked up when the user confirms, using the position
                            // captured when the delete was triggered.
                            String passgerUserId = traBeanList.get(position).getPassgerUserId();
                            deleteData(passgerUserId, position);
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }

        /**
         * 请求删除接口
         * @param passgerId
         */
        private void deleteData(String passgerId, final int position) {
            // Sends the delete by passenger user id and token; on success the row at the captured
            // position is removed from the adapter.
            HttpParams params = new HttpParams();
            params.put("Id", passgerId);//常旅客编号Id
            params.put("Token", token);//验证码
            PostRequest post = (PostRequest) OkGo.post("http://203.0.113.10:8090/api/MyFrequentPassenger/DeleteFrequentPsger")
                    .tag(this)
                    .params(params)
                    .cacheTime(0L)
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
            post.execute(new DialogCallback<AppResults<Integer>>(getActivity()) {
                @Override
                public void onSuccess(AppResults<Integer> userAppResponse, Call call, Response response) {
                    LogUtils.e(userAppResponse);
                    // Only an ack of 1 counts as success; any other ack leaves the row and shows a
                    // failure toast.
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
                    // IllegalStateException messages are shown as they are; all other errors get a
                    // generic toast.
                    if (e instanceof IllegalStateException) {
                        ToastUtils.toasShort(e.getMessage());
                    } else {
                        ToastUtils.showToast("出错了");
                    }
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 100 covers the search and department screens: their RESULT_OK closes the host
            // with RESULT_OK too.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
            // Code 200 covers adding or editing a traveller; on RESULT_OK the list is reloaded
            // from the first page.
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    staffPost();
                }
                break;
        }
    }


}
