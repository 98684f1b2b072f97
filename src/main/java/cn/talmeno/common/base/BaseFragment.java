/*
 * Base fragment that wraps the subclass layout in a vertical LinearLayout, binds ButterKnife to
 * it, and runs lazyInitData at most once, only when the fragment is both visible to the user and
 * has a created view. onCreateView builds and binds the view and calls onInitReady, and
 * onViewCreated then marks the view ready. onActivityCreated and setUserVisibleHint each retry the
 * lazy load, so whichever condition arrives last triggers it. The binding is released in
 * onDestroyView.
 */
package cn.talmeno.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 是否初始化过加载数据
     */
    private boolean isInitData = false;
    /**
     * 页面是否可见
     */
    private boolean isVisibleToUser = false;
    /**
     * 页面是否准备好
     */
    private boolean isPrepareView = false;
    /**
     * 缓存RootView
     */
    private View mRootView;

    private Handler mHandler;//用于延时执行
    /**
     * Replaced on every onCreateView and released in onDestroyView, so each view instance gets its
     * own binding.
     */
    Unbinder unbinder;

    //============================================Fragment生命周期部分=============================================================
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepareView = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Rebuilt whenever the view is recreated; the cached reference then points at the newest
        // tree.
        mRootView = createContentView(savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs before onViewCreated sets isPrepareView, so the work done here always precedes
        // lazyInitData.
        onInitReady(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private View createContentView(@Nullable Bundle savedInstanceState) {
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View contentView = null;
        int layoutId = getLayoutResId();//用户的布局资源ID
        // 0 or -1 means no layout, which leaves an empty root; unlike BaseActivity, no action bar
        // is added here.
        if (layoutId != -1 && layoutId != 0) {
            contentView = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        }
        if (contentView != null) {//用户的布局不为空
            View returnView = onAddContentViewBefor(contentView);
            if (returnView != null) {
                rootView.addView(returnView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                rootView.addView(contentView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // isVisibleToUser starts false, so a fragment that never receives a visibility hint of
        // true never runs lazyInitData.
        initData();
    }


    /**
     * The flag is set before lazyInitData runs and is never reset, so a recreated view does not
     * load again. For example, a hint of true that arrives before the view exists does nothing,
     * and the later onActivityCreated completes the load.
     */
    private void initData() {
        if (!isInitData && isVisibleToUser && isPrepareView) {
            isInitData = true;
            lazyInitData();
        }
    }

    /**
     * 获取Handler
     *
     * @return {@linkplain Handler}
     */
    public Handler getHandler() {
        // Lazily created on the looper of the thread that first calls this method.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }

    public boolean validateFragmentIsActivitys() {
        // True only while a host activity exists and is not finishing and the fragment is
        // attached; StateFragment checks it before touching views.
        return !(getActivity() == null || getActivity().isFinishing()) && isAdded();
    }

    /**
     * 返回 RootView
     *
     * @return 缓存的RootView
     */
    public
    @Nullable
    View getRootView() {
        return mRootView;
    }

    /**
     * 初始化页面
     */
    protected abstract void onInitReady(@Nullable Bundle savedInstanceState);

    /**
     * 延时加载函数(只执行一次)
     */
    protected abstract void lazyInitData();

    /**
     * 得到View的ID
     *
     * @return 返回当前View的ID
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * 可以对View进行改进
     *
     * @param centerView 用户的View
     * @return 返回用户的View，或者是自己View
     */

    public View onAddContentViewBefor(View centerView) {
        return centerView;
    }
}
