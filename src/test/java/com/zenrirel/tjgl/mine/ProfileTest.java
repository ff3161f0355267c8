/*
 * Covers the personal-information screen opened from the Mine tab header. It reads the profile,
 * refreshes it, and changes gender, birthday, name, email, identity documents and the password.
 * Each test compares what the screens show with the user or employee record in the server lists,
 * and sometimes with the userInfo preferences. Values chosen on the screens must reach the server,
 * and values changed on the server must reach the screens.
 */
package com.zenrirel.tjgl.mine;

import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.change.ChangeNameActivity;
import com.zenrirel.tjgl.mine.login.GetSecurityActivity;
import com.zenrirel.tjgl.mine.login.LoginActivity;
import com.zenrirel.tjgl.mine.login.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;

/** The personal information, from the Mine tab's header. */
public class ProfileTest extends MineTestBase {

    /**
     * Looks up the server record of the user with that id; user 1001 is the account signed in as
     * 13800000001.
     */
    private static JsonObject user(String id) {
        return StubServer.find(server.list("users"), "UserId", id);
    }

    private static SharedPreferences prefs() {
        // Opens the userInfo preferences in mode 0, private to the app, where the signed-in user's
        // details are kept.
        return app().getSharedPreferences("userInfo", 0);
    }

    private PersonalDetailActivity openProfile(MainActivity main) {
        click(main, R.id.iv_header);
        return next(PersonalDetailActivity.class);
    }

    @Test
    public void viewAndRefreshProfile() {
        MainActivity main = openMine("13800000001", "123456");
        assertEquals("张伟", text(main, R.id.my_mingzi));
        assertEquals("华信科技有限公司", text(main, R.id.tv_company));
        PersonalDetailActivity profile = openProfile(main);
        assertEquals("张伟", text(profile, R.id.tv_person_name));
        assertEquals("男", text(profile, R.id.tv_person_gendar));
        assertEquals("110101198501011234", text(profile, R.id.tv_person_cd));
        assertEquals("销售部", text(profile, R.id.tv_person_bumen));
        // The server record is changed before refreshing, so the new department and email can only
        // come from a fresh load.
        user("1001").addProperty("DepartmentName", "市场部");
        user("1001").addProperty("Emil", "zw@huaxin.cn");
        // a pull starts the refresh once its spinner animation ends; nothing is drawn here, so the listener is called
        SwipeRefreshLayout swipe = view(profile, R.id.swipeLayout_person);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Advances the clock a second so the refresh request and its response complete before the
        // checks.
        pass(1000);
        // The refresh writes the new department into the userInfo preferences.
        assertEquals("市场部", prefs().getString("departmentName", null));
        // Reopening the profile shows the refreshed email, so the new screen reads the updated
        // data.
        assertEquals("zw@huaxin.cn", text(openProfile(main), R.id.tv_person_email));
    }

    @Test
    public void changeGenderAndBirthday() {
        PersonalDetailActivity profile = openProfile(openMine("13800000001", "123456"));
        click(profile, R.id.rl_xingbie);
        // Wheel value 1 shows 女 on the screen and is sent to the server as Sex "2".
        pick(1);
        assertEquals("女", text(profile, R.id.tv_person_gendar));
        assertEquals("2", user("1001").get("Sex").getAsString());
        click(profile, R.id.rl_birthday);
        // Year, month and day wheels are set to 1986, 3 and 15; both the screen and the server
        // hold the zero-padded 1986-03-15.
        pick(1986, 3, 15);
        assertEquals("1986-03-15", text(profile, R.id.tv_person_born));
        assertEquals("1986-03-15", user("1001").get("BrithDay").getAsString());
    }

    @Test
    public void changeNameAndEmail() {
        MainActivity main = openMine("13800000001", "123456");
        PersonalDetailActivity profile = openProfile(main);
        click(profile, R.id.ll_change_name);
        ChangeNameActivity change = next(ChangeNameActivity.class);
        // An empty name is refused with a toast before anything is sent.
        click(change, R.id.tv_add_cd);
        assertToast("请输入正确的个人姓名");
        type(change, R.id.ed_change_name, "张伟明");
        click(change, R.id.tv_add_cd);
        // The same change screen is reused for the email, opened from a different row of the
        // profile.
        click(profile, R.id.ll_email);
        change = next(ChangeNameActivity.class);
        type(change, R.id.ed_change_name, "weiming@huaxin.cn");
        click(change, R.id.tv_add_cd);
        assertEquals("张伟明", user("1001").get("UserName").getAsString());
        assertEquals("weiming@huaxin.cn", user("1001").get("Emil").getAsString());
        profile = openProfile(main);
        assertEquals("张伟明", text(profile, R.id.tv_person_name));
        assertEquals("weiming@huaxin.cn", text(profile, R.id.tv_person_email));
    }

    @Test
    public void addAndEditIdCard() {
        // Uses the second account, whose employee record EMP1002 is checked at the end.
        PersonalDetailActivity profile = openProfile(openMine("13800000002", "654321"));
        click(profile, R.id.change_card);
        CDCardActivity cards = next(CDCardActivity.class);
        RecyclerView list = view(cards, R.id.recy_cd);
        click(cards, R.id.tv_add_cd);
        // Accepting the picker's default wheel adds an identity-card row; 100 ms are then passed
        // before its value field is filled.
        pick();
        pass(100);
        ((EditText) inRow(list, "身份证", R.id.ed_value)).setText("310101199002023456");
        click(cards, R.id.tv_save);
        assertToast("添加成功");
        click(cards, R.id.tv_add_cd);
        // Picking the same default type again is refused, since each document type may appear only
        // once.
        pick();
        assertToast("请勿添加相同类型证件");
        tap(list, inRow(list, "身份证", R.id.tv_card));
        ChangeNameActivity change = next(ChangeNameActivity.class);
        type(change, R.id.ed_change_name, "310101199002020000");
        click(change, R.id.tv_add_cd);
        // The edited number comes back as an activity result; it updates the row's field and the
        // employee's CardID on the server.
        returnResult(cards, change);
        assertEquals("310101199002020000", ((EditText) inRow(list, "身份证", R.id.ed_value)).getText().toString());
        assertEquals("310101199002020000", StubServer.find(server.list("employees"), "PassgerUserId", "EMP1002").get("CardID").getAsString());
    }

    @Test
    public void changePasswordFromProfile() {
        PersonalDetailActivity profile = openProfile(openMine("13800000001", "123456"));
        click(profile, R.id.rl_exchange_pwd);
        GetSecurityActivity security = next(GetSecurityActivity.class);
        // The account field is prefilled with the signed-in phone number.
        assertEquals("13800000001", text(security, R.id.ed_account));
        click(security, R.id.bt_security);
        // Reads the code recorded on the server for this phone and types it in, so the check
        // passes.
        type(security, R.id.ed_security, sentCode("13800000001"));
        click(security, R.id.bt_next);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.ed_new, "huaxin2024");
        // A second entry that differs from the first is refused with a toast before anything is
        // sent.
        type(reset, R.id.ed_again, "huaxin2025");
        click(reset, R.id.bt_done);
        assertToast("第二次密码和第一次密码不一致，请重新输入");
        type(reset, R.id.ed_again, "huaxin2024");
        click(reset, R.id.bt_done);
        // Confirming the success dialog leads to the login screen, and the server now holds the
        // new password.
        clickInDialog("确定");
        next(LoginActivity.class);
        assertEquals("huaxin2024", user("1001").get("PassWord").getAsString());
    }
}
