/* Stand-in for OkGo 2.x (com.lzy.okgo): turns an HTTP answer into the caller's type (on a background thread). */
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
