/*
 * Gates a one-shot check on a stored record: once be.m gives 1, it loads the record through cg,
 * clears and saves its pending flag if set, and returns true when the flag was set or no record
 * exists.
 */
package com.amap.api.services.a;

import android.content.Context;
import android.os.Looper;

import java.util.List;

public class bs extends bt {
    // Only the first qualifying call per process does the check
    private static boolean b = true;

    protected bs(int minsSinceLastCheck) {
        super(minsSinceLastCheck);
    }

    @Override
    protected boolean a(Context context) {
        boolean foundUpdate = true;
        if (be.m(context) != 1 || !b) {
            return false;
        }
        b = false;

        // Locking the main Looper object keeps the read, clear and save steps from interleaving
        // with other code that locks it.
        synchronized (Looper.getMainLooper()) {
            cg logManager = new cg(context);
            ch_2 log = logManager.a();
            if (log != null) {
                if (log.b()) {
                    log.b(false);
                    logManager.a(log);
                } else {
                    foundUpdate = false;
                }
            }
        }
        return foundUpdate;
    }

    @Override
    protected String a(List<bi> items) {
        return null;
    }


}
