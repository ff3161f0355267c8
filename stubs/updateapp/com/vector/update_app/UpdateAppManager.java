/*
 * Stand-in for update-app (com.vector.update_app): sends the version check through the caller's
 * HttpManager, hands the answer to the callback's parseJson, and when there is a newer version
 * offers it in a dialog (built in code) whose 升级 button downloads the apk through the HttpManager
 * and opens it for installing.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp();
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                Log.w("UpdateAppManager", "version check failed: " + error);
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, builder.params, answer);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, builder.params, answer);
        }
    }

    /** Offers the new version; a required update (constraint) has no way to put it aside. */
    public void showDialogFragment() {
        // An AlertDialog stands in here for the library's own dialog fragment with its custom
        // layout, so topPic and themeColor only set the icon and the button colour.
        final AlertDialog dialog = new AlertDialog.Builder(builder.activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setMessage(updateApp.getUpdateLog())
                .setPositiveButton("升级", null)
                .setNegativeButton(updateApp.isConstraint() ? null : "暂不升级", null)
                .setCancelable(!updateApp.isConstraint())
                .create();
        if (builder.topPic != 0) {
            dialog.setIcon(builder.topPic);
        }
        dialog.show();
        final Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (builder.themeColor != 0) {
            update.setTextColor(builder.themeColor);
        }
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update.setEnabled(false);
                if (builder.hideDialogOnDownloading) {
                    dialog.dismiss();
                }
                download(dialog, update);
            }
        });
    }

    private void download(final AlertDialog dialog, final Button update) {
        String url = updateApp.getApkFileUrl();
        String path = builder.targetPath != null ? builder.targetPath : builder.activity.getCacheDir().getAbsolutePath();
        dialog.setMessage("正在下载…");
        // The apk is fetched through the HttpManager while the dialog waits, with no notification
        // of progress, while the library's manager runs the download in a service.
        builder.httpManager.download(url, path, url.substring(url.lastIndexOf('/') + 1), new HttpManager.FileCallback() {
            @Override
            public void onResponse(File file) {
                dialog.dismiss();
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    builder.activity.startActivity(install);
                } catch (RuntimeException e) {
                    Toast.makeText(builder.activity, "无法安装：" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String error) {
                dialog.setMessage("下载失败：" + error);
                update.setEnabled(true);
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params;
        private boolean hideDialogOnDownloading;
        private int topPic;
        private int themeColor;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder hideDialogOnDownloading(boolean hideDialogOnDownloading) {
            this.hideDialogOnDownloading = hideDialogOnDownloading;
            return this;
        }

        /** No notification is shown here (the dialog tells of the download), so this changes nothing. */
        public Builder dismissNotificationProgress() {
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        /** Colour of the 升级 button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Folder the apk is saved in. */
        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
