/*
 * Draws a thin divider under each row of a vertical RecyclerView except the last adapter item.
 * getItemOffsets reserves the divider's height below each such row, and onDraw paints a rectangle
 * into that gap across the padded width. Both methods apply the same test on adapter position, so
 * the reserved space and the painted lines stay in step.
 */
package com.prinenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表的分割线:每一行下面一条细线,最后一行除外
 */
public class MItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mDividerHeight;

    public MItemDecoration(Context context) {
        // Half a dp in pixels, at least 1. At density 1.5, (int) 0.75 = 0 is raised to 1; at
        // density 3 it gives 1.
        mDividerHeight = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        mPaint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with NO_POSITION, such as one being removed, gets no gap, and neither does the
        // last item. With 5 items, positions 0 to 3 each get one.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bottom edge plus the margin, shifted by translationY, so the line moves with its
            // row during item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
