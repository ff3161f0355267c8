/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): the picker dialog, built in code: a bar
 * with 取消, the title and 确定, above a row of wheel columns (NumberPicker). 确定 hands the picked
 * values on (onSubmit) and closes the dialog.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Shows as a plain centred dialog with NumberPicker columns. Android-PickerView instead slides its
 * own wheel views up from the bottom of the screen.
 */
public abstract class BasePickerView {
    private final Dialog dialog;
    private final LinearLayout columns;
    private final float contentSize;

    protected BasePickerView(Context context, String title, int titleSize, int buttonSize, int contentSize) {
        this.contentSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSize,
                context.getResources().getDisplayMetrics());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextSize(buttonSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(titleSize);
        titleView.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTextSize(buttonSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        columns = new LinearLayout(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(columns);
        dialog.setContentView(root);
    }

    protected NumberPicker addColumn() {
        NumberPicker column = new NumberPicker(dialog.getContext());
        column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 the content size is not applied, because NumberPicker offers no setTextSize
        // there.
        if (Build.VERSION.SDK_INT >= 29) {
            column.setTextSize(contentSize);
        }
        columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    /** Called with the clicked 确定 button. */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
