/*
 * Lists search results, brands and series alike, with one row layout that shows only each result's
 * name, so a brand and a series look the same in the list; the same class backs both the result
 * list and the history list.
 */
package com.prinenix.ui.home.valuation.brand.search;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.SearchResult;

import java.util.List;

public class SearchBrandAdapter extends BaseQuickAdapter<SearchResult,BaseViewHolder> {

    public SearchBrandAdapter(@Nullable List<SearchResult> data) {
        super(R.layout.adapter_item_search_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
