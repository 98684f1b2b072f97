/*
 * Loads one violation's detail using the id passed in the intent, and shows it as a list under a
 * summary header. onInitReady shows a progress state and asks ViolationDetailModel for the data.
 * On failure it switches to the empty state with the server message; on success it switches to
 * content. initAdapter builds the adapter and the header once, fills the header with plate number,
 * points, count and fine total, and then attaches the adapter. The toolbar's back button opens the
 * violation list and finishes this screen.
 */
package com.prinenix.ui.violation.detai;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.talmeno.common.base.StateActivity;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.ViolationDetail;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;

import java.util.List;

/**
 * 违章详情页面
 */

public class ViolationDetailActivity extends StateActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ViolationDetailAdapter mViolationDetailAdapter;
    /**
     * These four header labels are not bound by Butter Knife; initAdapter looks them up in the
     * inflated header, so they stay null until the first successful load.
     */
    TextView mTvCarNumber;
    TextView mTvTotalDegree;
    TextView mTvCount;
    TextView mTvTotal;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_violation_detail;
    }

    @Override
    public boolean isShowToolBarBottomLine() {
        return false;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Replaces the default back action: it always opens the list activity and then finishes
        // this one.
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Actions.startViolationListActivity(getActivity());
                finish();
            }
        });
        showProgress();
        // A missing extra gives null, which is passed to the request as it is.
        String violationId = getIntent().getStringExtra(KeyConstants.KEY_VIOLATION_ID);
        newModel(ViolationDetailModel.class).requestViolationDetail(violationId).observe(this,
                new OnLiveObserver<ViolationDetail>() {
                    @Override
                    public void onFail(int code, String message) {
                        showEmpty(message);
                    }

                    @Override
                    public void onSuccess(ViolationDetail data) {
                        // Content is shown even when data is null; in that case no adapter is set
                        // and the list stays empty.
                        showContent();
                        if(data!=null){
                            initAdapter(data.getData(),data);
                        }

                    }
                });
    }

    /**
     * The null check means inflating and filling the header happen only on the first call; later
     * calls reattach the existing adapter and leave both arguments unused.
     */
    public void initAdapter(List<ViolationDetail.DataBean> dataBeanList, ViolationDetail violationDetail) {
        if (mViolationDetailAdapter == null) {
            mViolationDetailAdapter = new ViolationDetailAdapter(dataBeanList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_violation_detail_header, null);
            mTvCarNumber = headView.findViewById(R.id.tv_car_number);
            mTvTotalDegree = headView.findViewById(R.id.tv_total_degree);
            mTvCount = headView.findViewById(R.id.tv_count);
            mTvTotal = headView.findViewById(R.id.tv_total);
            headView.findViewById(R.id.fl_evaluate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Actions.startEvaluateActivity(getActivity());
                }
            });
            mTvCarNumber.setText(violationDetail.getLicenseNo());  //车牌号码
            // Points and count are turned into text with String.valueOf; the total is shown
            // exactly as returned.
            mTvTotalDegree.setText(String.valueOf(violationDetail.getDegree()));  //扣分
            mTvCount.setText(String.valueOf(violationDetail.getCount())); //数量
            mTvTotal.setText(violationDetail.getTotal());//罚款总计
            // Added as the adapter's header, so it scrolls with the rows above the first item.
            mViolationDetailAdapter.addHeaderView(headView);
        }
        mRecyclerView.setAdapter(mViolationDetailAdapter);
    }
}
