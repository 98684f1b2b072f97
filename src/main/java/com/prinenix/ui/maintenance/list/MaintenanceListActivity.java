/*
 * Shows the user's maintenance-record orders as a paged list and routes each tap by payment and
 * query state. requestData asks MaintenanceListModel for a page, and one reused OnLiveObserver
 * passes the result, tagged with its load type, to onDisplayResponse. onDisplayResponse fills the
 * adapter and decides whether more pages remain. Reaching the list's end requests the next page,
 * and a successful payment result reloads from page one.
 */
package com.prinenix.ui.maintenance.list;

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
import com.prinenix.bean.Maintenance;
import com.prinenix.ui.MainActivity;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.utils.TipsDialogUtil;
import com.prinenix.widget.CustomLoadMoreView;

public class MaintenanceListActivity extends PagingActivity<CommonList<Maintenance>> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MaintenanceListModel mMaintenanceListModel;
    private OnLiveObserver<CommonList<Maintenance>> mOnLiveObserver;
    private MaintenanceListAdapter mMaintenanceListAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycleview;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before the first response, since onDisplayResponse adds rows to
        // it without a null check.
        initAdapter();
        requestData(LoadType.New);

        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends MainActivity's change broadcast with the value 2, then starts MainActivity
                // without finishing this screen.
                MainActivity.sendChangeBroadcastReceiver(getApplicationContext(), 2);
                Actions.startMainActivity(getActivity());
            }
        });
    }

    /**
     * Configures the adapter only on the first call but attaches it to the RecyclerView on every
     * call; load-more is bound to mRecyclerView and to this activity.
     */
    public void initAdapter() {
        if (mMaintenanceListAdapter == null) {
            mMaintenanceListAdapter = new MaintenanceListAdapter(null);
            mMaintenanceListAdapter.openLoadAnimation();
            mMaintenanceListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mMaintenanceListAdapter.setLoadMoreView(new CustomLoadMoreView());
            mMaintenanceListAdapter.setEnableLoadMore(true);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mMaintenanceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Payment state is checked first: UNPAID opens the payment screen with the VIN
                    // and order number, and REFUND shows a refund notice. Only other payment
                    // states reach the status check, where QUERIED opens the report detail and
                    // QUERYING shows a wait notice. Any other combination does nothing.
                    Maintenance data = mMaintenanceListAdapter.getData().get(position);
                    if (data.getPayState().equals("UNPAID")) {
                        Actions.statMaintenancePayActivity(getActivity(), data.getVin(), data.getOrderNumber());
                    } else if (data.getPayState().equals("REFUND")) {
                        TipsDialogUtil.showTipsDialog(getActivity(), "4S店暂不支持此车辆维修保养记录查询，已为您退款（使用银行卡支付，则需1-3个工作日退回银行账户）");
                    } else if (data.getStatus().equals("QUERIED")) {
                        Actions.startMaintenanceDetailActivity(getActivity(), data.getOrderNumber());
                    } else if (data.getStatus().equals("QUERYING")){
                        TipsDialogUtil.showTipsDialog(getActivity(), "报告正在查询中，请耐心等待");
                    }
                }
            });
        }
        mRecyclerView.setAdapter(mMaintenanceListAdapter);
    }

    @Override
    protected boolean hasData() {
        return mHasData;
    }

    @Override
    protected void requestData(LoadType loadType) {
        super.requestData(loadType);
        // A New load starts over: progress is shown, the adapter is emptied, and load-more is
        // re-enabled in case the last page had switched it off.
        if (loadType == LoadType.New) {
            // 发起请求前 显示 加载等待页面
            showProgress();
            if (mMaintenanceListAdapter != null) {
                mMaintenanceListAdapter.setNewData(null);
                mMaintenanceListAdapter.setEnableLoadMore(true);
            }
        }

        if (mMaintenanceListModel == null)
            mMaintenanceListModel = newModel(MaintenanceListModel.class);

        // One observer serves every request. Later calls only update its load type, so a response
        // is handled as New or More according to the latest call.
        if (mOnLiveObserver == null) {
            mOnLiveObserver = new OnLiveObserver<CommonList<Maintenance>>(loadType) {

                @Override
                public void onFail(int code, String msg) {
                    onDisposeError(getLoadType(), msg);
                }

                @Override
                public void onSuccess(CommonList<Maintenance> body) {
                    onDisplayResponse(getLoadType(), body);
                }
            };
        } else {
            mOnLiveObserver.setLoadType(loadType);
        }

        // The model returns the same LiveData each time, so this passes the same observer to the
        // same owner again, which LiveData accepts.
        mMaintenanceListModel.getMaintenanceDatas(mPageIndex, mPageSize).observe(this, mOnLiveObserver);
    }

    @Override
    protected void onDisplayResponse(LoadType loadType, CommonList<Maintenance> body) {
        super.onDisplayResponse(loadType, body);
        // An empty first page shows the empty view; an empty later page just ends paging without
        // touching the content view.
        if (loadType == LoadType.New) {
            if (body == null || body.getRows() == null || body.getRows().size() == 0) {
                showEmpty("暂无维保记录");
                return;
            }
        } else if (body == null || body.getRows() == null || body.getRows().size() == 0) {
            mHasMore = false;
            mMaintenanceListAdapter.setEnableLoadMore(false);
            return;
        }
        mHasData = true;
        showContent();
        mMaintenanceListAdapter.addData(body.getRows());
        // Paging stops once the adapter holds the server's total. With a total of 25, after 20
        // rows load-more is marked complete and waits for the next scroll; once a page brings it
        // to 25, 25 <= 25 turns load-more off.
        if (body.getTotal() <= mMaintenanceListAdapter.getData().size()) {
            mHasMore = false;
            mMaintenanceListAdapter.setEnableLoadMore(false);
        } else {
            mMaintenanceListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page 500 ms after the adapter requests it.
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
        // MaintenancePayActivity sets this code after a confirmed payment, so the list reloads
        // from page one to show the order's new state.
        if (resultCode == KeyConstants.RESULT_CODE_TOOL_PAY_SUCCSS) {
            requestData(LoadType.New);
        }
    }

    @Override
    public String getChildBarTitle() {
        return "维保记录";
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }
}
