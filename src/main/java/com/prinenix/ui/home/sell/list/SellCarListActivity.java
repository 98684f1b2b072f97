/*
 * Shows the user's sell-car records as a paged list. onInitReady sets up the adapter and asks for
 * the first page. requestData asks the model for page mPageIndex of size mPageSize and sends the
 * result, with its load type, to onDisplayResponse or onDisposeError through one observer that is
 * reused. onDisplayResponse adds the rows and turns load-more off once the adapter holds the
 * server's total. Reaching the end of the list calls onLoadMoreRequested, which asks for the next
 * page after a short delay.
 */
package com.prinenix.ui.home.sell.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.talmeno.common.base.PagingActivity;
import cn.talmeno.common.utils.LoadType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.SellCar;
import com.prinenix.widget.CustomLoadMoreView;

/**
 * Description: 卖车记录列表
 */
public class SellCarListActivity extends PagingActivity<CommonList<SellCar>> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created once in initAdapter and kept, so rows from each page build up in the same adapter.
     */
    private SellCarListAdapter mSellCarListAdapter;
    private SellCarListModel mSellCarListModel;
    /**
     * One observer serves every request. Before each later request its load type is updated, so
     * onFail and onSuccess report the type of the latest call.
     */
    private OnLiveObserver<CommonList<SellCar>> mOnLiveObserver;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycleview;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        initAdapter();
        requestData(LoadType.New);
    }

    /**
     * 初始化adapter
     */
    public void initAdapter() {
        // The guard means a second call only attaches the existing adapter again. It does not
        // replace the adapter, so rows already loaded are kept.
        if (mSellCarListAdapter == null) {
            mSellCarListAdapter = new SellCarListAdapter(null);
            mSellCarListAdapter.openLoadAnimation();
            // The adapter calls onLoadMoreRequested on this activity when the RecyclerView nears
            // the end of its rows.
            mSellCarListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mSellCarListAdapter.setLoadMoreView(new CustomLoadMoreView());
            mSellCarListAdapter.setEnableLoadMore(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        }
        mRecyclerView.setAdapter(mSellCarListAdapter);
    }

    @Override
    protected boolean hasData() {
        return mHasData;
    }

    @Override
    protected void requestData(LoadType loadType) {
        super.requestData(loadType);
        if (mSellCarListModel == null) {
            mSellCarListModel = newModel(SellCarListModel.class);
        }
        if (mOnLiveObserver == null) {
            // The first request fixes the observer's starting load type. Later calls change it
            // through setLoadType instead of making a new observer.
            mOnLiveObserver = new OnLiveObserver<CommonList<SellCar>>(loadType) {
                @Override
                public void onFail(int code, String msg) {
                    onDisposeError(getLoadType(), msg);
                }

                @Override
                public void onSuccess(CommonList<SellCar> sellCars) {
                    onDisplayResponse(getLoadType(), sellCars);
                }
            };
        } else {
            mOnLiveObserver.setLoadType(loadType);
        }
        // Every call starts a new request on the model, which hands back the same LiveData each
        // time.
        mSellCarListModel.getSellCars(mPageIndex, mPageSize)
                .observe(this, mOnLiveObserver);
    }

    @Override
    protected void onDisplayResponse(LoadType loadType, CommonList<SellCar> data) {
        super.onDisplayResponse(loadType, data);
        // Only an empty first page shows the empty state. An empty later page ends loading more.
        if (loadType == LoadType.New && (data == null || data.getRows() == null || data.getRows().size() == 0)) {
            showEmpty("没有卖车记录");
        } else if (data == null || data.getRows() == null || data.getRows().size() == 0) {
            mHasMore = false;
            mSellCarListAdapter.setEnableLoadMore(false);
        } else {
            mHasData = true;
            showContent();
            mSellCarListAdapter.addData(data.getRows());
            // 当前view条目等于总条目表示没有更多了
            if (data.getTotal() <= mSellCarListAdapter.getData().size()) {
                mHasMore = false;
                mSellCarListAdapter.setEnableLoadMore(false);
            } else {
                mSellCarListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested 500 ms later on the handler, not straight away inside the
        // adapter's callback.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(LoadType.More);
            }
        }, 500);
    }

    @Override
    public String getChildBarTitle() {
        return "卖车记录";
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }
}
