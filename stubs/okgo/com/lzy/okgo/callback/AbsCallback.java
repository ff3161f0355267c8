/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): the request callback. onBefore runs on the calling thread,
 * convertSuccess on a background thread, onSuccess/onError and then onAfter on the main thread.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> implements Converter<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no answer came (network failure). */
    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed", e);
    }

    /** t is the converted answer, or null after an error; e is the error, or null after success. */
    public void onAfter(T t, Exception e) {
    }
}
