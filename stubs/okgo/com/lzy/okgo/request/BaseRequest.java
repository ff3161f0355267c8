/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): a request being set up (params, headers, tag, cache) and
 * sent through okhttp3 by execute(callback).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest> {
    /** Last good answer per request, for CacheMode.REQUEST_FAILED_READ_CACHE: {body, content type, time}. */
    private static final Map<String, Object[]> CACHE = Collections.synchronizedMap(new HashMap<String, Object[]>());

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private CacheMode cacheMode = OkGo.getInstance().getCacheMode();
    private long cacheTime = OkGo.getInstance().getCacheTime();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.add(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Milliseconds a cached answer stays usable; -1 never expires. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    protected Request.Builder requestBuilder() {
        return new Request.Builder().url(url).headers(headers.build()).tag(tag);
    }

    protected abstract Request generateRequest();

    protected String cacheKey() {
        return url + params;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onBefore(this);
        final Request request = generateRequest();
        final String key = cacheKey();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retries = okGo.getRetryCount();

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                if (retries-- > 0) {
                    call.clone().enqueue(this);
                    return;
                }
                failed(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    failed(call, response, new IllegalStateException("服务器数据异常，响应码 " + response.code()));
                    return;
                }
                try {
                    Response answer = response;
                    byte[] body = null;
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        body = response.body().bytes();
                        answer = response.newBuilder().body(ResponseBody.create(response.body().contentType(), body)).build();
                    }
                    T t = callback.convertSuccess(answer);
                    if (body != null) {
                        // Answers are kept only in this static map for the life of the process.
                        // OkGo stores its cache in a database on disk, but here a cached answer is
                        // gone once the app restarts.
                        CACHE.put(key, new Object[]{body, response.body().contentType(), System.currentTimeMillis()});
                    }
                    deliver(okGo, callback, t, call, answer, null);
                } catch (Exception e) {
                    deliver(okGo, callback, null, call, response, e);
                } finally {
                    response.close();
                }
            }

            /** No usable answer came: answer from the cache if the mode allows and it is fresh, else report e. */
            private void failed(Call call, Response response, Exception e) {
                Object[] cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? CACHE.get(key) : null;
                if (cached != null && (cacheTime < 0 || System.currentTimeMillis() - (Long) cached[2] < cacheTime)) {
                    Response answer = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create((MediaType) cached[1], (byte[]) cached[0])).build();
                    try {
                        deliver(okGo, callback, callback.convertSuccess(answer), call, answer, null);
                        return;
                    } catch (Exception ignored) {
                        // the cached answer no longer converts: report the failure itself
                    }
                }
                deliver(okGo, callback, null, call, response, e);
            }
        });
    }

    /** Hands the outcome to the main thread: onSuccess or onError, then onAfter. Nothing for a cancelled call. */
    private static <T> void deliver(OkGo okGo, final AbsCallback<T> callback, final T t, final Call call,
                                    final Response response, final Exception e) {
        if (call.isCanceled()) {
            return;
        }
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    callback.onSuccess(t, call, response);
                } else {
                    callback.onError(call, response, e);
                }
                callback.onAfter(t, e);
            }
        });
    }
}
