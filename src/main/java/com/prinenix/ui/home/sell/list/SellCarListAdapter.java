/*
 * Binds each SellCar to one row of adapter_valuation_list, filling in its name, price, city,
 * mileage and creation time.
 */
package com.prinenix.ui.home.sell.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.SellCar;

import java.util.List;

public class SellCarListAdapter extends BaseQuickAdapter<SellCar, BaseViewHolder> {

    public SellCarListAdapter(List<SellCar> data) {
        super(R.layout.adapter_valuation_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellCar item) {
        // A space separates brand from series, but series and model are joined with no gap. Price
        // and mileage get their ten-thousand unit suffixes, and the city text ends with a " | "
        // separator.
        helper.setText(R.id.tv_name, item.getBrand() + " " + item.getSeries() + item.getModel())
                .setText(R.id.tv_price, item.getIndicativePrice() + "万")
                .setText(R.id.tv_city, item.getCity() + " | ")
                .setText(R.id.tv_miles, item.getMileage() + "万公里")
                .setText(R.id.tv_time, item.getCreatedOn());
    }

}
