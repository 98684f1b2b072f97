/*
 * Binds one accident query order to a list row. Each row shows the licence number, the VIN, the
 * creation time and the order's status text, with a label in front of the VIN and the time.
 */
package com.prinenix.ui.accident.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.Accident;

import java.util.List;

public class AccidentListAdapter extends BaseQuickAdapter<Accident, BaseViewHolder> {

    public AccidentListAdapter(List<Accident> data) {
        super(R.layout.adapter_accident, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Accident item) {
        holder.setText(R.id.tv_car_number, item.getLicenseNo());
        holder.setText(R.id.tv_vin, "VIN码：" + item.getVin());
        holder.setText(R.id.tv_time, "时间：" + item.getCreatedOn());
        // This shows the status text for display. Which tap actions a row gets depends on the raw
        // status and pay state codes checked in AccidentListActivity.
        holder.setText(R.id.tv_action, item.getStatusCh());
    }

}
