/*
 * Home screen showing a rotating banner and a quick valuation form: car model, registration month,
 * city and mileage. Picker screens return their choices through onActivityResult, which fills the
 * fields that validateData checks and quickValuation sends to HomeModel. A successful valuation
 * opens the result screen with those same fields. Of the other tiles, one opens its screen
 * directly and four do so only after UserManager confirms a login.
 */
package com.prinenix.ui.home;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseFragment;
import cn.talmeno.common.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Brand;
import com.prinenix.bean.CarModel;
import com.prinenix.bean.CarSeries;
import com.prinenix.bean.City;
import com.prinenix.bean.HomeBanner;
import com.prinenix.bean.Province;
import com.prinenix.bean.UserInfo;
import com.prinenix.bean.ValuationResult;
import com.prinenix.manager.UserManager;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.utils.NumberUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_car_time)
    TextView mTvCarTime;
    @BindView(R.id.et_km)
    EditText mEtKm;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.btn_valuation)
    Button mBtnValuation;
    @BindView(R.id.ll_home_top)
    LinearLayout mLlHomeTop;

    @BindView(R.id.tv_km)
    TextView mTvKm;

    /**
     * Set only after a non-empty banner load, so a rebuilt view can show the banners without
     * another request.
     */
    private List<HomeBanner> mHomeBanners;
    private HomeModel mHomeModel;

    private CarModel mSelectCarModel;
    /**
     * The picked year and month joined by a dash, copied from the label text.
     */
    private String mSelectCarTime;
    private City mCity;
    /**
     * Province, brand and series are not checked by validateData; they are only passed on to the
     * result screen.
     */
    private Province mProvince;
    private Brand mBrand;
    private CarSeries mCarSeries;
    /**
     * Mileage parsed when the request is sent, read later by mOnLiveObserver.
     */
    private double mKm;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The field keeps the instance; ViewModelProviders returns the same one for this fragment
        // in any case.
        if (mHomeModel == null) {
            mHomeModel = ViewModelProviders.of(this).get(HomeModel.class);
        }

        // Banners are requested only until one load succeeds. After that a rebuilt view shows the
        // loaded banners without fetching again.
        if (mHomeBanners == null) {
            mHomeModel.getBannerData().observe(this, new OnLiveObserver<List<HomeBanner>>() {
                @Override
                public void onSuccess(List<HomeBanner> data) {
                    // The background is cleared only when there are banners to show, so an empty
                    // or failed load leaves the view unchanged.
                    if (data != null && data.size() > 0) {
                        mHomeBanners = data;

                        mBanner.setBackground(null);

                        List<String> images = new ArrayList<>();
                        for (HomeBanner banner : data) {
                            images.add(banner.getPicUrl());
                        }
                        initBanner(images);
                    }
                }
                @Override
                public void onFail(int code, String msg) {
                }
            });
        } else {
            mBanner.setBackground(null);

            List<String> images = new ArrayList<>();
            for (HomeBanner banner : mHomeBanners) {
                images.add(banner.getPicUrl());
            }
            initBanner(images);
        }
    }

    /**
     * 初始化banner
     */
    public void initBanner(List<String> images) {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new MyLoader());
        mBanner.setImages(images);
        mBanner.setBannerAnimation(Transformer.Default);
        // Slides change every 3000 ms while auto play is on.
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6)
                .start();
    }

    /**
     * 快速评估
     */
    public void quickValuation() {
        if (validateData()) {
            if (mHomeModel == null) {
                mHomeModel = ViewModelProviders.of(this).get(HomeModel.class);
            }

            // Runs only after validateData has parsed the same text, so the field is not empty
            // here. The mileage is kept for the result screen.
            mKm = Double.parseDouble(mEtKm.getText().toString().trim());
            // mCity and mSelectCarModel are non-null here because validateData returned true.
            mHomeModel.requestQuickValuation(getActivity(), mCity.getId(), mSelectCarTime, mKm, mSelectCarModel.getId())
                    .observe(this, mOnLiveObserver);
        }
    }

    /**
     * Checks run in order and only the first problem is shown as a toast; true is returned only
     * when every check passes.
     */
    public boolean validateData() {
        if (mSelectCarModel == null) {
            ToastUtils.show("请选择品牌车型");
        } else if (mSelectCarTime == null) {
            ToastUtils.show("请选择上牌日期");
        } else if (mCity == null) {
            ToastUtils.show("请选择所在城市");
        } else if (mEtKm.getText().toString().trim().equals("")) {
            ToastUtils.show("请输入行驶里程");
        } else if (!mEtKm.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")
                || Double.parseDouble(mEtKm.getText().toString()) < 0 || Double.parseDouble(mEtKm.getText().toString()) > 99.99) {
            ToastUtils.show("输入的里程数不正确：请输入正确的行驶里（0.01~99.99）");
        } else {
            return true;
        }
        return false;
    }

    @OnClick({R.id.tv_car_brand, R.id.tv_car_time, R.id.tv_location, R.id.btn_valuation, R.id.fl_accident, R.id.fl_evaluate, R.id.fl_maintenance, R.id.fl_vin, R.id.fl_violation})
    public void onViewClicked(View view) {
        // Result-producing pickers are started with the fragment so their answers reach
        // onActivityResult here.
        switch (view.getId()) {
            case R.id.fl_evaluate:
                Actions.startEvaluateActivity(getActivity());
                break;
            case R.id.tv_car_brand:
                Actions.startSelectCarBrandActivity(this);
                break;
            case R.id.tv_car_time:
                Actions.startSelectTimeActivity(this);
                break;
            case R.id.tv_location:
                Actions.startSelectRegionActivity(this);
                break;
            case R.id.fl_accident:
                // The accident, violation, maintenance and VIN tiles open only after a login
                // check; a failed check shows its message instead.
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo data) {
                        Actions.startAccidentActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                break;
            case R.id.fl_violation:
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo data) {
                        Actions.startViolationActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                break;
            case R.id.fl_maintenance:
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo data) {
                        Actions.startMaintenanceActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                break;
            case R.id.fl_vin:
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo data) {
                        Actions.startVinActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                break;
            case R.id.btn_valuation:
                quickValuation();
                break;
        }
    }

    @Override
    protected void lazyInitData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent changes nothing; the result code alone tells which picker answered.
        if (data != null) {
            if (resultCode == KeyConstants.RESULT_CODE_BRAND) {
                mBrand = (Brand) data.getSerializableExtra(KeyConstants.KEY_BRAND);
                mCarSeries = (CarSeries) data.getSerializableExtra(KeyConstants.KEY_CAR_SERIES);

                CarModel carModel = (CarModel) data.getSerializableExtra(KeyConstants.KEY_CAR_MODEL);
                // Brand and series are replaced even when no model comes back, while the model and
                // its label keep their previous values.
                if (carModel != null) {
                    mSelectCarModel = carModel;
                    mTvCarBrand.setText(mBrand.getName() + " " + carModel.getName());
                }
            } else if (resultCode == KeyConstants.RESULT_CODE_TIME) {
                String year = data.getStringExtra(KeyConstants.KEY_YEAR);
                String month = data.getStringExtra(KeyConstants.KEY_MONTH);
                Calendar calendar = Calendar.getInstance();
                try {
                    int nowYear = calendar.get(Calendar.YEAR);
                    int nowMonth = calendar.get(Calendar.MONTH) + 1;
                    // A later month of the current year is rejected and the previous selection
                    // kept; if parsing fails the exception is only logged and the picked value is
                    // still used.
                    if (Integer.parseInt(year) == nowYear && Integer.parseInt(month) > nowMonth) {
                        ToastUtils.show("上牌时间不能高于当前时间");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mTvCarTime.setText(year + "-" + month);
                // The stored time is the label text, year and month joined by a dash, exactly as
                // sent in the request.
                mSelectCarTime = mTvCarTime.getText().toString();
            } else if (resultCode == KeyConstants.RESULT_CODE_CITY) {
                City city = (City) data.getSerializableExtra(KeyConstants.KEY_CITY);
                mProvince = (Province) data.getSerializableExtra(KeyConstants.KEY_PROVINCE);
                // The province is replaced even when the city is null; the city and its label
                // change only when a city comes back.
                if (city != null) {
                    mCity = city;
                    mTvLocation.setText(city.getCityName());
                }
            }
        }
    }

    /**
     * Mileage is the one the request was made with, so an edit made during the request does not
     * change it.
     */
    public OnLiveObserver<ValuationResult> mOnLiveObserver = new OnLiveObserver<ValuationResult>() {
        @Override
        public void onSuccess(ValuationResult data) {
            // The other selections are read when the result arrives, not when the request was
            // sent.
            Actions.startValutaionResultActivity(HomeFragment.this, data, mSelectCarTime, NumberUtils.getTwoDecimal(mKm), mSelectCarModel, mBrand, mCarSeries, mCity, mProvince);
        }

        @Override
        public void onFail(int code, String msg) {
            ToastUtils.show(msg);
        }
    };


    /**
     * Loader for Banner; every path is one of the picture URL strings built in onInitReady, so the
     * cast to String holds.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
