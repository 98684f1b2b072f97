/*
 * Draws each valuation record as a row of name, price, city, mileage and evaluation time, using
 * adapter_valuation_list.
 */
package com.prinenix.ui.home.valuation.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.ValuationResult;

import java.util.List;

/**
 * @description: 估值列表记录
 * -----------------------------------------------------------------
 */
public class ValuationListAdapter extends BaseQuickAdapter<ValuationResult.VehicleInfo, BaseViewHolder> {
    public ValuationListAdapter(List<ValuationResult.VehicleInfo> data) {
        super(R.layout.adapter_valuation_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValuationResult.VehicleInfo item) {
        // Price gets the suffix 万 (ten thousand) and mileage gets 万公里, so 12.5 shows as "12.5万".
        // The city is followed by " | " as a separator. A null value shows as the text "null"
        // followed by the suffix.
        helper.setText(R.id.tv_name, item.getFullName())
                .setText(R.id.tv_price, item.getPrice() + "万")
                .setText(R.id.tv_city, item.getCity() + " | ")
                .setText(R.id.tv_miles, item.getMileage() + "万公里")
                .setText(R.id.tv_time, item.getEvaluationTime());
    }

}
