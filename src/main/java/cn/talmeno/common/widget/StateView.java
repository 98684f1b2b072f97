/*
 * Switches a FrameLayout between its own content, a centred progress bar, and an error or empty
 * panel with an optional image, text and a retry click. Content means every child except the two
 * overlays, and showing one state hides the other two. Each overlay is created the first time it
 * is needed and appended as the last child, so it is drawn over the content. showContent creates
 * no overlays, and setErrorDrawable builds the error panel hidden, so the panel appears only
 * through showErrorText.
 */
package cn.talmeno.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 状态布局：内容、加载中、错误/空（图片 + 文字，可点击重试）。
 * The children (added in code or declared inside it in XML) are the content. The two overlays are
 * built in code on first use, and each state shows exactly one of content, progress or error.
 */
public class StateView extends FrameLayout {

    private ProgressBar mProgressView;

    private LinearLayout mErrorView;
    private ImageView mErrorImage;
    private TextView mErrorText;

    private OnClickListener mRetryClickListener;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        setContentVisibility(VISIBLE);
        if (mProgressView != null) {
            // The null checks avoid building an overlay just to hide it.
            mProgressView.setVisibility(GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(GONE);
        }
    }

    /**
     * 显示加载中
     */
    public void showProgress() {
        setContentVisibility(GONE);
        if (mErrorView != null) {
            mErrorView.setVisibility(GONE);
        }
        getProgressView().setVisibility(VISIBLE);
    }

    /**
     * 设置错误/空布局的图片，0为不显示图片
     */
    public void setErrorDrawable(int resId) {
        // Called for its side effect: it creates mErrorImage if the panel does not exist yet.
        getErrorView();
        if (resId == 0) {
            mErrorImage.setVisibility(GONE);
        } else {
            mErrorImage.setImageResource(resId);
            mErrorImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示错误/空布局及其文字
     */
    public void showErrorText(String text) {
        setContentVisibility(GONE);
        if (mProgressView != null) {
            mProgressView.setVisibility(GONE);
        }
        getErrorView().setVisibility(VISIBLE);
        // The getErrorView call above makes sure mErrorText exists before its text is set.
        mErrorText.setText(text);
    }

    /**
     * 点击错误/空布局时回调
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        mRetryClickListener = listener;
    }

    private void setContentVisibility(int visibility) {
        // The identity checks also work before the overlays exist: both fields are then null, so
        // every child counts as content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mProgressView && child != mErrorView) {
                child.setVisibility(visibility);
            }
        }
    }

    private ProgressBar getProgressView() {
        if (mProgressView == null) {
            mProgressView = new ProgressBar(getContext());
            // Added as a centred wrap-content child after the existing children, so it is drawn on
            // top of them.
            addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return mProgressView;
    }

    private LinearLayout getErrorView() {
        if (mErrorView == null) {
            mErrorView = new LinearLayout(getContext());
            mErrorView.setOrientation(LinearLayout.VERTICAL);
            mErrorView.setGravity(Gravity.CENTER);
            // Starts hidden, so building it from setErrorDrawable does not cover the content.
            mErrorView.setVisibility(GONE);

            mErrorImage = new ImageView(getContext());
            mErrorView.addView(mErrorImage, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            mErrorText = new TextView(getContext());
            mErrorText.setTextColor(Color.parseColor("#999999"));
            mErrorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mErrorText.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Converts 10 dp to pixels for the current screen; at a density of 3.0 this gives 30
            // px.
            textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            mErrorView.addView(mErrorText, textParams);

            // The listener is read at click time, so one set after the overlay exists still works.
            mErrorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRetryClickListener != null) {
                        mRetryClickListener.onClick(v);
                    }
                }
            });
            // Fills the whole layout, so a tap anywhere on the panel fires the retry listener.
            addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mErrorView;
    }
}
