/*
 * Shows the mortgage records as a paged list, and tapping a row opens the detail screen for that
 * record. requestData asks the model for the page given by the base class's mPageIndex and
 * mPageSize, and onDisplayResponse appends the rows and decides whether more pages remain. When
 * the list end is reached, the adapter calls onLoadMoreRequested, which runs requestData again
 * with LoadType.More after a short delay. One observer is reused for every request, and its load
 * type is updated before each call.
 */
package com.prinenix.ui.mortgage.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.talmeno.common.base.PagingActivity;
import cn.talmeno.common.utils.LoadType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Mortgage;
import com.prinenix.utils.Actions;
import com.prinenix.widget.CustomLoadMoreView;

public class MortgageListActivity extends PagingActivity<CommonList<Mortgage>> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MortgageListAdapter mMortgageListAdapter;
    private MortgageListModel mMortgageListModel;
    /**
     * The callbacks read getLoadType() rather than a captured value, because only the load type
     * changes between requests.
     */
    private OnLiveObserver<CommonList<Mortgage>> mOnLiveObserver;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        initAdapter();
        requestData(LoadType.New);
    }

    public void initAdapter(){
        // Setup happens once, but the adapter is reattached to the RecyclerView on every call.
        if (mMortgageListAdapter == null) {
            // The list starts with no rows; rows are added only through addData.
            mMortgageListAdapter = new MortgageListAdapter(null);
            mMortgageListAdapter.openLoadAnimation();
            mMortgageListAdapter.setOnLoadMoreListener(this,mRecyclerView);
            mMortgageListAdapter.setLoadMoreView(new CustomLoadMoreView());
            mMortgageListAdapter.setEnableLoadMore(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mMortgageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Actions.startMortgageDetailActivity(getActivity(),mMortgageListAdapter.getData().get(position));
                }
            });
        }
        mRecyclerView.setAdapter(mMortgageListAdapter);
    }

    @Override
    protected boolean hasData() {
        // Becomes true after the first non-empty page and is never reset in this class.
        return mHasData;
    }

    @Override
    protected void requestData(LoadType loadType) {
        // The base class handles the load type first, before the model is asked for a page.
        super.requestData(loadType);
        if (mMortgageListModel == null){
            mMortgageListModel = newModel(MortgageListModel.class);
        }
        if (mOnLiveObserver == null) {
            mOnLiveObserver = new OnLiveObserver<CommonList<Mortgage>>(loadType) {
                @Override
                public void onSuccess(CommonList<Mortgage> mortgageList) {
                    onDisplayResponse(getLoadType(),mortgageList);
                }

                @Override
                public void onFail(int errorNo, String errorMsg) {
                    onDisposeError(getLoadType(),errorMsg);
                }
            };
        } else {
            mOnLiveObserver.setLoadType(loadType);
        }
        // The model hands back the same LiveData every time, and observing it again with the same
        // observer and owner adds no second registration.
        mMortgageListModel.getMortgageDatas(mPageIndex,mPageSize).observe(this,mOnLiveObserver);
    }

    @Override
    protected void onDisplayResponse(LoadType loadType, CommonList<Mortgage> list) {
        super.onDisplayResponse(loadType,list);
        // The empty state applies only to the first load. An empty later page ends loading more.
        if (loadType == LoadType.New && (list == null || list.getRows() == null || list.getRows().size() == 0)){
            showEmpty("没有估值记录");
            return;
        }
        // An empty page after the first one means the end of the list, so load-more is switched
        // off without showing the empty state.
        if (list == null || list.getRows() == null || list.getRows().size() == 0) {
            mHasMore = false;
            mMortgageListAdapter.setEnableLoadMore(false);
            return;
        }
        mHasData = true;
        showContent();
        mMortgageListAdapter.addData(list.getRows());

        // Paging stops once the count reaches the total. For example, with a total of 25 and pages
        // of 10, the third page brings the count to 25 and load-more is disabled.
        if (list.getTotal() <= mMortgageListAdapter.getData().size()){
            mHasMore = false;
            mMortgageListAdapter.setEnableLoadMore(false);
        }else {
            mMortgageListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Waits 500 ms before asking for the next page.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(LoadType.More);
            }
        }, 500);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycleview;
    }

    @Override
    public String getChildBarTitle() {
        return "抵押记录";
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }
}
