/*
 * Shows the user's accident query orders as a paged list. requestData asks AccidentListModel for
 * the page at mPageIndex. The shared observer sends each result to onDisplayResponse or
 * onDisposeError, tagged with the load type of the latest call. onDisplayResponse adds rows and
 * decides whether loading more stays on. Tapping a row opens payment, a detail report or a tip,
 * depending on its pay state and status. A successful payment result reloads from the first page.
 */
package com.prinenix.ui.accident.list;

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
import com.prinenix.bean.Accident;
import com.prinenix.bean.CommonList;
import com.prinenix.ui.MainActivity;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.utils.TipsDialogUtil;
import com.prinenix.widget.CustomLoadMoreView;

/**
 * @package com.prinenix.ui.accident.list
 * @description: 出险记录
 */
public class AccidentListActivity extends PagingActivity<CommonList<Accident>> implements BaseQuickAdapter.RequestLoadMoreListener {

    @Override
    public String getChildBarTitle() {
        return "出险记录";
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycleview;
    }


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private OnLiveObserver<CommonList<Accident>> mOnLiveObserver;
    private AccidentListAdapter mAccidentListAdapter;
    /**
     * Created lazily in requestData and reused for every page, so all pages flow through its one
     * LiveData.
     */
    private AccidentListModel mAccidentListModel;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before the first request, because onDisplayResponse calls it on a
        // result without checking for null.
        initAdapter();
        requestData(LoadType.New);
        // Replaces the toolbar back action. Instead of just closing, it broadcasts a change to
        // MainActivity with the value 2 and then starts MainActivity.
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.sendChangeBroadcastReceiver(getApplicationContext(), 2);
                Actions.startMainActivity(getActivity());
            }
        });
    }

    public void initAdapter() {
        if (mAccidentListAdapter == null) {
            mAccidentListAdapter = new AccidentListAdapter(null);
            mAccidentListAdapter.openLoadAnimation();
            mAccidentListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mAccidentListAdapter.setLoadMoreView(new CustomLoadMoreView());
            mAccidentListAdapter.setEnableLoadMore(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // The pay state is checked before the status. An unpaid or refunded order takes the
            // payment or refund path whatever its status. Only other pay states fall through to
            // the status checks, and a status other than QUERIED or QUERYING does nothing on tap.
            mAccidentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Accident item = mAccidentListAdapter.getData().get(position);
                    // 待支付
                    if(item.getPayState().equals("UNPAID")) {
                        Actions.statAccidentPayActivity(getActivity(), item.getVin(), item.getOrderNumber());
                    }else if(item.getPayState().equals("REFUND")) {
                        TipsDialogUtil.showTipsDialog(getActivity(), "此Vin码未查询到出险记录，已为您退款（使用银行卡支付，则需1-3个工作日退回银行账户）");
                    }else {
                        //      列表里只有已查询的才能点击去查看报告
                        if (item.getStatus().equals("QUERIED")) {
                            Actions.startAccidentDetailActivity(getActivity(), item.getOrderNumber());
                        }
                        //  列表里只有查询的时候才能弹窗
                        if(item.getStatus().equals("QUERYING")) {
                            TipsDialogUtil.showTipsDialog(getActivity(), "报告正在查询中，请耐心等待");
                        }
                    }
                }
            });
        }
        mRecyclerView.setAdapter(mAccidentListAdapter);
    }

    @Override
    protected boolean hasData() {
        // Becomes true only once a page with rows has been shown.
        return mHasData;
    }

    @Override
    protected void requestData(LoadType loadType) {
        // The parent call runs first so its paging state is in place before mPageIndex and
        // mPageSize are read for the request below.
        super.requestData(loadType);
        if (loadType == LoadType.New) {
            showProgress();
            if (mAccidentListAdapter != null) {
                // Old rows are cleared on a fresh load, so addData in onDisplayResponse starts
                // from an empty list instead of appending to stale rows; later pages load again.
                mAccidentListAdapter.setNewData(null);
                mAccidentListAdapter.setEnableLoadMore(true);
            }
        }
        if (mAccidentListModel == null) {
            mAccidentListModel = newModel(AccidentListModel.class);
        }
        if (mOnLiveObserver == null) {
            // The observer is built once with the first load type. Later calls only update its
            // load type, so the callbacks read the type of the most recent request through
            // getLoadType.
            mOnLiveObserver = new OnLiveObserver<CommonList<Accident>>(loadType) {
                @Override
                public void onFail(int code, String msg) {
                    onDisposeError(getLoadType(), msg);
                }

                @Override
                public void onSuccess(CommonList<Accident> accidentCommonList) {
                    onDisplayResponse(getLoadType(), accidentCommonList);
                }
            };
        } else {
            mOnLiveObserver.setLoadType(loadType);
        }
        // The same observer is passed to observe on every call, so each response is handled once
        // and not by a growing set of observers.
        mAccidentListModel
                .getAccidentDatas(mPageIndex, mPageSize)
                .observe(this, mOnLiveObserver);
    }


    @Override
    protected void onDisplayResponse(LoadType loadType, CommonList<Accident> response) {
        // The parent handles the response before the list is updated here.
        super.onDisplayResponse(loadType, response);
        // Only a first-page response with no rows shows the empty view. A later page with no rows
        // ends loading more.
        if (loadType == LoadType.New && (response == null || response.getRows() == null || response.getRows().size() == 0)) {
            showEmpty("暂无出险记录");
        } else if (response == null || response.getRows() == null || response.getRows().size() == 0) {
            // An empty later page means the server has no more rows, so further load-more requests
            // stop.
            mHasMore = false;
            mAccidentListAdapter.setEnableLoadMore(false);
        } else {
            mHasData = true;
            showContent();
            // Rows are appended, so on a fresh load they land in the list that requestData has
            // already emptied.
            mAccidentListAdapter.addData(response.getRows());
            // Loading more stops once the row count reaches the total. For example, with a total
            // of 25 and a page size of 10, it stops after the third page brings the count to 25.
            if (response.getTotal() <= mAccidentListAdapter.getData().size()) {
                mHasMore = false;
                mAccidentListAdapter.setEnableLoadMore(false);
            } else {
                // Marks this page as finished, so the adapter can ask for the next one when the
                // list is scrolled to the end.
                mAccidentListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested on the activity's handler after 500 ms, not straight from the
        // adapter callback.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(LoadType.More);
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment-success result code starts a reload. The reload goes back to the first
        // page, so the paid order's new state appears.
        if(resultCode == KeyConstants.RESULT_CODE_TOOL_PAY_SUCCSS) {
            requestData(LoadType.New);
        }
    }
}
