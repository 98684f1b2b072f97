/*
 * Collects a car model, a registration year-month, a city and a mileage, queries car information,
 * and opens the mortgage screen with the result. Tapping the brand, time or location text starts a
 * picker, and onActivityResult stores its answer in mSelectCarModel, mSelectCarTime or mCity and
 * updates the matching label. The next button runs quickValuation, which checks all four inputs
 * with validateData before it requests through MortgageModel. mOnLiveObserver then builds a
 * VehicleInfo and passes it on with the stored choices and the mileage kept in mKm.
 */
package com.prinenix.ui.mortgage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseFragment;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Brand;
import com.prinenix.bean.CarInfo;
import com.prinenix.bean.CarModel;
import com.prinenix.bean.City;
import com.prinenix.bean.ValuationResult;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.utils.NumberUtils;

import java.util.Calendar;

public class MortgageFragment extends BaseFragment {
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_car_time)
    TextView mTvCarTime;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_km)
    TextView mTvKm;
    @BindView(R.id.et_km)
    EditText mEtKm;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    private MortgageModel mMortgageModel;

    private City mCity;
    private CarModel mSelectCarModel;
    private String mSelectCarTime;
    /**
     * The mileage of the last query, passed on when its result arrives.
     */
    private double mKm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mortgage;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void lazyInitData() {
    }

    /**
     * 车辆信息查询
     */
    public void quickValuation() {
        if (validateData()) {
            // The view model is fetched on the first valid tap; ViewModelProviders returns the
            // same instance for this fragment on later taps.
            if (mMortgageModel == null)
                mMortgageModel = ViewModelProviders.of(this).get(MortgageModel.class);
            // validateData has just matched the trimmed text against the decimal pattern, so this
            // parse succeeds; for example, " 12.5 " gives 12.5.
            mKm = Double.parseDouble(mEtKm.getText().toString().trim());
            // Every call returns the same LiveData, and observing it again with the same owner and
            // observer adds no second registration.
            mMortgageModel.requestCarInfo(getActivity(), mCity.getId(), mSelectCarTime, mKm, mSelectCarModel.getId())
                    .observe(this, mOnLiveObserver);
        }
    }

    public OnLiveObserver<CarInfo> mOnLiveObserver = new OnLiveObserver<CarInfo>() {
        @Override
        public void onFail(int code, String msg) {
            ToastUtils.show(msg);
        }

        @Override
        public void onSuccess(CarInfo carInfo) {
            // Only display fields of the answer are copied into the VehicleInfo for the next
            // screen.
            ValuationResult.VehicleInfo vehicleInfo = new ValuationResult.VehicleInfo();
            //车辆名字
            vehicleInfo.setFullName(carInfo.getFullName());
            //表显里程
            vehicleInfo.setMileage(carInfo.getMileage());
            //规格
            vehicleInfo.setStandard(carInfo.getStandard());
            //城市
            vehicleInfo.setCity(carInfo.getCity());
            //指导价
            vehicleInfo.setGuidingPrice(carInfo.getGuidingPrice());
            //车辆图片
            vehicleInfo.setImg(carInfo.getImg());
            //上牌时间
            vehicleInfo.setLicensePlateDate(carInfo.getLicensePlateDate());

            // The mileage queried is passed on, not the field's text, which may have been edited
            // while the request ran.
            Actions.startCarMortgageActivity(getActivity(), vehicleInfo, mCity.getId(),
                    mSelectCarModel.getId(), mSelectCarTime, NumberUtils.getTwoDecimal(mKm));
        }
    };

    /**
     * Returns true only when a model, a date and a city are chosen and the mileage is valid;
     * otherwise it toasts the first failing check, in the order model, date, city, empty mileage,
     * bad mileage.
     */
    public boolean validateData() {
        if (mSelectCarModel == null) {
            ToastUtils.show("请选择抵押品牌车型");
        } else if (mSelectCarTime == null) {
            ToastUtils.show("请选择上牌日期");
        } else if (mCity == null) {
            ToastUtils.show("请选择所在城市");
        } else if (mEtKm.getText().toString().trim().equals("")) {
            ToastUtils.show("请输入行驶里程");
        } else if (!mEtKm.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")
                || Double.parseDouble(mEtKm.getText().toString()) < 0 || Double.parseDouble(mEtKm.getText().toString()) > 99.99) {
            // Reached when the text is not a plain decimal or lies outside 0 to 99.99. The pattern
            // accepts "12", "12.", "12.5" and ".5" but not "-1" or "1e2", and "100" matches the
            // pattern but fails the upper bound.
            ToastUtils.show("输入的里程数不正确：请输入正确的行驶里（0.01~99.99）");
        } else {
            return true;
        }
        return false;
    }

    @OnClick({R.id.tv_car_brand, R.id.tv_car_time, R.id.tv_location, R.id.btn_next})
    public void onViewClicked(View view) {
        // Only btn_next starts a query; the three text views open pickers whose answers are told
        // apart by resultCode in onActivityResult.
        switch (view.getId()) {
            case R.id.tv_car_brand:
                Actions.startSelectCarBrandActivity(this);
                break;
            case R.id.tv_car_time:
                Actions.startSelectTimeActivity(this);
                break;
            case R.id.tv_location:
                Actions.startSelectRegionActivity(this);
                break;
            case R.id.btn_next:
                quickValuation();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched by resultCode alone, and a null Intent changes nothing.
        if (data != null) {
            if (resultCode == KeyConstants.RESULT_CODE_BRAND) {
                Brand brand = (Brand) data.getSerializableExtra(KeyConstants.KEY_BRAND);
                data.getSerializableExtra(KeyConstants.KEY_CAR_SERIES);
                CarModel carModel = (CarModel) data.getSerializableExtra(KeyConstants.KEY_CAR_MODEL);
                // A result without a car model leaves the earlier choice and label in place.
                if (carModel != null) {
                    mSelectCarModel = carModel;
                    mTvCarBrand.setText(brand.getName() + " " + carModel.getName());
                }

            } else if (resultCode == KeyConstants.RESULT_CODE_TIME) {
                String selectYear = data.getStringExtra(KeyConstants.KEY_YEAR);
                String selectMonth = data.getStringExtra(KeyConstants.KEY_MONTH);

                Calendar date = Calendar.getInstance();
                try {
                    int nowYear = date.get(Calendar.YEAR);
                    int nowMonth = date.get(Calendar.MONTH) + 1;

                    // A future month is rejected only within the current year. Calendar.MONTH is
                    // 0-based, so one is added before comparing: in month 5, a choice of month 7
                    // of this year is refused, while any earlier year passes.
                    if (Integer.parseInt(selectYear) == nowYear && Integer.parseInt(selectMonth) > nowMonth) {
                        ToastUtils.show("上牌时间不能高于当前时间");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTvCarTime.setText(selectYear + "-" + selectMonth);
                // The stored date is the label text joined with a hyphen; for example, year "2018"
                // and month "03" give "2018-03".
                mSelectCarTime = mTvCarTime.getText().toString();
            } else if (resultCode == KeyConstants.RESULT_CODE_CITY) {
                // The chosen city supplies both the label and the id used in the query.
                mCity = (City) data.getSerializableExtra(KeyConstants.KEY_CITY);
                mTvLocation.setText(mCity.getCityName());
            }
        }
    }
}
