/*
 * Tests the app's start, login, version check, back-to-exit and logout by driving real activities
 * under Robolectric through the base class's helpers. Results are checked through what the user
 * sees (toasts, dialogs, the selected tab) and through state behind it: the "userInfo" preferences
 * file, the server's sessions map and its version record. Some tests depend on state an earlier
 * step leaves behind. A saved token decides whether the launcher screen stays open, and
 * `lastStarted` is the intent that `start` replays.
 */
package com.zenrirel.tjgl;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;

import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.mine.PersonalDetailActivity;
import com.zenrirel.tjgl.mine.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the version check, logging in and out. */
public class StartTest extends AppTestBase {

    /**
     * Opens the same "userInfo" file the app writes at login and clears at logout; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private SharedPreferences userInfo() {
        return app().getSharedPreferences("userInfo", 0);
    }

    @Test
    public void startShowsLoginThenForwardsWhileATokenIsSaved() {
        // With nothing saved yet, the launcher screen is the login form and stays open.
        Activity first = startApp();
        assertTrue(first instanceof LoginActivity);
        assertFalse(first.isFinishing());
        MainActivity main = login("13800000001", "123456");
        // A login loads the application-wide AirList, so it must hold entries afterwards.
        assertFalse(MyApplication.getMyApplication().AirList.isEmpty());

        // A second start, now with a token saved, still creates LoginActivity, but that activity
        // finishes at once and starts MainActivity instead.
        Activity again = startApp();
        assertTrue(again instanceof LoginActivity);
        assertTrue(again.isFinishing());
        next(MainActivity.class);

        // Each bottom entry selects a pager page: journey is page 1, settings page 2, chat page 0.
        // The journey label is selected only while its page shows.
        ViewPager pager = view(main, R.id.pager);
        click(main, R.id.lljourney);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(view(main, R.id.tvjourney).isSelected());
        click(main, R.id.llSettings);
        assertEquals(2, pager.getCurrentItem());
        assertFalse(view(main, R.id.tvjourney).isSelected());
        click(main, R.id.llChat);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = login("13800000001", "123456");
        // Both presses come with no time passing between them. The first only shows the "press
        // once more to exit" toast, and the second finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertToast("再点一次退出");
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        login("13800000001", "123456");
        // A dialog already exists after login, since getLatestDialog is not null here, but with
        // the seeded version it is not showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Raising the server's VersionNumber to "1.2" and adding release notes makes the next
        // version check report an update.
        server.db.getAsJsonObject("version").addProperty("VersionNumber", "1.2");
        server.db.getAsJsonObject("version").addProperty("UpdateContent", "新增火车票改签");
        // Replays the intent that started MainActivity, so the check runs again against the
        // changed record.
        start(lastStarted);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("新增火车票改签"));
    }

    @Test
    public void loginChecksBothFieldsAndThePassword() {
        Activity login = startApp();
        Button button = view(login, R.id.bt_login);
        type(login, R.id.login_edphone, "13800000002");
        // The login button stays disabled until both the phone and the password fields hold text.
        assertFalse(button.isEnabled());
        type(login, R.id.ed_password, "wrong1");
        assertTrue(button.isEnabled());
        click(button);
        // A wrong password only shows the toast. No screen is started and no token is saved.
        assertToast("账号或密码错误");
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertNull(userInfo().getString("token", null));

        type(login, R.id.ed_password, "654321");
        click(button);
        next(MainActivity.class);
        assertEquals("李娜", userInfo().getString("UserName", null));
        assertEquals("1002", userInfo().getString("userId", null));
        assertEquals("华信科技有限公司", userInfo().getString("enterpriseName", null));
        // The saved token must be one of the server's live sessions, not just any string.
        assertTrue(server.sessions.containsKey(userInfo().getString("token", null)));
    }

    @Test
    public void logoutClearsUserInfoAndShowsTheLoginForm() {
        MainActivity main = openMine("13800000001", "123456");
        click(main, R.id.iv_header);
        PersonalDetailActivity personal = next(PersonalDetailActivity.class);
        click(personal, R.id.tv_exit_login);
        // Logging out removes every key of "userInfo", not only the token, so the next start shows
        // the login form again.
        assertTrue(userInfo().getAll().isEmpty());
        LoginActivity login = next(LoginActivity.class);
        assertFalse(login.isFinishing());
        assertTrue(view(login, R.id.bt_login).isShown());
    }
}
