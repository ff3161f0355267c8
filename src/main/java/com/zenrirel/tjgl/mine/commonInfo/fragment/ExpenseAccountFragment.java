/*
 * Lists the user's expense vouchers from the bill service and lets the user delete, edit, add or
 * pick one. Only page 1 is fetched, holding at most ten records. The rows are appended to a list
 * the VoucherAdapter shares, so each reload clears that list first. The host activity's "where"
 * extra chooses between opening a tapped voucher for editing (0) and returning it through the
 * application object with RESULT_OK. Adding runs under request code 4 and editing under 200, and a
 * reload happens only when the returned result code is 4.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.mine.addInfo.AddVoucherActivity;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.InforDeleteCallBack;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.VoucherAdapter;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.ExpenseBean;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ExpenseAccountFragment extends BaseFragment {
    private RelativeLayout mineVoucher;
    private RecyclerView tabfourRecycler;
    private Intent intent;
    private SharedPreferences sharedPreferences;
    private VoucherAdapter voucherAdapter;
    private int where;
    private boolean isGouwuche;
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();
    private List<ExpenseBean> list = new ArrayList<ExpenseBean>();
    /**
     * The bill id and row index are read when the user confirms in the dialog, and only then is
     * the delete sent.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(final int position) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否要删除")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            deleteDate(list.get(position).getBillId(),position);
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expense_account;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView(View rootView) {
        where = getActivity().getIntent().getIntExtra("where", 0);
        mineVoucher = (RelativeLayout) findViewByIdNoCast(R.id.mine_voucher);
        tabfourRecycler = (RecyclerView) findViewByIdNoCast(R.id.tabfour_recycler);
        tabfourRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over the same list, so filling the list and calling
        // notifyDataSetChanged redraws the rows.
        voucherAdapter = new VoucherAdapter(R.layout.item_info_two, list);
        voucherAdapter.setInforDeleteCallBack(inforDeleteCallBack);
        tabfourRecycler.setAdapter(voucherAdapter);
        setOnClick(new int[]{R.id.mine_voucher});
        initClick();
    }

    private void initClick() {

        tabfourRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap on any child view in a row reaches this branch, since the handler does not
                // check which view id was tapped.
                if (where == 0) {
                    intent = new Intent(getActivity(), AddVoucherActivity.class);
                    // Sends isChange=true and the tapped voucher to AddVoucherActivity under
                    // request code 200.
                    intent.putExtra("isChange", true);
                    intent.putExtra("ExpenseBean", (Serializable) list.get(position));
                    startActivityForResult(intent, 200);
                } else {
                    // The pick goes back through the application object; the result intent carries
                    // no data.
                    MyApplication.getMyApplication().setExpenseBean(list.get(position));
                    intent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

            }
        });

    }
    private void deleteDate(int billId, final int pos){
        HttpParams p  =new HttpParams();
        p.put("UserId",userId);
        p.put("BillId",billId);
        // Only UserId and BillId are sent; the Token that the list request carries is not
        // included.
        OkGo.<AppResults<Integer>>post("http://203.0.113.10:8090/api/BillInfo/Delte")
                .params(p)
                .execute(new DialogCallback<AppResults<Integer>>(getActivity()) {
                    @Override
                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {
                        // The row is removed on any successful reply, whatever status the body
                        // holds, and the removal also drops the entry from the shared list.
                        voucherAdapter.remove(pos);
                        ToastUtils.showToast("删除成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    protected void initData() {

        expansePost();
    }

    private void expansePost() {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        // The page is fixed at 1 with a size of 10, so at most ten vouchers are shown and no
        // further pages are requested.
        params.put("Pageindex",1);
        params.put("PageSize",10);
        params.put("Token", token);
        OkGo.<AppResults<List<ExpenseBean>>>post("http://203.0.113.10:8090/api/BillInfo/GetList")
                .params(params)
                .execute(new StringCallback<AppResults<List<ExpenseBean>>>() {
                    @Override
                    public void onSuccess(AppResults<List<ExpenseBean>> results, Call call, Response response) {
                        // This appends, so a reload must clear the list first, as onActivityResult
                        // does; addAll throws if the result list is null.
                        list.addAll(results.getResult());
                        voucherAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_voucher:
                intent = new Intent(getActivity(), AddVoucherActivity.class);
                // New vouchers use request code 4, and onActivityResult compares the result code,
                // not this request code, against 4.
                startActivityForResult(intent, 4);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the child screen sets result code 4. RESULT_OK (-1), or any
        // other code returned from request 200, leaves the list unchanged. For example, with
        // resultCode 4 the list is cleared and page 1 is fetched again.
        if (resultCode == 4) {
            list.clear();
            expansePost();
        }
    }
}
