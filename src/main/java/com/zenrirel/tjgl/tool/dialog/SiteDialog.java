/*
 * Builds and shows a titled prompt dialog with one or two buttons and returns it, so the caller
 * can attach button listeners.
 */
package com.zenrirel.tjgl.tool.dialog;

import android.content.Context;

import com.flyco.dialog.widget.MaterialDialog;

/**
 * 显示提示对话框，按钮的点击由调用者setOnBtnClickL设置
 */
public class SiteDialog {

    /**
     * 一个“确定”按钮
     */
    public static MaterialDialog getOnebuttonRe(Context context, String content) {
        // The dialog is already showing when it is returned.
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.title("提示").content(content).btnNum(1).btnText("确定");
        dialog.show();
        return dialog;
    }

    /**
     * “取消”、“确定”两个按钮
     */
    public static MaterialDialog getTwobutton(Context context, String content) {
        MaterialDialog dialog = new MaterialDialog(context);
        // Button labels follow btnNum: "取消" first and "确定" second.
        dialog.title("提示").content(content).btnNum(2).btnText("取消", "确定");
        dialog.show();
        return dialog;
    }
}
