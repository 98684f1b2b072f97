/*
 * Lists car models with one row layout and shows each model's name in the row's name text; the
 * list data is supplied at construction.
 */
package com.prinenix.ui.home.valuation.brand.model;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.CarModel;

import java.util.List;

public class SelectCarModelAdapter extends BaseQuickAdapter<CarModel, BaseViewHolder> {
    public SelectCarModelAdapter(@Nullable List<CarModel> data) {
        super(R.layout.adapter_item_car_model, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModel item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
