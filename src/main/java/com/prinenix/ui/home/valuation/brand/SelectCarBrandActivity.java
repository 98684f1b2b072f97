/*
 * Lets the user pick a car brand from a list grouped under initial-letter headers. The list is
 * loaded once, when the screen is ready. Tapping a brand row opens series selection. A letter on
 * the index bar scrolls to that letter's header, using the position map the model builds. The
 * search box opens the search screen, and a brand result from the next screen is passed back to
 * this screen's caller.
 */
package com.prinenix.ui.home.valuation.brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.StateActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.BrandSection;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.IndexBar;
import com.prinenix.widget.IndexLayout;

import java.util.List;

/**
 * Description: 查价格-选择品牌
 * 显示品牌列表、
 * 列表分组
 * 分组字母快速查找
 * 搜索品牌
 */
public class SelectCarBrandActivity extends StateActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.index_layout)
    IndexLayout mIndexLayout;
    @BindView(R.id.flSearch)
    FrameLayout mFlSearch;

    /**
     * Stays null until the first data arrives. The index listener checks it before it scrolls.
     */
    public LinearLayoutManager mManager = null;
    private SelectCarBrandAdapter mSelectCarBrandAdapter;
    private SelectCarBrandModel mSelectCarBrandModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_car_brand;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The brands are requested a single time, here. Failure shows the error state, and success
        // fills the list.
        mSelectCarBrandModel = newModel(SelectCarBrandModel.class);
        mSelectCarBrandModel.getBrands().observe(this, new OnLiveObserver<List<BrandSection>>() {
            @Override
            public void onFail(int code, String msg) {
                showError(msg);
            }

            @Override
            public void onSuccess(List<BrandSection> brands) {
                initData(brands);
            }
        });
    }

    /**
     * 处理品牌数据
     *
     * @param brandList 品牌列表
     */
    private void initData(List<BrandSection> brandList) {
        showContent();

        // The adapter, the layout manager and the click listener are made only on the first
        // success. Later calls just swap in the new data.
        if (mSelectCarBrandAdapter == null) {
            mManager = new LinearLayoutManager(getActivity().getApplicationContext());
            mSelectCarBrandAdapter = new SelectCarBrandAdapter(brandList);
            mSelectCarBrandAdapter.openLoadAnimation();
            mRecyclerView.setLayoutManager(mManager);
            mRecyclerView.setAdapter(mSelectCarBrandAdapter);
            mSelectCarBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Header rows are built without a brand, so a tap on a header finds t null and
                    // does nothing.
                    BrandSection bs = mSelectCarBrandAdapter.getData().get(position);
                    if (bs != null && bs.t != null) {
                        Actions.startSelectCarSeriesActivity(getActivity(), bs.t);
                    }
                }
            });
        }
        mSelectCarBrandAdapter.setNewData(brandList);

        // The listener is set again each time data arrives, replacing the one set before.
        mIndexLayout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
            @Override
            public void indexChanged(String index) {
                // Looks up the header position for the chosen letter in the model's map. A letter
                // with no group, or a map that is still null, leaves the list where it is.
                if (mManager != null && mSelectCarBrandModel != null
                        && mSelectCarBrandModel.getIndex() != null && mSelectCarBrandModel.getIndex().containsKey(index)) {
                    int position = mSelectCarBrandModel.getIndex().get(index);
                    // An offset of 0 puts the letter's header at the top of the list.
                    mManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the brand result code is passed on to this screen's caller, and then this screen
        // closes. Other results leave it open.
        if (resultCode == KeyConstants.RESULT_CODE_BRAND) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_select_car_brand);
    }

    @Override
    public boolean isShowToolBarBottomLine() {
        return false;
    }

    @OnClick(R.id.flSearch)
    public void onViewClicked() {
        Actions.startSelectSearchActivity(getActivity());
    }
}
