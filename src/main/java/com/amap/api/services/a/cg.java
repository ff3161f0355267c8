/*
 * Stores one ch_2 record through a bv built for cc.class, and selects every row with the
 * always-true condition "1=1". The reader returns the first row, or null when there are no rows or
 * an error occurs. The writer ignores null, inserts when no row exists, and otherwise passes the
 * record to bv's two-argument a. Every Throwable goes to bm.a rather than propagating.
 */
package com.amap.api.services.a;

import android.content.Context;

import java.util.List;

public class cg {
    private Context b;
    private bv a;

    public cg(Context context) {
        this.b = context;
        a = a(this.b);
    }

    /**
     * Gives null when construction throws, and both public methods retry it before use.
     */
    private bv a(Context context) {
        bv db = null;
        try {
            db = new bv(context, bv.a(cc.class));

        } catch (Throwable t) {
            bm.a(t, "UpdateLogDB", "getDB");
        }
        return db;
    }

    @SuppressWarnings("unchecked")
    public ch_2 a() {
        try {
            if (a == null) {
                a = a(b);
            }
            List<ch_2> logs = (List<ch_2>) a
                    .b("1=1", ch_2.class);
            if (logs.size() > 0) {
                return logs.get(0);
            }
        } catch (Throwable t) {
            bm.a(t, "UpdateLogDB", "getUpdateLog");
        }
        return null;

    }

    @SuppressWarnings("unchecked")
    public void a(ch_2 update) {
        try {
            if (update == null) {
                return;
            }

            if (a == null) {
                a = a(b);
            }
            List<ch_2> logs = (List<ch_2>) a
                    .b("1=1", ch_2.class);
            if (logs == null || logs.size() == 0) {
                a.a(update);
            } else {
                a.a("", update);
            }
        } catch (Throwable t) {
            bm.a(t, "UpdateLogDB", "updateLog");
        }
    }
}
