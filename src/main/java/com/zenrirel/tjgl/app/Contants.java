package com.zenrirel.tjgl.app;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Contants {

    /**
     * 加载文字的波浪动画：每个字依次上下跳动，TextView显示时开始，移出窗口时停止。
     */
    public static void buildWavingSpans(SpannableStringBuilder sbb, final TextView textView) {
        final List<ValueAnimator> animators = new ArrayList<>();
        for (int i = 0; i < sbb.length(); i++) {
            final WavingSpan span = new WavingSpan();
            ValueAnimator animator = ValueAnimator.ofFloat(0, -textView.getTextSize() / 3, 0);
            animator.setDuration(1000);
            animator.setStartDelay(i * 120);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    span.shift = (Float) animation.getAnimatedValue();
                    textView.invalidate();
                }
            });
            animators.add(animator);
            sbb.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                for (ValueAnimator animator : animators) {
                    animator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (ValueAnimator animator : animators) {
                    animator.cancel();
                }
            }
        });
    }

    private static class WavingSpan extends MetricAffectingSpan {
        float shift;

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.baselineShift += (int) shift;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.baselineShift += (int) shift;
        }
    }
}
