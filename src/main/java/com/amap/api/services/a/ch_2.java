/*
 * Holds three flags as int fields that bx labels c1, c2 and c3; each setter stores 1 for true and
 * 0 for false, and each getter is true only for exactly 1.
 */
package com.amap.api.services.a;

@bw(a = "e")
public class ch_2 {
    @bx(a = "c1", b = 2)
    private int a;
    @bx(a = "c2", b = 2)
    private int b;
    @bx(a = "c3", b = 2)
    private int c;

    public void a(boolean isChecked) {
        this.a = isChecked ? 1 : 0;
    }

    public boolean a() {
        return a == 1;
    }

    public void b(boolean isPending) {
        this.b = isPending ? 1 : 0;
    }

    public boolean b() {
        return b == 1;
    }

    public void c(boolean isNotified) {
        this.c = isNotified ? 1 : 0;
    }

    public boolean c() {
        return c == 1;
    }

}
