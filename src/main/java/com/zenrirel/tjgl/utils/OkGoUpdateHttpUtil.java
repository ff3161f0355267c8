/*
 * Implements the update library's HttpManager on top of OkGo. GET and POST requests return the
 * body text to the library's callback, and download streams the response into a file. Both request
 * methods turn the parameter map into HttpParams and share one adapter that maps OkGo's success
 * and error calls onto the library's onResponse and onError.
 */
package com.zenrirel.tjgl.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 版本更新的网络请求与安装包下载（OkGo）
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        OkGo.get(url).params(toParams(params)).execute(toStringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        OkGo.post(url).params(toParams(params)).execute(toStringCallback(callBack));
    }

    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        OkGo.get(url).execute(new AbsCallback<File>() {
            @Override
            public File convertSuccess(Response response) throws Exception {
                File file = new File(path, fileName);
                // Creates missing parent directories so that opening the FileOutputStream does not
                // fail on a missing folder.
                file.getParentFile().mkdirs();
                // try-with-resources closes both streams even if a read or write fails; the copy
                // runs in 8 KB chunks until read returns -1.
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                return file;
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // The callback receives the File that convertSuccess returned, after the whole
                // body has been written to it.
                callback.onResponse(file);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the exception message is passed on, and getMessage may be null.
                callback.onError(e.getMessage());
            }
        });
    }

    private static HttpParams toParams(Map<String, String> params) {
        HttpParams httpParams = new HttpParams();
        // A null map yields empty parameters instead of an exception.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpParams.put(entry.getKey(), entry.getValue());
            }
        }
        return httpParams;
    }

    private static StringCallback toStringCallback(final Callback callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                callBack.onResponse(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                callBack.onError(e.getMessage());
            }
        };
    }
}
