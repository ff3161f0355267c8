/*
 * Stand-in backend, login and account: checks the account's password against the users of data.json
 * and hands out the token that later requests carry; "sends" SMS codes (no SMS can be sent here: the
 * code for a phone is kept in the list "smsCodes" of the state, and checked when it comes back) for
 * the code login, the password reset and the enterprise application ("enterpriseApplications").
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Random;

class LoginApi {

    private static final Random RANDOM = new Random();

    static void register(final StubServer s) {
        s.route("Login/LoginAccount", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject user = StubServer.find(s.list("users"), "TelPhone", req.str("Account", ""));
                if (user == null || !user.get("PassWord").getAsString().equals(req.str("PassWord"))) {
                    throw new StubServer.Refused("账号或密码错误");
                }
                return loginAnswer(s, user);
            }
        });
        s.route("Login/GetLoginValidate", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return sendCode(s, user(s, req.str("phoneNumber")));
            }
        });
        s.route("Login/LoginPhoneAccount", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject user = user(s, req.str("Account"));
                checkCode(s, req.str("Account"), req.str("PassWord")).addProperty("Used", true);
                return loginAnswer(s, user);
            }
        });
        s.route("ResettingPassWordValidate/GetResettingPWDValidate", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return sendCode(s, user(s, req.str("phoneNumber")));
            }
        });
        s.route("LoginCheckValidate/GetCheckResettingPWD", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                user(s, req.str("Account"));
                checkCode(s, req.str("Account"), req.str("Password")).addProperty("Verified", true);
                return JsonNull.INSTANCE;
            }
        });
        // Only after the code for that phone was checked; the check then counts once.
        s.route("ResettingPassWord/GetResettingPWD", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject user = user(s, req.str("Account"));
                JsonObject sent = StubServer.find(s.list("smsCodes"), "Phone", req.str("Account"));
                if (sent == null || !sent.has("Verified") || sent.has("Used")) {
                    throw new StubServer.Refused("请先验证手机号");
                }
                String pwd = req.str("PassWord", "");
                if (pwd.length() < 6) {
                    throw new StubServer.Refused("密码至少6位");
                }
                sent.addProperty("Used", true);
                user.addProperty("PassWord", pwd);
                return new JsonPrimitive("修改密码成功");
            }
        });
        s.route("Login/GetRegisterValidate", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                String phone = req.str("phoneNumber", "");
                if (!phone.matches("1\\d{10}")) {
                    throw new StubServer.Refused("请输入正确的手机号码");
                }
                JsonObject applicant = new JsonObject();
                applicant.addProperty("TelPhone", phone);
                return sendCode(s, applicant);
            }
        });
        s.route("Home/RegisterEnterprise", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                if (req.str("EnterpriseName", "").trim().isEmpty() || req.str("LinkName", "").trim().isEmpty()) {
                    throw new StubServer.Refused("企业名称和联系人不能为空");
                }
                checkCode(s, req.str("Mobile"), req.str("ValidateCode")).addProperty("Used", true);
                JsonObject apply = req.fields.deepCopy();
                apply.remove("ValidateCode");
                apply.addProperty("ApplyId", s.list("enterpriseApplications").size() + 1);
                s.list("enterpriseApplications").add(apply);
                return apply.get("ApplyId");
            }
        });
    }

    /** The user of that phone. */
    private static JsonObject user(StubServer s, String phone) throws StubServer.Refused {
        JsonObject user = StubServer.find(s.list("users"), "TelPhone", phone == null ? "" : phone);
        if (user == null) {
            throw new StubServer.Refused("该手机号未注册");
        }
        return user;
    }

    /** A new six-digit code for the phone, kept in "smsCodes" (replacing an earlier one). */
    private static JsonElement sendCode(StubServer s, JsonObject user) {
        String phone = user.get("TelPhone").getAsString();
        JsonObject old = StubServer.find(s.list("smsCodes"), "Phone", phone);
        if (old != null) {
            s.list("smsCodes").remove(old);
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("Phone", phone);
        sent.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
        s.list("smsCodes").add(sent);
        return new JsonPrimitive("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
    }

    /** The unused code sent to that phone, if it is the one given. */
    private static JsonObject checkCode(StubServer s, String phone, String code) throws StubServer.Refused {
        JsonObject sent = StubServer.find(s.list("smsCodes"), "Phone", phone == null ? "" : phone);
        if (sent == null || sent.has("Used") || !sent.get("Code").getAsString().equals(code)) {
            throw new StubServer.Refused("验证码错误");
        }
        return sent;
    }

    /** The user's LoginBean: the stored fields (the password left out) and a new token. */
    static JsonObject loginAnswer(StubServer s, JsonObject user) {
        JsonObject bean = userBean(user);
        bean.addProperty("Token", s.newToken(user));
        return bean;
    }

    /** The stored user as the app shows it: no password, the sex code (1/2) as its word. */
    static JsonObject userBean(JsonObject user) {
        JsonObject bean = user.deepCopy();
        bean.remove("PassWord");
        String sex = PeopleApi.text(user, "Sex");
        bean.addProperty("Sex", sex.equals("1") ? "男" : sex.equals("2") ? "女" : sex);
        return bean;
    }
}
