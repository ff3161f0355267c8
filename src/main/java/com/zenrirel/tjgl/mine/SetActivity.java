/*
 * Settings screen that shows the app's version name and cache size, offers a confirmed cache
 * clear, and checks for a new version. Two layouts get NoDoubleClickListener handlers in Click, so
 * the inherited onClick stays empty. The version check posts the installed version to the server
 * through UpdateAppManager, turns the JSON reply into an UpdateAppBean, and wraps the check in a
 * progress dialog.
 */
package com.zenrirel.tjgl.mine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.UpdateBean;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.tool.CleanMessageUtil;
import com.zenrirel.tjgl.tool.dialog.SiteDialog;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.CProgressDialogUtils;
import com.zenrirel.tjgl.utils.OkGoUpdateHttpUtil;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @class: SetActivity
 *  设置
 */

public class SetActivity extends BaseActivity {

    private LinearLayout setMain,setUpdate;
    //设置-版本
    private TextView set_banben;
    //设置-缓存
    private TextView set_huancun;
    String version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void beforeInitView() {
        // Registers this screen with AppManager.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("设置");
        isShowBacking();
    }

    @Override
    public void initView() {
        set_banben = (TextView) findViewById(R.id.set_banben);
        set_huancun = (TextView) findViewById(R.id.set_huancun);
        setMain = (LinearLayout) findViewById(R.id.set_mian);
        setUpdate = (LinearLayout) findViewById(R.id.set_update);
        set_banben.setText(""+getVersionName(this));
        // Cache size text comes from CleanMessageUtil; if that throws, the label keeps its layout
        // text.
        try {
            set_huancun.setText(CleanMessageUtil.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Click();
    }

    @Override
    public void initData() {

    }

    private void Click(){
        setMain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The first button only closes the dialog; the second clears the cache and then
                // closes it.
                final MaterialDialog dialog = SiteDialog.getTwobutton(SetActivity.this,"是否需要清除缓存？");
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        CleanMessageUtil.clearAllCache(getApplicationContext());
                        // The label is set to a fixed zero text instead of being measured again.
                        set_huancun.setText("0.00M");
                        dialog.dismiss();
                    }
                });
            }
        });
        //版本更新
        setUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                updateDiy();

            }
        });
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * GET_CONFIGURATIONS asks for configuration data as well; if the lookup throws, null is
     * returned to both getters above.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try{
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        }catch(Exception e){
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    public void onClick(View v) {


    }

    public void updateDiy(){
        try {
            // If the package lookup fails, version keeps its earlier value, null on the first
            // check, and is still sent.
            version = this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Downloaded APKs go to the public Downloads directory.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        Map<String, String> params = new HashMap<>();
        // MarkId and the installed version are posted to the check endpoint.
        params.put("MarkId","YOUR_MARK_ID");
        params.put("VersionNumber", version);
        new UpdateAppManager
                .Builder()
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("http://203.0.113.10:8090/api/Version/ChckeVersionAndroid")
                .setPost(true)
                .setParams(params)
                .hideDialogOnDownloading(false)
                .setThemeColor(0xffffac5d)
                .setTargetPath(path)
                .build()
                .checkNewApp(new UpdateCallback(){
                    // Reset on each parse so noNewApp can tell a parse error from being up to
                    // date.
                    private boolean parseFailed;
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        parseFailed = false;
                        LogUtils.e(json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            Gson gson = new Gson();
                            UpdateBean upResponse = gson.fromJson(json, UpdateBean.class);
                            UpdateBean.ResultBean resultBean = upResponse.getResult();
                            String url = upResponse.getResult().getApkUrl();
                            String status;
                            // Any non-null APK URL sets the update flag to "Yes", with no
                            // comparison against the installed version.
                            if (url == null) {
                                status = "No";
                            } else {
                                status = "Yes";
                            }
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(status)
                                    //（必须）新版本号，
                                    .setNewVersion(resultBean.getVersionNumber())
                                    //（必须）下载地址
                                    .setApkFileUrl(resultBean.getApkUrl())
                                    .setConstraint(true)
                                    .setUpdateLog(resultBean.getUpdateContent());
                        } catch (Exception e) {
                            // The bean is still returned, holding only the fields set before the
                            // exception.
                            parseFailed = true;
                            LogUtils.e(e);
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialogFragment();
                    }
                    @Override
                    public void onBefore() {
                        // onBefore and onAfter open and close a progress dialog around the check.
                        CProgressDialogUtils.showProgressDialog(SetActivity.this);
                    }
                    @Override
                    public void onAfter() {
                        CProgressDialogUtils.cancelProgressDialog(SetActivity.this);
                    }
                    @Override
                    public void noNewApp() {
                        // The toast text depends on whether parsing failed.
                        ToastUtils.toasShort(parseFailed ? "检查更新失败" : "已是最新版本");
                    }
                });
    }
}
