package tang.com.maplibrary.tools;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

public class StringTools {

    /**
     * Makes the characters of sbb jump one after the other, like a wave, while textView shows
     * them; a character stops when textView no longer shows its span or leaves its window.
     */
    public static void buildWavingSpans(SpannableStringBuilder sbb, TextView textView) {
        int count = sbb.length();
        for (int i = 0; i < count; i++) {
            sbb.setSpan(new WavingSpan(textView, i * 600L / Math.max(count, 1)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class WavingSpan extends SuperscriptSpan implements ValueAnimator.AnimatorUpdateListener {
        private final TextView textView;
        private int shift;
        private boolean shown;

        WavingSpan(TextView textView, long startDelay) {
            this.textView = textView;
            ValueAnimator animator = ValueAnimator.ofInt(0, -(int) (textView.getTextSize() / 4), 0, 0);
            animator.setDuration(1200);
            animator.setStartDelay(startDelay);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(this);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            CharSequence text = textView.getText();
            // shown: the view has been in a window; once it leaves (a dismissed dialog) the wave stops
            shown |= textView.isAttachedToWindow();
            if (!(text instanceof Spanned) || ((Spanned) text).getSpanStart(this) < 0
                    || shown && !textView.isAttachedToWindow()) {
                animation.cancel();
                return;
            }
            shift = (int) animation.getAnimatedValue();
            textView.invalidate();
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.baselineShift += shift;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.baselineShift += shift;
        }
    }
}
