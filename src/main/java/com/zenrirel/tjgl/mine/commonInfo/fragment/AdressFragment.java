/*
 * Shows the user's saved addresses, fetched from the address service with the stored user id and
 * token, and lets the user delete, edit, add or pick one. The list field is shared with the
 * SiteAdapter, so each request fills or trims that list and then refreshes the adapter. The host
 * activity's "where" extra picks the mode. With 0, a tap opens the address for editing. With any
 * other value, the tapped address is stored on the application object and the host closes with
 * RESULT_OK. Adding and editing both run under request code 2, and a RESULT_OK return clears the
 * list and fetches it again.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.mine.addInfo.AddSiteActivity;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.InforDeleteCallBack;
import com.zenrirel.tjgl.mine.commonInfo.fragment.adapter.SiteAdapter;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.AddressListBean;
import com.zenrirel.tjgl.okgo.DialogCallback;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AdressFragment extends BaseFragment {
    private RecyclerView recycle;
    private Intent intent;
    private SiteAdapter adapter;
    private int where;
    /**
     * Read once when the fragment object is created, so an existing instance keeps these values
     * even if they change later.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token =  MyApplication.getMyApplication().getToken();
    private DialogUtils dialog = new DialogUtils();
    private List<AddressListBean> list = new ArrayList<>();
    private LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    /**
     * The adapter calls this with a row index; the delete is sent only after the user confirms in
     * a warning dialog.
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
                            // The address id is turned into a String for the request, and the
                            // position goes along so the same row can be dropped locally once the
                            // server accepts.
                            deleteData(list.get(position).getAddressId()+"",position);

                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView(View rootView) {
        where = getActivity().getIntent().getIntExtra("where",0);
        recycle = (RecyclerView) findViewByIdNoCast(R.id.tab_two_recycler);
        // The adapter is given this same list, so later addAll plus notifyDataSetChanged is enough
        // to redraw the rows.
        adapter = new SiteAdapter(R.layout.item_info_two, list);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        initClick();
        setOnClick(new int[]{R.id.mine_site});

    }

    private void initClick() {
        recycle.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_address:
                        // In edit mode, the tapped address goes to AddSiteActivity with where=1
                        // under request code 2, so onActivityResult reloads after a save.
                        if(where==0){
                            intent = new Intent(getActivity(), AddSiteActivity.class);
                            intent.putExtra("addressListBean",(Serializable)list.get(position));
                            intent.putExtra("where",1);
                            startActivityForResult(intent,2);
                        }else{
                            MyApplication.getMyApplication().setAddressBean(list.get(position));
                            intent = new Intent();
                            getActivity().setResult(Activity.RESULT_OK,intent);
                            getActivity().finish();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
       addressListPost();
    }
private void addressListPost(){
    HttpParams params = new HttpParams();
    params.put("UserId",userId);
    params.put("Token",token);
    // The loading dialog is shown before the request and dismissed at the start of both callbacks.
    dialog.showDialog(getActivity());
    OkGo.<AppResults<List<AddressListBean>>>post("http://203.0.113.10:8090/api/Address/GetAddressList")
            .params(params)
            .execute(new StringCallback<AppResults<List<AddressListBean>>>() {
                @Override
                public void onSuccess(AppResults<List<AddressListBean>> results, Call call, Response response) {
                    dialog.dismissDialog();
                    // This appends rather than replaces, so a reload must clear the list first, as
                    // onActivityResult does; a null result list throws here.
                    list.addAll(results.getResult());
                    adapter.notifyDataSetChanged();
                    LogUtils.e("devlog--------" + list);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    dialog.dismissDialog();
                    LogUtils.e(e);

                }
            });
}
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mine_site:
                intent = new Intent(getActivity(), AddSiteActivity.class);
                // A new address is opened with siteinfo=true under request code 2, the same code
                // as edits, so either path ends in the same reload.
                intent.putExtra("siteinfo",true);
                startActivityForResult(intent,2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; a cancelled add or edit leaves the list as it is. For
        // example, a save from the edit screen returns code 2 with RESULT_OK, so the list is
        // cleared and then fetched again.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 2:
                    list.clear();
                    addressListPost();
                    break;


            }
        }
    }
    private void deleteData(String addressId, final int position){
        HttpParams params = new HttpParams();
        params.put("AddressId",addressId);
        params.put("UserId",userId);
        params.put("Token",token);
        // Tagged with this fragment so the request can be cancelled through OkGo by that tag.
        OkGo.<AppResults<Integer>>post("http://203.0.113.10:8090/api/Address/DeleteAddress")
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<AppResults<Integer>>(getActivity()) {
                    @Override
                    public void onSuccess(AppResults<Integer> userAppResponse, Call call,Response response) {
                        LogUtils.e(userAppResponse);
                        // An ack of 1 is the only value taken as success. The row is then removed
                        // through the adapter, which also removes it from the shared list, so
                        // positions stay in step.
                        if(userAppResponse.getResponseStatus().getAck() == 1){
                            adapter.remove(position);
                            ToastUtils.tosasCenterShort("删除成功");
                        }else {
                            ToastUtils.tosasCenterShort("删除失败");

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException's own message is shown; every other failure
                        // gets a generic toast.
                        if(e instanceof IllegalStateException){
                            ToastUtils.toasShort(e.getMessage());
                        }else {
                            ToastUtils.showToast("出错了");
                        }
                    }
                });
    }
}
