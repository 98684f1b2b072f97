/*
 * Lays out each CarSeries with adapter_item_car_series and writes only its name into tv_name.
 */
package com.prinenix.ui.home.valuation.brand.series;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.CarSeries;

import java.util.List;

/**
 * @description: 选择车系的Adapter
 * -----------------------------------------------------------------
 */
public class SelectCarSeriesAdapter extends BaseQuickAdapter<CarSeries, BaseViewHolder> {
    /**
     * BaseQuickAdapter uses an empty list when given null. The list passed here becomes the
     * adapter's data.
     */
    public SelectCarSeriesAdapter(@Nullable List<CarSeries> data) {
        super(R.layout.adapter_item_car_series, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeries item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
