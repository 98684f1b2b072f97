/*
 * Binds each Maintenance record to one row of the adapter_maintenance layout for the list screen.
 */
package com.prinenix.ui.maintenance.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.Maintenance;

import java.util.List;

public class MaintenanceListAdapter extends BaseQuickAdapter<Maintenance, BaseViewHolder> {

    public MaintenanceListAdapter(List<Maintenance> data) {
        super(R.layout.adapter_maintenance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Maintenance item) {
        helper.setText(R.id.tv_brand, item.getBrand());
        helper.setText(R.id.tv_vin, "VIN码：" + item.getVin());
        helper.setText(R.id.tv_time, "时间：" + item.getCreatedOn());
        helper.setText(R.id.tv_action, item.getStatusCh());
    }
}
