/* Stand-in for update-app (com.vector.update_app): the caller's part of a version check. */
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Reads the server's answer. */
    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    public void noNewApp() {
    }

    /** Before the check is sent. */
    public void onBefore() {
    }

    /** When the check's answer or error is back. */
    public void onAfter() {
    }
}
