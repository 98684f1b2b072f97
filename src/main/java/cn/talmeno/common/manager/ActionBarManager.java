/*
 * Builds and drives a toolbar view for a BaseActivity. initialise inflates layout_toolbar once,
 * caches the title, left and right buttons, child bar, child-bar icon and divider, and returns the
 * root view. The remaining methods change those cached views' text, icons, visibility and click
 * listeners, so initialise must run first. Only setTitle and setChlidBarTitle check for null; the
 * others throw NullPointerException if called earlier. One instance owns one inflated toolbar,
 * which later initialise calls reuse.
 */
package cn.talmeno.common.manager;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.common.R;

public class ActionBarManager {

    private TextView mChlidBar;

    private LinearLayout mToolBar;

    private TextView mLeft;

    private TextView mRight;

    private RelativeLayout mRlChildBar;

    private ImageView mImChildBarRight;

    private View mLine;

    private int mToolBarActionBarSize,
            mToolBarColorPrimary,
            mToolBarTextColorPrimary;

    private TextView mTvToolBarTitle;


    /**
     * Inflates only on the first call; later calls reuse the cached views and only redo the
     * back-button setup. With a back button, tapping the left button finishes the activity.
     * Otherwise the left button is made invisible and any listener set earlier stays attached.
     */
    public View initialise(final BaseActivity activity) {
        if (mToolBar == null) {
            // With a null parent the root's XML layout params are not applied; the view is
            // returned for the caller to place.
            mToolBar = (LinearLayout) LayoutInflater
                    .from(activity)
                    .inflate(R.layout.layout_toolbar, null);
            mTvToolBarTitle = (TextView) mToolBar.findViewById(R.id.tvToolBarTitle);
            mLeft = (TextView) mToolBar.findViewById(R.id.tvToolBarLeft);
            mRight = (TextView) mToolBar.findViewById(R.id.tvToolBarRight);
            mChlidBar = (TextView) mToolBar.findViewById(R.id.tv_child_bar);
            mLine = (View) mToolBar.findViewById(R.id.v_line);
            mRlChildBar = (RelativeLayout) mToolBar.findViewById(R.id.rl_child_bar);
            mImChildBarRight = (ImageView) mToolBar.findViewById(R.id.img_child_right);
        }

        if (activity.isShowBackButton() == false) {
            removeLeftBtn();
        } else {
            mLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        return mToolBar;
    }

    /**
     * Returns null until initialise has run.
     */
    public View getTooBar() {
        return mToolBar;
    }

    public void setTitle(String title) {
        if (mTvToolBarTitle != null) {
            mTvToolBarTitle.setText(title);
        }
    }

    /**
     * Shows both the text and its RelativeLayout container, since a visible child of a hidden
     * container is still not drawn. Both fields are set together in initialise, so the one null
     * check covers both.
     */
    public void setChlidBarTitle(String title) {
        if (mChlidBar != null) {
            mChlidBar.setVisibility(View.VISIBLE);
            mRlChildBar.setVisibility(View.VISIBLE);
            mChlidBar.setText(title);
        }
    }


    /**
     * GONE takes the divider out of the layout entirely rather than leaving a blank gap.
     */
    public void setShowLine(boolean show) {
        if (show) {
            mLine.setVisibility(View.VISIBLE);
        } else {
            mLine.setVisibility(View.GONE);
        }
    }


    /**
     * The attribute is resolved into typedValue itself, with references followed, and the same
     * typedValue is returned.
     */
    private TypedValue resolveAttribute(Context context, int attrId,
                                        TypedValue typedValue) {

        context.getTheme().resolveAttribute(attrId, typedValue, true);

        return typedValue;

    }

    /**
     * Uses resId as the button background, not as a compound icon as the other overload and
     * setRightBtn do.
     */
    public void setLeftBtn(int resId,
                           OnClickListener onClickListener) {
        mLeft.setVisibility(View.VISIBLE);
        mLeft.setBackgroundResource(resId);
        mLeft.setOnClickListener(onClickListener);
    }

    public void setLeftBtn(int iconId, String text,
                           OnClickListener onClickListener) {
        mLeft.setVisibility(View.VISIBLE);
        // -1 means no icon: it clears the background drawable, while a compound icon from an
        // earlier call stays.
        if (iconId == -1) {
            mLeft.setBackgroundDrawable(null);
        } else {
            mLeft.setCompoundDrawablesWithIntrinsicBounds(
                    iconId, 0, 0, 0);
        }
        // A null or empty text leaves the current label in place.
        if (text != null && !text.equals("")) {
            mLeft.setText(text);
        }
        mLeft.setOnClickListener(onClickListener);
    }

    public TextView getLeftBtn() {
        return mLeft;
    }

    public TextView getRightBtn() {
        return mRight;
    }

    public void setRightBtn(int resId,
                            OnClickListener onClickListener) {
        mRight.setVisibility(View.VISIBLE);
        // Places the icon to the right of the text; the zeros leave the other three sides without
        // a drawable.
        mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        mRight.setOnClickListener(onClickListener);
    }

    public void setRightBtn(int iconId, String text,
                            OnClickListener onClickListener) {
        mRight.setVisibility(View.VISIBLE);
        // Unlike the left variant, -1 leaves the current icon untouched, and text is always
        // applied, even when null.
        if (iconId != -1) {
            mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0);
        }
        mRight.setText(text);

        mRight.setOnClickListener(onClickListener);
    }

    /**
     * Changes only the icon and listener; the child bar itself becomes visible through
     * setChlidBarTitle.
     */
    public void setChildRightBtn(int resIcon,
                                 OnClickListener onClickListener) {
        mImChildBarRight.setImageResource(resIcon);
        mImChildBarRight.setOnClickListener(onClickListener);
    }

    public void setLeftBtnTextSize(float size) {
        mLeft.setTextSize(size);
    }

    public void setRightBtnTextSize(float size) {
        mRight.setTextSize(size);
    }

    /**
     * INVISIBLE keeps the button's space in the layout, unlike GONE.
     */
    public void removeRightBtn() {
        mRight.setVisibility(View.INVISIBLE);
    }

    public void removeLeftBtn() {
        mLeft.setVisibility(View.INVISIBLE);
    }

    public void removeAllView() {
        removeRightBtn();
        removeLeftBtn();
        // The title uses GONE while the buttons stay INVISIBLE, so the buttons still take their
        // space and the title takes none.
        mTvToolBarTitle.setVisibility(View.GONE);
    }


}
