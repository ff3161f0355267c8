/*
 * Covers the Mine tab's service screens: the travel policy pager, the wallet balance, the share
 * buttons and the settings. Each test signs in, opens one screen from the Mine tab and checks the
 * shown text against seeded data. The settings test also writes a file into the app's cache
 * directory. It checks the size shown, the file count after cancelling and after confirming the
 * clear, and the update check.
 */
package com.zenrirel.tjgl.mine;

import android.support.design.widget.TabLayout;

import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.invite.ShareActivity;
import com.zenrirel.tjgl.mine.money.MyMoneyActivity;
import com.zenrirel.tjgl.mine.travelpolicy.TravelPolicyActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Travel policy, wallet, sharing and settings, from the Mine tab. */
public class ServicesTest extends MineTestBase {

    @Test
    public void readTravelPolicy() {
        MainActivity main = openMine("13800000001", "123456");
        click(main, R.id.ll_policy);
        TravelPolicyActivity policy = next(TravelPolicyActivity.class);
        TabLayout tabs = view(policy, R.id.tb_policy);
        // texts joins the pager's label and value views with "|", so each policy line reads
        // label|value|.
        String shown = texts(view(policy, R.id.vp_policy));
        assertTrue(shown, shown.contains("舱位标准|可预订经济舱|折扣标准|机票折扣不高于8折|"));
        // 酒店 → 火车票 → 酒店 → 机票 → 火车票: each page keeps the view it was built with
        for (int tab : new int[]{1, 2, 1, 0, 2}) {
            tabs.getTabAt(tab).select();
            settle();
        }
        shown = texts(view(policy, R.id.vp_policy));
        assertTrue(shown, shown.contains("住宿标准|北京：每晚不超过600元|上海：每晚不超过600元|成都：每晚不超过400元|其他城市：每晚不超过350元|"));
        assertTrue(shown, shown.contains("席别标准|可预订二等座、硬座、硬卧|"));
    }

    @Test
    public void walletBalance() {
        MainActivity main = openMine("13800000002", "654321");
        click(main, R.id.ll_my_money);
        // The wallet shows the balance of the second account with two decimal places.
        assertEquals("86499.50", text(next(MyMoneyActivity.class), R.id.tv_money));
    }

    @Test
    public void shareSaysWeChatAndQqAreMissing() {
        MainActivity main = openMine("13800000001", "123456");
        click(main, R.id.ll_invitation);
        ShareActivity share = next(ShareActivity.class);
        click(share, R.id.share_WeiXin);
        assertToast("您还没有安装微信");
        click(share, R.id.share_QQ);
        assertToast("请先安装微信");
    }

    @Test
    public void settingsClearCacheAndCheckUpdates() throws Exception {
        // Writes 300 × 1024 = 307200 bytes into the cache, which the settings show as 307200 /
        // 1048576 ≈ 0.293, that is 0.29M.
        FileOutputStream cached = new FileOutputStream(new File(app().getCacheDir(), "img.cache"));
        cached.write(new byte[300 * 1024]);
        cached.close();
        MainActivity main = openMine("13800000001", "123456");
        click(main, R.id.ll_set);
        SetActivity set = next(SetActivity.class);
        assertEquals("1.0", text(set, R.id.set_banben));
        assertEquals("0.29M", text(set, R.id.set_huancun));
        click(set, R.id.set_mian);
        clickInDialog("取消");
        // Cancelling the dialog leaves the cached file in place.
        assertEquals(1, app().getCacheDir().list().length);
        // Advances the clock a second before tapping the clear-cache row again.
        pass(1000);
        click(set, R.id.set_mian);
        clickInDialog("确定");
        assertEquals("0.00M", text(set, R.id.set_huancun));
        // Confirming empties the cache directory, and the shown size drops to 0.00M.
        assertEquals(0, app().getCacheDir().list().length);
        click(set, R.id.set_update);
        assertToast("已是最新版本");
    }
}
