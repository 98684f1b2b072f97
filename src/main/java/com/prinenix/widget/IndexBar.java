/*
 * Draws the 26 letters in equal rows filling the view's padded height and maps touches back to a
 * row. onDraw and onTouchEvent both use getItemHeight, so a touch selects the same row where a
 * letter is drawn. mCurrentIndex suppresses repeat callbacks while the finger stays on one letter
 * and is reset on release.
 */
package com.prinenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖向的A-Z字母条,按下或滑动时回调手指下的字母
 */
public class IndexBar extends View {

    private static final String[] INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxTextSize;
    private final int mDefaultWidth;
    /**
     * 手指下的字母,没有按下时为-1
     */
    private int mCurrentIndex = -1;
    private IndexChangeListener mIndexChangeListener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Text uses scaledDensity so it follows the user's font-size setting, while the width uses
        // density. The 12sp size is an upper bound that onDraw shrinks when rows are short.
        mMaxTextSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        mDefaultWidth = (int) (24 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF666666);
    }

    public void setIndexChangeListener(IndexChangeListener indexChangeListener) {
        mIndexChangeListener = indexChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the 24dp default plus horizontal padding unless the parent imposes a size;
        // height always takes what the parent offers.
        int width = resolveSize(mDefaultWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // Text is capped at 80% of a row so letters don't overlap; a 520 px padded height gives 20
        // px rows and at most 16 px text.
        mPaint.setTextSize(Math.min(mMaxTextSize, itemHeight * 0.8f));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < INDEXES.length; i++) {
            // 字母在自己的格子里竖直居中
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            // Because ascent is negative, subtracting half of ascent plus descent moves the
            // baseline below the row centre so the glyphs sit centred in the row.
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(INDEXES[i], x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the gesture while the finger slides
                // along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The row is the offset divided by the row height: with 20 px rows, y = 75 below
                // the top padding is row 3, which is D. Touches above or below the bar clamp to A
                // or Z.
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                index = Math.max(0, Math.min(INDEXES.length - 1, index));
                // The listener fires only when the finger enters a new row, not on every move
                // event.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mIndexChangeListener != null) {
                        mIndexChangeListener.indexChanged(INDEXES[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Cleared on release so the next press reports its letter even if it is the same
                // as the last one.
                mCurrentIndex = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float getItemHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEXES.length;
    }

    public interface IndexChangeListener {
        void indexChanged(String index);
    }
}
