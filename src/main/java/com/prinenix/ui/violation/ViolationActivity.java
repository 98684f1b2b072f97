/*
 * Collects a VIN, engine number, region and plate number, checks that none is blank, and sends
 * them through ViolationModel. A non-empty response string opens the violation list and closes
 * this screen, while an empty one only shows a toast. The region label is written in two ways: by
 * the callback given to CarRegionSelectedManager, and by the item click in its dialog. doQuery
 * later reads that label back as the region. The manager is built in onInitReady and released in
 * onDestroy, and the model is created on the first query that passes the checks.
 */
package com.prinenix.ui.violation;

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

/**
 * 违章查询页面
 */

public class ViolationActivity extends BaseActivity {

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
    /**
     * Both its construction callback and its dialog write into mTvCarRegion, so that label is the
     * only source of the region value sent in a query.
     */
    private CarRegionSelectedManager mCarRegionSelectedManager;
    /**
     * Stays null until a query passes validation; later queries reuse the same model and therefore
     * the same LiveData.
     */
    private ViolationModel mViolationModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_violation;
    }

    @Override
    public String getToolBarTitle() {
        return "违章查询";
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The guard keeps one manager per activity; the callback skips a null result so the label
        // keeps its earlier text.
        if (mCarRegionSelectedManager == null) {
            mCarRegionSelectedManager = new CarRegionSelectedManager(this, new CarRegionSelectedManager
                    .OnProvinceShortCallBack() {
                @Override
                public void onResult(String selectedRegion) {
                    if (selectedRegion != null) {
                        mTvCarRegion.setText(selectedRegion);
                    }
                }
            }, true);
        }
        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the field's full current length, not the callback's count, so a paste or
                // bulk delete still gives the right total, e.g. 5 characters shows 5/17; 17 is
                // fixed text in the format.
                mTvVinCount.setText(String.format("%d/17", mEtVin.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The right toolbar button opens the list directly without running a query.
        getActionBarManager().setRightBtn(-1, "查询列表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Actions.startViolationListActivity(getActivity());
            }
        });
    }

    @OnClick({R.id.fl_car_region, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_car_region:
                // A new item listener is passed on every tap; the tapped CarRegion's name replaces
                // the label text.
                mCarRegionSelectedManager.showSelectedRegionDialog(this, new BaseQuickAdapter
                        .OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CarRegion carRegion = (CarRegion) adapter.getData().get(position);
                        mTvCarRegion.setText(carRegion.getName());
                    }
                });
                break;
            case R.id.btn_query:
                // Every value is trimmed, so input made only of spaces counts as empty in doQuery.
                String engineNum = mEtEngineNum.getText().toString().trim();  //发动机号码
                String carNumber = mEtCarNumber.getText().toString().trim();  //车牌号码
                String carRegion = mTvCarRegion.getText().toString().trim();  //所在地区
                String vin = mEtVin.getText().toString().trim();  //vin码
                doQuery(engineNum, carNumber, carRegion, vin);
                break;
        }
    }

    /**
     * Checks run in a fixed order: VIN, engine number, region, plate number. It stops at the first
     * blank one, so each tap shows at most one toast. The request is sent only when all four are
     * filled.
     */
    private void doQuery(String engineNum, String carNumber, String carRegion, String vin) {
        if (TextUtils.isEmpty(vin)) {
            ToastUtils.show("请输入Vin码");
            return;
        }
        if (TextUtils.isEmpty(engineNum)) {
            ToastUtils.show("请输入发动机号");
            return;
        }
        if (TextUtils.isEmpty(carRegion)) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.show("请输入车牌号码");
            return;
        }
        if (mViolationModel == null) {
            mViolationModel = newModel(ViolationModel.class);
        }
        mViolationModel.requestViolationQuery(this, engineNum, carNumber, carRegion, vin)
                .observe(this, mOnHttpResultObserver);
    }
    /**
     * Shared by every query; an empty string counts as failure, and any other value finishes this
     * activity after starting the list, so Back does not return to the form.
     */
    private OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>() {
        @Override
        public void onSuccess(String result) {
            if(TextUtils.isEmpty(result)){
                ToastUtils.show("查询失败");
            }else {
                Actions.startViolationListActivity(getActivity());
                getActivity().finish();
            }
        }

        @Override
        public void onFail(int code, String message) {

        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onInitReady has run.
        if (mCarRegionSelectedManager != null) {
            mCarRegionSelectedManager.onDestroy();
        }
    }
}
