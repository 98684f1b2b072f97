/*
 * Collects what a seller wants to submit, which is brand, series and model, region, and selling
 * intention, and sends it after a login check. Values come first from the launch intent extras and
 * can be replaced by results from the brand and region pickers. The intention comes from a bottom
 * wheel dialog. commitSellCar checks that a model name and a city name are present and creates the
 * SellCarModel on first use. On a successful response it opens the success screen and finishes
 * this one.
 */
package com.prinenix.ui.home.sell;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnHttpResultObserver;
import com.prinenix.bean.Brand;
import com.prinenix.bean.CarModel;
import com.prinenix.bean.CarSeries;
import com.prinenix.bean.City;
import com.prinenix.bean.Province;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SellCarActivity extends BaseActivity {
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.tv_intention)
    TextView mTvIntention;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Index into the intention list (0 to 2), sent to the server as it is. It starts at 1, so a
     * submission made without opening the dialog sends the middle choice.
     */
    private int mSelectIntention = 1;

    private String mBrandName;
    private int mBrandId;
    private String mCarSeriesName;
    private int mCarSeriesId;
    private String mCarFullName;
    private int mCarModelId;
    private String mCityName;
    private int mCityId;
    /**
     * The ids default to -1 when the launching intent lacks them and change only through picker
     * results, so -1 can be submitted.
     */
    private int mProvinceId;

    private SellCarModel mSellCarModel;

    /*上牌时间*/
    private String licensePlateDate;
    /*商家要价*/
    private String dealerSalePrice;
    /*行驶里程*/
    private double mileage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sell_car;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Missing mileage reads as 0 and the string extras as null. A null city or model name
        // leaves its text view blank and makes commitSellCar stop early.
        mileage = getIntent().getDoubleExtra(KeyConstants.KEY_MILES,0);
        licensePlateDate = getIntent().getStringExtra(KeyConstants.KEY_FIRSTREGTIME);
        dealerSalePrice = getIntent().getStringExtra(KeyConstants.KEY_DEALERSALEPRICE);

        mBrandName = getIntent().getStringExtra(KeyConstants.KEY_BRAND_NAME);
        mBrandId = getIntent().getIntExtra(KeyConstants.KEY_BRAND_ID, -1);
        mCarSeriesName = getIntent().getStringExtra(KeyConstants.KEY_CARSERIES_NAME);
        mCarSeriesId = getIntent().getIntExtra(KeyConstants.KEY_CARSERIES_ID, -1);
        mCarFullName = getIntent().getStringExtra(KeyConstants.KEY_CAR_FULL_NAME);
        mCarModelId = getIntent().getIntExtra(KeyConstants.KEY_CAR_MODEL_ID, -1);
        mCityName = getIntent().getStringExtra(KeyConstants.KEY_CITY_NAME);
        mCityId = getIntent().getIntExtra(KeyConstants.KEY_CITY_ID, -1);
        mProvinceId = getIntent().getIntExtra(KeyConstants.KEY_PROVINCE_ID, -1);

        mTvRegion.setText(mCityName);
        mTvCarBrand.setText(mCarFullName);
    }

    public void commitSellCar() {
        // Only the display names are checked, not the ids, so a name taken from the intent passes
        // even when its id is -1.
        if (TextUtils.isEmpty(mCarFullName)) {
            ToastUtils.show("请选择品牌车型");
            return;
        }

        if (TextUtils.isEmpty(mCityName)) {
            ToastUtils.show("请选择所在城市");
            return;
        }

        // The model is created once and reused, so every submission shares its single LiveData.
        if (mSellCarModel == null) {
            mSellCarModel = newModel(SellCarModel.class);
        }

        // The request starts only after checkLogin reports a logged-in user. If login fails, its
        // message is shown and nothing is sent.
        UserManager.getInstance().checkLogin(this, new UserManager.OnCheckLoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                // The fields are read when login succeeds, not at the moment the button was
                // pressed.
                mSellCarModel.requestCreateSellCar(getActivity(), mBrandName, mBrandId, mCarSeriesName, mCarSeriesId, mCarFullName, mCarModelId, mCityName, mCityId, mProvinceId, mSelectIntention,mileage,licensePlateDate,dealerSalePrice).observe(getActivity(), mOnHttpResultObserver);
            }

            @Override
            public void onLoginFail(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Reacts only to success: it opens the confirmation screen and finishes this activity, which
     * removes the form from the back stack.
     */
    public OnHttpResultObserver mOnHttpResultObserver = new OnHttpResultObserver() {
        @Override
        public void onSuccess(HttpResult httpResult) {
            Actions.startSellCarCommitSuccessActivity(getActivity());
            getActivity().finish();
        }
    };

    @OnClick({R.id.tv_car_brand, R.id.tv_region, R.id.tv_intention, R.id.tv_commit})
    public void onViewClicked(android.view.View view) {
        // One handler serves all four bound views and picks the action by view id.
        switch (view.getId()) {
            case R.id.tv_car_brand:
                Actions.startSelectCarBrandActivity(this);
                break;
            case R.id.tv_region:
                Actions.startSelectRegionActivity(this);
                break;
            case R.id.tv_intention:
                showSelectIntentionDialog();
                break;
            case R.id.tv_commit:
                commitSellCar();
                break;
        }
    }

    public void showSelectIntentionDialog() {
        // Reset to 1 to match setInitPosition(1) below, so confirming without scrolling keeps the
        // item that is shown highlighted.
        mSelectIntention = 1;

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        // The dialog is not cancelable, so it closes only through the confirm button.
        bottomDialog.setCancelable(false);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_sell_car_intention, null);
        bottomDialog.setContentView(contentView);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content is stretched to the full screen width and, with bottom gravity, sits as a
        // sheet along the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        bottomDialog.show();

        // The list order defines the intention codes: position 0, 1 or 2 is the value that gets
        // submitted.
        final List<String> lists = new ArrayList<>();
        lists.add("不着急卖车，希望1-2月内卖出");
        lists.add("着急卖车，希望一周内售出");
        lists.add("短期内不卖车，仅来估价");

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Shows the text of the item the wheel last reported, or item 1 if the wheel was
                // never scrolled.
                mTvIntention.setText(lists.get(mSelectIntention));
            }
        });

        LoopView loopView = contentView.findViewById(R.id.loopView);
        loopView.setCenterTextColor(getResources().getColor(R.color.f414141));
        loopView.setOuterTextColor(getResources().getColor(R.color.cfcfcf));
        loopView.setTextSize(20);
        loopView.setOutTextSize(16);
        loopView.setNotLoop();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mSelectIntention = index;
            }
        });

        loopView.setItems(lists);
        loopView.setInitPosition(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode, not requestCode, so each picker must return its
        // own result code. A null data intent is ignored.
        if (data != null) {
            if (resultCode == KeyConstants.RESULT_CODE_BRAND) {
                Brand brand = (Brand) data.getSerializableExtra(KeyConstants.KEY_BRAND);
                CarSeries carSeries = (CarSeries) data.getSerializableExtra(KeyConstants.KEY_CAR_SERIES);
                mBrandName = brand.getName();
                mBrandId = brand.getId();
                mCarSeriesName = carSeries.getName();
                mCarSeriesId = carSeries.getId();

                // The car model is optional. Without it, brand and series still update, but the
                // previous model name, id and label remain.
                CarModel carModel = (CarModel) data.getSerializableExtra(KeyConstants.KEY_CAR_MODEL);
                if (carModel != null) {
                    mCarFullName = carModel.getFullname();
                    mCarModelId = carModel.getId();
                    // The label shows the short name, while mCarFullName keeps the full name for
                    // validation and submission.
                    mTvCarBrand.setText(carModel.getName());
                }
            } else if (resultCode == KeyConstants.RESULT_CODE_CITY) {
                City city = (City) data.getSerializableExtra(KeyConstants.KEY_CITY);
                Province province = (Province) data.getSerializableExtra(KeyConstants.KEY_PROVINCE);
                // The province id is taken even when no city comes back; in that case the previous
                // city name and id remain.
                mProvinceId = province.getId();
                if (city != null) {
                    mCityName = city.getCityName();
                    mCityId = city.getId();
                    mTvRegion.setText(city.getCityName());
                }
            } else if (resultCode == KeyConstants.RESULT_CODE_SELL_CAR_SUCCESS) {
                // Closes this form when a later screen reports a completed sale through this
                // result code.
                finish();
            }
        }
    }

    @Override
    public boolean isShowToolBarBottomLine() {
        return false;
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    public String getChildBarTitle() {
        return "高价卖车";
    }
}
