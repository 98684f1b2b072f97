/*
 * Binds each record's name, mortgage price, city, miles and creation time into one row of the list
 * layout. The list screen supplies the rows and handles the clicks.
 */
package com.prinenix.ui.mortgage.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.Mortgage;

import java.util.List;

public class MortgageListAdapter extends BaseQuickAdapter<Mortgage,BaseViewHolder> {

    public MortgageListAdapter(List<Mortgage> data) {
        super(R.layout.adapter_valuation_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mortgage item) {
        // Price and miles get unit suffixes appended, and the creation time is shown exactly as
        // returned.
        helper
                .setText(R.id.tv_name, item.getFullName())
                .setText(R.id.tv_price, item.getMortgagePrice()+"万")
                .setText(R.id.tv_city, item.getCity())
                .setText(R.id.tv_miles, String.valueOf(item.getMiles())+"万公里")
                .setText(R.id.tv_time,item.getCreateTime());
    }
}
