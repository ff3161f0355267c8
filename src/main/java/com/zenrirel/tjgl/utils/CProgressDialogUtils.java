/*
 * Keeps at most one modal progress dialog in a static field. Showing a dialog first dismisses any
 * that is still on screen; cancelling dismisses it and drops the reference.
 */
package com.zenrirel.tjgl.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 检查版本更新时的等待框
 */
public class CProgressDialogUtils {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Activity activity) {
        cancelProgressDialog(activity);
        // Indeterminate and not cancelable by the user, so it stays until cancelProgressDialog is
        // called.
        progressDialog = ProgressDialog.show(activity, null, "请稍候...", true, false);
    }

    public static void cancelProgressDialog(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
