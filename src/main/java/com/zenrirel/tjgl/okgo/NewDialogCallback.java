/*
 * Adds a blocking loading dialog to a JSON request callback. The constructor builds the dialog
 * once from the loading layout and animates its text. onBefore shows the dialog before the request
 * and onAfter hides it once the request ends, both only when isDialog is false. Because the dialog
 * is not cancelable, the key listener is the only way for the user to close it with Back.
 */
package com.zenrirel.tjgl.okgo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.Contants;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Response;

public abstract class NewDialogCallback<T> extends JsonCallback<T> {


    /**
     * Inverted flag: false means the dialog is shown and true means it is suppressed.
     */
    private boolean isDialog;
    private Dialog dialog;

    private void initDialog(Activity activity) {
        // The dialog is built even when isDialog is true, so every instance needs a live Activity
        // for the inflation and the styled Dialog.
        dialog = new Dialog(activity, R.style.dialog);
        View view = View.inflate(activity, R.layout.loading, null);
        TextView dialog_f5_loading = (TextView) view.findViewById(R.id.f5_loading);
        SpannableStringBuilder sbb = new SpannableStringBuilder(dialog_f5_loading.getText());
        Contants.buildWavingSpans(sbb, dialog_f5_loading);
        dialog_f5_loading.setText(sbb);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This blocks touches outside the dialog and the default Back handling, so the request
        // normally finishes before the user can act again.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                boolean res = false;
                // Back dismisses the dialog and returns true to consume the key, so the Activity
                // does not also receive it. The request itself keeps running.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    res = true;
                    dialog.dismiss();
                }
                return res;
            }
        });
    }

    /**
     * @param isDialog 为true时不显示加载框
     */
    public NewDialogCallback(Activity activity, boolean isDialog) {
        initDialog(activity);
        this.isDialog = isDialog;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        //显示加载框
        if (!isDialog) {
            // The isShowing check keeps a reused callback from showing an already visible dialog
            // twice.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    @Override
    public void onAfter(@Nullable T t, @Nullable Exception e) {
        super.onAfter(t, e);
        //结束后关闭加载框
        if (!isDialog) {
            // Dismissal happens after the superclass's onAfter and only if the dialog is still up,
            // because Back may already have closed it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        return super.convertSuccess(response);
    }
}
