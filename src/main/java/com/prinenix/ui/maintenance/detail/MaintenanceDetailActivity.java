/*
 * Shows a maintenance report for the id passed in the launching intent. It shows a progress state
 * and requests the detail through MaintenanceDetailModel. On reply it either shows the empty state
 * with the server message, or fills the brand, VIN, displacement and gearbox fields and a list of
 * service items. The model, observer and adapter are each created once and kept, so repeated
 * queries reuse them.
 */
package com.prinenix.ui.maintenance.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talmeno.common.base.StateActivity;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.MaintenanceDetail;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.CustomLinearLayoutManager;

import java.util.List;

/**
 * Description:维保详情
 */
public class MaintenanceDetailActivity extends StateActivity {
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.tv_vin)
    TextView mTvVin;
    @BindView(R.id.tv_displacement)
    TextView mTvDisplacement;
    @BindView(R.id.tv_gearbox)
    TextView mTvGearbox;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MaintenanceDetailModel mMaintenanceDetailModel;
    private OnLiveObserver<MaintenanceDetail> mMaintenanceDetailObserver;
    private MaintenanceDetailAdapter mMaintenanceDetailAdapter;

    @Override
    public String getChildBarTitle() {
        return "维保报告";
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_detail;
    }

    @Override
    protected void onInitReady(@Nullable Bundle bundle) {
        // A missing extra yields a null id, which is passed to the request unchanged.
        queryDetail(getIntent().getStringExtra(KeyConstants.KEY_MAINTENANCE_ID));
    }

    private void queryDetail(String id) {
        showProgress();

        if (mMaintenanceDetailModel == null)
            mMaintenanceDetailModel = newModel(MaintenanceDetailModel.class);
        mRecyclerView.setBackgroundColor(Color.WHITE);

        // The observer is built only once, so repeated calls register the same observer on the
        // model's single LiveData instead of adding another.
        if (mMaintenanceDetailObserver == null)
            mMaintenanceDetailObserver = new OnLiveObserver<MaintenanceDetail>() {
                @Override
                public void onFail(int errorCode, String message) {
                    // The failure message goes to the empty state, replacing the progress shown at
                    // the start.
                    showEmpty(message);
                }

                @Override
                public void onSuccess(MaintenanceDetail maintenanceDetail) {
                    showContent();

                    // A null payload still switches to content but leaves the header and list as
                    // they were. A null item list leaves only the list unset.
                    if(maintenanceDetail != null) {
                        mTvBrand.setText(maintenanceDetail.getBrand());
                        mTvVin.setText(maintenanceDetail.getVin());
                        mTvDisplacement.setText(maintenanceDetail.getDisplacement());
                        mTvGearbox.setText(maintenanceDetail.getGearbox());

                        if(maintenanceDetail.getItems() != null)
                            initAdapter(maintenanceDetail.getItems());
                    }
                }
            };
        mMaintenanceDetailModel.requestMaintenanceDetail(id).observe(this, mMaintenanceDetailObserver);
    }

    public void initAdapter(List<MaintenanceDetail.ItemsBean> dataResult) {

        // The adapter and layout manager are made on the first call only, over that call's list.
        // Later calls reattach the existing adapter without giving it the new list.
        if (mMaintenanceDetailAdapter == null) {
            mMaintenanceDetailAdapter = new MaintenanceDetailAdapter(dataResult);
            mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        }
        mRecyclerView.setAdapter(mMaintenanceDetailAdapter);
    }

}
