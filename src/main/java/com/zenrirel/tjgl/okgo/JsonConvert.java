/*
 * Turns an OkHttp response body into an AppResults object, or throws when the server reports a
 * failure. The target type comes from setType or, failing that, from the type argument of the
 * concrete subclass. The type must be a parameterized AppResults. After Gson parses the body, the
 * ack code decides whether the object is returned or its message is thrown.
 */
package com.zenrirel.tjgl.okgo;

import android.app.Activity;

import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public class JsonConvert<T> implements Converter<T> {
    Activity activity;
    /**
     * The target type, such as AppResults<Foo>. Once resolved from the superclass it is cached
     * here, so later conversions skip the reflection.
     */
    private Type type;

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        if (type == null) {
            // 如果我们没有传入泛型的真实类型对象
            Type genType = getClass().getGenericSuperclass();
            // This fallback needs an instance of a subclass that fixes T, such as new
            // JsonConvert<AppResults<Foo>>(){}; that subclass yields AppResults<Foo> here.
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];//第一个泛型 Model 的类型
        }
        // A raw type such as AppResults.class is rejected here, and so is any parameterized type
        // whose raw class is not AppResults.
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("没有填写泛型参数");
        Type rawType = ((ParameterizedType) type).getRawType();
        if (rawType != AppResults.class)
            throw new IllegalStateException("基类错误无法解析!");

        AppResults appResponse = (AppResults) Convert.fromJson(jsonReader, type);
        // Only ack 1 returns the parsed object. For acks 2 to 4 the server's own message becomes
        // the exception text, and any other code gets a fixed message.
        switch (appResponse.getResponseStatus().getAck()) {
            case 1:
                return (T) appResponse;
            case 2:
                throw new IllegalStateException(appResponse.getResponseStatus().getMessage());
            case 3:
                throw new IllegalStateException(appResponse.getResponseStatus().getMessage());
            case 4:
                throw new IllegalStateException(appResponse.getResponseStatus().getMessage());
            default:
                throw new IllegalStateException("服务器异常");
        }
    }
}
