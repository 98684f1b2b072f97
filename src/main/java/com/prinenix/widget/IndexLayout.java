/*
 * Creates its own IndexBar and adds it along the end edge, full height and vertically centred.
 * After inflation it moves that bar above the children declared in XML, so the bar stays on top,
 * and getIndexBar hands it to callers.
 */
package com.prinenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 右侧是字母条IndexBar
 */
public class IndexLayout extends FrameLayout {

    private final IndexBar mIndexBar;

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndexBar = new IndexBar(context, null);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里写在IndexLayout中的子View(如列表)排在后面,把字母条移到最上层
        bringChildToFront(mIndexBar);
    }

    public IndexBar getIndexBar() {
        return mIndexBar;
    }
}
