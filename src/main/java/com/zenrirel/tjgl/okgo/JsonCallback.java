/*
 * Turns an OkGo response into T by reading the type argument that a concrete subclass declares and
 * handing it to JsonConvert.
 */
package com.zenrirel.tjgl.okgo;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 按子类写明的泛型（AppResults<...>）用JsonConvert解析返回的数据
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        Type genType = getClass().getGenericSuperclass();
        JsonConvert<T> convert = new JsonConvert<>();
        // Subclass with a concrete type argument, as in new JsonCallback<AppResults<X>>(){}; a raw
        // subclass makes genType a plain Class and this cast throws.
        convert.setType(((ParameterizedType) genType).getActualTypeArguments()[0]);
        return convert.convertSuccess(response);
    }
}
