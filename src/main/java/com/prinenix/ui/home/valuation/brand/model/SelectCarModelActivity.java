/*
 * Shows the car models of one series and returns the one the user taps. onInitReady reads the
 * brand and series passed in, fills the header with the brand logo and both names, then asks
 * SelectCarModelModel for the series' models and observes the result. A non-empty list goes to
 * initData, which builds the list and wires the tap that sends brand, series and model back to the
 * caller before finishing.
 */
package com.prinenix.ui.home.valuation.brand.model;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talmeno.common.base.StateActivity;
import cn.talmeno.common.utils.CheckUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.App;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Brand;
import com.prinenix.bean.CarModel;
import com.prinenix.bean.CarSeries;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.MItemDecoration;

import java.util.List;

/**
 * des:选择汽车车型
 * -- 查询车型数据
 */
public class SelectCarModelActivity extends StateActivity {

    @BindView(R.id.img_brand_logo)
    ImageView mImgBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Brand and series come from the intent extras and are sent back unchanged with the chosen
     * model.
     */
    private Brand mBrand;
    private CarSeries mCarSeries;//车系

    private SelectCarModelModel mSelectCarModelModel;
    private SelectCarModelAdapter mSelectCarModelAdapter;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mBrand = (Brand) getIntent().getSerializableExtra(KeyConstants.KEY_BRAND);
        mCarSeries = (CarSeries) getIntent().getSerializableExtra(KeyConstants.KEY_CAR_SERIES);

        // If either extra is missing the method stops here, so no header is filled, no request is
        // made and the screen stays in the state the base class starts with.
        if (mBrand == null||mCarSeries==null) {
            return;
        }

        Glide.with(App.getApplication()).load(mBrand.getLogo()).into(mImgBrandLogo);
        // The header joins the two names with three spaces between them.
        mTvBrandName.setText(mBrand.getName()+"   "+mCarSeries.getName());

        // The model is created only if this screen does not hold one yet.
        if (mSelectCarModelModel == null) {
            mSelectCarModelModel = newModel(SelectCarModelModel.class);
        }

        // The series id selects which models are fetched, and the observer is tied to this
        // activity's lifecycle.
        mSelectCarModelModel.getCarModelsById(mCarSeries.getId()).observe(this,new OnLiveObserver<List<CarModel>>() {
            @Override
            public void onFail(int code, String msg) {
                showError(msg);
            }

            @Override
            public void onSuccess(List<CarModel> data) {
                // An empty result shows the empty state with a 'no car model data' message instead
                // of a list.
                if(CheckUtils.isListEmpty(data)){//空的车型数据
                    showEmpty("无车型数据");
                    return;
                }
                initData(data);
            }
        });


    }

    /**
     * Switches to content and, on the first call only, creates the adapter with the given list and
     * attaches it; a later call only switches to content and leaves the list as first built.
     */
    private void initData(List<CarModel> carModels) {
        showContent();
        if (mSelectCarModelAdapter == null) {
            mSelectCarModelAdapter = new SelectCarModelAdapter(carModels);
            mSelectCarModelAdapter.openLoadAnimation();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            mRecyclerView.addItemDecoration(new MItemDecoration(getApplicationContext()));
            mRecyclerView.setAdapter(mSelectCarModelAdapter);

            mSelectCarModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped row's model is looked up by position in the adapter's current
                    // data.
                    CarModel carModel = mSelectCarModelAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra(KeyConstants.KEY_BRAND, mBrand);
                    intent.putExtra(KeyConstants.KEY_CAR_SERIES,mCarSeries);
                    intent.putExtra(KeyConstants.KEY_CAR_MODEL,carModel);
                    // RESULT_CODE_BRAND is the code SearchBrandActivity.onActivityResult checks,
                    // so when this screen was reached from the search, that screen forwards this
                    // same intent to its own caller.
                    setResult(KeyConstants.RESULT_CODE_BRAND, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_car_model;
    }



    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_select_car_model);
    }

    @Override
    public boolean isShowToolBarBottomLine() {
        return false;
    }


}
