/*
 * Adapts a list of RegionSection entries for a sectioned RecyclerView. Header entries inflate
 * adapter_group_header and show their header text; ordinary entries inflate adapter_item_region
 * and show the name of the region they wrap.
 */
package com.prinenix.ui.home.region;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.RegionSection;

import java.util.List;

/**
 * Description: 省份分组列表 (headers are the initials)
 */
public class SelectRegionAdapter extends BaseSectionQuickAdapter<RegionSection, BaseViewHolder> {

    public SelectRegionAdapter(List<RegionSection> data) {
        super(R.layout.adapter_item_region, R.layout.adapter_group_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RegionSection item) {
        helper.setText(R.id.tv_header_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionSection item) {
        // Only non-header entries reach convert, so item.t holds the region whose name is shown.
        helper.setText(R.id.tv_name, item.t.getName());
    }
}
