/* Stand-in for TwinklingRefreshLayout's LoadingView: a footer line drawn with the load-more state. */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Footer drawing one centred text line, 48dp high: a pull-up prompt, a release prompt once
 * fraction reaches 1, a loading text from startAnim until onFinish.
 */
public class LoadingView extends View implements IBottomView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "上拉加载更多";

    public LoadingView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                (int) (48 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(mText, getWidth() / 2f, (getHeight() - mPaint.ascent() - mPaint.descent()) / 2f, mPaint);
    }

    private void show(String text) {
        mText = text;
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        show(fraction >= 1 ? "释放加载" : "上拉加载更多");
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        show("正在加载...");
    }

    @Override
    public void onFinish() {
        show("上拉加载更多");
    }
}
