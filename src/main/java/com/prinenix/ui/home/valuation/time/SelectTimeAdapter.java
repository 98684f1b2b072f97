/*
 * Shows each year or month string in a list row with a unit character appended.
 */
package com.prinenix.ui.home.valuation.time;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;

import java.util.List;

public class SelectTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set once in the constructor from isYear and appended to every item in convert.
     */
    public String unit;

    public SelectTimeAdapter(boolean isYear, @Nullable List<String> data) {
        super(R.layout.adapter_item_time, data);
        if(isYear){
            unit = "年";
        }else {
            unit = "月";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Item "5" with the month unit is displayed as "5月".
        helper.setText(R.id.tv_name, item+unit);
    }
}
