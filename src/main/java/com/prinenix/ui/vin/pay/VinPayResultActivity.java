/*
 * Shows the screen after a VIN payment and, when the button is tapped, asks the server for the VIN
 * report status of the KEY_VIN_ID order. The status string decides the next step: the detail
 * screen, the configuration screen, a refund notice, or back to the VIN list. The toolbar's left
 * button also returns to the VIN list.
 */
package com.prinenix.ui.vin.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.VinStatus;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.utils.TipsDialogUtil;

/**
 * Vin码支付结果页面
 */
public class VinPayResultActivity extends BaseActivity {

    @BindView(R.id.btn_open)
    Button mBtnOpen;
    private VinPayModel mVinPayModel;

    private String mVin;

    private String mId;

    /**
     * Both extras are passed unchanged to whichever next screen the status selects.
     */
    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mId = getIntent().getStringExtra(KeyConstants.KEY_VIN_ID);
        mVin = getIntent().getStringExtra(KeyConstants.KEY_VIN);

        // Overrides the left toolbar button so it opens the VIN list and finishes this screen.
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Actions.startVinListActivity(getActivity());
                getActivity().finish();
            }
        });
    }

    /**
     * Each tap sends a new status request. The model and observer are reused, so repeated taps
     * feed the same LiveData.
     */
    @OnClick(R.id.btn_open)
    public void onViewClicked() {
        if (mVinPayModel == null) {
            mVinPayModel = newModel(VinPayModel.class);
        }
        mVinPayModel.requestVinStatus(getActivity(), mId).observe(VinPayResultActivity.this, mOnLiveObserver);
    }

    /**
     * Does nothing when the response or its status is null or empty, leaving the user here to tap
     * again. Any non-empty status, known or not, leads away from this screen.
     */
    OnLiveObserver<VinStatus> mOnLiveObserver = new OnLiveObserver<VinStatus>() {
        @Override
        public void onSuccess(VinStatus vinStatus) {
            if (vinStatus != null) {
                if (!TextUtils.isEmpty(vinStatus.getVinSearchModelReportStatus())) {
                    String status = vinStatus.getVinSearchModelReportStatus();
                    if (status.equals("COMPLETE")) {
                        Actions.startVinDetailActivity(getActivity(), mId, mVin);
                        finish();
                    } else if (status.equals("DIFFERENT_CONFIGURATION")) {
                        Actions.startVinConfigActivity(getActivity(), mId, mVin);
                        finish();
                    } else if (status.equals("NO_RESULT")) {//退款
                        TipsDialogUtil.showTipsDialog(getActivity(),
                                "该Vin码暂无法匹配对应车型，已为您退款。（使用银行卡支付，则需1-3个工作日退回银行账户）", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Actions.startVinListActivity(getActivity());
                                        finish();
                                    }
                                });
                    } else {
                        // Any other non-empty status also goes to the VIN list.
                        Actions.startVinListActivity(getActivity());
                        finish();
                    }
                }
            }
        }

        @Override
        public void onFail(int errorCode, String msg) {

        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accident_pay_result;
    }

    @Override
    public String getToolBarTitle() {
        return "支付结果";
    }
}
