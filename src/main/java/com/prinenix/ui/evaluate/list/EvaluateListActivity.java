/*
 * Shows the paged list of vehicle condition evaluation records and routes each row's action button
 * by its evaluation status. requestData keeps one model and one observer, updates the observer's
 * load type and asks for the page given by mPageIndex and mPageSize. onDisplayResponse then shows
 * the empty state, ends load-more, or appends the rows. Reaching the list end triggers a delayed
 * load-more, and a successful reject update clears the list and reloads the first page.
 */
package com.prinenix.ui.evaluate.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.talmeno.common.base.PagingActivity;
import cn.talmeno.common.manager.AppActivityManager;
import cn.talmeno.common.utils.LoadType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Evaluate;
import com.prinenix.ui.MainActivity;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.CustomLoadMoreView;

/**
 * 车况鉴定记录
 */
public class EvaluateListActivity extends PagingActivity<CommonList<Evaluate>> implements BaseQuickAdapter.RequestLoadMoreListener {
    private EvaluateListAdapter mEvaluateListAdapter;
    private EvaluateListModel mEvaluateListModel;
    /**
     * One observer serves all requests, and its load type is reset on each request, so a response
     * is handled as a first-page or later-page load.
     */
    private OnLiveObserver<CommonList<Evaluate>> mOnLiveObserver;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycleview;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

        initAdapter();

        requestData(LoadType.New);

        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回按钮，回到主页面并切换到鉴定页面
                MainActivity.sendChangeBroadcastReceiver(getApplicationContext(),2);
                Actions.startMainActivity(getActivity());
            }
        });
    }

    public void initAdapter(){

        // The adapter is built only once and starts with no data, but it is set on the
        // RecyclerView on every call.
        if (mEvaluateListAdapter == null) {

            mEvaluateListAdapter = new EvaluateListAdapter(null);
            mEvaluateListAdapter.openLoadAnimation();
            // Load-more is bound to this activity's onLoadMoreRequested and to mRecyclerView, so
            // the view must already be bound when initAdapter runs.
            mEvaluateListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mEvaluateListAdapter.setLoadMoreView(new CustomLoadMoreView());
            mEvaluateListAdapter.setEnableLoadMore(true);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            mEvaluateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row is read by adapter position, and a status other than the four
                    // handled constants does nothing on tap.
                    Evaluate evaluate = mEvaluateListAdapter.getData().get(position);
                    if (evaluate.getEvaluateStatus().equals(Evaluate.BEING_EVALUATED)) {//进度查看
                        showProgressDialog();

                    } else if (evaluate.getEvaluateStatus().equals(Evaluate.REJECT)) { //驳回
                        Actions.statEvaluateRejectActivity(getActivity(), evaluate.getId());
                    } else if (evaluate.getEvaluateStatus().equals(Evaluate.INVALID)) { //不予鉴定
                        Actions.statEvaluateInvalidActivity(getActivity(), evaluate.getId());
                    } else if (evaluate.getEvaluateStatus().equals(Evaluate.EVALUATE_COMPLETION)) { //评估完成
                        // Only the exact payment state UNPAID opens payment, and any other value
                        // opens the report.
                        if (evaluate.getPayState().equals("UNPAID")) { // 未支付跳转到 支付界面
                            Actions.statEvaluatePayActivity(getActivity(), evaluate.getId(), evaluate.getOrdeNum());
                        } else {// 已支付   // 查看报告
                            Actions.statEvaluateReportActivity(getActivity(), evaluate.getId());
                        }
                    }
                }
            });
        }

        mRecyclerView.setAdapter(mEvaluateListAdapter);
    }

    /**
     * Implement the role of confirming whether there is data to be implemented by the child class
     */
    @Override
    protected boolean hasData() {
        return mHasData;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void requestData(LoadType loadType) {
        // The superclass step runs before mPageIndex and mPageSize are read for the request.
        super.requestData(loadType);

        if (mEvaluateListModel == null) {
            mEvaluateListModel = newModel(EvaluateListModel.class);
        }

        if (mOnLiveObserver == null) {
            // The observer is created with the first load type, and both callbacks read
            // getLoadType when the response arrives, not when the observer was made.
            mOnLiveObserver = new OnLiveObserver<CommonList<Evaluate>>(loadType) {

                @Override
                public void onFail(int code, String message) {
                    onDisposeError(getLoadType(), message);
                }

                @Override
                public void onSuccess(CommonList<Evaluate> result) {
                    onDisplayResponse(getLoadType(), result);
                }
            };
        } else {
            mOnLiveObserver.setLoadType(loadType);
        }

        // The same observer is passed to observe on every request, and the model returns the same
        // LiveData each time.
        mEvaluateListModel.getValuationDatas(mPageIndex, mPageSize).observe(this, mOnLiveObserver);
    }

    @Override
    protected void onDisplayResponse(LoadType loadType, CommonList<Evaluate> data) {
        super.onDisplayResponse(loadType, data);
        // Only a first-page load without rows shows the empty state; a later page without rows
        // ends loading more.
        if (loadType == LoadType.New && (data == null || data.getRows() == null || data.getRows().size() == 0)) {
            showEmpty("没有车况鉴定记录");
            return;
        }
        if (data == null || data.getRows() == null || data.getRows().size() == 0) {
            mHasMore = false;
            mEvaluateListAdapter.setEnableLoadMore(false);
            return;
        }

        // mHasData becomes true only once a page with rows arrives, and hasData reports it to the
        // paging base.
        mHasData = true;

        showContent();
        // Rows are always appended, so a fresh reload depends on the adapter having been cleared
        // first, as onActivityResult does with setNewData(null).
        mEvaluateListAdapter.addData(data.getRows());
        // Load-more stops once the row count reaches the server total. For example,
        // with a total of 25 and pages of 10, it is disabled after the third page reaches 25 rows.
        if (data.getTotal() <= mEvaluateListAdapter.getData().size()) {
            mHasMore = false;
            mEvaluateListAdapter.setEnableLoadMore(false);
        } else {
            mEvaluateListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The load-more request is posted 500 ms later on the activity handler and runs as a
        // LoadType.More request.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(LoadType.More);
            }
        }, 500);
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    public String getChildBarTitle() {
        return "车况鉴定记录";
    }

    private void showProgressDialog() {
        // The dialog is built on the activity that the app manager reports as current, which is
        // not necessarily this one.
        Activity activity = AppActivityManager.getAppManager().currentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,  R.style.CustomDialog);


        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_evaluate_progress, null);
        Button btnConfirm = (Button) dialogView.findViewById(R.id.btn_confirm);
        final Dialog dialog = builder.create();
        // The dialog is shown before its content view is set, and the inflated layout replaces the
        // window content. The confirm button only dismisses the dialog.
        dialog.show();

        dialog.getWindow().setContentView(dialogView);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reject-update result code triggers a reload, and other results are ignored.
        if(resultCode == KeyConstants.RESULT_CODE_REJECT_UPDATE_SUCCESS) {
            showProgress();
            if (mEvaluateListAdapter != null) {
                // Clearing the data and re-enabling load-more undoes a finished-paging state
                // before the first page is requested again.
                mEvaluateListAdapter.setNewData(null);
                mEvaluateListAdapter.setEnableLoadMore(true);
            }
            requestData(LoadType.New);
        }
    }
}
