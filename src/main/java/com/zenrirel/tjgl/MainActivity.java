/*
 * Hosts the app's three main pages in a ViewPager with a bottom bar of three clickable tabs, and
 * checks for a newer APK at startup. onCreate sets up Fresco and city data. initView binds the tab
 * views and highlights the first tab. initData needs the pager that initView found; it builds the
 * fragment list and starts the update request. Tab clicks go through onClick to changeTab, which
 * clears the tab held in ivCurrent and tvCurrent and highlights the chosen one. A second back
 * press within two seconds exits the app.
 */
package com.zenrirel.tjgl;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.app.UpdateBean;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.home.HomeFragment;
import com.zenrirel.tjgl.home.adapter.MainFragmentAdapter;
import com.zenrirel.tjgl.journey.JourneyFragment;
import com.zenrirel.tjgl.mine.MineFragmnet;
import com.zenrirel.tjgl.tool.city.DataFromAssets;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.CProgressDialogUtils;
import com.zenrirel.tjgl.utils.OkGoUpdateHttpUtil;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {


    private LinearLayout llChat;//首页
    private LinearLayout llSettings;//设置
    private LinearLayout llJourney;//出行

    private ImageView ivChat;
    private ImageView ivSettings;
    private ImageView ivJourney;
    /**
     * ivCurrent and tvCurrent point at the icon and label last highlighted, so changeTab can
     * unselect them without knowing which tab was active.
     */
    private ImageView ivCurrent;
    private TextView tvChat;
    private TextView tvSettings;
    private TextView tvJourney;
    private TextView tvCurrent;
    private ViewPager viewPager;
    private MainFragmentAdapter fragmentAdapter;
    private List<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It is 0 until then,
     * so the first press shows the hint.
     */
    private long lastBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fresco.initialize(this);//初始化图片加载框架

        // 获取城市信息
        DataFromAssets.getCityData(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        viewPager = findViewByIdNoCast(R.id.pager);
        llChat = (LinearLayout) findViewById(R.id.llChat);
        llSettings = (LinearLayout) findViewById(R.id.llSettings);
        llJourney = (LinearLayout) findViewById(R.id.lljourney);
        llChat.setOnClickListener(this);
        llSettings.setOnClickListener(this);
        llJourney.setOnClickListener(this);
        ivChat = (ImageView) findViewById(R.id.ivChat);
        ivSettings = (ImageView) findViewById(R.id.ivSettings);
        ivJourney = (ImageView) findViewById(R.id.ivjourney);

        tvChat = (TextView) findViewById(R.id.tvChat);
        tvSettings = (TextView) findViewById(R.id.tvSettings);
        tvJourney = (TextView) findViewById(R.id.tvjourney);
        // The first tab starts highlighted to match the pager's initial item 0, and is recorded as
        // current for changeTab.
        ivChat.setSelected(true);
        tvChat.setSelected(true);
        ivCurrent = ivChat;
        tvCurrent = tvChat;
    }

    /**
     * Filled by updateDiy from the package's versionName and posted as VersionNumber. If the
     * lookup throws, it keeps its earlier value, which is null on the first call.
     */
    String version;

    public void updateDiy() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The public Downloads directory is passed as the target path for the downloaded APK.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        Map<String, String> params = new HashMap<>();
        params.put("MarkId", "");
        params.put("VersionNumber", version);
        // The request is a POST of params, with progress shown through onBefore and onAfter, and
        // the JSON reply is converted by parseJson.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                //更新地址
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("http://203.0.113.1:8090/api/Version/ChckeVersionAndroid")
                .setPost(true)
                .dismissNotificationProgress()
                .setParams(params)
                .hideDialogOnDownloading(false)
                .setTopPic(R.mipmap.lib_update_app_top_bg10)
                .setThemeColor(0xff2577e3)
                .setTargetPath(path)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        LogUtils.e(json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            UpdateBean upResponse = new Gson().fromJson(json, UpdateBean.class);
                            UpdateBean.ResultBean resultBean = upResponse.getResult();
                            // With no result object, or if parsing throws, the bean is returned
                            // with none of its fields set here.
                            if (resultBean != null) {
                                String url = upResponse.getResult().getApkUrl();
                                // Any non-null apkUrl sets the update flag to "Yes" and a missing
                                // one gives an empty string; for example, apkUrl "a.apk" yields
                                // setUpdate("Yes").
                                if (url == null) {
                                    url = "";
                                } else {
                                    url = "Yes";
                                }
                                // The new version, download URL and update text come straight from
                                // the result object, and the update is marked as constrained.
                                updateAppBean
                                        //（必须）是否更新Yes,No
                                        .setUpdate(url)
                                        //（必须）新版本号，
                                        .setNewVersion(resultBean.getVersionNumber())
                                        //（必须）下载地址
                                        .setApkFileUrl(resultBean.getApkUrl())
                                        //（必须）更新内容
                                        .setConstraint(true)
                                        .setUpdateLog(resultBean.getUpdateContent());

                            }

                        } catch (Exception e) {
                            LogUtils.e(e);
                            e.printStackTrace();

                        }

                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the library's update dialog for the version that parseJson
                        // described.
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void onBefore() {
                        // The progress dialog opened here is closed in onAfter, bracketing the
                        // version request.
                        CProgressDialogUtils.showProgressDialog(MainActivity.this);
                    }

                    @Override
                    public void onAfter() {
                        CProgressDialogUtils.cancelProgressDialog(MainActivity.this);
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp() {
                    }
                });
    }

    @Override
    public void initData() {
        // List order fixes the page indices: Home is 0, Journey 1 and Mine 2, and changeTab's
        // setCurrentItem calls rely on this.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new JourneyFragment());
        fragments.add(new MineFragmnet());
        fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        updateDiy();//自定义下载

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Only ACTION_DOWN events are handled here; other actions go to the superclass unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Example: a press at 10,000 ms with lastBackPressed at 0 shows the hint and
                    // records 10,000. A press at 11,500 ms comes 1,500 ms later, which is not over
                    // 2,000, so the app exits.
                    if (System.currentTimeMillis() - lastBackPressed > 2000) {
                        ToastUtils.showToast("再点一次退出");
                        lastBackPressed = System.currentTimeMillis();
                    } else {
                        AppManager.getAppManager().AppExit(this);
                    }
                    // Back is never passed to super, so the default back handling does not run,
                    // and the method returns false in both branches.
                    ret = false;
                    break;
                default:
                    ret = super.onKeyDown(keyCode, event);
                    break;
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }


    @Override
    public void onClick(View v) {
        changeTab(v.getId());
    }

    private void changeTab(int id) {
        // The previously highlighted tab is cleared first, so an id matching no case leaves no tab
        // highlighted.
        ivCurrent.setSelected(false);
        tvCurrent.setSelected(false);
        switch (id) {
            // Each view-id case moves the pager and has no break, so it falls through to the
            // matching page-index case, which only updates the highlight. Calling changeTab with
            // 0, 1 or 2 therefore highlights a tab without moving the pager.
            case R.id.llChat:
                viewPager.setCurrentItem(0);
            case 0:
                ivChat.setSelected(true);
                ivCurrent = ivChat;
                tvChat.setSelected(true);
                tvCurrent = tvChat;
                break;
            case R.id.lljourney:
                viewPager.setCurrentItem(1);
            case 1:
                ivJourney.setSelected(true);
                ivCurrent = ivJourney;
                tvJourney.setSelected(true);
                tvCurrent = tvJourney;
                break;
            case R.id.llSettings:
                viewPager.setCurrentItem(2);
            case 2:
                ivSettings.setSelected(true);
                ivCurrent = ivSettings;
                tvSettings.setSelected(true);
                tvCurrent = tvSettings;
                break;
            default:
                break;
        }
    }
}
