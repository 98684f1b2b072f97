/*
 * Shows brands in a sectioned list. Header rows bind the group's initial letter, and brand rows
 * bind the brand's name and logo.
 */
package com.prinenix.ui.home.valuation.brand;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.App;
import com.prinenix.R;
import com.prinenix.bean.BrandSection;

import java.util.List;

/**
 * Description: 车品牌分组列表
 */
public class SelectCarBrandAdapter extends BaseSectionQuickAdapter<BrandSection, BaseViewHolder> {

    public SelectCarBrandAdapter(List<BrandSection> data) {
        // The first layout is used for brand rows and the second for header rows.
        super(R.layout.adapter_item_brand, R.layout.adapter_group_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BrandSection item) {
        // Header rows show only their initial letter. They carry no brand.
        helper.setText(R.id.tv_header_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandSection item) {
        // Only brand rows reach convert, so item.t is filled in here.
        helper.setText(R.id.tv_brand_name, item.t.getName());
        // Glide is given the application rather than the activity, so the logo load is not tied to
        // this screen's lifecycle.
        Glide.with(App.getApplication()).load(item.t.getLogo())
                .into((ImageView) helper.getView(R.id.img_brand_logo));
    }

}
