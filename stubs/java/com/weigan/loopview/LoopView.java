// Stand-in for weigan LoopView: com.weigan.loopview.LoopView
// (a vertical picker wheel of strings: drag, fling or tap to turn it; it settles on one row between
// two divider lines and then tells its OnItemSelectedListener the index; it stops at its first and
// last rows).
package com.weigan.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    /**
     * 可见行数（奇数，中间一行为选中行）
     */
    private static final int ITEMS_VISIBLE = 7;
    private static final float LINE_SPACING = 2.0f;

    private List<String> mItems = new ArrayList<>();
    private int mInitPosition;
    /**
     * 相对 mInitPosition 滚过的像素，正数表示滚向后面的行
     */
    private float mTotalScrollY;
    private OnItemSelectedListener mListener;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mItemHeight;

    private final GestureDetector mGestureDetector;
    private ValueAnimator mAnimator;
    /**
     * Set when a fling or tap already started the settling scroll for the current touch.
     */
    private boolean mSettling;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterPaint.setColor(0xff313131);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(0xffafafaf);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xffc5c5c5);
        setTextSize(16);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mSettling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mTotalScrollY = clampScroll(mTotalScrollY + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mSettling = true;
                smoothScrollTo(mTotalScrollY - velocityY * 0.3f);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a row above or below the middle turns that row into the middle.
                mSettling = true;
                int rows = Math.round((e.getY() - getHeight() / 2f) / mItemHeight);
                smoothScrollTo(mTotalScrollY + rows * mItemHeight);
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        mItems = items;
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        mInitPosition = initPosition;
        mTotalScrollY = 0;
        invalidate();
    }

    /**
     * This wheel never wraps around: it stops at its first and last rows.
     */
    public void setNotLoop() {
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Text size (in dp) of the middle row and the other rows; the row height follows it.
     */
    public void setTextSize(float size) {
        float textSize = getResources().getDisplayMetrics().density * size;
        mCenterPaint.setTextSize(textSize);
        mOuterPaint.setTextSize(textSize);
        mItemHeight = textSize * LINE_SPACING;
        requestLayout();
        invalidate();
    }

    /**
     * Text size (in dp) of the rows other than the middle one.
     */
    public void setOutTextSize(float size) {
        mOuterPaint.setTextSize(getResources().getDisplayMetrics().density * size);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        mOuterPaint.setColor(color);
        invalidate();
    }

    private int getSelectedIndex() {
        int index = mInitPosition + Math.round(mTotalScrollY / mItemHeight);
        return Math.max(0, Math.min(mItems.size() - 1, index));
    }

    private float clampScroll(float scrollY) {
        float min = -mInitPosition * mItemHeight;
        float max = (mItems.size() - 1 - mInitPosition) * mItemHeight;
        return Math.max(min, Math.min(max, scrollY));
    }

    /**
     * Scrolls to the row nearest to {@code target} and reports that row when the wheel stops.
     */
    private void smoothScrollTo(float target) {
        float end = clampScroll(Math.round(target / mItemHeight) * mItemHeight);
        float rows = Math.abs(end - mTotalScrollY) / mItemHeight;
        mAnimator = ValueAnimator.ofFloat(mTotalScrollY, end);
        mAnimator.setDuration((long) Math.min(600, 150 + rows * 50));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTotalScrollY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && mListener != null) {
                    mListener.onItemSelected(getSelectedIndex());
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mSettling) {
            // A plain drag settles on the nearest row.
            smoothScrollTo(mTotalScrollY);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * ITEMS_VISIBLE), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int change = (int) Math.floor(mTotalScrollY / mItemHeight);
        float offset = mTotalScrollY - change * mItemHeight;
        int half = ITEMS_VISIBLE / 2 + 1;
        // Draws flat, evenly spaced rows, each at the full size of its paint, whereas the
        // library's wheel draws its rows on a curve that squeezes them toward the top and bottom.
        for (int i = -half; i <= half; i++) {
            int index = mInitPosition + change + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float rowCenter = centerY + i * mItemHeight - offset;
            Paint paint = Math.abs(rowCenter - centerY) < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(mItems.get(index), centerX, rowCenter - (fm.ascent + fm.descent) / 2, paint);
        }
        float top = centerY - mItemHeight / 2;
        float bottom = centerY + mItemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mDividerPaint);
    }
}
