/*
 * Loading-dialog callback whose constructor always passes false as NewDialogCallback's second
 * argument.
 */
package com.zenrirel.tjgl.okgo;

import android.app.Activity;

/**
 * 请求时显示加载框的回调
 */
public abstract class DialogCallback<T> extends NewDialogCallback<T> {

    public DialogCallback(Activity activity) {
        super(activity, false);
    }
}
