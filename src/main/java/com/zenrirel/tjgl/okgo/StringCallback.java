package com.zenrirel.tjgl.okgo;

/**
 * 不显示加载框的请求回调
 */
public abstract class StringCallback<T> extends JsonCallback<T> {
}
