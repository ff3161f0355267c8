/*
 * Eases animation progress past its target and back, with the size of the overshoot set by factor.
 */
package com.zenrirel.tjgl.pay.popu;

import android.view.animation.LinearInterpolator;

public class OverShootInterpolator extends LinearInterpolator {
    private float factor;

    public OverShootInterpolator() {
        this.factor = 2.0f;
    }

    public OverShootInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float v) {
        // The compound assignment turns v into t = v - 1 before the rest of the expression reads
        // it, giving t*t*((factor+1)*t + factor) + 1. This is 0 at v=0 and 1 at v=1. With factor 2
        // it is 1.125 at v=0.5.
        return (float) ((v-=1.0)*v*(((factor+1.0f)*v )+factor)+1.0);
    }
}
