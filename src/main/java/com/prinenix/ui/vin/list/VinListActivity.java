/*
 * Pages through VIN records and routes each tapped record by its report status. requestData starts
 * a fresh load or the next page through VinListModel, whose single LiveData is watched by one
 * reused observer. onDisplayResponse then shows the empty state, appends rows, or stops paging
 * once the server total is reached. The adapter's load-more callback fetches the next page after a
 * short delay. Returning with a payment or configuration success result reloads the list.
 */
package com.prinenix.ui.vin.list;

import android.content.Intent;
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
import com.prinenix.bean.Vin;
import com.prinenix.ui.MainActivity;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.utils.TipsDialogUtil;
import com.prinenix.widget.CustomLoadMoreView;

public class VinListActivity extends PagingActivity<CommonList<Vin>> implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private VinListModel mVinListModel;
    private VinListAdapter mVinListAdapter;
    /**
     * Created on the first request and reused afterwards. Its load type is updated on each call so
     * responses are handled as new or more loads.
     */
    private OnLiveObserver<CommonList<Vin>> mOnLiveObserver;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The adapter is set up before the first request so the response has a list to fill.
        initAdapter();
        requestData(LoadType.New);

        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button notifies MainActivity by broadcast and then opens it, instead of
                // only closing this list.
                MainActivity.sendChangeBroadcastReceiver(getApplicationContext(), 2);
                Actions.startMainActivity(getActivity());
            }
        });
    }

    public void initAdapter() {
        // Configuration runs once, and later calls only reattach the existing adapter to the list.
        if (mVinListAdapter == null) {
            mVinListAdapter = new VinListAdapter(null);
            mVinListAdapter.openLoadAnimation();
            mVinListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mVinListAdapter.setLoadMoreView(new CustomLoadMoreView());
            mVinListAdapter.setEnableLoadMore(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mVinListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each status opens a different screen or a dialog. A status matching none of
                    // the four strings does nothing on tap.
                    Vin vin = mVinListAdapter.getData().get(position);
                    if (vin.getReportStatus().equals("COMPLETE")) {
                        Actions.startVinDetailActivity(getActivity(), vin.getId(), vin.getVin());
                    }
                    if (vin.getReportStatus().equals("DIFFERENT_CONFIGURATION")) {
                        Actions.startVinConfigActivity(getActivity(), vin.getId(), vin.getVin());
                    }
                    if (vin.getReportStatus().equals("UNPAID")) {
                        Actions.statVinPayActivity(getActivity(), vin.getVin(), vin.getId());
                    }
                    if (vin.getReportStatus().equals("NO_RESULT")) {
                        TipsDialogUtil.showTipsDialog(getActivity(), "该Vin码暂无法匹配对应车型，已为您退款。（使用银行卡支付，则需1-3个工作日退回银行账户）");
                    }
                }
            });
        }

        mRecyclerView.setAdapter(mVinListAdapter);
    }

    @Override
    protected boolean hasData() {
        return mHasData;
    }

    @Override
    protected void requestData(LoadType loadType) {
        super.requestData(loadType);
        // A new load clears the shown rows and re-enables load more, which an earlier run may have
        // switched off at the end of the data.
        if (loadType == LoadType.New) {
            showProgress();
            if (mVinListAdapter != null) {
                mVinListAdapter.setNewData(null);
                mVinListAdapter.setEnableLoadMore(true);
            }
        }

        if (mVinListModel == null) {
            mVinListModel = newModel(VinListModel.class);
        }

        // The model returns the same LiveData on every call, and LiveData ignores a repeat observe
        // with the same observer and owner. So only the observer's load type changes between
        // calls.
        if (mOnLiveObserver == null) {
            mOnLiveObserver = new OnLiveObserver<CommonList<Vin>>(loadType) {
                @Override
                public void onFail(int errorCode, String errorMessage) {
                    onDisposeError(getLoadType(), errorMessage);
                }

                @Override
                public void onSuccess(CommonList<Vin> vinCommonList) {
                    onDisplayResponse(getLoadType(), vinCommonList);
                }
            };
        } else {
            mOnLiveObserver.setLoadType(loadType);
        }
        // mPageIndex and mPageSize are read from the paging base class at the moment of the call.
        mVinListModel.requestVins(mPageIndex, mPageSize).observe(this, mOnLiveObserver);
    }

    @Override
    protected void onDisplayResponse(LoadType loadType, CommonList<Vin> data) {
        super.onDisplayResponse(loadType, data);

        if (loadType == LoadType.New) {
            // Only a new load with no rows shows the empty state. A later page with no rows ends
            // loading more.
            if (data == null || data.getRows() == null || data.getRows().size() == 0) {
                showEmpty("暂无VIN记录");
                return;
            }
        } else if (data == null || data.getRows() == null || data.getRows().size() == 0) {
            mHasMore = false;
            mVinListAdapter.setEnableLoadMore(false);
            return;
        }
        // mHasData is set only once rows are shown, and hasData reports it back.
        mHasData = true;
        showContent();
        mVinListAdapter.addData(data.getRows());
        // Paging stops when the rows held reach the server total. With a total of 25 and pages of
        // 10, the sizes go 10, 20, 25 and load more is then disabled.
        if (data.getTotal() <= mVinListAdapter.getData().size()) {
            mHasMore = false;
            mVinListAdapter.setEnableLoadMore(false);
        } else {
            // More rows remain, so the load-more view returns to idle and can fire again.
            mVinListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested 500 ms later through the handler rather than directly from
        // the callback.
        getHandler().postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         requestData(LoadType.More);
                                     }
                                 }
                , 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two result codes trigger a reload. It runs as a new load, so the shown list
        // is cleared and fetched again.
        if (resultCode == KeyConstants.RESULT_CODE_TOOL_PAY_SUCCSS || resultCode == KeyConstants.RESULT_CODE_VIN_CONFIG_SUCCESS) {
            requestData(LoadType.New);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycleview;
    }

    @Override
    public String getChildBarTitle() {
        return "VIN码记录";
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }
}
