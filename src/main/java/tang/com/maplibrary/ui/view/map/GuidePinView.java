/*
 * Draws the map-center pin: a colored circle 20dp across at the top center, an inner dot inset by
 * 2dp in a second color, and a 2dp wide vertical stem starting 18dp down. onSizeChanged computes
 * all three shapes and records the inner dot's size in ruondWidth and ruondHeight, which
 * setPaintAlpha then uses to rescale and fade the dot about its own center. setPaintAlpha is
 * driven by CoverCenterLayout's breathing animation and therefore depends on a size pass having
 * run first.
 */
package tang.com.maplibrary.ui.view.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import tang.com.maplibrary.R;

public class GuidePinView extends View {

    Paint mPaint;
    Paint mBgPaint;
    Paint mLinePaint;
    RectF mRectF;
    RectF mBgRectF;
    Rect mLineRect;

    /**
     * Full width and height of the inner dot in pixels, set in onSizeChanged; both are 0 before
     * the first size pass.
     */
    int ruondWidth;
    int ruondHeight;

    public GuidePinView(Context context) {
        super(context);
        init();
    }

    public GuidePinView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuidePinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuidePinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.C12));
        mPaint.setAntiAlias(true);

        mBgPaint = new Paint();
        mBgPaint.setColor(getResources().getColor(R.color.C_E34E25));
        mBgPaint.setAntiAlias(true);

        mLinePaint = new Paint();
        mLinePaint.setColor(getResources().getColor(R.color.C12));
        mLinePaint.setAntiAlias(true);

        mBgRectF = new RectF();
        mRectF = new RectF();
        mLineRect = new Rect();
    }

    private float PaintAlpha;

    /**
     * Scales the inner dot about its center by PaintAlpha and sets its alpha to 255 * PaintAlpha:
     * at density 2 the dot is 36 px with its center 22 px down, so 0.5 gives a box from 13 to 31
     * px and alpha 127.
     */
    public void setPaintAlpha(float PaintAlpha) {
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        final float strarLeft = w / 2;
        // The dot's center lies half its height plus the 2dp inset from the top, matching the
        // inset used in onSizeChanged.
        final float strarTop = ruondHeight / 2 + dip2px(2);
        final float strarRight = w / 2;
        final float strarBottom = ruondHeight / 2 + dip2px(2);
        final int left = (int) (strarLeft - (ruondWidth / 2) * PaintAlpha);
        final int top = (int) (strarTop - (ruondHeight / 2) * PaintAlpha);
        final int right = (int) (strarRight + (ruondWidth / 2) * PaintAlpha);
        final int bottom = (int) (strarBottom + (ruondHeight / 2) * PaintAlpha);
        final int alpha = (int) (0 + 255 * PaintAlpha);
        mRectF.set(left, top, right, bottom);
        mPaint.setAlpha(alpha);
        invalidate();
    }

    public int dip2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The outer circle spans 10dp either side of the horizontal center and 20dp down from the
        // top.
        final float l = w / 2 - dip2px(10);
        final float t = 0;
        final float r = w / 2 + dip2px(10);
        final float b = dip2px(20);
        mBgRectF.set(l, t, r, b);
        // The inner dot is inset 2dp on every side, e.g. 40 px shrinks to 36 px at density 2.
        mRectF.set(l + dip2px(2), t + dip2px(2), r - dip2px(2), b - dip2px(2));
        ruondWidth = (int) (mRectF.right - mRectF.left);
        ruondHeight = (int) (mRectF.bottom - mRectF.top);
        // The stem is 2dp wide and starts 18dp down, inside the outer circle, and its bottom is
        // set h below that.
        final int left = w / 2 - dip2px(1);
        final int top = dip2px(18);
        final int right = w / 2 + dip2px(1);
        final int bottom = dip2px(18) + h;
        mLineRect.set(left, top, right, bottom);
    }

    /**
     * Draw order keeps the dot over the circle and the stem on top of both.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(mBgRectF, mBgPaint);
        canvas.drawOval(mRectF, mPaint);
        canvas.drawRect(mLineRect, mLinePaint);
    }

}
