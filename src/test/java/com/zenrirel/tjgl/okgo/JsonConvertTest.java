/*
 * Checks how JsonConvert reads the response envelope. answer wraps a JSON text in an HTTP 200
 * response, and refusal returns the message of the exception that convertSuccess throws. An Ack of
 * 1 yields the parsed AppResults. Any other Ack becomes an exception, whose message is the
 * server's Message or, for Ack 0, a fixed text. A target type other than the envelope is refused
 * outright.
 */
package com.zenrirel.tjgl.okgo;

import com.google.gson.reflect.TypeToken;
import com.zenrirel.tjgl.okgo.okbean.AppResults;

import org.junit.Test;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The envelope rule every request rests on: only Ack 1 is a success. */
public class JsonConvertTest {

    private static Response answer(String json) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/api/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    /**
     * Returns the rejection's message. If the body is accepted, fail ends the test, so the return
     * null after it is only there because the method must return a value.
     */
    private static String refusal(JsonConvert<?> convert, String json) {
        try {
            convert.convertSuccess(answer(json));
        } catch (Exception e) {
            return e.getMessage();
        }
        fail("accepted " + json);
        return null;
    }

    @Test
    public void onlyAckOneHandsTheResultOn() throws Exception {
        JsonConvert<AppResults<List<String>>> convert = new JsonConvert<>();
        // The anonymous TypeToken subclass keeps the full generic type, so the convert knows both
        // the envelope and its List<String> payload.
        convert.setType(new TypeToken<AppResults<List<String>>>() { }.getType());
        AppResults<List<String>> ok = convert.convertSuccess(answer("{\"ResponseStatus\":{\"Ack\":1},\"Result\":[\"a\",\"b\"]}"));
        assertEquals("b", ok.getResult().get(1));

        assertEquals("账号或密码错误", refusal(convert, "{\"ResponseStatus\":{\"Ack\":2,\"Message\":\"账号或密码错误\"}}"));
        assertEquals("余额不足", refusal(convert, "{\"ResponseStatus\":{\"Ack\":4,\"Message\":\"余额不足\"}}"));
        // Ack 0 is refused too, but with the fixed text 服务器异常 in place of the body's Message x.
        assertEquals("服务器异常", refusal(convert, "{\"ResponseStatus\":{\"Ack\":0,\"Message\":\"x\"}}"));
    }

    @Test
    public void onlyTheEnvelopeTypeIsParsed() {
        JsonConvert<List<String>> convert = new JsonConvert<>();
        convert.setType(new TypeToken<List<String>>() { }.getType());
        // The target is a bare list rather than AppResults, so the convert refuses it with its
        // fixed base-class text instead of parsing.
        assertEquals("基类错误无法解析!", refusal(convert, "[\"a\"]"));
    }
}
