/*
 * Sectioned adapter for one province's city list: header sections are drawn with the group header
 * layout and show their header text, and every other section shows the city name from its item.
 */
package com.prinenix.ui.home.region;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.CitySection;

import java.util.List;

/**
 * Description: 一个省份的城市列表 (the header is the province name)
 */
public class SelectCityAdapter extends BaseSectionQuickAdapter<CitySection, BaseViewHolder> {

    public SelectCityAdapter(List<CitySection> data) {
        super(R.layout.adapter_item_region, R.layout.adapter_group_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CitySection item) {
        helper.setText(R.id.tv_header_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySection item) {
        // Only non-header sections carry a City in t; SelectRegionActivity builds the header with
        // the province name and then one section per city.
        helper.setText(R.id.tv_name, item.t.getCityName());
    }
}
