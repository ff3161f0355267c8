/*
 * Drives three flows that start on the login screen: logging in with an SMS code, resetting a
 * forgotten password and applying for an enterprise account, plus the rules on the code and the
 * new password. The tests type sentCode(phone) as the right code and wrong(...) of it as a wrong
 * one. Each test checks the toasts step by step and ends with the state the stub server or the
 * preferences kept.
 */
package com.zenrirel.tjgl.mine;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.login.GetSecurityActivity;
import com.zenrirel.tjgl.mine.login.LoginActivity;
import com.zenrirel.tjgl.mine.login.RegisterActivity;
import com.zenrirel.tjgl.mine.login.RegisterSuccessActivity;
import com.zenrirel.tjgl.mine.login.ResetPasswordActivity;

import org.junit.Test;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;

/** The code login, the forgotten password and the enterprise application, from the login screen. */
public class AccountTest extends MineTestBase {

    @Test
    public void logInWithSmsCode() {
        Activity login = startApp();
        // login_dynamicregister switches the login screen to the code login, so the code button
        // and code field apply.
        click(login, R.id.login_dynamicregister);
        click(login, R.id.login_obtaincode);
        assertToast("手机号不能为空");
        // Ten digits fail the number check; the next number has eleven.
        type(login, R.id.login_edphone, "1380000000");
        click(login, R.id.login_obtaincode);
        assertToast("请输入正确的手机号码");
        type(login, R.id.login_edphone, "13800000002");
        click(login, R.id.login_obtaincode);
        // The toast masks the number's middle four digits: 138****0002.
        assertToast("验证码已发送至138****0002");
        type(login, R.id.ed_password, wrong(sentCode("13800000002")));
        click(login, R.id.bt_login);
        assertToast("验证码错误");
        type(login, R.id.ed_password, sentCode("13800000002"));
        click(login, R.id.bt_login);
        next(MainActivity.class);
        // After login the user id and name are kept in the userInfo preferences.
        assertEquals("1002", app().getSharedPreferences("userInfo", 0).getString("userId", null));
        assertEquals("李娜", app().getSharedPreferences("userInfo", 0).getString("UserName", null));
    }

    @Test
    public void resetForgottenPassword() {
        Activity login = startApp();
        click(login, R.id.tv_forgot);
        GetSecurityActivity security = next(GetSecurityActivity.class);
        type(security, R.id.ed_account, "13800000001");
        click(security, R.id.bt_security);
        assertToast("验证码发送成功，请注意查收");
        // The reset screen opens only when the code matches the one sent.
        type(security, R.id.ed_security, sentCode("13800000001"));
        click(security, R.id.bt_next);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        // A pasted password longer than 20 characters is cut to 20.
        type(reset, R.id.ed_new, "abcdefghijklmnopqrstuv");
        assertEquals("abcdefghijklmnopqrst", text(reset, R.id.ed_new));
        // Five characters fall under the eight-character minimum.
        type(reset, R.id.ed_new, "short");
        type(reset, R.id.ed_again, "short");
        click(reset, R.id.bt_done);
        assertToast("为了您的账号安全，请输入8位以上密码");
        type(reset, R.id.ed_new, "newpass88");
        type(reset, R.id.ed_again, "newpass88");
        click(reset, R.id.bt_done);
        clickInDialog("确定");
        // Confirming the dialog returns to the login screen.
        Activity again = next(LoginActivity.class);
        type(again, R.id.login_edphone, "13800000001");
        type(again, R.id.ed_password, "123456");
        click(again, R.id.bt_login);
        // The old password 123456 no longer works once the reset is done.
        assertToast("账号或密码错误");
        // The login password field also caps its input at 20 characters.
        type(again, R.id.ed_password, "abcdefghijklmnopqrstuv");
        assertEquals("abcdefghijklmnopqrst", text(again, R.id.ed_password));
        type(again, R.id.ed_password, "newpass88");
        click(again, R.id.bt_login);
        next(MainActivity.class);
    }

    @Test
    public void applyForEnterpriseAccount() {
        Activity login = startApp();
        click(login, R.id.ll_apply_account);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.ed_qiye_name, "天津远航贸易有限公司");
        type(register, R.id.ed_person_name, "周明");
        type(register, R.id.ed_phone, "13712345678");
        click(register, R.id.tv_get_validate);
        type(register, R.id.ed_yanzhengma, sentCode("13712345678"));
        click(register, R.id.tv_register);
        // Submitting without a region fails with a toast.
        assertToast("您还没有选择省市区");
        click(register, R.id.tv_choose_place);
        // Confirming the region dialog without changes takes the region it shows first.
        clickInDialog("确定");
        assertEquals("四川省 成都市 成华区", text(register, R.id.tv_choose_place));
        type(register, R.id.ed_address_detail, "一环路东三段8号");
        click(register, R.id.tv_register);
        RegisterSuccessActivity done = next(RegisterSuccessActivity.class);
        // The stub server keeps the application; the district is stored alone, not the whole place
        // string.
        JsonObject apply = server.list("enterpriseApplications").get(0).getAsJsonObject();
        assertEquals("天津远航贸易有限公司", apply.get("EnterpriseName").getAsString());
        assertEquals("成华区", apply.get("District").getAsString());
        assertEquals("周明", apply.get("LinkName").getAsString());
        click(done, R.id.tv_back_first_page);
        next(LoginActivity.class);
    }

    /** The code must be the one sent; the new password: no spaces, at most 20 characters, at least 8. */
    @Test
    public void codeAndNewPasswordRules() {
        Activity login = startApp();
        click(login, R.id.tv_forgot);
        GetSecurityActivity security = next(GetSecurityActivity.class);
        type(security, R.id.ed_account, "13800000002");
        click(security, R.id.bt_security);
        type(security, R.id.ed_security, wrong(sentCode("13800000002")));
        click(security, R.id.bt_next);
        assertToast("验证码错误");
        type(security, R.id.ed_security, sentCode("13800000002"));
        click(security, R.id.bt_next);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        // Spaces are refused on submit, even when both fields match.
        type(reset, R.id.ed_new, "new pass 1");
        type(reset, R.id.ed_again, "new pass 1");
        click(reset, R.id.bt_done);
        assertToast("不能输入空格");
        // A 21st character is dropped with a toast, leaving the first 20.
        type(reset, R.id.ed_new, "abcdefghij0123456789X");
        assertToast("输入的字数已经超过了限制！");
        assertEquals("abcdefghij0123456789", text(reset, R.id.ed_new));
        // Exactly 20 characters is allowed, so the limit includes 20.
        type(reset, R.id.ed_again, "abcdefghij0123456789");
        click(reset, R.id.bt_done);
        clickInDialog("确定");
        // The server holds the new password for user 1002, the account that logInWithSmsCode
        // showed behind 13800000002.
        assertEquals("abcdefghij0123456789", StubServer.find(server.list("users"), "UserId", "1002").get("PassWord").getAsString());
    }
}
