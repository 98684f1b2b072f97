/*
 * Loads one accident report and shows it as a list of claim cards under a summary header.
 * onInitReady reads the order number from the launching intent, shows progress and calls
 * queryDetail. queryDetail sends the request through AccidentDetailModel and observes the result.
 * On success, initAdapter fills the header and hands the claim list to AccidentDetailAdapter. On
 * failure, the empty view shows the error message.
 */
package com.prinenix.ui.accident.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.talmeno.common.base.StateActivity;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.AccidentDetail;
import com.prinenix.utils.KeyConstants;

import java.util.List;

public class AccidentDetailActivity extends StateActivity {


    @Override
    public String getChildBarTitle() {
        return "出险报告";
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
    /**
     * Created on the first query and reused afterwards, so repeated queries register the same
     * observer rather than stacking new ones.
     */
    private OnLiveObserver<AccidentDetail> mAccidentDetailOnLiveObserver;
    private AccidentDetailModel mAccidentDetailModel;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setBackgroundColor(Color.WHITE);
        // The extra is passed unchanged to the request. If the extra is absent, orderNumber is null.
        String orderNumber = getIntent().getStringExtra(KeyConstants.KEY_ACCIDENT_DETAIL);
        showProgress();
        queryDetail(orderNumber);
    }


    /**
     * Builds the model and the observer lazily, then starts a request each time it is called. The
     * model returns the same LiveData on every call, so each response reaches this one observer.
     */
    private void queryDetail(String orderNumber) {
        if (mAccidentDetailModel == null) {
            mAccidentDetailModel = newModel(AccidentDetailModel.class);
        }
        if (mAccidentDetailOnLiveObserver == null) {
            mAccidentDetailOnLiveObserver = new OnLiveObserver<AccidentDetail>() {

                @Override
                public void onFail(int code, String msg) {
                    showEmpty(msg);
                }

                @Override
                public void onSuccess(AccidentDetail accidentDetail) {
                    // The content view is shown even when the body is null, so a success with no
                    // body leaves an empty list on screen rather than the empty view.
                    showContent();
                    if(null != accidentDetail) {
                       initAdapter(accidentDetail.getCaseMessage(), accidentDetail);
                    }
                }
            };
        }
        mAccidentDetailModel
                .requestAccidentDetail(orderNumber)
                .observe(this, mAccidentDetailOnLiveObserver);
    }

    private AccidentDetailAdapter mAccidentDetailAdapter;

    /**
     * The header is inflated and filled only when the adapter is first created, so a later call
     * replaces the claim rows but keeps the header from the first response.
     */
    public void initAdapter(List<AccidentDetail.CaseMessageBean> caseMessage, AccidentDetail accidentDetail) {
        if (mAccidentDetailAdapter == null) {
            mAccidentDetailAdapter = new AccidentDetailAdapter(null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            View topHeader = LayoutInflater.from(getActivity()).inflate(R.layout.activity_accident_header, null);
            TextView tv_brand = topHeader.findViewById(R.id.tv_brand);
            TextView tv_time = topHeader.findViewById(R.id.tv_time);
            TextView tv_count = topHeader.findViewById(R.id.tv_count);
            // With no brand, the label is shown alone, so the header row keeps its place instead
            // of showing "null" after the label.
            if(!TextUtils.isEmpty(accidentDetail.getBrand())) {
                tv_brand.setText(String.format("品牌：%s", accidentDetail.getBrand()));
            } else {
                tv_brand.setText("品牌：");
            }
            tv_count.setText(accidentDetail.getCount());
            tv_time.setText(String.format("报告时间：%s", accidentDetail.getCreatedOn()));
            mAccidentDetailAdapter.addHeaderView(topHeader);
        }
        // This runs on every call, so the adapter is attached even when it already existed.
        mRecyclerView.setAdapter(mAccidentDetailAdapter);
        mAccidentDetailAdapter.setNewData(caseMessage);
    }
}
