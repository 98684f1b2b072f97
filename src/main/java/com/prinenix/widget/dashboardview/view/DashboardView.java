/*
 * Draws a 270° gauge: a grey track, a blue arc whose sweep is mPercent / mMaxNum of the track, and
 * the value with a % sign in the centre. setPercent shows a value at once, and startFristAnimation
 * counts it up from 0 over 1.5 s. Each animation update only stores mPercent and invalidates, and
 * onDraw derives everything from that state and the view size. A running animation is cancelled
 * when a new value or animation takes over, and when the view leaves the window.
 */
package com.prinenix.widget.dashboardview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 仪表盘:270度的圆弧,按 数值/最大值 画出进度,中间显示数值百分比
 */
public class DashboardView extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock. Starting at 135° (lower left) and sweeping 270°
     * ends at 45° (lower right), which leaves a 90° gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final float mStrokeWidth;
    private final int mDefaultSize;

    private float mMaxNum = 100f;
    /**
     * The shown number; onDraw divides it by mMaxNum, so it reads as a percentage only while
     * mMaxNum is 100.
     */
    private int mPercent;
    private ValueAnimator mAnimator;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mStrokeWidth = 10 * density;
        mDefaultSize = (int) (160 * density);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(mStrokeWidth);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A max of 0 or less makes onDraw draw no progress arc.
     */
    public void setMaxNum(float maxNum) {
        mMaxNum = maxNum;
        invalidate();
    }

    /**
     * 直接显示数值
     */
    public void setPercent(int percent) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mPercent = percent;
        invalidate();
    }

    /**
     * 第一次显示:从0动画到percent
     */
    public void startFristAnimation(int percent) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // An int animator, so the listener's cast of getAnimatedValue to int matches what it
        // returns.
        mAnimator = ValueAnimator.ofInt(0, percent);
        mAnimator.setDuration(1500);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPercent = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the update listener from invalidating a view that is no longer
        // attached.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 160 dp under wrap_content within the spec's limit, but an EXACTLY spec wins, so
        // the view may be non-square; onDraw fits the circle to the smaller side.
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the stroke lies outside the radius, so taking the whole stroke width off the
        // diameter keeps the round-capped arc inside the padded area. At density 2, a 320 px
        // square with a 20 px stroke gives a radius of 150 px.
        float radius = (Math.min(width, height) - mStrokeWidth) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // 底色圆弧
        mArcPaint.setColor(0xFFEEEEEE);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);

        // 进度圆弧,超过最大值按满格画
        float ratio = mMaxNum > 0 ? mPercent / mMaxNum : 0f;
        ratio = Math.max(0f, Math.min(1f, ratio));
        if (ratio > 0) {
            mArcPaint.setColor(0xFF3491FF);
            canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * ratio, false, mArcPaint);
        }

        // 中间的数值
        mTextPaint.setColor(0xFF414141);
        mTextPaint.setTextSize(radius * 0.45f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent + descent lowers the baseline until
        // the glyphs are centred on cy.
        canvas.drawText(mPercent + "%", cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
