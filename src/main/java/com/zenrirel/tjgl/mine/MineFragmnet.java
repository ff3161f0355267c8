/*
 * Builds the profile tab from a pull-to-zoom scroll view assembled from three separately inflated
 * layouts: the zooming image, the header and the scrolling content. The header's size is derived
 * from the screen. The company name is filled once in initData, while the user name is re-read
 * from the application on every onResume, so it shows the value current at each return to the tab.
 * Taps open the order screen with a which value, other account screens, or a service dialog that
 * can start the dialer.
 */
package com.zenrirel.tjgl.mine;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseFragment;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.mine.invite.ShareActivity;
import com.zenrirel.tjgl.mine.money.MyMoneyActivity;
import com.zenrirel.tjgl.mine.travelpolicy.TravelPolicyActivity;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;

public class MineFragmnet extends BaseFragment {

    private PullToZoomScrollViewEx pullToZoomScrollViewEx;
    /**
     * Reused for the three order entries; the other entries build their own intents.
     */
    private Intent intent;
    private ImageView ZoomView;
    private TextView tvCompany;
    private String enterpriseName;
    private TextView tvName;
    private String userName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView(View rootView) {
        pullToZoomScrollViewEx = (PullToZoomScrollViewEx) findViewByIdNoCast(R.id.mine_pull);
        pullToZoomScrollViewEx.setZoomEnabled(true);
        // These layouts are inflated with a null parent, so their root layout parameters are not
        // applied; the scroll view's sizes come from height().
        ZoomView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.layout_two, null);
        View ContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_one, null);
        View HeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_three, null);
        // The name and company views live in the header layout, so they are looked up there rather
        // than in the fragment's root view.
        tvCompany = (TextView) HeaderView.findViewById(R.id.tv_company);
        tvName = (TextView) HeaderView.findViewById(R.id.my_mingzi);

        pullToZoomScrollViewEx.setScrollContentView(ContentView);
        pullToZoomScrollViewEx.setHeaderView(HeaderView);
        pullToZoomScrollViewEx.setZoomView(ZoomView);
        height();
        setOnClick(R.id.tv_order, R.id.ll_examine, R.id.tv_pay, R.id.ll_policy, R.id.ll_my_money, R.id.ll_invitation, R.id.ll_service, R.id.iv_header, R.id.ll_information, R.id.ll_set);
    }

    @Override
    protected void initData() {

        enterpriseName = MyApplication.getMyApplication().getEnterpriseName();//个人姓名和企业名称
        tvCompany.setText(enterpriseName);

    }

    @Override
    public void onResume() {
        super.onResume();

        userName = MyApplication.getMyApplication().getUserName();//个人姓名和企业名称
        tvName.setText(userName);
    }

    private void height() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenHeight = dm.heightPixels;
        int mScreenWidth = dm.widthPixels;
        // The header height is 9/25 of the screen height. On a 1920-pixel-tall screen, 1920/25 =
        // 76.8, times 9 = 691.2, and the cast truncates it to 691; the width is the full screen
        // width.
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (9 * ((float) mScreenHeight / 25)));
        pullToZoomScrollViewEx.setHeaderLayoutParams(localObject);
        // The header view size is given a fixed height value of 550, set independently of the 9/25
        // height computed above.
        pullToZoomScrollViewEx.setHeaderViewSize(mScreenWidth, 550);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three order entries open the same screen and differ only in the which extra: 1,
            // 2 or 3.
            case R.id.tv_order:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("which", 1);
                startActivity(intent);
                break;
            case R.id.ll_examine:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("which", 2);
                startActivity(intent);
                break;
            case R.id.tv_pay:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("which", 3);
                startActivity(intent);
                break;
            case R.id.ll_my_money:
                startActivity(new Intent(getActivity(), MyMoneyActivity.class));
                break;
            case R.id.ll_policy:
                startActivity(new Intent(getActivity(), TravelPolicyActivity.class));
                break;
            case R.id.ll_information:
                startActivity(new Intent(getActivity(), CommonInfoActivity.class));
                break;
            case R.id.ll_service:
                // The dialog only shows the number; dialing starts when the confirm button is
                // pressed.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("客服电话")
                        .setContentText("400-000-0000")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                Intent intent = new Intent();
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves the user to place the call.
                                intent.setAction(Intent.ACTION_DIAL);
                                String tel = "400-000-0000";
                                intent.setData(Uri.parse("tel:" + tel));
                                startActivity(intent);
                                sDialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.ll_invitation:
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
            case R.id.ll_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.iv_header:
                startActivity(new Intent(getActivity(), PersonalDetailActivity.class));
                break;
            // Any other id is ignored.
            default:
        }
    }

}
