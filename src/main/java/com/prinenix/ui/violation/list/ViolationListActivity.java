/*
 * Shows a paged list of violation records. onInitReady builds the adapter and then asks for the
 * first page. requestData fetches a page through ViolationListModel and sends the result, via one
 * reused observer, to onDisplayResponse. That method appends the rows and decides whether
 * load-more stays on. When the list reaches its end, onLoadMoreRequested asks for the next page.
 * Paging state (mPageIndex, mPageSize, mHasData, mHasMore) lives in PagingActivity.
 */
package com.prinenix.ui.violation.list;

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
import com.prinenix.bean.Violation;
import com.prinenix.ui.MainActivity;
import com.prinenix.utils.Actions;
import com.prinenix.utils.TipsDialogUtil;
import com.prinenix.widget.CustomLoadMoreView;

public class ViolationListActivity extends PagingActivity<CommonList<Violation>> implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ViolationListAdapter mViolationListAdapter;
    private ViolationListModel mViolationListModel;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before the first request, because onDisplayResponse calls
        // mViolationListAdapter without a null check.
        initAdapter();
        requestData(LoadType.New);
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The left bar button first broadcasts to MainActivity with the value 2 and then
                // starts MainActivity.
                MainActivity.sendChangeBroadcastReceiver(getApplicationContext(),2);
                Actions.startMainActivity(getActivity());
            }
        });
    }

    public void initAdapter(){
        // Because of this guard, a repeat call keeps the existing adapter and its loaded rows and
        // only reattaches it to the RecyclerView.
        if (mViolationListAdapter==null){
            // The adapter starts with no list; rows arrive only through addData in
            // onDisplayResponse.
            mViolationListAdapter = new ViolationListAdapter(null);
            mViolationListAdapter.openLoadAnimation();
            // Binding to mRecyclerView lets the adapter call onLoadMoreRequested when the user
            // scrolls to the last row.
            mViolationListAdapter.setOnLoadMoreListener(this,mRecyclerView);
            mViolationListAdapter.setLoadMoreView(new CustomLoadMoreView());
            mViolationListAdapter.setEnableLoadMore(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mViolationListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the tv_action child fires this listener, as registered in the adapter's
                    // convert. Statuses other than QUERIED and QUERYING do nothing here.
                    Violation violation = mViolationListAdapter.getData().get(position);
                    if(violation.getStatus().equals("QUERIED")){
                        Actions.startViolationDetailActivity(getActivity(), violation.getOrderNumber());
                    }
                    if (violation.getStatus().equals("QUERYING")){
                        TipsDialogUtil.showTipsDialog(getActivity(),"报告正在查询中，请耐心等待");
                    }
                }
            });
        }
        mRecyclerView.setAdapter(mViolationListAdapter);
    }

    @Override
    protected boolean hasData() {
        // Becomes true only after a non-empty page has been shown.
        return mHasData;
    }

    @Override
    protected void requestData(LoadType loadType) {
        super.requestData(loadType);
        // The model is created on the first request and reused for every later page.
        if(mViolationListModel == null){
            mViolationListModel = newModel(ViolationListModel.class);
        }
        // One observer serves every request. Later calls only change its load type, so callbacks
        // pass on the type of the latest request.
        if (mOnLiveObserver == null) {
            mOnLiveObserver = new OnLiveObserver<CommonList<Violation>>(loadType) {
                @Override
                public void onSuccess(CommonList<Violation> data) {
                    onDisplayResponse(getLoadType(), data);
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    onDisposeError(getLoadType(), errMsg);
                }
            };
        }else {
            mOnLiveObserver.setLoadType(loadType);
        }
        // Each call starts a new network request. The observer gets the result while this
        // activity's lifecycle is active.
        mViolationListModel.getViolationDatas(mPageIndex,mPageSize).observe(this,mOnLiveObserver);
    }

    private OnLiveObserver<CommonList<Violation>> mOnLiveObserver;

    @Override
    protected void onDisplayResponse(LoadType loadType, CommonList<Violation> response) {
        super.onDisplayResponse(loadType, response);
        // An empty first page shows the empty state. An empty later page ends loading more.
        if (loadType == LoadType.New && (response == null || response.getRows() == null || response.getRows().size() == 0)){
            showEmpty("暂无违章记录");
        }else if (response == null || response.getRows() == null || response.getRows().size() == 0) {
            mHasMore = false;
            mViolationListAdapter.setEnableLoadMore(false);
        }else {
            mHasData = true;
            showContent();
            mViolationListAdapter.addData(response.getRows());
            // Load-more is turned off once the adapter holds at least the server's total.
            // For example, with a total of 25 and pages of 10, the third page brings the size to
            // 25.
            if (response.getTotal() <= mViolationListAdapter.getData().size()) {
                mHasMore = false;
                mViolationListAdapter.setEnableLoadMore(false);
            } else {
                // Ends the current load-more state so the footer can trigger the next page.
                mViolationListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycleview;
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    public String getChildBarTitle() {
        return "违章记录";
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested 500 ms after the list reaches its end.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(LoadType.More);
            }
        }, 500L);
    }
}
