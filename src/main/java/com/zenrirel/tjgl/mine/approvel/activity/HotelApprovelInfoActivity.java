/*
 * Loads one hotel approval's details for the examineId passed in the Intent, turns them into a
 * flat list of typed rows for a RecyclerView, and lets the approver agree or deny it. initView
 * reads the extras and binds the adapter to beanList. initData starts the detail POST, and its
 * success callback stores the response in hotelApprovelDetailBean and calls setData to build the
 * rows. The row-click handlers and both status POSTs read hotelApprovelDetailBean, so they depend
 * on that first request having succeeded. All three requests share one HttpParams object, and a
 * successful status update returns RESULT_OK and closes the screen.
 */
package com.zenrirel.tjgl.mine.approvel.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.adapter.HotelApprovelDetailAdapter;
import com.zenrirel.tjgl.mine.approvel.bean.HotelApprovelDetailBean;
import com.zenrirel.tjgl.mine.approvel.popu.HotelWeiGuiPerPopu;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tool.CustomLinearLayoutManager;
import com.zenrirel.tjgl.utils.DialogUtils;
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

public class HotelApprovelInfoActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private Intent intent;

    /**
     * Full server response, set only by a successful detail request; row clicks and the agree/deny
     * requests read it.
     */
    private HotelApprovelDetailBean hotelApprovelDetailBean;
    private HotelApprovelDetailAdapter adapter;
    /**
     * Backing list the adapter draws from; setData only appends to it and nothing here clears it,
     * so each successful detail load adds another full set of rows.
     */
    private List<HotelApprovelDetailBean> beanList = new ArrayList<>();
    /**
     * Scratch reference reassigned to each new row while setData builds the list.
     */
    private HotelApprovelDetailBean hotelApproveDetailBean;

    /**
     * One params object shared by the detail, agree and deny requests; entries put by an earlier
     * request stay in it when a later one is sent.
     */
    HttpParams params = new HttpParams();
    private RelativeLayout rl_approvel;
    private LinearLayout ll_layout_button;
    View failView;

    /**
     * Both credentials are read once, when the activity object is constructed, and sent with every
     * request.
     */
    String userId = MyApplication.getMyApplication().getUserId_2();
    String token = MyApplication.getMyApplication().getToken();

    /**
     * Read in initView with default 0; only the value 1 makes setData touch the approve/deny bar.
     */
    private int where;//从哪个界面跳转过来的
    private String examineId;
    /**
     * dialogU covers the detail request, dialog covers the status updates; each is dismissed in
     * both callbacks of its request.
     */
    private DialogUtils dialogU = new DialogUtils();
    private DialogUtils dialog = new DialogUtils();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {

        setToolBarTitle("酒店审批详情");
        where = getIntent().getIntExtra("where",0);
        // Sent as ExamineId to identify which approval to load; null if the extra is missing.
        examineId = getIntent().getStringExtra("examineId");

        recyclerView = (RecyclerView) findViewByIdNoCast(R.id.ry_order_detail);
        rl_approvel = (RelativeLayout) findViewByIdNoCast(R.id.rl_approvel);
        ll_layout_button = (LinearLayout) findViewByIdNoCast(R.id.ll_layout_button_approvel);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds beanList itself, so rows appended later appear once
        // notifyDataSetChanged runs.
        adapter = new HotelApprovelDetailAdapter(beanList);
        recyclerView.setAdapter(adapter);

        // Taps on the agree and deny buttons are routed to onClick.
        setOnClick(R.id.tv_hotel_agree_approvel,R.id.tv_hotel_deny_approvel);
    }

    @Override
    public void initData() {

        // Row clicks are registered right after the request starts, so a tap that arrives before
        // the response would read a still-null hotelApprovelDetailBean.
        getHotelApprovelPost();
        initClick();
    }

    private void getHotelApprovelPost() {
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("ExamineId", examineId);

        dialogU.showDialog(this);
        ((PostRequest)OkGo.post("http://203.0.113.26:8090/api/Examine/GetHotleExamineDetail")
                .params(params))
                .execute(new StringCallback<AppResults<HotelApprovelDetailBean>>() {
                    @Override
                    public void onSuccess(AppResults<HotelApprovelDetailBean> hotelApprovelResults, Call call, Response response) {

                        dialogU.dismissDialog();
                        // A success with a null result only dismisses the dialog; no rows are
                        // added and the list stays as it was.
                        if (hotelApprovelResults.getResult() != null){

                            hotelApprovelDetailBean = hotelApprovelResults.getResult();
                            setData(hotelApprovelDetailBean);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        // The fail view becomes the adapter's empty view; its again_post_anniu
                        // button is handled in onClick to retry.
                        failView = getFailView(null);
                        adapter.setEmptyView(failView);
                    }
                });
    }

    private void initClick() {

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {

                    case R.id.tv_feiyongmingxi:

                        // The whole response bean goes to the expense screen, with where fixed at
                        // 1.
                        intent = new Intent(HotelApprovelInfoActivity.this, ExpenseDetailActivity.class);
                        intent.putExtra("hotelApprovelDetailBean", hotelApprovelDetailBean);
                        intent.putExtra("where", 1);
                        startActivity(intent);
                        break;

                    case R.id.tv_illegal_hotel_approvel:

                        // the first three list items precede the passenger rows
                        if (hotelApprovelDetailBean.getPassenger().get(position-3).isIsIllegal()){

                            // Example: a tap at list position 4 opens the popup for passenger
                            // index 1; the trailing 2 is passed to the popup as given.
                            HotelWeiGuiPerPopu person = new HotelWeiGuiPerPopu(HotelApprovelInfoActivity.this,hotelApprovelDetailBean.getPassenger().get(position-3),2);
                            person.showPopupWindow();
                        }
                        break;
                }
            }
        });
    }

    private void setData(HotelApprovelDetailBean hotelApprovelDetailBean) {

        // Only when where is 1 is the button bar set, visible just for ExamineStatus 1; for other
        // where values its visibility is left as the layout defines it.
        if (where == 1){

            if (hotelApprovelDetailBean.getExamineStatus() != 1){

                ll_layout_button.setVisibility(View.GONE);
            }else {

                ll_layout_button.setVisibility(View.VISIBLE);
            }
        }

        // Rows are built in a fixed order that the click handler relies on: types 0, 1 and 2 fill
        // positions 0 to 2, then one type 3 row per passenger.
        hotelApproveDetailBean = new HotelApprovelDetailBean(0);
        hotelApproveDetailBean.setPayPrice(hotelApprovelDetailBean.getPayInfo().getPayPrice());
        hotelApproveDetailBean.setOrderNumber(hotelApprovelDetailBean.getOrderNumber());
        hotelApproveDetailBean.setExamineStatus(hotelApprovelDetailBean.getExamineStatus());
        hotelApproveDetailBean.setBookingTime(hotelApprovelDetailBean.getBookingTime());
        beanList.add(hotelApproveDetailBean);

        // Type 1 takes its pay price from the top-level bean, while the type 0 row above takes it
        // from payInfo.
        hotelApproveDetailBean = new HotelApprovelDetailBean(1);
        hotelApproveDetailBean.setHotelName(hotelApprovelDetailBean.getHotelName());
        hotelApproveDetailBean.setCompanyPrice(hotelApprovelDetailBean.getPayInfo().getCompanyPrice());
        hotelApproveDetailBean.setCheckInDate(hotelApprovelDetailBean.getCheckInDate());
        hotelApproveDetailBean.setCheckOutDate(hotelApprovelDetailBean.getCheckOutDate());
        hotelApproveDetailBean.setHotelRoomName(hotelApprovelDetailBean.getHotelRoomName());
        hotelApproveDetailBean.setBreakfast(hotelApprovelDetailBean.getBreakfast());
        hotelApproveDetailBean.setEmpPrice(hotelApprovelDetailBean.getEmpPrice() );
        hotelApproveDetailBean.setHowNight(hotelApprovelDetailBean.getHowNight() );
        hotelApproveDetailBean.setPayPrice(hotelApprovelDetailBean.getPayPrice());
        hotelApproveDetailBean.setMakeupPrice(hotelApprovelDetailBean.getPayInfo().getMakeupPrice());
        hotelApproveDetailBean.setUnitPrice(hotelApprovelDetailBean.getUnitPrice());
        hotelApproveDetailBean.setBookNumber(hotelApprovelDetailBean.getBookNumber());
        hotelApproveDetailBean.setBedType(hotelApprovelDetailBean.getBedType() );
        hotelApproveDetailBean.setHotelTelPhone(hotelApprovelDetailBean.getHotelTelPhone());
        hotelApproveDetailBean.setUnsubscribePolicy(hotelApprovelDetailBean.getUnsubscribePolicy() );
        beanList.add(hotelApproveDetailBean);

        // Type 2 row carries no fields.
        hotelApproveDetailBean = new HotelApprovelDetailBean(2);
        beanList.add(hotelApproveDetailBean);

        // Passengers are added in list order, so passenger i sits at position i+3; each row also
        // gets the shared unit and makeup prices from payInfo.
        for (int i = 0; i<hotelApprovelDetailBean.getPassenger().size(); i++){

            hotelApproveDetailBean = new HotelApprovelDetailBean(3);
            hotelApproveDetailBean.setPassengerName(hotelApprovelDetailBean.getPassenger().get(i).getPassengerName());
            hotelApproveDetailBean.setIllegal(hotelApprovelDetailBean.getPassenger().get(i).isIsIllegal());
            hotelApproveDetailBean.setViolationReasons(hotelApprovelDetailBean.getPassenger().get(i).getViolationReasons() );
            hotelApproveDetailBean.setDepartment(hotelApprovelDetailBean.getPassenger().get(i).getDepartment() );
            hotelApproveDetailBean.setUnitPrice(hotelApprovelDetailBean.getPayInfo().getUnitPrice());
           hotelApproveDetailBean.setTravelStr(hotelApprovelDetailBean.getPassenger().get(i).getTravelStr() );
            hotelApproveDetailBean.setMakeupPrice(hotelApprovelDetailBean.getPayInfo().getMakeupPrice());
            beanList.add(hotelApproveDetailBean);

        }

        // The type 6 row and the type 4 rows after it appear only when the violation list is
        // non-null; an empty list still adds the type 6 row alone.
        if (hotelApprovelDetailBean.getViolation() != null){

            hotelApproveDetailBean = new HotelApprovelDetailBean(6);
            beanList.add(hotelApproveDetailBean);

            for (int i = 0; i<hotelApprovelDetailBean.getViolation().size(); i++){

                hotelApproveDetailBean = new HotelApprovelDetailBean(4);
               hotelApproveDetailBean.setViolationReasons(hotelApprovelDetailBean.getViolation().get(i).getViolationReasons() );
               hotelApproveDetailBean.setViolationTypeString(hotelApprovelDetailBean.getViolation().get(i).getViolationTypeString() );
                beanList.add(hotelApproveDetailBean);
            }
        }

        // The approval content row always comes last. Example: 2 passengers and 1 violation give
        // 0,1,2,3,3,6,4,5, that is 8 rows.
        hotelApproveDetailBean = new HotelApprovelDetailBean(5);
        hotelApproveDetailBean.setExaminationAndApprovalContent(hotelApprovelDetailBean.getExaminationAndApprovalContent() );
        beanList.add(hotelApproveDetailBean);

        LogUtils.e("dev---" + beanList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends ExamineStatus 2 for the loaded approval; needs hotelApprovelDetailBean set, and on
     * success returns -1, Activity.RESULT_OK, before finishing.
     */
    public void agreeApprovelPost() {

        params.put("UserId",userId);
        params.put("Token",token);
        params.put("ExamineStatus",2);
        // MarkId is the same fixed value in both agree and deny requests.
        params.put("MarkId","21712071234316145");
        params.put("ExamineId",hotelApprovelDetailBean.getExamineId());

        dialog.showDialog(this);
        ((PostRequest)OkGo.post("http://203.0.113.26:8090/api/Examine/UpdateExamineStatus")
                .params(params))
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {

                        dialog.dismissDialog();
                        ToastUtils.showToast("您已同意该行程");
                        setResult(-1);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        ToastUtils.showToast("网络连接失败或服务器返回异常，请稍后重试");
                    }
                });
    }

    /**
     * Same as agreeApprovelPost except ExamineStatus 3 and its toast texts; ExamineStatus is put
     * again here, so the shared params never carry the previous value.
     */
    public void denyApprovelPost() {

        params.put("UserId",userId);
        params.put("Token",token);
        params.put("ExamineStatus",3);
        params.put("MarkId","21712071234316145");
        params.put("ExamineId",hotelApprovelDetailBean.getExamineId());

        dialog.showDialog(this);
        ((PostRequest)OkGo.post("http://203.0.113.26:8090/api/Examine/UpdateExamineStatus")
                .params(params))
                .execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> responseStatusAppResults, Call call, Response response) {

                        dialog.dismissDialog();
                        ToastUtils.showToast("您已否决该行程");
                        setResult(-1);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismissDialog();
                        ToastUtils.showToast("请求失败");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_hotel_agree_approvel:
                agreeApprovelPost();
                break;

            case R.id.tv_hotel_deny_approvel:
                denyApprovelPost();
                break;

            case R.id.again_post_anniu:
                getHotelApprovelPost();
                // Retries the detail load and hides the fail view; failView is only assigned in
                // the detail error callback.
                failView.setVisibility(View.GONE);
                break;

        }
    }
}
