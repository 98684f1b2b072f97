/*
 * A LinearLayoutManager that reports no vertical scrolling, leaving scrolling to an enclosing
 * container.
 */
package com.prinenix.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 不能竖向滚动的LinearLayoutManager,用于嵌在滚动布局里的列表,由外层负责滚动
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
