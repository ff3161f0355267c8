package com.zenrirel.tjgl.http;

public abstract class ResultCallback<T> {
    /**
     * 请求成功的回调
     *
     * @param response
     */
    public abstract void onSuccess(T response);

    /**
     * 请求失败或者出错的回调
     *
     * @param e
     */
    public abstract void onFailure(Exception e);
}
