/*
 * Shows the train travel policy for the current employee using the same request-and-fill flow as
 * the air and hotel lists. initData runs getDatePost, which posts the employee id, token and
 * travel type "3" while a progress dialog is shown. The success handler flattens each policy and
 * its details into policyItemList, which the adapter was constructed with, and then refreshes it
 * once. A null result sets an empty view, and a failed call sets a failure view. A click on
 * again_post_anniu sends the request again.
 */
package com.zenrirel.tjgl.mine.travelpolicy.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.mine.travelpolicy.adapter.TravelPolicyAdapter;
import com.zenrirel.tjgl.mine.travelpolicy.bean.AirPolicyItem;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Mirrors AirTicketFragment and HotelFragment, differing in layout, in travel type and in building
 * its layout manager in initView.
 */
public class TrainFragment extends BaseFragment {

    private RecyclerView recycle;
    private LinearLayout ll_train;

    private AirPolicyItem policyItem;
    /**
     * Filled in server order: each policy header is followed immediately by its details.
     */
    private List<AirPolicyItem> policyItemList = new ArrayList<>();
    private TravelPolicyAdapter adapter = new TravelPolicyAdapter(policyItemList);
    private LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    private DialogUtils dialogU = new DialogUtils();
    /**
     * Fixed at construction, so every request from this fragment sends the same employee id.
     */
    private String empId = MyApplication.getMyApplication().getEmpId();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train;
    }

    @Override
    protected void beforeInitView() {
    }

    @Override
    protected void initView(View rootView) {
                // Uses the same rl_air_policy id as the other two fragments, so fragment_train
                // must define it.
                recycle = (RecyclerView)findViewByIdNoCast(R.id.rl_air_policy);
        ll_train = (LinearLayout)findViewByIdNoCast(R.id.ll_train);
        // Builds a new manager from getActivity() as it stands when the view is created, replacing
        // the one made at field initialisation.
        manager = new LinearLayoutManager(getActivity());
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getDatePost();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.again_post_anniu:
                getDatePost();
                break;

        }
    }

    private void getDatePost() {
        HttpParams params = new HttpParams();
        String token = MyApplication.getMyApplication().getToken();
        params.put("EmpId",empId);
        params.put("Token",token);
        // "3" is the travel type that separates this list from the air ("1") and hotel ("2")
        // policies.
        params.put("TravelOnBusinessType","3");
        // Opened before the call and closed at the start of each callback.
        dialogU.showDialog(getActivity());

        OkGo.post("http://203.0.113.1:8090/api/MyTravelPolicy/GetTravelPolicy")
                .params(params)   //请求的方法、网络地址
                .execute(new StringCallback<AppResults<AirPolicyItem>>() {
                    @Override
                    public void onSuccess(AppResults<AirPolicyItem> resultsAirPolicy, Call call, Response response) {
                      dialogU.dismissDialog();
                        // A null result goes to the empty view. Otherwise every policy, even one
                        // with no details, adds at least its type 0 header.
                        if (resultsAirPolicy.getResult()!=null){
                            // item type 0 heads a policy, type 1 is one of its details
                            for (int i = 0;i<resultsAirPolicy.getResult().getTravelPolicy().size();i++){
                                policyItem = new AirPolicyItem(0);
                                policyItem.setAllBean(resultsAirPolicy.getResult().getTravelPolicy().get(i));
                                policyItemList.add(policyItem);

                                for (int j =0;j< resultsAirPolicy.getResult().getTravelPolicy().get(i).getTravelPolicyDetail().size();j++
                                        ){
                                    policyItem = new AirPolicyItem(1);
                                    policyItem.setAllBean(resultsAirPolicy.getResult().getTravelPolicy().get(i).getTravelPolicyDetail().get(j));
                                    policyItemList.add(policyItem);
                                }
                            }

                            // One refresh after the whole list has been built.
                            adapter.notifyDataSetChanged();
                        }else {
                            adapter.setEmptyView(getEmptyView("暂无数据",null));
                        }



                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                      dialogU.dismissDialog();
                        // The failure view is shown only after the parent error handling has run
                        // and the dialog has been closed.
                        adapter.setEmptyView(getFailView(null));
                    }
                });

    }
}
