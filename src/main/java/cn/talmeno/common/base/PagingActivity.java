/*
 * Tracks paging state for a list screen on top of StateActivity: page index, page size, and the
 * loading, error and has-more flags. A request goes through requestData, which sets the page and
 * marks loading; then onDisplayResponse or onDisposeError clears loading. Status changes go
 * through onStatusUpdate, which picks the content, progress or empty view from those flags.
 * Subclasses that override requestData, onDisplayResponse or onDisposeError must call the super
 * version, as @CallSuper marks.
 */
package cn.talmeno.common.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

import cn.talmeno.common.utils.LoadType;
import cn.talmeno.common.utils.ToastUtils;

public abstract class PagingActivity<T> extends StateActivity {

    protected boolean mHasMore = true;//有无更多

    public int mPageIndex = 1;//页码

    private int mFirstPageIndex = 1;//起始页码

    public int mPageSize = 10;//每页显示的数量

    private boolean mIsError;//是否出现错误

    private String mErrorStr = "未知错误";//错误信息

    public boolean mHasData = false;//是否有数据

    private boolean mIsLoading;

    private LoadType mLoadType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate because that call runs onInitReady, where a subclass may
        // already request the first page. The default initPageIndex returns the field's initial
        // value of 1, so paging starts at 1 unless it is overridden.
        mPageIndex = mFirstPageIndex = initPageIndex();
        mPageSize = initPageSize();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        // The retry button on the error view restarts from the first page.
        requestData(LoadType.New);
    }

    /**
     * Data takes priority over loading: with rows already shown, a More request keeps the content
     * visible instead of switching to the progress view. An error with no data shows the empty
     * layout carrying the error text, and a plain empty result shows the default empty text.
     */
    private void updateViewStatus() {
        if (hasData()) {
            showContent();
        } else if (mIsLoading) {
            showProgress();
        } else if (mIsError) {
            showEmpty(mErrorStr);
        } else {
            showEmpty();
        }
    }

    public final boolean isError() {
        return !mIsLoading && mIsError;
    }


    public boolean canShow() {
        // True if more pages remain, or if a More request is still loading even though mHasMore is
        // false.
        return hasMore() || (mLoadType == LoadType.More && isLoading());
    }

    public final boolean isLoading() {
        return mIsLoading;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    public void loadMore() {
        requestData(LoadType.More);
    }

    @CallSuper
    protected void requestData(LoadType type) {
        if (type == LoadType.New) {
            // A New request starts again from initPageIndex().
            mPageIndex = mFirstPageIndex;
            mHasData = false;//没有数据了
            onDisposeNewRequest();
        } else if (type == LoadType.More) {
            // Advanced before the request is made; a failed More steps it back in onDisposeError.
            mPageIndex++;
        }
        mIsLoading = true;
        mLoadType = type;

        onStatusUpdate();
    }

    @CallSuper
    protected void onDisplayResponse(LoadType loadType, T response) {
        // Clears the flags only; no view refresh happens here, so the new state appears on the
        // next onStatusUpdate.
        mIsLoading = false;
        mIsError = false;
    }

    //**************************************************************************************//
    //可重写部分
    //**************************************************************************************//
    /*
    * 初始化时的每页数量
    * */
    public int initPageSize() {
        return mPageSize;
    }

    /*
     * 设置每页数量
     * */
    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    /**
     * 初始化时从指定页开始
     *
     * @return 起始页码
     */
    public int initPageIndex() {
        return mPageIndex;
    }

    public void onDisposeNewRequest() {
        mHasMore = true;
    }


    @CallSuper
    protected void onDisposeError(LoadType type, String error) {//为更多类型请求时弹出toast,
        // A failed More only shows a toast and keeps the current rows. For example, if loading
        // page 3 fails, the index drops back to 2, so the next loadMore asks for page 3 again.
        // Every failure still records the message, which updateViewStatus shows when there is no
        // data.
        if (type == LoadType.More) {
            ToastUtils.show(error);
            mPageIndex--;
        }
        mIsLoading = false;
        mIsError = true;
        mErrorStr = error;
        onStatusUpdate();
    }

    protected void cancelRequest() {
        // Clears loading without setting an error, so the view falls back to content or an empty
        // layout.
        mIsLoading = false;
        onStatusUpdate();
    }


    protected void onStatusUpdate() {
        updateViewStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsError = false;
        mIsLoading = false;
    }


    public boolean canLoad() {
        return true;
    }

    protected abstract boolean hasData();

}
