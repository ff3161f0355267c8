/*
 * Shows a blocking loading dialog whose text is passed through Contants.buildWavingSpans, and
 * hides it again. Each instance holds its own dialog, so the instance that showed a dialog must be
 * the one that dismisses it.
 */
package com.zenrirel.tjgl.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.Contants;

/**
 * 请求时显示的加载框
 */
public class DialogUtils {

    private Dialog dialog;

    public void showDialog(Context context) {
        // Dismisses a dialog this instance is still showing before replacing it, so repeated calls
        // leave only one on screen.
        dismissDialog();
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.loading, null);
        TextView loading = (TextView) view.findViewById(R.id.f5_loading);
        // The text is copied into a SpannableStringBuilder so Contants.buildWavingSpans can work
        // on it; the result is then set back on the view.
        SpannableStringBuilder sbb = new SpannableStringBuilder(loading.getText());
        Contants.buildWavingSpans(sbb, loading);
        loading.setText(sbb);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close it; only dismissDialog does.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
