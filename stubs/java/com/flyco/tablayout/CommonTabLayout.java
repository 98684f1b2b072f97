// Stand-in for FlycoTabLayout: com.flyco.tablayout.CommonTabLayout
// (a row of equally wide tabs, each an icon above a title; the selected tab shows its selected icon
// and colour). setCurrentTab changes the selection silently; only a tap reaches the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    // 选中 / 未选中的标题颜色（取应用里的主题蓝和灰）
    private int mTextSelectColor = Color.parseColor("#FF3491FF");
    private int mTextUnselectColor = Color.parseColor("#FF999999");

    /**
     * Only the view's own attributes reach the superclass here, and no tl_ styling attributes are
     * read, so the titles keep fixed colours and 11sp text and the icons a fixed 24dp size; the
     * library takes these from its XML attributes.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list simply leaves the row without tabs here, while the library throws
     * IllegalStateException on a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        removeAllViews();
        int iconSize = dp2px(24);
        for (int i = 0; i < mTabEntitys.size(); i++) {
            LinearLayout tabView = new LinearLayout(getContext());
            tabView.setOrientation(VERTICAL);
            tabView.setGravity(Gravity.CENTER);

            ImageView icon = new ImageView(getContext());
            tabView.addView(icon, new LayoutParams(iconSize, iconSize));

            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(mTabEntitys.get(i).getTabTitle());
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp2px(2);
            tabView.addView(title, titleParams);

            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabSelection(mCurrentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tabView = (LinearLayout) getChildAt(i);
            boolean isSelect = i == position;
            CustomTabEntity entity = mTabEntitys.get(i);
            ((ImageView) tabView.getChildAt(0)).setImageResource(
                    isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tabView.getChildAt(1)).setTextColor(isSelect ? mTextSelectColor : mTextUnselectColor);
        }
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
