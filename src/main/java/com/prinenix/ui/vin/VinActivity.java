/*
 * Lets the user type a VIN, sends it for lookup, and opens the payment screen with the result.
 * onInitReady wires a live character counter and a toolbar button that opens the VIN list. The
 * query button goes through onViewClicked to doQuery, which creates the VinModel on first use,
 * stores the VIN in mVin and observes the request with mOnHttpResultObserver. That observer either
 * shows the error line or starts the next screen with mVin and the response.
 */
package com.prinenix.ui.vin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.utils.Actions;
import com.prinenix.utils.VinDialogUtil;

/**
 * VIN码查询页面
 */
public class VinActivity extends BaseActivity {

    @BindView(R.id.et_vin)
    EditText mEtVin;
    @BindView(R.id.tv_vin_count)
    TextView mTvVinCount;
    @BindView(R.id.tv_error_tips)
    TextView mTvErrorTips;
    @BindView(R.id.btn_query)
    Button mBtnQuery;
    @BindView(R.id.ll_vin_tips)
    LinearLayout mLlVinTips;

    private VinModel mVinModel;
    private String mVin;//正在查询的Vin码

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing ABC shows 3/17; the 17 is a fixed total for display and is not computed.
                mTvVinCount.setText(String.format("%d/17", mEtVin.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getActionBarManager().setRightBtn(-1, "查询列表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Actions.startVinListActivity(getActivity());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vin;
    }

    @Override
    public String getToolBarTitle() {
        return "VIN码查询";
    }

    @OnClick({R.id.btn_query, R.id.ll_vin_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                // Trimmed, so input of only spaces counts as empty in doQuery.
                String vin = mEtVin.getText().toString().trim();
                doQuery(vin);
                break;
            case R.id.ll_vin_tips:
                VinDialogUtil.showVinDialog(getActivity());
                break;
        }
    }

    /**
     * 查询vin码
     */
    private void doQuery(String vin) {
        // Only an empty VIN is rejected here. A non-empty value of any length is sent, and any
        // server failure message arrives through onFail.
        if (TextUtils.isEmpty(vin)) {
            mTvErrorTips.setText("请输入17位正确的Vin码");
            mTvErrorTips.setVisibility(View.VISIBLE);
            return;
        }

        if (null == mVinModel) {
            mVinModel = newModel(VinModel.class);
        }
        // Stored before the request so the success callback forwards the VIN that was actually
        // queried.
        mVin = vin;
        // requestVinQuery hands back the model's single reused LiveData, so every query observes
        // the same object with the same observer.
        mVinModel.requestVinQuery(VinActivity.this, vin).observe(this, mOnHttpResultObserver);
    }

    /**
     * Vin码查询的回调
     */
    private OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>() {
        @Override
        public void onSuccess(String response) {
            // An empty payload is treated as a failure, and the error line keeps whatever it
            // showed before.
            if (TextUtils.isEmpty(response)) {
                ToastUtils.show("查询失败");
                return;
            }

            mTvErrorTips.setVisibility(View.GONE);
            // The VIN queried is passed on, not the field's text, which may have been edited since.
            Actions.statVinPayActivity(getActivity(), mVin, response);
        }

        @Override
        public void onFail(int code, String msg) {
            // Shares the line used for the empty-input message, so the most recent message
            // replaces the earlier one.
            mTvErrorTips.setText(msg);
            mTvErrorTips.setVisibility(View.VISIBLE);
        }
    };
}
