/*
 * Lists one configuration group's items, binding each item's key and value to the two text views
 * of the row layout. VinDetailFragment creates it with the items read from its arguments.
 */
package com.prinenix.ui.vin.detail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.VinDetail;

import java.util.List;

public class VinDetailAdapter extends BaseQuickAdapter<VinDetail.PzListBean.ItemBean, BaseViewHolder> {

    public VinDetailAdapter(@Nullable List<VinDetail.PzListBean.ItemBean> data) {
        super(R.layout.adapter_vin_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VinDetail.PzListBean.ItemBean item) {
        helper.setText(R.id.tv_key, item.getKey());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
