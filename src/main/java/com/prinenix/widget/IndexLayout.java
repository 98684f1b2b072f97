package com.prinenix.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 右侧是字母条IndexBar,按下字母时在中间显示该字母
 */
public class IndexLayout extends FrameLayout {

    private final IndexBar mIndexBar;
    private final TextView mIndicator;

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;

        mIndexBar = new IndexBar(context, null);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        mIndicator = new TextView(context);
        mIndicator.setGravity(Gravity.CENTER);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(8 * density);
        mIndicator.setBackgroundDrawable(background);
        mIndicator.setVisibility(View.GONE);
        int size = (int) (64 * density);
        addView(mIndicator, new LayoutParams(size, size, Gravity.CENTER));

        mIndexBar.setIndicator(mIndicator);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里写在IndexLayout中的子View(如列表)排在后面,把字母条和提示移到最上层
        bringChildToFront(mIndexBar);
        bringChildToFront(mIndicator);
    }

    public IndexBar getIndexBar() {
        return mIndexBar;
    }
}
