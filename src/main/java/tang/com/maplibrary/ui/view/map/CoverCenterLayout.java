/*
 * Overlays the map center with a pin (GuidePinView), a text bubble, and an oval ripple drawn by
 * this layout's own onDraw. startAnim bounces the pin and then fades the bubble in;
 * startAnimRipple adds a growing, fading ripple between the bounce and the fade.
 * startBreathingLamp pulses the pin through GuidePinView.setPaintAlpha, and stopBreathingLamp
 * restores it. Size changes with positive width and height are forwarded to an
 * OnSizeChangedListener, taken from the context or set by setOnSizeChangedListener.
 */
package tang.com.maplibrary.ui.view.map;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tang.com.maplibrary.R;

public class CoverCenterLayout extends RelativeLayout {

    /**
     * Taken from the context in the constructors when it implements OnSizeChangedListener; a later
     * setOnSizeChangedListener call replaces it.
     */
    OnSizeChangedListener listener;
    GuidePinView mGuidePinView;
    TextView mTextView;

    public GuidePinView getGuidePinView() {
        return mGuidePinView;
    }

    /**
     * Paint and bounds for the ripple oval; mRectF starts empty and is only filled by setRipple,
     * so no ripple shows before startAnimRipple runs.
     */
    Paint mPaint;
    RectF mRectF;
    /**
     * Half-width and half-height of the ripple at full size; 0 means use the 150 px default in
     * changeRectF.
     */
    int mRippleW;
    int mRippleH;
    AnimatorSet mAnimatorSet;

    ObjectAnimator animBreathingLamp;

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh, CoverCenterLayout layout);
    }

    public CoverCenterLayout(Context context) {
        super(context);
        if (context instanceof OnSizeChangedListener) {
            listener = (OnSizeChangedListener) context;
        }
        init();
    }

    public CoverCenterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof OnSizeChangedListener) {
            listener = (OnSizeChangedListener) context;
        }
        init();
    }

    public CoverCenterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof OnSizeChangedListener) {
            listener = (OnSizeChangedListener) context;
        }
        init();
    }

    /**
     * The paint's alpha set here is overwritten on every ripple frame by changeRectF.
     */
    private void init() {

        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.C12));
        mPaint.setAlpha(100);
        mPaint.setAntiAlias(true);
        mRectF = new RectF();

        // Inflates the pin and bubble as children of this layout; the two findViewById calls
        // depend on those ids existing in view_cover_center.
        LayoutInflater.from(getContext()).inflate(R.layout.view_cover_center, this);
        mGuidePinView = (GuidePinView) findViewById(R.id.GuidePinView);
        mTextView = (TextView) findViewById(R.id.textView);
    }

    public void setBubbleText(CharSequence text) {
        mTextView.setText(text);
    }

    /**
     * Clears the text as well as hiding it, so the bubble starts empty until setBubbleText is
     * called again.
     */
    public void hideBubbleView() {
        if(mTextView.getVisibility() != INVISIBLE){
            mTextView.setVisibility(INVISIBLE);
            mTextView.setText("");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero-size passes are not forwarded, so the listener only sees real dimensions.
        if (listener != null && w > 0 && h > 0) {
            listener.onSizeChanged(w, h, oldw, oldh, this);
        }
    }

    public int dip2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    public void startBreathingLamp() {
        stopBreathingLamp();
        // ObjectAnimator resolves the property name "PaintAlpha" to GuidePinView.setPaintAlpha,
        // scaling the inner dot and its alpha between half and full.
        animBreathingLamp = ObjectAnimator.ofFloat(mGuidePinView, "PaintAlpha", 0.5f, 1f);
        animBreathingLamp.setInterpolator(new LinearInterpolator());
        animBreathingLamp.setDuration(500);//时间
        // 500 ms per pass, 1000 repeats and REVERSE mode give 1001 passes back and forth, about
        // 500.5 s in total.
        animBreathingLamp.setRepeatCount(1000);//次数
        animBreathingLamp.setRepeatMode(ObjectAnimator.REVERSE);//方法
        animBreathingLamp.start();
    }

    public void stopBreathingLamp() {
        if (animBreathingLamp != null) {
            if (animBreathingLamp.isRunning()) {
                animBreathingLamp.cancel();
                // Puts the dot back at full size and opacity, because cancel leaves it wherever
                // the pulse stopped; nothing is reset if the animator had already ended.
                mGuidePinView.setPaintAlpha(1f);
            }
        }
    }

    /**
     * Runs in sequence: pin up 10dp in 100 ms, back down in 100 ms, then the bubble fades in over
     * 200 ms, 400 ms in total; the new set replaces mAnimatorSet, so stopAnim only cancels the
     * latest one.
     */
    public void startAnim() {
        mAnimatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mGuidePinView, View.TRANSLATION_Y, 0, -dip2px(10f));
        anim1.setInterpolator(new LinearInterpolator());
        anim1.setDuration(100);//时间

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mGuidePinView, View.TRANSLATION_Y, -dip2px(10f), 0);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.setDuration(100);//时间

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(mTextView, View.ALPHA, 0, 1f);
        anim3.setInterpolator(new LinearInterpolator());
        anim3.addListener(new MyAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The bubble must be made visible when the fade starts, because hideBubbleView
                // leaves it INVISIBLE and alpha alone would not show it.
                mTextView.setVisibility(VISIBLE);
            }
        });
        anim3.setDuration(200);//时间
        mAnimatorSet.playSequentially(anim1, anim2, anim3);
        mAnimatorSet.start();
    }

    public void hideGuidePinView() {
        if (mGuidePinView.getVisibility() != INVISIBLE) {
            mGuidePinView.setVisibility(INVISIBLE);
        }
        hideBubbleView();
    }

    public void showGuidePinView() {
        if (mGuidePinView.getVisibility() != VISIBLE) {
            mGuidePinView.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the ripple half-size in pixels before animating; the no-argument overload reuses the
     * last stored size or the 150 px default.
     */
    public void startAnimRipple(int w, int h) {
        mRippleW = w;
        mRippleH = h;
        startAnimRipple();
    }

    /**
     * Same bounce and bubble fade as startAnim, with a 500 ms ripple in between, 900 ms in total.
     */
    public void startAnimRipple() {
        mAnimatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mGuidePinView, View.TRANSLATION_Y, 0, -dip2px(10f));
        anim1.setInterpolator(new LinearInterpolator());
        anim1.setDuration(100);//时间

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mGuidePinView, View.TRANSLATION_Y, -dip2px(10f), 0);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.setDuration(100);//时间

        // ObjectAnimator resolves "ripple" to setRipple, driving it from 0 to 1.
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(this, "ripple", 0, 1);
        anim3.setInterpolator(new LinearInterpolator());
        anim3.setDuration(500);//时间

        ObjectAnimator anim4 = ObjectAnimator.ofFloat(mTextView, View.ALPHA, 0, 1f);
        anim4.setInterpolator(new LinearInterpolator());
        anim4.addListener(new MyAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTextView.setVisibility(VISIBLE);
            }
        });
        anim4.setDuration(200);//时间
        mAnimatorSet.playSequentially(anim1, anim2, anim3, anim4);
        mAnimatorSet.start();
    }

    class MyAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Only a running set is cancelled and dropped; a finished set stays referenced until the next
     * start replaces it.
     */
    public void stopAnim() {
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }

    public void setRipple(float ripple) {
        changeRectF(ripple);
        invalidate();
    }

    /**
     * Grows an oval from a point below the center while fading it out: at ripple 0.5 with the
     * default 150 px, a 400x600 view and density 2, the center is (200, 324), the rect is 125..275
     * by 249..399 and alpha is 127; at ripple 1 alpha reaches 0.
     */
    private void changeRectF(float ripple) {
        int w = 150;
        if (mRippleW != 0) {
            w = mRippleW;
        }
        int h = 150;
        if (mRippleH != 0) {
            h = mRippleH;
        }

        final int strarLeft = getMeasuredWidth() / 2;
        // The origin sits half of 24dp below the layout's center.
        final int strarTop = getMeasuredHeight() / 2 + dip2px(24) / 2;
        final int strarRight = getMeasuredWidth() / 2;
        final int strarBottom = getMeasuredHeight() / 2 + dip2px(24) / 2;
        final int left = (int) (strarLeft - w * ripple);
        final int top = (int) (strarTop - h * ripple);
        final int right = (int) (strarRight + w * ripple);
        final int bottom = (int) (strarBottom + h * ripple);
        final int alpha = (int) (255 - 255 * ripple);
        mPaint.setAlpha(alpha);
        mRectF.set(left, top, right, bottom);
    }

    /**
     * The ripple oval is drawn after the super call.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(mRectF, mPaint);
    }
}
