/*
 * Binds each service item of a maintenance report into one list row: date, mileage with its unit
 * suffix, type and content.
 */
package com.prinenix.ui.maintenance.detail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.MaintenanceDetail;

import java.util.List;

public class MaintenanceDetailAdapter extends BaseQuickAdapter<MaintenanceDetail.ItemsBean,BaseViewHolder > {

    public MaintenanceDetailAdapter(@Nullable List<MaintenanceDetail.ItemsBean> data) {
        super(R.layout.adapter_maintenance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceDetail.ItemsBean item) {
        helper.setText(R.id.tv_time, item.getRepairdate());
        // Mileage is shown with a ten-thousand-kilometre unit appended, so a value of 3.5 shows as
        // 3.5万公里.
        helper.setText(R.id.tv_km, item.getKm() + "万公里");
        helper.setText(R.id.tv_type, item.get_type());
        // Content is prefixed with a fixed run of spaces so its first line starts indented.
        helper.setText(R.id.tv_detail, "              " + item.getContent());
    }
}
