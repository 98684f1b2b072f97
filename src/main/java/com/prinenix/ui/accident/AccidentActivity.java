/*
 * Collects a VIN, engine number, region and plate number for an accident-record query, checks them
 * and sends them through AccidentModel. Clicks on the region row and the query button reach
 * onViewClicked. The query path trims the four inputs, checks them in doQuery, records the VIN in
 * mVin and observes the model's LiveData. A non-empty result opens the payment screen with that
 * VIN and the result, and an empty one shows a failure toast. A toolbar button opens the list of
 * past queries.
 */
package com.prinenix.ui.accident;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.CarRegion;
import com.prinenix.manager.CarRegionSelectedManager;
import com.prinenix.utils.Actions;

public class AccidentActivity extends BaseActivity {

    @BindView(R.id.et_vin)
    EditText mEtVin;
    @BindView(R.id.tv_vin_count)
    TextView mTvVinCount;
    @BindView(R.id.tv_error_tips)
    TextView mTvErrorTips;
    @BindView(R.id.et_engine_num)
    EditText mEtEngineNum;
    @BindView(R.id.tv_car_region)
    TextView mTvCarRegion;
    @BindView(R.id.fl_car_region)
    FrameLayout mFlCarRegion;
    @BindView(R.id.et_car_number)
    EditText mEtCarNumber;
    @BindView(R.id.btn_query)
    Button mBtnQuery;
    private AccidentModel mAccidentModel;
    private String mVin;//正在查询的Vin码
    private CarRegionSelectedManager mCarRegionSelectedManager;

    @Override
    public String getToolBarTitle() {
        return "出险查询";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accident;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The region manager is built once and released in onDestroy; its callback writes only
        // non-null names into the region label.
        if (mCarRegionSelectedManager == null) {
            mCarRegionSelectedManager = new CarRegionSelectedManager(this, new CarRegionSelectedManager.OnProvinceShortCallBack() {
                @Override
                public void onResult(String name) {
                    if (name != null) {
                        mTvCarRegion.setText(name);
                    }
                }
            }, false);
        }
        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 17, for example "9/17" after nine characters,
                // and is refreshed on every text change.
                mTvVinCount.setText(String.format("%d/17", mEtVin.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Adds a toolbar text button that opens the list of earlier queries.
        getActionBarManager().setRightBtn(-1, "查询列表", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Actions.startAccidentListActivity(getActivity());
            }
        });
    }

    @OnClick({R.id.fl_car_region, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_car_region: {
                // A chosen item's CarRegion name is copied into the same label that the query
                // later reads as the province.
                mCarRegionSelectedManager.showSelectedRegionDialog(this, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CarRegion carRegion = (CarRegion) adapter.getData().get(position);
                        mTvCarRegion.setText(carRegion.getName());
                    }
                });
                break;
            }
            case R.id.btn_query: {
                // All four values are trimmed, so input made only of spaces counts as empty in
                // doQuery.
                String engineNumber = mEtEngineNum.getText().toString().trim();
                String plateNum = mEtCarNumber.getText().toString().trim();
                String province = mTvCarRegion.getText().toString().trim();
                String vin = mEtVin.getText().toString().trim();
                doQuery(engineNumber, plateNum, province, vin);
                break;
            }
        }

    }

    private OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>() {
        @Override
        public void onSuccess(String result) {
            // A null or empty result is treated as a failed query even though the request itself
            // succeeded.
            if (TextUtils.isEmpty(result)) {
                ToastUtils.show("查询失败");
            } else {
                // The VIN queried is passed on, not the field's text, which may have been edited since.
                Actions.statAccidentPayActivity(getActivity(), mVin, result);
            }
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            // Server or network failures show the message that comes with the failure.
            ToastUtils.show(errorMsg);
        }
    };

    private void doQuery(String engineNumber, String plateNum, String province, String vin) {
        // Fields are checked in the order VIN, engine number, region, plate; only the first empty
        // one is reported and nothing is sent.
        if (TextUtils.isEmpty(vin)) {
            ToastUtils.show("请输入Vin码");
            return;
        }
        if (TextUtils.isEmpty(engineNumber)) {
            ToastUtils.show("请输入发动机号");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(plateNum)) {
            ToastUtils.show("请输入车牌号码");
            return;
        }
        if (mAccidentModel == null) {
            // The model is created on the first query that passes every check.
            mAccidentModel = newModel(AccidentModel.class);
        }
        // Set before sending so that the success callback passes on the VIN of this request.
        mVin = vin;
        // The same observer instance is passed on every query, against the model's single reused
        // LiveData.
        mAccidentModel.requestAccidentQuery(this, engineNumber, plateNum, province, vin).observe(this, mOnHttpResultObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is created in onInitReady, so the check covers a destroy that comes before
        // that ran.
        if (mCarRegionSelectedManager != null) {
            mCarRegionSelectedManager.onDestroy();
        }
    }
}
