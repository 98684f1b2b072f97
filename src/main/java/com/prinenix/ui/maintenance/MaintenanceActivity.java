/*
 * Lets the user type a VIN, shows a live character count against 17, and on tapping query sends
 * the trimmed VIN through MaintenanceModel. A non-empty order number in the reply opens the
 * payment screen with that VIN. The toolbar's right button opens the query list, and the tips row
 * opens a VIN help dialog. mVin is set just before each request so the result callback knows which
 * VIN was queried.
 */
package com.prinenix.ui.maintenance;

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
 * Description:维保查询
 */
public class MaintenanceActivity extends BaseActivity {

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
    private MaintenanceModel mMaintenanceModel;
    private String mVin;//正在查询的Vin码

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance;
    }

    @Override
    public String getToolBarTitle() {
        return "维保查询";
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mEtVin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, while the query trims it. For example,
                // typing " ABC " shows 5/17 but queries "ABC". The 17 is only displayed; no check
                // in this class limits input length.
                mTvVinCount.setText(String.format("%d/17", mEtVin.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getActionBarManager().setRightBtn(-1, "查询列表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Actions.startMaintenanceListActivity(getActivity());
            }
        });
    }

    @OnClick({R.id.btn_query, R.id.ll_vin_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                String vinCode = mEtVin.getText().toString().trim();
                doQuery(vinCode);
                break;
            case R.id.ll_vin_tips:
                VinDialogUtil.showVinDialog(getActivity());
                break;
        }
    }

    /**
     * 查询
     */
    private void doQuery(String vin) {
        // Empty or all-space input stops here with a toast and sends no request, because the VIN
        // was trimmed before this call.
        if (TextUtils.isEmpty(vin)) {
            ToastUtils.show("请输入Vin码");
            return;
        }
        // The model is built on the first real query and kept for later ones.
        if (mMaintenanceModel == null)
            mMaintenanceModel = newModel(MaintenanceModel.class);
        mVin = vin;
        // The same observer instance is passed each time and the model returns the same LiveData,
        // so repeated queries do not stack observers on it.
        mMaintenanceModel.requestMaintenanceQuery(this, vin).observe(this, mOnHttpResultObserver);
    }


    /**
     * The observer is typed on the String payload while the LiveData carries HttpResult<String>. A
     * null or empty order number counts as a failed query and only shows a toast.
     */
    private OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>() {
        @Override
        public void onSuccess(String orderNum) {
            if (!TextUtils.isEmpty(orderNum)) {
                // The VIN queried is passed on, not the field's text, which may have been edited since.
                Actions.statMaintenancePayActivity(getActivity(), mVin, orderNum);
            } else {
                ToastUtils.show("查询失败");
            }
        }

        @Override
        public void onFail(int errorCode, String message) {

        }
    };

}
