/*
 * Stand-in backend, login: checks the account's password against the users of data.json and hands
 * out the token that later requests carry.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LoginApi {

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
    }

    /** The user's LoginBean: the stored fields (the password left out) and a new token. */
    static JsonObject loginAnswer(StubServer s, JsonObject user) {
        JsonObject bean = user.deepCopy();
        bean.remove("PassWord");
        bean.addProperty("Token", s.newToken(user));
        return bean;
    }
}
