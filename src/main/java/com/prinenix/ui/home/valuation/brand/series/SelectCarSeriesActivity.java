/*
 * Shows the car series of the brand passed in the launching Intent. It puts the brand logo and
 * name in the header, asks SelectCarSeriesModel for that brand's series, and then shows an error,
 * an empty state or a list. Tapping a row passes the brand and the chosen series on to the next
 * screen through Actions. When a later screen returns KeyConstants.RESULT_CODE_BRAND, this screen
 * hands the same code and data back to its own caller and closes. A selection made further down
 * the chain therefore reaches the screen that started this one.
 */
package com.prinenix.ui.home.valuation.brand.series;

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
import com.prinenix.bean.CarSeries;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.MItemDecoration;

import java.util.List;

/**
 * @description: 选择车系
 * -----------------------------------------------------------------
 */
public class SelectCarSeriesActivity extends StateActivity {

    /**
     * 获取控件
     **/
    @BindView(R.id.img_brand_logo)
    ImageView mImgBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SelectCarSeriesModel mSelectCarSeriesModel;   /*获取数据的ViewModel*/
    private SelectCarSeriesAdapter mSelectCarSeriesAdapter;  /*适配器*/
    private Brand mBrand;  /*品牌*/

    @Override
    public boolean isShowToolBarBottomLine() {
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_car_series);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_car_series;
    }

    /**
     * 下一页面返回结果码1时，将结果回传并关闭当前页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any screen started from here that returns this result
        // code closes this screen, and any other result code leaves it open.
        if (resultCode == KeyConstants.RESULT_CODE_BRAND) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is absent. In that case the header
        // stays blank and no request is sent.
        mBrand = (Brand) getIntent().getSerializableExtra(KeyConstants.KEY_BRAND);
        if (mBrand != null) {
            // 初始化品牌名称及logo图片
            Glide.with(App.getApplication()).load(mBrand.getLogo()).into(mImgBrandLogo);
            mTvBrandName.setText(mBrand.getName());

            // 获取该品牌下的车系数据，并绑定到RecycleView中显示出来
            if (mSelectCarSeriesModel == null) {
                // The model is created once per activity instance. Later calls reuse it and the
                // LiveData it holds.
                mSelectCarSeriesModel = newModel(SelectCarSeriesModel.class);
            }
            // The observer is bound to this activity's lifecycle, so results stop arriving once
            // the activity is destroyed. Each call sends a fresh request for the brand id.
            mSelectCarSeriesModel.getCarSeriessById(mBrand.getId()).observe(this, new OnLiveObserver<List<CarSeries>>() {
                @Override
                public void onFail(int code, String message) {
                    showError(message);
                }

                @Override
                public void onSuccess(List<CarSeries> carSeries) {
                    // Whatever CheckUtils.isListEmpty treats as empty gets the empty-state text
                    // rather than an empty list.
                    if (CheckUtils.isListEmpty(carSeries)) {
                        showEmpty("无车系数据");
                    } else {
                        initData(carSeries);
                    }
                }
            });
        }
    }


    /**
     * 将车系相关数据展示到界面
     */
    private void initData(List<CarSeries> carSeries) {
        showContent();
        // The adapter, layout manager, divider and click listener are set up only on the first
        // successful result. The list passed in that call becomes the adapter's data.
        if (mSelectCarSeriesAdapter == null) {
            mSelectCarSeriesAdapter = new SelectCarSeriesAdapter(carSeries);
            mSelectCarSeriesAdapter.openLoadAnimation();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            mRecyclerView.addItemDecoration(new MItemDecoration(getApplicationContext()));
            mRecyclerView.setAdapter(mSelectCarSeriesAdapter);
            mSelectCarSeriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 获取点击的车系数据，并传到下一页面
                    CarSeries carSeries = mSelectCarSeriesAdapter.getData().get(position);
                    // Only a series that is not null at the tapped position is forwarded, together
                    // with the brand read in onInitReady.
                    if (carSeries != null) {
                        Actions.startSelectCarModelActivity(getActivity(), mBrand, carSeries);
                    }
                }
            });
        }

    }

}
