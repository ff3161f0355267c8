/*
 * Confirmation screen opened after a registration application is accepted. onClick handles three
 * actions: back finishes the screen, and the service item shows a dialog whose confirm button
 * opens the dialer with the support number. The first-page item starts LoginActivity.
 */
package com.zenrirel.tjgl.mine.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // Only these ids are routed to onClick by setOnClick.
        setOnClick(new int[]{
                R.id.tv_back_first_page,
                R.id.tv_service_2,
                R.id.iv_back_b
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_b:
                finish();
                break;
            case R.id.tv_service_2:
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("客服电话")
                        .setContentText("400-000-0000")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                // ACTION_DIAL only fills in the number, so the user still has to
                                // place the call.
                                intent.setData(Uri.parse("tel:" + "400-000-0000"));
                                startActivity(intent);
                                sDialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.tv_back_first_page:
                // This screen is not finished here, so it stays on the back stack beneath
                // LoginActivity.
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

}
