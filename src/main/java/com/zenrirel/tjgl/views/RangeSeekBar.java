/*
 * Holds two integer positions between 0 and MAX, with leftValue never above rightValue, drawn as a
 * track with circular thumbs and a text label above each. Values map to x positions through xOf,
 * which both onDraw and onTouchEvent use, so drawing and hit testing agree. setValue clamps values
 * set in code and reports them with isFromUser false. Touches move whichever thumb was nearer at
 * ACTION_DOWN and report every event with isFromUser true.
 */
package com.zenrirel.tjgl.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 两个滑块的范围选择条（0～24档，每档一个整数），滑块上方显示各自的说明文字。
 */
public class RangeSeekBar extends View {

    private static final int MAX = 24;
    private float leftValue = 0;
    private float rightValue = MAX;
    private String leftDescription = "";
    private String rightDescription = "";
    /**
     * Chosen once per gesture at ACTION_DOWN and reused for every later event, so a drag keeps its
     * thumb even when it reaches the other one.
     */
    private boolean touchLeft;
    private OnRangeChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels (10dp); it also sets the track thickness, the label offset and the
     * measured height.
     */
    private float radius;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setValue(int min, int max) {
        leftValue = Math.max(0, Math.min(min, MAX));
        // Clamping right against the already clamped left keeps the order; e.g. setValue(20, 5)
        // gives left 20 and right 20.
        rightValue = Math.max(leftValue, Math.min(max, MAX));
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
        invalidate();
    }

    public void setLeftProgressDescription(String description) {
        leftDescription = description;
        invalidate();
    }

    public void setRightProgressDescription(String description) {
        rightDescription = description;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb diameter, two text sizes and the padding; the width follows
        // the parent's spec.
        int height = (int) (radius * 2 + paint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float xOf(float value) {
        // Both ends are inset by a full diameter. With width 500, no padding and radius 20, value
        // 0 maps to x 40 and 24 maps to x 460, each step being 17.5.
        float start = getPaddingLeft() + radius * 2;
        return start + (getWidth() - getPaddingRight() - radius * 2 - start) * value / MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Thumbs sit one radius above the bottom padding, and labels are drawn two radii above the
        // thumb centres.
        float y = getHeight() - getPaddingBottom() - radius;
        float left = xOf(leftValue);
        float right = xOf(rightValue);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(xOf(0), y, xOf(MAX), y, paint);
        paint.setColor(Color.parseColor("#2577E3"));
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, radius, paint);
        canvas.drawCircle(right, y, radius, paint);
        paint.setColor(Color.parseColor("#333333"));
        canvas.drawText(leftDescription, left, y - radius * 2, paint);
        canvas.drawText(rightDescription, right, y - radius * 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Picks the nearer thumb. When both share a value, a touch left of them takes the left
            // thumb so it can move down, and any other touch takes the right thumb.
            touchLeft = Math.abs(x - xOf(leftValue)) < Math.abs(x - xOf(rightValue))
                    || (leftValue == rightValue && x < xOf(leftValue));
            // Stops a scrolling parent from taking over the gesture while a thumb is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Snaps to the nearest step; with the sizes above, x 100 gives 60 / 420 * 24 = 3.43,
        // rounded to 3.
        float value = Math.round((x - xOf(0)) / (xOf(MAX) - xOf(0)) * MAX);
        value = Math.max(0, Math.min(value, MAX));
        if (touchLeft) {
            // The moving thumb stops at the other one instead of passing it.
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        // Fires for every touch event, ACTION_UP included, even when the value did not change.
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
        invalidate();
        return true;
    }
}
