/*
 * Fragment counterpart of StateActivity: it wraps the BaseFragment layout in a StateView, or finds
 * one by R.id.stateView, and switches it among content, progress, error and empty layouts. The
 * StateView is set up during onCreateView, so the show methods take effect only after that. Before
 * then, or once the fragment is detached or its activity is finishing, they do nothing.
 */
package cn.talmeno.common.base;

import android.view.View;

import cn.talmeno.common.widget.StateView;

import com.prinenix.common.R;

public abstract class StateFragment extends BaseFragment {
    public StateView mStateView;
    public int mErrorDrawableId = -1;

    public View onAddContentViewBefor(View centerView) {
        if (isAddContentViewBefor()) {
            // getActivity here is the host activity, which is available while onCreateView runs.
            mStateView = new StateView(getActivity());
            mStateView.addView(centerView);
            return mStateView;
        }
        // With wrapping turned off, returning null makes BaseFragment add the layout itself;
        // mStateView stays null if the layout lacks the stateView id.
        mStateView = (StateView) centerView.findViewById(R.id.stateView);
        return null;
    }


    /**
     * 内容布局显示
     */
    public void showContent() {

        if (!validateFragmentIsActivitys()) {
            return;
        }

        if (mStateView != null) {
            mStateView.showContent();
        }
    }

    /**
     * 错误布局显示
     */
    public void showError(String errorText) {
        showError(errorText, 0);
    }

    /**
     * 错误布局显示
     */
    public void showError(String errorText, int errorDrawableId) {

        if (!validateFragmentIsActivitys()) {
            return;
        }
        if (mStateView != null) {
            mStateView.setErrorDrawable(errorDrawableId);
            mStateView.showErrorText(errorText);
            // Taps on the error view's retry button go to onRetryClick, which is empty unless a
            // subclass overrides it.
            mStateView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClick(v);
                }
            });
        }
    }

    /**
     * 加载布局显示
     */
    public void showProgress() {

        if (!validateFragmentIsActivitys()) {
            return;
        }

        if (mStateView != null) {
            mStateView.showProgress();
        }
    }

    /**
     * 空布局显示
     */
    public void showEmpty() {
        showEmpty("无数据");
    }

    /**
     * 空布局显示
     */
    public void showEmpty(String emptyText) {
        // Unlike StateActivity, the one-argument form passes drawable 0 instead of the ic_empty
        // mipmap.
        showEmpty(emptyText, 0);
    }

    /**
     * 空布局显示
     */
    public void showEmpty(String emptyText, int emptyDrawableId) {

        if (!validateFragmentIsActivitys()) {
            return;
        }

        if (mStateView != null) {
            mStateView.setErrorDrawable(emptyDrawableId);
            mStateView.showErrorText(emptyText);
        }
    }

    public void onRetryClick(View v) {

    }

    public StateView getStateManager() {
        return mStateView;
    }


    /**
     * 布局是否需要添加到容器之前
     * 可以自己实现加载
     *
     * @return 是否添加
     */
    public boolean isAddContentViewBefor() {
        return true;
    }

}
